/*
 * Mutable reply holder identical in shape to FindPassR: ContractRootBean holds a TcpContBean,
 * which holds RspTime and a ResponseBean of RspType, RspCode and RspDesc. Nothing is parsed or
 * checked. Getters return whatever the setters stored, or null for any level never set.
 */
package shfw.and.xps.com.jpush.api.bean;

public class ResetPassR {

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
         * Has no request-side fields such as ReqTime or a customer block; only the response time
         * and result live here.
         */
        public static class TcpContBean {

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
             * RspCode and RspType are kept as strings, so comparing them to a code needs String
             * equality rather than ==, and a null code must be handled before calling equals on
             * it.
             */
            public static class ResponseBean {

                private String RspType;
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
