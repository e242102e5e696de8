/*
 * Holds one notify flag, set at construction and changeable later through its setter.
 */
package shfw.and.xps.com.jpush.adapter;

public class PushMsgNotify {
    boolean notyfi=false;
    public PushMsgNotify(boolean notyfi) {
        this.notyfi = notyfi;
    }

    public boolean isNotyfi() {
        return notyfi;
    }

    public void setNotyfi(boolean notyfi) {
        this.notyfi = notyfi;
    }
}
