/*
 * Holds a nested reply: the outer object wraps one ContractRoot, which carries a TcpCont and a
 * SvcCont side by side. TcpCont holds a Response with RspType, RspCode and RspDesc plus an RspTime
 * string, while SvcCont holds seven scalar user fields. Nothing here parses, checks or links the
 * parts, and each level is a separate object with its own getter and setter. A reader walks
 * getContractRoot().getTcpCont().getResponse() and must null-check each step, because any level
 * left unset stays null.
 */
package shfw.and.xps.com.jpush.api.bean;

public class YHLoginReponce {
    /**
     * Field names keep the capital first letter of the keys they mirror (ContractRoot, SvcCont,
     * TcpCont, RspCode). If the object is filled by a mapper that binds by field name, renaming
     * one to lower camel case would leave that level null.
     */
    private ContractRootBean ContractRoot;

    public ContractRootBean getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootBean ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public static class ContractRootBean {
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
             * id is an int, so it reads 0 until setId runs, and an unset id cannot be told from a
             * real 0. successLogin stores the same field as a String, so copying between them
             * needs Integer.parseInt or String.valueOf.
             */
            private int id;
            private String telephone;
            private String plate;
            private String token;
            private String name;
            private String cardSN;
            private String custType;

            /**
             * Joins every field in declaration order. A null String prints as the text null inside
             * its quotes, and id prints as a bare number, e.g. id=7, telephone='null'.
             */
            @Override
            public String toString()
            {
                return "SvcContBean{" +
                        "id=" + id +
                        ", telephone='" + telephone + '\'' +
                        ", plate='" + plate + '\'' +
                        ", token='" + token + '\'' +
                        ", name='" + name + '\'' +
                        ", cardSN='" + cardSN + '\'' +
                        ", custType='" + custType + '\'' +
                        '}';
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getPlate() {
                return plate;
            }

            public void setPlate(String plate) {
                this.plate = plate;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCardSN() {
                return cardSN;
            }

            public void setCardSN(String cardSN) {
                this.cardSN = cardSN;
            }

            public String getCustType() {
                return custType;
            }

            public void setCustType(String custType) {
                this.custType = custType;
            }
        }

        /**
         * Same shape as the TcpContBean in YHpaicheResponce, but a separate type, so
         * status-checking code written against one cannot take the other without copying.
         */
        public static class TcpContBean {
            /**
             * Response : {"RspType":"0","RspCode":"0000","RspDesc":"登录成功"}
             * RspTime : 20181206192404
             */

            private ResponseBean Response;
            private String RspTime;

            public String getRspTime() {
                return RspTime;
            }

            public void setRspTime(String RspTime) {
                this.RspTime = RspTime;
            }

            public ResponseBean getResponse() {
                return Response;
            }

            public void setResponse(ResponseBean Response) {
                this.Response = Response;
            }

            /**
             * Carries the status as three independent strings. Nothing here ties RspDesc to
             * RspCode, so a caller deciding success has to read RspType or RspCode itself.
             */
            public static class ResponseBean {
                /**
                 * RspType : 0
                 * RspCode : 0000
                 * RspDesc : 登录成功
                 */

                private String RspType;
                /**
                 * RspCode is a String, so the sample value 0000 keeps its leading zeros. Test it
                 * with "0000".equals(code), since == compares references and Integer.parseInt
                 * would turn it into 0.
                 */
                private String RspCode;
                private String RspDesc;

                public String getRspType() {
                    return RspType;
                }

                public void setRspType(String RspType) {
                    this.RspType = RspType;
                }

                public String getRspCode() {
                    return RspCode;
                }

                public void setRspCode(String RspCode) {
                    this.RspCode = RspCode;
                }

                public String getRspDesc() {
                    return RspDesc;
                }

                public void setRspDesc(String RspDesc) {
                    this.RspDesc = RspDesc;
                }
            }
        }
    }
}
