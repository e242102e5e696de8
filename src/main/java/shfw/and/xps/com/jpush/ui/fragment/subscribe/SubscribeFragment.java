/*
 * Hosts a two-tab screen whose tabs switch between a SubscribingFragment and a
 * SubscribeLateFragment, both added to sub_container through the activity's fragment manager. Tab
 * clicks hide both children, show the chosen one, move the selection indicator and refresh that
 * child with um, the last UserModel received over EventBus. The spinning refresh icon and EventBus
 * events also refresh the children; um is null until the first UserModel event, and refreshes pass
 * it on unchanged. The fragment registers with EventBus in onCreateView and unregisters in
 * onDestroyView.
 */
package shfw.and.xps.com.jpush.ui.fragment.subscribe;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jude.utils.JUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import shfw.and.xps.com.MainActivity;
import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.api.bean.UserModel;
import shfw.and.xps.com.jpush.utils.AnimUtils;
import shfw.and.xps.com.jpush.utils.ToastUtil;

public class SubscribeFragment extends Fragment implements OnClickListener {

    /**
     * The activity's support manager, so both children are activity-level fragments rather than
     * children of this one.
     */
    FragmentManager fm;
    ImageView actionbar_left_IV;
    FrameLayout outtime_selected, current_container, outtime_container,
            curr_selected;
    View iv_action_bar_holder;
    private ImageView iv_refreash;
    /**
     * Last UserModel posted on EventBus; every child refresh receives it as stored.
     */
    UserModel um;
    public SubscribingFragment subscribingFragment;
    SubscribeLateFragment subscribeLateFragment;
    /**
     * Rotation animator for the refresh icon, started on each tap.
     */
    ObjectAnimator obj = null;
    private ArrayList<Fragment> fragment;

    /**
     * Hides this fragment in a back-stacked transaction, so Back shows it again.
     */
    public void hide()
    {
        FragmentManager fmanager = getFragmentManager();
        FragmentTransaction transaction = fmanager.beginTransaction();
        transaction.addToBackStack(null);
        transaction.hide(this);
        transaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe, container, false);
        EventBus.getDefault().register(this);
        iv_refreash= (ImageView) view.findViewById(R.id.iv_refresh);
        actionbar_left_IV = (ImageView) view.findViewById(R.id.actionbar_left_IV);
        actionbar_left_IV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                MainActivity.getInstance().replace(MainActivity.HOME_FRAGMENT);
                MainActivity.getInstance().homeTV.setSelected(true);
                MainActivity.getInstance().carTV.setSelected(false);
                MainActivity.getInstance().subscribeTV.setSelected(false);
                MainActivity.getInstance().newsTV.setSelected(false);
            }
        });
        current_container = (FrameLayout) view.findViewById(R.id.current_container);
        current_container.setOnClickListener(this);
        outtime_container = (FrameLayout) view.findViewById(R.id.outtime_container);
        outtime_container.setOnClickListener(this);
        curr_selected = (FrameLayout) view.findViewById(R.id.cu_selcted);
        outtime_selected = (FrameLayout) view.findViewById(R.id.outtime_selcted);
        // Clears both indicators, then marks the current tab, whose child is the one shown first
        // below.
        lablereset();
        curr_selected.setVisibility(View.VISIBLE);
        iv_action_bar_holder = view.findViewById(R.id.v_action_bar_holder);
        obj = AnimUtils.getAnimatorCircle(iv_refreash);
        iv_refreash.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                obj.start();
                // A hidden SubscribeLateFragment means the other child is on screen, so the
                // refresh goes to whichever child is visible.
                if (subscribeLateFragment.isHidden()) {
                    subscribingFragment.refreashLayout(um);
                } else {
                    subscribeLateFragment.setRefresh(um);
                }
            }
        });
        fm = getActivity().getSupportFragmentManager();
        subscribingFragment = new SubscribingFragment();
        subscribeLateFragment = new SubscribeLateFragment();
        // Both children are added in one transaction; its show call targets subscribingFragment,
        // matching the tab marked above.
        FragmentTransaction fragTransaction = fm.beginTransaction();
        fragTransaction.add(R.id.sub_container, subscribingFragment);
        fragTransaction.add(R.id.sub_container, subscribeLateFragment);
        hideFrags();
        fragTransaction.show(subscribingFragment).commit();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(final UserModel uum) {
        JUtils.Log("onMessageEventMainThread:",uum.toString());
        um=uum;
        if (UserModel.isLogin) {
            subscribingFragment.refreashLayout(um);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(String message) {
        // Only "refresh" acts, and it refreshes the current tab's child with the stored um,
        // without a login check.
        if ("refresh".equals(message)){
            subscribingFragment.refreashLayout(um);
        }
    }



    /**
     * Delegates to each child's own hide(); callers then show the wanted child.
     */
    void hideFrags() {
        subscribeLateFragment.hide();
        subscribingFragment.hide();
    }

    void lablereset() {
        curr_selected.setVisibility(View.INVISIBLE);
        outtime_selected.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Indicators are cleared before the id check, so a click while logged out leaves both tabs
        // unmarked and the shown child unchanged.
        lablereset();
        switch (view.getId()) {
            case R.id.current_container:
                if (UserModel.isLogin) {
                    hideFrags();
                    fm.beginTransaction().show(subscribingFragment).commit();
                    curr_selected.setVisibility(View.VISIBLE);
                    // Only the current tab checks the network first; the late tab refreshes
                    // without a check.
                    if (JUtils.isNetWorkAvilable()){
                        subscribingFragment.refreashLayout(um);
                    }else {
                        ToastUtil.getLongToastByString(getActivity(), "请检查网络链接!");
                    }
                }
                break;
            case R.id.outtime_container:
                if (UserModel.isLogin) {
                    hideFrags();
                    fm.beginTransaction().show(subscribeLateFragment).commit();
                    outtime_selected.setVisibility(View.VISIBLE);
                    subscribeLateFragment.setRefresh(um);
                }
                break;
            default:
                break;
        }
    }
}
