/*
 * Collects a phone number, asks the server to send an SMS verification code, and passes the number
 * and the typed code on to ResetPassActivity. Tapping the code view starts a 60-tick DownTimer
 * that disables the view and shows the seconds left, then calls postSms, which posts a YHSms JSON
 * request with OkHttp. Results return through the handler: message 0 confirms the code was sent,
 * and message 1 cancels the countdown, restores the view and shows the error text. The code is
 * only checked to be non-empty before moving on, and onDestroy stops any running countdown.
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
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import shfw.and.xps.com.BaseApp;
import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.api.bean.YHSms;
import shfw.and.xps.com.jpush.constants.URLConstants;
import shfw.and.xps.com.jpush.utils.CommonUtils;
import shfw.and.xps.com.jpush.utils.DownTimer;

public class FindBackPasswordActivity extends AppCompatActivity {
    /**
     * One tick in milliseconds. The countdown totals 60 * 1000 = 60000 ms, and onInterval divides
     * the remaining time by 1000, so 45000 ms left shows as "45".
     */
    public static int Interval = 1000;
    /**
     * Stays null until the first valid code request, which is why onDestroy checks it before
     * cancelling.
     */
    DownTimer timer;
    private TextView toLogin;
    Button tv_findback;

    private EditText et_phone;
    private EditText et_sms;

    private TextView tv_getVerifyCode;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    JUtils.Toast("已发送");

                    break;
                // Failure resets the view exactly as onFinish does and stops the countdown, so the
                // user can ask for a new code straight away.
                case 1:
                    tv_getVerifyCode.setEnabled(true);
                    tv_getVerifyCode.setText("点击获取");
                    tv_getVerifyCode.setBackgroundResource(R.drawable.verify_code_bt_enable);
                    timer.cancel();
                    JUtils.Toast(msg.obj + "");
                    break;

            }
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findback_pass);
        toLogin = (TextView) findViewById(R.id.tv_to_login);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_sms = (EditText) findViewById(R.id.et_sms);
        tv_findback = (Button) findViewById(R.id.tv_findback);
        tv_findback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number is checked first, then that a code was typed. The code's
                // correctness is left to the reset screen and server.
                if(!CommonUtils.isMobileNumber(et_phone.getText().toString())){
                    JUtils.Toast("手机号码不合法");
                }else if("".equals(et_sms.getText().toString())){
                    JUtils.Toast("验证码不能为空");
                }else {
                    Intent intent = new Intent(FindBackPasswordActivity.this,ResetPassActivity.class);
                    intent.putExtra("et_phone",et_phone.getText().toString());
                    intent.putExtra("et_verify",et_sms.getText().toString());
                    FindBackPasswordActivity.this.startActivity(intent);
                }

            }
        });
        tv_getVerifyCode = (TextView) findViewById(R.id.tv_getVerifyCode);
        tv_getVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network and the number are checked before any timer is made, so an invalid
                // tap leaves the view enabled.
                if (JUtils.isNetWorkAvilable()) {
                    if(!CommonUtils.isMobileNumber(et_phone.getText().toString())){
                        JUtils.Toast("手机号码不合法");
                    }else {
                        // A new timer is made on each accepted tap. The view is disabled below, so
                        // no second tap can start another while this one runs.
                        timer = new DownTimer();
                        timer.setTotalTime(60 * Interval);
                        timer.setIntervalTime(Interval);
                        timer.setTimerLiener(new DownTimer.TimeListener() {

                            @Override
                            public void onInterval(long remainTime) {
                                tv_getVerifyCode.setText((remainTime / 1000) + "");
                            }

                            @Override
                            public void onFinish() {
                                tv_getVerifyCode.setEnabled(true);
                                tv_getVerifyCode.setText("点击获取");
                                tv_getVerifyCode.setBackgroundResource(R.drawable.verify_code_bt_enable);
                            }
                        });

                        // The view is disabled before the timer starts and is enabled again only
                        // by onFinish or by handler case 1.
                        tv_getVerifyCode.setBackgroundResource(R.drawable.verify_code_bt_unenable);
                        tv_getVerifyCode.setEnabled(false);
                        timer.start();
                        postSms( et_phone.getText()
                                .toString().toString());
                    }

                } else {

                    JUtils.Toast("网络无连接");

                }

            }
        });
        toLogin.setClickable(true);
        toLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FindBackPasswordActivity.this, LoginActivity.class);
                FindBackPasswordActivity.this.startActivity(intent);
                finish();
            }
        });
    }


    /**
     * Builds the SMS request with the phone in SvcCont. Every ComBusInfo field is set to "-", so
     * no user identity is sent.
     */
    public void postSms(String phone) {

        if (!JUtils.isNetWorkAvilable()) {
            JUtils.Toast("网络不可用");
        }
        YHSms.ContractRootBean Contract = new YHSms.ContractRootBean();
        YHSms.ContractRootBean.SvcContBean Svc = new YHSms.ContractRootBean.SvcContBean();
        Svc.setTelephone(phone);
        YHSms.ContractRootBean.TcpContBean Tcp = new YHSms.ContractRootBean.TcpContBean();
        YHSms.ContractRootBean.TcpContBean.ComBusInfoBean ComBusInfo = new YHSms.ContractRootBean.TcpContBean.ComBusInfoBean();
        ComBusInfo.setTelephone("-");
        ComBusInfo.setUserName("-");
        ComBusInfo.setPlate("-");
        ComBusInfo.setCustType("-");
        // Fixed strings, sent unchanged with every SMS request.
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
        final Request.Builder rb = new Request.Builder();
        // The Authorization header uses the token held by BaseApp's um.
        rb.addHeader("Authorization", BaseApp.getBaseApp().um.getToken());
        rb.url(URLConstants.buildVerMess);
        rb.post(requestBody);

        // The callbacks run off the main thread, so they only post messages to handler.
        okHttpClient.newCall(rb.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure uses message 1 so the countdown is cancelled and the view
                // becomes usable again.
                handler.obtainMessage(1, "请检查网络连接!").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String data = response.body().string();
                    JUtils.Log(data);

                    // A reply without ContractRoot.TcpCont.Response, or one that is not JSON, only
                    // prints the exception, and the countdown keeps running to its end.
                    JSONObject Response1 = new JSONObject(data).getJSONObject("ContractRoot").getJSONObject("TcpCont").getJSONObject("Response");
                    String RspType = Response1.getString("RspType");
                    // RspType "0" means the code was sent. Any other value shows RspDesc and
                    // resets the view through message 1.
                    if ("0".equals(RspType)) {
                        handler.sendEmptyMessage(0);
                    } else {//可能是异常或者其他情况，直接展示给用户
                        String desc = Response1.getString("RspDesc");
                        Message msg = Message.obtain();
                        msg.obj = desc;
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
        // Stops the countdown so its listener no longer updates the view after the activity is
        // destroyed.
        if (timer != null) timer.cancel();
    }
}
