/*
 * Checks MainActivity's own behaviour: tabs that need a login, the two-press back exit, the
 * version check at start and from settings, and how JPush broadcasts are stored and shown.
 * serveVersion rewrites the version object the backend answers with, so a test calls it before the
 * screen that asks for the version starts. showing counts only dialogs still on screen, and
 * waitForAnswer waits until the backend has recorded a request for a path. The push tests send
 * JPush broadcasts through the application and then read the stored PushMsgBean rows back from
 * Realm.
 */
package shfw.and.xps.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import cn.jpush.android.api.JPushInterface;

import io.realm.Realm;

import com.google.gson.JsonObject;

import java.security.Permission;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.api.bean.PushMsgBean;
import shfw.and.xps.com.jpush.ui.activity.MsgCenterActivity;
import shfw.and.xps.com.jpush.ui.activity.SettingActivity;
import shfw.and.xps.com.jpush.utils.SPUtils;

/** The main screen's tabs and back key, the version check, push messages. */
public class MainScreenTest extends AppTest {

    private static void serveVersion(int version, boolean updatable) {
        JsonObject v = backend.data().getAsJsonObject("version");
        // Updatable true yields the forced-update dialog and false the optional one, as the two
        // start-up tests show.
        v.addProperty("Version", version);
        v.addProperty("Updatable", updatable);
    }

    /** The dialogs shown so far whose window is still up. */
    private static int showing() {
        int n = 0;
        // getShownDialogs also keeps dialogs already dismissed, so each one is checked with
        // isShowing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            n += d.isShowing() ? 1 : 0;
        }
        return n;
    }

    private static void waitForAnswer(String path) throws Exception {
        waitUntil(() -> backend.calls().contains(path));
    }

    @Test
    public void tabsNeedLoginAndBackTwiceExits() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.car).performClick();
        // Logged out, the dispatch and booking tabs only show the login toast and leave the tab
        // selection unchanged.
        assertEquals("请先登录", toast());
        main.findViewById(R.id.subscribe).performClick();
        assertEquals("请先登录", toast());
        assertFalse(main.carTV.isSelected() || main.subscribeTV.isSelected());
        main.findViewById(R.id.news).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.newsTV.isSelected() && !main.homeTV.isSelected() && !main.newsFragment.isHidden());
        main.findViewById(R.id.home).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.homeTV.isSelected() && !main.homeFragment.isHidden() && main.newsFragment.isHidden());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the press-again toast and leaves the activity running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // The second back press calls System.exit(0); this security manager turns the exit into an
        // exception so the test JVM survives, while the empty checkPermission lets every other
        // check pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restored in finally so later tests run without the exit trap.
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void forcedUpdateAtStartOpensTheDownload() throws Exception {
        serveVersion(4, true);
        MainActivity main = startMain();
        waitUntil(() -> showing() == 1);
        // The forced dialog is a custom layout, not an AlertDialog; its download button starts
        // ACTION_VIEW on the download path of the backend's URL.
        Dialog forced = ShadowDialog.getLatestDialog();
        forced.findViewById(R.id.tv_download).performClick();
        Intent download = next(main);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(backend.url() + "/download/app.apk", download.getDataString());
    }

    @Test
    public void optionalUpdateAtStartIsRememberedWhenDeclined() throws Exception {
        serveVersion(4, false);
        MainActivity main = startMain();
        waitUntil(() -> showing() == 1);
        // The optional dialog is an AlertDialog whose positive button starts the same download
        // view intent.
        AlertDialog optional = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本,是否更新?", shadowOf(optional).getTitle().toString());
        optional.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_VIEW, next(main).getAction());

        // Shown again so the negative button can be tested on the same dialog.
        optional.show();
        optional.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Declining stores toasted as true in the preferences, which the next start reads.
        assertEquals("true", SPUtils.get(main, "toasted", "false"));
        // The dialog list is cleared, then the second start still asks for the version, and after
        // its answer is handled no dialog appears, because the decline was remembered.
        ShadowDialog.reset();
        startMain();
        waitForAnswer("/API/Version/GetAndroidVersion");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, showing());
    }

    @Test
    public void settingsVersionCheck() throws Exception {
        SettingActivity setting = open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        setting.findViewById(R.id.new_version).performClick();
        // With the version the backend serves by default, the settings check only toasts that the
        // app is current and opens no dialog.
        waitForToast("当前版本已是最新版本");
        assertEquals(0, showing());

        serveVersion(4, true);
        setting.findViewById(R.id.new_version).performClick();
        waitUntil(() -> showing() > 0);
        // After the answer is handled exactly one dialog is up, the update prompt with the
        // settings screen's own title.
        waitForAnswer("/API/Version/GetAndroidVersion");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, showing());
        assertEquals("发现新版本,请更新", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    }

    private static Intent push(String action, String title, String alert, String extra) {
        // Restricting the broadcast to this package delivers it to the app's own receiver, with
        // the title, alert and JSON extra JPush would supply.
        return new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title)
                .putExtra(JPushInterface.EXTRA_ALERT, alert)
                .putExtra(JPushInterface.EXTRA_EXTRA, extra);
    }

    @Test
    public void pushIsStoredLightsTheDotAndOpensTheMessageCenter() throws Exception {
        login("13800000001", "123456");
        MainActivity main = startMain();
        final View dot = main.findViewById(R.id.iv_notify_dot);
        waitUntil(() -> main.findViewById(R.id.iv_msg).getVisibility() == View.VISIBLE);
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "预约提醒", "您的预约已确认", "{\"order\":\"O100\"}"));
        // The idle and 5 ms pause make the second message arrive later, so it is the newest in the
        // message center.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Thread.sleep(5);
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "系统通知", "港区明日停电检修", "{}"));
        waitUntil(() -> dot.getVisibility() == View.VISIBLE);

        // Opening a notification starts MsgCenterActivity from the application, so the intent is
        // read from the application's shadow rather than the activity's.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MsgCenterActivity.class.getName(), opened.getComponent().getClassName());
        MsgCenterActivity center = open(opened);
        ListView list = (ListView) center.findViewById(R.id.lv_msg);
        String newest = rowText(list.getAdapter(), 0, list);
        assertTrue(newest, newest.contains("系统通知") && newest.contains("港区明日停电检修"));
        assertTrue(rowText(list.getAdapter(), 1, list).contains("您的预约已确认"));
        List<PushMsgBean> stored = Realm.getDefaultInstance().where(PushMsgBean.class).findAll();
        // The second-to-last stored message is the first push, whose type is the key of its JSON
        // extra.
        assertEquals("order", stored.get(stored.size() - 2).getType());

        // Tapping the message icon hides the dot and opens the message center.
        main.findViewById(R.id.iv_msg).performClick();
        assertEquals(View.INVISIBLE, dot.getVisibility());
        assertEquals(MsgCenterActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void pushWhileLoggedOutLightsNoDot() throws Exception {
        MainActivity main = startMain();
        RuntimeEnvironment.getApplication().sendBroadcast(
                push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "系统通知", "明日停电", "{}"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Logged out, a push lights no dot but is still stored, and an empty JSON extra gives an
        // empty type.
        assertTrue(main.findViewById(R.id.iv_notify_dot).getVisibility() != View.VISIBLE);
        List<PushMsgBean> stored = Realm.getDefaultInstance().where(PushMsgBean.class).findAll();
        PushMsgBean last = stored.get(stored.size() - 1);
        assertEquals("明日停电", last.getContent());
        assertEquals("", last.getType());
    }

    @Test
    public void leavingBeforeTheVersionAnswerShowsNoDialogAndFreesTheTabs() throws Exception {
        serveVersion(4, true);
        MainActivity main;
        // Holding the backend's monitor keeps it from answering until the activity has been
        // finished and destroyed.
        synchronized (backend) { // the stand-in answers once the driver has left
            mainController = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
            main = mainController.get();
            main.finish();
            mainController.pause().stop().destroy();
        }
        final MainActivity left = main;
        // newerVersion being filled shows the answer arrived after destruction; no dialog may
        // appear for it, and each tab fragment must have been unregistered from EventBus.
        waitUntil(() -> !left.newerVersion.isEmpty());
        assertEquals(0, showing());
        for (Object tab : new Object[]{main.homeFragment, main.carFragment, main.subFragment, main.newsFragment}) {
            assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(tab));
        }
    }

    @Test
    public void sampleMessagesAreWrittenOnlyOnce() throws Exception {
        startMain();
        // The sample messages live in the Realm named pushMsgRealm; a second start must leave its
        // count unchanged.
        Realm samples = Realm.getInstance(new io.realm.RealmConfiguration.Builder().name("pushMsgRealm").build());
        int once = samples.where(PushMsgBean.class).findAll().size();
        startMain();
        assertEquals(once, samples.where(PushMsgBean.class).findAll().size());
    }
}
