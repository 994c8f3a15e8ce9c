/*
 * Robolectric tests for the login screen, opened through its ARouter path. One test fills the
 * fields one at a time, so each toast names the first check still failing: mobile, then password,
 * then the agreement. Then a successful login stores the token and profile, fetches member info
 * with a bearer header and opens MainActivity. Another test shows that a rejected login keeps the
 * screen open, while a failed member-info call still finishes it and opens MainActivity. The last
 * test checks where each link on the screen leads.
 */
package com.bradetro.mle_buy.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.page.MainActivity;
import com.bradetro.mle_buy.page.user.AppArtDetailsActivity;
import com.bradetro.mle_buy.page.user.LoginActivity;
import com.bradetro.mle_buy.page.user.RegisterActivity;
import com.bradetro.mle_buy.page.user.ResetLoginPswActivity;
import com.bradetro.mle_buy.utils.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends AppTestCase {

    /**
     * Package-visible so RegisterTest can reach the register and reset screens the way a user
     * does; it navigates by route and returns the LoginActivity that navigation started.
     */
    static LoginActivity openLogin() {
        ARouter.getInstance().build("/user/loginActivity").navigation();
        return startNext(LoginActivity.class);
    }

    /**
     * Robolectric removes the intent it returns, so each call yields the next started activity, or
     * null when none is queued.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void checksThenLogsInKeepsTheUserAndOpensMain() {
        // The login reply carries the token and profile; the member reply sets the pay-password
        // flag checked at the end.
        server.answer("common/login", "{\"token\":\"tok9\",\"mobile\":\"13800000000\",\"name\":\"小明\",\"img\":\"/a.png\"}");
        server.answer("mem/index", "{\"mem_info\":{\"set_pay_pass\":1}}");
        LoginActivity login = openLogin();
        EditText mobile = login.findViewById(R.id.ed_user_mobile);
        EditText psw = login.findViewById(R.id.ed_user_psw);

        // Nothing is filled in yet, so the mobile check fails first.
        click(login.findViewById(R.id.btn_login));
        awaitToast("用户名或者ID不能为空!");
        mobile.setText("13800000000");
        click(login.findViewById(R.id.btn_login));
        awaitToast("密码不能为空!");
        psw.setText("secret");
        // The agreement starts out accepted, so this click turns it off and the next login click
        // is refused for it.
        click(login.findViewById(R.id.img_agree_protocol));
        click(login.findViewById(R.id.btn_login));
        awaitToast("请同意用户协议!");
        // None of the refused clicks reached the server.
        assertNull(server.last("common/login"));

        click(login.findViewById(R.id.img_agree_protocol));
        click(login.findViewById(R.id.btn_login));
        awaitToast("登录成功");
        // Login completes asynchronously, so wait for the screen to close before reading stored
        // values.
        await("login to finish", login::isFinishing);

        assertEquals("13800000000", server.last("common/login").fields.get("mobile"));
        assertEquals("secret", server.last("common/login").fields.get("pass"));
        // The member request sends the token from the login reply with a Bearer prefix.
        assertEquals("Bearer tok9", server.last("mem/index").token);
        assertEquals("tok9", UserUtils.getToken());
        assertEquals("13800000000", UserUtils.getUserMobile());
        assertEquals("小明", UserUtils.getUserName());
        // The stored avatar is the reply's relative img path joined to the app's base address.
        assertEquals("https://app.mall.example/a.png", UserUtils.getUserAvatar());
        assertEquals(1, UserUtils.getPayPass());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void failedLoginToastsAndStays_failedDetailsStillOpenMain() {
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.ed_user_mobile)).setText("13800000000");
        ((EditText) login.findViewById(R.id.ed_user_psw)).setText("bad");
        // A failure reply carries the message the screen toasts; no member request follows and no
        // screen is started.
        server.answer("common/login", "FAIL", "密码错误", "null");
        click(login.findViewById(R.id.btn_login));
        awaitToast("密码错误");
        assertNull(server.last("mem/index"));
        assertNull(nextStarted());

        server.answer("common/login", "{\"token\":\"t2\",\"mobile\":\"13800000000\",\"name\":\"a\"}");
        // Login now succeeds but member info fails; the screen still toasts that error, finishes
        // and opens MainActivity.
        server.answer("mem/index", "FAIL", "会员不存在", "null");
        click(login.findViewById(R.id.btn_login));
        awaitToast("会员不存在");
        await("login to finish", login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void linksOpenAgreementsResetAndRegister() {
        LoginActivity login = openLogin();
        // The two agreement links open the article screen with ids 7 and 9.
        click(login.findViewById(R.id.btn_protocol));
        Intent next = nextStarted();
        assertEquals(AppArtDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("id", 0));
        click(login.findViewById(R.id.btn_secret));
        assertEquals(9, nextStarted().getIntExtra("id", 0));
        click(login.findViewById(R.id.btn_reset_login_psw));
        assertEquals(ResetLoginPswActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(login.findViewById(R.id.layout_register));
        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The back arrow finishes the login screen.
        click(login.findViewById(R.id.img_back));
        assertTrue(login.isFinishing());
    }
}
