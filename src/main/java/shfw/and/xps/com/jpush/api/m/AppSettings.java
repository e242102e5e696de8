/*
 * Maps a SettingsBean to a private SharedPreferences file named after this class, storing the
 * login flag under the key isFirstLogin along with the serial number and push-enable flag.
 */
package shfw.and.xps.com.jpush.api.m;

import android.content.Context;
import android.content.SharedPreferences;

import com.jude.utils.JUtils;

public class AppSettings extends Base_sp<SettingsBean> {
    public AppSettings(Context context) {
        super(context, AppSettings.class.getName());
    }

    @Override
    public SettingsBean get() throws Exception {
        SettingsBean settingsBean = new SettingsBean();
        read(settingsBean);
        return settingsBean;
    }

    @Override
    public void read(SettingsBean bean) throws Exception {
        if (bean != null) {
            // Missing keys fall back to "false", "0" and false; newerVersionFind is never read or
            // written here.
            JUtils.Log("read", getSP().getString("isFirstLogin", "false"));
            bean.setIsLogin(getSP().getString("isFirstLogin", "false"));
            bean.setSerialNumber(getSP().getString("serialNumber", "0"));
            bean.setPushEnable(getSP().getBoolean("isPushEnable", false));
        }
    }

    @Override
    public void write(SettingsBean bean) throws Exception {
        // A null bean throws here, unlike read, which skips null.
        SharedPreferences.Editor editor = getSP().edit();
        JUtils.Log("write", bean.getIsLogin());
        editor.putString("isFirstLogin", bean.getIsLogin());
        editor.putBoolean("isPushEnable", bean.isPushEnable());
        editor.putString("serialNumber", bean.getSerialNumber());
        // commit writes synchronously and its boolean result is ignored.
        editor.commit();
    }
}
