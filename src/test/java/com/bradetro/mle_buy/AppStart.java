/*
 * Its one test method starts a StubServer on stubs/server/data, points the app at it and walks the
 * screens with AppTestCase's static helpers for waiting, clicking and taking the next started
 * activity. Each step waits either for a request path the server has recorded or for main-looper
 * time advanced by hand, since the splash countdown and the network answers only move when the
 * looper is run.
 */
package com.bradetro.mle_buy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.bradetro.mle_buy.page.MainActivity;
import com.bradetro.mle_buy.page.index.activity.ShareAppPlayBillActivity;
import com.bradetro.mle_buy.page.user.LoginActivity;
import com.bradetro.mle_buy.page.user.SplashActivity;
import com.bradetro.mle_buy.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start: runs the app from its launcher under Robolectric against the stand-in backend with
 * stubs/server/data, passes the agreement and the countdown, logs in as LoginActivity does, prints
 * what each of MainActivity's tabs shows, opens the home tab's share poster and saves a PNG of each screen to target/.
 * Run: mvn -B -o -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStart {
    /**
     * The three arrays run parallel, indexed by tab position: the name used in output and file
     * names, the view id to click, and the request path that tab sends when shown.
     */
    private static final String[] TAB_NAMES = {"home", "group_buy", "live", "mine"};
    private static final int[] TABS = {R.id.ll_index, R.id.ll_group_buy, R.id.ll_live, R.id.ll_mine};
    private static final String[] TAB_PATHS = {"index/index", "pin/index", "video/index", "mem/index"};

    private StubServer server;

    @Test
    public void start() throws Exception {
        server = new StubServer(new File("stubs/server/data"));
        // Set before the app is built, so AppConfig reads this server's address as the base URL.
        System.setProperty("mle_buy.base_url", server.baseUrl());
        try {
            run();
        } finally {
            server.stop();
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launcher: " + launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        AppTestCase.await("the agreement", () -> AppTestCase.latestDialog() != null);
        View agreement = AppTestCase.latestDialog().getWindow().getDecorView();
        System.out.println("== agreement\n" + AppTestCase.texts(agreement));
        AppTestCase.click(AppTestCase.findText(agreement, "同意"));
        // Advances the main looper's clock by one second after the agreement closes, so part of
        // the splash countdown has run before the button's text is printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("== splash: " + AppTestCase.texts(splash.findViewById(R.id.btn_step)));
        png(splash, "splash");
        // Four more seconds runs the countdown out; by then the splash screen must have started
        // MainActivity, or startNext fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        MainActivity main = AppTestCase.startNext(MainActivity.class);
        showTab(main, 0);

        // Tab 1 while logged out: the gate opens LoginActivity; log in there as a user would.
        main.findViewById(TABS[1]).performClick();
        LoginActivity login = AppTestCase.startNext(LoginActivity.class);
        ((EditText) login.findViewById(R.id.ed_user_mobile)).setText("13800001234");
        ((EditText) login.findViewById(R.id.ed_user_psw)).setText("123456");
        png(login, "login");
        // Forgets earlier requests, so server.last below returns the login this tap sends.
        server.clear();
        AppTestCase.click(login.findViewById(R.id.btn_login));
        // The login counts as done once LoginActivity is finishing; await fails after 30 seconds
        // if it never is.
        AppTestCase.await("the login", login::isFinishing);
        System.out.println("== login: posted " + server.last("common/login").fields.keySet()
                + ", toast " + ShadowToast.getTextOfLatestToast());

        // After the login the app starts MainActivity again, and the tabs are read on this new
        // instance.
        main = AppTestCase.startNext(MainActivity.class);
        for (int i = 0; i < TABS.length; i++) {
            AppTestCase.click(main.findViewById(TABS[i]));
            showTab(main, i);
        }

        // The share poster from the home tab: the QR code of the common/h5 link.
        AppTestCase.click(main.findViewById(TABS[0]));
        AppTestCase.click(tab(main, 0).getView().findViewById(R.id.img_share));
        ShareAppPlayBillActivity poster = AppTestCase.startNext(ShareAppPlayBillActivity.class);
        AppTestCase.await("common/h5", () -> server.last("common/h5") != null);
        AppTestCase.awaitAnswers();
        System.out.println("== share poster\n" + AppTestCase.texts(poster.getWindow().getDecorView()));
        png(poster, "share");
    }

    private static Fragment tab(MainActivity main, int tab) {
        // The tag FragmentPagerAdapter gives each page's fragment, built from the pager's view id
        // and the page position.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
    }

    private void showTab(MainActivity main, int tab) throws IOException {
        AppTestCase.await(TAB_PATHS[tab], () -> server.last(TAB_PATHS[tab]) != null);
        // After the tab's request arrives, about one second of wall time is spent idling the
        // looper in 50 ms steps, so answers from OkHttp's threads reach the fragment before its
        // texts are read.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Fragment fragment = tab(main, tab);
        System.out.println("== tab " + tab + " (" + TAB_NAMES[tab] + ")\n" + AppTestCase.texts(fragment.getView()));
        png(main, "tab" + tab + "_" + TAB_NAMES[tab]);
    }

    private static void png(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // Sized to the laid-out decor view; a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Written under target/, which the Maven build creates, replacing the picture from an
        // earlier run.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
