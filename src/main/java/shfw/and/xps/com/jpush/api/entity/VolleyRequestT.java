/*
 * Wraps one shared Volley request queue and sends GET, form-encoded POST and JSON-body POST
 * requests, reporting each outcome to a RequestCallback as a string or a VolleyError. getInstance
 * builds the single instance lazily with double-checked locking, and the constructor creates the
 * queue once from the first Context passed in. Each add method builds a request whose listeners
 * forward to the callback and enqueues it only when the queue exists, so results arrive
 * asynchronously through Volley rather than as return values.
 */
package shfw.and.xps.com.jpush.api.entity;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: Volley单例请求类
 */
public class VolleyRequestT {
    /**
     * volatile so the double-checked read in getInstance sees a fully constructed instance from
     * other threads.
     */
    private static volatile VolleyRequestT instance;

    /**
     * Volley.newRequestQueue creates and starts the queue; the Context given here is kept for the
     * singleton's whole lifetime.
     */
    private VolleyRequestT(Context context) {
        this.context = context;
        mQueue = Volley.newRequestQueue(context);
    }

    Context context;

    /**
     * Later calls ignore their Context and return the instance built from the first one; if
     * construction throws, the exception is printed and null is returned.
     */
    public static VolleyRequestT getInstance(Context context) {
        try {
            if (instance == null) {
                synchronized (VolleyRequestT.class) {
                    if (instance == null) {
                        instance = new VolleyRequestT(context);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    RequestQueue mQueue = null;

    /**
     * @param url 地址
     */
    public void addToQueue(String url, final RequestCallback callback) throws JSONException {
        // Failures while building or enqueuing are printed and swallowed, so no callback fires for
        // them.
        try {
            StringRequest jsonRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    callback.onVolleySuccess(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.onVolleyError(error);
                }
            });
            if (mQueue != null) {
                mQueue.add(jsonRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addToQueueWithParms(String url, final RequestCallback callback, final Map<String, String> parms) throws JSONException {
        try {
            StringRequest jsonRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    callback.onVolleySuccess(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.onVolleyError(error);
                }
            }) {
                // Volley calls this to build the form-encoded POST body from the supplied map.
                @Override
                protected Map<String, String> getParams() {
                    return parms;
                }
            };
            if (mQueue != null) {
                mQueue.add(jsonRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addToQueuepWithJson(String url, final RequestCallback callback, JSONObject jsonObject) throws JSONException {
        // Unlike the other two methods there is no try/catch, so construction exceptions reach the
        // caller; the JSON reply is turned back into a string for the callback.
        JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        callback.onVolleySuccess(response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onVolleyError(error);
            }
        });
        if (mQueue != null) {
            mQueue.add(jsonRequest);
        }
    }

    /**
     * 接口请求成功后回调给调用类
     */
    public interface RequestCallback {
        void onVolleySuccess(String data);

        void onVolleyError(VolleyError error);
    }
}
