/*
 * Holds a nested message whose TcpCont carries ComBusInfo, APPVersion and ReqTime, and whose
 * SvcCont carries six strings: telephone, storeCode, maxquan, pno, fleetName and plate. The outer
 * levels start null and must be built and attached from the top down before SvcCont or ComBusInfo
 * can be filled. Its SvcCont shares pno, storeCode, plate and maxquan with CarOutPlanListBean, so
 * a row from YHpaicheResponce can be copied in field by field, converting maxquan from int to
 * String on the way.
 */
package shfw.and.xps.com.jpush.api.bean;

public class paicheyuyue {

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
                 * Plate and Telephone here are separate from plate and telephone in SvcCont.
                 * Setting one level leaves the other null, so a caller that needs both must set
                 * both.
                 */
                private String CustType;
                private String UserName;
                private String Plate;
                private String Telephone;

                public String getTelephone() {
                    return Telephone;
                }

                /**
                 * The this. prefix is what reaches the field, since the parameter shares its name.
                 * Dropping it would leave the field null.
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

        public static class SvcContBean {
            private String telephone;
            private String storeCode;
            /**
             * maxquan is a String here but an int in CarOutPlanListBean, so String.valueOf(3)
             * gives "3" on the way in. Reading it back as a number needs Integer.parseInt, which
             * throws NumberFormatException for null, empty or non-numeric text.
             */
            private String maxquan;
            private String pno;
            /**
             * CarOutPlanListBean has a fleet field but no fleetName, so a copy that matches fields
             * by name would skip this one.
             */
            private String fleetName;
            private String plate;

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getPno() {
                return pno;
            }

            public void setPno(String pno) {
                this.pno = pno;
            }

            public String getStoreCode() {
                return storeCode;
            }

            public void setStoreCode(String storeCode) {
                this.storeCode = storeCode;
            }

            public String getPlate() {
                return plate;
            }

            public void setPlate(String plate) {
                this.plate = plate;
            }

            public String getFleetName() {
                return fleetName;
            }

            public void setFleetName(String fleetName) {
                this.fleetName = fleetName;
            }

            public String getMaxquan() {
                return maxquan;
            }

            public void setMaxquan(String maxquan) {
                this.maxquan = maxquan;
            }
        }
    }
}
