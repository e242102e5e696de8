/*
 * Builds the JSON body for a password change; ContractRootBean inherits TcpCont from YHRequest and
 * adds SvcCont, and every field name is sent as its key.
 */
package shfw.and.xps.com.jpush.api.bean;

/**
 * Request body of a password change: telephone, old and new password in SvcCont.
 */
public class ResetPass {
    private ContractRootBean ContractRoot;

    public void setContractRoot(ContractRootBean ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public static class ContractRootBean extends YHRequest {
        private SvcContBean SvcCont;

        public void setSvcCont(SvcContBean SvcCont) {
            this.SvcCont = SvcCont;
        }

        /**
         * All three values are sent as given; nothing here compares the old and new password or
         * checks their format.
         */
        public static class SvcContBean {
            private String telephone;
            private String oldPassword;
            private String newPassword;

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public void setOldPassword(String oldPassword) {
                this.oldPassword = oldPassword;
            }

            public void setNewPassword(String newPassword) {
                this.newPassword = newPassword;
            }
        }
    }
}
