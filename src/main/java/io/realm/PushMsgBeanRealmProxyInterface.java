/*
 * Declares the accessor pairs Realm's proxy uses for a push message's Type, Title, Content and
 * Extra strings and its long receiveStamp time.
 */
package io.realm;

public interface PushMsgBeanRealmProxyInterface {
    public String realmGet$Type();
    public void realmSet$Type(String value);
    public String realmGet$Title();
    public void realmSet$Title(String value);
    public String realmGet$Content();
    public void realmSet$Content(String value);
    public String realmGet$Extra();
    public void realmSet$Extra(String value);
    public long realmGet$receiveStamp();
    public void realmSet$receiveStamp(long value);
}
