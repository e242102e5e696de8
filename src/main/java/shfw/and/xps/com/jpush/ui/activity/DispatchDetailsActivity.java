/*
 * Shows one dispatch-plan record passed in through the launching intent and lets the user book it
 * or phone its fleet. onCreate fills the text views from that serialized record and rebuilds a
 * UserModel from values stored through SPUtils. yuyue combines the user data and the record into a
 * paicheyuyue request, posts it as JSON with OkHttp, and sends the outcome back through the
 * handler. Message 2 means the session has expired and leads to the login screen; message 0 shows
 * the server's text as a long toast.
 */
package shfw.and.xps.com.jpush.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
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
import shfw.and.xps.com.jpush.api.bean.UserModel;
import shfw.and.xps.com.jpush.api.bean.YHpaicheResponce;
import shfw.and.xps.com.jpush.api.bean.paicheyuyue;
import shfw.and.xps.com.jpush.constants.URLConstants;
import shfw.and.xps.com.jpush.utils.CommonUtils;
import shfw.and.xps.com.jpush.utils.SPUtils;
import shfw.and.xps.com.jpush.utils.ToastUtil;

public class DispatchDetailsActivity extends AppCompatActivity implements View.OnClickListener{
    private TextView title;

    private TextView tv_des;
    private TextView tv_chedui;
    private ImageView iv_call;
    private TextView tv_shifadi;
    private TextView tv_kaipiaodi;
    private TextView tv_jiezhishijian;
    private TextView tv_paichedan;
    private TextView tv_phone_num;
    private TextView tv_price;
    private ImageView back;
    TextView ll_yuyue;
    /**
     * Record read from the intent in onCreate; yuyue later reads maxquan, pno and storeCode from
     * it, so it must be set before the booking view is tapped.
     */
    YHpaicheResponce.ContractRootBean.SvcContBean.CarOutPlanListBean detail;
    /**
     * Copy of the stored login fields; each value is prefixed with "" so it becomes a String, and
     * a missing key gives the default "".
     */
    UserModel userbean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_dispatch_details);
        title = (TextView) findViewById(R.id.actionbar_center_TV);
        title.setText("派车详情");

        tv_des = (TextView) findViewById(R.id.tv_des);
        tv_chedui = (TextView) findViewById(R.id.tv_chedui);
        iv_call = (ImageView) findViewById(R.id.iv_num);
        tv_shifadi = (TextView) findViewById(R.id.tv_shifadi);
        tv_kaipiaodi = (TextView) findViewById(R.id.tv_kaipiaodi);
        tv_jiezhishijian = (TextView) findViewById(R.id.tv_jiezhididian);
        tv_paichedan = (TextView) findViewById(R.id.tv_paichedan);
        tv_phone_num = (TextView) findViewById(R.id.tv_phone_num);

        tv_price = (TextView) findViewById((R.id.tv_price));
        back = (ImageView) findViewById(R.id.actionbar_left_IV);
        back.setOnClickListener(this);
        ll_yuyue = (TextView) findViewById(R.id.ll_yuyue);
        ll_yuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yuyue();
            }
        });
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call(tv_phone_num.getText().toString());
            }
        });


        Intent intent = getIntent();
        if(intent!=null){
            // The "detail" extra must hold a CarOutPlanListBean; every view below is filled
            // straight from its getters.
            detail = (YHpaicheResponce.ContractRootBean.SvcContBean.CarOutPlanListBean)intent.getSerializableExtra("detail");
            tv_des.setText(detail.getCustomerName());
            tv_chedui.setText(detail.getFleet());
            tv_shifadi.setText(detail.getStoreName());
            tv_kaipiaodi.setText(detail.getPrintAddress());
            tv_paichedan.setText(detail.getPrintTime());
            tv_phone_num.setText(detail.getFleetTelephone());
            // Concatenating with "" turns whatever getPrice returns into text, which keeps it away
            // from the setText(int) overload that treats an int as a string resource id.
            tv_price.setText("" + detail.getPrice());
            tv_jiezhishijian.setText(detail.getAppointmentEndTime());
        }

        userbean = new UserModel();
        userbean.setCardSN("" + SPUtils.get(this, UserModel.UserModel_cardSN, ""));

        userbean.setCustType("" + SPUtils.get(this, UserModel.UserModel_custType, ""));

        userbean.setId("" + SPUtils.get(this, UserModel.UserModel_id, ""));
        userbean.setToken("" + SPUtils.get(this, UserModel.UserModel_token, ""));
        userbean.setTelephone("" + SPUtils.get(this, UserModel.UserModel_telephone, ""));
        userbean.setName("" + SPUtils.get(this, UserModel.UserModel_name, ""));
        userbean.setPlate("" + SPUtils.get(this, UserModel.UserModel_plate, ""));

        // The stored login flag, false by default, goes into UserModel's static state rather than
        // into userbean.
        UserModel.setIsLogin((Boolean) SPUtils.get(this, UserModel.UserModel_isLogin, false));


    }

    /**
     * SvcCont carries the booking: plate and telephone from userbean, the fleet name read back
     * from tv_chedui, and maxquan, pno and storeCode from detail. TcpCont carries request metadata
     * plus the user's identity in ComBusInfo.
     */
    public void yuyue() {
        paicheyuyue.ContractRootBean Contract = new paicheyuyue.ContractRootBean();
        paicheyuyue.ContractRootBean.SvcContBean Svc = new paicheyuyue.ContractRootBean.SvcContBean();
        Svc.setPlate(userbean.getPlate());
        Svc.setFleetName(tv_chedui.getText().toString());
        Svc.setMaxquan(""+detail.getMaxquan());
        Svc.setPno(detail.getPno());
        Svc.setStoreCode(detail.getStoreCode());
        Svc.setTelephone(userbean.getTelephone());
        paicheyuyue.ContractRootBean.TcpContBean Tcp = new paicheyuyue.ContractRootBean.TcpContBean();
        paicheyuyue.ContractRootBean.TcpContBean.ComBusInfoBean ComBusInfo = new paicheyuyue.ContractRootBean.TcpContBean.ComBusInfoBean();
        ComBusInfo.setTelephone(userbean.getTelephone());
        ComBusInfo.setUserName(userbean.getName());
        ComBusInfo.setPlate(userbean.getPlate());
         ComBusInfo.setCustType(userbean.getCustType());
        // Fixed strings, sent unchanged on every booking request.
        Tcp.setReqTime("20161207160000");
        Tcp.setAPPVersion("v2.0.1");
        Tcp.setComBusInfo(ComBusInfo);
        Contract.setSvcCont(Svc);
        Contract.setTcpCont(Tcp);

        paicheyuyue yhSms = new paicheyuyue();
        yhSms.setContractRoot(Contract);
        Gson gson = new Gson();
        // Gson turns the nested beans into a single ContractRoot JSON object, which is logged
        // before sending.
        String route = gson.toJson(yhSms);
        OkHttpClient okHttpClient = new OkHttpClient();


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        final Request.Builder rb = new Request.Builder();
        // The token comes from preferences; if none was ever stored, the header value is "".
        rb.addHeader("Authorization", userbean.getToken());
        rb.url(URLConstants.saveOrder);
        rb.post(requestBody);
        JUtils.Log(route);
        // enqueue runs the call off the main thread, so both callbacks only post messages to
        // handler and never touch views themselves.
        okHttpClient.newCall(rb.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(0, "请检查网络连接!").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string for logging and
                // parsing.
                String data = response.body().string();
                JUtils.Log(data);

                try {
                    // The result must sit at ContractRoot.TcpCont.Response. A missing key or a
                    // body that is not JSON throws JSONException, which is only printed, so the
                    // user sees no message in that case.
                    JSONObject Response1 = new JSONObject(data).getJSONObject("ContractRoot").getJSONObject("TcpCont").getJSONObject("Response");

                    String RspCode = Response1.getString("RspCode");
                    // Only E0002 gets special handling. Every other code, success included, is
                    // shown to the user as its RspDesc text.
                    if (RspCode.equals("E0002")) {//身份验证过期，需要重新登录
                        handler.sendEmptyMessage(2);
                    } else {//可能是异常或者其他情况，直接展示给用户
                        String desc = Response1.getString("RspDesc");
                        Message msg = Message.obtain();
                        msg.obj = desc;
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
    @Override
    public void onClick(View v) {
       // Registered only on the back image, so any click here closes the screen.
       finish();
    }

    /**
     * Without CALL_PHONE this only requests it, with request code 0, and returns without dialing,
     * so the user has to tap again once it is granted.
     */
    void call(String number){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 0);
            return; // 得到拨号权限后再点拨号
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // ACTION_CALL with a tel: URI places the call directly instead of opening the dialer; the
        // number is whatever tv_phone_num currently shows.
        intent.setData(Uri.parse("tel:"+number));
        startActivity(intent);
    }
    /**
     * Created in a field initializer while the activity is built on the main thread, so
     * handleMessage runs on the main thread and may update the UI.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    JUtils.Toast("身份验证过期，请重新登录!");
                    // Clears the persisted login flag before opening LoginActivity and closing
                    // this screen.
                    SPUtils.put(DispatchDetailsActivity.this, UserModel.UserModel_isLogin, false);
                    CommonUtils.AppStartActivity(DispatchDetailsActivity.this, LoginActivity.class);
                    finish();
                    break;
                case 0:
                    ToastUtil.getLongToastByString(DispatchDetailsActivity.this, msg.obj + "");
                    break;
            }
        }

    };
}
