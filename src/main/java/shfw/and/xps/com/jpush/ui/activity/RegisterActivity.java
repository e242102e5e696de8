/*
 * Phone-number registration screen: the user requests an SMS verification code, and postSms sends
 * it as a JSON POST to URLConstants.buildVerMess while a DownTimer locks the code button for 60
 * seconds. Tapping register then passes the phone and code on to comfirmregActivity. OkHttp
 * replies on a background thread, so its callback only posts Messages to handler, which shows
 * toasts and changes views on the main thread. The timer field is shared by onClick, handler and
 * onDestroy.
 */
package shfw.and.xps.com.jpush.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jude.utils.JUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.api.bean.YHSms;
import shfw.and.xps.com.jpush.constants.URLConstants;
import shfw.and.xps.com.jpush.utils.CommonUtils;
import shfw.and.xps.com.jpush.utils.DownTimer;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView toLogin;
    EditText et_phone;
    EditText et_verify;
    DownTimer timer;
    /**
     * Tick length in milliseconds: the countdown runs 60 ticks, 60 * 1000 = 60000 ms, and the
     * label shows the remaining milliseconds divided by 1000.
     */
    public static int Interval = 1000;
    // 0: code sent; 1: sending failed, msg.obj holds the server's description
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    JUtils.Toast("已发送");
                    break;
                case 1:
                    tv_getVerifyCode.setEnabled(true);
                    tv_getVerifyCode.setText("点击获取");
                    tv_getVerifyCode.setBackgroundResource(R.drawable.verify_code_bt_enable);
                    // Stopping the countdown keeps onInterval from overwriting the restored label.
                    // timer is never null here, because onClick assigns it before postSms can
                    // produce a message.
                    timer.cancel();
                    JUtils.Toast("" + msg.obj);
                    break;
            }

        }
    };
    private Button bt_register;
    private TextView tv_getVerifyCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);


        toLogin = (TextView) this.findViewById(R.id.tv_to_login);
        bt_register = ((Button) this.findViewById(R.id.bt_register));
        bt_register.setOnClickListener(this);
        et_phone = (EditText) this.findViewById(R.id.et_phone);
        et_verify = (EditText) this.findViewById(R.id.et_verify);
        tv_getVerifyCode = ((TextView) this.findViewById(R.id.tv_getVerifyCode));
        tv_getVerifyCode.setOnClickListener(this);

        toLogin.setClickable(true);
        toLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_login:
                CommonUtils.AppStartActivity(this, LoginActivity.class);
                finish();
                break;
            case R.id.tv_getVerifyCode:
                // The phone is validated before the timer starts, so an invalid number leaves the
                // button enabled and sends no request.
                if (!CommonUtils.isMobileNumber(et_phone.getText().toString())) {
                    JUtils.Toast("手机号码不合法");
                    return;
                }
                // A new DownTimer is made on each request; the button is disabled just below, so a
                // second one cannot start while this one runs.
                timer = new DownTimer();
                timer.setTotalTime(60 * Interval);
                timer.setIntervalTime(Interval);
                timer.setTimerLiener(new DownTimer.TimeListener() {
                    @Override
                    public void onFinish() {
                        tv_getVerifyCode.setEnabled(true);
                        tv_getVerifyCode.setText("点击获取");
                        tv_getVerifyCode.setBackgroundResource(R.drawable.verify_code_bt_enable);
                    }

                    @Override
                    public void onInterval(long remainTime) {
                        // remainTime is in milliseconds and the long division drops the fraction,
                        // so 45300 shows "45".
                        tv_getVerifyCode.setText(remainTime / 1000 + "");

                    }
                });
                // The button is greyed and disabled before the request so repeated taps cannot
                // send several SMS requests. It re-enables either in onFinish or in handler case
                // 1.
                tv_getVerifyCode.setBackgroundResource(R.drawable.verify_code_bt_unenable);
                tv_getVerifyCode.setEnabled(false);
                timer.start();
                postSms(et_phone.getText().toString());
                break;
            case R.id.bt_register:
                if (!CommonUtils.isMobileNumber(et_phone.getText().toString())) {
                    JUtils.Toast("手机号码不合法");
                    return;
                }

                // This only checks that the code is non-empty; it is not verified here but
                // forwarded with the phone as the extras "et_phone" and "et_verify", the same keys
                // ResetPassActivity reads.
                if (et_verify.getText().toString().equals("")) {
                    JUtils.Toast("请输入验证码");
                    return;
                }
                Intent i = new Intent(RegisterActivity.this, comfirmregActivity.class);
                i.putExtra("et_phone", et_phone.getText().toString());

                i.putExtra("et_verify", et_verify.getText().toString());
                startActivity(i);
                finish();

                break;
        }
    }

    /**
     * The envelope is ContractRoot holding TcpCont (request time, app version and a ComBusInfo
     * whose fields are all "-") and SvcCont, which carries only the telephone. Gson turns it into
     * the JSON body.
     */
    public void postSms(String phone) {
        YHSms.ContractRootBean Contract = new YHSms.ContractRootBean();
        YHSms.ContractRootBean.SvcContBean Svc = new YHSms.ContractRootBean.SvcContBean();
        Svc.setTelephone(phone);
        YHSms.ContractRootBean.TcpContBean Tcp = new YHSms.ContractRootBean.TcpContBean();
        YHSms.ContractRootBean.TcpContBean.ComBusInfoBean ComBusInfo = new YHSms.ContractRootBean.TcpContBean.ComBusInfoBean();
        ComBusInfo.setTelephone("-");
        ComBusInfo.setUserName("-");
        ComBusInfo.setPlate("-");
        ComBusInfo.setCustType("-");
        Tcp.setReqTime("20161207160000");
        Tcp.setAPPVersion("v2.0.1");
        Tcp.setComBusInfo(ComBusInfo);
        Contract.setTcpCont(Tcp);
        Contract.setSvcCont(Svc);
        YHSms yhSms = new YHSms();
        yhSms.setContractRoot(Contract);
        Gson gson = new Gson();

        String route = gson.toJson(yhSms);
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        Request request = new Request.Builder()
                .url(URLConstants.buildVerMess)
                .post(requestBody)
                .build();
        // enqueue runs asynchronously, so postSms returns at once and the outcome arrives only
        // through handler.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                JUtils.Log("smsres", "错误");
                handler.obtainMessage(1, "请检查网络连接!").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String st = response.body().string();
                    JUtils.Log("smsres", st);
                    // The reply is read at ContractRoot.TcpCont.Response. An RspType of "0" means
                    // the code was sent; any other value sends RspDesc as message 1.
                    JSONObject Response = new JSONObject(st).getJSONObject("ContractRoot").getJSONObject("TcpCont").getJSONObject("Response");
                    if ("0".equals(Response.getString("RspType"))) {
                        handler.sendEmptyMessage(0);
                    } else {
                        Message msg = Message.obtain();
                        msg.obj = Response.getString("RspDesc");
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }


            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null if no code was ever requested; a running countdown is cancelled so it ends
        // with the activity.
        if (timer != null) timer.cancel();
    }
}
