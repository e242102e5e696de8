/*
 * Connects a SubscribingFragment to the views of an inflated layout and later disconnects it. bind
 * hands the work to InnerUnbinder, whose constructor looks up every required view by resource id
 * through the Finder and writes it straight into the fragment's package-visible fields. unbind
 * later sets all those same fields back to null. The fragment calls ButterKnife.bind in
 * onCreateView, which reaches this class, so the views its handler and listeners touch are usable
 * only after that call and until unbind. Adding or removing a bound field means editing both the
 * constructor and unbind so the two lists stay matched.
 */
package shfw.and.xps.com.jpush.ui.fragment.subscribe;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import shfw.and.xps.com.jpush.R;

/**
 * Typed on T bounded by SubscribingFragment so the assignments below compile against that
 * fragment's fields. It holds no state of its own, so one instance can serve any number of bind
 * calls.
 */
public class SubscribingFragment$$ViewBinder<T extends shfw.and.xps.com.jpush.ui.fragment.subscribe.SubscribingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen inside the InnerUnbinder constructor. By the time this returns, the
    // target's fields are filled; otherwise the constructor has thrown and nothing is returned.
    // The source object is passed through untouched, and the Finder decides how to search it for
    // ids.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the one fragment it bound so unbind knows whose fields to clear. It is static, so it
   * carries no reference to the outer binder.
   */
  protected static class InnerUnbinder<T extends shfw.and.xps.com.jpush.ui.fragment.subscribe.SubscribingFragment> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards is what marks the
     * bindings as cleared.
     */
    protected T target;

    /**
     * Runs every lookup at once against source, which here is the fragment's freshly inflated root
     * view.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each line looks up one id in source, checks it against the given class and assigns it. The
      // quoted text names the field in the error the Finder raises when the id is missing or has
      // another type. Lookups run top to bottom, so a failure part way leaves the fields above it
      // already set and the ones below still null.
      target.yuyuezhong1 = finder.findRequiredViewAsType(source, R.id.yuyuezhong_1, "field 'yuyuezhong1'", TextView.class);
      target.yuyuezhong2 = finder.findRequiredViewAsType(source, R.id.yuyuezhong_2, "field 'yuyuezhong2'", TextView.class);
      target.yuyuezhong3 = finder.findRequiredViewAsType(source, R.id.yuyuezhong_3, "field 'yuyuezhong3'", TextView.class);
      target.yuyuezhong4 = finder.findRequiredViewAsType(source, R.id.yuyuezhong_4, "field 'yuyuezhong4'", TextView.class);
      target.yuyuezhong5 = finder.findRequiredViewAsType(source, R.id.yuyuezhong_5, "field 'yuyuezhong5'", TextView.class);
      target.yuyuezhong6 = finder.findRequiredViewAsType(source, R.id.yuyuezhong_6, "field 'yuyuezhong6'", TextView.class);
      target.yuyuezhong7 = finder.findRequiredViewAsType(source, R.id.yuyuezhong_7, "field 'yuyuezhong7'", TextView.class);
      target.yuyuezhong8 = finder.findRequiredViewAsType(source, R.id.yuyuezhong_8, "field 'yuyuezhong8'", TextView.class);
      // The eight yuyuezhong text views above, this button and llYuyuezhong form the panel the
      // fragment fills on handler message 1. The button's click listener is set in the flag-1
      // response branch and calls getCancelOrder.
      target.btCalcleYuyue = finder.findRequiredViewAsType(source, R.id.bt_calcle_yuyue, "field 'btCalcleYuyue'", Button.class);
      target.llYuyuezhong = finder.findRequiredViewAsType(source, R.id.ll_yuyuezhong, "field 'llYuyuezhong'", LinearLayout.class);
      // success1 to success7 and llYuyuechenggong form the panel the handler fills and shows on
      // message 2; either refreashLayout hides llYuyuechenggong again.
      target.success1 = finder.findRequiredViewAsType(source, R.id.success_1, "field 'success1'", TextView.class);
      target.success2 = finder.findRequiredViewAsType(source, R.id.success_2, "field 'success2'", TextView.class);
      target.success3 = finder.findRequiredViewAsType(source, R.id.success_3, "field 'success3'", TextView.class);
      target.success4 = finder.findRequiredViewAsType(source, R.id.success_4, "field 'success4'", TextView.class);
      target.success5 = finder.findRequiredViewAsType(source, R.id.success_5, "field 'success5'", TextView.class);
      target.success6 = finder.findRequiredViewAsType(source, R.id.success_6, "field 'success6'", TextView.class);
      target.success7 = finder.findRequiredViewAsType(source, R.id.success_7, "field 'success7'", TextView.class);
      target.scrollViewYuecheng = finder.findRequiredViewAsType(source, R.id.scrollView_yuecheng, "field 'scrollViewYuecheng'", ScrollView.class);
      target.llYuyuechenggong = finder.findRequiredViewAsType(source, R.id.ll_yuyuechenggong, "field 'llYuyuechenggong'", LinearLayout.class);
      // From here to llDayinpaichedan are the views of the message-3 panel. The handler writes
      // into paichedan1 to paichedan14, and the chedanL layouts are bound alongside them. Their
      // numbers do not line up with the paichedan numbers, so pair them by id, not by index.
      target.paichedan1 = finder.findRequiredViewAsType(source, R.id.paichedan_1, "field 'paichedan1'", TextView.class);
      target.chedanL2 = finder.findRequiredViewAsType(source, R.id.chedan_L2, "field 'chedanL2'", LinearLayout.class);
      target.paichedan2 = finder.findRequiredViewAsType(source, R.id.paichedan_2, "field 'paichedan2'", TextView.class);
      target.chedanL3 = finder.findRequiredViewAsType(source, R.id.chedan_L3, "field 'chedanL3'", LinearLayout.class);
      target.chedanL4 = finder.findRequiredViewAsType(source, R.id.chedan_L4, "field 'chedanL4'", LinearLayout.class);
      target.paichedan3 = finder.findRequiredViewAsType(source, R.id.paichedan_3, "field 'paichedan3'", TextView.class);
      target.paichedan4 = finder.findRequiredViewAsType(source, R.id.paichedan_4, "field 'paichedan4'", TextView.class);
      target.chedanL5 = finder.findRequiredViewAsType(source, R.id.chedan_L5, "field 'chedanL5'", LinearLayout.class);
      target.paichedan5 = finder.findRequiredViewAsType(source, R.id.paichedan_5, "field 'paichedan5'", TextView.class);
      target.chedanL6 = finder.findRequiredViewAsType(source, R.id.chedan_L6, "field 'chedanL6'", LinearLayout.class);
      target.paichedan6 = finder.findRequiredViewAsType(source, R.id.paichedan_6, "field 'paichedan6'", TextView.class);
      target.chedanL7 = finder.findRequiredViewAsType(source, R.id.chedan_L7, "field 'chedanL7'", LinearLayout.class);
      target.paichedan7 = finder.findRequiredViewAsType(source, R.id.paichedan_7, "field 'paichedan7'", TextView.class);
      target.chedanL8 = finder.findRequiredViewAsType(source, R.id.chedan_L8, "field 'chedanL8'", LinearLayout.class);
      target.chedanL9 = finder.findRequiredViewAsType(source, R.id.chedan_L9, "field 'chedanL9'", LinearLayout.class);
      target.paichedan8 = finder.findRequiredViewAsType(source, R.id.paichedan_8, "field 'paichedan8'", TextView.class);
      target.chedanL10 = finder.findRequiredViewAsType(source, R.id.chedan_L10, "field 'chedanL10'", LinearLayout.class);
      target.paichedan9 = finder.findRequiredViewAsType(source, R.id.paichedan_9, "field 'paichedan9'", TextView.class);
      target.chedanL11 = finder.findRequiredViewAsType(source, R.id.chedan_L11, "field 'chedanL11'", LinearLayout.class);
      target.paichedan10 = finder.findRequiredViewAsType(source, R.id.paichedan_10, "field 'paichedan10'", TextView.class);
      target.chedanL12 = finder.findRequiredViewAsType(source, R.id.chedan_L12, "field 'chedanL12'", LinearLayout.class);
      target.paichedan11 = finder.findRequiredViewAsType(source, R.id.paichedan_11, "field 'paichedan11'", TextView.class);
      target.chedanL13 = finder.findRequiredViewAsType(source, R.id.chedan_L13, "field 'chedanL13'", LinearLayout.class);
      target.paichedan12 = finder.findRequiredViewAsType(source, R.id.paichedan_12, "field 'paichedan12'", TextView.class);
      target.chedanL14 = finder.findRequiredViewAsType(source, R.id.chedan_L14, "field 'chedanL14'", LinearLayout.class);
      target.paichedan13 = finder.findRequiredViewAsType(source, R.id.paichedan_13, "field 'paichedan13'", TextView.class);
      target.chedanL15 = finder.findRequiredViewAsType(source, R.id.chedan_L15, "field 'chedanL15'", LinearLayout.class);
      target.paichedan14 = finder.findRequiredViewAsType(source, R.id.paichedan_14, "field 'paichedan14'", TextView.class);
      target.chedanL16 = finder.findRequiredViewAsType(source, R.id.chedan_L16, "field 'chedanL16'", LinearLayout.class);
      // scrollViewChedan and llDayinpaichedan close the message-3 group; the handler only toggles
      // llDayinpaichedan's visibility.
      target.scrollViewChedan = finder.findRequiredViewAsType(source, R.id.scrollView_chedan, "field 'scrollViewChedan'", ScrollView.class);
      target.llDayinpaichedan = finder.findRequiredViewAsType(source, R.id.ll_dayinpaichedan, "field 'llDayinpaichedan'", LinearLayout.class);
      // The zuoyezhong text views and yuezhongL layouts form the message-4 panel. The yuezhongL
      // ids are not looked up in numeric order (L9 before L12 before L10, and L8 after L11). Each
      // lookup stands alone, so the order has no effect on the result.
      target.zuoyezhong1 = finder.findRequiredViewAsType(source, R.id.zuoyezhong_1, "field 'zuoyezhong1'", TextView.class);
      target.yuezhongL2 = finder.findRequiredViewAsType(source, R.id.yuezhong_L2, "field 'yuezhongL2'", LinearLayout.class);
      target.zuoyezhong2 = finder.findRequiredViewAsType(source, R.id.zuoyezhong_2, "field 'zuoyezhong2'", TextView.class);
      target.yuezhongL3 = finder.findRequiredViewAsType(source, R.id.yuezhong_L3, "field 'yuezhongL3'", LinearLayout.class);
      target.zuoyezhong3 = finder.findRequiredViewAsType(source, R.id.zuoyezhong_3, "field 'zuoyezhong3'", TextView.class);
      target.yuezhongL4 = finder.findRequiredViewAsType(source, R.id.yuezhong_L4, "field 'yuezhongL4'", LinearLayout.class);
      target.zuoyezhong4 = finder.findRequiredViewAsType(source, R.id.zuoyezhong_4, "field 'zuoyezhong4'", TextView.class);
      target.yuezhongL5 = finder.findRequiredViewAsType(source, R.id.yuezhong_L5, "field 'yuezhongL5'", LinearLayout.class);
      target.zuoyezhong5 = finder.findRequiredViewAsType(source, R.id.zuoyezhong_5, "field 'zuoyezhong5'", TextView.class);
      target.yuezhongL6 = finder.findRequiredViewAsType(source, R.id.yuezhong_L6, "field 'yuezhongL6'", LinearLayout.class);
      target.zuoyezhong6 = finder.findRequiredViewAsType(source, R.id.zuoyezhong_6, "field 'zuoyezhong6'", TextView.class);
      target.yuezhongL7 = finder.findRequiredViewAsType(source, R.id.yuezhong_L7, "field 'yuezhongL7'", LinearLayout.class);
      target.zuoyezhong7 = finder.findRequiredViewAsType(source, R.id.zuoyezhong_7, "field 'zuoyezhong7'", TextView.class);
      target.yuezhongL9 = finder.findRequiredViewAsType(source, R.id.yuezhong_L9, "field 'yuezhongL9'", LinearLayout.class);
      target.zuoyezhong8 = finder.findRequiredViewAsType(source, R.id.zuoyezhong_8, "field 'zuoyezhong8'", TextView.class);
      target.yuezhongL12 = finder.findRequiredViewAsType(source, R.id.yuezhong_L12, "field 'yuezhongL12'", LinearLayout.class);
      target.zuoyezhong9 = finder.findRequiredViewAsType(source, R.id.zuoyezhong_9, "field 'zuoyezhong9'", TextView.class);
      target.yuezhongL10 = finder.findRequiredViewAsType(source, R.id.yuezhong_L10, "field 'yuezhongL10'", LinearLayout.class);
      target.zuoyezhong10 = finder.findRequiredViewAsType(source, R.id.zuoyezhong_10, "field 'zuoyezhong10'", TextView.class);
      target.yuezhongL11 = finder.findRequiredViewAsType(source, R.id.yuezhong_L11, "field 'yuezhongL11'", LinearLayout.class);
      target.zuoyezhong11 = finder.findRequiredViewAsType(source, R.id.zuoyezhong_11, "field 'zuoyezhong11'", TextView.class);
      target.yuezhongL8 = finder.findRequiredViewAsType(source, R.id.yuezhong_L8, "field 'yuezhongL8'", LinearLayout.class);
      target.zuoyezhong12 = finder.findRequiredViewAsType(source, R.id.zuoyezhong_12, "field 'zuoyezhong12'", TextView.class);
      target.yuezhongL13 = finder.findRequiredViewAsType(source, R.id.yuezhong_L13, "field 'yuezhongL13'", LinearLayout.class);
      target.zuoyezhong13 = finder.findRequiredViewAsType(source, R.id.zuoyezhong_13, "field 'zuoyezhong13'", TextView.class);
      target.yuezhongL14 = finder.findRequiredViewAsType(source, R.id.yuezhong_L14, "field 'yuezhongL14'", LinearLayout.class);
      target.zuoyezhong14 = finder.findRequiredViewAsType(source, R.id.zuoyezhong_14, "field 'zuoyezhong14'", TextView.class);
      target.yuezhongL15 = finder.findRequiredViewAsType(source, R.id.yuezhong_L15, "field 'yuezhongL15'", LinearLayout.class);
      target.zuoyezhong15 = finder.findRequiredViewAsType(source, R.id.zuoyezhong_15, "field 'zuoyezhong15'", TextView.class);
      target.yuezhongL16 = finder.findRequiredViewAsType(source, R.id.yuezhong_L16, "field 'yuezhongL16'", LinearLayout.class);
      target.zuoyezhong16 = finder.findRequiredViewAsType(source, R.id.zuoyezhong_16, "field 'zuoyezhong16'", TextView.class);
      // imageCall is the dial button of the message-2 panel; its click listener is attached in the
      // flag-2 response branch.
      target.imageCall = finder.findRequiredViewAsType(source, R.id.image_call, "field 'imageCall'", ImageView.class);
      target.yuezhongL17 = finder.findRequiredViewAsType(source, R.id.yuezhong_L17, "field 'yuezhongL17'", LinearLayout.class);
      // llZuoyezhong is the container whose visibility the handler turns on for message 4 and both
      // refreashLayout methods turn off.
      target.scrollViewYuezhong = finder.findRequiredViewAsType(source, R.id.scrollView_yuezhong, "field 'scrollViewYuezhong'", ScrollView.class);
      target.llZuoyezhong = finder.findRequiredViewAsType(source, R.id.ll_zuoyezhong, "field 'llZuoyezhong'", LinearLayout.class);
      // iv_call, working_image_call and print_image_call are the dial buttons wired in the flag 1,
      // flag 4 and flag 3 response branches. Until a response of that kind arrives, they have no
      // listener from this code.
      target.iv_call = finder.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
      target.working_image_call = finder.findRequiredViewAsType(source, R.id.working_image_call, "field 'working_image_call'", ImageView.class);
      target.print_image_call = finder.findRequiredViewAsType(source, R.id.print_image_call, "field 'print_image_call'", ImageView.class);
      // scroll_sub is the pull-to-refresh wrapper whose onRefreshComplete nearly every handler
      // message calls, so it must be bound before any query answer can arrive.
      target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
      target.scroll_sub = finder.findRequiredViewAsType(source, R.id.scroll_sub, "field 'scroll_sub'", PullToRefreshScrollView.class);
    }

    @Override
    public void unbind() {
      // Reads the field into a local once so the null check and all the clears below act on the
      // same object.
      T target = this.target;
      // A second unbind on the same instance fails here instead of silently doing nothing, because
      // the first call leaves target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field set in the constructor is cleared so the fragment keeps no reference to the
      // old view tree. A field added to the constructor but left out here would outlive unbind.
      target.yuyuezhong1 = null;
      target.yuyuezhong2 = null;
      target.yuyuezhong3 = null;
      target.yuyuezhong4 = null;
      target.yuyuezhong5 = null;
      target.yuyuezhong6 = null;
      target.yuyuezhong7 = null;
      target.yuyuezhong8 = null;
      target.btCalcleYuyue = null;
      target.llYuyuezhong = null;
      target.success1 = null;
      target.success2 = null;
      target.success3 = null;
      target.success4 = null;
      target.success5 = null;
      target.success6 = null;
      target.success7 = null;
      target.scrollViewYuecheng = null;
      target.llYuyuechenggong = null;
      target.paichedan1 = null;
      target.chedanL2 = null;
      target.paichedan2 = null;
      target.chedanL3 = null;
      target.chedanL4 = null;
      target.paichedan3 = null;
      target.paichedan4 = null;
      target.chedanL5 = null;
      target.paichedan5 = null;
      target.chedanL6 = null;
      target.paichedan6 = null;
      target.chedanL7 = null;
      target.paichedan7 = null;
      target.chedanL8 = null;
      target.chedanL9 = null;
      target.paichedan8 = null;
      target.chedanL10 = null;
      target.paichedan9 = null;
      target.chedanL11 = null;
      target.paichedan10 = null;
      target.chedanL12 = null;
      target.paichedan11 = null;
      target.chedanL13 = null;
      target.paichedan12 = null;
      target.chedanL14 = null;
      target.paichedan13 = null;
      target.chedanL15 = null;
      target.paichedan14 = null;
      target.chedanL16 = null;
      target.scrollViewChedan = null;
      target.llDayinpaichedan = null;
      target.zuoyezhong1 = null;
      target.yuezhongL2 = null;
      target.zuoyezhong2 = null;
      target.yuezhongL3 = null;
      target.zuoyezhong3 = null;
      target.yuezhongL4 = null;
      target.zuoyezhong4 = null;
      target.yuezhongL5 = null;
      target.zuoyezhong5 = null;
      target.yuezhongL6 = null;
      target.zuoyezhong6 = null;
      target.yuezhongL7 = null;
      target.zuoyezhong7 = null;
      target.yuezhongL9 = null;
      target.zuoyezhong8 = null;
      target.yuezhongL12 = null;
      target.zuoyezhong9 = null;
      target.yuezhongL10 = null;
      target.zuoyezhong10 = null;
      target.yuezhongL11 = null;
      target.zuoyezhong11 = null;
      target.yuezhongL8 = null;
      target.zuoyezhong12 = null;
      target.yuezhongL13 = null;
      target.zuoyezhong13 = null;
      target.yuezhongL14 = null;
      target.zuoyezhong14 = null;
      target.yuezhongL15 = null;
      target.zuoyezhong15 = null;
      target.yuezhongL16 = null;
      target.zuoyezhong16 = null;
      target.imageCall = null;
      target.yuezhongL17 = null;
      target.scrollViewYuezhong = null;
      target.llZuoyezhong = null;
      target.iv_call = null;
      target.working_image_call = null;
      target.print_image_call = null;
      target.container = null;
      target.scroll_sub = null;

      // Cleared last, after the fragment's fields, so any later call hits the guard above.
      this.target = null;
    }
  }
}
