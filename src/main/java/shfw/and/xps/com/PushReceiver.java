/*
 * Handles JPush broadcasts by action. A received notification becomes a PushMsgBean whose type is
 * the first key of the extras JSON and whose stamp is the arrival time. The bean is written to the
 * default Realm and announced with a PushMsgNotify event. An opened notification launches the
 * message center. Registration and custom-message actions are ignored, and other actions are only
 * logged.
 */
package shfw.and.xps.com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.jude.utils.JUtils;

import io.realm.Realm;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import shfw.and.xps.com.jpush.adapter.PushMsgNotify;
import shfw.and.xps.com.jpush.api.bean.PushMsgBean;
import shfw.and.xps.com.jpush.ui.activity.MsgCenterActivity;

public class PushReceiver extends BroadcastReceiver {
    public static final String TAG = "PushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive - " + intent.getAction());

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            // 不处理
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // 不处理
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // If the extras string is not valid JSON, the JSONException skips both the save and
            // the event.
            PushMsgBean pushMsgBean = new PushMsgBean();
            try {
                String MsgType= intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
                JSONObject json = new JSONObject(MsgType);
                if (json.length()>0){
                    // Example: extras {"order":"123"} give type "order", and only the key is used,
                    // never its value. Empty extras {} leave the type unset, but the message is
                    // still saved.
                    pushMsgBean.setType(json.keys().next());
                }
                pushMsgBean.setTitle(intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE));
                pushMsgBean.setContent(intent.getStringExtra(JPushInterface.EXTRA_ALERT));
                pushMsgBean.setReceiveStamp(new Date().getTime());
                // The default instance is opened, written in one transaction and closed here,
                // since every getDefaultInstance must be matched by close.
                Realm rm = Realm.getDefaultInstance();
                rm.beginTransaction();
                rm.insert(pushMsgBean);
                rm.commitTransaction();
                rm.close();

                // The event is posted only after the commit, so subscribers reading the Realm can
                // see the new row.
                EventBus.getDefault().post(new PushMsgNotify(true));

            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            System.out.println("用户点击打开了通知");
            Intent i = new Intent(context, MsgCenterActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the receiver's context is not an
            // activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);

        } else if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            JUtils.Log("Received RegId:", JPushInterface.getRegistrationID(context));
        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }
}
