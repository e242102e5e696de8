package shfw.and.xps.com.jpush.api.bean;

/**
 * Request body of the finished-work query: area, time span in days, plate and page in SvcCont.
 */
public class selfquery {
    private ContractRootBean ContractRoot;

    public void setContractRoot(ContractRootBean ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public static class ContractRootBean {
        private TcpContBean TcpCont;
        private SvcContBean SvcCont;

        public void setTcpCont(TcpContBean TcpCont) {
            this.TcpCont = TcpCont;
        }

        public void setSvcCont(SvcContBean SvcCont) {
            this.SvcCont = SvcCont;
        }

        public static class TcpContBean {
            private ComBusInfoBean ComBusInfo;
            private String APPVersion;
            private String ReqTime;

            public void setComBusInfo(ComBusInfoBean ComBusInfo) {
                this.ComBusInfo = ComBusInfo;
            }

            public void setAPPVersion(String APPVersion) {
                this.APPVersion = APPVersion;
            }

            public void setReqTime(String ReqTime) {
                this.ReqTime = ReqTime;
            }

            public static class ComBusInfoBean {
                private String CustType;
                private String UserName;
                private String Plate;
                private String Telephone;

                public void setCustType(String CustType) {
                    this.CustType = CustType;
                }

                public void setUserName(String UserName) {
                    this.UserName = UserName;
                }

                public void setPlate(String Plate) {
                    this.Plate = Plate;
                }

                public void setTelephone(String Telephone) {
                    this.Telephone = Telephone;
                }
            }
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
