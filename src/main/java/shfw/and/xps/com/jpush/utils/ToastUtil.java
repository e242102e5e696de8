/*
 * Shows a toast with the given text on the given context, with either a long or a short duration.
 */
package shfw.and.xps.com.jpush.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void getLongToastByString(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void getShortToastByString(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
