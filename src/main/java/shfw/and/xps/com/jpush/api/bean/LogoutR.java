/*
 * Mutable holder whose ContractRootBean has two branches: an SvcContBean with a single lowercase
 * telephone field, and a TcpContBean with ReqTime and a ComBusInfoBean. The branches are
 * independent, so the same number can be stored under SvcCont.telephone and ComBusInfo.Telephon
 * with no link between them. All fields start null, and nothing validates or copies.
 */
package shfw.and.xps.com.jpush.api.bean;

public class LogoutR {

    private ContractRootBean ContractRoot;

    public ContractRootBean getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootBean ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public static class ContractRootBean {

        /**
         * Null unless setSvcCont is called, so reading getSvcCont().getTelephone() on a tree that
         * only set TcpCont throws NullPointerException.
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

        public static class SvcContBean {

            /**
             * Lowercase name, unlike the capitalised fields elsewhere in this tree.
             */
            private String telephone;

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }
        }

        /**
         * Unlike LogOut's TcpContBean there is no APPVersion field here, so that value has no
         * place in this type.
         */
        public static class TcpContBean {

            private ComBusInfoBean ComBusInfo;
            private String ReqTime;

            public String getReqTime() {
                return ReqTime;
            }

            public void setReqTime(String ReqTime) {
                this.ReqTime = ReqTime;
            }

            public ComBusInfoBean getComBusInfo() {
                return ComBusInfo;
            }

            public void setComBusInfo(ComBusInfoBean ComBusInfo) {
                this.ComBusInfo = ComBusInfo;
            }

            public static class ComBusInfoBean {

                private String CustType;
                private String Plate;
                /**
                 * The field and its accessors use the name Telephon, not Telephone, so code
                 * written against the other customer blocks' getTelephone will not compile against
                 * this one.
                 */
                private String Telephon;
                private String UserName;

                public String getTelephon() {
                    return Telephon;
                }

                public void setTelephon(String Telephon) {
                    this.Telephon = Telephon;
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
