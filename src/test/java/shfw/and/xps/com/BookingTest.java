/*
 * Drives the logged-in booking flow through the real activities against the backend fixture: the
 * dispatch tab's paged list, a plan's details screen with its call and book buttons, the booking
 * tab whose sections follow the order's state, and the late-bookings list. The helpers chain into
 * each other: loggedInMain grants the call permission and logs in before the main screen starts,
 * openPlan switches to the dispatch tab and waits for enough rows before tapping one, and book
 * clears old toasts before waiting for the expected answer. Several tests change the backend's
 * data between steps and then pull or press refresh, so the screen reloads and shows the change.
 * Every check waits on a visible condition rather than a fixed delay, since each load answers
 * asynchronously.
 */
package shfw.and.xps.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.google.gson.JsonArray;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.ui.activity.DispatchDetailsActivity;

/** The dispatch list, a plan's details and its booking, my booking in its states, late bookings. */
public class BookingTest extends AppTest {

    /** Logs in and opens the main screen, the call permission that it asks for granted. */
    private MainActivity loggedInMain(String phone) throws Exception {
        // Granted before startMain, so the call buttons tapped later can start an ACTION_CALL
        // intent without a permission request in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        // Login has to come before startMain: without it the dispatch and booking tabs refuse to
        // open, as tabsNeedLoginAndBackTwiceExits shows.
        login(phone, "123456");
        return startMain();
    }

    private static PullToRefreshListView dispatchList(MainActivity main) {
        return (PullToRefreshListView) main.findViewById(R.id.car_dispatch);
    }

    /** Opens the dispatch tab and taps row i. */
    private static DispatchDetailsActivity openPlan(MainActivity main, int i) throws Exception {
        main.findViewById(R.id.car).performClick();
        final PullToRefreshListView list = dispatchList(main);
        // The first page arrives after the tab is shown, so this waits until row i exists;
        // indexing earlier would run past the adapter's count.
        waitUntil(() -> rows(list).getCount() > i);
        // Builds a fresh row view from the adapter, with no recycled view, and clicks its inner
        // layout, whose click starts the details screen.
        rows(list).getView(i, null, list.getRefreshableView()).findViewById(R.id.item_dispatch_ll).performClick();
        // next takes the intent the click started and open launches it, which yields the details
        // activity for that plan.
        return open(next(main));
    }

    private static void book(DispatchDetailsActivity details, String answer) throws Exception {
        // Without the reset, waitForToast could match a toast left over from an earlier booking
        // attempt in the same test.
        ShadowToast.reset();
        details.findViewById(R.id.ll_yuyue).performClick();
        waitForToast(answer);
    }

    private static View showBookingTab(MainActivity main) throws Exception {
        main.findViewById(R.id.subscribe).performClick();
        final View booking = main.subFragment.subscribingFragment.getView();
        // The booking tab loads on being shown; waiting for its scroll view to stop refreshing
        // makes the section visibility checks see the loaded order.
        waitUntil(() -> !((com.handmark.pulltorefresh.library.PullToRefreshScrollView) booking.findViewById(R.id.scroll_sub)).isRefreshing());
        return booking;
    }

    @Test
    public void dispatchListPagesAndReloads() throws Exception {
        MainActivity main = loggedInMain("13800000001");
        main.findViewById(R.id.car).performClick();
        final PullToRefreshListView list = dispatchList(main);
        // The first page holds 8 plans; pull(list, true) appends the next page, which adds one row
        // for 9, and pull(list, false) reloads page 1, back to 8.
        waitUntil(() -> rows(list).getCount() == 8);
        String row = rowText(rows(list), 0, list.getRefreshableView());
        // The row text has to carry the served plan's fleet, price, booking deadline, yard and
        // customer; the row string is the failure message, so a mismatch shows what was rendered.
        assertTrue(row, row.contains("顺达车队") && row.contains("¥120") && row.contains("预约截止日期:2026-12-31 18:00")
                && row.contains("一号库") && row.contains("华北钢铁"));
        pull(list, true);
        waitUntil(() -> rows(list).getCount() == 9);
        pull(list, false);
        waitUntil(() -> rows(list).getCount() == 8);
        // coming back to the tab after a pull-up shows page 1 again, not page 2 appended
        pull(list, true);
        waitUntil(() -> rows(list).getCount() == 9);
        // Leaving for home and tapping the dispatch tab again reloads from page 1, so the count
        // drops from 9 back to 8 instead of keeping the appended page.
        main.findViewById(R.id.home).performClick();
        main.findViewById(R.id.car).performClick();
        waitUntil(() -> rows(list).getCount() == 8);
    }

    @Test
    public void detailsCallAndBookOnce() throws Exception {
        MainActivity main = loggedInMain("13800000001");
        DispatchDetailsActivity details = openPlan(main, 0);
        // screenText gathers all text under the decor view, so these checks do not depend on which
        // view shows each field.
        String screen = screenText(details.getWindow().getDecorView());
        assertTrue(screen, screen.contains("华北钢铁") && screen.contains("顺达车队") && screen.contains("港区开票处")
                && screen.contains("120") && screen.contains("02260000001"));
        // The phone icon starts ACTION_CALL with a tel: URI built from the plan's contact number
        // shown on the same screen.
        details.findViewById(R.id.iv_num).performClick();
        Intent call = next(details);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:02260000001", call.getDataString());

        // The first booking succeeds and the backend keeps the new order, so the second booking,
        // on another plan, is refused because the vehicle already holds one.
        book(details, "预约成功");
        book(openPlan(main, 1), "该车辆已有预约,不能重复预约");
    }

    @Test
    public void pendingBookingShowsAndCancels() throws Exception {
        MainActivity main = loggedInMain("13800000001");
        book(openPlan(main, 0), "预约成功");
        // After a fresh booking the booking tab shows only the pending section, filled from the
        // order just created.
        View booking = showBookingTab(main);
        assertEquals(View.VISIBLE, booking.findViewById(R.id.ll_yuyuezhong).getVisibility());
        assertEquals("唐山", text(booking, R.id.yuyuezhong_1));
        assertEquals("顺达车队", text(booking, R.id.yuyuezhong_3));
        assertEquals("2026-12-31 20:00", text(booking, R.id.yuyuezhong_7));
        // The pending section has its own call button, dialling the same number the details screen
        // showed.
        booking.findViewById(R.id.iv_call).performClick();
        assertEquals("tel:02260000001", next(main).getDataString());

        ShadowToast.reset();
        // Cancelling a pending order is accepted; after the success toast the tab reloads and the
        // pending section disappears.
        booking.findViewById(R.id.bt_calcle_yuyue).performClick();
        waitForToast("取消成功");
        waitUntil(() -> booking.findViewById(R.id.ll_yuyuezhong).getVisibility() == View.GONE);
        // No later-state section takes its place: with no active order, every section stays
        // hidden.
        for (int section : new int[]{R.id.ll_yuyuechenggong, R.id.ll_dayinpaichedan, R.id.ll_zuoyezhong}) {
            assertEquals(View.GONE, booking.findViewById(section).getVisibility());
        }
    }

    /** Moves the order booked last to the given state on the stand-in. */
    private void setBookedOrderState(int state) {
        // Takes the last element of the backend's orders array, the one the latest book call
        // added, and overwrites its state in place; the app only sees the change on its next load.
        JsonArray orders = backend.data().getAsJsonArray("orders");
        orders.get(orders.size() - 1).getAsJsonObject().addProperty("state", state);
    }

    @Test
    public void refreshButtonReloadsTheShownTab() throws Exception {
        MainActivity main = loggedInMain("13800000001");
        book(openPlan(main, 0), "预约成功");
        final View booking = showBookingTab(main);
        // State 2 is the one that makes the booking tab show the ll_yuyuechenggong section once
        // the tab reloads.
        setBookedOrderState(2);
        main.findViewById(R.id.iv_refresh).performClick();
        waitUntil(() -> booking.findViewById(R.id.ll_yuyuechenggong).getVisibility() == View.VISIBLE);

        // The refresh button reloads whichever tab is shown: first the current-booking view, then
        // the late list, which grows from 2 to 3 rows once the order is set to state 5.
        main.findViewById(R.id.outtime_container).performClick();
        final PullToRefreshListView late = (PullToRefreshListView) main.findViewById(R.id.lv_subscribe_late);
        waitUntil(() -> rows(late).getCount() == 2);
        setBookedOrderState(5);
        main.findViewById(R.id.iv_refresh).performClick();
        waitUntil(() -> rows(late).getCount() == 3);
    }

    @Test
    public void cancelRefusedOnceTheOrderMovedOn() throws Exception {
        MainActivity main = loggedInMain("13800000001");
        book(openPlan(main, 0), "预约成功");
        final View booking = showBookingTab(main);
        // The order leaves the pending state on the backend only, so the screen still offers
        // cancel, but the backend refuses it.
        setBookedOrderState(2);
        ShadowToast.reset();
        booking.findViewById(R.id.bt_calcle_yuyue).performClick();
        waitForToast("取消预约失败");
        // After the refusal the tab reloads and now shows the section for state 2.
        waitUntil(() -> booking.findViewById(R.id.ll_yuyuechenggong).getVisibility() == View.VISIBLE);
    }

    @Test
    public void eachOrderStateShowsItsSection() throws Exception {
        // Each account's order is already in a fixed state on the backend, so each fresh login
        // shows a different section; the second and third accounts show ll_yuyuechenggong and
        // ll_dayinpaichedan.
        View booking = showBookingTab(loggedInMain("13800000002"));
        assertEquals(View.VISIBLE, booking.findViewById(R.id.ll_yuyuechenggong).getVisibility());
        assertEquals("邯郸", text(booking, R.id.success_1));
        assertEquals("02260000002", text(booking, R.id.success_7));

        booking = showBookingTab(loggedInMain("13800000003"));
        assertEquals(View.VISIBLE, booking.findViewById(R.id.ll_dayinpaichedan).getVisibility());
        assertEquals("P010", text(booking, R.id.paichedan_1));
        assertEquals("2026-12-15", text(booking, R.id.paichedan_8));
        assertEquals("09:30", text(booking, R.id.paichedan_11));
        assertEquals("32吨", text(booking, R.id.paichedan_13));

        MainActivity main = loggedInMain("13800000004");
        booking = showBookingTab(main);
        // The fourth account's order is in the working state, which fills ll_zuoyezhong;
        // zuoyezhong_10 is expected to stay blank for this order.
        assertEquals(View.VISIBLE, booking.findViewById(R.id.ll_zuoyezhong).getVisibility());
        assertEquals("煤炭", text(booking, R.id.zuoyezhong_3));
        assertEquals("", text(booking, R.id.zuoyezhong_10));
        assertEquals("02260000001", text(booking, R.id.zuoyezhong_16));
        booking.findViewById(R.id.working_image_call).performClick();
        assertEquals("tel:02260000001", next(main).getDataString());
        final View working = booking.findViewById(R.id.ll_zuoyezhong);
        // A pull-down hides the working section at once, before the answer arrives, and the reload
        // shows it again, so sections are cleared first and refilled from the answer.
        pull((com.handmark.pulltorefresh.library.PullToRefreshScrollView) booking.findViewById(R.id.scroll_sub), false);
        assertEquals(View.GONE, working.getVisibility());
        waitUntil(() -> working.getVisibility() == View.VISIBLE);
    }

    @Test
    public void lateBookingsTabShowsOneListAtATime() throws Exception {
        MainActivity main = loggedInMain("13800000001");
        showBookingTab(main);
        // Opening the late tab hides the current-booking fragment rather than removing it, and
        // switching back shows it again and leaves the late tab's marker INVISIBLE.
        main.findViewById(R.id.outtime_container).performClick();
        final PullToRefreshListView late = (PullToRefreshListView) main.findViewById(R.id.lv_subscribe_late);
        waitUntil(() -> rows(late).getCount() == 2);
        String row = rowText(rows(late), 0, late.getRefreshableView());
        assertTrue(row, row.contains("渤海化工") && row.contains("开单截止时间:2026-12-01 20:00") && row.contains("¥95"));
        assertTrue(main.subFragment.subscribingFragment.isHidden());
        main.findViewById(R.id.current_container).performClick();
        waitUntil(() -> !main.subFragment.subscribingFragment.isHidden());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.outtime_selcted).getVisibility());
    }

    @Test
    public void brokenAnswerThenEmptyList() throws Exception {
        MainActivity main = loggedInMain("13800000001");
        main.findViewById(R.id.car).performClick();
        final PullToRefreshListView list = dispatchList(main);
        waitUntil(() -> rows(list).getCount() == 8);

        // nextBody makes the next answer a non-JSON page; the reload has to end its refreshing
        // state and keep the 8 rows it had.
        backend.nextBody = "<html>502 Bad Gateway</html>";
        pull(list, false);
        waitUntil(() -> !list.isRefreshing());
        assertEquals(8, rows(list).getCount());

        // An empty dispatchPlans array empties the list, and the ListView's empty view is then
        // shown.
        backend.data().add("dispatchPlans", new JsonArray());
        pull(list, false);
        waitUntil(() -> rows(list).getCount() == 0);
        assertEquals(View.VISIBLE, list.getRefreshableView().getEmptyView().getVisibility());
    }

    @Test
    public void unreachableServerEndsEachLoadAndSaysSoOnBooking() throws Exception {
        MainActivity main = loggedInMain("13800000001");
        main.findViewById(R.id.car).performClick();
        final PullToRefreshListView list = dispatchList(main);
        waitUntil(() -> rows(list).getCount() == 8);
        // With the backend down, a pull-up for page 2 fails and only ends the refreshing state.
        backend.down = true;
        pull(list, true);
        waitUntil(() -> !list.isRefreshing());
        backend.down = false;
        // Getting 9 rows afterwards shows that the failed request did not advance the page
        // counter.
        pull(list, true); // page 2 is asked for again, not skipped
        waitUntil(() -> rows(list).getCount() == 9);

        DispatchDetailsActivity details = openPlan(main, 0);
        backend.down = true;
        // The backend stays down for the rest of the test, so booking shows the network toast, and
        // the late list and current-booking view must still each stop refreshing.
        book(details, "请检查网络连接!");

        final View booking = showBookingTab(main);
        main.findViewById(R.id.outtime_container).performClick();
        final PullToRefreshListView late = (PullToRefreshListView) main.findViewById(R.id.lv_subscribe_late);
        waitUntil(() -> !late.isRefreshing());
        main.findViewById(R.id.current_container).performClick();
        waitUntil(() -> !((com.handmark.pulltorefresh.library.PullToRefreshScrollView) booking.findViewById(R.id.scroll_sub)).isRefreshing());
    }
}
