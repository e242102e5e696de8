/*
 * Paged list of tips that the user refreshes by pulling down and extends by pulling up. Both
 * gestures, and a delayed first load, call initData, which requests the page given by pageIndex
 * and pageSize and parses the reply off the main thread. The parsed list is posted to the handler,
 * followed by message 1, which ends the refresh animation and redraws the list. isloadMore tells
 * the posted step whether to call setList or refreshData. Any failure undoes the page step of a
 * pull-up, so the same page is requested next time.
 */
package shfw.and.xps.com.jpush.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jude.utils.JUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.adapter.TipsAdapter;
import shfw.and.xps.com.jpush.api.OkHttpClientUtils;
import shfw.and.xps.com.jpush.api.entity.TipsEntity;
import shfw.and.xps.com.jpush.constants.URLConstants;
import shfw.and.xps.com.jpush.utils.ToastUtil;

/**
 * 温馨提示
 */
public class TipsActivity extends Activity {
    private ImageView actionbar_left_IV;
    private TextView actionbar_center_TV;
    private TipsAdapter tipsAdapter;
    private PullToRefreshListView tips_lv;
    /**
     * pageIndex starts at 1; with pageSize 8, the request for page 2 ends in
     * "?pageindex=2&pagesize=8".
     */
    int pageIndex = 1,pageSize = 8;
    /**
     * True after a pull-up and false after a pull-down; it also decides whether a failure
     * decrements pageIndex.
     */
    boolean isloadMore = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);


        actionbar_left_IV = (ImageView) findViewById(R.id.actionbar_left_IV);
        actionbar_center_TV = (TextView) findViewById(R.id.actionbar_center_TV);
        actionbar_center_TV.setText("温馨提示");
        actionbar_left_IV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tips_lv = (PullToRefreshListView) findViewById(R.id.tips_lv);
        tipsAdapter = new TipsAdapter(this);
        tips_lv.setAdapter(tipsAdapter);
        tips_lv.setFadingEdgeLength(0);
        tips_lv.setHorizontalFadingEdgeEnabled(false);
        // BOTH enables the pull-down and pull-up gestures handled below.
        tips_lv.setMode(PullToRefreshBase.Mode.BOTH);
        tips_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isloadMore = false;
                pageIndex = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isloadMore = true;
                pageIndex++;
                initData();
            }
        });
        // The first load runs as message 2 about 100 ms later, through the same initData path.
        handler.sendEmptyMessageDelayed(2,100);
    }

    /**
     * Each outcome handled in initData sends message 1, which stops the pull indicator and redraws
     * the list.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    tips_lv.onRefreshComplete();
                    tipsAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    initData();
                    break;
            }
        }
    };
    private void initData() {
        if (!JUtils.isNetWorkAvilable()) {
            ToastUtil.getLongToastByString(this, "请检查网络连接!");
            // Undoing the increment makes the next pull-up retry this page. For example, with page
            // 2 shown, a pull-up moves to 3, having no network returns it to 2, and the next
            // pull-up asks for 3 again.
            if (isloadMore) pageIndex--;
            handler.sendEmptyMessage(1);
        } else {
            OkHttpClientUtils.getDataAsync(this, URLConstants.HOME_TIP_LIST + "?pageindex="+pageIndex+"&pagesize="+pageSize, new com.squareup.okhttp.Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    if (isloadMore) pageIndex--; // 这一页没取到，下次上拉再取它
                    handler.sendEmptyMessage(1);
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    // Every item needs Id, CreateDate, Title and Tip; one missing key throws and
                    // drops the whole page.
                    List<TipsEntity> list = new ArrayList<TipsEntity>();
                    String result_json = response.body().string();
                    try {
                        JSONObject job = new JSONObject(result_json);
                        JSONArray ja = job.getJSONArray("Data");
                        for (int i = 0;i < ja.length();i++){
                            JSONObject jbItem = ja.getJSONObject(i);
                            TipsEntity entity = new TipsEntity();
                            entity.setId(jbItem.getString("Id"));
                            entity.setCreateData(jbItem.getString("CreateDate"));
                            entity.setTitle(jbItem.getString("Title"));
                            entity.setTip(jbItem.getInt("Tip"));
                            list.add(entity);
                        }
                        // 在主线程改列表数据，列表不会在数据改到一半时重新布局
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // isloadMore is read when this runs, not when the request started.
                                if (isloadMore) {
                                    tipsAdapter.setList(list);
                                } else {
                                    tipsAdapter.refreshData(list);
                                }
                            }
                        });
                        handler.sendEmptyMessage(1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (isloadMore) pageIndex--;
                        handler.sendEmptyMessage(1);
                    }
                }
            },"");
        }
    }
}
