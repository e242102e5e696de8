/*
 * Shows a paged news list inside a pull-to-refresh scroll view. Pulling down, or an EventBus
 * "cardispatchrefresh" string, reloads page 1 and replaces the adapter's items, while pulling up
 * requests the next page and appends it. initData builds each request from the shared pageIndex,
 * pageSize and isloadMore fields and fetches it asynchronously; the callback parses the JSON off
 * the main thread, posts the adapter change through handler, then sends message 2 so the list
 * redraws after that change. Every failure path rolls back pageIndex for a load-more and sends
 * message 1 so the pull spinner stops.
 */
package shfw.and.xps.com.jpush.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jude.utils.JUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shfw.and.xps.com.MainActivity;
import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.adapter.NewsCenterAdapter;
import shfw.and.xps.com.jpush.api.OkHttpClientUtils;
import shfw.and.xps.com.jpush.api.bean.UserModel;
import shfw.and.xps.com.jpush.api.entity.NewsCenterEntity;
import shfw.and.xps.com.jpush.constants.URLConstants;
import shfw.and.xps.com.jpush.utils.ToastUtil;

public class NewsFragment extends Fragment{
	private ImageView actionbar_left_IV;
	private ListView lv_news;
	private NewsCenterAdapter adapter;
	View v_action_bar_holder;
	private PullToRefreshScrollView pullToRefreshScrollView;
	/**
	 * One-based page number sent as pageindex; every full reload sets it to 1 and each pull-up
	 * raises it by one.
	 */
	int pageIndex=1;
	/**
	 * Items asked for per page; for example, the third pull-up after a reload sends
	 * pageindex=4&pagesize=8.
	 */
	int pageSize=8;
	/**
	 * True while the latest request is a pull-up; initData captures it per request to choose
	 * append or replace and whether pageIndex is rolled back.
	 */
	boolean isloadMore = false;

	/**
	 * Hides this fragment in a transaction put on the back stack, so pressing Back pops the
	 * transaction and shows the fragment again.
	 */
	public void hide()
	{
		FragmentManager fmanager = getFragmentManager();
		FragmentTransaction transaction = fmanager.beginTransaction();
		transaction.addToBackStack(null);
		transaction.hide(this);
		transaction.commit();
	}
	


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEventMainThread(final UserModel um) {
		JUtils.Log("onMessageEventMainThread",um.toString());
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefresh(String cardispatch) {
		JUtils.Log("NewsFragment","NewsFragment");
		if (cardispatch.equals("cardispatchrefresh")){
			isloadMore = false;
			pageIndex = 1;
			initData();
		}

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_news, container, false);
		// EventBus refuses a second registration of the same instance: onDestroyView unregisters.
		EventBus.getDefault().register(this);
		pullToRefreshScrollView= (PullToRefreshScrollView) view.findViewById(R.id.fragment_news_sv);
		// 设置不显示滑动边界阴影
		pullToRefreshScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// 设置滑动边界阴影宽度
		pullToRefreshScrollView.setFadingEdgeLength(0);
		//设置模式
		pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
		//下拉刷新，加载更多
		pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			//下拉刷新
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// A pull-down always restarts from page 1 in replace mode, dropping how far
				// earlier pull-ups had paged.
				isloadMore = false;
				pageIndex = 1;
				initData();
			}

			//上拉刷新
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// pageIndex advances before the request and steps back when the page fails, so the
				// next pull-up asks for it again; after an empty page it asks for the page after it.
				isloadMore = true;
				pageIndex ++;
				initData();
			}
		});
		actionbar_left_IV=(ImageView) view.findViewById(R.id.car_back);
		actionbar_left_IV.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The back icon switches the activity to the home fragment and marks only the home
				// tab selected, clearing the other three tabs.
				MainActivity.getInstance().replace(MainActivity.HOME_FRAGMENT);
				MainActivity.getInstance().homeTV.setSelected(true);
				MainActivity.getInstance().carTV.setSelected(false);
				MainActivity.getInstance().subscribeTV.setSelected(false);
				MainActivity.getInstance().newsTV.setSelected(false);
			}
		});
		lv_news= (ListView) view.findViewById(R.id.lv_news);
		adapter = new NewsCenterAdapter(getActivity());
		lv_news.setAdapter(adapter);
		v_action_bar_holder=view.findViewById(R.id.v_action_bar_holder);
		// Loads at once with whatever pageIndex and isloadMore hold at this moment.
		initData();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}
	/**
	 * 数据请求更新
	 */
	private void initData()
	{
		// Offline: warn, undo a pull-up's page increment and stop the spinner; no request is sent.
		if (!JUtils.isNetWorkAvilable()) {
			ToastUtil.getLongToastByString(getActivity(), "请检查网络连接!");
			if (isloadMore) pageIndex--;
			handler.sendEmptyMessage(1);
		} else {
			// For example, pageIndex 2 gives HOME_NEWS_LIST + "?pageindex=2&pagesize=8".
			String url = URLConstants.HOME_NEWS_LIST + "?pageindex=" + pageIndex + "&pagesize=" + pageSize ;
			final boolean loadMore = isloadMore; // 按发出请求时的方式处理它的回答
			OkHttpClientUtils.getDataAsync(getActivity(), url, new Callback(){
				// Network failure: undo a pull-up's increment so the same page is asked for next
				// time, and stop the spinner without touching the list.
				@Override public void onFailure(Request request, IOException e) {
					if (loadMore) pageIndex--;
					handler.sendEmptyMessage(1);
				}

				@Override public void onResponse(Response response) throws IOException {
					List<NewsCenterEntity> list = new ArrayList<NewsCenterEntity>();
					String result_json = response.body().string();
					JUtils.Log(result_json);
					try {
						JSONObject jbObj = new JSONObject(result_json);
						// A missing or non-array "Data" throws JSONException and lands in the
						// catch below.
						JSONArray ja = jbObj.getJSONArray("Data");
						if(ja != null && ja.length() > 0){
							int iLen = ja.length();
							for(int i=0;i<iLen;i++){
								NewsCenterEntity entity = new NewsCenterEntity();
								// Each item must carry all seven keys; one missing key throws and
								// drops the whole page, not just that item.
								JSONObject jbItem = ja.getJSONObject(i);
								entity.setId(jbItem.getString("Id"));
								entity.setAbstract(jbItem.getString("Abstract"));
								entity.setContent(jbItem.getString("Content"));
								entity.setCreateDate(jbItem.getString("CreateDate"));
								entity.setFrom(jbItem.getString("From"));
								entity.setTitle(jbItem.getString("Title"));
								entity.setTitleImageUrl(jbItem.getString("TitleImageUrl"));
								list.add(entity);
							}
						}else{
							// An empty page stops the spinner here, but execution goes on: the
							// empty list is still posted (clearing the list on a reload, adding
							// nothing on a pull-up) and message 2 follows.
							handler.sendEmptyMessage(1);
						}
						// 在主线程改列表数据，列表不会在数据改到一半时重新布局
						handler.post(new Runnable() {
							@Override
							public void run() {
								if(loadMore)
								{
									adapter.addData(list);
								} else {
									adapter.refreshData(list);
								}
							}
						});
						// Posted runnables and messages run in queue order, so
						// notifyDataSetChanged in message 2 runs after the adapter change posted
						// above.
						handler.sendEmptyMessage(2);
					} catch (JSONException e) {
						e.printStackTrace();
						// Malformed JSON gets the same rollback and spinner stop as a network
						// failure.
						if (loadMore) pageIndex--;
						handler.sendEmptyMessage(1);
					}

				}}, "");
		}
	}

	/**
	 * A no-argument Handler binds to the Looper of the thread that creates the fragment; message 1
	 * only ends the pull refresh, message 2 also tells the adapter its data changed.
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					pullToRefreshScrollView.onRefreshComplete();
					break;
				case 2:
					pullToRefreshScrollView.onRefreshComplete();
					adapter.notifyDataSetChanged();
					break;
				default:
					break;
			}
		}
	};
}
