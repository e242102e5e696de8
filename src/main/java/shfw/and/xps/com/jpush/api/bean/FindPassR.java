/*
 * Mutable holder for a three-level reply: ContractRootBean wraps a TcpContBean holding RspTime and
 * a ResponseBean with RspType, RspCode and RspDesc. Callers read it top-down through getters. Each
 * level starts null and nothing is checked, so a reply missing a level yields null at that getter
 * rather than an error.
 */
package shfw.and.xps.com.jpush.api.bean;

public class FindPassR {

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

            /**
             * Null until setResponse runs, so callers reading getResponse().getRspCode() must
             * check it first.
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
             * Has the same three string fields as ResetPassR's ResponseBean but is a separate
             * type, so code that inspects both replies cannot share one parameter type without
             * copying.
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
