/*
 * Shows a paged list of plan items, filtered by a province and a customer that the user picks from
 * two dialogs. Each request posts a Gson-built JSON envelope (ContractRoot with TcpCont and
 * SvcCont) through OkHttp. onCreate fetches the province and customer lists. The province reply
 * sets provenceCode and starts the first page load. Network callbacks run off the main thread, so
 * list and title changes are posted through the handler. Every load path ends with message 0,
 * which stops the refresh indicator. pageIndex, isloadMore, provenceCode, customerCode and i are
 * shared between the pull gestures, the dialogs and the callbacks.
 */
package shfw.and.xps.com.jpush.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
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
import java.util.List;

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
import shfw.and.xps.com.jpush.adapter.CarsOutPlanAdapter;
import shfw.and.xps.com.jpush.api.bean.AreaList;
import shfw.and.xps.com.jpush.api.bean.CarOutPlanListItem;
import shfw.and.xps.com.jpush.api.bean.CaroutPlane;
import shfw.and.xps.com.jpush.api.bean.CustomerListbean;
import shfw.and.xps.com.jpush.api.bean.Liuxiang;
import shfw.and.xps.com.jpush.api.bean.provenceBean;
import shfw.and.xps.com.jpush.constants.URLConstants;
import shfw.and.xps.com.jpush.utils.ToastUtil;

public class CarOutPlanActivity extends AppCompatActivity {
    ImageView iv_back;
    TextView tv_title;
    private PullToRefreshListView listview;
    private TextView sp_area;
    private TextView sp_liuxiang;
    private CarsOutPlanAdapter adapter;
    /**
     * This is the same list object the adapter is built with in onCreate.
     */
    private List<CarOutPlanListItem> carOutplans = new ArrayList<>();
    /**
     * After getArea has run, index 0 is the "全部" entry with code "-1", and the rest follow server
     * order. A dialog position maps straight to an index here.
     */
    private ArrayList<provenceBean> provenceBeen = new ArrayList<>();
    /**
     * Filled the same way by getliuxiang: "全部" with code "-1" first, then the server's customers.
     */
    private ArrayList<CustomerListbean> customerListBean = new ArrayList<>();

    /**
     * A Handler made with no arguments binds to the looper of the thread that creates the
     * activity, which is the main thread. Message 0 means a request has ended, whatever the
     * outcome: it stops the pull indicator and redraws the list.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    JUtils.Log("handleMessage",""+pageIndex);
                    listview.onRefreshComplete();
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };
    /**
     * "-1" is the same code as the "全部" customer entry, so the first load is not filtered by
     * customer.
     */
    String customerCode = "-1";
    /**
     * Stays empty until the province reply arrives. getliuxiang checks for emptiness to tell
     * whether provinces have already loaded.
     */
    String provenceCode = "";
    /**
     * Tells the shared dialog's click handler which list was shown: 0 for provinces, 1 for
     * customers.
     */
    int i = 0;
    /**
     * Pages start at 1 and are sent as a string with a fixed page size of 20.
     */
    int pageIndex = 1;
    /**
     * Decides whether a reply replaces the list or is appended to it, and whether a failed request
     * steps pageIndex back.
     */
    boolean isloadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiti_plan);
        listview = (PullToRefreshListView) findViewById(R.id.car_out_plan);
        // BOTH turns on pull-down (reload from page 1) and pull-up (fetch the next page).
        listview.setMode(PullToRefreshBase.Mode.BOTH);

        listview.setEmptyView(LayoutInflater.from(this).inflate(R.layout.emptylayout, null));
        listview.setOverScrollMode(PullToRefreshListView.OVER_SCROLL_NEVER);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isloadMore = false;
                pageIndex = 1;
                getlistViewdata();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isloadMore = true;
                // The page number is raised before the request. For example, going from 2 to 3 and
                // then failing on the network puts it back to 2. A JSON parse error leaves it at
                // 3.
                pageIndex++;
                getlistViewdata();
            }
        });
        sp_area = (TextView) findViewById(R.id.sp_area);
        sp_liuxiang = (TextView) findViewById(R.id.sp_liuxiang);


        iv_back = (ImageView) findViewById(R.id.actionbar_left_IV);
        tv_title = (TextView) findViewById(R.id.actionbar_center_TV);
        tv_title.setText("汽提计划");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sp_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i must be set before the dialog opens, because the click handler reads it when
                // an item is picked.
                CarOutPlanActivity.this.i = 0;
                Iterator<provenceBean> p = provenceBeen.iterator();
                ArrayList<String> strs = new ArrayList<>();
                while (p.hasNext()) {
                    strs.add(p.next().getProvenceName());
                }
                // If the province reply has not arrived yet, this list is empty and the dialog
                // shows no items.
                showListDialog("区域:", toStringArray(strs));
            }
        });
        sp_liuxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarOutPlanActivity.this.i = 1;
                Iterator<CustomerListbean> p = customerListBean.iterator();
                ArrayList<String> strs = new ArrayList<>();
                while (p.hasNext()) {
                    strs.add(p.next().getName());
                }
                showListDialog("流向:", toStringArray(strs));

            }
        });
        adapter = new CarsOutPlanAdapter(carOutplans, this);
        listview.setAdapter(adapter);
        // The two lookups run at the same time. The province reply always triggers a list load,
        // and the customer reply triggers one only if the provinces came back first.
        getArea();
        getliuxiang("-1");
    }

    /**
     * Builds the envelope, with placeholder caller fields in TcpCont and the current filters and
     * page in SvcCont, posts it to queryList, and parses carOutPlanList into items. Every branch
     * sends message 0 so that the indicator always stops.
     */
    public void getlistViewdata() {
        // With no network, the message is still sent so that a pull in progress stops spinning.
        if (!JUtils.isNetWorkAvilable()) {
            ToastUtil.getLongToastByString(this, "请检查网络连接!");
            handler.sendEmptyMessage(0);
        } else {
            CaroutPlane.ContractRootBean Contract = new CaroutPlane.ContractRootBean();
            CaroutPlane.ContractRootBean.SvcContBean Svc = new CaroutPlane.ContractRootBean.SvcContBean();
            CaroutPlane.ContractRootBean.SvcContBean.PageBean pageBean = new CaroutPlane.ContractRootBean.SvcContBean.PageBean();
            pageBean.setPageIndex("" + pageIndex);
            pageBean.setPageSize("20");
            Svc.setProvinceCode(provenceCode);
            Svc.setCustomerCode(customerCode);
            Svc.setPage(pageBean);
            CaroutPlane.ContractRootBean.TcpContBean Tcp = new CaroutPlane.ContractRootBean.TcpContBean();
            CaroutPlane.ContractRootBean.TcpContBean.ComBusInfoBean ComBusInfo = new CaroutPlane.ContractRootBean.TcpContBean.ComBusInfoBean();
            ComBusInfo.setTelephone("-");
            ComBusInfo.setUserName("-");
            ComBusInfo.setPlate("-");
            ComBusInfo.setCustType("-");
            Tcp.setReqTime("20161207160000");
            Tcp.setAPPVersion("v2.0.1");
            Tcp.setComBusInfo(ComBusInfo);
            Contract.setTcpCont(Tcp);
            Contract.setSvcCont(Svc);
            CaroutPlane yhSms = new CaroutPlane();
            yhSms.setContractRoot(Contract);
            Gson gson = new Gson();
            String route = gson.toJson(yhSms);
            OkHttpClient okHttpClient = new OkHttpClient();
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
            Request.Builder rb = new Request.Builder();
            rb.url(URLConstants.queryList);
            rb.post(requestBody);
            // enqueue returns at once, and the callbacks then run on an OkHttp worker thread.
            okHttpClient.newCall(rb.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    JUtils.Log("getlistViewdata", "onFailure");
                    if (isloadMore) pageIndex--; // 这一页没取到，下次上拉再取它
                    handler.sendEmptyMessage(0);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String st = response.body().string();
                    List<CarOutPlanListItem> cop = new ArrayList<CarOutPlanListItem>();
                    try {
                        JUtils.Log(st);
                        // The reply must contain ContractRoot.SvcCont.carOutPlanList. A missing
                        // key throws JSONException and goes to the catch below, leaving the list
                        // as it was.
                        JSONObject SvcCont = new JSONObject(st).getJSONObject("ContractRoot").getJSONObject("SvcCont");
                        JSONArray jsarr = SvcCont.getJSONArray("carOutPlanList");
                        // The title is optional. If it is missing, the error is only logged. If it
                        // is empty, the current title stays.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (!TextUtils.isEmpty(SvcCont.getString("title"))) {
                                        tv_title.setText(SvcCont.getString("title") + "汽提计划");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    JUtils.Log("NO 'title' was found");
                                }
                            }
                        });
                        // Every item needs all six string fields. If any one is missing, getString
                        // throws and the whole page is dropped.
                        for (int i = 0; i < jsarr.length(); i++) {
                            JSONObject js = (JSONObject) jsarr.get(i);
                            CarOutPlanListItem p = new CarOutPlanListItem();
                            p.setFleet(js.getString("fleet"));
                            p.setPrice(js.getString("price"));
                            p.setPton(js.getString("pton"));
                            p.setStoreName(js.getString("storeName"));
                            p.setCustomerName(js.getString("customerName"));
                            p.setFleetTelephone(js.getString("fleetTelephone"));
                            cop.add(p);
                        }

                        // 在主线程改列表数据，列表不会在数据改到一半时重新布局
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A pull-down or a filter change replaces the rows, and a pull-up
                                // appends them.
                                if (!isloadMore) {
                                    adapter.refreshdata(cop);
                                } else {
                                    adapter.loadmoredata(cop);
                                }
                            }
                        });
                        // This message is queued on the same handler after the data Runnable, and
                        // the queue runs in order, so notifyDataSetChanged sees the new rows.
                        handler.sendEmptyMessage(0);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The indicator is still stopped on a parse failure.
                        handler.sendEmptyMessage(0);
                    }
                }
            });
        }
    }

    //    省份的数据
    void getArea() {
        // Without a network, provinces are never loaded. The province dialog stays empty and no
        // first page load comes from here.
        if (!JUtils.isNetWorkAvilable()) {
            handler.sendEmptyMessage(0);
        } else {
            // This request carries only TcpCont and has no SvcCont filter.
            AreaList.ContractRootBean Contract = new AreaList.ContractRootBean();
            AreaList.ContractRootBean.TcpContBean Tcp = new AreaList.ContractRootBean.TcpContBean();
            AreaList.ContractRootBean.TcpContBean.ComBusInfoBean ComBusInfo = new AreaList.ContractRootBean.TcpContBean.ComBusInfoBean();
            ComBusInfo.setTelephone("-");
            ComBusInfo.setUserName("-");
            ComBusInfo.setPlate("-");
            ComBusInfo.setCustType("-");
            Tcp.setReqTime("20161207160000");
            Tcp.setAPPVersion("v2.0.1");
            Tcp.setComBusInfo(ComBusInfo);
            Contract.setTcpCont(Tcp);
            AreaList yhSms = new AreaList();
            yhSms.setContractRoot(Contract);
            Gson gson = new Gson();
            String route = gson.toJson(yhSms);
            OkHttpClient okHttpClient = new OkHttpClient();
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
            Request.Builder rb = new Request.Builder();
            rb.url(URLConstants.queryprovice);
            rb.post(requestBody);
            okHttpClient.newCall(rb.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failure is only logged. The province list stays empty and the first list
                    // load is not started.
                    JUtils.Log("getArea", "onFailure");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    ArrayList<String> provences = new ArrayList<String>();
                    try {
                        String st = response.body().string();
                        JSONObject jsstr = new JSONObject(st);
                        JSONArray jsarr = jsstr.getJSONObject("ContractRoot").getJSONObject("SvcCont").getJSONArray("provinceList");
                        // "全部" goes in first, so dialog position 0 means all provinces, with code
                        // "-1".
                        provenceBean d = new provenceBean();
                        d.setProvenceCode("-1");
                        d.setProvenceName("全部");
                        // Entries are appended to whatever the list already holds. The list is
                        // filled once, from onCreate.
                        provenceBeen.add(d);
                        for (int i = 0; i < jsarr.length(); i++) {
                            JSONObject js = (JSONObject) jsarr.get(i);
                            provenceBean p = new provenceBean();
                            String mData = js.getString("name");
                            provences.add(mData);
                            p.setProvenceName(mData);
                            p.setProvenceCode(js.getString("code"));
                            provenceBeen.add(p);
                        }
                        // This sets provenceCode to "-1", the "全部" entry. A non-empty value also
                        // tells getliuxiang that provinces are in. The first page load is then
                        // started from this worker thread.
                        provenceCode = provenceBeen.get(0).getProvenceCode();
                        getlistViewdata();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    //  流向（客户）的数据
    void getliuxiang(String provCode) {
        // Fetches the customers for provCode, without checking the network first, and fills
        // customerListBean.
        Liuxiang.ContractRootBean Contract = new Liuxiang.ContractRootBean();
        Liuxiang.ContractRootBean.TcpContBean Tcp = new Liuxiang.ContractRootBean.TcpContBean();
        Liuxiang.ContractRootBean.SvcContBean svcContBean = new Liuxiang.ContractRootBean.SvcContBean();
        Liuxiang.ContractRootBean.TcpContBean.ComBusInfoBean ComBusInfo = new Liuxiang.ContractRootBean.TcpContBean.ComBusInfoBean();
        ComBusInfo.setTelephone("-");
        ComBusInfo.setUserName("-");
        ComBusInfo.setPlate("-");
        ComBusInfo.setCustType("-");
        svcContBean.setProvinceCode(provCode);
        // Only the request time and the caller placeholders are set here. No app version is sent,
        // unlike the other two requests.
        Tcp.setReqTime("20161207160000");
        Tcp.setComBusInfo(ComBusInfo);
        Contract.setSvcCont(svcContBean);
        Contract.setTcpCont(Tcp);
        Liuxiang yhSms = new Liuxiang();
        yhSms.setContractRoot(Contract);
        Gson gson = new Gson();
        String route = gson.toJson(yhSms);
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        Request.Builder rb = new Request.Builder();
        rb.url(URLConstants.querycustomer);
        rb.post(requestBody);
        okHttpClient.newCall(rb.build()).enqueue(new Callback() {
            // Failure is ignored: the customer list stays empty and no load is started from here.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ArrayList<String> names = new ArrayList<String>();
                String st = response.body().string();
                try {
                    JSONObject jsstr = null;
                    jsstr = new JSONObject(st);
                    JSONArray jsarr = jsstr.getJSONObject("ContractRoot").getJSONObject("SvcCont").getJSONArray("customerList");
                    // As with provinces, "全部" with code "-1" comes first, so position 0 clears the
                    // customer filter.
                    customerListBean.add(new CustomerListbean("-1", "全部"));
                    for (int i = 0; i < jsarr.length(); i++) {
                        JSONObject js = (JSONObject) jsarr.get(i);
                        CustomerListbean c = new CustomerListbean(js.getString("code"), js.getString("name"));
                        customerListBean.add(c);
                        names.add(c.getName());
                    }
                    // The list is loaded only if the province reply has already set provenceCode.
                    // If the provinces arrive later, getArea starts the load itself, so the first
                    // page is requested once or twice depending on which reply comes first.
                    if (!provenceCode.equals("")) {
                        getlistViewdata();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * One dialog serves both filters. The picked position indexes the list chosen by i, which
     * matches because the items were built from that same list in the same order.
     */
    public void showListDialog(String title, String[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setIcon(R.drawable.car);
        builder.setCancelable(true);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (i == 0) {
                    provenceBean p = provenceBeen.get(which);
                    provenceCode = p.getProvenceCode();
                    sp_area.setText(p.getProvenceName());
                } else if (i == 1) {
                    CustomerListbean c = customerListBean.get(which);
                    if (c.getCode().equals("-1")) {
                        customerCode = "-1";
                    } else {
                        customerCode = c.getCode();
                    }
                    sp_liuxiang.setText(c.getName());
                }
                // Any pick starts over at page 1 in replace mode and reloads with both filters
                // applied.
                pageIndex = 1;
                isloadMore = false;
                getlistViewdata();
            }
        });
        builder.show();
    }

    /**
     * The array is sized to the list, so toArray fills it in place and returns it.
     */
    public static String[] toStringArray(List<String> strList) {
        String[] array = new String[strList.size()];
        strList.toArray(array);
        return array;
    }
}
