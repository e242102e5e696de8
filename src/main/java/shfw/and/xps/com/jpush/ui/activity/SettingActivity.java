/*
 * Settings screen that loads the stored user record, wires up the settings rows, and runs three
 * network actions: a version check, logout and a password change. Each request finishes on a
 * callback thread and reports back by sending a numbered message to the shared handler, which
 * shows toasts, opens dialogs or finishes the activity. The stored login flag, read in initView,
 * decides which rows appear. initView must run before initDate, because initDate attaches
 * listeners to views that initView looks up. The two update dialogs are built once at creation and
 * read newerVersion only when their button is tapped, so they open the URL set by the latest
 * check.
 */
package shfw.and.xps.com.jpush.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jude.utils.JUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.api.OkHttpClientUtils;
import shfw.and.xps.com.jpush.api.bean.LogOut;
import shfw.and.xps.com.jpush.api.bean.ResetPass;
import shfw.and.xps.com.jpush.api.bean.UserModel;
import shfw.and.xps.com.jpush.api.db.AppVersion;
import shfw.and.xps.com.jpush.constants.URLConstants;
import shfw.and.xps.com.jpush.utils.CommonUtils;
import shfw.and.xps.com.jpush.utils.SPUtils;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
	private LinearLayout psWord,help,aboutUs,pingFen,clean,version;
	ImageView iv_back;
	TextView tv_title;
	AutoRelativeLayout re_logout;
	private TextView tv_version_code,tv_resetpass;
	AutoLinearLayout new_version;
	/**
	 * dialog blocks the screen until its single button is tapped; cancleable_dialog also offers a
	 * cancel button. Only the handler shows either of them.
	 */
	AlertDialog dialog,cancleable_dialog;
	/**
	 * Download address from the latest version check; it stays empty until a check finds a higher
	 * version.
	 */
	String newerVersion="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shezhi);
		initView();
		initDate();
	}
	/**
	 * Uses the row fields set in initView; if this ran first, each setOnClickListener call here
	 * would hit a null field.
	 */
	private void initDate() {
		psWord.setClickable(true);
		psWord.setOnClickListener(this);
		help.setClickable(true);
		help.setOnClickListener(this);
		aboutUs.setClickable(true);
		aboutUs.setOnClickListener(this);
		pingFen.setClickable(true);
		pingFen.setOnClickListener(this);
		version.setClickable(true);
		version.setOnClickListener(this);
		clean.setClickable(true);
		clean.setOnClickListener(this);
		tv_resetpass.setOnClickListener(this);
		iv_back =(ImageView) findViewById(R.id.actionbar_left_IV);
		iv_back.setOnClickListener(this);
		tv_title =(TextView) findViewById(R.id.actionbar_center_TV);
		tv_title.setText("我的设置");
	}

	/**
	 * Snapshot of the stored user built in initView; logout and the password change read
	 * telephone, name, plate, customer type and token from here rather than from storage again.
	 */
	UserModel um;
	private void initView() {
		um = new UserModel();
		// Prefixing with "" turns whatever value is stored under each key into a String for the
		// setter.
		um.setCardSN("" + SPUtils.get(this,UserModel.UserModel_cardSN,""));
		um.setCustType("" + SPUtils.get(this,UserModel.UserModel_custType,""));
		um.setId("" + SPUtils.get(this,UserModel.UserModel_id,""));
		um.setToken("" + SPUtils.get(this,UserModel.UserModel_token,""));
		um.setTelephone("" + SPUtils.get(this,UserModel.UserModel_telephone,""));
		um.setName("" + SPUtils.get(this,UserModel.UserModel_name,""));
		um.setPlate("" + SPUtils.get(this,UserModel.UserModel_plate,""));
		// The cast needs the stored isLogin value to be a Boolean, with false when nothing is
		// stored; it sets a static flag on UserModel, not a field of um.
		UserModel.setIsLogin((Boolean) SPUtils.get(this,UserModel.UserModel_isLogin,false));
		re_logout = (AutoRelativeLayout) findViewById(R.id.re_logout);
		re_logout.setOnClickListener(this);
		tv_resetpass =(TextView) findViewById(R.id.tv_resetpass);
		psWord = (LinearLayout) findViewById(R.id.shezhi_L1);
		help = (LinearLayout) findViewById(R.id.shezhi_L2);
		aboutUs = (LinearLayout) findViewById(R.id.shezhi_L3);
		pingFen = (LinearLayout) findViewById(R.id.shezhi_L4);
		version = (LinearLayout) findViewById(R.id.shezhi_L5);
		clean = (LinearLayout) findViewById(R.id.shezhi_L6);
		tv_version_code = (TextView) findViewById(R.id.tv_version_code);
		// Shows the installed version code, the same number checkNewerVersion compares with the
		// server's Version.
		tv_version_code.setText(JUtils.getAppVersionCode()+"" );
		new_version = (AutoLinearLayout) findViewById(R.id.new_version);
		new_version.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				checkNewerVersion();
			}
		});
		// A logged-out user sees neither the password row nor the logout row.
		if (um!=null&&!UserModel.isLogin){
			psWord.setVisibility(View.GONE);
			re_logout.setVisibility(View.GONE);
		}
		// Built here on the main thread, so the handler later only has to show them.
		newerVersionDialog();
		newerVersionDialog_cancleable();
	}
	/**
	 * Fetches the server's version record, saves its three raw fields with SPUtils and picks a
	 * handler message by comparing version codes. For example, with installed code 3 and Version
	 * "5", Updatable "true" gives message 6 and the non-cancelable dialog, while Updatable "false"
	 * gives message 5 and the cancelable one. A Version of "3" or lower gives message 7, an
	 * up-to-date toast. A non-numeric Version or a missing key throws inside the try, so nothing
	 * is shown.
	 */
	void checkNewerVersion(){
		OkHttpClientUtils.getDataAsync(SettingActivity.this,URLConstants.APP_VERSION_UPDATE, new com.squareup.okhttp.Callback() {
			@Override
			public void onFailure(Request request, IOException e) {

			}

			@Override
			public void onResponse(Response response) throws IOException {
				String res=response.body().string();
				JUtils.Log("checkNewerVersion"+res.toString());
				AppVersion appVersion =new AppVersion();
				try {
					JSONObject data = new JSONObject(res).getJSONObject("Data");
					appVersion.setVersion(Integer.valueOf(data.getString("Version")));
					// Boolean.valueOf gives true only for the text "true", ignoring case; any
					// other value counts as not updatable.
					appVersion.setUpdatable(Boolean.valueOf(data.getString("Updatable")));
					appVersion.setAndroid_Url(data.getString("Android_Url"));
					SPUtils.put(SettingActivity.this, AppVersion.AppVersion_Version,data.getString("Version"));
					SPUtils.put(SettingActivity.this,AppVersion.AppVersion_Updatable,data.getString("Updatable"));
					SPUtils.put(SettingActivity.this,AppVersion.AppVersion_Android_Url,data.getString("Android_Url"));
					if ((JUtils.getAppVersionCode()<appVersion.getVersion())&&appVersion.isUpdatable()){
						// Set before the message is sent, so the dialog button opens this URL.
						newerVersion = appVersion.getAndroid_Url();
						handler.sendEmptyMessage(6);
					}
					else if ((JUtils.getAppVersionCode()<appVersion.getVersion())&&!appVersion.isUpdatable()){
						newerVersion = appVersion.getAndroid_Url();
						handler.sendEmptyMessage(5);
					}
					else { //不需要升级
						handler.sendEmptyMessage(7);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		},"");
	}
	/**
	 * Created with the activity on the main thread, so every message is handled there; network
	 * callbacks go through it to touch views. Codes: 0 logout done, 1 logout failed, 2 password
	 * changed, 3 token expired, 4 toast the String in obj, 5 and 6 update dialogs, 7 already
	 * current.
	 */
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// A version reply can arrive after the user has left; in that case the update dialog
			// is not shown, while toasts still run.
			if (isFinishing() && (msg.what == 5 || msg.what == 6)) return; // 已离开本页，不再弹框
			switch (msg.what){
				case 0://退出成功
					// The flag is cleared before finishing, so later screens read the user as
					// logged out.
					SPUtils.put(SettingActivity.this,UserModel.UserModel_isLogin,false);
					finish();
					JUtils.Toast("已退出！");
					break;
				case 1://退出失败
					JUtils.Toast("退出失败！");
					break;
				case 2://修改密码成功
					JUtils.Toast("修改密码成功");
					break;
				case 3://身份验证过期 重新登录
					JUtils.Toast("身份验证过期，请重新登录!");
					SPUtils.put(SettingActivity.this,UserModel.UserModel_isLogin,false);
					CommonUtils.AppStartActivity(SettingActivity.this, LoginActivity.class);
					finish();
					break;
				case 4://失败对话框
					String des = (String) msg.obj;
					JUtils.Toast( des);
					break;
				case 5://非强制升级 可稍后升级
					cancleable_dialog.show();
					break;
				case 6://强制升级
					dialog.show();
					break;
				case 7://不需要升级
					JUtils.Toast("当前版本已是最新版本");
					break;
			}
		}
	};
	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id){
			case R.id.actionbar_left_IV:
				finish();
				break;
			case R.id.re_logout://点击退出
				// Without a network the tap does nothing and shows no message.
				if (JUtils.isNetWorkAvilable()){//有网
					logout();
				}
				break;
			case R.id.tv_resetpass://重置密码
				resetpass();
				break;
		}
	}
	/**
	 * Posts the user's details in a ContractRoot/TcpCont/ComBusInfo JSON envelope, with the stored
	 * token as the Authorization header. A reply with RspType "0" logs out through message 0, and
	 * RspCode "E0002" sends the user to login through message 3. Any other well-formed reply sends
	 * no message. Transport errors and unparsable replies give message 1.
	 */
	public void logout(){//退出
		if (JUtils.isNetWorkAvilable()){//有网
			LogOut.ContractRootBean Contract = new LogOut.ContractRootBean();
			LogOut.ContractRootBean.TcpContBean.ComBusInfoBean ComBusInfo = new LogOut.ContractRootBean.TcpContBean.ComBusInfoBean();
			ComBusInfo.setTelephone(um.getTelephone());
			ComBusInfo.setUserName(um.getName());
			ComBusInfo.setPlate(um.getPlate());
			ComBusInfo.setCustType(um.getCustType());
			LogOut.ContractRootBean.TcpContBean Tcp = new LogOut.ContractRootBean.TcpContBean();
			Tcp.setReqTime("20161207160000");
			Tcp.setAPPVersion("v2.0.1");
			Tcp.setComBusInfo(ComBusInfo);
			Contract.setTcpCont(Tcp);
			LogOut yhSms = new LogOut();
			yhSms.setContractRoot(Contract);
			Gson gson = new Gson();
			String route = gson.toJson(yhSms);
			OkHttpClient okHttpClient = new OkHttpClient();
			RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
			okhttp3.Request.Builder rb = new okhttp3.Request.Builder();
			rb.addHeader("Authorization", um.getToken());
			rb.url(URLConstants.doLoginOut);
			rb.post(requestBody);
			okHttpClient.newCall(rb.build()).enqueue(new okhttp3.Callback() {
				@Override
				public void onFailure(okhttp3.Call call, IOException e) {
					handler.sendEmptyMessage(1); //退出失败
				}

				@Override
				public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
					String str = response.body().string();
					JUtils.Log(str);
					try {
						JSONObject job = new JSONObject(str);
						JSONObject Response = job.getJSONObject("ContractRoot").getJSONObject("TcpCont").getJSONObject("Response");
						// RspType is checked first, so code E0002 matters only when RspType is not
						// "0".
						if (((String) Response.get("RspType")).equals("0")){
							handler.sendEmptyMessage(0); //退出成功
						}else if ((Response.getString("RspCode")).equals("E0002")){
							handler.sendEmptyMessage(3);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						handler.sendEmptyMessage(1); //退出失败
					}
				}
			});
		}
	}

	/**重置密码*/
	void resetpass(){
		//自定义一个view加入到alertDialog
		View view = getLayoutInflater().inflate(R.layout.resetpasslayout,null);
		// When OK is tapped, the checks run in this order: the new password equals the old one,
		// the new or confirm field contains a space, then the new password differs from the
		// confirmation. Only input that passes all three reaches resetpassrequest. For example,
		// old "a1" and new "a1" is rejected as unchanged even if the confirmation differs. An
		// empty new and confirm with a non-empty old password passes every check. Either button
		// closes the dialog, so a rejected entry has to be typed again.
		final EditText et_old_name = (EditText) view.findViewById(R.id.et_old_pass);
		final EditText et_new_name = (EditText) view.findViewById(R.id.et_new_pass);
		final EditText et_confirm_new_name = (EditText) view.findViewById(R.id.et_new_confirm_newpass);
		android.support.v7.app.AlertDialog.Builder ABuilder = new android.support.v7.app.AlertDialog.Builder(this);
		ABuilder.setTitle("修改密码:");
		// Back presses and outside taps do not close it; only the two buttons do.
		ABuilder.setCancelable(false);
		android.support.v7.app.AlertDialog dialog = ABuilder.setView(view)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (et_new_name.getText().toString().equals(et_old_name.getText().toString())) {
							JUtils.Toast("输入的新密码与旧密码相同 无法修改");
						} else if (et_new_name.getText().toString().contains(" ")||et_confirm_new_name.getText().toString().contains(" ")){
							JUtils.Toast("密码中包含空格 无法修改");
						}
						else {
							if (et_new_name.getText().toString().equals(et_confirm_new_name.getText().toString())){
								String et_old_pass = et_old_name.getText().toString();
								String et_new_pass = et_new_name.getText().toString();
								resetpassrequest(et_old_pass,et_new_pass);
							}else {
								JUtils.Toast("两次输入的密码不一致");
							}
						}
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create();
		dialog.show();
	}
	/**
	 * Sends the old and new passwords in SvcCont, next to the same user details that logout sends.
	 * RspType "0" gives message 2, "1" gives message 4 carrying the server's RspDesc, and
	 * otherwise RspCode "E0002" gives message 3. A network failure becomes message 4 with a
	 * check-connection text; a reply that cannot be parsed shows nothing.
	 */
	public void resetpassrequest(String oldpass,String newpass){
		ResetPass.ContractRootBean Contract = new ResetPass.ContractRootBean();
		ResetPass.ContractRootBean.SvcContBean svcContBean = new ResetPass.ContractRootBean.SvcContBean();
		ResetPass.ContractRootBean.TcpContBean.ComBusInfoBean ComBusInfo = new ResetPass.ContractRootBean.TcpContBean.ComBusInfoBean();
		ComBusInfo.setTelephone(um.getTelephone());
		ComBusInfo.setUserName(um.getName());
		ComBusInfo.setPlate(um.getPlate());
		ComBusInfo.setCustType(um.getCustType());
		ResetPass.ContractRootBean.TcpContBean Tcp = new ResetPass.ContractRootBean.TcpContBean();
		svcContBean.setTelephone(um.getTelephone());
		svcContBean.setNewPassword(newpass);
		svcContBean.setOldPassword(oldpass);
		Tcp.setReqTime("20161207160000");
		Tcp.setAPPVersion("v2.0.1");
		Tcp.setComBusInfo(ComBusInfo);
		Contract.setTcpCont(Tcp);
		Contract.setSvcCont(svcContBean);
		ResetPass yhSms = new ResetPass();
		yhSms.setContractRoot(Contract);
		Gson gson = new Gson();
		String route = gson.toJson(yhSms);
		OkHttpClient okHttpClient = new OkHttpClient();
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
		okhttp3.Request.Builder rb = new okhttp3.Request.Builder();
		rb.addHeader("Authorization", um.getToken());
		rb.url(URLConstants.modifypassword);
		rb.post(body);
		okHttpClient.newCall(rb.build()).enqueue(new okhttp3.Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.obtainMessage(4, "请检查网络连接!").sendToTarget();
			}

			@Override
			public void onResponse(Call call, okhttp3.Response response) throws IOException {
				String data = response.body().string();
				JUtils.Log(data);

				try {
					JSONObject Response = new JSONObject(data).getJSONObject("ContractRoot").getJSONObject("TcpCont").getJSONObject("Response");
					if (Response.getString("RspType").equals("0")){//修改成功
						handler.sendEmptyMessage(2);
					}else if (Response.getString("RspType").equals("1")){//修改失败
						// The description travels in obj, which case 4 casts back to String.
						Message msg = new Message();
						msg.what = 4;
						msg.obj = Response.getString("RspDesc");
						handler.sendMessage(msg);
					}else if (Response.getString("RspCode").equals("E0002")){
						handler.sendEmptyMessage(3);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	/**
	 * Built once; its button reads newerVersion at tap time and hands it to whichever app handles
	 * ACTION_VIEW for that URI, after storing "false" under the "toasted" key.
	 */
	void newerVersionDialog_cancleable(){
		AlertDialog.Builder ABuilder = new AlertDialog.Builder(this);
		ABuilder.setTitle("发现新版本,是否更新?");
		cancleable_dialog = ABuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				SPUtils.put(SettingActivity.this,"toasted","false");
				Intent intent=new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				android.net.Uri content_url = Uri.parse(newerVersion);
				intent.setData(content_url);
				startActivity(intent);
			}})
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}).create();	}

	/**
	 * Non-cancelable and without a negative button, so the only way to close it is the button that
	 * opens the download URL.
	 */
	void newerVersionDialog(){
		AlertDialog.Builder ABuilder = new AlertDialog.Builder(this);
		ABuilder.setTitle("发现新版本,请更新");
		dialog = ABuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent intent=new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				android.net.Uri content_url = Uri.parse(newerVersion);
				intent.setData(content_url);
				startActivity(intent);
			}})
				.setCancelable(false)
				.create();
	}
}
