/*
 * Mirrors a three-level message: ContractRoot holds a TcpCont with ComBusInfo, APPVersion and
 * ReqTime, plus a SvcCont holding only a telephone string. Callers build it from the top down,
 * setting each inner object on its parent, since every nested field starts as null and no
 * constructor creates them. The TcpCont and ComBusInfo shapes match those in YHYuyue, yuyue and
 * paicheyuyue, but the classes are distinct types, so an instance of one cannot be passed where
 * another is expected.
 */
package shfw.and.xps.com.jpush.api.bean;

public class YHSms {
    private ContractRootBean ContractRoot;

    public ContractRootBean getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootBean ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public static class ContractRootBean {
        private TcpContBean TcpCont;
        private SvcContBean SvcCont;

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

            public static class ComBusInfoBean {
                /**
                 * Unlike the other fields in this file, these four have package access. Code in
                 * this package can read or write them directly and bypass the setters.
                 */
                String CustType;
                String Telephone;
                String UserName;
                String Plate;

                public String getTelephone() {
                    return Telephone;
                }

                /**
                 * The parameter is lower case and the field upper case, so the plain assignment
                 * reaches the field without this. Renaming the parameter to match the field would
                 * turn the line into a self-assignment that leaves the field unchanged.
                 */
                public void setTelephone(String telephone) {
                    Telephone = telephone;
                }

                public String getUserName() {
                    return UserName;
                }

                public void setUserName(String userName) {
                    UserName = userName;
                }

                public String getPlate() {
                    return Plate;
                }

                public void setPlate(String plate) {
                    Plate = plate;
                }

                public String getCustType() {
                    return CustType;
                }

                public void setCustType(String custType) {
                    CustType = custType;
                }
            }
        }

        public static class SvcContBean {
            /**
             * telephone appears here and also in ComBusInfo. The two are separate fields, and
             * setting one does not fill the other.
             */
            private String telephone;

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }
        }
    }
}
