/*
 * Tests the settings screen and the screens it opens: loading the user from mem/set; picking,
 * compressing, uploading and showing an avatar; nickname; weixin bind and unbind; the domicile
 * picker; a two-step mobile change; the pay password; and logout. Most editing flows are checked
 * in one order: local validation toasts first with no request sent, then a request with the
 * expected fields, a success toast, the editor finishing and settings reloading. openSettings
 * prepares a logged-in user with a known mobile, and fromSettings opens one of its rows.
 */
package com.bradetro.mle_buy.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.page.MainActivity;
import com.bradetro.mle_buy.page.index.activity.CartConfirmOrderActivity;
import com.bradetro.mle_buy.page.mine.setting.activity.SettingActivity;
import com.bradetro.mle_buy.page.mine.setting.activity.UserBindWxActivity;
import com.bradetro.mle_buy.page.mine.setting.activity.UserChangeMobileActivity;
import com.bradetro.mle_buy.page.mine.setting.activity.UserChangeMobileNextActivity;
import com.bradetro.mle_buy.page.mine.setting.activity.UserChangePayPswActivity;
import com.bradetro.mle_buy.page.mine.setting.activity.UserEditNickNameActivity;
import com.bradetro.mle_buy.page.mine.setting.activity.UserSelectAreaActivity;
import com.bradetro.mle_buy.page.mine.setting.activity.UserUnBindWxActivity;
import com.bradetro.mle_buy.page.user.LoginActivity;
import com.bradetro.mle_buy.stub.StubServer;
import com.bradetro.mle_buy.utils.UserUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

public class SettingTest extends AppTestCase {


    /**
     * Short helpers over a screen's view ids; the casts fail if the id names a view of another
     * type.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Delegates to click(View) for the view with this id.
     */
    private static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /**
     * Logs in with a dummy token and mobile 13800000000, primes mem/set with the name 小明 and
     * weixin wx_old, opens settings by its route and waits for its load. Clearing afterwards
     * leaves later last() and awaitRequest calls to the flow under test.
     */
    private SettingActivity openSettings() {
        UserUtils.setToken("t");
        UserUtils.setUserMobile("13800000000");
        server.answer("mem/set", "{\"name\":\"小明\",\"mobile\":\"13800000000\",\"weixin\":\"wx_old\",\"img\":\"\"}");
        ARouter.getInstance().build("/mine/SettingActivity").navigation();
        SettingActivity settings = startNext(SettingActivity.class);
        awaitRequest("mem/set");
        server.clear();
        return settings;
    }

    /** The screen the Settings row opens. */
    private <T extends Activity> T fromSettings(SettingActivity settings, int row, Class<T> type) {
        // The click has to come first: startNext then runs the activity that the click launched.
        click(settings, row);
        return startNext(type);
    }

    /**
     * The name from mem/index differs from the one in mem/set. The assertions therefore show that
     * settings takes its fields from its own mem/set response, sent with the token as a Bearer
     * header.
     */
    @Test
    public void settingsFromMineShowsTheUser() {
        UserUtils.setToken("t");
        server.answer("mem/index", "{\"mem_info\":{\"name\":\"小明\",\"img\":\"\"},\"money\":{}}");
        server.answer("mem/set", "{\"name\":\"小明明\",\"mobile\":\"13800000000\",\"weixin\":\"wx_ming\",\"img\":\"\"}");
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.ll_mine);
        await("the member", () -> "小明".equals(UserUtils.getUserName()));
        // Drops intents queued while opening MainActivity and the mine tab, so startNext gets the
        // settings screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main, R.id.layout_setting);
        SettingActivity settings = startNext(SettingActivity.class);

        assertEquals("设置", text(settings, R.id.tv_title));
        assertEquals("Bearer t", awaitRequest("mem/set").token);
        await("the set data", () -> "wx_ming".equals(text(settings, R.id.tv_wx)));
        assertEquals("小明明", text(settings, R.id.tv_user_nick_name));
        assertEquals("13800000000", text(settings, R.id.tv_user_mobile));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.img_camera).getVisibility());
    }

    /**
     * Samples the middle pixel, which is 4,4 for the 8 by 8 avatar.
     */
    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Native graphics mode makes Bitmap pixels and compression real, so the picked PNG has a true
     * size and the shown avatar's pixel can be read. The flow runs from a chooser sheet and the
     * album pick intent to a JPEG in cache/compress, a multipart upload with file and
     * access_token, mem/setimg with the returned url, and the image loaded from the stub server.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarIsPickedCompressedUploadedAndShown() throws IOException {
        SettingActivity settings = openSettings();
        // a noisy picture, far above Luban's 100 KB threshold
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        // A fixed seed gives the same pixels, and so the same PNG size, on every run; random noise
        // keeps PNG from shrinking the file.
        Random random = new Random(1);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                // OR-ing in 0xff000000 makes every pixel opaque, and nextInt(0xffffff) supplies
                // the colour bits.
                bitmap.setPixel(x, y, 0xff000000 | random.nextInt(0xffffff));
            }
        }
        File picked = new File(settings.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(picked.length() > 100 * 1024);
        ByteArrayOutputStream avatar = new ByteArrayOutputStream();
        // A solid red image lets the displayed avatar be recognised from a single pixel.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        red.compress(Bitmap.CompressFormat.PNG, 100, avatar);
        server.file("img/a.png", avatar.toByteArray());
        String url = server.baseUrl() + "img/a.png";
        server.answer("upload/upload", "{\"url\":\"" + url + "\"}");
        server.answer("mem/setimg", "{}");

        click(settings, R.id.layout_user_avatar);
        View sheet = latestDialog().getWindow().getDecorView();
        assertTrue(texts(sheet).contains("拍照\n相册"));
        click(findText(sheet, "相册"));
        assertFalse(latestDialog().isShowing());
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        ArrayList<Photo> photos = new ArrayList<>();
        // The Photo carries the picked file's path, its length and the 400 by 400 size; it is
        // delivered as the EasyPhotos result extra for the pick request.
        photos.add(new Photo("picked.png", null, picked.getPath(), 0, 400, 400, 0, picked.length(), 0, "image/png"));
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(EasyPhotos.RESULT_PHOTOS, photos));

        StubServer.Request upload = awaitRequest("upload/upload");
        assertTrue(upload.parts.toString(), upload.parts.contains("file") && upload.parts.contains("access_token"));
        // One file in cache/compress with a .jpg name shows that the PNG went through compression
        // before upload.
        File[] compressed = new File(settings.getCacheDir(), "compress").listFiles();
        assertEquals(1, compressed.length);
        assertTrue(compressed[0].getName().endsWith(".jpg"));
        assertEquals(url, awaitRequest("mem/setimg").fields.get("img"));
        await("the avatar kept", () -> url.equals(UserUtils.getUserAvatar()));
        awaitRequest("img/a.png");
        ImageView shown = settings.findViewById(R.id.img_user_avatar);
        // Passes once the ImageView holds a bitmap with a red centre, meaning the uploaded url was
        // loaded and shown.
        await("the new avatar", () -> shown.getDrawable() instanceof BitmapDrawable
                && centre(((BitmapDrawable) shown.getDrawable()).getBitmap()) == Color.RED);
        awaitRequest("mem/set");
    }

    /**
     * Whitespace-only input is rejected without a request, and ' 大明 ' is trimmed to 大明 before it
     * is sent and stored. mem/set is answered with the new name so settings shows it after
     * reloading.
     */
    @Test
    public void nickNameIsPrefilledCheckedAndSaved() {
        SettingActivity settings = openSettings();
        server.answer("mem/setname", "{}");
        UserEditNickNameActivity edit = fromSettings(settings, R.id.layout_user_nick_name, UserEditNickNameActivity.class);
        assertEquals("修改昵称", text(edit, R.id.tv_title));
        assertEquals("小明", text(edit, R.id.ed_user_nick_name));

        type(edit, R.id.ed_user_nick_name, "  ");
        click(edit, R.id.btn_confirm);
        awaitToast("昵称不能为空!");
        assertNull(server.last("mem/setname"));
        type(edit, R.id.ed_user_nick_name, " 大明 ");
        server.answer("mem/set", "{\"name\":\"大明\"}");
        click(edit, R.id.btn_confirm);
        awaitToast("修改成功!");
        assertEquals("大明", server.last("mem/setname").fields.get("name"));
        assertEquals("大明", UserUtils.getUserName());
        assertTrue(edit.isFinishing());
        awaitRequest("mem/set");
        assertEquals("大明", text(settings, R.id.tv_user_nick_name));
    }

    /**
     * The weixin field is checked before the captcha, and neither check sends a request. The
     * captcha is requested with type setweixin for the stored mobile, after which the button shows
     * a 60 second countdown.
     */
    @Test
    public void bindWxSendsCodeChecksAndBinds() {
        SettingActivity settings = openSettings();
        server.answer("common/captcha", "{}");
        server.answer("mem/setweixin", "{}");
        UserBindWxActivity bind = fromSettings(settings, R.id.layout_bind_wx, UserBindWxActivity.class);
        assertEquals("绑定微信", text(bind, R.id.tv_title));
        assertEquals("13800000000", text(bind, R.id.tv_user_mobile));

        click(bind, R.id.btn_get_code);
        awaitToast("发送成功");
        assertEquals("setweixin", server.last("common/captcha").fields.get("type"));
        assertEquals("13800000000", server.last("common/captcha").fields.get("mobile"));
        assertEquals("60s后重发", text(bind, R.id.btn_get_code));

        click(bind, R.id.btn_confirm);
        awaitToast("微信号不能为空!");
        type(bind, R.id.ed_wx, "wx_new");
        click(bind, R.id.btn_confirm);
        awaitToast("验证码不能为空!");
        assertNull(server.last("mem/setweixin"));
        type(bind, R.id.ed_mobile_code, "1234");
        click(bind, R.id.btn_confirm);
        awaitToast("绑定成功!");
        Map<String, String> f = server.last("mem/setweixin").fields;
        assertEquals("13800000000", f.get("mobile"));
        assertEquals("1234", f.get("captcha"));
        assertEquals("wx_new", f.get("weixin"));
        assertTrue(bind.isFinishing());
        awaitRequest("mem/set");
    }

    /**
     * Unbinding uses the same captcha type and endpoint as binding, and sends an empty weixin
     * value.
     */
    @Test
    public void unbindWxSendsAnEmptyId() {
        SettingActivity settings = openSettings();
        server.answer("common/captcha", "{}");
        server.answer("mem/setweixin", "{}");
        UserUnBindWxActivity unbind = fromSettings(settings, R.id.layout_unbind_wx, UserUnBindWxActivity.class);
        assertEquals("解绑微信", text(unbind, R.id.tv_title));
        click(unbind, R.id.btn_get_code);
        awaitToast("发送成功");
        assertEquals("setweixin", server.last("common/captcha").fields.get("type"));

        click(unbind, R.id.btn_confirm);
        awaitToast("验证码不能为空!");
        type(unbind, R.id.ed_mobile_code, "5678");
        click(unbind, R.id.btn_confirm);
        awaitToast("解绑成功!");
        Map<String, String> f = server.last("mem/setweixin").fields;
        assertEquals("13800000000", f.get("mobile"));
        assertEquals("5678", f.get("captcha"));
        assertEquals("", f.get("weixin"));
        assertTrue(unbind.isFinishing());
        awaitRequest("mem/set");
    }

    /**
     * Does no layout of its own. A position without a view holder makes
     * findViewHolderForAdapterPosition return null, and this then throws.
     */
    private static View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each level loads the next from region/gettown with the picked id as pid: province 33 gives
     * city 3301, which gives district 330106. Confirming before a level is picked toasts that
     * level. Saving sends the district id as town and shows the joined names 浙江-杭州-西湖区 on
     * settings.
     */
    @Test
    public void domicileIsPickedLevelByLevelAndSaved() {
        SettingActivity settings = openSettings();
        server.answer("region/getprovince", "[{\"id\":11,\"name\":\"北京\"},{\"id\":33,\"name\":\"浙江\"}]");
        server.answer("mem/setaddress", "{}");
        UserSelectAreaActivity area = fromSettings(settings, R.id.layout_set_place_of_domicile, UserSelectAreaActivity.class);
        assertEquals("选择省市区", text(area, R.id.tv_title));
        await("the provinces", () -> texts(area.findViewById(R.id.rv_province)).equals("北京\n浙江\n"));

        click(area, R.id.btn_right);
        awaitToast("请选择省");
        server.answer("region/gettown", "[{\"id\":3301,\"name\":\"杭州\"}]");
        click(row(area, R.id.rv_province, 1));
        assertEquals("33", awaitRequest("region/gettown").fields.get("pid"));
        await("the cities", () -> texts(area.findViewById(R.id.rv_city)).equals("杭州\n"));
        assertTrue(((TextView) row(area, R.id.rv_province, 1).findViewById(R.id.tv_name)).isSelected());
        click(area, R.id.btn_right);
        awaitToast("请选择市");

        // Cleared so the awaitRequest below matches the city click's request with pid 3301, not
        // the earlier one with pid 33.
        server.clear();
        server.answer("region/gettown", "[{\"id\":330106,\"name\":\"西湖区\"}]");
        click(row(area, R.id.rv_city, 0));
        assertEquals("3301", awaitRequest("region/gettown").fields.get("pid"));
        await("the districts", () -> texts(area.findViewById(R.id.rv_area)).equals("西湖区\n"));
        click(area, R.id.btn_right);
        awaitToast("请选择县区");

        click(row(area, R.id.rv_area, 0));
        click(area, R.id.btn_right);
        assertTrue(area.isFinishing());
        assertEquals("330106", awaitRequest("mem/setaddress").fields.get("town"));
        awaitToast("设置成功");
        assertEquals("浙江-杭州-西湖区", text(settings, R.id.tv_user_place_of_domicile));
    }

    /**
     * Step one verifies a captcha for the current mobile through mem/vermobile and then opens step
     * two. Step two rejects the 7-digit 1390000 on both buttons without requesting a captcha, then
     * sets 13900001111. Success finishes both steps, keeps settings open and stores the new
     * mobile.
     */
    @Test
    public void mobileChangesInTwoStepsThenBothClose() {
        SettingActivity settings = openSettings();
        server.answer("common/captcha", "{}");
        server.answer("mem/vermobile", "{}");
        server.answer("mem/setmobile", "{}");
        UserChangeMobileActivity step1 = fromSettings(settings, R.id.layout_change_mobile, UserChangeMobileActivity.class);
        assertEquals("修改手机号", text(step1, R.id.tv_title));
        assertEquals("13800000000", text(step1, R.id.tv_user_mobile));
        click(step1, R.id.btn_get_code);
        awaitToast("发送成功");
        assertEquals("setmobile", server.last("common/captcha").fields.get("type"));
        assertEquals("13800000000", server.last("common/captcha").fields.get("mobile"));
        click(step1, R.id.btn_confirm);
        awaitToast("验证码不能为空!");
        type(step1, R.id.ed_mobile_code, "1111");
        click(step1, R.id.btn_confirm);
        Map<String, String> f = awaitRequest("mem/vermobile").fields;
        assertEquals("13800000000", f.get("mobile"));
        assertEquals("1111", f.get("captcha"));
        // Step two is started only after the verification response, so the test waits for its
        // intent to be queued before startNext.
        await("the next step", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        UserChangeMobileNextActivity step2 = startNext(UserChangeMobileNextActivity.class);

        server.clear();
        type(step2, R.id.ed_user_new_mobile, "1390000");
        click(step2, R.id.btn_get_code);
        awaitToast("新手机号码格式不正确！");
        click(step2, R.id.btn_confirm);
        awaitToast("新手机号码格式不正确！");
        assertNull(server.last("common/captcha"));
        type(step2, R.id.ed_user_new_mobile, "13900001111");
        click(step2, R.id.btn_get_code);
        awaitToast("发送成功");
        assertEquals("13900001111", server.last("common/captcha").fields.get("mobile"));
        click(step2, R.id.btn_confirm);
        awaitToast("验证码不能为空!");
        type(step2, R.id.ed_mobile_code, "2222");
        click(step2, R.id.btn_confirm);
        awaitToast("修改成功!");
        f = server.last("mem/setmobile").fields;
        assertEquals("13900001111", f.get("mobile"));
        assertEquals("2222", f.get("captcha"));
        assertEquals("13900001111", UserUtils.getUserMobile());
        assertTrue(step1.isFinishing() && step2.isFinishing());
        assertFalse(settings.isFinishing());
        awaitRequest("mem/set");
    }

    /**
     * A checkout screen is opened first and left waiting. Once the pay password is set, through
     * captcha type paypass, getPayPass turns 1 and the still-open checkout shows its password
     * dialog.
     */
    @Test
    public void payPasswordIsSetAndAWaitingCheckoutAsksForIt() {
        SettingActivity settings = openSettings();
        ARouter.getInstance().build("/index/CartConfirmOrderActivity").withString("id", "8").navigation();
        CartConfirmOrderActivity checkout = startNext(CartConfirmOrderActivity.class);
        awaitRequest("cart/account");
        server.answer("common/captcha", "{}");
        server.answer("mem/setpaypass", "{}");
        UserChangePayPswActivity psw = fromSettings(settings, R.id.layout_change_pay_psw, UserChangePayPswActivity.class);
        assertEquals("修改支付密码", text(psw, R.id.tv_title));
        click(psw, R.id.btn_get_code);
        awaitToast("发送成功");
        assertEquals("paypass", server.last("common/captcha").fields.get("type"));
        assertEquals("13800000000", server.last("common/captcha").fields.get("mobile"));

        type(psw, R.id.ed_mobile_code, "3333");
        type(psw, R.id.ed_new_pay_psw, "123456");
        click(psw, R.id.btn_confirm);
        awaitToast("修改成功!");
        Map<String, String> f = server.last("mem/setpaypass").fields;
        assertEquals("123456", f.get("pass"));
        assertEquals("13800000000", f.get("mobile"));
        assertEquals("3333", f.get("captcha"));
        assertEquals(1, UserUtils.getPayPass());
        assertTrue(psw.isFinishing());
        assertTrue(latestDialog().isShowing());
        assertNotNull(latestDialog().findViewById(R.id.passwordInputView));
        assertFalse(checkout.isFinishing());
    }

    /**
     * No mobile is stored here, so asking for a code fails the mobile format check. A blank
     * password counts as empty. ' 12345' is six characters but five after trimming, so it fails
     * the six-digit length check just like 12345. No request is sent and the pay-password flag
     * stays 0.
     */
    @Test
    public void payPasswordChecksStopBeforeAnyRequest() {
        UserUtils.setToken("t");
        ARouter.getInstance().build("/mine/UserChangePayPswActivity").navigation();
        UserChangePayPswActivity psw = startNext(UserChangePayPswActivity.class);
        click(psw, R.id.btn_get_code);
        awaitToast("手机号码格式不正确！");

        click(psw, R.id.btn_confirm);
        awaitToast("验证码不能为空!");
        type(psw, R.id.ed_mobile_code, "3333");
        type(psw, R.id.ed_new_pay_psw, "   ");
        click(psw, R.id.btn_confirm);
        awaitToast("支付密码不能为空!");
        for (String bad : new String[]{"12345", " 12345"}) {
            type(psw, R.id.ed_new_pay_psw, bad);
            click(psw, R.id.btn_confirm);
            awaitToast("支付密码长度为6位!");
            // Resetting between attempts makes each awaitToast need a fresh toast instead of
            // matching the previous one.
            ShadowToast.reset();
        }
        assertTrue(server.requests().isEmpty());
        assertEquals(0, UserUtils.getPayPass());
        assertFalse(psw.isFinishing());
    }

    /**
     * Set by settingsInMain so the logout tests can check that MainActivity finished too.
     */
    private MainActivity main;

    /**
     * Opens settings from the mine tab of a running MainActivity, which logout must also close.
     */
    private SettingActivity settingsInMain() {
        UserUtils.setToken("t");
        main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.ll_mine);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main, R.id.layout_setting);
        return startNext(SettingActivity.class);
    }

    /**
     * Logout empties the token and name, resets the pay-password flag to 0, finishes both
     * MainActivity and settings, and starts LoginActivity.
     */
    @Test
    public void logoutClearsTheUserClosesAllAndOpensLogin() {
        UserUtils.setUserName("小明");
        UserUtils.setPayPass(1);
        SettingActivity settings = settingsInMain();
        click(settings, R.id.btn_logOut);
        assertEquals("", UserUtils.getToken());
        assertEquals("", UserUtils.getUserName());
        assertEquals(0, UserUtils.getPayPass());
        assertTrue(main.isFinishing() && settings.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * A new MainActivity after logout gates the three tabs again: each opens LoginActivity while
     * home stays selected.
     */
    @Test
    public void afterLogoutTheTabsGateAgain() {
        click(settingsInMain(), R.id.btn_logOut);
        main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (int tab : new int[]{R.id.ll_group_buy, R.id.ll_live, R.id.ll_mine}) {
            click(main, tab);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(main.findViewById(R.id.ll_index).isSelected());
        }
    }
}
