/*
 * Switches between two tabs: tapping either container hides both selection markers and then shows
 * the marker of the tapped one.
 */
package shfw.and.xps.com.jpush.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.jude.utils.JUtils;

import shfw.and.xps.com.jpush.R;

public class testactivity extends Activity implements View.OnClickListener {
    FrameLayout current_container, outtime_container;
    FrameLayout curr_selected, outtime_selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yuyuestateswitchlayout);
        current_container = (FrameLayout) findViewById(R.id.current_container);
        current_container.setOnClickListener(this);
        outtime_container = (FrameLayout) findViewById(R.id.outtime_container);
        outtime_container.setOnClickListener(this);

        curr_selected = (FrameLayout) findViewById(R.id.cu_selcted);
        outtime_selected = (FrameLayout) findViewById(R.id.outtime_selcted);
    }

    /**
     * reset runs first, so at most one marker is visible after any click, including a repeated tap
     * on the same tab.
     */
    @Override
    public void onClick(View view) {
        reset();
        switch (view.getId()) {
            case R.id.current_container:
                JUtils.Toast("current_container");
                curr_selected.setVisibility(View.VISIBLE);

                break;
            case R.id.outtime_container:
                JUtils.Toast("outtime_container");
                outtime_selected.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Hides both markers with INVISIBLE rather than GONE, so they keep their layout space.
     */
    void reset() {
        curr_selected.setVisibility(View.INVISIBLE);
        outtime_selected.setVisibility(View.INVISIBLE);
    }
}
