/*
 * Base class for the app's Robolectric tests. It starts one test backend the first time a test
 * runs, points the app's server setting at it, and resets it before each test. Subclasses open
 * screens with open, next and startMain, act on them with type, login and pull, and read them with
 * text, toast, rows and screenText. The app's answers arrive on other threads, so waitUntil runs
 * the main looper in a loop until a condition holds. clearEventBus empties the default EventBus
 * after each test, so screens from earlier tests stop receiving events.
 */
package shfw.and.xps.com;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.api.bean.UserModel;
import shfw.and.xps.com.jpush.ui.activity.LoginActivity;

/**
 * Base of the app's tests: one backend stand-in on 127.0.0.1 for the whole run, which the app's
 * one address setting (app.server) points at, set back to its data before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so the one backend and its address serve every test in the run.
     */
    protected static Backend backend;
    /**
     * Set by startMain, so a test can pause and resume the main screen.
     */
    protected ActivityController<MainActivity> mainController;

    @Before
    public void startBackend() throws IOException {
        if (backend == null) {
            // Started once, and the system property is set before any screen reads the server
            // address.
            backend = Backend.start(0);
            System.setProperty("app.server", backend.url());
        }
        // Back to its starting data for each test, so one test's accounts and sessions do not
        // reach the next.
        backend.reset();
        UserModel.setIsLogin(false);
    }

    /** The fragments of earlier tests' screens stay registered on the one EventBus: drop them. */
    @After
    public void clearEventBus() throws Exception {
        // Clears the bus's two private registration maps by reflection, which drops every
        // subscriber at once.
        for (String map : new String[]{"subscriptionsByEventType", "typesBySubscriber"}) {
            java.lang.reflect.Field field = EventBus.class.getDeclaredField(map);
            field.setAccessible(true);
            ((java.util.Map<?, ?>) field.get(EventBus.getDefault())).clear();
        }
    }

    /** Opens the main screen and waits for its first answers. */
    protected MainActivity startMain() throws Exception {
        // setup takes the activity through create, start and resume, and makes it visible.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = mainController.get();
        // A row in the home list shows that the first answers have arrived.
        waitUntil(() -> ((android.widget.ListView) main.findViewById(R.id.home_lv)).getCount() > 0);
        return main;
    }

    /** Logs in through the login screen, as a driver does. */
    protected static LoginActivity login(String phone, String password) throws Exception {
        final LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pass, password);
        // Earlier toasts are cleared, so the wait below ends on a toast this attempt produced,
        // whichever text it has.
        ShadowToast.reset();
        login.findViewById(R.id.bt_login).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    /** Pulls the list down (reload) or up (next page): the refreshing state, then the app's listener, as the gesture does. */
    @SuppressWarnings("unchecked")
    protected static void pull(PullToRefreshBase view, boolean up) throws Exception {
        // Puts the view in its refreshing state without scrolling, then calls the listener
        // directly.
        view.setRefreshing(false);
        java.lang.reflect.Field both = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        both.setAccessible(true);
        // A two-way listener is told the direction. When only the one-way listener is set, it is
        // called whatever up says.
        PullToRefreshBase.OnRefreshListener2 listener = (PullToRefreshBase.OnRefreshListener2) both.get(view);
        if (listener == null) {
            java.lang.reflect.Field one = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
            one.setAccessible(true);
            ((PullToRefreshBase.OnRefreshListener) one.get(view)).onRefresh(view);
        } else if (up) {
            listener.onPullUpToRefresh(view);
        } else {
            listener.onPullDownToRefresh(view);
        }
    }

    /** The rows of a pull-to-refresh list, without its loading header and footer. */
    protected static android.widget.ListAdapter rows(PullToRefreshListView list) {
        // Header and footer views wrap the adapter in a HeaderViewListAdapter, and unwrapping it
        // keeps the row indexes the app's own.
        android.widget.ListAdapter adapter = list.getRefreshableView().getAdapter();
        return adapter instanceof android.widget.HeaderViewListAdapter
                ? ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** What row i of the list shows. */
    protected static String rowText(android.widget.ListAdapter rows, int i, ViewGroup parent) {
        // A null convert view makes the adapter build a fresh row.
        return screenText(rows.getView(i, null, parent));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(final String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity the app started, passing over the system's permission requests. */
    protected static Intent next(Activity activity) {
        Intent intent;
        // Permission requests are skipped, and null means nothing else was started.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    /** Runs the main looper until the condition holds: the app's answers arrive on other threads. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The limit is ten seconds. Each pass runs pending main-thread work and checks the
        // condition, then sleeps 20 ms so other threads can answer; after the limit the test fails
        // with timed out.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Lets a frame's worth of time pass on the main looper: delayed messages and drawing. */
    protected static void advance() {
        // Messages delayed by up to 16 ms run; longer delays wait for a later call.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
    }

    /** Starts the activity that an intent asks for, as the system would. */
    protected static <T extends Activity> T open(Intent intent) throws Exception {
        // The class comes from the intent's component, so the intent must name one.
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        return controller.get();
    }

    /** The texts a person sees on the screen, top to bottom. */
    protected static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view's children are skipped with it. Views not yet laid out are kept whatever
        // their width.
        if (view.getVisibility() != View.VISIBLE || view.isLaidOut() && view.getWidth() == 0) {
            return; // hidden, or a label laid out at no size because the button under it is gone
        }
        // Empty texts are skipped, and each text ends with a newline, so contains can match a
        // single label.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into target/screenshots/NAME.png. */
    protected static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The window must already have a size, since a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        // mkdirs does nothing if the folder exists, and the file is overwritten each time.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
