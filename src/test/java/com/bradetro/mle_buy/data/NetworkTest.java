/*
 * Exercises NetBuilder's request path through the password-login call against the test server. It
 * covers the posted form and bearer header, mapping the answer onto RespUser, and how FAIL,
 * null-data and TOKEN_ERROR answers reach the fail callback. login() puts successes and
 * HttpExceptions into two lists that the assertions read, and it blocks until either list has an
 * entry.
 */
package com.bradetro.mle_buy.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.MyApplication;
import com.bradetro.mle_buy.data.Resp.user.RespUser;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.NetBuilder;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.user.LoginActivity;
import com.bradetro.mle_buy.stub.StubServer;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.UserUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public class NetworkTest extends AppTestCase {
    /**
     * Successes and failures gathered by login(); JUnit builds a new instance per test, so both
     * start empty.
     */
    private final List<Object> results = new ArrayList<>();
    private final List<HttpException> errors = new ArrayList<>();

    private void login() {
        // The access_token argument is the MD5 of the path string, which the first test checks on
        // the wire.
        new NetBuilder(MyApplication.getInstance(), new CompositeDisposable()).request(
                ApiManager.getInstance().loginByPwd(MD5Utils.md5("common/login"), "13800000000", "secret"),
                results::add,
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        errors.add(e);
                    }
                });
        // Returns once either callback has fired, so a test expecting an error reads errors rather
        // than results.
        await("an answer", () -> !results.isEmpty() || !errors.isEmpty());
    }

    @Test
    public void postsFormAndTokenAndMapsTheBean() {
        UserUtils.setToken("tok1");
        server.answer("common/login", "{\"token\":\"tok2\",\"mobile\":\"13800000000\",\"name\":\"小明\"}");

        login();

        StubServer.Request request = server.last("common/login");
        assertEquals("POST", request.method);
        assertEquals(MD5Utils.md5("common/login"), request.fields.get("access_token"));
        assertEquals("13800000000", request.fields.get("mobile"));
        assertEquals("secret", request.fields.get("pass"));
        // The header carries the token stored before the call, not the tok2 in the answer.
        assertEquals("Bearer tok1", request.token);
        RespUser user = (RespUser) results.get(0);
        assertEquals("tok2", user.getToken());
        assertEquals("小明", user.getName());
    }

    @Test
    public void failAndNullDataReachTheCallback() {
        // The message is sent with a trailing question mark; the assertion below expects it
        // without one.
        server.answer("common/login", "FAIL", "密码错误?", "null");
        login();
        assertEquals("FAIL", errors.get(0).getCode());
        assertEquals("密码错误", errors.get(0).getErrMsg());

        errors.clear();
        // A SUCCESS code with null data still ends in the fail callback: one error and no result.
        server.answer("common/login", "SUCCESS", "ok", "null");
        login();
        assertEquals(1, errors.size());
        assertEquals(0, results.size());
        // no token: the header goes out empty
        assertEquals("", server.last("common/login").token);
    }

    @Test
    public void tokenErrorLogsOutAndOpensLogin() {
        UserUtils.setToken("old");
        server.answer("common/login", "TOKEN_ERROR", "登录已过期", "null");

        login();

        // TOKEN_ERROR clears the login, still reports its message, and starts LoginActivity with
        // NEW_TASK set.
        assertFalse(UserUtils.isLogin());
        assertEquals("登录已过期", errors.get(0).getErrMsg());
        Intent next = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Masking keeps other flags on the intent from affecting the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void unknownPathIsAnError() {
        // the stand-in answers FAIL for a path it has no data for; nothing else is posted
        login();
        // The error message names the path that had no answer.
        assertEquals("no answer for common/login", errors.get(0).getErrMsg());
        assertNull(server.last("mem/index"));
    }
}
