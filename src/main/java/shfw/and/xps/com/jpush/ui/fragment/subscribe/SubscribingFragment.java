/*
 * Shows the current order of a stored user in one of four panels, with a dial button per panel and
 * a cancel button on the first. refreashLayout(UserModel) stores the user, hides all panels and
 * calls yueyuechaxun, which posts a JSON envelope carrying the user's token. The OkHttp callback
 * reads SvcCont.flag, builds a bean, attaches dial listeners and sends a Message; the handler uses
 * its what code to fill a panel and end the pull-to-refresh. getCancelOrder posts the remembered
 * orderId and reports back through the same handler, which then queries again. Queries send
 * nothing until refreashLayout(UserModel) has set um.
 */
package shfw.and.xps.com.jpush.ui.fragment.subscribe;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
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
import shfw.and.xps.com.jpush.api.bean.UserModel;
import shfw.and.xps.com.jpush.api.bean.YHYuyue;
import shfw.and.xps.com.jpush.api.bean.cancleYuyue;
import shfw.and.xps.com.jpush.api.bean.dayinpaichedan;
import shfw.and.xps.com.jpush.api.bean.yuyuechenggong;
import shfw.and.xps.com.jpush.api.bean.yuyuezhong;
import shfw.and.xps.com.jpush.api.bean.zuoyezhong;
import shfw.and.xps.com.jpush.constants.URLConstants;
import shfw.and.xps.com.jpush.ui.activity.LoginActivity;
import shfw.and.xps.com.jpush.utils.CommonUtils;
import shfw.and.xps.com.jpush.utils.SPUtils;
import shfw.and.xps.com.jpush.utils.ToastUtil;

public class SubscribingFragment extends Fragment {

    /**
     * Set only by refreashLayout(UserModel); while it is null, yueyuechaxun sends nothing.
     * getCancelOrder reads its telephone, name, plate, customer type and token to build the cancel
     * request.
     */
    UserModel um;
    /**
     * Filled by ButterKnife.bind in onCreateView through the companion ViewBinder, which assigns
     * these package-visible fields directly; they are null before that call.
     */
    @BindView(R.id.yuyuezhong_1)
    TextView yuyuezhong1;
    @BindView(R.id.yuyuezhong_2)
    TextView yuyuezhong2;
    @BindView(R.id.yuyuezhong_3)
    TextView yuyuezhong3;
    @BindView(R.id.yuyuezhong_4)
    TextView yuyuezhong4;
    @BindView(R.id.yuyuezhong_5)
    TextView yuyuezhong5;
    @BindView(R.id.yuyuezhong_6)
    TextView yuyuezhong6;
    @BindView(R.id.yuyuezhong_7)
    TextView yuyuezhong7;
    @BindView(R.id.yuyuezhong_8)
    TextView yuyuezhong8;
    @BindView(R.id.bt_calcle_yuyue)
    Button btCalcleYuyue;
    @BindView(R.id.ll_yuyuezhong)
    LinearLayout llYuyuezhong;
    @BindView(R.id.success_1)
    TextView success1;
    @BindView(R.id.success_2)
    TextView success2;
    @BindView(R.id.success_3)
    TextView success3;
    @BindView(R.id.success_4)
    TextView success4;
    @BindView(R.id.success_5)
    TextView success5;
    @BindView(R.id.success_6)
    TextView success6;
    @BindView(R.id.success_7)
    TextView success7;
    @BindView(R.id.scrollView_yuecheng)
    ScrollView scrollViewYuecheng;
    @BindView(R.id.ll_yuyuechenggong)
    LinearLayout llYuyuechenggong;

    @BindView(R.id.paichedan_1)
    TextView paichedan1;
    @BindView(R.id.chedan_L2)
    LinearLayout chedanL2;
    @BindView(R.id.paichedan_2)
    TextView paichedan2;
    @BindView(R.id.chedan_L3)
    LinearLayout chedanL3;
    @BindView(R.id.chedan_L4)
    LinearLayout chedanL4;
    @BindView(R.id.paichedan_3)
    TextView paichedan3;
    @BindView(R.id.paichedan_4)
    TextView paichedan4;
    @BindView(R.id.chedan_L5)
    LinearLayout chedanL5;
    @BindView(R.id.paichedan_5)
    TextView paichedan5;
    @BindView(R.id.chedan_L6)
    LinearLayout chedanL6;
    @BindView(R.id.paichedan_6)
    TextView paichedan6;
    @BindView(R.id.chedan_L7)
    LinearLayout chedanL7;
    @BindView(R.id.paichedan_7)
    TextView paichedan7;
    @BindView(R.id.chedan_L8)
    LinearLayout chedanL8;
    @BindView(R.id.chedan_L9)
    LinearLayout chedanL9;
    @BindView(R.id.paichedan_8)
    TextView paichedan8;
    @BindView(R.id.chedan_L10)
    LinearLayout chedanL10;
    @BindView(R.id.paichedan_9)
    TextView paichedan9;
    @BindView(R.id.chedan_L11)
    LinearLayout chedanL11;
    @BindView(R.id.paichedan_10)
    TextView paichedan10;
    @BindView(R.id.chedan_L12)
    LinearLayout chedanL12;
    @BindView(R.id.paichedan_11)
    TextView paichedan11;
    @BindView(R.id.chedan_L13)
    LinearLayout chedanL13;
    @BindView(R.id.paichedan_12)
    TextView paichedan12;
    @BindView(R.id.chedan_L14)
    LinearLayout chedanL14;
    @BindView(R.id.paichedan_13)
    TextView paichedan13;
    @BindView(R.id.chedan_L15)
    LinearLayout chedanL15;
    @BindView(R.id.paichedan_14)
    TextView paichedan14;
    @BindView(R.id.chedan_L16)
    LinearLayout chedanL16;
    @BindView(R.id.scrollView_chedan)
    ScrollView scrollViewChedan;
    @BindView(R.id.ll_dayinpaichedan)
    LinearLayout llDayinpaichedan;

    @BindView(R.id.zuoyezhong_1)
    TextView zuoyezhong1;
    @BindView(R.id.yuezhong_L2)
    LinearLayout yuezhongL2;
    @BindView(R.id.zuoyezhong_2)
    TextView zuoyezhong2;
    @BindView(R.id.yuezhong_L3)
    LinearLayout yuezhongL3;
    @BindView(R.id.zuoyezhong_3)
    TextView zuoyezhong3;
    @BindView(R.id.yuezhong_L4)
    LinearLayout yuezhongL4;
    @BindView(R.id.zuoyezhong_4)
    TextView zuoyezhong4;
    @BindView(R.id.yuezhong_L5)
    LinearLayout yuezhongL5;
    @BindView(R.id.zuoyezhong_5)
    TextView zuoyezhong5;
    @BindView(R.id.yuezhong_L6)
    LinearLayout yuezhongL6;
    @BindView(R.id.zuoyezhong_6)
    TextView zuoyezhong6;
    @BindView(R.id.yuezhong_L7)
    LinearLayout yuezhongL7;
    @BindView(R.id.zuoyezhong_7)
    TextView zuoyezhong7;
    @BindView(R.id.yuezhong_L9)
    LinearLayout yuezhongL9;
    @BindView(R.id.zuoyezhong_8)
    TextView zuoyezhong8;
    @BindView(R.id.yuezhong_L12)
    LinearLayout yuezhongL12;
    @BindView(R.id.zuoyezhong_9)
    TextView zuoyezhong9;
    @BindView(R.id.yuezhong_L10)
    LinearLayout yuezhongL10;
    @BindView(R.id.zuoyezhong_10)
    TextView zuoyezhong10;
    @BindView(R.id.yuezhong_L11)
    LinearLayout yuezhongL11;
    @BindView(R.id.zuoyezhong_11)
    TextView zuoyezhong11;
    @BindView(R.id.yuezhong_L8)
    LinearLayout yuezhongL8;
    @BindView(R.id.zuoyezhong_12)
    TextView zuoyezhong12;
    @BindView(R.id.yuezhong_L13)
    LinearLayout yuezhongL13;
    @BindView(R.id.zuoyezhong_13)
    TextView zuoyezhong13;
    @BindView(R.id.yuezhong_L14)
    LinearLayout yuezhongL14;
    @BindView(R.id.zuoyezhong_14)
    TextView zuoyezhong14;
    @BindView(R.id.yuezhong_L15)
    LinearLayout yuezhongL15;
    @BindView(R.id.zuoyezhong_15)
    TextView zuoyezhong15;
    @BindView(R.id.yuezhong_L16)
    LinearLayout yuezhongL16;
    @BindView(R.id.zuoyezhong_16)
    TextView zuoyezhong16;
    @BindView(R.id.image_call)
    ImageView imageCall;
    @BindView(R.id.scrollView_yuezhong)
    ScrollView scrollViewYuezhong;
    @BindView(R.id.ll_zuoyezhong)
    LinearLayout llZuoyezhong;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.scroll_sub)
    PullToRefreshScrollView scroll_sub;
    @BindView(R.id.yuezhong_L17)
    LinearLayout yuezhongL17;
    @BindView(R.id.iv_call)
    ImageView iv_call;
    @BindView(R.id.working_image_call)
    ImageView working_image_call;
    @BindView(R.id.print_image_call)
    ImageView print_image_call;

    /** 预约中订单的ID，取消预约时使用*/
    String orderId="";

    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * constructs the fragment. The OkHttp callbacks send it what codes so view changes run there:
     * 0 ends the refresh, 1 to 4 fill a panel, 6 and 8 report a cancel result, 7 re-queries and 9
     * forces a new login.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A what value with no case here, such as 5, is ignored.
            switch (msg.what){
                case 0:
                    // Only stops the refresh spinner; panels hidden by refreashLayout stay hidden.
                    scroll_sub.onRefreshComplete();
                    break;
                case 1:
                    // The panel is made visible before its texts are set; msg.obj must be a
                    // yuyuezhong or the cast throws.
                    llYuyuezhong.setVisibility(View.VISIBLE);
                    final yuyuezhong yuyue = (yuyuezhong) msg.obj;
                    yuyuezhong1.setText(yuyue.getDestination());
                    yuyuezhong2.setText(yuyue.getPrice());
                    yuyuezhong3.setText(yuyue.getFleet());
                    yuyuezhong4.setText(yuyue.getStoreName());
                    yuyuezhong5.setText(yuyue.getPrintAddress());
                    yuyuezhong6.setText(yuyue.getAppointmentEndTime());
                    yuyuezhong7.setText(yuyue.getPrintTime());
                    yuyuezhong8.setText(yuyue.getTelephone());
                    scroll_sub.onRefreshComplete();
                    break;
                case 2:
                    // Any exception while casting or filling still ends the refresh before
                    // leaving, so a malformed bean cannot leave the spinner running. Here, return
                    // and break have the same effect.
                    try {
                        llYuyuechenggong.setVisibility(View.VISIBLE);
                        final yuyuechenggong yuyuechenggong = (yuyuechenggong) msg.obj;
                        success1.setText(yuyuechenggong.getDestination());
                        success2.setText(yuyuechenggong.getPrice());
                        success3.setText(yuyuechenggong.getFleet());
                        success4.setText(yuyuechenggong.getStoreName());
                        success5.setText(yuyuechenggong.getPrintAddress());
                        success6.setText(yuyuechenggong.getPrintTime());
                        success7.setText(yuyuechenggong.getTelephone());
                        scroll_sub.onRefreshComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        scroll_sub.onRefreshComplete();
                        return;
                    }
                    break;
                case 3:
                    llDayinpaichedan.setVisibility(View.VISIBLE);
                    final dayinpaichedan d = (dayinpaichedan) msg.obj;
                    paichedan1.setText(d.getPno());
                    paichedan2.setText(d.getShipName());
                    paichedan3.setText(d.getAname());
                    // Store name and hwStr are joined with no separator, e.g. "A" and "B" show as
                    // "AB".
                    paichedan4.setText(d.getStoreName()+d.getHwStr());
                    paichedan5.setText(d.getPweigh());
                    paichedan6.setText(d.getMweigh());
                    paichedan7.setText(d.getPlate());
                    paichedan10.setText(d.getFleet());
                    paichedan9.setText(d.getCustomerName());
                    try {
                        // printTime is split at spaces, and elements 0 and 1 fill two views, e.g.
                        // "x y" puts "x" in paichedan8 and "y" in paichedan11. With no space,
                        // index 1 is out of range, and a null printTime fails on split; both cases
                        // land in the catch, which clears the two views.
                        paichedan8.setText(d.getPrintTime().split(" ")[0]);
                        paichedan11.setText(d.getPrintTime().split(" ")[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                        paichedan8.setText("");
                        paichedan11.setText("");
                    }
                    paichedan12.setText(d.getRemark());
                    // The fixed unit suffix is appended to the raw text, e.g. "30" shows as "30吨".
                    paichedan13.setText(d.getMaxQuan()+"吨");
                    paichedan14.setText(d.getTelephone());
                    scroll_sub.onRefreshComplete();
                    break;
                case 4:
                    llZuoyezhong.setVisibility(View.VISIBLE);
                    final zuoyezhong dd = (zuoyezhong) msg.obj;
                    JUtils.Log("llZuoyezhong",dd.toString());
                    // Unlike message 3, every field here sits in one try. One failing setText
                    // therefore leaves the later views unchanged and only ends the refresh.
                    try {
                        zuoyezhong1.setText(dd.getPno());
                        zuoyezhong2.setText(dd.getShipName());
                        zuoyezhong3.setText(dd.getAname());
                        zuoyezhong4.setText(dd.getStoreName()+dd.getHwStr());
                        zuoyezhong5.setText(dd.getPweigh());
                        zuoyezhong6.setText(dd.getMweigh());
                        zuoyezhong7.setText(dd.getPlate());
                        zuoyezhong8.setText(dd.getPquan());
                        zuoyezhong9.setText(dd.getQuan());
                        // weightTime is already "" when the server sent no usable weighTime; see
                        // the flag-4 response branch.
                        zuoyezhong10.setText(dd.getWeightTime());
                        zuoyezhong11.setText(dd.getCustomerName());
                        zuoyezhong12.setText(dd.getFleet());
                        // zuoyezhong13 shows maxQuan as it is, while zuoyezhong15 shows the same
                        // value with the unit suffix.
                        zuoyezhong13.setText(dd.getMaxQuan());
                        zuoyezhong14.setText(dd.getRemark());
                        zuoyezhong15.setText(dd.getMaxQuan()+"吨");
                        zuoyezhong16.setText(dd.getTelephone());
                        scroll_sub.onRefreshComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        scroll_sub.onRefreshComplete();
                        return;
                    }
                    break;
                case 6:
                    // The cancel succeeded: the no-argument refreashLayout hides all panels and
                    // queries again. The toast shows at once, without waiting for that answer.
                    refreashLayout();
                    JUtils.Toast("取消成功");
                    break;
                case 7:
                    // Hides the panels, starts a new query and ends the current refresh animation.
                    refreashLayout();
                    scroll_sub.onRefreshComplete();
                    break;
                case 8:
                    // Sent both for a network failure and for a non-success RspCode from the
                    // cancel call. The panels are still reloaded so they reflect the server's
                    // present state.
                    JUtils.Toast("取消预约失败");
                    refreashLayout();
                    break;
                case 9:
                    // Sent when the query answer carries RspCode E0002. The stored login flag is
                    // turned off, LoginActivity is started and the host activity finished, all of
                    // which need the fragment to still be attached.
                    JUtils.Toast("身份验证过期，请重新登录!");
                    SPUtils.put(getActivity(), UserModel.UserModel_isLogin,false);
                    CommonUtils.AppStartActivity(getActivity(), LoginActivity.class);
                    getActivity().finish();
                    break;

            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, then bound at once, since the refresh listener and permission
        // check below and every handler case read the bound fields.
        View view= inflater.inflate(R.layout.nowdelegatefragment, null);
        ButterKnife.bind(this,view);
        scroll_sub.setPullToRefreshOverScrollEnabled(true);
        // A pull calls the no-argument refreashLayout, so it reuses whatever um was last stored.
        // Before refreashLayout(UserModel) has run, a pull only hides the panels.
        scroll_sub.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                refreashLayout();
            }
        });

        // CALL_PHONE is asked for as soon as the view is created. No result callback is defined in
        // this class, and mayCall checks the permission again at each dial.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), needPermissions, 0);
        }
        return view;
    }
    /**
     * The single permission both request sites ask for, always with request code 0.
     */
    protected String[] needPermissions = {
            Manifest.permission.CALL_PHONE
                };

    /** 没有拨号权限时再申请一次，得到权限后再点拨号 */
    boolean mayCall() {
        // ACTION_CALL needs CALL_PHONE, so every dial listener returns early on false and sends no
        // intent. The user has to tap again once the permission is granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(getActivity(), needPermissions, 0);
        return false;
    }

    /**
     * Entry point for showing a user's order: stores umm in um, then starts the pull-to-refresh
     * animation before hiding the panels and querying. A null umm leaves um null, so the query
     * that follows sends nothing.
     */
    public void refreashLayout(UserModel umm){
        um=umm;
        scroll_sub.setRefreshing();
        llDayinpaichedan.setVisibility(View.GONE);
        llYuyuechenggong.setVisibility(View.GONE);
        llYuyuezhong.setVisibility(View.GONE);
        llZuoyezhong.setVisibility(View.GONE);
        yueyuechaxun();
    }
    /**
     * Used by pull-to-refresh and by handler messages 6, 7 and 8. It keeps um unchanged and,
     * unlike the public overload, does not call setRefreshing.
     */
    void refreashLayout(){
        llDayinpaichedan.setVisibility(View.GONE);
        llYuyuechenggong.setVisibility(View.GONE);
        llYuyuezhong.setVisibility(View.GONE);
        llZuoyezhong.setVisibility(View.GONE);
        yueyuechaxun();
    }
    /**
     * Hides this fragment in a transaction placed on the back stack, so Back reverses the hide.
     * getFragmentManager must return a manager, so the fragment has to be attached.
     */
    public void hide(){
        FragmentManager fm=getFragmentManager();
        FragmentTransaction f=fm.beginTransaction();
        f.addToBackStack(null);
        f.hide(this);
        f.commit();
    }

    void yueyuechaxun(){
        // The guards run in order: no network shows a toast and ends the refresh. A null um or a
        // false static UserModel.isLogin returns without calling onRefreshComplete.
        if (!JUtils.isNetWorkAvilable()){
            ToastUtil.getLongToastByString(getActivity(),"请检查网络连接!");
            scroll_sub.onRefreshComplete();
            return;
        }else
        if (um==null){
            return;
        }else if (!UserModel.isLogin){return;}

        // The body is a ContractRoot holding SvcCont, which carries only the plate, and TcpCont.
        // TcpCont carries fixed request-time and version strings plus ComBusInfo with the user's
        // telephone, name, plate and customer type.
        final YHYuyue.ContractRootBean Contract = new YHYuyue.ContractRootBean();
        YHYuyue.ContractRootBean.TcpContBean Tcp = new YHYuyue.ContractRootBean.TcpContBean();
        YHYuyue.ContractRootBean.SvcContBean svcContBean = new YHYuyue.ContractRootBean.SvcContBean();

        svcContBean.setPlate(this.um.getPlate());
        YHYuyue.ContractRootBean.TcpContBean.ComBusInfoBean ComBusInfo = new YHYuyue.ContractRootBean.TcpContBean.ComBusInfoBean();

        ComBusInfo.setTelephone(this.um.getTelephone());
        ComBusInfo.setUserName(this.um.getName());

        ComBusInfo.setPlate(this.um.getPlate());
        ComBusInfo.setCustType(this.um.getCustType());

        Tcp.setReqTime("20161207160000");
        Tcp.setAPPVersion("v2.0.1");
        Tcp.setComBusInfo(ComBusInfo);
        Contract.setSvcCont(svcContBean);
        Contract.setTcpCont(Tcp);
        YHYuyue yhSms = new YHYuyue();
        yhSms.setContractRoot(Contract);
        // Gson turns the whole bean tree into the JSON text posted below; the JSON field names
        // come from the bean classes.
        Gson gson = new Gson();
        final String route = gson.toJson(yhSms);
        OkHttpClient okHttpClient = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, route);
        Request.Builder rb = new Request.Builder();
        // The token goes into Authorization as it is, with no scheme prefix.
        rb.addHeader("Authorization",  this.um.getToken());
        rb.url(URLConstants.selectMyOrder);
        rb.post(requestBody);
        Request build = rb.build();
        // enqueue returns at once, and both callbacks run on an OkHttp background thread. That is
        // why results reach the views through handler messages.
        okHttpClient.newCall(build).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any transport failure only ends the refresh; the panels stay hidden.
                JUtils.Log("onFailure");
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole body as text; anything that is not JSON throws JSONException
                // below, before ContractRoot is set.
                String st = response.body().string();
                JSONObject ContractRoot = null;
                try {
                    JSONObject json = new JSONObject(st);
                    JUtils.Log("yueyuechaxun",st);
                    // ContractRoot is assigned before SvcCont and flag are read. A failure after
                    // this line therefore reaches the RspCode check in the catch instead of the
                    // plain refresh end.
                    ContractRoot = json.getJSONObject("ContractRoot");
                    JSONObject SvcCont = ContractRoot.getJSONObject("SvcCont");
                    // flag picks the panel: 1 to 4 each build a different bean from carOutPlanVO,
                    // and any other number only ends the refresh. A missing key throws into the
                    // catch.
                    int flag = SvcCont.getInt("flag");
                    //预约中
                    if (flag == 1) {
                        final yuyuezhong yuyue = new yuyuezhong();
                        JSONObject jsonObject = (JSONObject) SvcCont.getJSONObject("carOutPlanVO");
                        yuyue.setDestination(jsonObject.getString("destination"));
                        yuyue.setPrice(jsonObject.getString("price"));
                        yuyue.setFleet(jsonObject.getString("fleet"));
                        yuyue.setStoreName(jsonObject.getString("storeName"));
                        yuyue.setPrintAddress(jsonObject.getString("printAddress"));
                        yuyue.setAppointmentEndTime(jsonObject.getString("appointmentEndTime"));
                        yuyue.setPrintTime(jsonObject.getString("printEndTime"));
                        yuyue.setTelephone(jsonObject.getString("telephone"));
                        yuyue.setOrderId(jsonObject.getString("orderId"));
                        // orderId changes only here. After a flag 2, 3 or 4 answer it still holds
                        // the id from the last flag-1 answer, or "" if there was none.
                        orderId=yuyue.getOrderId();
                        // Message.obtain takes a pooled Message; the handler casts obj back
                        // according to what.
                        Message msg = Message.obtain();
                        msg.what=1;
                        msg.obj=yuyue;
                        handler.sendMessage(msg);
                        // The listener captures this bean, so a tap dials "tel:" plus the
                        // telephone from the answer that set it; a later flag-1 answer replaces
                        // the listener.
                        iv_call.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!mayCall()) return;
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:"+yuyue.getTelephone()));
                                SubscribingFragment.this.startActivity(intent);
                            }
                        });
                        // The cancel button gets a listener only here. It can therefore call
                        // getCancelOrder only after a flag-1 answer has set orderId, which in turn
                        // needed a non-null um.
                        btCalcleYuyue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getCancelOrder();
                            }
                        });
                        // Returning here skips the rest of the method; the other branches end the
                        // same way by falling through to its end.
                        return;
                    }
                    //预约成功
                    else if (flag == 2) {
                        final yuyuechenggong yuyuechenggong = new yuyuechenggong();
                        // The bean also receives appointmentEndTime and pno, which handler case 2
                        // does not display.
                        JSONObject jsonObject = (JSONObject) SvcCont.getJSONObject("carOutPlanVO");
                        yuyuechenggong.setDestination(jsonObject.getString("destination"));
                        yuyuechenggong.setPrice(jsonObject.getString("price"));
                        yuyuechenggong.setFleet(jsonObject.getString("fleet"));
                        yuyuechenggong.setStoreName(jsonObject.getString("storeName"));
                        yuyuechenggong.setPrintAddress(jsonObject.getString("printAddress"));
                        yuyuechenggong.setAppointmentEndTime(jsonObject.getString("appointmentEndTime"));
                        yuyuechenggong.setPrintTime(jsonObject.getString("printEndTime"));
                        yuyuechenggong.setTelephone(jsonObject.getString("telephone"));
                        yuyuechenggong.setPno(jsonObject.getString("pno"));

                        JUtils.Log(yuyuechenggong.toString());
                        imageCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!mayCall()) return;
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:"+yuyuechenggong.getTelephone()));
                                SubscribingFragment.this.startActivity(intent);
                            }
                        });
                        Message msg = Message.obtain();
                        msg.what = 2;
                        msg.obj = yuyuechenggong;
                        handler.sendMessage(msg);
                    }
                    //打印派车单
                    else if (flag == 3) {
                        // The local keeps the name yuyuechenggong but holds a dayinpaichedan bean,
                        // the type handler case 3 casts msg.obj to.
                        final dayinpaichedan yuyuechenggong = new dayinpaichedan();
                        JSONObject jsonObject = (JSONObject) SvcCont.getJSONObject("carOutPlanVO");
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
                        print_image_call.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!mayCall()) return;
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:"+yuyuechenggong.getTelephone()));
                                SubscribingFragment.this.startActivity(intent);
                            }
                        });
                        Message msg = Message.obtain();
                        msg.obj = yuyuechenggong;
                        msg.what = 3;
                        handler.sendMessage(msg);
                    }
                    //作业中
                    else if (flag == 4) {
                        final zuoyezhong yuyuechenggong = new zuoyezhong();
                        // The flag-4 bean reads the same keys as flag 3 except printTime, and adds
                        // weighTime below.
                        JSONObject jsonObject = (JSONObject) SvcCont.getJSONObject("carOutPlanVO");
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
                        yuyuechenggong.setCustomerName(jsonObject.getString("customerName"));
                        yuyuechenggong.setFleet(jsonObject.getString("fleet"));
                        yuyuechenggong.setRemark(jsonObject.getString("remark"));
                        yuyuechenggong.setTelephone(jsonObject.getString("telephone"));
                        yuyuechenggong.setMaxQuan(jsonObject.getString("maxQuan"));
                        // Android's JSONObject.getString turns a JSON null into the text "null",
                        // so both that text and an empty string become "". An absent weighTime key
                        // throws and goes to the catch.
                        if (!jsonObject.getString("weighTime").equals("null")&&!TextUtils.isEmpty(jsonObject.getString("weighTime")))
                        yuyuechenggong.setWeightTime(jsonObject.getString("weighTime"));
                        else yuyuechenggong.setWeightTime("");

                        working_image_call.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!mayCall()) return;
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:"+yuyuechenggong.getTelephone()));
                                SubscribingFragment.this.startActivity(intent);
                            }
                        });

                        Message msg = Message.obtain();
                        msg.obj = yuyuechenggong;
                        msg.what = 4;
                        handler.sendMessage(msg);
                    } else {
                        // For example, flag 0 or 5 has nothing to show, so only the refresh ends
                        // and all panels stay hidden.
                        handler.sendEmptyMessage(0);
                    }
                } catch (JSONException e) {
                    // Reached for malformed JSON and for any missing key, including inside the
                    // flag branches. Each branch sends its message only after all its getString
                    // calls, so a missing key means no panel is shown.
                    e.printStackTrace();
                    // 响应不是JSON或缺少ContractRoot时，只结束刷新
                    if (ContractRoot == null) {
                        handler.sendEmptyMessage(0);
                        return;
                    }
                    try {
                        // Reads TcpCont.Response.RspCode: E0002 sends message 9 and forces a new
                        // login, while any other code only ends the refresh. A missing TcpCont,
                        // Response or RspCode ends it through the inner catch.
                        JSONObject TcpCont = ContractRoot.getJSONObject("TcpCont");
                        JSONObject res = TcpCont.getJSONObject("Response");
                        if (res.getString("RspCode").equals("E0002")){
                            handler.sendEmptyMessage(9);
                        }else {
                            handler.sendEmptyMessage(0);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        handler.sendEmptyMessage(0);
                    }
                }
            }
        });



    }

    /**
     * Posts a cancel request for the remembered orderId. It checks the network but not um or the
     * login flag, so it relies on being called from the cancel button, which gets a listener only
     * after a query ran with um set.
     */
    public void getCancelOrder(){
        if (!JUtils.isNetWorkAvilable()){
            ToastUtil.getLongToastByString(getActivity(),"请检查网络连接!");
            return;
        }
        final cancleYuyue.ContractRootBean Contract = new cancleYuyue.ContractRootBean();
        cancleYuyue.ContractRootBean.TcpContBean Tcp = new cancleYuyue.ContractRootBean.TcpContBean();
        cancleYuyue.ContractRootBean.SvcContBean svc = new cancleYuyue.ContractRootBean.SvcContBean();

        // Uses the same envelope shape as the query, except that SvcCont carries orderId and
        // telephone instead of the plate.
        svc.setOrderId(orderId);
        svc.setTelephone(um.getTelephone());
        final cancleYuyue.ContractRootBean.TcpContBean.ComBusInfoBean ComBusInfo = new cancleYuyue.ContractRootBean.TcpContBean.ComBusInfoBean();

        ComBusInfo.setTelephone(this.um.getTelephone());
        ComBusInfo.setUserName(this.um.getName());

        ComBusInfo.setPlate(this.um.getPlate());
        ComBusInfo.setCustType(this.um.getCustType());

        Tcp.setReqTime("20161207160000");
        Tcp.setAPPVersion("v2.0.1");
        Tcp.setComBusInfo(ComBusInfo);
        Contract.setSvcCont(svc);
        Contract.setTcpCont(Tcp);
        cancleYuyue yhSms = new cancleYuyue();
        yhSms.setContractRoot(Contract);
        Gson gson = new Gson();
        final String route = gson.toJson(yhSms);
        OkHttpClient okHttpClient = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, route);
        Request.Builder rb = new Request.Builder();
        // Sends the same raw-token Authorization header as the query, to cancelOrder.
        rb.addHeader("Authorization", this.um.getToken());
        rb.url(URLConstants.cancelOrder);
        rb.post(requestBody);
        Request build = rb.build();
        okHttpClient.newCall(build).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                JUtils.Log("getCancelOrder", "getCancelOrder");
                // A transport failure is reported like a refused cancel, with message 8.
                handler.sendEmptyMessage(8);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String st = response.body().string();
                try {
                    JUtils.Log(st);
                    JSONObject json = new JSONObject(st);
                    // Walks ContractRoot, TcpCont and Response down to RspCode; "0000" sends 6,
                    // and any other code sends 8.
                    json = json.getJSONObject("ContractRoot");
                    json = json.getJSONObject("TcpCont");
                    json = json.getJSONObject("Response");
                    String retCode = json.getString("RspCode");
                    if (retCode.equals("0000")) {
                        handler.sendEmptyMessage(6);
                    } else {
                        handler.sendEmptyMessage(8);
                    }
                } catch (JSONException e) {
                    // On malformed JSON or a missing key, only the stack trace is printed and no
                    // message is sent. Neither toast shows, and the panels are not reloaded.
                    e.printStackTrace();
                }
            }
        });

    }

}
