/*
 * Static helpers that start an activity by its class and check a mainland mobile number.
 */
package shfw.and.xps.com.jpush.utils;

import android.content.Context;
import android.content.Intent;

public class CommonUtils {
    /**
     * 打开一个界面
     */
    public static void AppStartActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * 大陆手机号：1 开头，第二位 3 到 9，共 11 位数字
     */
    public static boolean isMobileNumber(String number) {
        // A null number returns false, and matches needs the whole string, so twelve digits fail.
        return number != null && number.matches("1[3-9]\\d{9}");
    }
}
