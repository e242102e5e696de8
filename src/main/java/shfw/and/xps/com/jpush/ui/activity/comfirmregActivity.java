/*
 * Lets a user finish registration by choosing a password, using the phone number and verification
 * code that arrive as Intent extras. The OK button checks the two password fields and calls
 * postRegister, which builds a nested YHRegister bean, turns it into JSON with Gson and posts it
 * through OkHttp without blocking. The OkHttp callbacks run off the main thread, so they report
 * back only through the handler. The handler then either opens LoginActivity or shows the server's
 * or the network's error text.
 */
package shfw.and.xps.com.jpush.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import shfw.and.xps.com.jpush.api.bean.YHRegister;
import shfw.and.xps.com.jpush.constants.URLConstants;
import shfw.and.xps.com.jpush.utils.CommonUtils;

public class comfirmregActivity extends Activity {

        TextView tv_to_login;
        EditText et_pass,et_confirm_pass;
        Button bt_ok;
        /**
         * Filled from the launching Intent's "et_phone" and "et_verify" extras in onCreate, and
         * null when an extra is absent.
         */
        String phone,verify;
           @Override
           protected void onCreate(Bundle savedInstanceState) {
               super.onCreate(savedInstanceState);
               setContentView(R.layout.comfirm_password);
               tv_to_login= (TextView) findViewById(R.id.tv_to_login);
               et_pass= (EditText) findViewById(R.id.et_pass);
               et_confirm_pass= (EditText) findViewById(R.id.et_confirm_pass);

               bt_ok= (Button) findViewById(R.id.ok);

               bt_ok.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       // Accepts passwords of 6 to 18 characters inclusive: 5 characters are
                       // rejected and 18 are accepted.
                       if (et_pass.getText().toString().length()< 6 || et_pass.getText().length()>18){
                           JUtils.Toast("密码请大于6位小于18位");
                           return;
                       }
                       // Only posts when both fields are non-empty and hold the same text.
                       if (!et_pass.getText().toString().equals("") && !et_confirm_pass.getText().toString().equals("")){
                           if(!et_pass.getText().toString().equals(et_confirm_pass.getText().toString())){
                               JUtils.Toast("两次输入的密码不一致");
                           }else{
                                   postRegister(phone,verify,et_pass.getText().toString());
                           }
                       }else{
                           JUtils.Toast("未输入密码或密码包含空格");
                       }
                   }
               });
               tv_to_login.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       CommonUtils.AppStartActivity(comfirmregActivity.this,LoginActivity.class);
                   }
               });
               // The extras can be read after the listeners are attached, because no click can be
               // handled until onCreate returns.
               Intent i = getIntent();

               if (i != null) {
                   phone = i.getStringExtra("et_phone");
                   verify = i.getStringExtra("et_verify");
               }
           }

    String phonenum = "";

    /**
     * The handler is created while the activity is constructed on the main thread, so its messages
     * run on the UI thread. Message 0 means the registration succeeded; message 1 carries the text
     * to show in obj.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    Intent i = new Intent(comfirmregActivity.this,LoginActivity.class);
                    // Hands the registered phone to LoginActivity under "successreg".
                    i.putExtra("successreg",phone);
                    JUtils.Toast("注册成功,请登录");
                    startActivity(i);
                    // Closes this screen so that Back from the login screen does not return here.
                    finish();
                    break;
                case 1:
                    // Concatenating with "" turns obj into a string, which gives "null" if no text
                    // was attached.
                    JUtils.Toast(msg.obj+"");
                    break;
            }
        }
    };
           /**
            * Puts phone, code and password in SvcCont and fixed placeholder business info in
            * TcpCont, then posts the JSON to URLConstants.doRegister. It returns at once, and the
            * outcome arrives later in the callback.
            */
           public void postRegister(String phone,String verify,String pass)  {
                YHRegister.ContractRootBean Contract=new YHRegister.ContractRootBean();
               YHRegister.ContractRootBean.SvcContBean Svc=new YHRegister.ContractRootBean.SvcContBean();
               Svc.setTelephone(phone);
               Svc.setVerificAtionCode(verify);
               Svc.setPassword(pass);
               YHRegister.ContractRootBean.TcpContBean Tcp=new YHRegister.ContractRootBean.TcpContBean();
               YHRegister.ContractRootBean.TcpContBean.ComBusInfoBean ComBusInfo=new YHRegister.ContractRootBean.TcpContBean.ComBusInfoBean();
               // "-" fills each business-info field, since no logged-in user details are sent with
               // a registration.
               ComBusInfo.setTelephone("-");
               ComBusInfo.setUserName("-");
               ComBusInfo.setPlate("-");
               ComBusInfo.setCustType("-");

               Tcp.setReqTime("20161207160000");
               Tcp.setAPPVersion("v2.0.1");
               Tcp.setComBusInfo(ComBusInfo);
               Contract.setTcpCont(Tcp);
               Contract.setSvcCont(Svc);
               YHRegister yhSms=new YHRegister();
               yhSms.setContractRoot(Contract);
               Gson gson=new Gson();
               String route= gson.toJson(yhSms);
                OkHttpClient okHttpClient = new OkHttpClient();
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
                Request request = new Request.Builder().url(URLConstants.doRegister).post(requestBody).build();
                // enqueue runs the call on an OkHttp worker thread, so the callbacks must not
                // touch views directly.
                okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call,IOException e) {//失败
                        handler.obtainMessage(1, "请检查网络连接!").sendToTarget();
                    }
                    @Override
                    public void onResponse(Call call,Response response) throws IOException {
                        //响应
                        String data= response.body().string();
                        JUtils.Log(data);
                        try {
                            // Reads ContractRoot.TcpCont.Response. If any level is missing, a
                            // JSONException is thrown and only printed, so no message reaches the
                            // handler and the user sees no feedback.
                            JSONObject Response=new JSONObject(data).getJSONObject("ContractRoot").getJSONObject("TcpCont").getJSONObject("Response");
                            // RspType "0" is taken as success; any other value shows the server's
                            // RspDesc through message 1.
                            if(Response.getString("RspType").equals("0")){
                                handler.sendEmptyMessage(0);
                                }else{
                                String RspDesc=Response.getString("RspDesc");
                                Message msg= Message.obtain();
                                msg.what=1;
                                msg.obj=RspDesc;
                                handler.sendMessage(msg);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });



            }

       }
