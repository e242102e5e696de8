/*
 * Mutable holder with the same TcpContBean shape as AreaList and LogOut (ReqTime, APPVersion and a
 * four-field customer block), plus an SvcCont branch. SvcContBean declares no members, so that
 * branch can only be present or absent and an instance carries no data. Each level is built by
 * constructing the nested class and passing it to the parent's setter, and all fields start null.
 */
package shfw.and.xps.com.jpush.api.bean;

public class MemberCount {

    private ContractRootBean ContractRoot;

    public ContractRootBean getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootBean ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public static class ContractRootBean {

        /**
         * Null by default. Since the class has nothing else to set, setSvcCont(new SvcContBean())
         * is the only way to make this branch non-null.
         */
        private SvcContBean SvcCont;
        private TcpContBean TcpCont;

        public TcpContBean getTcpCont() {
            return TcpCont;
        }

        public void setTcpCont(TcpContBean TcpCont) {
            this.TcpCont = TcpCont;
        }

        public SvcContBean getSvcCont() {
            return SvcCont;
        }

        public void setSvcCont(SvcContBean SvcCont) {
            this.SvcCont = SvcCont;
        }

        /**
         * Empty body, so getSvcCont() can tell only whether the branch was set, never any value in
         * it.
         */
        public static class SvcContBean {
        }

        public static class TcpContBean {

            private ComBusInfoBean ComBusInfo;
            private String APPVersion;
            private String ReqTime;

            public String getReqTime() {
                return ReqTime;
            }

            public void setReqTime(String ReqTime) {
                this.ReqTime = ReqTime;
            }

            public String getAPPVersion() {
                return APPVersion;
            }

            public void setAPPVersion(String APPVersion) {
                this.APPVersion = APPVersion;
            }

            public ComBusInfoBean getComBusInfo() {
                return ComBusInfo;
            }

            public void setComBusInfo(ComBusInfoBean ComBusInfo) {
                this.ComBusInfo = ComBusInfo;
            }

            /**
             * Has the same fields as AreaList's and LogOut's ComBusInfoBean but is a separate
             * nested type, so a value must be copied setter by setter to move between them.
             */
            public static class ComBusInfoBean {

                private String CustType;
                private String Plate;
                private String Telephone;
                private String UserName;

                public String getTelephone() {
                    return Telephone;
                }

                public void setTelephone(String Telephone) {
                    this.Telephone = Telephone;
                }

                public String getUserName() {
                    return UserName;
                }

                public void setUserName(String UserName) {
                    this.UserName = UserName;
                }

                public String getPlate() {
                    return Plate;
                }

                public void setPlate(String Plate) {
                    this.Plate = Plate;
                }

                public String getCustType() {
                    return CustType;
                }

                public void setCustType(String CustType) {
                    this.CustType = CustType;
                }
            }
        }
    }
}
