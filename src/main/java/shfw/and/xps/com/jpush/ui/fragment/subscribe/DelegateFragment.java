/*
 * Looks up the stored user and, if one exists, posts a JSON request for that user's order, then
 * reads the reply's status flag and parses the order details into the bean type matching that
 * flag. onCreateView hides three of the four status rows and calls getliuxiang only when a
 * Userbean record exists. getliuxiang copies the user's plate, telephone, name and customer type
 * into a nested YHYuyue envelope, serializes it with Gson and enqueues it on a new OkHttpClient.
 * The reply is handled on an OkHttp worker thread, and failures of the call or of the parsing are
 * only logged or printed.
 */
package shfw.and.xps.com.jpush.ui.fragment.subscribe;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import shfw.and.xps.com.jpush.api.bean.Userbean;
import shfw.and.xps.com.jpush.api.bean.YHYuyue;
import shfw.and.xps.com.jpush.api.bean.dayinpaichedan;
import shfw.and.xps.com.jpush.api.bean.yuyuechenggong;
import shfw.and.xps.com.jpush.api.bean.yuyuezhong;
import shfw.and.xps.com.jpush.api.db.UpdateUserInfoModel;
import shfw.and.xps.com.jpush.constants.URLConstants;

/**
 * 我的委托
 */
public class DelegateFragment extends Fragment {
    /**
     * Four status rows; only ll_dayinpaichedan keeps its layout visibility after onCreateView.
     */
    LinearLayout ll_zuoyezhong, ll_yuyuechenggong, ll_dayinpaichedan, ll_yuyuezhong;
    /**
     * First Userbean in Realm, or null when none is stored, in which case no request is made.
     */
    Userbean userbean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout parameters are not
        // resolved against a container.
        View view = inflater.inflate(R.layout.nowdelegatefragment, null);
        ll_zuoyezhong = (LinearLayout) view.findViewById(R.id.ll_zuoyezhong);
        ll_yuyuechenggong = (LinearLayout) view.findViewById(R.id.ll_yuyuechenggong);
        ll_dayinpaichedan = (LinearLayout) view.findViewById(R.id.ll_dayinpaichedan);
        ll_yuyuezhong = (LinearLayout) view.findViewById(R.id.ll_yuyuezhong);
        ll_yuyuechenggong.setVisibility(View.GONE);
        ll_yuyuezhong.setVisibility(View.GONE);
        ll_zuoyezhong.setVisibility(View.GONE);
        // Realm objects are tied to the thread that read them, so every getter on userbean runs in
        // getliuxiang on this thread before the request is enqueued.
        userbean = UpdateUserInfoModel.getInstance().getRealm().where(Userbean.class).findFirst();
        if (userbean != null) {
            getliuxiang();
        }
        return view;
    }

    void getliuxiang() {
        String url = URLConstants.selectMyOrder;
        // Builds ContractRoot with TcpCont (request time, app version and a ComBusInfo holding
        // telephone, name, plate and customer type) and SvcCont (plate only), then wraps it in a
        // YHYuyue for Gson.
        YHYuyue.ContractRootBean Contract = new YHYuyue.ContractRootBean();
        YHYuyue.ContractRootBean.TcpContBean Tcp = new YHYuyue.ContractRootBean.TcpContBean();
        YHYuyue.ContractRootBean.SvcContBean svcContBean = new YHYuyue.ContractRootBean.SvcContBean();
        svcContBean.setPlate(userbean.getPlate());
        YHYuyue.ContractRootBean.TcpContBean.ComBusInfoBean ComBusInfo = new YHYuyue.ContractRootBean.TcpContBean.ComBusInfoBean();
        ComBusInfo.setTelephone(userbean.getTelephone());
        ComBusInfo.setUserName(userbean.getName());
        ComBusInfo.setPlate(userbean.getPlate());
        ComBusInfo.setCustType(userbean.getCustType());

        // Request time and app version are fixed literals, identical on every call.
        Tcp.setReqTime("20161207160000");
        Tcp.setAPPVersion("v2.0.1");
        Tcp.setComBusInfo(ComBusInfo);
        Contract.setSvcCont(svcContBean);
        Contract.setTcpCont(Tcp);
        YHYuyue yhSms = new YHYuyue();
        yhSms.setContractRoot(Contract);
        Gson gson = new Gson();
        String route = gson.toJson(yhSms);
        // A fresh client is built per call; the Gson JSON goes out as a UTF-8 application/json
        // POST body.
        OkHttpClient okHttpClient = new OkHttpClient();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        // enqueue returns at once; both callbacks run on an OkHttp worker thread, not the main
        // thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed call leaves the screen as it is; only a log line records it.
                JUtils.Log("onFailure");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body once; it is logged under the tag YUYUE before
                // parsing.
                String st = response.body().string();
                JUtils.Log("YUYUE", st);
                try {

                    // The reply must hold ContractRoot.SvcCont.flag as an int; any missing level
                    // throws JSONException, caught below.
                    JSONObject jsonObject2 = new JSONObject(st);
                    JSONObject object = jsonObject2.getJSONObject("ContractRoot");
                    JSONObject SvcCont = object.getJSONObject("SvcCont");
                    int flag = SvcCont.getInt("flag");

                    // Flag 1 fills a yuyuezhong with ten fields including orderId, flag 2 a
                    // yuyuechenggong with the same fields minus orderId, and flags 3 and 4 a
                    // dayinpaichedan with the same sixteen fields, differing only in log tag; any
                    // other flag parses nothing further.
                    if (flag == 1) {
                        //预约中数据
                        yuyuezhong yuyuechenggong = new yuyuezhong();
                        // Every branch reads carOutPlanVO inside SvcCont, and each listed key must
                        // be present or getString throws and the rest of the branch is skipped.
                        JSONObject jsonObject = SvcCont.getJSONObject("carOutPlanVO");//预约体实例
                        yuyuechenggong.setDestination(jsonObject.getString("destination"));
                        yuyuechenggong.setPrice(jsonObject.getString("price"));
                        yuyuechenggong.setFleet(jsonObject.getString("fleet"));
                        yuyuechenggong.setStoreName(jsonObject.getString("storeName"));
                        yuyuechenggong.setPrintAddress(jsonObject.getString("printAddress"));
                        yuyuechenggong.setAppointmentEndTime(jsonObject.getString("appointmentEndTime"));
                        yuyuechenggong.setPrintTime(jsonObject.getString("printTime"));
                        yuyuechenggong.setTelephone(jsonObject.getString("telephone"));
                        yuyuechenggong.setPno(jsonObject.getString("pno"));
                        yuyuechenggong.setOrderId(jsonObject.getString("orderId"));
                    } else if (flag == 2) {

                        //预约成功数据
                        yuyuechenggong yuyuechenggong = new yuyuechenggong();
                        // Reads the same keys as flag 1 without orderId, and logs the filled bean
                        // via toString.
                        JSONObject jsonObject = SvcCont.getJSONObject("carOutPlanVO");//预约体实例
                        yuyuechenggong.setDestination(jsonObject.getString("destination"));
                        yuyuechenggong.setPrice(jsonObject.getString("price"));
                        yuyuechenggong.setFleet(jsonObject.getString("fleet"));
                        yuyuechenggong.setStoreName(jsonObject.getString("storeName"));
                        yuyuechenggong.setPrintAddress(jsonObject.getString("printAddress"));
                        yuyuechenggong.setAppointmentEndTime(jsonObject.getString("appointmentEndTime"));
                        yuyuechenggong.setPrintTime(jsonObject.getString("printTime"));
                        yuyuechenggong.setTelephone(jsonObject.getString("telephone"));
                        yuyuechenggong.setPno(jsonObject.getString("pno"));
                        JUtils.Log("yuyuechenggong", yuyuechenggong.toString());
                    } else if (flag == 3) {
                        //打印派车单数据
                        dayinpaichedan yuyuechenggong = new dayinpaichedan();
                        // Flag 3 logs its result under the tag "yuyuechenggong".
                        JSONObject jsonObject = SvcCont.getJSONObject("carOutPlanVO");//预约体实例
                        yuyuechenggong.setPno(jsonObject.getString("pno"));
                        yuyuechenggong.setShipName(jsonObject.getString("shipName"));
                        yuyuechenggong.setAname(jsonObject.getString("aname"));
                        yuyuechenggong.setStoreName(jsonObject.getString("storeName"));
                        yuyuechenggong.setHwStr(jsonObject.getString("hwStr"));
                        yuyuechenggong.setPweigh(jsonObject.getString("pweigh"));
                        yuyuechenggong.setMweigh(jsonObject.getString("mweigh"));
                        yuyuechenggong.setPlate(jsonObject.getString("plate"));
                        yuyuechenggong.setPquan(jsonObject.getString("pquan"));
                        yuyuechenggong.setQuan(jsonObject.getString("quan"));
                        yuyuechenggong.setPrintTime(jsonObject.getString("printTime"));
                        yuyuechenggong.setCustomerName(jsonObject.getString("customerName"));
                        yuyuechenggong.setFleet(jsonObject.getString("fleet"));
                        yuyuechenggong.setRemark(jsonObject.getString("remark"));
                        yuyuechenggong.setTelephone(jsonObject.getString("telephone"));
                        yuyuechenggong.setMaxQuan(jsonObject.getString("maxQuan"));
                        JUtils.Log("yuyuechenggong", yuyuechenggong.toString());
                    } else if (flag == 4) {
                        //派车单数据
                        dayinpaichedan yuyuechenggong = new dayinpaichedan();
                        // Flag 4 reads exactly the same sixteen keys as flag 3 but logs under
                        // "dayinpaichedan".
                        JSONObject jsonObject = SvcCont.getJSONObject("carOutPlanVO");//预约体实例
                        yuyuechenggong.setPno(jsonObject.getString("pno"));
                        yuyuechenggong.setShipName(jsonObject.getString("shipName"));
                        yuyuechenggong.setAname(jsonObject.getString("aname"));
                        yuyuechenggong.setStoreName(jsonObject.getString("storeName"));
                        yuyuechenggong.setHwStr(jsonObject.getString("hwStr"));
                        yuyuechenggong.setPweigh(jsonObject.getString("pweigh"));
                        yuyuechenggong.setMweigh(jsonObject.getString("mweigh"));
                        yuyuechenggong.setPlate(jsonObject.getString("plate"));
                        yuyuechenggong.setPquan(jsonObject.getString("pquan"));
                        yuyuechenggong.setQuan(jsonObject.getString("quan"));
                        yuyuechenggong.setPrintTime(jsonObject.getString("printTime"));
                        yuyuechenggong.setCustomerName(jsonObject.getString("customerName"));
                        yuyuechenggong.setFleet(jsonObject.getString("fleet"));
                        yuyuechenggong.setRemark(jsonObject.getString("remark"));
                        yuyuechenggong.setTelephone(jsonObject.getString("telephone"));
                        yuyuechenggong.setMaxQuan(jsonObject.getString("maxQuan"));
                        JUtils.Log("dayinpaichedan", yuyuechenggong.toString());
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed; the fragment's views are not changed.
                    e.printStackTrace();
                }
            }
        });
    }
}
