/*
 * Covers the share posters and the update check: the app poster with its QR code from the h5 link,
 * the goods poster, and the version dialog reached from home and from settings. user runs before
 * every test and signs in as id 1024 with a name, which the posters print. The update tests grant
 * storage permissions and answer common/version with a package URL on the stub server. The home
 * test then checks one failed download and one successful download, and the settings test checks
 * which versions count as newer than 1.0.8.
 */
package com.bradetro.mle_buy.index;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppConfig;
import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.page.MainActivity;
import com.bradetro.mle_buy.page.index.activity.ShareAppPlayBillActivity;
import com.bradetro.mle_buy.page.index.activity.ShareGoodsPlayBillActivity;
import com.bradetro.mle_buy.page.mine.setting.activity.SettingActivity;
import com.bradetro.mle_buy.utils.UserUtils;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Sharing the app and a goods item, and the app update with its version comparison. */
public class ShareAndUpdateTest extends AppTestCase {

    @Before
    public void user() {
        UserUtils.setToken("t");
        UserUtils.setUserId(1024);
        UserUtils.setUserName("小明");
    }

    private static String screen(android.app.Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void appPosterFromHomeShowsUserIdAndLinkCodeAndSharesToWeChat() throws Exception {
        // The url in this reply is what the QR code must encode.
        server.answer("common/h5", "{\"url\":\"https://app.shop.example/h5/register?pid=1024\"}");
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.img_share));
        ShareAppPlayBillActivity poster = startNext(ShareAppPlayBillActivity.class);
        // The ID line comes from the signed-in user and is checked before the h5 reply is awaited.
        assertTrue(screen(poster).contains("ID：1024"));
        assertNotNull(awaitRequest("common/h5"));
        ImageView code = poster.findViewById(R.id.img_two_code);
        await("the code", () -> code.getDrawable() instanceof BitmapDrawable);
        // Copies the bitmap's pixels into ZXing and decodes them, which checks that the image
        // encodes exactly the url from the reply.
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals("https://app.shop.example/h5/register?pid=1024", new QRCodeReader().decode(image).getText());

        click(poster.findViewById(R.id.btn_share));
        View sheet = latestDialog().getWindow().getDecorView();
        assertNotNull(findText(sheet, "微信好友"));
        click(sheet.findViewById(R.id.layout_wx_zoom));
        // WeChat is not installed on the test device, so sharing to it only toasts.
        awaitToast("没有安装微信");
    }

    @Test
    public void goodsPosterShowsTheGoodsAndTheUser() {
        // Builds the goods with Gson from the same JSON the catalogue tests use and passes it as
        // the serializable respGoods extra.
        RespGoods goods = new Gson().fromJson(CatalogueTest.goods(6, "五常大米"), RespGoods.class);
        ARouter.getInstance().build("/index/ShareGoodsPlayBillActivity").withSerializable("respGoods", goods).navigation();
        ShareGoodsPlayBillActivity poster = startNext(ShareGoodsPlayBillActivity.class);
        String shown = screen(poster);
        // The user id is followed on the next line by today's date in yyyy-MM-dd form, computed
        // when the test runs; the message argument prints the screen if the check fails.
        assertTrue(shown, shown.contains("ID：1024\n" + new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        assertTrue(shown, shown.contains("五常大米\n9.90\n+5"));
    }

    private Application grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants read and write storage, since the download is saved under AppConfig.ALBUM_PATH.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return app;
    }

    private void answerVersion(String version) {
        // The url points at the stub server's own base, so the download fetches whatever
        // server.file serves at that path.
        server.answer("common/version", "{\"android_version\":{\"version\":\"" + version + "\",\"url\":\""
                + server.baseUrl() + "app/mle_buy.apk\",\"intro\":\"修复若干问题\"}}");
    }

    @Test
    public void homeFindsNewerVersionDownloadsAndInstalls() throws Exception {
        Application app = grantStorage();
        // Without the permission to request package installs, no installer intent would be
        // expected.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Removes any package left over from an earlier run, so the byte check at the end sees
        // only this download.
        new File(AppConfig.ALBUM_PATH, "mle_buy.apk").delete();
        answerVersion("1.0.9");
        start(MainActivity.class, new Intent(app, MainActivity.class));
        await("the update dialog", () -> latestDialog() != null && latestDialog().isShowing());
        View dialog = latestDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, "修复若干问题"));

        // the server has no package yet: its 404 page is not installed, and the dialog offers the download again
        click(findText(dialog, "立即升级"));
        awaitToast("下载失败");
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertTrue(latestDialog().isShowing());
        byte[] apk = "new apk".getBytes("UTF-8");
        // Serves the bytes, so the second click downloads a real file.
        server.file("app/mle_buy.apk", apk);
        click(findText(dialog, "立即升级"));
        // Peeks rather than takes, so the intent stays queued for getNextStartedActivity below.
        await("the installer", () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        Intent install = shadowOf(app).getNextStartedActivity();
        // The installer gets the package-archive type and a content URI from the app's file
        // provider that ends in the package's file name.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString(), install.getData().toString()
                .startsWith("content://com.bradetro.mle_buy.fileprovider/") && install.getData().toString().endsWith("/mle_buy.apk"));
        // The saved file holds exactly the served bytes.
        assertArrayEquals(apk, Files.readAllBytes(new File(AppConfig.ALBUM_PATH, "mle_buy.apk").toPath()));
    }

    @Test
    public void settingComparesServerVersionWithOneZeroEight() {
        grantStorage();
        ARouter.getInstance().build("/mine/SettingActivity").navigation();
        SettingActivity setting = startNext(SettingActivity.class);
        // Both an equal and an older version toast 已是最新版本; resetting ShadowToast on each pass
        // keeps awaitToast from matching the previous pass's toast.
        for (String notNewer : new String[]{"1.0.8", "1.0.7"}) {
            ShadowToast.reset();
            answerVersion(notNewer);
            click(setting.findViewById(R.id.layout_version_code));
            awaitToast("已是最新版本");
        }
        // As a plain string 1.0.10 sorts before 1.0.8, yet it opens the dialog, so the versions
        // are not compared as plain strings.
        answerVersion("1.0.10");
        // Kept so that the await can tell a newly shown dialog from any earlier one.
        Dialog before = latestDialog();
        click(setting.findViewById(R.id.layout_version_code));
        await("the update dialog", () -> latestDialog() != before && latestDialog().isShowing());
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "修复若干问题"));
    }
}
