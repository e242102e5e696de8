/*
 * Covers the screens reachable without booking: the home tab with its news rows and weather pager,
 * the news center and its article page, tips, the car-out plan with its two pickers, and the self
 * query, plus the two home adapters driven directly. opened and choose are the shared steps:
 * opened clicks a view and reports which activity class the click started, or null when none
 * started, and choose taps a picker and selects a row of the list dialog it brings up. Paging is
 * checked the same way on every list: a pull-up appends the next page and a pull-down returns to
 * the first page's count. The last two tests cut the network, once at the platform and once at the
 * backend, and check that every list stops refreshing and keeps its rows.
 */
package shfw.and.xps.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.adapter.HomeListViewAdapter;
import shfw.and.xps.com.jpush.adapter.RecomRollPagerAdapter;
import shfw.and.xps.com.jpush.api.bean.WeatherBean;
import shfw.and.xps.com.jpush.api.entity.HomeNewsEntity;
import shfw.and.xps.com.jpush.ui.activity.CarOutPlanActivity;
import shfw.and.xps.com.jpush.ui.activity.LoginActivity;
import shfw.and.xps.com.jpush.ui.activity.NewCenterDetailsActivity;
import shfw.and.xps.com.jpush.ui.activity.NewsDetailsActivity;
import shfw.and.xps.com.jpush.ui.activity.SelfQueryActivity;
import shfw.and.xps.com.jpush.ui.activity.SettingActivity;
import shfw.and.xps.com.jpush.ui.activity.TipsActivity;
import shfw.and.xps.com.jpush.utils.URLDrawable;

/** Home, the news center and its articles, tips, the car-out plan and the self query. */
public class InfoTest extends AppTest {

    private static String opened(Activity from, int tile) {
        from.findViewById(tile).performClick();
        Intent intent = next(from);
        // A null result means the click started no activity, as with the query tile while logged
        // out.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Picks item i of the list dialog that the view opens. */
    private static void choose(View picker, int i) {
        picker.performClick();
        // The picker opens its dialog during performClick, so the latest dialog is the one just
        // shown; it is a support-library AlertDialog holding a ListView.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        // Position and id are both i; no row view is passed.
        items.performItemClick(null, i, i);
    }

    @Test
    public void homeShowsNewsWeatherAndOpensEveryTile() throws Exception {
        MainActivity main = startMain();
        final ListView news = (ListView) main.findViewById(R.id.home_lv);
        // The home list fills on start, so its first row already carries the served title, summary
        // and the date part of the timestamp.
        String first = rowText(news.getAdapter(), 0, news);
        assertTrue(first, first.contains("港区冬季运输安全通知") && first.contains("冬季道路结冰") && first.contains("2026-12-10"));
        // the first row's image comes from the stand-in
        waitUntil(() -> {
            // advance runs inside the polling condition so the image load keeps moving; the wait
            // ends when both rows are laid out and the first row's image holds a drawable.
            advance();
            return news.getChildCount() == 2
                    && ((ImageView) news.getChildAt(0).findViewById(R.id.news_item_img)).getDrawable() != null;
        });
        assertTrue(screenText(main.findViewById(R.id.roll_pager)).contains("16日星期三"));
        // A home news row opens NewsDetailsActivity, whose source line is the served source behind
        // a fixed prefix.
        news.getAdapter().getView(0, null, news).findViewById(R.id.item_news_ll).performClick();
        Intent article = next(main);
        assertEquals(NewsDetailsActivity.class.getName(), article.getComponent().getClassName());
        NewsDetailsActivity details = open(article);
        assertEquals("来源:港区调度中心", text(details.getWindow().getDecorView(), R.id.tv_from));

        // Logged out, each home tile opens its own activity, the header opens the login screen,
        // and the query tile starts nothing.
        assertEquals(CarOutPlanActivity.class.getName(), opened(main, R.id.ll_car_out_plan));
        assertEquals(TipsActivity.class.getName(), opened(main, R.id.ll_tips));
        assertEquals(SettingActivity.class.getName(), opened(main, R.id.iv_set));
        assertEquals(LoginActivity.class.getName(), opened(main, R.id.iv_header));
        assertEquals(null, opened(main, R.id.iv_chaxun));
        // The news center tile switches the main screen's tab in place instead of starting an
        // activity; idling the looper lets the fragment switch finish before checking it.
        main.findViewById(R.id.ll_news_center).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.newsTV.isSelected());
        assertTrue(main.homeFragment.isHidden() && !main.newsFragment.isHidden());

        final PullToRefreshScrollView home = (PullToRefreshScrollView) main.findViewById(R.id.fragment_home_scroll);
        // Reloading home by pull-down replaces the rows, so the count stays 2 instead of growing.
        pull(home, false);
        waitUntil(() -> !home.isRefreshing());
        assertEquals(2, news.getCount());
    }

    @Test
    public void loggedInTilesOpenTheirScreens() throws Exception {
        login("13800000001", "123456");
        MainActivity main = startMain();
        // The message icon appears once the logged-in state is applied, which is when the query
        // tile starts opening SelfQueryActivity.
        waitUntil(() -> main.findViewById(R.id.iv_msg).getVisibility() == View.VISIBLE);
        assertEquals(SelfQueryActivity.class.getName(), opened(main, R.id.iv_chaxun));
        // The paiche and ll_yuyue tiles on home act like the dispatch and booking tabs, selecting
        // the tab and showing its fragment.
        main.findViewById(R.id.paiche).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.carTV.isSelected() && !main.carFragment.isHidden());
        main.findViewById(R.id.ll_yuyue).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.subscribeTV.isSelected() && !main.subFragment.isHidden());
    }

    @Test
    public void weatherTypeMapping() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Each pair is the served type and the text the pager shows; several intensities collapse
        // to one word, for example 小雨 shows as 雨 and 中雪 as 雪.
        String[][] cases = {{"多云", "多云"}, {"阵雨", "阵雨"}, {"小雨", "雨"}, {"晴", "晴"}, {"中雪", "雪"},
                {"大雾", "雾"}, {"霾", "霾"}, {"冰雹", "冰雹"}};
        // Icons run parallel to cases: 霾 shares weather_6 with 大雾, and 冰雹 shares weather_1 with
        // 多云.
        int[] icons = {R.drawable.weather_1, R.drawable.weather_2, R.drawable.weather_5, R.drawable.weather_3,
                R.drawable.weather_4, R.drawable.weather_6, R.drawable.weather_6, R.drawable.weather_1};
        ArrayList<WeatherBean> days = new ArrayList<>();
        for (String[] c : cases) {
            WeatherBean day = new WeatherBean();
            day.setType(c[0]);
            days.add(day);
        }
        // Only getView is used here, so the adapter is built with null as its first argument.
        RecomRollPagerAdapter adapter = new RecomRollPagerAdapter(null, context, days);
        for (int i = 0; i < cases.length; i++) {
            View page = adapter.getView(new FrameLayout(context), i);
            assertEquals(cases[i][0], cases[i][1], text(page, R.id.weather_weatherInfo));
            ImageView icon = (ImageView) page.findViewById(R.id.home_weather_item_img);
            // getCreatedFromResId tells which drawable resource the icon was loaded from, so the
            // icon is checked without comparing bitmaps.
            assertEquals(cases[i][0], icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void newsRowsShowAtMostTwoAndTheDate() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<HomeNewsEntity> list = new ArrayList<>();
        // Three dates: a full timestamp, an empty string and a malformed one, to cover each branch
        // of the date display.
        String[] dates = {"2026-12-10T08:00:00", "", "TT"};
        for (String date : dates) {
            HomeNewsEntity n = new HomeNewsEntity();
            n.setTitleImageUrl("null");
            n.setContent("<p>正文</p>");
            n.setCreateDate(date);
            list.add(n);
        }
        HomeListViewAdapter adapter = new HomeListViewAdapter(context);
        adapter.setList(list);
        // Three items are given but the adapter reports 2, so home never shows more than two news
        // rows.
        assertEquals(2, adapter.getCount());
        FrameLayout parent = new FrameLayout(context);
        View row = adapter.getView(0, null, parent);
        // The date shown is the part before the T; the HTML content shows as its plain text.
        assertEquals("2026-12-10", text(row, R.id.news_item_time));
        assertEquals("正文", text(row, R.id.news_item_content));
        // An empty date shows as empty text.
        assertEquals("", text(adapter.getView(1, null, parent), R.id.news_item_time));
        // The test relies on the adapter reading the same list object, so removing item 0 moves
        // the malformed date to position 1, which then shows 未知.
        list.remove(0);
        assertEquals("未知", text(adapter.getView(1, null, parent), R.id.news_item_time));
    }

    @Test
    public void newsCenterPagesAndOpensAnArticleWithItsImage() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.news).performClick();
        final ListView list = (ListView) main.findViewById(R.id.lv_news);
        final PullToRefreshScrollView scroll = (PullToRefreshScrollView) main.findViewById(R.id.fragment_news_sv);
        // The news center's first page holds 8 items; the pull-up adds the remaining 2 for 10, and
        // the pull-down reloads to 8.
        waitUntil(() -> list.getCount() == 8);
        pull(scroll, true);
        waitUntil(() -> list.getCount() == 10);
        pull(scroll, false);
        waitUntil(() -> list.getCount() == 8);

        list.getAdapter().getView(0, null, list).findViewById(R.id.item_news_ll).performClick();
        NewCenterDetailsActivity article = open(next(main));
        View page = article.getWindow().getDecorView();
        assertEquals("港区冬季运输安全通知", text(page, R.id.tv_title));
        assertEquals("2026-12-10", text(page, R.id.tv_time));
        assertEquals("来源:港区调度中心", text(page, R.id.tv_from));
        TextView content = (TextView) page.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().contains("进港前检查车辆制动。"));
        // The article body is HTML with one image, which becomes exactly one ImageSpan in the
        // text.
        final ImageSpan[] images = ((Spanned) content.getText()).getSpans(0, content.length(), ImageSpan.class);
        assertEquals(1, images.length);
        // the stand-in's 160 x 100 image replaces the placeholder, and the text makes room for it
        waitUntil(() -> ((URLDrawable) images[0].getDrawable()).drawable.getBounds().width() == 160);
        assertEquals(100, images[0].getDrawable().getBounds().height());
    }

    @Test
    public void tipsPageAndReload() throws Exception {
        TipsActivity tips = open(new Intent(RuntimeEnvironment.getApplication(), TipsActivity.class));
        final PullToRefreshListView list = (PullToRefreshListView) tips.findViewById(R.id.tips_lv);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        waitUntil(() -> rows(list).getCount() == 8);
        String row = rowText(rows(list), 0, list.getRefreshableView());
        assertTrue(row, row.contains("进港请佩戴安全帽") && row.contains("2026-12-10"));
        pull(list, true);
        waitUntil(() -> rows(list).getCount() == 10);
        pull(list, false);
        waitUntil(() -> rows(list).getCount() == 8);
    }

    @Test
    public void carOutPlanFiltersByAreaAndFlow() throws Exception {
        CarOutPlanActivity plans = open(new Intent(RuntimeEnvironment.getApplication(), CarOutPlanActivity.class));
        final PullToRefreshListView list = (PullToRefreshListView) plans.findViewById(R.id.car_out_plan);
        final View page = plans.getWindow().getDecorView();
        // The title follows the chosen area, so waiting for both the 3 rows and the title makes
        // sure the first load has fully applied.
        waitUntil(() -> rows(list).getCount() == 3 && text(page, R.id.actionbar_center_TV).equals("天津港汽提计划"));
        String first = rowText(rows(list), 0, list.getRefreshableView());
        // The first plan lists its fleets one per line, followed by the planned tonnage.
        assertTrue(first, first.contains("顺达车队\n通达车队\n远航车队") && first.contains("计划吨数:3000"));

        // Picking area item 1 reloads with that filter: 2 rows, a title naming the area, and the
        // picker showing the chosen name.
        choose(plans.findViewById(R.id.sp_area), 1);
        waitUntil(() -> rows(list).getCount() == 2 && text(page, R.id.actionbar_center_TV).equals("天津汽提计划"));
        assertEquals("天津", text(page, R.id.sp_area));
        // The flow filter applies on top of the area filter, narrowing the list to the one plan
        // expected to match.
        choose(plans.findViewById(R.id.sp_liuxiang), 2);
        waitUntil(() -> rows(list).getCount() == 1);
        assertTrue(rowText(rows(list), 0, list.getRefreshableView()).contains("渤海化工"));
    }

    @Test
    public void selfQueryFiltersByTimeAndArea() throws Exception {
        login("13800000001", "123456");
        SelfQueryActivity query = open(new Intent(RuntimeEnvironment.getApplication(), SelfQueryActivity.class));
        final PullToRefreshListView list = (PullToRefreshListView) query.findViewById(R.id.self_lv);
        waitUntil(() -> rows(list).getCount() == 4);
        // The last row comes from a record with missing fields, which must not show the word null
        // while its net weight still shows.
        String blank = rowText(rows(list), 3, list.getRefreshableView());
        assertTrue(blank, blank.contains("净重:29.9吨") && !blank.contains("null"));
        assertTrue(rowText(rows(list), 0, list.getRefreshableView()).contains("净重:30.5吨"));

        // A pull-up with no further page ends its refreshing and leaves the 4 rows as they are.
        pull(list, true);
        waitUntil(() -> !list.isRefreshing());
        assertEquals(4, rows(list).getCount());
        // a filter chosen after paging starts again from its first page
        choose(query.findViewById(R.id.time), 2);
        waitUntil(() -> rows(list).getCount() == 2);
        assertEquals("一周", text(query.getWindow().getDecorView(), R.id.time));
        // The area filter narrows the time-filtered result to one row.
        choose(query.findViewById(R.id.all_), 1);
        waitUntil(() -> rows(list).getCount() == 1);
        assertTrue(rowText(rows(list), 0, list.getRefreshableView()).contains("渤海化工"));
    }

    @Test
    public void noNetworkSaysSoAndStopsRefreshing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the load is never sent: the pull-down shows the network toast at
        // once, ends refreshing and leaves the list empty.
        shadowOf(cm).setActiveNetworkInfo(null);
        TipsActivity tips = open(new Intent(RuntimeEnvironment.getApplication(), TipsActivity.class));
        PullToRefreshListView list = (PullToRefreshListView) tips.findViewById(R.id.tips_lv);
        pull(list, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请检查网络连接!", toast());
        assertTrue(!list.isRefreshing());
        assertEquals(0, rows(list).getCount());
    }

    @Test
    public void unreachableServerEndsTheQueriesRefreshing() throws Exception {
        CarOutPlanActivity plans = open(new Intent(RuntimeEnvironment.getApplication(), CarOutPlanActivity.class));
        final PullToRefreshListView planList = (PullToRefreshListView) plans.findViewById(R.id.car_out_plan);
        waitUntil(() -> rows(planList).getCount() == 3);
        login("13800000001", "123456");
        SelfQueryActivity query = open(new Intent(RuntimeEnvironment.getApplication(), SelfQueryActivity.class));
        final PullToRefreshListView history = (PullToRefreshListView) query.findViewById(R.id.self_lv);
        waitUntil(() -> rows(history).getCount() == 4);

        // Both lists face the backend being down together: a reload of the plans and a next-page
        // request for the history must each end refreshing and keep their rows.
        backend.down = true;
        pull(planList, false);
        pull(history, true);
        waitUntil(() -> !planList.isRefreshing() && !history.isRefreshing());
        assertEquals(3, rows(planList).getCount());
        assertEquals(4, rows(history).getCount());
    }
}
