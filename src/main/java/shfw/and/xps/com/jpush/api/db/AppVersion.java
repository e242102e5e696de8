/*
 * Holds eight fields with getters, setters and toString, together with public static Strings whose
 * values are key names. No code here reads or writes anything by those keys; they sit beside the
 * instance fields unused by them. Instance fields start at Java defaults: false for the booleans,
 * 0 for StateCode and Version, and null for the Strings.
 */
package shfw.and.xps.com.jpush.api.db;

public class AppVersion {
    /**
     * The first two key values lack the AppVersion_ prefix the others carry, so a lookup built by
     * prefixing a field name would miss them; no key exists for Url.
     */
    public static String AppVersion_Android_Url = "Android_Url";
    public static String AppVersion_Updatable = "Android_Updatable";
    public static String AppVersion_Version = "AppVersion_Version";
    public static String AppVersion_Toasted = "AppVersion_Toasted";
    public static String AppVersion_ErrorMessges = "AppVersion_ErrorMessges";
    public static String AppVersion_Message = "AppVersion_Message";
    public static String AppVersion_StateCode= "AppVersion_StateCode";

    private boolean Toasted;
    private int StateCode;
    private String Message;
    private String ErrorMessges;
    private int Version;
    private boolean Updatable;
    private String Android_Url;
    private String Url;

    public boolean isToasted() {
        return Toasted;
    }

    /**
     * Prints StateCode first and Toasted after Android_Url, not in declaration order; int and
     * boolean fields print bare, for example Version=0, Updatable=false on a fresh instance.
     */
    @Override
    public String toString() {
        return "AppVersion{" +
                "StateCode=" + StateCode +
                ", Message='" + Message + '\'' +
                ", ErrorMessges='" + ErrorMessges + '\'' +
                ", Version=" + Version +
                ", Updatable=" + Updatable +
                ", Android_Url='" + Android_Url + '\'' +
                ", Toasted=" + Toasted +
                ", Url='" + Url + '\'' +
                '}';
    }

    public void setToasted(boolean toasted) {
        Toasted = toasted;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getStateCode() {
        return StateCode;
    }

    public void setStateCode(int stateCode) {
        StateCode = stateCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getErrorMessges() {
        return ErrorMessges;
    }

    public void setErrorMessges(String errorMessges) {
        ErrorMessges = errorMessges;
    }

    public int getVersion() {
        return Version;
    }

    public void setVersion(int version) {
        Version = version;
    }

    public boolean isUpdatable() {
        return Updatable;
    }

    public void setUpdatable(boolean updatable) {
        Updatable = updatable;
    }

    public String getAndroid_Url() {
        return Android_Url;
    }

    public void setAndroid_Url(String android_Url) {
        Android_Url = android_Url;
    }
}
