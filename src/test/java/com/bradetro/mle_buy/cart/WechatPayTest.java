/*
 * Drives WeChat checkout on both order screens. Each run submits an order, picks the WeChat row in
 * the pay sheet and waits through the app's polling. It then hands a pay result to
 * WXPayEntryActivity and checks the toast the app shows. installWechat must run before any payment
 * so the SDK finds a WeChat package it accepts. payByWechat clears the shared server log and
 * toasts before each payment. The one test chains three payments with result codes 0, -2 and -1,
 * each expecting its own toast.
 */
package com.bradetro.mle_buy.cart;

import static com.bradetro.mle_buy.cart.CheckoutTest.ADDRESS;
import static com.bradetro.mle_buy.cart.CheckoutTest.order;
import static com.bradetro.mle_buy.cart.CheckoutTest.started;
import static com.bradetro.mle_buy.cart.CheckoutTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.page.index.activity.CartConfirmOrderActivity;
import com.bradetro.mle_buy.page.index.activity.ConfirmOrderActivity;
import com.bradetro.mle_buy.page.index.activity.UserOrderCenterActivity;
import com.bradetro.mle_buy.utils.UserUtils;
import com.bradetro.mle_buy.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The WeChat app is a host: the test installs it (with the signature the SDK checks) and delivers its result. */
@Config(qualifiers = "h1600dp")
public class WechatPayTest extends AppTestCase {
    /**
     * Answer for both order/addorder and order/directorderadd: a true code and a message object
     * holding the fields of a WeChat pay request (appid, partnerid, prepayid, noncestr, timestamp,
     * sign).
     */
    private static final String WX_ORDER = "{\"code\":true,\"message\":{\"appid\":\"wxa\",\"partnerid\":\"p\",\"prepayid\":\"pp\","
            + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}}";

    /**
     * Installs a package named com.tencent.mm in Robolectric's package manager, signed with a hex
     * run found inside one of the SDK's own class files, so the SDK sees WeChat as installed.
     */
    private static void installWechat() throws Exception {
        try (InputStream in = PayResp.class.getClassLoader()
                .getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")) {
            // ISO-8859-1 maps each byte to one char, so hex text inside the class file can be
            // matched as a string; the match runs from the fixed prefix to the first non-hex
            // character.
            Matcher sign = Pattern.compile("308202eb[0-9a-f]+").matcher(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
            // The result of find() is not checked; group() below throws IllegalStateException if
            // nothing matched, which fails the test.
            sign.find();
            PackageInfo wechat = new PackageInfo();
            wechat.packageName = "com.tencent.mm";
            // Signature(String) takes the signature as hex characters, the form the regex
            // captured.
            wechat.signatures = new Signature[]{new Signature(sign.group())};
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        }
    }

    /** WeChat hands its pay result to the app's WXPayEntryActivity. */
    private static void deliver(int errCode) {
        // PayResp.toBundle writes errCode and the other response fields into the extras in the
        // form the SDK reads back from an incoming intent.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The token key and the _mmessage extras go with the result; the checksum is taken from
        // the SDK's a.a.a over the same empty content, SDK version and package name given in the
        // three extras before it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", "")
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a("", Build.SDK_INT, "com.tencent.mm"));
        // The entry activity must already be finishing once it has handled the result, or the test
        // fails here.
        assertTrue(start(WXPayEntryActivity.class, intent).isFinishing());
    }

    /**
     * Submits the order on the given screen, pays by WeChat through the sheet, and checks that the
     * add call at path carried pay_way weixin. Clearing the request log and toasts first lets
     * awaitRequest and the toast check see only this payment.
     */
    private void payByWechat(Activity activity, String path) throws InterruptedException {
        server.clear();
        ShadowToast.reset();
        click(activity.findViewById(R.id.btn_submit_order));
        Dialog sheet = latestDialog();
        // findText returns the label; the loop climbs its parents to the view with id layout_root,
        // and that row view is what gets clicked.
        View row = findText(sheet.getWindow().getDecorView(), "微信");
        while (row.getId() != R.id.layout_root) {
            row = (View) row.getParent();
        }
        click(row);
        click(sheet.findViewById(R.id.btn_confirm));
        assertEquals("weixin", awaitRequest(path).fields.get("pay_way"));
        // the app polls once a second: nothing is reported before WeChat answers
        for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
        }
        // The loop above idles for 1.5 s of real time in 10 ms steps, enough for at least one
        // poll; a toast in that window would mean a result was reported before deliver ran.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachWechatPaymentWaitsForItsOwnResult() throws Exception {
        // WeChat must be installed before the first payment so the SDK finds it.
        installWechat();
        UserUtils.setToken("t");
        // Both flows are answered up front. The cart flow uses cart/account and order/addorder,
        // and the direct-buy flow uses order/directorderconfirm and order/directorderadd. Both add
        // calls return WX_ORDER.
        server.answer("cart/account", order(ADDRESS)).answer("order/addorder", WX_ORDER)
                .answer("order/directorderconfirm", order(ADDRESS)).answer("order/directorderadd", WX_ORDER);
        ARouter.getInstance().build("/index/CartConfirmOrderActivity").withString("id", "c1").navigation();
        CartConfirmOrderActivity checkout = startNext(CartConfirmOrderActivity.class);
        // A filled goods count shows the order answer has been bound, so submitting is possible.
        await("the order", () -> text(checkout, R.id.tv_total_goods_num).length() > 0);

        payByWechat(checkout, "order/addorder");
        // errCode 0 is success: the app toasts, opens the order centre and finishes the checkout
        // screen.
        deliver(0);
        awaitToast("支付成功");
        assertTrue(started(UserOrderCenterActivity.class));
        assertTrue(checkout.isFinishing());

        ARouter.getInstance().build("/index/ConfirmOrderActivity").withInt("id", 11).withInt("goodsType", 1).navigation();
        ConfirmOrderActivity confirm = startNext(ConfirmOrderActivity.class);
        await("the order", () -> text(confirm, R.id.tv_total_goods_num).length() > 0);
        payByWechat(confirm, "order/directorderadd");
        // -2 is WeChat's cancel code; this payment starts from the direct-buy screen.
        deliver(-2);
        awaitToast("支付已取消");

        ARouter.getInstance().build("/index/CartConfirmOrderActivity").withString("id", "c1").navigation();
        CartConfirmOrderActivity again = startNext(CartConfirmOrderActivity.class);
        await("the order", () -> text(again, R.id.tv_total_goods_num).length() > 0);
        payByWechat(again, "order/addorder");
        // -1 is WeChat's general error code, delivered to a fresh cart checkout after two
        // completed payments.
        deliver(-1);
        awaitToast("支付失败");
    }
}
