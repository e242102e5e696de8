/*
 * Shows a paged, pull-to-refresh list of rows (fleet, price, store name, print address, print end
 * time, customer name) fetched from the server for the current user. setRefresh stores the
 * UserModel and starts the first load. Pulling down reloads page 1 and pulling up asks for the
 * next page, and both go through getdata. getdata posts a JSON request with OkHttp, and the reply
 * is parsed on an OkHttp worker thread. Parsed rows reach the adapter through the main-thread
 * handler, which then stops the spinner or, on response code E0002, sends the user back to login.
 * pageIndex, isloadMore and user are shared by the listeners and the network callbacks.
 */
package shfw.and.xps.com.jpush.ui.fragment.subscribe;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jude.utils.JUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.adapter.SubscribeLateAdapter;
import shfw.and.xps.com.jpush.api.bean.UserModel;
import shfw.and.xps.com.jpush.api.bean.outTimeyuyue;
import shfw.and.xps.com.jpush.api.bean.outtimeyuyueR;
import shfw.and.xps.com.jpush.constants.URLConstants;
import shfw.and.xps.com.jpush.ui.activity.LoginActivity;
import shfw.and.xps.com.jpush.utils.CommonUtils;
import shfw.and.xps.com.jpush.utils.SPUtils;
import shfw.and.xps.com.jpush.utils.ToastUtil;

public class SubscribeLateFragment extends Fragment {

    private PullToRefreshListView listView;
    private SubscribeLateAdapter adapter;


    /**
     * Backing list given to the adapter when the view is created; getdata never edits it directly,
     * only through the adapter's refreash and setdata.
     */
    ArrayList<outtimeyuyueR.ContractRootBean.SvcContBean.CarOutPlanListBean> resultdataaaa = new ArrayList<>();
     /**
      * Set by setRefresh. getdata reads its telephone, name, plate, customer type and token, so
      * setRefresh must run before any pull.
      */
     UserModel user;
    /**
     * Runs on the thread that created the fragment, which lets the network callbacks get back to
     * the UI. Message 1 ends the refresh animation and redraws the list; message 3 handles an
     * expired login.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    listView.onRefreshComplete();
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    JUtils.Toast("身份验证过期，请重新登录!");
                    // Marks the user as logged out in shared preferences, then opens LoginActivity
                    // and finishes the host activity so this screen is not left behind it.
                    SPUtils.put(getActivity(), UserModel.UserModel_isLogin, false);
                    CommonUtils.AppStartActivity(getActivity(), LoginActivity.class);
                    getActivity().finish();
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe_late, container, false);
        adapter=new SubscribeLateAdapter(resultdataaaa,getActivity());

        listView=((PullToRefreshListView)view.findViewById(R.id.lv_subscribe_late));

        listView.setAdapter(adapter);
        // BOTH turns on pull-down (reload page 1) and pull-up (next page).
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // The list shows this layout whenever the adapter has no rows.
        listView.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.emptylayout,null));

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down goes back to page 1 and marks the result as a replacement for the rows
                // already shown.
                isloadMore = false;
                pageIndex = 1;
                getdata();

            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isloadMore = true;
                // The page number is raised before the request is sent. If the request fails,
                // onFailure lowers it again, e.g. page 2 fails, pageIndex drops back to 1, and the
                // next pull asks for 2 again.
                pageIndex++;
                getdata();
            }
        });
        return view;
    }


    public void setRefresh(UserModel userModel){
        listView.setRefreshing();
        this.user = userModel;
        getdata();
    }

    public void hide() {
        // Hides the fragment rather than removing it, so its view and list survive. Because the
        // transaction is on the back stack, popping it shows the fragment again.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.hide(this);
        fragmentTransaction.commit();
    }


    /**
     * 1-based page number sent to the server, with the page size fixed at 10.
     */
    int pageIndex=1;
    /**
     * Read when a reply arrives, not when the request was sent, so it reflects the latest pull.
     */
    boolean isloadMore=false;
    public void getdata(){
        // With no network no request is made, but message 1 still stops any running spinner.
        if (!JUtils.isNetWorkAvilable()) {
            handler.sendEmptyMessage(1);
            ToastUtil.getLongToastByString(getActivity(), "请检查网络连接!");
        } else {

            // Builds the request envelope: TcpCont carries caller details (phone, name, plate,
            // customer type) and SvcCont carries the query (plate, phone, page).
            outTimeyuyue.ContractRootBean Contract=new outTimeyuyue.ContractRootBean();
            outTimeyuyue.ContractRootBean.TcpContBean Tcp=new outTimeyuyue.ContractRootBean.TcpContBean();
            outTimeyuyue.ContractRootBean.SvcContBean svc=new outTimeyuyue.ContractRootBean.SvcContBean();
            outTimeyuyue.ContractRootBean.SvcContBean.PageBean pageBean=new outTimeyuyue.ContractRootBean.SvcContBean.PageBean();
            outTimeyuyue.ContractRootBean.TcpContBean.ComBusInfoBean ComBusInfo=new outTimeyuyue.ContractRootBean.TcpContBean.ComBusInfoBean();
            ComBusInfo.setTelephone(user.getTelephone());
            ComBusInfo.setUserName(user.getName());
            ComBusInfo.setPlate(user.getPlate());
            ComBusInfo.setCustType(user.getCustType());
            // Page fields are sent as strings, e.g. pageIndex 3 becomes "3" with size "10".
            pageBean.setPageIndex(pageIndex+"");
            pageBean.setPageSize("10");
            svc.setPlate(user.getPlate());
            svc.setTelephone(user.getTelephone());
            svc.setPage(pageBean);
            Tcp.setReqTime("20161207160000");
            Tcp.setAPPVersion("v2.0.1");
            Tcp.setComBusInfo(ComBusInfo);
            Contract.setSvcCont(svc);
            Contract.setTcpCont(Tcp);
            outTimeyuyue yhSms=new outTimeyuyue();
            yhSms.setContractRoot(Contract);

            Gson g = new Gson();

            String route = g.toJson(yhSms);

            OkHttpClient okHttpClient = new OkHttpClient();

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);

            Request.Builder rb = new Request.Builder();
            // The token from the UserModel given to setRefresh authorizes the call.
            rb.addHeader("Authorization", user.getToken());
            rb.url(URLConstants.selectMyTimeOutOrderList);
            rb.post(requestBody);
            // enqueue runs the callback on an OkHttp worker thread, so views must not be touched
            // directly inside it.
            okHttpClient.newCall(rb.build()).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (isloadMore) pageIndex--; // 这一页没取到，下次上拉再取它
                    handler.sendEmptyMessage(1);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    ArrayList<outtimeyuyueR.ContractRootBean.SvcContBean.CarOutPlanListBean> data=new ArrayList<>();
                    String responseText = response.body().string();
                    JSONObject ContractRoot = null;
                    try {
                        JSONObject response_tcp = new JSONObject(responseText);
                        ContractRoot = response_tcp.getJSONObject("ContractRoot");
                        JSONObject collectContractRoot = ContractRoot.getJSONObject("SvcCont");
                        // A missing key in the envelope or in any row throws JSONException and
                        // jumps to the catch, so one bad row discards the whole page.
                        JSONArray carOutPlanList = collectContractRoot.getJSONArray("carOutPlanList");

                        for (int i = 0; i < carOutPlanList.length(); i++) {
                            JSONObject jsonObject = (JSONObject) carOutPlanList.get(i);
                            outtimeyuyueR.ContractRootBean.SvcContBean.CarOutPlanListBean outtimeyuyueR1=new outtimeyuyueR.ContractRootBean.SvcContBean.CarOutPlanListBean();
                            outtimeyuyueR1.setFleet(jsonObject.getString("fleet"));
                            outtimeyuyueR1.setPrice(jsonObject.getString("price"));
                            outtimeyuyueR1.setStoreName(jsonObject.getString("storeName"));
                            outtimeyuyueR1.setPrintAddress(jsonObject.getString("printAddress"));
                            outtimeyuyueR1.setPrintEndTime(jsonObject.getString("printEndTime"));
                            outtimeyuyueR1.setCustomerName(jsonObject.getString("customerName"));
                            data.add(outtimeyuyueR1);
                        }

                        // 在主线程改列表数据，列表不会在数据改到一半时重新布局
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Pull-down results go to refreash and pull-up results go to
                                // setdata.
                                if (!isloadMore) {
                                    adapter.refreash(data);
                                } else {
                                    adapter.setdata(data);
                                }
                            }
                        });
                        // Both messages go to the same main-thread queue in order, so the adapter
                        // update posted above runs before notifyDataSetChanged in message 1.
                        handler.sendEmptyMessage(1);

                    } catch (JSONException e) {
                        // A body that parsed but lacks SvcCont or carOutPlanList is treated as an
                        // error reply, and its TcpCont.Response.RspCode is checked.
                        e.printStackTrace();
                        try {
                            // the body was not JSON or had no ContractRoot: just stop refreshing
                            if (ContractRoot == null) {
                                handler.sendEmptyMessage(1);
                                return;
                            }
                            JSONObject TcpCont = ContractRoot.getJSONObject("TcpCont");
                            JSONObject Response = TcpCont.getJSONObject("Response");
                            // E0002 leads to message 3 (login again); any other code only stops
                            // refreshing.
                            if (Response.getString("RspCode").equals("E0002")) {
                                handler.sendEmptyMessage(3);
                            }else {
                                handler.sendEmptyMessage(1);
                            }
                        } catch (JSONException es) {
                            es.printStackTrace();
                        }
                    }

                }
            });
        }


    }
}
