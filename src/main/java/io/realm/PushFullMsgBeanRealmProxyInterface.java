/*
 * Declares the get/set pairs through which Realm's proxy reads and writes the Title, MsgConetnt
 * and MsgType strings.
 */
package io.realm;

public interface PushFullMsgBeanRealmProxyInterface {
    public String realmGet$Title();
    public void realmSet$Title(String value);
    public String realmGet$MsgConetnt();
    public void realmSet$MsgConetnt(String value);
    public String realmGet$MsgType();
    public void realmSet$MsgType(String value);
}
