/*
 * Logs a driver in. The button checks phone, password and network, then login builds a YHRegister
 * body without an SMS code and posts it as JSON to URLConstants.doLogin. The OkHttp callback
 * parses YHLoginReponce on a worker thread and passes the outcome to handler, which runs on the
 * main thread. On RspType "0" the driver's fields are stored with SPUtils and MainActivity is
 * brought up. The register and find-back links open their own screens, which come back with the
 * phone number in the "successreg" extra.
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

import shfw.and.xps.com.MainActivity;
import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.api.bean.UserModel;
import shfw.and.xps.com.jpush.api.bean.YHLoginReponce;
import shfw.and.xps.com.jpush.api.bean.YHRegister;
import shfw.and.xps.com.jpush.constants.URLConstants;
import shfw.and.xps.com.jpush.utils.CommonUtils;
import shfw.and.xps.com.jpush.utils.SPUtils;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    EditText et_phone, et_pass;
    Button bt_login;
    TextView tv_register, tv_findback;
    // 0: logged in, msg.obj holds the driver; 1: refused, msg.obj holds the server's description
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Built without a Looper, the handler belongs to the main thread that creates the
            // activity, so toasts and startActivity here run on the UI thread.
            switch (msg.what) {
                case 0:
                    YHLoginReponce.ContractRootBean.SvcContBean user = (YHLoginReponce.ContractRootBean.SvcContBean) msg.obj;
                    // "" + turns the id into a String whatever type getId returns; the other
                    // values are stored as returned, and isLogin is set to true last.
                    SPUtils.put(LoginActivity.this, UserModel.UserModel_id, "" + user.getId());
                    SPUtils.put(LoginActivity.this, UserModel.UserModel_telephone, user.getTelephone());
                    SPUtils.put(LoginActivity.this, UserModel.UserModel_plate, user.getPlate());
                    SPUtils.put(LoginActivity.this, UserModel.UserModel_token, user.getToken());
                    SPUtils.put(LoginActivity.this, UserModel.UserModel_name, user.getName());
                    SPUtils.put(LoginActivity.this, UserModel.UserModel_cardSN, user.getCardSN());
                    SPUtils.put(LoginActivity.this, UserModel.UserModel_custType, user.getCustType());
                    SPUtils.put(LoginActivity.this, UserModel.UserModel_isLogin, true);
                    JUtils.Toast("登录成功");
                    // 回到主界面；身份验证过期时主界面已关闭，这里重新打开
                    Intent i = new Intent(LoginActivity.this, MainActivity.class);
                    // CLEAR_TOP closes every activity above an existing MainActivity, and
                    // SINGLE_TOP hands the intent to that instance instead of creating another;
                    // without one, a new MainActivity starts.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(i);
                    // Closing login keeps Back from returning to it.
                    finish();
                    break;
                case 1:
                    // A missing RspDesc shows as the text "null".
                    JUtils.Toast("" + msg.obj);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_pass = (EditText) findViewById(R.id.et_pass);
        bt_login = (Button) findViewById(R.id.bt_login);
        tv_register = (TextView) findViewById(R.id.tv_register);
        tv_findback = (TextView) findViewById(R.id.tv_findback);
        bt_login.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        tv_findback.setOnClickListener(this);
        // 注册或找回密码成功后带回手机号
        String phone = getIntent().getStringExtra("successreg");
        if (phone != null) {
            et_phone.setText(phone);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // Checks run in order and only the first failure is shown; the network is checked
                // last, so no request goes out without a connection.
                if (!CommonUtils.isMobileNumber(et_phone.getText().toString())) {
                    JUtils.Toast("手机号码不合法");
                } else if ("".equals(et_pass.getText().toString())) {
                    JUtils.Toast("请输入密码");
                } else if (!JUtils.isNetWorkAvilable()) {
                    JUtils.Toast("请检查网络连接!");
                } else {
                    login(et_phone.getText().toString(), et_pass.getText().toString());
                }
                break;
            case R.id.tv_register:
                CommonUtils.AppStartActivity(this, RegisterActivity.class);
                break;
            case R.id.tv_findback:
                CommonUtils.AppStartActivity(this, FindBackPasswordActivity.class);
                break;
        }
    }

    public void login(String phone, String pass) {
        // Builds the request from the inside out: SvcCont and TcpCont first, then ContractRoot,
        // then the outer YHRegister that Gson turns into JSON.
        YHRegister.ContractRootBean Contract = new YHRegister.ContractRootBean();
        YHRegister.ContractRootBean.SvcContBean Svc = new YHRegister.ContractRootBean.SvcContBean();
        Svc.setTelephone(phone);
        Svc.setPassword(pass);
        // TcpContBean is reached through YHRegister.ContractRootBean but is the member class
        // inherited from YHRequest.
        YHRegister.ContractRootBean.TcpContBean Tcp = new YHRegister.ContractRootBean.TcpContBean();
        YHRegister.ContractRootBean.TcpContBean.ComBusInfoBean ComBusInfo = new YHRegister.ContractRootBean.TcpContBean.ComBusInfoBean();
        ComBusInfo.setTelephone("-");
        ComBusInfo.setUserName("-");
        ComBusInfo.setPlate("-");
        ComBusInfo.setCustType("-");
        Tcp.setReqTime("20161207160000");
        Tcp.setAPPVersion("v2.0.1");
        Tcp.setComBusInfo(ComBusInfo);
        Contract.setTcpCont(Tcp);
        Contract.setSvcCont(Svc);
        YHRegister yhSms = new YHRegister();
        yhSms.setContractRoot(Contract);
        // final because the callback reuses it to parse the answer.
        final Gson gson = new Gson();
        String route = gson.toJson(yhSms);
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        Request request = new Request.Builder().url(URLConstants.doLogin).post(requestBody).build();
        // enqueue returns at once; both callback methods run on an OkHttp worker thread, which is
        // why results go through handler.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed call is only logged; no Message is sent, so the screen shows nothing.
                JUtils.Log("doLogin", "onFailure");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                JUtils.Log(data);
                // Gson's JsonSyntaxException for a malformed body and a NullPointerException for a
                // missing ContractRoot, TcpCont or Response are both RuntimeExceptions; they are
                // caught here and then no Message is sent.
                try {
                    YHLoginReponce.ContractRootBean root = gson.fromJson(data, YHLoginReponce.class).getContractRoot();
                    YHLoginReponce.ContractRootBean.TcpContBean.ResponseBean res = root.getTcpCont().getResponse();
                    Message msg = Message.obtain();
                    // Comparing from the constant handles a null RspType; any value other than
                    // "0", null included, is treated as a refusal.
                    if ("0".equals(res.getRspType())) {
                        msg.what = 0;
                        msg.obj = root.getSvcCont();
                    } else {
                        msg.what = 1;
                        msg.obj = res.getRspDesc();
                    }
                    handler.sendMessage(msg);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
