package shfw.and.xps.com.jpush.api.bean;

/**
 * Request body of the timed-out bookings: plate, telephone and page in SvcCont.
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

        public static class SvcContBean {
            private String plate;
            private String telephone;
            private PageBean page;

            public void setPlate(String plate) {
                this.plate = plate;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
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
