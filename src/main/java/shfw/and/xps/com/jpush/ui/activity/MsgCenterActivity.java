/*
 * Lists the push messages stored in Realm, newest first. onCreate reads every PushMsgBean once,
 * copies them into msgs, sorts them by receive stamp and binds them to an inline adapter that uses
 * item_msg with title, content and time. The list is a snapshot, so messages stored later appear
 * only when the activity is created again.
 */
package shfw.and.xps.com.jpush.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.api.bean.PushMsgBean;

/**
 * 消息中心：PushReceiver 收到并保存的推送消息，新的在前
 */
public class MsgCenterActivity extends AppCompatActivity {
    private final List<PushMsgBean> msgs = new ArrayList<>();
    /**
     * Used only from getView on the UI thread; it formats in the device's default time zone.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_center);
        ((TextView) findViewById(R.id.actionbar_center_TV)).setText("消息中心");
        ((ImageView) findViewById(R.id.actionbar_left_IV)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Realm.getDefaultInstance needs the Realm.init call made in BaseApp.onCreate; copying the
        // results into an ArrayList is what lets Collections.sort reorder them.
        msgs.addAll(Realm.getDefaultInstance().where(PushMsgBean.class).findAll());
        Collections.sort(msgs, new Comparator<PushMsgBean>() {
            @Override
            public int compare(PushMsgBean a, PushMsgBean b) {
                // Comparing b to a sorts in descending order, e.g. stamps 100 and 200 give 200
                // first; Long.compare avoids the overflow that subtracting two longs into an int
                // could cause.
                return Long.compare(b.getReceiveStamp(), a.getReceiveStamp());
            }
        });
        ((ListView) findViewById(R.id.lv_msg)).setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return msgs.size();
            }

            @Override
            public Object getItem(int position) {
                return msgs.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // Rows are reused without a holder, so the three views are looked up on every
                // bind; tv_content is never hidden here, unlike in TipsAdapter's use of the same
                // layout.
                if (view == null) {
                    view = LayoutInflater.from(MsgCenterActivity.this).inflate(R.layout.item_msg, parent, false);
                }
                PushMsgBean msg = msgs.get(position);
                ((TextView) view.findViewById(R.id.tv_title)).setText(msg.getTitle());
                ((TextView) view.findViewById(R.id.tv_content)).setText(msg.getContent());
                ((TextView) view.findViewById(R.id.tv_time)).setText(format.format(new Date(msg.getReceiveStamp())));
                return view;
            }
        });
    }
}
