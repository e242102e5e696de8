/*
 * Abstract base for SharedPreferences storage of one bean type: it keeps a Context and file name,
 * opens the preferences lazily in private mode on the first getSP call, and leaves get, read and
 * write to subclasses.
 */
package shfw.and.xps.com.jpush.api.m;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class Base_sp<T> {

    private String spName;
    private SharedPreferences sharedPreferences;
    private Context context;

    public Base_sp(Context context, String spName) {
        try {
            this.context = context;
            this.spName = spName;
            this.sharedPreferences = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SharedPreferences getSP() {
        if (sharedPreferences == null) {
            // Opened once, then reused by every later call.
            sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public abstract T get() throws Exception;

    public abstract void read(T bean) throws Exception;

    public abstract void write(T bean) throws Exception;

}
