/*
 * Builds the JSON body shared by register, find-back and login; LoginActivity fills only telephone
 * and password, and Gson leaves the unset verificAtionCode out because it skips null fields by
 * default.
 */
package shfw.and.xps.com.jpush.api.bean;

/**
 * Request body with telephone, SMS code and password in SvcCont: register, find back password, and login (without the code).
 */
public class YHRegister {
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
            /**
             * The key is spelled verificAtionCode with a capital A, unlike findpassback's
             * verificationCode; renaming the field changes the key.
             */
            private String verificAtionCode;
            private String password;

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public void setVerificAtionCode(String verificAtionCode) {
                this.verificAtionCode = verificAtionCode;
            }

            public void setPassword(String password) {
                this.password = password;
            }
        }
    }
}
