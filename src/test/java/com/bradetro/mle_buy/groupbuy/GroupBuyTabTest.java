/*
 * Exercises MainActivity's group-buy tab and the screens it opens: toggling auto-join, recharging
 * 百惠豆 through the recharge sheet, paging the statement and switching the rankings. openTab logs
 * in, answers the tab's index and polling endpoints, switches to the tab and keeps the activity in
 * main. leaveTab uses main to switch back after each test, which stops the polling. The recharge
 * flow is split in two: openRecharge opens the sheet from any screen that has btn_recharge and
 * checks the pay ways it lists, and recharge fills in an amount and a pay way and confirms. Alipay
 * results come from the PayTask test hook, which leaveTab resets.
 */
package com.bradetro.mle_buy.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.components.UISheetDialog;
import com.bradetro.mle_buy.page.GroupBuy.GroupBuyFragment;
import com.bradetro.mle_buy.page.GroupBuy.activity.RankListListActivity;
import com.bradetro.mle_buy.page.GroupBuy.activity.UserBaihuiPeasDetailsActivity;
import com.bradetro.mle_buy.page.MainActivity;
import com.bradetro.mle_buy.utils.UserUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

/** The group-buy tab: auto-join, recharge, the 百惠豆 statement and the rankings. */
public class GroupBuyTabTest extends AppTestCase {
    /**
     * Each pay way has a code and a shown name; recharge picks by name, and the tests check the
     * code posted as pay_way.
     */
    private static final String PAY_WAYS = "[{\"code\":\"yue\",\"name\":\"余额\"},{\"code\":\"alipay\",\"name\":\"支付宝\"},"
            + "{\"code\":\"weixin\",\"name\":\"微信\"}]";

    /**
     * Set by openTab and read by leaveTab; it stays null when a test never opens the tab.
     */
    private MainActivity main;

    private View openTab() {
        UserUtils.setToken("t");
        // now_number 9 drives the 9人正在拼团 text awaited below, dou_recharge gives the sheet one
        // amount, site_mobile fills the contact line, and money 88.00 is the balance the recharge
        // sheet shows.
        server.answer("pin/index", "{\"pin_config\":{\"now_number\":9,\"dou_recharge\":[\"100\"],\"site_mobile\":\"4000000000\"},"
                + "\"mem_info\":{\"name\":\"小明\",\"auto_join\":0},\"money\":{\"money\":\"88.00\",\"dou\":\"500\"}}");
        // polled every 5 s while the tab shows; a failure would toast over the toasts awaited here
        server.answer("common/newpin", "{\"red_pin\":[]}");
        main = start(MainActivity.class, null);
        click(main.findViewById(R.id.ll_group_buy));
        // The tab's root view, reached through one of its views, so text searches cover the whole
        // tab.
        View tab = main.findViewById(R.id.tv_group_buy_status).getRootView();
        await("the tab", () -> findText(tab, "9人正在拼团") != null);
        // auto_join 0 in the reply shows as not joined, the state that autoJoinFollowsTheServer
        // then flips.
        assertEquals("未自动参团", ((TextView) main.findViewById(R.id.tv_group_buy_status)).getText().toString());
        return tab;
    }

    @After
    public void leaveTab() {
        // Clears any forced Alipay result so it cannot carry into the next test.
        PayTask.setResultStatusForTest(null);
        if (main != null) {
            // hiding the tab ends its 5 s polling thread
            click(main.findViewById(R.id.ll_index));
        }
    }

    /** Opens the recharge sheet from the screen's btn_recharge, checks the pay ways it lists, and returns the sheet. */
    private View openRecharge(Activity screen, String balance) {
        server.answer("order/payway", PAY_WAYS);
        click(screen.findViewById(R.id.btn_recharge));
        // The pay ways are requested with type recharge.
        assertEquals("recharge", awaitRequest("order/payway").fields.get("type"));
        await("the recharge sheet", () -> latestDialog() != null && latestDialog().findViewById(R.id.ed_peas_num) != null
                && findText(latestDialog().getWindow().getDecorView(), "微信") != null);
        View sheet = latestDialog().getWindow().getDecorView();
        // The balance is shown in parentheses, for example (88.00) from the tab or (77.00) from
        // the statement.
        assertNotNull(findText(sheet, "(" + balance + ")"));
        return sheet;
    }

    private void recharge(View sheet, String amount, String way) {
        ((EditText) sheet.findViewById(R.id.ed_peas_num)).setText(amount);
        // Clicks the row that holds the pay-way label rather than the label itself.
        click((View) findText(sheet, way).getParent());
        click(sheet.findViewById(R.id.btn_confirm));
    }

    @Test
    public void autoJoinFollowsTheServer() {
        openTab();
        server.answer("pin/autojoin", "{\"auto_join\":1}");
        click(main.findViewById(R.id.img_group_buy_status));
        awaitRequest("pin/autojoin");
        // The status text is checked after the autojoin request, and it reflects the auto_join 1
        // in that reply.
        await("auto-join on", () -> "已自动参团".contentEquals(((TextView) main.findViewById(R.id.tv_group_buy_status)).getText()));
    }

    @Test
    public void rechargeChecksTheSheetThenPaysByAlipay() {
        openTab();
        View sheet = openRecharge(main, "88.00");
        assertEquals("更多充值数量请联系客服，联系方式：4000000000",
                ((TextView) sheet.findViewById(R.id.btn_call_phone)).getText().toString());
        // the shown sheet lists the amounts it is given
        UISheetDialog rechargeDialog = ReflectionHelpers.getField(main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof GroupBuyFragment).findFirst().get(), "rechargeDialog");
        rechargeDialog.setRechargeList(Arrays.asList("100", "500"));
        await("the amounts", () -> findText(sheet, "500") != null);
        // Validation runs in order: an empty amount, then an amount over 10000 (10001 fails), then
        // a missing pay way; none of these sends mem/recharge.
        click(sheet.findViewById(R.id.btn_confirm));
        awaitToast("请输入充值金额");
        ((EditText) sheet.findViewById(R.id.ed_peas_num)).setText("10001");
        click(sheet.findViewById(R.id.btn_confirm));
        awaitToast("最大充值金额为10000");
        ((EditText) sheet.findViewById(R.id.ed_peas_num)).setText("100");
        click(sheet.findViewById(R.id.btn_confirm));
        awaitToast("请选择支付方式");
        assertNull(server.last("mem/recharge"));

        // Forces the PayTask result status under which the app toasts success, as awaited below.
        PayTask.setResultStatusForTest("9000");
        server.answer("mem/recharge", "{\"message\":\"order-string\"}");
        // Clears the recorded requests, so the later awaitRequest for pin/index can only match the
        // reload after paying, not openTab's own request.
        server.clear();
        recharge(sheet, "100", "支付宝");
        Map<String, String> sent = awaitRequest("mem/recharge").fields;
        assertEquals("100", sent.get("money"));
        assertEquals("alipay", sent.get("pay_way"));
        awaitToast("支付宝支付成功");
        // The message field of the recharge reply is what reaches PayTask as the order info.
        assertEquals("order-string", PayTask.getLastOrderInfo());
        // A successful payment reloads the tab's index.
        awaitRequest("pin/index");
    }

    @Test
    public void rechargeByWeChatNeedsWeChatAndCancelledAlipayIsToasted() {
        openTab();
        // WeChat is not installed on the test device, so choosing it toasts and posts nothing.
        recharge(openRecharge(main, "88.00"), "100", "微信");
        awaitToast("没有安装微信");
        assertNull(server.last("mem/recharge"));

        server.answer("mem/recharge", "{\"message\":\"order-string\"}");
        // No result status is forced here, so the PayTask hook ends as cancelled.
        recharge(openRecharge(main, "88.00"), "100", "支付宝");
        awaitToast("支付宝支付取消");
    }

    @Test
    @Config(qualifiers = "h1600dp") // room for page 2's row, whichever of the two answers ends the load-more first
    public void peasStatementPagesAndRechargesFromTheBalance() {
        openTab();
        server.answer("mem/index", "{\"money\":{\"money\":\"77.00\"}}");
        server.answer("mem/wallet", "{\"wallet\":{\"money\":\"77.00\",\"pin\":\"10\",\"release\":\"5\",\"get_goods\":\"2\"},"
                + "\"wallet_record\":[{\"money_reason\":\"充值\",\"money_time\":\"2024-05-01\",\"money_type\":\"+\",\"money_change\":\"100\"}]}");
        click(main.findViewById(R.id.btn_user_baihui_details));
        UserBaihuiPeasDetailsActivity details = startNext(UserBaihuiPeasDetailsActivity.class);
        View root = details.getWindow().getDecorView();
        await("the statement", () -> findText(root, "+100") != null);
        Map<String, String> sent = server.last("mem/wallet").fields;
        // The statement is requested with type 3, starting at page 1.
        assertEquals("3", sent.get("type"));
        assertEquals("1", sent.get("page"));
        assertEquals("百惠豆明细", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("77.00", ((TextView) details.findViewById(R.id.tv_use_peas)).getText().toString());
        // tv_pinned_peas shows get_goods (2), not pin (10).
        assertEquals("2", ((TextView) details.findViewById(R.id.tv_pinned_peas)).getText().toString());

        server.answer("mem/wallet", "{\"wallet\":{\"money\":\"77.00\"},"
                + "\"wallet_record\":[{\"money_reason\":\"拼团\",\"money_time\":\"2024-04-01\",\"money_type\":\"-\",\"money_change\":\"30\"}]}");
        // The page-2 answer is registered first; autoLoadMore returns true when a load-more has
        // begun.
        assertTrue(((SmartRefreshLayout) details.findViewById(R.id.refresh_layout)).autoLoadMore());
        // the load-more animation runs on the looper's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await("page 2", () -> findText(root, "-30") != null);
        // Page 2 is appended: the first page's +100 row stays on screen.
        assertEquals("2", server.last("mem/wallet").fields.get("page"));
        assertNotNull(findText(root, "+100"));

        server.answer("mem/recharge", "{}");
        // Paying with 余额 from the statement posts yue with amount 50 and no pay_pass field, and
        // toasts its own success text.
        recharge(openRecharge(details, "77.00"), "50", "余额");
        sent = awaitRequest("mem/recharge").fields;
        assertEquals("50", sent.get("money"));
        assertEquals("yue", sent.get("pay_way"));
        assertFalse(sent.containsKey("pay_pass"));
        awaitToast("充值成功！");
    }

    @Test
    public void rankingsByKindAndMonthWithMedalsForTheTopThree() {
        openTab();
        // Four rows, of which only the first and fourth carry red and price; ranks 1 to 3 get a
        // medal image and rank 4 gets its number.
        String rows = "[{\"number\":1,\"mem_name\":\"甲\",\"red\":\"900\",\"price\":\"90\"},{\"number\":2,\"mem_name\":\"乙\"},"
                + "{\"number\":3,\"mem_name\":\"丙\"},{\"number\":4,\"mem_name\":\"丁\",\"red\":\"100\",\"price\":\"10\"}]";
        server.answer("pin/rank", rows);
        click(main.findViewById(R.id.btn_rank));
        RankListListActivity rank = startNext(RankListListActivity.class);
        View root = rank.getWindow().getDecorView();
        await("the ranking", () -> findText(root, "丁") != null);
        Map<String, String> sent = server.last("pin/rank").fields;
        // The default view is the red ranking for this month, so no last field is sent.
        assertEquals("red", sent.get("type"));
        assertFalse(sent.containsKey("last"));
        assertNotNull(findText(root, "900"));
        // The row is the label's parent, which holds both img_rank and tv_rank.
        View first = (View) findText(root, "甲").getParent();
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_rank).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_rank).getVisibility());
        View fourth = (View) findText(root, "丁").getParent();
        // Rank 4 swaps the two: the medal image is gone and tv_rank shows the number.
        assertEquals(View.GONE, fourth.findViewById(R.id.img_rank).getVisibility());
        assertEquals("4", ((TextView) fourth.findViewById(R.id.tv_rank)).getText().toString());

        server.clear();
        // Switching to the buy kind asks again with type buy and shows the price column, such as
        // 90 for the first row.
        click(rank.findViewById(R.id.btn_buy_rank));
        await("shopping amounts", () -> findText(root, "90") != null);
        assertEquals("buy", server.last("pin/rank").fields.get("type"));
        assertEquals("购物金额", ((TextView) rank.findViewById(R.id.tv_money_type)).getText().toString());

        // btn_date switches to last month, which sends last=1 and keeps the chosen kind; the
        // button then shows the month being displayed.
        click(rank.findViewById(R.id.btn_date));
        await("last month", () -> "1".equals(server.last("pin/rank").fields.get("last")));
        assertEquals("buy", server.last("pin/rank").fields.get("type"));
        assertEquals("上月排行榜", ((TextView) rank.findViewById(R.id.btn_date)).getText().toString());
        server.clear();
        // A second click goes back to this month and drops last from the request.
        click(rank.findViewById(R.id.btn_date));
        awaitRequest("pin/rank");
        assertFalse(server.last("pin/rank").fields.containsKey("last"));
        assertEquals("本月排行榜", ((TextView) rank.findViewById(R.id.btn_date)).getText().toString());
    }
}
