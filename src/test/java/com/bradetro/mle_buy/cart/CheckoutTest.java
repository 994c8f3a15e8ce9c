/*
 * Covers order confirmation and payment on the cart checkout screen, on ConfirmOrderActivity for
 * three goods types, and on DirectorConfirmOrderActivity. openCheckout logs in and answers
 * cart/account with the order from order() and order/addorder with a message. It then follows the
 * route with cart ids c1,c2 and waits for the goods count to render. pay taps submit, finds the
 * pay-way row by its label in the newest dialog, climbs to its layout_root, clicks it and
 * confirms. started removes intents from the application's started list as it reads them, so each
 * call consumes what earlier calls left. PayTask's test status is set where a paid result is
 * needed and reset to null after every test.
 */
package com.bradetro.mle_buy.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.page.index.activity.CartConfirmOrderActivity;
import com.bradetro.mle_buy.page.index.activity.ConfirmOrderActivity;
import com.bradetro.mle_buy.page.index.activity.DirectorConfirmOrderActivity;
import com.bradetro.mle_buy.page.index.activity.UserOrderCenterActivity;
import com.bradetro.mle_buy.page.mine.setting.activity.UserAddReceiveAddressActivity;
import com.bradetro.mle_buy.page.mine.setting.activity.UserChangePayPswActivity;
import com.bradetro.mle_buy.page.mine.setting.activity.UserReceiveAddressActivity;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushData;
import com.bradetro.mle_buy.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@Config(qualifiers = "h1600dp")
public class CheckoutTest extends AppTestCase {
    /**
     * is_default 1 makes the default label show, and id 5 is the address_id that order/addorder
     * must carry.
     */
    static final String ADDRESS = "{\"id\":5,\"name\":\"张三\",\"mobile\":\"13800000000\",\"address\":\"人民路1号\",\"area\":\"广东省深圳市\",\"is_default\":1}";

    /**
     * One shop with one goods line. The totals differ by points use, 58.80 with points and 59.80
     * without. mem_yue 88 is the balance the pay sheet shows, and the three pay_way names are the
     * labels pay looks for.
     */
    static String order(String address) {
        return "{\"address\":" + address + ",\"goods\":[{\"store\":{\"id\":7,\"name\":\"店A\"},\"yunfei\":\"0\","
                + "\"use_score_price\":\"58.80\",\"not_use_score_price\":\"59.80\",\"store_goods\":"
                + "[{\"goods_id\":11,\"name\":\"苹果\",\"price\":\"19.90\",\"number\":3}]}],"
                + "\"total_use_score_price\":\"58.8\",\"total_not_use_score_price\":\"59.8\",\"total_dk_score\":\"100\","
                + "\"mem_score\":\"500\",\"total_goods_num\":4,\"mem_yue\":\"88\",\"pay_way\":[{\"code\":\"alipay\",\"name\":\"支付宝\"},"
                + "{\"code\":\"weixin\",\"name\":\"微信\"},{\"code\":\"yue\",\"name\":\"余额\"}]}";
    }

    @After
    public void unpaid() {
        // Keeps a status set in one test from making a later test's Alipay payment count as paid.
        PayTask.setResultStatusForTest(null);
    }

    private CartConfirmOrderActivity openCheckout(String address) {
        UserUtils.setToken("t");
        server.answer("cart/account", order(address)).answer("order/addorder", "{\"message\":\"alipay-order\"}");
        ARouter.getInstance().build("/index/CartConfirmOrderActivity").withString("id", "c1,c2").navigation();
        CartConfirmOrderActivity checkout = startNext(CartConfirmOrderActivity.class);
        // The count stays empty until the cart/account reply is bound, so this waits for the order
        // data.
        await("the order", () -> text(checkout, R.id.tv_total_goods_num).length() > 0);
        return checkout;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps submit, picks the pay way named and confirms the sheet. */
    private Dialog pay(Activity activity, String way) {
        click(activity.findViewById(R.id.btn_submit_order));
        Dialog sheet = latestDialog();
        View row = findText(sheet.getWindow().getDecorView(), way);
        // Climbs from the matched text to the row's layout_root, the view that takes the click;
        // the loop needs such an ancestor to exist.
        while (row.getId() != R.id.layout_root) {
            row = (View) row.getParent();
        }
        click(row);
        click(sheet.findViewById(R.id.btn_confirm));
        return sheet;
    }

    /** Whether the app has started an activity of this type (drains the started list). */
    static boolean started(Class<?> type) {
        Intent next;
        // getNextStartedActivity removes each intent it returns, so starts before a match are
        // dropped and the matched one is not seen again.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (type.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void cartCheckoutShowsTheOrderAndPaysByAlipay() {
        CartConfirmOrderActivity checkout = openCheckout(ADDRESS);
        // The route's id extra is forwarded as the cart/account id.
        assertEquals("c1,c2", server.last("cart/account").fields.get("id"));
        assertEquals("确认订单", text(checkout, R.id.tv_title));
        assertEquals("张三", text(checkout, R.id.tv_receiver_name));
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.tv_default).getVisibility());
        assertEquals(View.GONE, checkout.findViewById(R.id.layout_add_receiver_address).getVisibility());
        // Built from mem_score 500 and total_dk_score 100.
        assertEquals("账户积分：500可抵扣积分：100（结算时抵扣100）", text(checkout, R.id.tv_score_desp));
        assertEquals("共计4件", text(checkout, R.id.tv_total_goods_num));
        // 58.80 is total_use_score_price, so points are used by default.
        assertEquals("58.80", text(checkout, R.id.tv_total_money));
        assertNotNull(findText(checkout.getWindow().getDecorView(), "¥58.80"));

        // Tapping the points icon switches to total_not_use_score_price, 59.80.
        click(checkout.findViewById(R.id.img_user_score));
        assertEquals("59.80", text(checkout, R.id.tv_total_money));

        click(checkout.findViewById(R.id.btn_submit_order));
        Dialog sheet = latestDialog();
        assertEquals("59.80", ((TextView) sheet.findViewById(R.id.tv_total_money)).getText().toString());
        // The balance mem_yue 88 is shown with two decimals.
        assertNotNull(findText(sheet.getWindow().getDecorView(), "(可用¥88.00）"));
        // Confirming with no pay way chosen is refused with a toast; close then hides the sheet.
        click(sheet.findViewById(R.id.btn_confirm));
        awaitToast("请选择支付方式");
        click(sheet.findViewById(R.id.img_close));
        assertFalse(sheet.isShowing());

        // With status 9000 the flow below ends in the success toast.
        PayTask.setResultStatusForTest("9000");
        pay(checkout, "支付宝");
        Map<String, String> fields = awaitRequest("order/addorder").fields;
        assertEquals("c1,c2", fields.get("cart_id"));
        assertEquals("5", fields.get("address_id"));
        assertEquals("alipay", fields.get("pay_way"));
        // is_score is 0 because points were turned off above.
        assertEquals("0", fields.get("is_score"));
        assertEquals("", fields.get("beizhu"));
        awaitToast("购买成功");
        // The message from order/addorder is the order info handed to PayTask.
        assertEquals("alipay-order", PayTask.getLastOrderInfo());
        assertTrue(started(UserOrderCenterActivity.class));
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void wechatNotInstalledThenUnpaidAlipayFollowsTheCancelPath() {
        CartConfirmOrderActivity checkout = openCheckout(ADDRESS);
        // WeChat is not installed in the test runtime, so the app only toasts and posts no order.
        pay(checkout, "微信");
        awaitToast("weixin没有安装微信");
        assertNull(server.last("order/addorder"));

        // No result status is set, so Alipay is unpaid; the cart checkout still finishes and opens
        // the order center, but without the success toast.
        pay(checkout, "支付宝");
        await("the cancel path", checkout::isFinishing);
        assertTrue(started(UserOrderCenterActivity.class));
        assertFalse("购买成功".equals(ShadowToast.getTextOfLatestToast()));
        // a later WeChat attempt reports to the callback the last payment handed to PayUtils
        CartConfirmOrderActivity again = openCheckout(ADDRESS);
        // Reset after opening so the awaited toast can only come from this second attempt.
        ShadowToast.reset();
        pay(again, "微信");
        awaitToast("weixin没有安装微信");
    }

    @Test
    public void payPasswordSheetSubmitsAtSixDigits() {
        // Marks a pay password as set, so balance payment opens the password sheet instead of the
        // set-password prompt.
        UserUtils.setPayPass(1);
        CartConfirmOrderActivity checkout = openCheckout(ADDRESS);
        pay(checkout, "余额");
        EditText password = latestDialog().findViewById(R.id.passwordInputView);
        password.setText("12345");
        // Runs pending work so the null check below is meaningful: five digits submit nothing.
        idle();
        assertNull(server.last("order/addorder"));
        password.setText("123456");
        Map<String, String> fields = awaitRequest("order/addorder").fields;
        assertEquals("yue", fields.get("pay_way"));
        assertEquals("123456", fields.get("pay_pass"));
        // is_score is 1 because points stay on by default.
        assertEquals("1", fields.get("is_score"));
        awaitToast("购买成功");
        assertTrue(started(UserOrderCenterActivity.class));
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void withoutPayPasswordTheAppOffersToSetOne() {
        CartConfirmOrderActivity checkout = openCheckout(ADDRESS);
        pay(checkout, "余额");
        Dialog ask = latestDialog();
        assertNotNull(findText(ask.getWindow().getDecorView(), "您还未设置支付密码？"));
        click(findText(ask.getWindow().getDecorView(), "设置"));
        // Choosing 设置 opens the pay-password screen and posts no order.
        assertTrue(started(UserChangePayPswActivity.class));

        // once a password is set the app posts "pass", which reopens the password sheet
        EventBus.getDefault().post(new RespFlushData("pass"));
        // Runs the work the event queued before the newest dialog is checked.
        idle();
        assertNotNull(latestDialog().findViewById(R.id.passwordInputView));
        assertNull(server.last("order/addorder"));
    }

    @Test
    public void addressChosenOnTheAddressListReachesCheckoutByEventBus() {
        // An address id of 0 counts as no address: the add-address row shows and submit is
        // refused.
        CartConfirmOrderActivity checkout = openCheckout("{\"id\":0}");
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.layout_add_receiver_address).getVisibility());
        click(checkout.findViewById(R.id.btn_submit_order));
        awaitToast("请选择地址");

        server.answer("address/index", "[{\"id\":9,\"name\":\"李四\",\"mobile\":\"13900000000\",\"address\":\"中山路2号\",\"area\":\"浙江省杭州市\"}]");
        click(checkout.findViewById(R.id.layout_add_receiver_address));
        UserReceiveAddressActivity list = startNext(UserReceiveAddressActivity.class);
        await("the address row", () -> findText(list.getWindow().getDecorView(), "李四") != null);
        // Changed before the pick so the reload that follows returns address 9. Cleared so the
        // await below sees only that reload.
        server.answer("cart/account", order(ADDRESS.replace("\"id\":5", "\"id\":9").replace("张三", "李四")));
        server.clear();
        View row = findText(list.getWindow().getDecorView(), "李四");
        while (row.getId() != R.id.layout_root) {
            row = (View) row.getParent();
        }
        // Picking a row finishes the list, and checkout then shows the chosen receiver and
        // requests cart/account again with add_id 9.
        click(row);
        assertTrue(list.isFinishing());
        assertEquals("李四", text(checkout, R.id.tv_receiver_name));
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.layout_receiver_info).getVisibility());
        assertEquals("9", awaitRequest("cart/account").fields.get("add_id"));

        pay(checkout, "支付宝");
        assertEquals("9", awaitRequest("order/addorder").fields.get("address_id"));
    }

    @Test
    public void confirmOrderUsesEachGoodsTypesEndpointsAndSendsTheRemark() {
        UserUtils.setToken("t");
        UserUtils.setPayPass(1);
        // Each row gives the goodsType, the confirm endpoint, the add endpoint and the success
        // toast; types 4 and 2 share the pre-sale toast.
        String[][] types = {
                {"1", "order/directorderconfirm", "order/directorderadd", "购买成功"},
                {"4", "order/bookorderconfirm", "order/bookorderadd", "预售商品购买成功"},
                {"2", "order/zkorderconfirm", "order/addorderzk", "预售商品购买成功"}};
        for (String[] type : types) {
            server.answer(type[1], order(ADDRESS)).answer(type[2], "{}");
            // The route extras id, ggid and number come back as goods_id, gg_id and number in the
            // confirm request.
            ARouter.getInstance().build("/index/ConfirmOrderActivity").withInt("id", 11).withInt("ggid", 3)
                    .withInt("number", 2).withInt("goodsType", Integer.parseInt(type[0])).navigation();
            ConfirmOrderActivity confirm = startNext(ConfirmOrderActivity.class);
            Map<String, String> fields = awaitRequest(type[1]).fields;
            assertEquals("11", fields.get("goods_id"));
            assertEquals("3", fields.get("gg_id"));
            assertEquals("2", fields.get("number"));
            await("the order", () -> text(confirm, R.id.tv_total_goods_num).length() > 0);

            EditText remark = confirm.findViewById(R.id.ed_resume);
            // Focus is gained and then cleared around setText, so focus-change handling on the
            // field runs as it would for a user; the remark must reach beizhu.
            remark.requestFocus();
            remark.setText("轻放");
            remark.clearFocus();
            pay(confirm, "余额");
            ((EditText) latestDialog().findViewById(R.id.passwordInputView)).setText("654321");
            fields = awaitRequest(type[2]).fields;
            assertEquals("轻放", fields.get("beizhu"));
            assertEquals("654321", fields.get("pay_pass"));
            assertEquals("5", fields.get("address_id"));
            assertEquals("yue", fields.get("pay_way"));
            awaitToast(type[3]);
            // Each round consumes the start it matched, so the next round's check needs its own
            // start of the order center.
            assertTrue(started(UserOrderCenterActivity.class));
            assertTrue(confirm.isFinishing());
        }
    }

    @Test
    public void unpaidAlipayOnlyToastsForCommonGoodsButLeavesForPreSale() {
        UserUtils.setToken("t");
        // Common goods (type 1) and pre-sale goods (type 4) each get an order message, so the
        // tests can tell which one reached PayTask.
        server.answer("order/directorderconfirm", order(ADDRESS)).answer("order/directorderadd", "{\"message\":\"o1\"}")
                .answer("order/bookorderconfirm", order(ADDRESS)).answer("order/bookorderadd", "{\"message\":\"o4\"}");
        ARouter.getInstance().build("/index/ConfirmOrderActivity").withInt("id", 11).withInt("goodsType", 1).navigation();
        ConfirmOrderActivity common = startNext(ConfirmOrderActivity.class);
        await("the order", () -> text(common, R.id.tv_total_goods_num).length() > 0);
        pay(common, "支付宝");
        // For common goods an unpaid Alipay only toasts 支付取消; the screen stays open and no order
        // center starts.
        awaitToast("支付取消");
        assertFalse(common.isFinishing());
        assertFalse(started(UserOrderCenterActivity.class));

        ARouter.getInstance().build("/index/ConfirmOrderActivity").withInt("id", 11).withInt("goodsType", 4).navigation();
        ConfirmOrderActivity preSale = startNext(ConfirmOrderActivity.class);
        await("the order", () -> text(preSale, R.id.tv_total_goods_num).length() > 0);
        // Reset so the awaited toast can only come from the pre-sale attempt.
        ShadowToast.reset();
        pay(preSale, "支付宝");
        awaitToast("支付取消");
        // o4 shows the pre-sale order's message was handed to PayTask.
        assertEquals("o4", PayTask.getLastOrderInfo());
        assertTrue(started(UserOrderCenterActivity.class));
        assertTrue(preSale.isFinishing());
        assertTrue("the open confirm screens close too", common.isFinishing());
    }

    @Test
    public void directorConfirmOrderOpensByItsRoute() {
        // Opened by its route without a token or server answers; the number extra lands in the
        // public number field.
        ARouter.getInstance().build("/index/DirectorConfirmOrderActivity").withInt("id", 11).withInt("ggid", 3)
                .withInt("number", 2).navigation();
        DirectorConfirmOrderActivity director = startNext(DirectorConfirmOrderActivity.class);
        assertEquals(2, director.number);

        // No address is loaded, so tapping the add-address row opens the add-address screen.
        click(director.findViewById(R.id.layout_add_receiver_address));
        assertTrue(started(UserAddReceiveAddressActivity.class));
        // Tapping the points icon swaps in the selected drawable.
        click(director.findViewById(R.id.img_user_score));
        assertEquals(R.mipmap.icon_select_selected_green,
                shadowOf(((android.widget.ImageView) director.findViewById(R.id.img_user_score)).getDrawable()).getCreatedFromResId());

        server.answer("address/index", "[{\"id\":9,\"name\":\"李四\",\"mobile\":\"13900000000\",\"address\":\"中山路2号\",\"area\":\"浙江省杭州市\"}]");
        // The receiver block opens the address list; picking a row fills in the receiver name and
        // keeps the block visible.
        click(director.findViewById(R.id.layout_receiver_info));
        UserReceiveAddressActivity list = startNext(UserReceiveAddressActivity.class);
        await("the address row", () -> findText(list.getWindow().getDecorView(), "李四") != null);
        View row = findText(list.getWindow().getDecorView(), "李四");
        while (row.getId() != R.id.layout_root) {
            row = (View) row.getParent();
        }
        click(row);
        assertEquals("李四", text(director, R.id.tv_receiver_name));
        assertEquals(View.VISIBLE, director.findViewById(R.id.layout_receiver_info).getVisibility());
    }
}
