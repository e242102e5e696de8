/*
 * Builds the JSON body for the dispatch list, naming the driver by telephone and plate and asking
 * for one page through the inherited page field.
 */
package shfw.and.xps.com.jpush.api.bean;

/**
 * Request body of the dispatch list: telephone, plate and page (PagedSvcCont) in SvcCont.
 */
public class YHpaiche {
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
         * page sits beside telephone and plate in SvcCont because it comes from PagedSvcCont.
         */
        public static class SvcContBean extends YHRequest.PagedSvcCont {
            private String telephone;
            private String plate;

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public void setPlate(String plate) {
                this.plate = plate;
            }
        }
    }
}
