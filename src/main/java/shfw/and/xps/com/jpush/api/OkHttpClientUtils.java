/*
 * Sends GET requests through one OkHttp 2 client shared by every call, tagging each request with
 * the caller's tag.
 */
package shfw.and.xps.com.jpush.api;

import android.content.Context;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public class OkHttpClientUtils {
    /**
     * Created once with the class, so all requests share its connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * 异步 GET 请求，结果在 OkHttp 的线程回调
     */
    public static void getDataAsync(Context context, String url, Callback callback, String tag) {
        Request request = new Request.Builder().url(url).tag(tag).build();
        client.newCall(request).enqueue(callback);
    }
}
