/*
 * Hosts four tab fragments in one container and switches between them by hiding all of them and
 * showing one; the car and subscribe tabs are gated on the static login flag. On creation it seeds
 * a named Realm with sample push messages once and builds both upgrade dialogs. When the network
 * is up it also asks the server for the latest version. The server reply arrives in a callback,
 * which stores the version fields in preferences and signals the handler. The handler then shows
 * the forced or the optional dialog on the thread that built the activity. Each resume reloads the
 * user from preferences and broadcasts it over EventBus.
 */
package shfw.and.xps.com;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.jude.utils.JUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.api.OkHttpClientUtils;
import shfw.and.xps.com.jpush.api.bean.PushMsgBean;
import shfw.and.xps.com.jpush.api.bean.SwitchTab;
import shfw.and.xps.com.jpush.api.bean.UserModel;
import shfw.and.xps.com.jpush.api.db.AppVersion;
import shfw.and.xps.com.jpush.constants.URLConstants;
import shfw.and.xps.com.jpush.ui.activity.CheckPermissionsActivity;
import shfw.and.xps.com.jpush.ui.fragment.CarDispatchFragment;
import shfw.and.xps.com.jpush.ui.fragment.HomeFragment;
import shfw.and.xps.com.jpush.ui.fragment.NewsFragment;
import shfw.and.xps.com.jpush.ui.fragment.subscribe.SubscribeFragment;
import shfw.and.xps.com.jpush.utils.SPUtils;
import shfw.and.xps.com.jpush.utils.ToastUtil;

public class MainActivity extends CheckPermissionsActivity implements View.OnClickListener{

    /**
     * Tab indices accepted by replace; any other value leaves every fragment hidden.
     */
    public final static int HOME_FRAGMENT = 0;
    public final static int CAR_FRAGMENT = 1;
    public final static int SUB_FRAGMENT = 2;
    public final static int NEWS_FRAGMENT = 3;

    public LinearLayout homeTV,carTV,subscribeTV,newsTV;
    HomeFragment homeFragment;
    CarDispatchFragment carFragment;
    SubscribeFragment subFragment;
    NewsFragment newsFragment;
    FragmentManager fm ;
    /**
     * Assigned here and never reassigned in this class, then refilled from preferences on every
     * resume.
     */
    UserModel um = new UserModel();
    AlertDialog dialog;
    AlertDialog cancleable_dialog;
    /**
     * Download address for the pending upgrade, written by the version-check callbacks and read
     * when a dialog button opens it, so it must be set before the handler message that shows the
     * dialog.
     */
    String newerVersion = "";
    /**
     * Built without a Looper argument, so it is bound to the thread that constructs the activity
     * and handleMessage runs there; other message codes are ignored.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isFinishing()) return; // 回答到时已离开本页，不再弹框
            // What 1 shows the non-cancelable forced dialog and what 2 the optional one; both
            // fields are assigned only in onCreate, so these cases rely on onCreate having run
            // first.
            switch (msg.what){
                //版本正常升级
                case 1:dialog.show();break;
                //版本非正常升级
                case 2:cancleable_dialog.show();break;
            }
        }
    };

    /**
     * Set in onCreate and cleared in onDestroy only if it still points at this activity, so an
     * older instance destroyed after a newer one was created does not wipe the newer reference.
     */
    private static MainActivity instance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Pairs with the unregister in onDestroy and is required for the SwitchTab subscriber
        // below to receive events.
        EventBus.getDefault().register(this);
        instance = this;

        homeTV = (LinearLayout) findViewById(R.id.home);
        carTV = (LinearLayout) findViewById(R.id.car);
        subscribeTV = (LinearLayout) findViewById(R.id.subscribe);
        newsTV = (LinearLayout) findViewById(R.id.news);

        homeTV.setOnClickListener(this);
        carTV.setOnClickListener(this);
        subscribeTV.setOnClickListener(this);
        newsTV.setOnClickListener(this);

        fm = getSupportFragmentManager();
        homeFragment = new HomeFragment();
        carFragment = new CarDispatchFragment();
        subFragment = new SubscribeFragment();
        newsFragment = new NewsFragment();

        // All four fragments are added in one transaction so that later tab switches only toggle
        // visibility; it is committed with home shown.
        FragmentTransaction fragTransaction = fm.beginTransaction();
        //添加Fragment
        fragTransaction.add(R.id.container, homeFragment);
        fragTransaction.add(R.id.container, carFragment);
        fragTransaction.add(R.id.container, subFragment);
        fragTransaction.add(R.id.container, newsFragment);
        //隐藏所有Fragment
        hideFrags();
        //显示第一个Fragment
        fragTransaction.show(homeFragment).commit();

        // The dialogs are built before any version check starts, so a handler message never finds
        // dialog or cancleable_dialog still null.
        newerVersionDialog();
        newerVersionDialog_cancleable();

        // Opens a separately named Realm file rather than the default one; it is closed right
        // after the transaction, since every getInstance must be matched by close.
        RealmConfiguration.Builder rb = new RealmConfiguration.Builder();
        rb.name("pushMsgRealm");
        Realm pushMsgRealm = Realm.getInstance(rb.build());
        pushMsgRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (!realm.where(PushMsgBean.class).findAll().isEmpty()) return; // 示例消息只写一次
                // The bean is unmanaged; insert copies its current field values into the Realm.
                PushMsgBean msgBean = new PushMsgBean();
                msgBean.setContent("content");
                msgBean.setTitle("title");
                msgBean.setType("type");
                msgBean.setExtra("extra");

                realm.insert(msgBean);
                realm.insert(msgBean);
            }
        });
        pushMsgRealm.close();


        // Without a network the version check is skipped for this launch; nothing in this class
        // retries it later.
        if (JUtils.isNetWorkAvilable()) {
            checkNewerVersion2();
        }
    }

    /**
     * Requires StateCode "0" and reads Version as an int and Updatable as a boolean. It only ever
     * sends what 1, the forced dialog, and only when the server version exceeds the installed
     * version code and the URL is neither empty nor the text "null". Parse errors are printed and
     * no dialog appears.
     */
    void checkNewerVersion (){
        String url = URLConstants.APP_VERSION_UPDATE;
        OkHttpClientUtils.getDataAsync(this, url, new Callback() {
            // Network failures are dropped here, so no dialog appears.
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                String data = response.body().string();
                JUtils.Log("version",data);
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.getString("StateCode").equals("0")){
                        JSONObject Data = json.getJSONObject("Data");
                        int Version = Data.getInt("Version");
                        boolean Updatable = Data.getBoolean("Updatable");
                        if (Updatable && JUtils.getAppVersionCode() < Version){//强制更新
                            String Android_Url = Data.getString("Android_Url");
                            newerVersion  = Android_Url;
                            JUtils.Log("newerVersionnewerVersion",newerVersion);
                            if (!TextUtils.isEmpty(newerVersion) && newerVersion != null && !newerVersion.equals("null")){
                                handler.sendEmptyMessage(1);
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },"");
    }

    /**
     * Stores the server's Version, Updatable and Android_Url strings in preferences, then picks a
     * dialog. A newer version with Updatable true gets the forced one, and a newer version with
     * Updatable false gets the optional one unless the user already declined it. Example:
     * installed code 5, server "7", Updatable "false" and preference toasted "false" send what 2;
     * with toasted "true" nothing is shown.
     */
    void checkNewerVersion2() {
        OkHttpClientUtils.getDataAsync(this, URLConstants.APP_VERSION_UPDATE, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String res = response.body().string();
                JUtils.Log("checkNewerVersion" + res.toString());
                AppVersion appVersion = new AppVersion();
                try {
                    JSONObject data = new JSONObject(res).getJSONObject("Data");
                    // Version is parsed from a string, so a non-numeric value throws here, before
                    // the preferences are written. Boolean.valueOf yields true only for the text
                    // "true", ignoring case, so any other Updatable value leads to the optional
                    // path.
                    appVersion.setVersion(Integer.valueOf(data.getString("Version")));
                    appVersion.setUpdatable(Boolean.valueOf(data.getString("Updatable")));
                    appVersion.setAndroid_Url(data.getString("Android_Url"));
                    SPUtils.put(MainActivity.this, AppVersion.AppVersion_Version, data.getString("Version"));
                    SPUtils.put(MainActivity.this, AppVersion.AppVersion_Updatable, data.getString("Updatable"));
                    SPUtils.put(MainActivity.this, AppVersion.AppVersion_Android_Url, data.getString("Android_Url"));


                    // newerVersion is set before the message is sent so that the dialog's button
                    // opens the new address.
                    if ((JUtils.getAppVersionCode() < appVersion.getVersion()) && appVersion.isUpdatable()) {
                        newerVersion = appVersion.getAndroid_Url();
                        handler.sendEmptyMessage(1);
                    } else if (JUtils.getAppVersionCode() < appVersion.getVersion() && !appVersion.isUpdatable()) {
                        newerVersion = appVersion.getAndroid_Url();
                        // "toasted" becomes "true" when the optional dialog is declined or
                        // cancelled, and "false" again when either dialog's download action is
                        // used. A decline therefore mutes the optional prompt on later launches
                        // until a download button is pressed.
                        if (!((String)SPUtils.get(MainActivity.this, "toasted", "false")).equals("true")){
                            handler.sendEmptyMessage(2);
                        }
                    }


                } catch (Exception e) {
                    // Any missing key, parse or type error lands here and skips both dialogs.
                    e.printStackTrace();
                }
            }
        }, "");
    }

    /**
     * Delegates to each fragment's own hide method and runs before every show in this class.
     */
    void hideFrags(){
        subFragment.hide();
        carFragment.hide();
        homeFragment.hide();
        newsFragment.hide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every field is re-read on each resume, so changes made elsewhere show up; the "" + turns
        // whatever is stored into a string, and missing keys become "-".
        um.setCardSN(""+SPUtils.get(this,UserModel.UserModel_cardSN,"-"));
        um.setCustType(""+SPUtils.get(this,UserModel.UserModel_custType,"-"));
        um.setId(""+SPUtils.get(this,UserModel.UserModel_id,"-"));
        um.setToken(""+SPUtils.get(this,UserModel.UserModel_token,"-"));
        um.setTelephone(""+SPUtils.get(this,UserModel.UserModel_telephone,"-"));
        um.setName(""+SPUtils.get(this,UserModel.UserModel_name,"-"));
        um.setPlate(""+SPUtils.get(this,UserModel.UserModel_plate,"-"));
        // The login flag is static on UserModel, stored as a Boolean and false when absent; the
        // car and subscribe tab gates in onClick read it.
        UserModel.setIsLogin((Boolean)SPUtils.get(this,UserModel.UserModel_isLogin,false));

        // Posting the refreshed model hands the current user to EventBus subscribers;
        // homeFragment.onResume is then called directly as well.
        EventBus.getDefault().post(um);
        JUtils.Log("getRegistrationID",JPushInterface.getRegistrationID(this));
        homeFragment.onResume();
    }

    /**
     * Runs on the main thread for each posted SwitchTab and only logs it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(SwitchTab userModel) {
       JUtils.Log("onMessageEventMainThread", userModel.toString());
    }

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always fall into the toast branch.
     */
    private long exitTime = 0;

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK&& event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10,000 ms shows the toast and records that time; a second press
            // at 11,500 ms is within 2,000 ms, so the activity finishes and the process exits,
            // whereas a press at 12,500 ms would show the toast again. Returning true consumes the
            // key so the default back handling never runs.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (instance == this) instance = null;
    }

    /**
     * Builds the forced dialog from the newversion layout. setCancelable(false) keeps back presses
     * and outside taps from dismissing it, and its download text resets "toasted" and opens
     * newerVersion through ACTION_VIEW.
     */
    void newerVersionDialog(){
        AlertDialog.Builder ABuilder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.newversion, null);
        TextView tv_down = (TextView) view.findViewById(R.id.tv_download);
        tv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtils.put(MainActivity.this, "toasted", "false");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(newerVersion);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        ABuilder.setView(view);
        dialog = ABuilder.setCancelable(false).create();
    }
    /**
     * Builds the optional dialog. Confirming resets "toasted" and opens newerVersion, while the
     * negative button and cancelling both set "toasted" to "true", which makes checkNewerVersion2
     * skip this dialog later.
     */
    void newerVersionDialog_cancleable(){
        AlertDialog.Builder ABuilder = new AlertDialog.Builder(this);

        ABuilder.setTitle("发现新版本,是否更新?");
        cancleable_dialog = ABuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SPUtils.put(MainActivity.this, "toasted", "false");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(newerVersion);
                intent.setData(content_url);
                startActivity(intent);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SPUtils.put(MainActivity.this, "toasted", "true");
            }
        }).create();
        // Cancelling by back press or outside tap does not go through the negative button, so it
        // needs its own listener to record the decline.
        cancleable_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                SPUtils.put(MainActivity.this, "toasted", "true");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each branch hides all fragments, shows one and marks only its own tab selected; home and
        // news also post the "cardispatchrefresh" string event.
        switch (v.getId()){
            case R.id.home:{
                hideFrags();
                EventBus.getDefault().post("cardispatchrefresh");
                fm.beginTransaction().show(homeFragment).commit();
                homeTV.setSelected(true);
                carTV.setSelected(false);
                subscribeTV.setSelected(false);
                newsTV.setSelected(false);
                break;
            }

            case R.id.car:{
                // um is never null in this class, so only UserModel.isLogin decides; when it is
                // false the visible tab stays as it was and a login toast appears.
                if (um!=null&&UserModel.isLogin){
                    hideFrags();
                    fm.beginTransaction().show(carFragment).commit();
                    // The car fragment is refreshed each time its tab is chosen.
                    carFragment.refresh();
                    homeTV.setSelected(false);
                    carTV.setSelected(true);
                    subscribeTV.setSelected(false);
                    newsTV.setSelected(false);
                }else{
                    ToastUtil.getLongToastByString(this,"请先登录");
                }
                break;
            }

            case R.id.subscribe:{
                if (um!=null&&UserModel.isLogin){
                    hideFrags();
                    // The subscribe view is refreshed with the current user before it is shown.
                    subFragment.subscribingFragment.refreashLayout(um);
                    fm.beginTransaction().show(subFragment).commit();
                    homeTV.setSelected(false);
                    carTV.setSelected(false);
                    subscribeTV.setSelected(true);
                    newsTV.setSelected(false);
                }else{
                    ToastUtil.getLongToastByString(this,"请先登录");
                }
                break;
            }

            case R.id.news:{
                hideFrags();
                EventBus.getDefault().post("cardispatchrefresh");
                fm.beginTransaction().show(newsFragment).commit();
                homeTV.setSelected(false);
                carTV.setSelected(false);
                subscribeTV.setSelected(false);
                newsTV.setSelected(true);
                break;
            }
        }
    }

    /**
     * Returns the live activity, or null before onCreate or after it has been destroyed.
     */
    public static MainActivity getInstance(){
        return instance;
    }


    //替换fragment
    public void replace(int type){
        // Unlike onClick, this neither checks login nor changes tab selection; because hideFrags
        // runs first, an unknown type leaves every fragment hidden.
        hideFrags();
        switch (type){
            case HOME_FRAGMENT:{
                fm.beginTransaction().show(homeFragment).commit();
                break;
            }

            case CAR_FRAGMENT:{
                fm.beginTransaction().show(carFragment).commit();
                break;
            }

            case SUB_FRAGMENT:{
                fm.beginTransaction().show(subFragment).commit();
                break;
            }
            case NEWS_FRAGMENT:{
                fm.beginTransaction().show(newsFragment).commit();
                break;
            }
        }
    }
}
