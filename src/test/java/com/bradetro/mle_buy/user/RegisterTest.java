/*
 * Robolectric tests for the register and find-password screens, both reached from the login
 * screen. Each test stubs the captcha and submit endpoints, then checks the order of the field
 * checks, the fields posted, the mobile number rule, and the 60-second resend countdown driven by
 * the main looper's clock. type and text are small view helpers. openRegister goes through
 * LoginTest.openLogin, so every register test starts on the path a user takes.
 */
package com.bradetro.mle_buy.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.page.user.LoginActivity;
import com.bradetro.mle_buy.page.user.RegisterActivity;
import com.bradetro.mle_buy.page.user.ResetLoginPswActivity;
import com.bradetro.mle_buy.stub.StubServer;
import com.bradetro.mle_buy.utils.UserUtils;

import org.junit.Test;

import java.time.Duration;
import java.util.Map;

public class RegisterTest extends AppTestCase {

    /**
     * The id must name an EditText or the cast throws.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Works for any TextView, which covers both the input fields and the code button.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the login screen's register link and returns the RegisterActivity it starts.
     */
    private RegisterActivity openRegister() {
        LoginActivity login = LoginTest.openLogin();
        click(login.findViewById(R.id.layout_register));
        return startNext(RegisterActivity.class);
    }

    @Test
    public void registerSendsCodeChecksAndPosts() {
        server.answer("common/captcha", "{}");
        server.answer("common/register", "{\"token\":\"x\"}");
        RegisterActivity register = openRegister();

        type(register, R.id.ed_user_mobile, "13900001111");
        // Sending a code posts type register with the mobile, and the button changes to its
        // 60-second countdown label.
        click(register.findViewById(R.id.btn_get_code));
        awaitToast("发送成功");
        assertEquals("register", server.last("common/captcha").fields.get("type"));
        assertEquals("13900001111", server.last("common/captcha").fields.get("mobile"));
        assertEquals("60s后重发", text(register, R.id.btn_get_code));

        // Emptying the mobile makes the user-name check fail first; filling one field at a time
        // exposes the order of the checks: name, mobile format, code, password.
        type(register, R.id.ed_user_mobile, "");
        click(register.findViewById(R.id.btn_register));
        awaitToast("用户名不能为空！");
        type(register, R.id.ed_user_name, "小红");
        click(register.findViewById(R.id.btn_register));
        awaitToast("手机号码格式不正确！");
        type(register, R.id.ed_user_mobile, "13900001111");
        click(register.findViewById(R.id.btn_register));
        awaitToast("验证码不能为空!");
        type(register, R.id.ed_mobile_code, "1234");
        click(register.findViewById(R.id.btn_register));
        awaitToast("密码不能为空!");
        // No refused submit reached the server.
        assertNull(server.last("common/register"));

        type(register, R.id.ed_user_psw, "pw1");
        // The invite code is posted as invite_code; the failure test submits without one, so the
        // checks do not require it.
        type(register, R.id.ed_invite_code, "INV");
        click(register.findViewById(R.id.btn_register));
        awaitToast("注册成功");
        Map<String, String> f = server.last("common/register").fields;
        assertEquals("小红", f.get("account"));
        assertEquals("13900001111", f.get("mobile"));
        assertEquals("1234", f.get("captcha"));
        assertEquals("pw1", f.get("pass"));
        assertEquals("INV", f.get("invite_code"));
        // Registering closes the screen but stores no token, even though the reply carries one.
        assertTrue(register.isFinishing());
        assertTrue(UserUtils.getToken().isEmpty());
    }

    @Test
    public void registerFailureToastsAndStays() {
        // The failure reply's message is toasted and the screen stays open.
        server.answer("common/register", "FAIL", "手机号已注册", "null");
        RegisterActivity register = openRegister();
        type(register, R.id.ed_user_name, "a");
        type(register, R.id.ed_user_mobile, "13900001111");
        type(register, R.id.ed_mobile_code, "1");
        type(register, R.id.ed_user_psw, "p");
        click(register.findViewById(R.id.btn_register));
        awaitToast("手机号已注册");
        assertFalse(register.isFinishing());
    }

    @Test
    public void mobileCheckRejectsBadNumbersBeforeAnyRequest() {
        server.answer("common/captcha", "{}");
        RegisterActivity register = openRegister();
        // Refused inputs: empty, ten digits, second digit 2, first digit 2, and a letter in last
        // place; each toasts the format error and sends no captcha request.
        for (String bad : new String[]{"", "1380013800", "12800138000", "23800138000", "1380013800a"}) {
            type(register, R.id.ed_user_mobile, bad);
            click(register.findViewById(R.id.btn_get_code));
            awaitToast("手机号码格式不正确！");
            assertNull(bad, server.last("common/captcha"));
        }
        // Accepted inputs are 11 digits starting with 1, with the second digit at 3 and at 9.
        for (String good : new String[]{"13000000000", "19999999999"}) {
            type(register, R.id.ed_user_mobile, good);
            click(register.findViewById(R.id.btn_get_code));
            awaitRequest("common/captcha");
            assertEquals(good, server.last("common/captcha").fields.get("mobile"));
            // Clears recorded requests so the next number's request is the one awaited and
            // checked.
            server.clear();
        }
    }

    @Test
    public void codeCountdownTicksEachSecondThenClickableAgain() {
        server.answer("common/captcha", "{}");
        RegisterActivity register = openRegister();
        type(register, R.id.ed_user_mobile, "13900001111");
        click(register.findViewById(R.id.btn_get_code));
        awaitToast("发送成功");
        assertEquals("60s后重发", text(register, R.id.btn_get_code));
        // Each second of main-looper time takes one off the label: after 1 s it shows 59, after 31
        // s it shows 29, and by 61 s the countdown is over and the idle label is back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s后重发", text(register, R.id.btn_get_code));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("29s后重发", text(register, R.id.btn_get_code));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("获取验证码", text(register, R.id.btn_get_code));

        server.clear();
        // The button works again once the countdown ends, and its label returning to 60 shows a
        // new countdown started.
        click(register.findViewById(R.id.btn_get_code));
        await("the countdown again", () -> "60s后重发".equals(text(register, R.id.btn_get_code)));
    }

    @Test
    public void findPasswordPrefillsSendsCodeAndPosts() {
        // Stores a mobile before the reset screen opens, and the screen prefills its mobile field
        // from it.
        UserUtils.setUserMobile("13700002222");
        server.answer("common/captcha", "{}");
        server.answer("common/findpass", "{}");
        LoginActivity login = LoginTest.openLogin();
        click(login.findViewById(R.id.btn_reset_login_psw));
        ResetLoginPswActivity reset = startNext(ResetLoginPswActivity.class);
        assertEquals("找回密码", text(reset, R.id.tv_title));
        assertEquals("13700002222", text(reset, R.id.ed_user_mobile));

        // No mobile is typed, so the code request uses the prefilled number, with type findpass.
        click(reset.findViewById(R.id.btn_get_code));
        awaitToast("发送成功");
        StubServer.Request code = server.last("common/captcha");
        assertEquals("findpass", code.fields.get("type"));
        assertEquals("13700002222", code.fields.get("mobile"));
        assertEquals("60s后重发", text(reset, R.id.btn_get_code));

        // The confirm checks run code first, then the new password, and neither refusal posts
        // anything.
        click(reset.findViewById(R.id.btn_confirm));
        awaitToast("验证码不能为空!");
        type(reset, R.id.ed_mobile_code, "5678");
        click(reset.findViewById(R.id.btn_confirm));
        awaitToast("密码不能为空!");
        assertNull(server.last("common/findpass"));
        type(reset, R.id.ed_new_login_psw, "newpw");
        click(reset.findViewById(R.id.btn_confirm));
        awaitToast("密码修改成功!");
        Map<String, String> f = server.last("common/findpass").fields;
        assertEquals("13700002222", f.get("mobile"));
        assertEquals("5678", f.get("captcha"));
        assertEquals("newpw", f.get("pass"));
        // A successful reset closes the screen.
        assertTrue(reset.isFinishing());
    }
}
