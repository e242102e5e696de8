/*
 * Realm model holding three strings, Title, MsgType and MsgConetnt, each set to empty text by the
 * constructor. The public getters and setters never touch the fields directly. Instead they call
 * the realmGet$/realmSet$ methods of the imported proxy interface, which here read and write the
 * package-private fields.
 */
package shfw.and.xps.com.jpush.api.bean;

import io.realm.PushFullMsgBeanRealmProxyInterface;
import io.realm.RealmObject;

public class PushFullMsgBean extends RealmObject implements PushFullMsgBeanRealmProxyInterface {

    String Title;
    String MsgType;
    String MsgConetnt;

    /**
     * Starts each field at empty text rather than null, so a fresh object's getters return ""
     * until a setter runs. Passing null to a setter still stores null.
     */
    public PushFullMsgBean() {
        realmSet$Title("");
        realmSet$MsgType("");
        realmSet$MsgConetnt("");
    }

    public String getTitle() {
        return realmGet$Title();
    }

    public void setTitle(String title) {
        realmSet$Title(title);
    }

    public String getMsgType() {
        return realmGet$MsgType();
    }

    public void setMsgType(String msgType) {
        realmSet$MsgType(msgType);
    }

    public String getMsgConetnt() {
        return realmGet$MsgConetnt();
    }

    public void setMsgConetnt(String msgConetnt) {
        realmSet$MsgConetnt(msgConetnt);
    }

    @Override
    public String realmGet$MsgConetnt() {
        return MsgConetnt;
    }

    @Override
    public String realmGet$MsgType() {
        return MsgType;
    }

    @Override
    public String realmGet$Title() {
        return Title;
    }

    @Override
    public void realmSet$MsgConetnt(String msgConetnt) {
        MsgConetnt = msgConetnt;
    }

    @Override
    public void realmSet$MsgType(String msgType) {
        MsgType = msgType;
    }

    @Override
    public void realmSet$Title(String title) {
        Title = title;
    }
}
