/*
 * Mutable holder for a three-level message: the outer object wraps a ContractRootBean, which wraps
 * a TcpContBean carrying ReqTime, APPVersion and a ComBusInfoBean with CustType, Plate, Telephone
 * and UserName. Callers build the tree top-down through setters and read it back through getters,
 * and no method validates, converts or copies anything. Every field starts null, so a reader
 * walking getContractRoot().getTcpCont().getComBusInfo() must null-check each level unless the
 * whole tree was filled.
 */
package shfw.and.xps.com.jpush.api.bean;

public class AreaList {

    /**
     * Null until setContractRoot runs. The nested beans are static classes, so each level is
     * created on its own and attached by its parent's setter.
     */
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
             * Has the same four string fields as the customer block in LogOut and MemberCount but
             * is a distinct class, so values must be copied field by field to move between them.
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
