/*
 * Builds the JSON body for setting a new password with an SMS code; the inherited TcpCont and this
 * SvcCont are serialized with field names as keys.
 */
package shfw.and.xps.com.jpush.api.bean;

/**
 * Request body of find back password: telephone, new password and SMS code in SvcCont.
 */
public class findpassback {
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
            private String telephone;
            private String password;
            /**
             * Spelled verificationCode in lower case, unlike YHRegister's verificAtionCode; each
             * request keeps its own key, so the two beans can't be merged without changing one of
             * them.
             */
            private String verificationCode;

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setVerificationCode(String verificationCode) {
                this.verificationCode = verificationCode;
            }
        }
    }
}
