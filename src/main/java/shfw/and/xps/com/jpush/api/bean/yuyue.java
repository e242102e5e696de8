/*
 * Holds a nested message: ContractRoot links a TcpCont, carrying ComBusInfo, APPVersion and
 * ReqTime, to a SvcCont that holds one plate string. Its members match YHYuyue field for field,
 * but the types are distinct, so values move between the two only by copying each field. No
 * constructor builds the inner levels, so each getter on a fresh object returns null until its
 * setter has been called.
 */
package shfw.and.xps.com.jpush.api.bean;

public class yuyue {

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

            /**
             * CustType, UserName, Plate and Telephone are private here, unlike the package-access
             * fields of the ComBusInfoBean in YHSms, so they are reached only through these
             * accessors.
             */
            public static class ComBusInfoBean {
                private String CustType;
                private String UserName;
                private String Plate;
                private String Telephone;

                public String getTelephone() {
                    return Telephone;
                }

                /**
                 * this. is needed because the parameter shadows the field of the same name.
                 */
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

        /**
         * plate here and Plate in ComBusInfo are separate fields whose names differ only in case.
         * A mapper binding by exact field name treats them as different keys.
         */
        public static class SvcContBean {
            /**
             * plate :
             */

            private String plate;

            public String getPlate() {
                return plate;
            }

            public void setPlate(String plate) {
                this.plate = plate;
            }
        }
    }
}
