/*
 * Builds the JSON body asking for timed-out bookings; the driver is named by plate and telephone,
 * and the page comes from PagedSvcCont.
 */
package shfw.and.xps.com.jpush.api.bean;

/**
 * Request body of the timed-out bookings: plate, telephone and page (PagedSvcCont) in SvcCont.
 */
public class outTimeyuyue {
    private ContractRootBean ContractRoot;

    public void setContractRoot(ContractRootBean ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public static class ContractRootBean extends YHRequest {
        private SvcContBean SvcCont;

        public void setSvcCont(SvcContBean SvcCont) {
            this.SvcCont = SvcCont;
        }

        /**
         * Extending PagedSvcCont adds the page key inside SvcCont next to plate and telephone.
         */
        public static class SvcContBean extends YHRequest.PagedSvcCont {
            private String plate;
            private String telephone;

            public void setPlate(String plate) {
                this.plate = plate;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }
        }
    }
}
