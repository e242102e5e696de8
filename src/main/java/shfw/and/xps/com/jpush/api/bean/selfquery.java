/*
 * Builds the JSON body of the finished-work query with the area, the time span, the plate and,
 * through PagedSvcCont, the page; field names are the JSON keys.
 */
package shfw.and.xps.com.jpush.api.bean;

/**
 * Request body of the finished-work query: area, time span in days, plate and page
 * (PagedSvcCont) in SvcCont.
 */
public class selfquery {
    private ContractRootBean ContractRoot;

    public void setContractRoot(ContractRootBean ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public static class ContractRootBean extends YHRequest {
        private SvcContBean SvcCont;

        public void setSvcCont(SvcContBean SvcCont) {
            this.SvcCont = SvcCont;
        }

        public static class SvcContBean extends YHRequest.PagedSvcCont {
            private String provinceCode;
            /**
             * queryTime is a string, so the span in days travels as JSON text, for example "7"
             * rather than 7.
             */
            private String queryTime;
            private String plate;

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }

            public void setQueryTime(String queryTime) {
                this.queryTime = queryTime;
            }

            public void setPlate(String plate) {
                this.plate = plate;
            }
        }
    }
}
