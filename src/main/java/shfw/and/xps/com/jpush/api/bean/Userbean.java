/*
 * Serializable Realm model of a user: an int id and six strings (telephone, plate, token, name,
 * cardSN and custType). The constructor starts id at 0 and every string at empty text, unlike
 * UserModel, whose defaults are "-" and whose id is a string. All public accessors and toString go
 * through the proxy interface's realmGet$/realmSet$ methods, which here read and write the private
 * fields, so both kinds of access agree on this object.
 */
package shfw.and.xps.com.jpush.api.bean;

import io.realm.RealmObject;
import io.realm.UserbeanRealmProxyInterface;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the stream identity is computed
 * from the class shape and changes when fields or methods change.
 */
public class Userbean extends RealmObject implements Serializable, UserbeanRealmProxyInterface {

    /**
     * A primitive int, so it is never null and reads 0 before setId. Since 0 is also a legal
     * stored value, it does not by itself mark an unset record.
     */
    private int id;
    private String telephone;
    private String plate;
    private String token;
    private String name;
    private String cardSN;
    private String custType;

    public Userbean() {
        realmSet$id(0);
        realmSet$telephone("");
        realmSet$plate("");
        realmSet$token("");
        realmSet$name("");
        realmSet$cardSN("");
        realmSet$custType("");
    }

    /**
     * Builds the string from the realmGet$ methods, so a fresh object prints id=0 and each string
     * as ''.
     */
    @Override
    public String toString() {
        return "Userbean{" +
                "id=" + realmGet$id() +
                ", telephone='" + realmGet$telephone() + '\'' +
                ", plate='" + realmGet$plate() + '\'' +
                ", token='" + realmGet$token() + '\'' +
                ", name='" + realmGet$name() + '\'' +
                ", cardSN='" + realmGet$cardSN() + '\'' +
                ", custType='" + realmGet$custType() + '\'' +
                '}';
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getTelephone() {
        return realmGet$telephone();
    }

    public void setTelephone(String telephone) {
        realmSet$telephone(telephone);
    }

    public String getPlate() {
        return realmGet$plate();
    }

    public void setPlate(String plate) {
        realmSet$plate(plate);
    }

    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getCardSN() {
        return realmGet$cardSN();
    }

    public void setCardSN(String cardSN) {
        realmSet$cardSN(cardSN);
    }

    public String getCustType() {
        return realmGet$custType();
    }

    public void setCustType(String custType) {
        realmSet$custType(custType);
    }

    @Override
    public String realmGet$cardSN() {
        return cardSN;
    }

    @Override
    public String realmGet$custType() {
        return custType;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$plate() {
        return plate;
    }

    @Override
    public String realmGet$telephone() {
        return telephone;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public void realmSet$cardSN(String cardSN) {
        this.cardSN = cardSN;
    }

    @Override
    public void realmSet$custType(String custType) {
        this.custType = custType;
    }

    /**
     * Stores any int, including negatives, with no range check.
     */
    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$plate(String plate) {
        this.plate = plate;
    }

    @Override
    public void realmSet$telephone(String telephone) {
        this.telephone = telephone;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }
}
