/*
 * Shows the logged-in user's dispatch plans in a pull-to-refresh list that loads eight rows per
 * page. Login data arrives through an EventBus UserModel event and is stored in userbean, which
 * refresh requires before it fetches anything. getdata posts a paged JSON request with the user's
 * token. The OkHttp callback parses carOutPlanList and hands the rows to the adapter on the main
 * thread. The isloadMore flag decides whether those rows replace the list or are appended to it.
 * The handler stops the refresh spinner with message 0, and message 3 logs the user out.
 */
package shfw.and.xps.com.jpush.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jude.utils.JUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shfw.and.xps.com.MainActivity;
import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.adapter.CarDispatchAdapter;
import shfw.and.xps.com.jpush.api.bean.UserModel;
import shfw.and.xps.com.jpush.api.bean.YHpaiche;
import shfw.and.xps.com.jpush.api.bean.YHpaicheResponce;
import shfw.and.xps.com.jpush.constants.URLConstants;
import shfw.and.xps.com.jpush.ui.activity.LoginActivity;
import shfw.and.xps.com.jpush.utils.CommonUtils;
import shfw.and.xps.com.jpush.utils.SPUtils;
import shfw.and.xps.com.jpush.utils.ToastUtil;

public class CarDispatchFragment extends Fragment {

	private View view;
	private PullToRefreshListView listview;

	private CarDispatchAdapter adapter;

	private List<YHpaicheResponce.ContractRootBean.SvcContBean.CarOutPlanListBean> list = new ArrayList<>();

	private ImageView actionbar_left_IV;

	View v_action_bar_holder;
	/**
	 * Receives messages from the OkHttp worker thread and runs them on the main thread. Message 0
	 * ends the refresh animation and redraws the list. Message 3 clears the stored login flag,
	 * opens LoginActivity and finishes the host activity.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					// Without this call the pull spinner keeps turning, which is why the
					// no-network and failure paths also send message 0.
					listview.onRefreshComplete();
					adapter.notifyDataSetChanged();
					break;
				case 3:
					JUtils.Toast("身份验证过期，请重新登录!");
					SPUtils.put(getActivity(), UserModel.UserModel_isLogin, false);
					CommonUtils.AppStartActivity(getActivity(), LoginActivity.class);
					getActivity().finish();
					break;
			}
		}
	};
	/**
	 * A 1-based page number that is sent as a string. Pulling down resets it to 1 and pulling up
	 * increments it.
	 */
	int pageIndex = 1;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_cardispatch, container, false);
		// Registration here is paired with the unregister call in onDestroyView, so events are
		// only delivered while the view and listview exist.
		EventBus.getDefault().register(this);
		initView();
		initData();
		return view;
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}
	/**
	 * Hides this fragment on the back stack, so pressing Back reverses the hide.
	 */
	public void hide() {
		FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.hide(this);
		fragmentTransaction.commit();
	}
	/** 从第一页重新加载（进入派车页时），上拉加载之后也不会再追加 */
	public void refresh() {
		// userbean is only set by the UserModel event, so before that event arrives refresh does
		// nothing and getdata never meets a null user.
		if (userbean !=null && UserModel.isLogin()) {
			isloadMore = false;
			pageIndex = 1;
			getdata();
		}
	}
	private void initView() {
		actionbar_left_IV = (ImageView) view.findViewById(R.id.car_back);
		v_action_bar_holder = view.findViewById(R.id.v_action_bar_holder);

		actionbar_left_IV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.getInstance().replace(MainActivity.HOME_FRAGMENT);
				MainActivity.getInstance().homeTV.setSelected(true);
				MainActivity.getInstance().carTV.setSelected(false);
				MainActivity.getInstance().subscribeTV.setSelected(false);
				MainActivity.getInstance().newsTV.setSelected(false);
			}
		});


		listview = (PullToRefreshListView) view.findViewById(R.id.car_dispatch);
		// BOTH enables pull-down to reload and pull-up to fetch the next page.
		listview.setMode(PullToRefreshBase.Mode.BOTH);
		View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.emptylayout,null);
		listview.setEmptyView(view2);
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				isloadMore = false;
				pageIndex=1;
				getdata();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
					// Moves to the next page before fetching. For example, with pages 1 and 2
					// loaded, pageIndex becomes 3, and if the call fails onFailure sets it back to
					// 2.
					isloadMore = true;
				pageIndex++;
				getdata();
			}
		});
	}
	/**
	 * Delivered on the main thread. It stores the user for later requests and reloads page 1 when
	 * the static login flag is set.
	 */
	@Subscribe(threadMode= ThreadMode.MAIN)
	public void onMessageEventMainThread(UserModel userModel){
		JUtils.Log("onMessageEventMainThread:",userModel.toString());
		 userbean=userModel;
		if(UserModel.isLogin){

			refresh();
		}
	}
	UserModel userbean;
	@Subscribe(threadMode= ThreadMode.MAIN)
	public void onRefresh(String refreshCardispatch){
		JUtils.Log("refreshCardispatch","cardispatchrefresh");
		if(UserModel.isLogin){
			if(refreshCardispatch.equals("cardispatchrefresh"))
			refresh();
		}
	}
	/**
	 * The adapter starts with an empty list of its own, and rows arrive later through refreashdata
	 * or adddata.
	 */
	private void initData() {
		List<YHpaicheResponce.ContractRootBean.SvcContBean.CarOutPlanListBean> list = new ArrayList<>();
		adapter = new CarDispatchAdapter(getActivity(),list);
		listview.setAdapter(adapter);



	}

	/**
	 * Chosen in the pull listeners and refresh. The response callback reads it to replace or
	 * append rows, and onFailure reads it to undo the page increment.
	 */
	boolean isloadMore = false;
	public void getdata() {
			if(!JUtils.isNetWorkAvilable()){
				handler.sendEmptyMessage(0);
				ToastUtil.getLongToastByString(getActivity(),"请检查网络连接!");
				return;
			}
			YHpaiche.ContractRootBean Contract = new YHpaiche.ContractRootBean();
			YHpaiche.ContractRootBean.SvcContBean Svc = new YHpaiche.ContractRootBean.SvcContBean();
			YHpaiche.ContractRootBean.SvcContBean.PageBean pageBean = new YHpaiche.ContractRootBean.SvcContBean.PageBean();
			pageBean.setPageIndex(""+pageIndex);
			// Asks the server for 8 plans per page.
			pageBean.setPageSize("8");
			YHpaiche.ContractRootBean.SvcContBean.PageBean page = pageBean;

			Svc.setTelephone(userbean.getTelephone());
			Svc.setPlate(userbean.getPlate());
			Svc.setPage(page);

			YHpaiche.ContractRootBean.TcpContBean Tcp = new YHpaiche.ContractRootBean.TcpContBean();
			YHpaiche.ContractRootBean.TcpContBean.ComBusInfoBean ComBusInfo = new YHpaiche.ContractRootBean.TcpContBean.ComBusInfoBean();
			ComBusInfo.setTelephone(userbean.getTelephone());
			ComBusInfo.setUserName(userbean.getName());
			ComBusInfo.setPlate(userbean.getPlate());
			ComBusInfo.setCustType(userbean.getCustType());

			Tcp.setReqTime("20161207160000");
			Tcp.setAPPVersion("v2.0.1");
			Tcp.setComBusInfo(ComBusInfo);
			Contract.setTcpCont(Tcp);
			Contract.setSvcCont(Svc);
			YHpaiche yhSms = new YHpaiche();
			yhSms.setContractRoot(Contract);
			Gson gson = new Gson();
			String route = gson.toJson(yhSms);
			OkHttpClient okHttpClient = new OkHttpClient();
			RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
			Request.Builder rb = new Request.Builder();
			// Sends the stored user token as the Authorization header.
			rb.addHeader("Authorization", userbean.getToken());
			rb.url(URLConstants.selectDispatchList);
			rb.post(requestBody);

			okHttpClient.newCall(rb.build()).enqueue(new okhttp3.Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					JUtils.Log("onFailure");
					if (isloadMore) pageIndex--; // 这一页没取到，下次上拉再取它
					handler.sendEmptyMessage(0);
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					// Built entirely on the worker thread and handed to the adapter only through
					// the posted Runnable.
					List<YHpaicheResponce.ContractRootBean.SvcContBean.CarOutPlanListBean> datas = new ArrayList<>();
					String data = response.body().string();
					JSONObject ContractRoot = null;
					try {
						// A missing SvcCont or carOutPlanList key throws here and sends control to
						// the catch block, which checks the response code.
						ContractRoot = new JSONObject(data).getJSONObject("ContractRoot");
						JSONObject SvcCont = ContractRoot.getJSONObject("SvcCont");
						if (SvcCont != null) {
							JSONArray json = SvcCont.getJSONArray("carOutPlanList");
							for (int i = 0; i < json.length(); i++) {
								YHpaicheResponce.ContractRootBean.SvcContBean.CarOutPlanListBean carOutPlanListBean = new YHpaicheResponce.ContractRootBean.SvcContBean.CarOutPlanListBean();
								JSONObject JsonObject = (JSONObject) json.get(i);
								carOutPlanListBean.setFleet(JsonObject.getString("fleet"));
								carOutPlanListBean.setCustomerName(JsonObject.getString("customerName"));
								// price and maxquan are read as ints. A non-numeric value throws,
								// so the whole page is dropped.
								carOutPlanListBean.setPrice(JsonObject.getInt("price"));
								carOutPlanListBean.setStoreCode(JsonObject.getString("storeCode"));
								carOutPlanListBean.setStoreName(JsonObject.getString("storeName"));
								carOutPlanListBean.setPrintAddress(JsonObject.getString("printAddress"));
								carOutPlanListBean.setAppointmentEndTime(JsonObject.getString("appointmentEndTime"));
								carOutPlanListBean.setPrintTime(JsonObject.getString("printTime"));
								carOutPlanListBean.setFleetTelephone(JsonObject.getString("fleetTelephone"));
								carOutPlanListBean.setPno(JsonObject.getString("pno"));
								carOutPlanListBean.setMaxquan(JsonObject.getInt("maxquan"));
								datas.add(carOutPlanListBean);
							}
							// 在主线程改列表数据，列表不会在数据改到一半时重新布局
							handler.post(new Runnable() {
								@Override
								public void run() {
									if(!isloadMore){
										adapter.refreashdata(datas);
									}else{
										adapter.adddata(datas);
									}
								}
							});
							// Queued after the posted Runnable on the same main looper, so
							// notifyDataSetChanged runs only after the adapter holds the new rows.
							handler.sendEmptyMessage(0);
						} else {
							// A RspCode of "E0002" sends message 3, which logs the user out.
							if(ContractRoot.getJSONObject("TcpCont").getJSONObject("Response").getString("RspCode").equals("E0002")){
								handler.sendEmptyMessage(3);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						try {
							// ContractRoot stays null when the body is not valid JSON
							if(ContractRoot != null && ContractRoot.getJSONObject("TcpCont").getJSONObject("Response").getString("RspCode").equals("E0002")){
								handler.sendEmptyMessage(3);
							}else{
								// Any other parse failure still stops the spinner, and the list
								// keeps its old rows.
								handler.sendEmptyMessage(0);
							}
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}
				}
			});


	}
}
