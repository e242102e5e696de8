package shfw.and.xps.com.jpush.api.bean;

/**
 * Request body of the car-out plan list: area, customer and page in SvcCont.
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

        public static class SvcContBean {
            private String provinceCode;
            private String customerCode;
            private PageBean page;

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }

            public void setCustomerCode(String customerCode) {
                this.customerCode = customerCode;
            }

            public void setPage(PageBean page) {
                this.page = page;
            }

            public static class PageBean {
                private String pageIndex;
                private String pageSize;

                public void setPageIndex(String pageIndex) {
                    this.pageIndex = pageIndex;
                }

                public void setPageSize(String pageSize) {
                    this.pageSize = pageSize;
                }
            }
        }
    }
}
