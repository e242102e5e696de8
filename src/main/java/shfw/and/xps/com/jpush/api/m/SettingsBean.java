/*
 * Parcelable settings holder with a push flag plus serial number, login and version-notice values,
 * the last three kept as strings. writeToParcel and the Parcel constructor must handle fields in
 * the same order, because a Parcel is read back by position; CREATOR lets Android rebuild the bean
 * from that stream.
 */
package shfw.and.xps.com.jpush.api.m;

import android.os.Parcel;
import android.os.Parcelable;

public class SettingsBean implements Parcelable {
    /**
     * Package-private, unlike the other fields, and carried in a Parcel as a single byte.
     */
    boolean isPushEnable;
    private String serialNumber;
    private String isLogin;
    private String newerVersionFind;


    public String getIsLogin() {
        return isLogin;
    }
    public void setIsLogin(String isLogin){
        this.isLogin = isLogin;
    }
    public String getNewerVersionFind(){
        return newerVersionFind;
    }
    public void setNewerVersionFind(String newerVersionFind){
        this.newerVersionFind = newerVersionFind;
    }

    public boolean isPushEnable() {
        return isPushEnable;
    }

    public void setPushEnable(boolean pushEnable) {
        isPushEnable = pushEnable;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public String toString() {
        return "SettingsBean{" +
                "isPushEnable=" + isPushEnable +
                ", serialNumber='" + serialNumber + '\'' +
                ", isLogin='" + isLogin + '\'' +
                ", newerVersionFind='" + newerVersionFind + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 for true and 0 for false; the reading constructor treats any nonzero byte as
        // true.
        dest.writeByte(this.isPushEnable ? (byte) 1 : (byte) 0);
        dest.writeString(this.serialNumber);
        dest.writeString(this.isLogin);
        dest.writeString(this.newerVersionFind);
    }

    /**
     * Leaves every string null and the push flag false until set.
     */
    public SettingsBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side shifts every later
     * field into the wrong member.
     */
    protected SettingsBean(Parcel in) {
        this.isPushEnable = in.readByte() != 0;
        this.serialNumber = in.readString();
        this.isLogin = in.readString();
        this.newerVersionFind = in.readString();
    }

    public static final Parcelable.Creator<SettingsBean> CREATOR = new Parcelable.Creator<SettingsBean>() {
        @Override
        public SettingsBean createFromParcel(Parcel source) {
            return new SettingsBean(source);
        }

        @Override
        public SettingsBean[] newArray(int size) {
            return new SettingsBean[size];
        }
    };
}
