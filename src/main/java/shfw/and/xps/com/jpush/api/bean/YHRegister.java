package shfw.and.xps.com.jpush.api.bean;

/**
 * Request body with telephone, SMS code and password in SvcCont: register, find back password, and login (without the code).
 */
public class YHRegister {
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
            private String telephone;
            private String verificAtionCode;
            private String password;

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public void setVerificAtionCode(String verificAtionCode) {
                this.verificAtionCode = verificAtionCode;
            }

            public void setPassword(String password) {
                this.password = password;
            }
        }
    }
}
