package shfw.and.xps.com.jpush.api.bean;

/**
 * Request body of the customer (flow) list of an area. Its TcpCont carries no APPVersion.
 */
public class Liuxiang {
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
            private String ReqTime;

            public void setComBusInfo(ComBusInfoBean ComBusInfo) {
                this.ComBusInfo = ComBusInfo;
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

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }
        }
    }
}
