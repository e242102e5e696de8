/*
 * Declares the get/set pairs Realm's proxy uses for a user record: an int id plus name, plate,
 * cardSN, token, telephone and custType, all held as strings.
 */
package io.realm;

public interface UserbeanRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$plate();
    public void realmSet$plate(String value);
    public String realmGet$cardSN();
    public void realmSet$cardSN(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
    public String realmGet$telephone();
    public void realmSet$telephone(String value);
    public String realmGet$custType();
    public void realmSet$custType(String value);
}
