/*
 * Builds and drives the home screen: a pull-to-refresh scroll view holding a news list, a weather
 * carousel, login-dependent shortcut icons, a message bell with a notification dot and a
 * member-count label. Data arrives from three asynchronous HTTP requests (news, weather, member
 * count) whose callbacks run off the main thread, so every view update is routed through the
 * shared handler. EventBus ties the screen to the rest of the app: push notices light the dot, a
 * "cardispatchrefresh" string reloads news and weather, and a UserModel event switches the login
 * look and triggers the member-count request. Registration happens in onCreateView and is undone
 * in onDestroyView, so events only arrive while the view exists.
 */
package shfw.and.xps.com.jpush.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.jude.utils.JUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shfw.and.xps.com.MainActivity;
import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.adapter.HomeListViewAdapter;
import shfw.and.xps.com.jpush.adapter.PushMsgNotify;
import shfw.and.xps.com.jpush.adapter.RecomRollPagerAdapter;
import shfw.and.xps.com.jpush.api.OkHttpClientUtils;
import shfw.and.xps.com.jpush.api.bean.MemberCount;
import shfw.and.xps.com.jpush.api.bean.UserModel;
import shfw.and.xps.com.jpush.api.bean.WeatherBean;
import shfw.and.xps.com.jpush.api.entity.HomeNewsEntity;
import shfw.and.xps.com.jpush.api.entity.HomeWeatherEntity;
import shfw.and.xps.com.jpush.constants.URLConstants;
import shfw.and.xps.com.jpush.ui.activity.CarOutPlanActivity;
import shfw.and.xps.com.jpush.ui.activity.LoginActivity;
import shfw.and.xps.com.jpush.ui.activity.MsgCenterActivity;
import shfw.and.xps.com.jpush.ui.activity.MyInfoActivity;
import shfw.and.xps.com.jpush.ui.activity.SelfQueryActivity;
import shfw.and.xps.com.jpush.ui.activity.SettingActivity;
import shfw.and.xps.com.jpush.ui.activity.TipsActivity;
import shfw.and.xps.com.jpush.utils.CommonUtils;
import shfw.and.xps.com.jpush.utils.SPUtils;
import shfw.and.xps.com.jpush.utils.ToastUtil;

/**
 * One onClick serves every shortcut view and dispatches on the clicked view's id; the message bell
 * has its own listener.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    private ImageView set;
    private PullToRefreshScrollView scrollView;
    private LinearLayout newCenter_ll;
    private LinearLayout qitiPlan_ll;
    private LinearLayout tips_ll;
    private LinearLayout carCenter_ll;
    private LinearLayout self_ll;
    private LinearLayout subscribe_ll;
    private RollPagerView rollPagerView;
    private ImageView weather_left_IV;
    private ImageView weather_right_IV;
    private List<String> data;
    private ListView listView;
    private ImageView right;
    private RecomRollPagerAdapter recomRollPagerAdapter;
    /**
     * isLogin is changed only by the UserModel event and starts false, so the car-dispatch,
     * self-query, appointment and header shortcuts stay inert until that event reports a login.
     */
    private ImageView iv_paiche; private ImageView iv_yuyue; private boolean isLogin = false;
    private ImageView iv_chaxun;
    private TextView tv_user_plate;
    private ArrayList<WeatherBean> weatherdata = new ArrayList<WeatherBean>();
    /**
     * Keys 0 to 5 map to the six weather drawables; they are filled in onCreateView.
     */
    private Map<Integer, Integer> imageMap = new HashMap<>();
    private ArrayList<HomeWeatherEntity> weatherList;
    /**
     * Set by the UserModel event just before getMemberCount runs, which reads its phone, name,
     * plate, type and token.
     */
    UserModel userModel = null;
    private TextView tv_member_count;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Registered here and unregistered in onDestroyView, so the subscriber methods below never
        // touch views from a destroyed layout.
        EventBus.getDefault().register(this);
        scrollView = (PullToRefreshScrollView) view.findViewById(R.id.fragment_home_scroll);
        scrollView.setPullToRefreshOverScrollEnabled(true);//滑动到顶部和底部会有回弹
        // A pull reloads the news, and initDataNews also requests weather again; the spinner stops
        // when the handler receives message 1 or 9.
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initDataNews();
            }
        });
        iv_msg = (ImageView) view.findViewById(R.id.iv_msg);
        red_notify_dot = (ImageView) view.findViewById(R.id.iv_notify_dot);
        // Opening the message center counts as reading, so the red dot is hidden first.
        iv_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                red_notify_dot.setVisibility(View.INVISIBLE);
                CommonUtils.AppStartActivity(getActivity(), MsgCenterActivity.class);
            }
        });
        set = (ImageView) view.findViewById(R.id.iv_set);
        set.setOnClickListener(this);
        tv_user_plate = (TextView) view.findViewById(R.id.tv_user_plate);
        newCenter_ll = (LinearLayout) view.findViewById(R.id.ll_news_center);
        qitiPlan_ll = (LinearLayout) view.findViewById(R.id.ll_car_out_plan);
        tips_ll = (LinearLayout) view.findViewById(R.id.ll_tips);
        carCenter_ll = (LinearLayout) view.findViewById(R.id.paiche);
        self_ll = (LinearLayout) view.findViewById(R.id.ll_self_query);
        subscribe_ll = (LinearLayout) view.findViewById(R.id.ll_yuyue);
        tv_member_count = (TextView) view.findViewById(R.id.tv_member_count);
        rollPagerView = (RollPagerView) view.findViewById(R.id.roll_pager);
        weather_left_IV = (ImageView) view.findViewById(R.id.iv_weather_left);
        weather_right_IV = (ImageView) view.findViewById(R.id.iv_weather_right);
        iv_paiche = (ImageView) view.findViewById(R.id.iv_paiche);
        iv_yuyue = (ImageView) view.findViewById(R.id.iv_yuyue);
        iv_chaxun = (ImageView) view.findViewById(R.id.iv_chaxun);
        tv_login = (TextView) view.findViewById(R.id.tv_login);
        iv_head = (ImageView) view.findViewById(R.id.iv_header);
        tv_login.setClickable(true); iv_head.setClickable(true);
        tv_login.setOnClickListener(this); iv_head.setOnClickListener(this);
        // right is looked up with the same id as weather_right_IV, so both fields point to one
        // view.
        right = (ImageView) view.findViewById(R.id.iv_weather_right);
        data = new ArrayList<>();
        adapter = new HomeListViewAdapter(getActivity());
        listView = (ListView) view.findViewById(R.id.home_lv);
        listView.setAdapter(adapter);
        newCenter_ll.setOnClickListener(this);
        qitiPlan_ll.setOnClickListener(this);
        tips_ll.setOnClickListener(this);
        carCenter_ll.setOnClickListener(this);
        self_ll.setOnClickListener(this);
        subscribe_ll.setOnClickListener(this);
        weather_left_IV.setOnClickListener(this);
        weather_right_IV.setOnClickListener(this);
        iv_chaxun.setOnClickListener(this);

        // The carousel starts with an empty list and is filled later by handler message 9 when the
        // weather response arrives.
        ArrayList<WeatherBean> fack = new ArrayList<>();
        recomRollPagerAdapter = new RecomRollPagerAdapter(rollPagerView, getActivity(), fack);
        rollPagerView.setHintView(new ColorPointHintView(getActivity(), Color.parseColor("#ff3b38"), Color.WHITE));
        rollPagerView.setAdapter(recomRollPagerAdapter);
        imageMap.put(0, R.drawable.weather_1);
        imageMap.put(1, R.drawable.weather_2);
        imageMap.put(2, R.drawable.weather_3);
        imageMap.put(3, R.drawable.weather_4);
        imageMap.put(4, R.drawable.weather_5);
        imageMap.put(5, R.drawable.weather_6);
        // initDataNews calls initWeatherData again when online, so the first load sends two
        // weather requests.
        initWeatherData();
        initDataNews();
        // Marks the home tab as the selected bottom tab; this needs MainActivity.getInstance() to
        // be non-null when the view is created.
        MainActivity.getInstance().homeTV.setSelected(true);
        MainActivity.getInstance().carTV.setSelected(false);
        MainActivity.getInstance().subscribeTV.setSelected(false);
        MainActivity.getInstance().newsTV.setSelected(false);
        return view;
    }

    /**
     * Hide current fragment
     */
    public void hide() {
        // The hide is put on the back stack, so pressing back reverses it and shows the fragment
        // again.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.hide(this);
        fragmentTransaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(PushMsgNotify pushMsgNotify) {
        // iv_msg is set to GONE only while logged out, so push notices light the dot only for a
        // logged-in user.
        if (iv_msg.getVisibility() != View.GONE) {
            red_notify_dot.setVisibility(View.VISIBLE);
        }
        JUtils.Log("PushMsgNotify", "PushMsgNotify");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String refreshCardispatch) {
        JUtils.Log("HomeFragment", "HomeFragment");
        if (refreshCardispatch.equals("cardispatchrefresh")) {
            initDataNews();
            initWeatherData();
        }

    }

    /**
     * Offline it only shows a toast and stops the spinner; online it starts the news request,
     * starts a weather request and may show the login text.
     */
    private void initDataNews() {
        if (!JUtils.isNetWorkAvilable()) {
            ToastUtil.getLongToastByString(getActivity(), "请检查网络连接!");
            // Message 1 is sent even without a network so a pull-to-refresh spinner does not keep
            // spinning.
            handler.sendEmptyMessage(1);
        } else {
            // OkHttp runs this callback on a worker thread, which is why the adapter and scroll
            // view are only touched through the handler.
            OkHttpClientUtils.getDataAsync(getActivity(), URLConstants.HOME_NEWS_LIST, new com.squareup.okhttp.Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // A failed request sends no message, so a pull-triggered spinner keeps
                    // spinning until a later message 1 or 9.
                    JUtils.Log("onFailure");
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    List<HomeNewsEntity> list = new ArrayList<>();
                    // The body can be read as a string only once, so it is kept in result_json for
                    // parsing.
                    String result_json = response.body().string();
                    try {
                        // The response must be an object with a "Data" array whose items carry all
                        // seven keys; one missing key throws JSONException, the whole batch is
                        // dropped and message 1 is never sent.
                        JSONArray ja = new JSONObject(result_json).getJSONArray("Data");
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jbItem = ja.getJSONObject(i);
                            HomeNewsEntity entity = new HomeNewsEntity();
                            entity.setId(jbItem.getString("Id"));
                            entity.setAbstract(jbItem.getString("Abstract"));
                            entity.setContent(jbItem.getString("Content"));
                            entity.setCreateDate(jbItem.getString("CreateDate"));
                            entity.setFrom(jbItem.getString("From"));
                            entity.setTitle(jbItem.getString("Title"));
                            entity.setTitleImageUrl(jbItem.getString("TitleImageUrl"));
                            list.add(entity);
                        }
                        // 在主线程改列表数据，列表不会在数据改到一半时重新布局
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setList(list);
                            }
                        });
                        // The Runnable and message 1 go to the same handler queue in order, so
                        // setList runs before notifyDataSetChanged and the spinner stops.
                        handler.sendEmptyMessage(1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, "");
            initWeatherData();
            // The stored login flag can only show the login text here; hiding it is left to the
            // UserModel event.
            if (!((boolean) SPUtils.get(getActivity(), UserModel.UserModel_isLogin, false))) {
                tv_login.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends the user's phone, name, plate and customer type as a nested ContractRoot JSON body
     * with the token as the Authorization header, then shows or hides tv_member_count from the
     * reply.
     */
    void getMemberCount() {
        if (!JUtils.isNetWorkAvilable()) {
            ToastUtil.getLongToastByString(getActivity(), "请检查网络连接!");
        } else {

            MemberCount.ContractRootBean Contract = new MemberCount.ContractRootBean();
            MemberCount.ContractRootBean.TcpContBean Tcp = new MemberCount.ContractRootBean.TcpContBean();
            MemberCount.ContractRootBean.SvcContBean svcContBean = new MemberCount.ContractRootBean.SvcContBean();
            MemberCount.ContractRootBean.TcpContBean.ComBusInfoBean ComBusInfo = new MemberCount.ContractRootBean.TcpContBean.ComBusInfoBean();
            ComBusInfo.setTelephone(userModel.getTelephone());
            ComBusInfo.setUserName(userModel.getName());
            ComBusInfo.setPlate(userModel.getPlate());
            ComBusInfo.setCustType(userModel.getCustType());
            // Request time and app version are fixed strings, sent unchanged on every call.
            Tcp.setReqTime("20161207160000");
            Tcp.setAPPVersion("v2.0.1");
            Tcp.setComBusInfo(ComBusInfo);
            Contract.setSvcCont(svcContBean);
            Contract.setTcpCont(Tcp);
            MemberCount yhSms = new MemberCount();
            yhSms.setContractRoot(Contract);
            Gson gson = new Gson();
            String route = gson.toJson(yhSms);
            // A new okhttp3 client is built on each call, separate from the older com.squareup
            // client that OkHttpClientUtils is given for news and weather.
            okhttp3.OkHttpClient clientone = new okhttp3.OkHttpClient();
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, route);
            okhttp3.Request.Builder rb = new okhttp3.Request.Builder();
            rb.addHeader("Authorization", userModel.getToken());
            rb.url(URLConstants.memberCount);
            rb.post(body);
            clientone.newCall(rb.build()).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On a network failure the label keeps whatever visibility it had before.
                    JUtils.Log("getMemberCount", "onFailure");
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    String body = response.body().string();
                    try {
                        final JSONObject ContractRoot = (new JSONObject(body)).getJSONObject("ContractRoot");
                        // Success is judged only by RspDesc being exactly "成功"; any other
                        // description, including a missing count, leads to the label being hidden.
                        if ("成功".equals((ContractRoot.getJSONObject("TcpCont").getJSONObject("Response")).getString("RspDesc"))) {
                            // The count is read as a string, so a reply of 42 shows "当前会员数量 42".
                            final String jsarr = ContractRoot.getJSONObject("SvcCont").getString("memberCount");
                            HomeFragment.this.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    HomeFragment.this.tv_member_count.setVisibility(View.VISIBLE);
                                    HomeFragment.this.tv_member_count.setText("当前会员数量 " + jsarr);
                                }
                            });
                        } else {
                            HomeFragment.this.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    HomeFragment.this.tv_member_count.setVisibility(View.GONE);
                                }
                            });
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        HomeFragment.this.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                HomeFragment.this.tv_member_count.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            });

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(UserModel userModel) {
        JUtils.Log("HomeFragment.onMessageEventMainThread:", userModel.toString());
        if (!UserModel.isLogin) {
            // Logged out: white icons, no plate, no bell and no dot, and isLogin false so the
            // guarded shortcuts do nothing.
            tv_user_plate.setVisibility(View.INVISIBLE);
            tv_login.setVisibility(View.VISIBLE);
            isLogin = false;
            iv_chaxun.setImageResource(R.drawable.chaxun_white);
            iv_paiche.setImageResource(R.drawable.paiche_white);
            iv_yuyue.setImageResource(R.drawable.yuyue_white);
            iv_msg.setVisibility(View.GONE);
            red_notify_dot.setVisibility(View.GONE);
        } else {
            // Logged in: red icons, the plate from the event, the bell shown and the login text
            // hidden.
            iv_chaxun.setImageResource(R.drawable.chaxun_red);
            iv_paiche.setImageResource(R.drawable.paiche_red);
            iv_yuyue.setImageResource(R.drawable.yuyue_red);
            tv_user_plate.setVisibility(View.VISIBLE);
            tv_user_plate.setText(userModel.getPlate());
            tv_login.setVisibility(View.GONE);
            iv_msg.setVisibility(View.VISIBLE);
            isLogin = true;
        }
        // Stored before getMemberCount because that method reads this field; the request is sent
        // in both branches, logged in or not.
        this.userModel = userModel;
        getMemberCount();
    }

    /**
     * Fetches the forecast and hands the parsed list to the handler as message 9; offline it only
     * shows a toast and leaves the spinner alone.
     */
    private void initWeatherData() {

        if (!JUtils.isNetWorkAvilable()) {
            ToastUtil.getLongToastByString(getActivity(), "请检查网络连接!");
        } else {
            OkHttpClientUtils.getDataAsync(getActivity(), URLConstants.WEATHER_BINHAI, new com.squareup.okhttp.Callback() {
                @Override
                public void onFailure(com.squareup.okhttp.Request request, IOException e) {
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    ArrayList<WeatherBean> weathers = new ArrayList<>();
                    String resdata = response.body().string();
                    JUtils.Log("data", resdata);
                    try {
                        JSONObject jsonObject = new JSONObject(resdata);
                        // When desc is not "OK" the list stays empty but is still sent, so the
                        // carousel is cleared rather than kept.
                        String isOk = jsonObject.getString("desc");
                        if ("OK".equals(isOk)) {
                            JSONArray jsonarray = jsonObject.getJSONObject("data").getJSONArray("forecast");
                            for (int i = 0; i < jsonarray.length(); i++) {
                                WeatherBean wb = new WeatherBean();
                                // Each forecast item must have type, high and date; a missing key
                                // throws and no message 9 is sent for this response.
                                JSONObject jb = (JSONObject) jsonarray.get(i);
                                wb.setType(jb.getString("type"));
                                wb.setHigh(jb.getString("high"));
                                wb.setDate(jb.getString("date"));
                                weathers.add(wb); }
                        }
                        Message msg = Message.obtain();
                        // Message 9 carries the list in obj; the handler casts it back to
                        // ArrayList<WeatherBean>.
                        msg.what = 9;
                        msg.obj = weathers;
                        handler.sendMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, "");
        }
    }

    private HomeListViewAdapter adapter;
    private TextView tv_login;
    private ImageView iv_head;
    /**
     * The handler binds to the looper of the thread that builds the fragment, and it is the only
     * path from network callbacks to views: message 1 ends a refresh and redraws the news list,
     * message 9 ends a refresh and feeds the weather carousel.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    scrollView.onRefreshComplete();
                    adapter.notifyDataSetChanged();
                    break;
                case 9:
                    scrollView.onRefreshComplete();
                    recomRollPagerAdapter.setData((ArrayList<WeatherBean>) msg.obj);
                    break;
            }
        }
    };
    private ImageView red_notify_dot;
    ImageView iv_msg;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_set: {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.ll_news_center:
                // This post also reaches this fragment's own onRefresh, which matches the string
                // and reloads news and weather before the news fragment replaces it.
                EventBus.getDefault().post("cardispatchrefresh");
                MainActivity.getInstance().replace(MainActivity.NEWS_FRAGMENT);
                MainActivity.getInstance().homeTV.setSelected(false);
                MainActivity.getInstance().carTV.setSelected(false);
                MainActivity.getInstance().subscribeTV.setSelected(false);
                MainActivity.getInstance().newsTV.setSelected(true);
                break;
            case R.id.ll_car_out_plan: {
                Intent intent1 = new Intent(getActivity(), CarOutPlanActivity.class);
                startActivity(intent1);
                break;
            }
            case R.id.ll_tips: {
                Intent intent2 = new Intent(getActivity(), TipsActivity.class);
                startActivity(intent2);
                break;
            }
            case R.id.paiche:
                // The switch runs only when logged in, and any exception from the MainActivity
                // calls is caught and printed so the tap does nothing.
                try {
                    if (isLogin) {
                        EventBus.getDefault().post("cardispatchrefresh");
                        MainActivity.getInstance().replace(MainActivity.CAR_FRAGMENT);
                        MainActivity.getInstance().homeTV.setSelected(false);
                        MainActivity.getInstance().carTV.setSelected(true);
                        MainActivity.getInstance().subscribeTV.setSelected(false);
                        MainActivity.getInstance().newsTV.setSelected(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_chaxun: {
                if (isLogin) {
                    Intent intent3 = new Intent(getActivity(), SelfQueryActivity.class);
                    startActivity(intent3);
                }
                break;
            }
            case R.id.ll_yuyue: {
                if (isLogin) {
                    // "refresh" does not match the string onRefresh checks, so this fragment does
                    // not reload before switching to the appointment fragment.
                    EventBus.getDefault().post("refresh");
                    MainActivity.getInstance().replace(MainActivity.SUB_FRAGMENT);
                    MainActivity.getInstance().homeTV.setSelected(false);
                    MainActivity.getInstance().carTV.setSelected(false);
                    MainActivity.getInstance().subscribeTV.setSelected(true);
                    MainActivity.getInstance().newsTV.setSelected(false);
                }
                break;
            }
            case R.id.iv_header: {
                // The header opens the profile when logged in and the login screen otherwise; the
                // login text always opens the login screen.
                if (isLogin) {
                    Intent intent4 = new Intent(getActivity(), MyInfoActivity.class);
                    startActivity(intent4);
                } else {
                    Intent intent4 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent4);
                }
                break;
            }
            case R.id.tv_login: {
                Intent intent5 = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent5);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume clears the dot, including returning from the message center.
        red_notify_dot.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView; if onCreateView runs again the fragment
        // registers again.
        EventBus.getDefault().unregister(this);
    }
}
