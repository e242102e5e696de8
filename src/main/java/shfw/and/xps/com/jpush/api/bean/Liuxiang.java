/*
 * Builds the JSON body asking for the customers of one area, with the field names used as keys.
 */
package shfw.and.xps.com.jpush.api.bean;

/**
 * Request body of the customer (flow) list of an area. Its TcpCont is sent without APPVersion.
 */
public class Liuxiang {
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
         * Not a PagedSvcCont, so this request carries no page, only the province code.
         */
        public static class SvcContBean {
            private String provinceCode;

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }
        }
    }
}
