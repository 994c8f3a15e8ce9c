/*
 * Robolectric tests for the article screen and the second splash screen. The article test routes
 * to the article screen once per id, stubs the article reply, and checks the title, the HTML
 * handed to the WebView and the script URL loaded once progress reaches 100. The splash tests
 * deliver the permission result by hand. Granting all four permissions starts a countdown on the
 * paused main looper that ends in MainActivity. Denying them shows a dialog whose buttons open
 * this app's settings page or finish the screen.
 */
package com.bradetro.mle_buy.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.page.MainActivity;
import com.bradetro.mle_buy.page.user.AppArtDetailsActivity;
import com.bradetro.mle_buy.page.user.SplashActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.Arrays;

public class ArticleSplashTest extends AppTestCase {
    /**
     * The four permissions in the order the splash screen must request them; the check compares
     * lists, so order matters, and the same array is fed back as the grant or the denial.
     */
    private static final String[] PERMS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Test
    public void articleByRouteShowsTitleAndContent() {
        // Ids and titles are parallel arrays: index i of one goes with index i of the other, so id
        // 7 expects the second title.
        int[] ids = {6, 7, 9, 10};
        String[] titles = {"乡村旅居", "注册协议", "隐私政策", "入驻协议"};
        for (int i = 0; i < ids.length; i++) {
            // Each reply body holds its own id, so the contains check below proves this pass
            // loaded its own reply and not the previous one.
            server.answer("index/art", "{\"content\":\"<p>第" + ids[i] + "条</p>\"}");
            ARouter.getInstance().build("/user/AppArtDetailsActivity").withInt("id", ids[i]).navigation();
            AppArtDetailsActivity art = startNext(AppArtDetailsActivity.class);
            assertEquals(titles[i], ((TextView) art.findViewById(R.id.tv_title)).getText().toString());
            ShadowWebView web = shadowOf((WebView) art.findViewById(R.id.mWebView));
            // The article loads asynchronously, so wait until the WebView has been given data
            // before reading it.
            await("the article", () -> web.getLastLoadDataWithBaseURL() != null);
            assertEquals(String.valueOf(ids[i]), server.last("index/art").fields.get("id"));
            // The screen wraps the returned content in a body element before loading it.
            assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<body><p>第" + ids[i] + "条</p></body>"));
            assertEquals("text/html", web.getLastLoadDataWithBaseURL().mimeType);
            // No URL is loaded until progress is reported as complete; the next two lines show the
            // javascript: URL arriving only after that.
            assertNull(web.getLastLoadedUrl());
            // Reports full progress to the screen's own chrome client directly, which is what
            // makes the screen load a javascript: URL.
            web.getWebChromeClient().onProgressChanged(art.findViewById(R.id.mWebView), 100);
            assertTrue(web.getLastLoadedUrl().startsWith("javascript:"));
            // Closes this article before the next pass routes to a new one.
            art.finish();
        }
    }

    @Test
    public void splash2AsksPermissionsThenCountsDownToMain() throws Exception {
        // setup() takes the activity through create, start and resume, and the permission request
        // is read right after it.
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        // getActivityInfo throws if the splash activity is not declared, which fails the test
        // through its throws clause.
        assertNotNull(splash.getPackageManager().getActivityInfo(splash.getComponentName(), 0));
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Request code 100 must match the code passed back to onRequestPermissionsResult below.
        assertEquals(100, asked.requestCode);
        assertEquals(Arrays.asList(PERMS), Arrays.asList(asked.requestedPermissions));
        // the system's permission screen
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // Grants in the shadow application as well, so any permission check the screen makes
        // agrees with the result; each 0 in the array is PackageManager.PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        splash.onRequestPermissionsResult(100, PERMS, new int[]{0, 0, 0, 0});
        TextView step = splash.findViewById(R.id.btn_step);
        // one tick a second; each lands just after its whole second under the paused looper
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // By 1.1 s one tick has run and the label shows 2; two more seconds bring it to 0 at 3.1
        // s.
        assertEquals("跳过 2", step.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("跳过 0", step.getText().toString());
        // At 0 nothing has started yet; the next tick, by 4.1 s, starts MainActivity and finishes
        // the splash.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splash2DeniedShowsPermissionDialog() {
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        // Consumes the started permission screen so later checks see only activities the dialog
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMS);
        int denied = PackageManager.PERMISSION_DENIED;
        splash.onRequestPermissionsResult(100, PERMS, new int[]{denied, denied, denied, denied});
        // Runs pending main-looper work so the dialog is shown before it is read.
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("权限", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("位置权限已关闭"));
        // Five seconds pass and nothing is started, so after a denial no countdown leads to
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The positive button opens the app details settings page for this package, named by a
        // package: URI.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.bradetro.mle_buy", settings.getDataString());
        // The negative button finishes the splash screen.
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(splash.isFinishing());
    }
}
