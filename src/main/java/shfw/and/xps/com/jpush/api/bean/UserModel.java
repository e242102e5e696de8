/*
 * User record with seven string fields, each defaulting to "-", plus static members shared by
 * every instance: eight key-name constants (one per field plus one for the login flag) and the
 * boolean isLogin. The no-argument constructor keeps the "-" defaults, while the seven-argument
 * one assigns each parameter in order and may store null. The login flag is class-wide, so
 * setIsLogin changes what every instance's toString reports.
 */
package shfw.and.xps.com.jpush.api.bean;

public class UserModel {

    /**
     * Each constant's value is its own name as text; for example, UserModel_token holds
     * "UserModel_token". The constants are not final, so any caller can reassign them.
     */
    public static  String  UserModel_isLogin = "UserModel_isLogin";
    public static  String  UserModel_id      = "UserModel_id";
    public static  String  UserModel_telephone= "UserModel_telephone";
    public static  String  UserModel_plate= "UserModel_plate";
    public static  String  UserModel_token= "UserModel_token";
    public static  String  UserModel_name= "UserModel_name";
    public static  String  UserModel_cardSN= "UserModel_cardSN";
    public static  String  UserModel_custType= "UserModel_custType";


    /**
     * Public and static, so it can be set directly or through setIsLogin; it starts false each
     * time the class is loaded.
     */
    public static  boolean isLogin = false;

    public static boolean isLogin() {
        return isLogin;
    }

    public static void setIsLogin(boolean isLogin) {
        UserModel.isLogin = isLogin;
    }

    private  String id="-";
    private  String telephone="-";
    private  String plate="-";
    private  String token="-";
    private  String name="-";
    private  String cardSN="-";
    private  String custType="-";

    public UserModel() {
    }

    /**
     * The parameters are positional strings of one type, so swapping two arguments, such as
     * telephone and plate, compiles and silently stores them in the wrong fields.
     */
    public UserModel(String id, String telephone, String plate, String token, String name, String cardSN, String custType) {
        this.id = id;
        this.telephone = telephone;
        this.plate = plate;
        this.token = token;
        this.name = name;
        this.cardSN = cardSN;
        this.custType = custType;
    }

    @Override
    public String toString() {
        return "UserModel{" +
                "id='" + id + '\'' +
                ", telephone='" + telephone + '\'' +
                ", plate='" + plate + '\'' +
                ", token='" + token + '\'' +
                ", name='" + name + '\'' +
                ", cardSN='" + cardSN + '\'' +
                ", custType='" + custType + '\'' +
                ", isLogin='" + isLogin + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
