/*
 * Mutable holder whose shape matches AreaList exactly: ContractRootBean, then TcpContBean with
 * ReqTime, APPVersion and a ComBusInfoBean carrying CustType, Plate, Telephone and UserName. A
 * caller fills it top-down by creating each nested static class and attaching it with the parent's
 * setter, then reads it back in the same order. No method validates or copies, and every reference
 * and string starts null.
 */
package shfw.and.xps.com.jpush.api.bean;

public class LogOut {

    private ContractRootBean ContractRoot;

    public ContractRootBean getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootBean ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public static class ContractRootBean {

        private TcpContBean TcpCont;

        public TcpContBean getTcpCont() {
            return TcpCont;
        }

        public void setTcpCont(TcpContBean TcpCont) {
            this.TcpCont = TcpCont;
        }

        /**
         * Compared with LogoutR's TcpContBean, this one adds APPVersion and its customer block
         * spells Telephone in full, so the two types are not interchangeable.
         */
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
             * Setters accept any string, including null or empty, and getters return exactly what
             * was stored, so checks on telephone or plate format must happen in the caller.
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
