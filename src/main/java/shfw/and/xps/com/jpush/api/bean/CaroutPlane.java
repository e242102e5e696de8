/*
 * Builds the JSON body for the car-out plan list; each field name, capitals included, becomes its
 * JSON key, so renaming a field changes what the server receives.
 */
package shfw.and.xps.com.jpush.api.bean;

/**
 * Request body of the car-out plan list: area, customer and page (PagedSvcCont) in SvcCont.
 */
public class CaroutPlane {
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
         * Extending PagedSvcCont puts the page object beside provinceCode and customerCode inside
         * SvcCont.
         */
        public static class SvcContBean extends YHRequest.PagedSvcCont {
            private String provinceCode;
            private String customerCode;

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }

            public void setCustomerCode(String customerCode) {
                this.customerCode = customerCode;
            }
        }
    }
}
