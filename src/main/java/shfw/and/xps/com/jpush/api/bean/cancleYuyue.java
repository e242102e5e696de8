/*
 * Builds the JSON body that cancels a booking; TcpCont comes from YHRequest and the field names
 * become the JSON keys.
 */
package shfw.and.xps.com.jpush.api.bean;

/**
 * Request body that cancels a pending booking: its orderId and the driver's telephone in SvcCont.
 */
public class cancleYuyue {
    private ContractRootBean ContractRoot;

    public void setContractRoot(ContractRootBean ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public static class ContractRootBean extends YHRequest {
        private SvcContBean SvcCont;

        public void setSvcCont(SvcContBean SvcCont) {
            this.SvcCont = SvcCont;
        }

        public static class SvcContBean {
            /**
             * orderId is a string, so the id is sent as JSON text, not as a number.
             */
            private String orderId;
            private String telephone;

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }
        }
    }
}
