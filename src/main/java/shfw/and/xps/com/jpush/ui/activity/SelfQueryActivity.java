/*
 * Shows the signed-in user's history jobs in a pull-to-refresh list, loaded ten per page from a
 * JSON POST endpoint and filtered by a province code and a day-range code chosen from two dialogs.
 * onCreate wires the list, buttons and filters, then calls history for page 1 and getArea for the
 * province choices. history runs on OkHttp's background thread and hands results back through the
 * main-thread handler. pageIndex, isloadMore, provenCode and qdTime are shared by the pull
 * listeners, the dialog callbacks and the response callbacks. initUser must run before history or
 * getArea, because both read userbean.
 */
package shfw.and.xps.com.jpush.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jude.utils.JUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.adapter.SelfQueryAdapter;
import shfw.and.xps.com.jpush.api.bean.AreaList;
import shfw.and.xps.com.jpush.api.bean.SelfQueryItem;
import shfw.and.xps.com.jpush.api.bean.UserModel;
import shfw.and.xps.com.jpush.api.bean.provenceBean;
import shfw.and.xps.com.jpush.api.bean.selfquery;
import shfw.and.xps.com.jpush.constants.URLConstants;
import shfw.and.xps.com.jpush.utils.CommonUtils;
import shfw.and.xps.com.jpush.utils.SPUtils;
import shfw.and.xps.com.jpush.utils.ToastUtil;

public class SelfQueryActivity extends AppCompatActivity {
    private PullToRefreshListView self_lv;
    private SelfQueryAdapter adapter;
    /**
     * Province choices used by the area dialog, filled by getArea's response; dialog position i
     * maps straight to element i.
     */
    private ArrayList<provenceBean> provenceBeen = new ArrayList<>();
    /**
     * Current province filter sent as ProvinceCode; starts empty until the user picks an area.
     */
    private String provenCode = "";
    /**
     * Current day-range filter sent as QueryTime, taken from a qTime value such as "7"; starts
     * empty.
     */
    private String qdTime = "";
    ArrayList<SelfQueryItem> resultdata = new ArrayList<>();

    /**
     * A LinkedHashMap keeps insertion order, so showDate lists the labels in the order they are
     * put and the chosen index matches s[i].
     */
    LinkedHashMap<String,String> qTime = new LinkedHashMap<>();
    TextView tv_title;
    ImageView iv_back;
    TextView bt_area,bt_time;
    UserModel userbean;
    /**
     * Created as a field, so it binds to the looper of the thread that builds the activity;
     * background callbacks use it to reach the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    // Message 1 ends the pull-to-refresh spinner and redraws; it is sent on
                    // success, on failure and when the network is missing.
                    self_lv.onRefreshComplete();
                    adapter.notifyDataSetChanged();
                    break;
                case 2://身份验证过期
                    JUtils.Toast("身份验证过期，请重新登录!");
                    // Message 2 clears the stored login flag, opens LoginActivity and closes this
                    // screen.
                    SPUtils.put(SelfQueryActivity.this, UserModel.UserModel_isLogin, false);
                    CommonUtils.AppStartActivity(SelfQueryActivity.this, LoginActivity.class);
                    finish();
                    break;
            }
        }
    };
    /**
     * 1-based page number sent to the server; pull-down resets it, pull-up advances it, and failed
     * load-more attempts roll it back.
     */
    int pageIndex = 1;
    /**
     * Tells the response callback whether the rows are a further page (true) or a fresh first page
     * (false).
     */
    boolean isloadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self);
        self_lv = (PullToRefreshListView) findViewById(R.id.self_lv);


        // BOTH enables pull-down (reload page 1) and pull-up (next page) on the same list.
        self_lv.setMode(PullToRefreshBase.Mode.BOTH);
        // Inflated with no parent, the empty layout is shown by the list when the adapter has no
        // rows.
        self_lv.setEmptyView( LayoutInflater.from(this).inflate(R.layout.emptylayout,null));
        self_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down clears load-more mode and restarts from page 1 with the current
                // filters.
                isloadMore = false;
                pageIndex = 1;
                history(provenCode,qdTime);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for the next page; for example, after pages 1 and 2 it sends
                // pageIndex 3.
                isloadMore = true;
                pageIndex++;
                history(provenCode,qdTime);
            }
        });
        // Must come before the first history call, which reads the plate, phone, name, customer
        // type and token from userbean.
        initUser();
        adapter = new SelfQueryAdapter(resultdata, this);
        tv_title = (TextView) findViewById(R.id.actionbar_center_TV);
        tv_title.setText("自助查询-历史作业");
        iv_back = (ImageView) findViewById(R.id.actionbar_left_IV);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        self_lv.setAdapter(adapter);
        bt_area = (TextView)findViewById(R.id.all_);
        bt_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Titles come from provenceBeen in list order, so a dialog position can be mapped
                // back with provenceBeen.get(which); if getArea has not answered yet, the dialog
                // has no items.
                Iterator<provenceBean> p = provenceBeen.iterator();
                ArrayList<String> strs = new ArrayList<>();
                while(p.hasNext()){
                    strs.add(p.next().getProvenceName());
                }
                showListDialog("选择区域：",toStringArray(strs));
            }
        });

        bt_time = (TextView) findViewById(R.id.time);
        bt_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDate();
            }
        });
        adapter.setData(resultdata);
        adapter.notifyDataSetChanged();


        // The first load uses empty province and time filters; the area list is requested in
        // parallel.
        history(provenCode,qdTime);
        getArea();

        // Labels shown in the time dialog mapped to the day-count string sent to the server; "-1"
        // is the no-limit choice.
        qTime.put("全部", "-1");
        qTime.put("一天", "1");
        qTime.put("一周", "7");
        qTime.put("一个月", "30");
        qTime.put("三个月", "90");
        qTime.put("半年", "180");
        qTime.put("一年", "365");


    }

    /**
     * Copies stored login fields from SPUtils into a new UserModel; each read defaults to "" and
     * is prefixed with "" to make a String, so a missing key gives an empty value rather than
     * null.
     */
    void initUser(){
        userbean = new UserModel();
        userbean.setCardSN(""+SPUtils.get(this,  UserModel.UserModel_cardSN,""));
        userbean.setCustType(""+SPUtils.get(this, UserModel.UserModel_custType,""));
        userbean.setId(""+SPUtils.get(this,  UserModel.UserModel_id,""));
        userbean.setToken(""+SPUtils.get(this, UserModel.UserModel_token,""));
        userbean.setTelephone(""+SPUtils.get(this,  UserModel.UserModel_telephone,""));
        userbean.setName(""+SPUtils.get(this, UserModel.UserModel_name,""));
        userbean.setPlate(""+SPUtils.get(this, UserModel.UserModel_plate,""));
        // The login flag is stored on UserModel through a static setter, not on userbean.
        UserModel.setIsLogin((Boolean)SPUtils.get(this,  UserModel.UserModel_isLogin,false));
    }
    /**
     * Builds the ContractRoot JSON for one page (TcpCont with user info, SvcCont with filters and
     * paging), posts it with the token in Authorization, and fills the adapter from
     * carOutPlanList.
     */
    public void history(String provencecode,String qtime) {
        if(!JUtils.isNetWorkAvilable()){//检查网络链接
            // Even without a network the spinner must be stopped, so message 1 is sent before
            // returning.
            handler.sendEmptyMessage(1);
            ToastUtil.getLongToastByString(this, "请检查网络连接!");
            return;
        }


        selfquery.ContractRootBean Contract = new selfquery.ContractRootBean();
        selfquery.ContractRootBean.TcpContBean tcpContBean = new selfquery.ContractRootBean.TcpContBean();
        selfquery.ContractRootBean.SvcContBean Svc = new selfquery.ContractRootBean.SvcContBean();
        selfquery.ContractRootBean.SvcContBean.PageBean page = new selfquery.ContractRootBean.SvcContBean.PageBean();
        page.setPageIndex(""+pageIndex);
        // Page size is fixed at 10 rows per request.
        page.setPageSize("10");
        Svc.setProvinceCode(provencecode);
        Svc.setQueryTime(qtime);
        Svc.setPage(page);
        Svc.setPlate(userbean.getPlate());

        //塞入TcpCont
        selfquery.ContractRootBean.TcpContBean.ComBusInfoBean ComBusInfo = new selfquery.ContractRootBean.TcpContBean.ComBusInfoBean();
        ComBusInfo.setTelephone(userbean.getTelephone());
        ComBusInfo.setUserName(userbean.getName());
        ComBusInfo.setPlate(userbean.getPlate());
        ComBusInfo.setCustType(userbean.getCustType());
        tcpContBean.setAPPVersion("v2.0.1");
        tcpContBean.setReqTime("201612010000");
        tcpContBean.setComBusInfo(ComBusInfo);

        //ContactRoot
        Contract.setTcpCont(tcpContBean);
        Contract.setSvcCont(Svc);
        //YhSms
        selfquery yhSms = new selfquery();
        yhSms.setContractRoot(Contract);
        Gson gson = new Gson();
        String route = gson.toJson(yhSms);


        JUtils.Log("route", route);


        OkHttpClient okHttpClient = new OkHttpClient();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),route);
        Request.Builder rb = new Request.Builder();
        // The stored token goes unchanged in the Authorization header; an empty stored token sends
        // an empty header.
        rb.addHeader("Authorization",userbean.getToken())
        .url(URLConstants.selectHisOrderList).post(body);
        // enqueue runs the call off the main thread, so both callbacks below touch UI only through
        // handler.
        okHttpClient.newCall(rb.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                JUtils.Log("onFailure");
                if (isloadMore) pageIndex--; // 这一页没取到，下次上拉再取它
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept in st for both the success parse
                // and the error-code check.
                String st = response.body().string();
                ArrayList<SelfQueryItem> rdata = new ArrayList<SelfQueryItem>();
                JSONObject ContractRoot=null;
                try {
                    // Any missing key or bad row throws JSONException, which skips the whole page
                    // and falls to the error branch below.
                    ContractRoot = new JSONObject(st).getJSONObject("ContractRoot");
                    JSONObject Svc = ContractRoot.getJSONObject("SvcCont");
                    JSONArray jsarr = Svc.getJSONArray("carOutPlanList");
                    for(int i=0;i<jsarr.length();i++){
                        SelfQueryItem s = new SelfQueryItem();
                        JSONObject js = (JSONObject) jsarr.get(i);
                        s.setFleet(js.getString("fleet"));
                        s.setCustomerName(js.getString("customerName"));
                        s.setPrice(js.getString("price"));
                        s.setStoreName(js.getString("storeName"));
                        s.setQuan(js.getString("quan"));
                        s.setWeightTime(js.getString("weightTime"));
                        rdata.add(s);
                    }
                    // 在主线程改列表数据，列表不会在数据改到一半时重新布局
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(!isloadMore) {
                                adapter.refreashData(rdata);
                                JUtils.Log("oadmore", "非加载更多");
                            }
                            else{
                                adapter.setData(rdata);
                                JUtils.Log("oadmore", "加载更多");
                            }
                        }
                    });
                    // Sent after the post on the same handler, so the redraw in message 1 runs
                    // after the Runnable has changed the data.
                    handler.sendEmptyMessage(1);
                    // Returning here keeps a successful response out of the error-code check
                    // below.
                    return;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //解析错误的情况下

                try {
                    // ContractRoot is null when the body was not JSON with a ContractRoot object;
                    // only a parsed TcpCont.Response.RspCode equal to E0002 triggers message 2.
                    if(ContractRoot != null && ContractRoot.getJSONObject("TcpCont").getJSONObject("Response").getString("RspCode").equals("E0002")){
                        handler.sendEmptyMessage(2);
                    } else {
                        // Any other failure rolls back a load-more page the same way onFailure
                        // does, then stops the spinner.
                        if (isloadMore) pageIndex--;
                        handler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                }
        });



    }

    /**
     * Requests the province list with user info in TcpCont only, sent without an Authorization
     * header.
     */
    void getArea(){
        AreaList.ContractRootBean Contract = new AreaList.ContractRootBean();
        AreaList.ContractRootBean.TcpContBean Tcp = new AreaList.ContractRootBean.TcpContBean();
        AreaList.ContractRootBean.TcpContBean.ComBusInfoBean ComBusInfo = new AreaList.ContractRootBean.TcpContBean.ComBusInfoBean();
        ComBusInfo.setTelephone(userbean.getTelephone());
        ComBusInfo.setUserName(userbean.getName());
        ComBusInfo.setPlate(userbean.getPlate());
        ComBusInfo.setCustType(userbean.getCustType());

        Tcp.setReqTime("20161207160000");
        Tcp.setAPPVersion("v2.0.1");
        Tcp.setComBusInfo(ComBusInfo);
        //ContactRoot

        Contract.setTcpCont(Tcp);
        //YhSms
        AreaList yhSms = new AreaList();
        yhSms.setContractRoot(Contract);
        Gson gson = new Gson();
        String route = gson.toJson(yhSms);

        OkHttpClient okHttpClient = new OkHttpClient();

        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        route);
        Request.Builder rb = new Request.Builder();
        rb.url(URLConstants.queryprovice).post(requestBody);
        okHttpClient.newCall(rb.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ArrayList<String> provences = new ArrayList<>();
                try {
                    String st = response.body().string();
                    JSONObject ContractRoot = new JSONObject(st).getJSONObject("ContractRoot");
                    JSONObject Svc = ContractRoot.getJSONObject("SvcCont");
                    JSONArray jsarr = Svc.getJSONArray("provinceList");
                    // A "-1" entry is put first, so it always sits at dialog position 0 ahead of
                    // the server's provinces.
                    provenceBean ps = new provenceBean();
                    ps.setProvenceName("全部");
                    ps.setProvenceCode("-1");
                    provenceBeen.add(ps);
                    for(int i=0;i<jsarr.length();i++){
                        JSONObject js = (JSONObject) jsarr.get(i);
                        provenceBean p = new provenceBean();
                        String mData = js.getString("name");
                        provences.add(mData);
                        p.setProvenceName(mData);
                        // Each server entry supplies the display name and the code later sent as
                        // ProvinceCode.
                        p.setProvenceCode(js.getString("code"));
                        provenceBeen.add(p);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });



    }

    /**
     * Shows str as a picker; the tap handler reads provenceBeen by index, so str must be built
     * from that list in the same order.
     */
    public void showListDialog(String title,String[] str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setIcon(R.drawable.car);
        builder.setCancelable(true);
        builder.setItems(str, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                provenceBean p = provenceBeen.get(which);
                provenCode = p.getProvenceCode();
                bt_area.setText(p.getProvenceName());
                // A new filter starts a fresh first-page load, so paging state is reset before
                // calling history.
                pageIndex = 1;
                isloadMore = false;
                history(provenCode,qdTime);
            }
        });
        builder.show();
    }

    public void showDate() {

        // Labels are read in qTime's insertion order, from "全部" through "一年".
        Set<String> keyset = qTime.keySet();
        Iterator<String> keyss = keyset.iterator();
        ArrayList<String> strs = new ArrayList<String>();
        while(keyss.hasNext()){
            strs.add(keyss.next());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择查询时间:");
        builder.setIcon(R.drawable.car);
        builder.setCancelable(true);
        final String[] s = toStringArray(strs);
        builder.setItems(s, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String ss = s[i];
                // The label maps to its day-count code, for example "一周" gives "7".
                qdTime = qTime.get(ss);
                bt_time.setText(ss);
                // As with the area filter, a new time range reloads from page 1 in non-load-more
                // mode.
                pageIndex = 1;
                isloadMore = false;
                history(provenCode,qdTime);
            }
        });
        builder.show();

    }


    /**
     * Copies the list into a String array sized to fit, the form AlertDialog.Builder.setItems
     * takes; an empty list gives an empty array.
     */
    public static String[] toStringArray(ArrayList<String> strList)
    {
        String[] array = new String[strList.size()];
        strList.toArray(array);
        return array;
    }
}
