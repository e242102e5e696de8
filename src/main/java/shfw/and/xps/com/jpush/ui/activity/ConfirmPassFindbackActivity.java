/*
 * Second step of password recovery. It takes the phone number and verification code from the
 * starting Intent, and a new password entered twice. It posts them in a ContractRoot envelope to
 * backpassword. The reply's RspDesc is shown as a toast. RspType "0" opens the login screen with
 * the phone number attached and closes this one.
 */
package shfw.and.xps.com.jpush.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jude.utils.JUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.api.bean.findpassback;
import shfw.and.xps.com.jpush.constants.URLConstants;

public class ConfirmPassFindbackActivity extends Activity {
    TextView tv_to_login;
    EditText et_pass, et_confirm_pass;
    String phone, verify;
    Button bt_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_set_password);
        tv_to_login = (TextView) findViewById(R.id.tv_to_login);
        et_pass = (EditText) findViewById(R.id.et_pass);
        et_confirm_pass = (EditText) findViewById(R.id.et_confirm_pass);
        bt_ok = (Button) findViewById(R.id.ok);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only when both password fields are filled and the extras are
                // not empty strings. A null extra passes this check, because "".equals(null) is
                // false.
                if (!"".equals(et_pass.getText().toString()) && !"".equals(et_confirm_pass.getText().toString()) && !"".equals(phone) && !"".equals(verify)) {
                    // If the two passwords differ, nothing is sent and no message is shown.
                    if (et_confirm_pass.getText().toString().equals(et_pass.getText().toString())) {
                        backpass(phone, et_confirm_pass.getText().toString(), verify);
                    }
                }
            }
        });
        // The extras are read after the listener is attached. A click can only arrive after
        // onCreate returns, so phone and verify are set by then.
        Intent i = getIntent();
        if (i != null) {
            phone = i.getStringExtra("et_phone");
            verify = i.getStringExtra("et_verify");
        }

    }

    /*
    *忘记密码
    *
    * */
    public void backpass(String phone, String pass, String verify) {
        String url = URLConstants.backpassword;
        findpassback.ContractRootBean Contract = new findpassback.ContractRootBean();
        findpassback.ContractRootBean.TcpContBean tcpContBean = new findpassback.ContractRootBean.TcpContBean();
        findpassback.ContractRootBean.SvcContBean Svc = new findpassback.ContractRootBean.SvcContBean();
        // SvcCont carries the real data. The ComBusInfo fields below are placeholders.
        Svc.setTelephone(phone);
        Svc.setPassword(pass);
        Svc.setVerificationCode(verify);
        findpassback.ContractRootBean.TcpContBean.ComBusInfoBean ComBusInfo = new findpassback.ContractRootBean.TcpContBean.ComBusInfoBean();
        ComBusInfo.setTelephone("-");
        ComBusInfo.setUserName("-");
        ComBusInfo.setPlate("-");
        ComBusInfo.setCustType("-");
        tcpContBean.setAPPVersion("v2.0.1");
        tcpContBean.setReqTime("201612010000");
        tcpContBean.setComBusInfo(ComBusInfo);
        Contract.setTcpCont(tcpContBean);
        Contract.setSvcCont(Svc);
        findpassback yhSms = new findpassback();
        yhSms.setContractRoot(Contract);
        Gson gson = new Gson();
        String route = gson.toJson(yhSms);
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        // The call runs asynchronously, and both callbacks arrive on an OkHttp worker thread,
        // which is why done posts to the UI thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                JUtils.Log("onFailure");
                // A network failure shows a message but never leaves the screen.
                done("请检查网络连接!", false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                JUtils.Log(data);
                try {
                    // The outcome is read from ContractRoot.TcpCont.Response, and only RspType "0"
                    // counts as a reset. If that path or either key is missing, the exception is
                    // only printed and the user sees nothing.
                    JSONObject res = new JSONObject(data).getJSONObject("ContractRoot").getJSONObject("TcpCont").getJSONObject("Response");
                    done(res.getString("RspDesc"), "0".equals(res.getString("RspType")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /** 把找回密码的结果告诉用户，重置成功后回到登录页 */
    void done(final String text, final boolean reset) {
        // Toasts and starting an activity need the main thread, while this method is called from
        // the network callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JUtils.Toast(text);
                if (reset) {
                    Intent i = new Intent(ConfirmPassFindbackActivity.this, LoginActivity.class);
                    // The phone number is handed to LoginActivity under the "successreg" key.
                    i.putExtra("successreg", phone);
                    startActivity(i);
                    finish();
                }
            }
        });
    }
}
