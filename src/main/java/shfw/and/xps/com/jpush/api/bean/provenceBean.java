/*
 * Holds a name and code pair as two package-access strings, with accessors and a toString.
 */
package shfw.and.xps.com.jpush.api.bean;

public class provenceBean {
    /**
     * Both fields start as empty strings, so the getters return "" rather than null until set. A
     * setter can still store null.
     */
    String provenceName = "";
    String provenceCode = "";

    @Override
    public String toString() {
        return "provenceBean{" +
                "provenceName='" + provenceName + '\'' +
                ", provenceCode='" + provenceCode + '\'' +
                '}';
    }

    public String getProvenceName() {
        return provenceName;
    }

    public void setProvenceName(String provenceName) {
        this.provenceName = provenceName;
    }

    public String getProvenceCode() {
        return provenceCode;
    }

    public void setProvenceCode(String provenceCode) {
        this.provenceCode = provenceCode;
    }
}
