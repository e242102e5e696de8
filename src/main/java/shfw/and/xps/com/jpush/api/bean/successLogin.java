/*
 * A serializable flat holder for seven String fields, with accessors and a toString that prints
 * all of them.
 */
package shfw.and.xps.com.jpush.api.bean;

import java.io.Serializable;

/**
 * The field names match SvcContBean in YHLoginReponce, so its values copy across one by one. The
 * exception is id, an int there, which needs String.valueOf, e.g. 7 becomes "7".
 */
public class successLogin implements Serializable {
    @Override
    public String toString() {
        // Reads the fields declared below it; field order in a class body does not affect this, so
        // the method can sit above them. Null values print as 'null'.
        return "successLogin{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", telephone='" + telephone + '\'' +
                ", plate='" + plate + '\'' +
                ", cardSN='" + cardSN + '\'' +
                ", custType='" + custType + '\'' +
                ", token='" + token + '\'' +
                '}';
    }

    private String id;
    private String name;
    private String telephone;
    private String plate;
    private String cardSN;
    private String custType;
    private String token;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getCardSN() {
        return cardSN;
    }

    public void setCardSN(String cardSN) {
        this.cardSN = cardSN;
    }

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
