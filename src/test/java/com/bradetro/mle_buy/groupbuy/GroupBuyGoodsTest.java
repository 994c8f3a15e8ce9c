/*
 * Drives the group-buy goods screens under Robolectric against a stubbed server. Each test opens
 * the goods details or the join screen through ARouter, answers the endpoints it needs, then
 * clicks views and checks both the fields the app posts and what it shows. openGoods and openJoin
 * are the shared entry points: each registers its canned reply before navigating and waits for
 * rendered text, so later clicks act on a filled screen. payWithPassword covers the two-sheet pay
 * flow that starting and joining share. Countdown checks rely on end times counted from the
 * current clock.
 */
package com.bradetro.mle_buy.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.page.GroupBuy.activity.RecentListListActivity;
import com.bradetro.mle_buy.page.index.activity.GoodsDetailsActivity;
import com.bradetro.mle_buy.page.index.activity.GoodsDetailsGroupBuyActivity;
import com.bradetro.mle_buy.stub.StubServer;
import com.bradetro.mle_buy.utils.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Group-buy goods: open group buys, start, join, members and recent successes. */
public class GroupBuyGoodsTest extends AppTestCase {
    /**
     * A JSON prefix left open after mem_baihui and a trailing comma, so each caller appends its
     * own pin fields and the closing brace. The 30.00 sell price and 500 mem_baihui are the values
     * payWithPassword expects in the pay sheet.
     */
    private static final String GOODS = "{\"goods\":{\"name\":\"土鸡蛋\",\"sell_price\":\"30.00\",\"old_price\":\"45.00\","
            + "\"pin_price\":\"30\",\"image\":\"a.png\",\"content\":\"<p>x</p>\"},\"mem_baihui\":\"500\",";

    /**
     * Seconds since the epoch, the unit the end_time fields use; for example now() + 3600 is an
     * end one hour away.
     */
    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private GoodsDetailsActivity openGoods() {
        UserUtils.setToken("t");
        // Registered before navigating, because the screen asks for its details as it starts.
        server.answer("goods/detail", GOODS + "\"pin_config\":{\"number\":5},\"pin_order\":[]}");
        ARouter.getInstance().build("/index/GoodsDetailsActivity")
                .withInt("id", 11).withInt("ggid", 22).withInt("goodsType", 3).navigation();
        GoodsDetailsActivity goods = startNext(GoodsDetailsActivity.class);
        await("details", () -> "土鸡蛋".contentEquals(((TextView) goods.findViewById(R.id.tv_goods_title)).getText()));
        // The route extras are renamed on the wire: ggid goes out as gg_id and goodsType as type,
        // and these asserts pin that mapping.
        Map<String, String> sent = server.last("goods/detail").fields;
        assertEquals("11", sent.get("id"));
        assertEquals("22", sent.get("gg_id"));
        assertEquals("3", sent.get("type"));
        return goods;
    }

    private GoodsDetailsGroupBuyActivity openJoin(long endTime) {
        // end_time is spliced in from the caller, so each test controls how much time is left;
        // join_num 3 and surplus 2 feed the info text checked in the join test.
        server.answer("goods/joinpin", GOODS + "\"pin_order\":{\"join_num\":3,\"surplus\":2,\"end_time\":" + endTime + "},"
                + "\"pin_mem\":[{\"mem_img\":\"m.png\",\"is_leader\":1}]}");
        ARouter.getInstance().build("/index/GoodsDetailsGroupBuyActivity").withInt("po_id", 7).navigation();
        GoodsDetailsGroupBuyActivity join = startNext(GoodsDetailsGroupBuyActivity.class);
        // A non-empty info text is the sign that the joinpin reply has been bound.
        await("join details", () -> ((TextView) join.findViewById(R.id.tv_group_buy_info)).length() > 0);
        assertEquals("7", server.last("goods/joinpin").fields.get("po_id"));
        return join;
    }

    /**
     * Resolves the id against whichever dialog was shown last, so the caller must open the
     * intended sheet first.
     */
    private static View inDialog(int id) {
        return latestDialog().findViewById(id);
    }

    /** Confirms the 百惠豆 sheet, then types the pay password into the sheet that follows. */
    private static void payWithPassword(View payButton) {
        click(payButton);
        // The sheet echoes sell_price and mem_baihui from GOODS.
        assertEquals("30.00", ((TextView) inDialog(R.id.tv_total_money)).getText().toString());
        assertEquals("500", ((TextView) inDialog(R.id.tv_bh_peas)).getText().toString());
        // This leads to the password sheet only when the pay-pass flag is set; callers set it to 1
        // first, and joinWithoutPayPasswordAsksToSetOne covers 0.
        click(inDialog(R.id.btn_confirm));
        ((EditText) inDialog(R.id.passwordInputView)).setText("123456");
        // There is no submit click: typing the six digits and letting the looper run is enough for
        // the request to go out.
        idle();
    }

    @Test
    public void openListShowsPinsAndOpensOneToJoin() {
        GoodsDetailsActivity goods = openGoods();
        // One open pin ending an hour from now, so the countdown soon reads 00:59:xx.
        server.answer("goods/pinlist", "[{\"id\":7,\"mem_name\":\"老王\",\"surplus\":2,\"end_time\":" + (now() + 3600) + "}]");
        click(goods.findViewById(R.id.layout_group_buying));
        StubServer.Request sent = awaitRequest("goods/pinlist");
        assertEquals("11", sent.fields.get("goods_id"));
        assertEquals("22", sent.fields.get("gg_id"));
        // The open pins are fetched as one page of 100.
        assertEquals("100", sent.fields.get("pageSize"));
        await("the open pins", () -> latestDialog() != null && latestDialog().findViewById(R.id.tv_user_name) != null);
        View sheet = latestDialog().getWindow().getDecorView();
        assertNotNull(findText(sheet, "老王"));
        assertEquals("还差2人成团", ((TextView) inDialog(R.id.tv_group_buy_need_num)).getText().toString());
        // With 3600 s left the text starts near 01:00:00 and drops under the hour within a second;
        // matching only the prefix tolerates whichever second it is.
        await("countdown", () -> ((TextView) inDialog(R.id.tv_limit_time)).getText().toString().startsWith("剩余：00:59:"));

        // Joining from the list starts the join screen with the pin's id 7 as po_id.
        click(inDialog(R.id.btn_group_buy));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailsGroupBuyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("po_id", 0));
    }

    @Test
    public void startGroupBuyPaysWithPasswordAndCloses() {
        GoodsDetailsActivity goods = openGoods();
        UserUtils.setPayPass(1);
        server.answer("pin/start", "{}");
        // Here the pay flow starts from layout_right on the details page.
        payWithPassword(goods.findViewById(R.id.layout_right));
        Map<String, String> sent = awaitRequest("pin/start").fields;
        assertEquals("11", sent.get("goods_id"));
        assertEquals("22", sent.get("gg_id"));
        assertEquals("123456", sent.get("pay_pass"));
        awaitToast("开团成功");
        // A successful start also finishes the details screen.
        assertTrue(goods.isFinishing());
    }

    @Test
    public void recentSuccessesArePagedByGoods() {
        GoodsDetailsActivity goods = openGoods();
        server.answer("goods/recentpin", "[{\"goods_name\":\"土鸡蛋\",\"success_time\":\"2024-05-01 10:00\"}]");
        click(goods.findViewById(R.id.layout_group_buy_success_record));
        RecentListListActivity recent = startNext(RecentListListActivity.class);
        Map<String, String> sent = awaitRequest("goods/recentpin").fields;
        assertEquals("11", sent.get("goods_id"));
        assertEquals("22", sent.get("gg_id"));
        // Recent successes come page by page, 10 at a time, unlike the single 100-row page of open
        // pins.
        assertEquals("1", sent.get("page"));
        assertEquals("10", sent.get("pageSize"));
        await("rows", () -> findText(recent.getWindow().getDecorView(), "2024-05-01 10:00") != null);
        assertEquals("近期拼单", ((TextView) recent.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void joinShowsTheGroupBuyAndJoinsWithPassword() {
        // Two days and a minute ahead, so the text reads either 2天:00:01:00 or 2天:00:00:5x
        // depending on elapsed time; both match the prefix awaited below.
        GoodsDetailsGroupBuyActivity join = openJoin(now() + 2 * 86400 + 60);
        View root = join.getWindow().getDecorView();
        // Built from join_num 3 and surplus 2 in the reply.
        assertEquals("已有3人参与拼单，仅剩 2 人开团", ((TextView) join.findViewById(R.id.tv_group_buy_info)).getText().toString());
        assertNotNull(findText(root, "30.00"));
        assertNotNull(findText(root, "45.00"));
        assertEquals(View.VISIBLE, join.findViewById(R.id.layout_group_buying).getVisibility());
        TextView limit = join.findViewById(R.id.tv_limit_time);
        await("countdown", () -> limit.getText().toString().startsWith("剩余：2天:00:0"));

        UserUtils.setPayPass(1);
        server.answer("pin/join", "{}");
        payWithPassword(join.findViewById(R.id.btn_group_buy));
        Map<String, String> sent = awaitRequest("pin/join").fields;
        assertEquals("7", sent.get("po_id"));
        assertEquals("123456", sent.get("pay_pass"));
        // Joining reuses the same success toast text as starting.
        awaitToast("开团成功");
        assertTrue(join.isFinishing());
    }

    @Test
    public void membersSheetListsThePin() {
        // Ten minutes ahead keeps the countdown running while the members sheet is tested.
        GoodsDetailsGroupBuyActivity join = openJoin(now() + 600);
        server.answer("pin/pinlist", "[{\"mem_name\":\"小李\",\"time\":\"10:01\"}]");
        click(join.findViewById(R.id.layout_group_buy_more));
        // The members list is keyed by the same po_id 7.
        assertEquals("7", awaitRequest("pin/pinlist").fields.get("po_id"));
        await("members", () -> latestDialog() != null && latestDialog().isShowing()
                && findText(latestDialog().getWindow().getDecorView(), "小李") != null);
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "10:01"));
        // The sheet is held before closing, since latestDialog could point elsewhere afterwards.
        Dialog sheet = latestDialog();
        click(inDialog(R.id.img_close));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void countdownEndsAsEnded() {
        // An end 5 s in the past shows 已结束 as soon as the screen is bound, with no waiting.
        TextView past = openJoin(now() - 5).findViewById(R.id.tv_limit_time);
        assertEquals("已结束", past.getText().toString());
        // Five seconds ahead: the text first reaches the last second, then switches to 已结束, so the
        // countdown stops at zero.
        TextView limit = openJoin(now() + 5).findViewById(R.id.tv_limit_time);
        await("the last second", () -> limit.getText().toString().startsWith("剩余：00:00:0"));
        await("the end", () -> "已结束".contentEquals(limit.getText()));
    }

    @Test
    public void joinWithoutPayPasswordAsksToSetOne() {
        GoodsDetailsGroupBuyActivity join = openJoin(now() + 600);
        // The flag is cleared after opening, so the join screen is already bound.
        UserUtils.setPayPass(0);
        click(join.findViewById(R.id.btn_group_buy));
        // Without a pay password, confirming the first sheet opens a prompt instead of the
        // password sheet.
        click(inDialog(R.id.btn_confirm));
        Dialog ask = latestDialog();
        assertNotNull(findText(ask.getWindow().getDecorView(), "您还未设置支付密码？"));
        click(findText(ask.getWindow().getDecorView(), "设置"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.bradetro.mle_buy.page.mine.setting.activity.UserChangePayPswActivity", next.getComponent().getClassName());
        // Following the prompt sends no join request and leaves the join screen open.
        assertNull(server.last("pin/join"));
        assertFalse(join.isFinishing());
    }
}
