/*
 * Realm model for a received message: four strings (Title, Content, Extra and Type) and a long
 * receiveStamp. The constructor sets the strings to empty text and the stamp to 0L. Each public
 * accessor, and toString, goes through the realmGet$/realmSet$ methods of the imported proxy
 * interface instead of the fields, and those methods here just read or write the package-private
 * fields.
 */
package shfw.and.xps.com.jpush.api.bean;

import io.realm.PushMsgBeanRealmProxyInterface;
import io.realm.RealmObject;

public class PushMsgBean extends RealmObject implements PushMsgBeanRealmProxyInterface {

    String Title;
    String Content;
    String Extra;
    String Type;
    /**
     * Plain long with no unit or clock fixed by this class. It stays 0L from the constructor until
     * setReceiveStamp stores a value.
     */
    long receiveStamp;

    public PushMsgBean() {
        realmSet$Title("");
        realmSet$Content("");
        realmSet$Extra("");
        realmSet$Type("");
        realmSet$receiveStamp(0L);
    }

    public long getReceiveStamp() {
        return realmGet$receiveStamp();
    }

    public void setReceiveStamp(long receiveStamp) {
        realmSet$receiveStamp(receiveStamp);
    }

    public String getTitle() {
        return realmGet$Title();
    }

    public void setTitle(String title) {
        realmSet$Title(title);
    }

    public String getContent() {
        return realmGet$Content();
    }

    public void setContent(String content) {
        realmSet$Content(content);
    }

    public String getExtra() {
        return realmGet$Extra();
    }

    public void setExtra(String extra) {
        realmSet$Extra(extra);
    }

    public String getType() {
        return realmGet$Type();
    }

    public void setType(String type) {
        realmSet$Type(type);
    }

    /**
     * Reads through realmGet$ rather than the fields, so the printed values match what the getters
     * return. A fresh object prints Title='' and receiveStamp=0.
     */
    @Override
    public String toString() {
        return "PushMsgBean{" +
                "Title='" + realmGet$Title() + '\'' +
                ", Content='" + realmGet$Content() + '\'' +
                ", Extra='" + realmGet$Extra() + '\'' +
                ", Type='" + realmGet$Type() + '\'' +
                ", receiveStamp=" + realmGet$receiveStamp() +
                '}';
    }

    @Override
    public String realmGet$Content() {
        return Content;
    }

    @Override
    public String realmGet$Extra() {
        return Extra;
    }

    @Override
    public String realmGet$Title() {
        return Title;
    }

    @Override
    public String realmGet$Type() {
        return Type;
    }

    /**
     * Returns the primitive, so there is no null case and an unset stamp reads as 0.
     */
    @Override
    public long realmGet$receiveStamp() {
        return receiveStamp;
    }

    @Override
    public void realmSet$Content(String content) {
        Content = content;
    }

    @Override
    public void realmSet$Extra(String extra) {
        Extra = extra;
    }

    @Override
    public void realmSet$Title(String title) {
        Title = title;
    }

    @Override
    public void realmSet$Type(String type) {
        Type = type;
    }

    @Override
    public void realmSet$receiveStamp(long receiveStamp) {
        this.receiveStamp = receiveStamp;
    }
}
