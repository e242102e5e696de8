/*
 * Prepares the process before any activity runs: onCreate publishes this instance for getBaseApp,
 * then initializes JUtils, JPush and Realm, which later toasts and Realm queries depend on.
 */
package shfw.and.xps.com;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.jude.utils.JUtils;

import io.realm.Realm;

import shfw.and.xps.com.jpush.api.bean.UserModel;

public class BaseApp extends Application {
    private static BaseApp baseApp;
    public UserModel um = new UserModel();

    public static BaseApp getBaseApp() {
        return baseApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        baseApp = this;
        JUtils.initialize(this);
        JPushInterface.init(this);
        Realm.init(this);
    }
}
