package com.jude.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

/**
 * Stand-in for the JUtils helper library, which no registry serves: only the members this app
 * calls, each doing that member's work on the Application given to initialize.
 */
public class JUtils {
    private static final String TAG = "JUtils";
    private static Context context;

    public static void initialize(Application application) {
        context = application;
    }

    public static void Log(String text) {
        Log.i(TAG, text);
    }

    public static void Log(String tag, String text) {
        Log.i(tag, text);
    }

    public static void Toast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNetWorkAvilable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int getAppVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
