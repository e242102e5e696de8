/*
 * Resolves the launcher activity from the merged manifest the way a home screen would, starts it,
 * and checks the first screen once the news and weather have loaded.
 */
package shfw.and.xps.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import shfw.and.xps.com.jpush.R;

/**
 * The start: the launcher entry of the manifest opens the main screen under BaseApp, with the
 * home tab showing the stand-in's news and weather. Prints the screen and saves
 * target/screenshots/main.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest extends AppTest {

    @Test
    public void launcherShowsHomeWithNewsAndWeather() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity picks the activity in this package that declares MAIN with the LAUNCHER
        // category; setting its class name makes the intent explicit for open.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        final MainActivity main = open(launch);
        // The running application is a BaseApp, so the manifest's application class is the one in
        // use.
        assertTrue(main.getApplication() instanceof BaseApp);

        final ListView news = (ListView) main.findViewById(R.id.home_lv);
        // Waits for both asynchronous loads, two news rows and the weather text in the pager,
        // before printing, so the dump and image show a loaded screen.
        waitUntil(() -> news.getCount() == 2 && screenText(main.findViewById(R.id.roll_pager)).contains("多云"));
        String screen = screenText(main.getWindow().getDecorView());
        System.out.println("---- screen ----\n" + screen + "----------------");
        // The native graphics mode set on the class is what lets the screenshot hold real pixels.
        screenshot(main, "main");

        assertTrue(main.homeTV.isSelected());
        for (int tab : new int[]{R.id.home, R.id.car, R.id.subscribe, R.id.news}) {
            assertEquals(View.VISIBLE, main.findViewById(tab).getVisibility());
        }
        assertTrue(screen.contains("港区冬季运输安全通知"));
        // With nobody logged in the header shows the login prompt.
        assertTrue(screen.contains("登录"));
    }
}
