package shfw.and.xps.com.jpush.api.bean;

/**
 * Request body of the finished-work query: area, time span in days, plate and page in SvcCont.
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

        public static class SvcContBean {
            private String provinceCode;
            private String queryTime;
            private String plate;
            private PageBean page;

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }

            public void setQueryTime(String queryTime) {
                this.queryTime = queryTime;
            }

            public void setPlate(String plate) {
                this.plate = plate;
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
