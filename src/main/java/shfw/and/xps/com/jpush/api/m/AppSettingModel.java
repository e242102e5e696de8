/*
 * Singleton facade that sets and checks a persisted login flag through AppSettings. Each call
 * builds a fresh AppSettings from the stored Context, reads the whole SettingsBean, changes only
 * the login string and writes the bean back, while isLogin only reads. Errors in login and logout
 * are printed and swallowed, whereas isLogin passes them to its caller.
 */
package shfw.and.xps.com.jpush.api.m;

import android.content.Context;

public class AppSettingModel {
    Context context;

    private AppSettingModel(Context con) {
        context = con;
    }

    private static AppSettingModel appSettingModel = null;

    /**
     * Not synchronized, and later calls keep the first Context whatever they pass.
     */
    public static AppSettingModel getInstance(Context con) {
        if (appSettingModel == null) {
            appSettingModel = new AppSettingModel(con);
        }
        return appSettingModel;
    }

    /**
     * Reads the stored bean first, so the push flag and serial number are kept.
     */
    public void login() {
        AppSettings generalSettings = new AppSettings(context);
        try {
            SettingsBean sb = new SettingsBean();
            generalSettings.read(sb);
            sb.setIsLogin("true");
            generalSettings.write(sb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as login, with the login flag set to "false".
     */
    public void logout() {
        AppSettings generalSettings = new AppSettings(context);
        try {
            SettingsBean sb = new SettingsBean();
            generalSettings.read(sb);
            sb.setIsLogin("false");
            generalSettings.write(sb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isLogin() throws Exception {
        AppSettings generalSettings = new AppSettings(context);
        SettingsBean sb = new SettingsBean();
        generalSettings.read(sb);
        // Only the exact string "true" counts as logged in; a missing key reads back as "false".
        return "true".equals(sb.getIsLogin());
    }
}
