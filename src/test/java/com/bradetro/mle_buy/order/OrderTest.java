/*
 * Drives the order screens end to end under Robolectric against a stub server: the order center
 * with its type and status tabs, paging of one order list, the order detail screen and express
 * tracking. Each test primes server answers with JSON, opens a screen by ARouter navigation, then
 * checks the form fields of the requests the app sent and the text the screens render. open() runs
 * whichever activity the app launched last and records its controller, so the @After method can
 * tear each one down. Calling server.clear() between steps lets the next awaitRequest or last
 * match only requests sent after that point.
 */
package com.bradetro.mle_buy.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.page.index.activity.ExpressDetailsActivity;
import com.bradetro.mle_buy.page.index.activity.OrderDetailsActivity;
import com.bradetro.mle_buy.page.index.activity.UserOrderCenterActivity;
import com.bradetro.mle_buy.page.index.fragment.UserOrderFragment;
import com.bradetro.mle_buy.page.index.fragment.UserOrderListFragment;
import com.bradetro.mle_buy.stub.StubServer;
import com.bradetro.mle_buy.utils.UserUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class OrderTest extends AppTestCase {
    /**
     * Controllers of activities started through open(), in start order; destroyActivities walks
     * this list after each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts the activity the app launched last, and destroys it after the test (EventBus outlives it). */
    private <T extends Activity> T open(Class<T> type) {
        // getNextStartedActivity consumes the queued intent, so each open() needs its own launch
        // by the app; with nothing queued, the class check fails with a NullPointerException.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the app's own intent keeps its extras, such as the order id. setup() runs
        // create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : opened) {
            // Each controller goes through pause, stop and destroy in the order a resumed activity
            // leaves its lifecycle.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Builds one order as list JSON with a single goods line. Only id and status vary, so every
     * row shows the same store, goods, total 25.00 and freight 5.00.
     */
    static String order(int id, int status) {
        return "{\"id\":" + id + ",\"status\":" + status + ",\"goods_count\":1,\"total_money\":\"25.00\",\"yunfei\":\"5.00\","
                + "\"store\":{\"name\":\"农家店\",\"img\":\"s.png\"},"
                + "\"goods_list\":[{\"goods_name\":\"苹果\",\"goods_img\":\"a.png\",\"gg_name\":\"5斤\",\"price\":\"20.00\",\"number\":1}]}";
    }

    /**
     * Joins count orders with consecutive ids into a JSON array: orders(11, 10, 1) gives ids 11
     * through 20, all with status 1, and a count of 0 gives [].
     */
    static String orders(int from, int count, int status) {
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            // The comma is skipped only before the first element, so no leading or trailing
            // separator appears.
            out.append(i == 0 ? "" : ",").append(order(from + i, status));
        }
        return out.append("]").toString();
    }

    /**
     * Logs in with a dummy token, primes order/index with data and opens the order center. It
     * returns once the first list request has gone out, which may be before any rows are shown.
     */
    protected UserOrderCenterActivity openOrders(String data) {
        UserUtils.setToken("t");
        server.answer("order/index", data);
        ARouter.getInstance().build("/index/UserOrderCenterActivity").navigation();
        UserOrderCenterActivity activity = open(UserOrderCenterActivity.class);
        awaitRequest("order/index");
        return activity;
    }

    /**
     * Searches the activity's top-level fragments for the type tab whose order_type argument
     * matches; a missing tab fails the test with an AssertionError.
     */
    protected static UserOrderFragment tab(UserOrderCenterActivity activity, int orderType) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserOrderFragment && f.getArguments().getInt("order_type") == orderType) {
                return (UserOrderFragment) f;
            }
        }
        throw new AssertionError("no tab " + orderType);
    }

    /**
     * Looks one level deeper, in the chosen type tab's child fragments, for the list with the
     * given status argument. Status -1 is the list whose requests carry no status field, as
     * ordersByTypeAndStatus checks.
     */
    protected static UserOrderListFragment list(UserOrderCenterActivity activity, int orderType, int status) {
        for (Fragment f : tab(activity, orderType).getChildFragmentManager().getFragments()) {
            if (f instanceof UserOrderListFragment && f.getArguments().getInt("status") == status) {
                return (UserOrderListFragment) f;
            }
        }
        throw new AssertionError("no list " + orderType + "/" + status);
    }

    /** The row's view in a list, laid out. */
    protected static View laidOut(RecyclerView rv, int position) {
        // RecyclerView creates and binds rows only during layout, so the list is measured and laid
        // out at a fixed 480 by 4000 pixels, tall enough for the few rows these tests load.
        // Without this, findViewHolderForAdapterPosition finds no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Checks the fields each tab sends. The first request of type tab 1 has page 1, pageSize 10
     * and no status; status tab index 2 sends status 1; switching to type tab index 1 sends
     * order_type 2 and again drops status.
     */
    @Test
    public void ordersByTypeAndStatus() {
        UserOrderCenterActivity activity = openOrders("[" + order(7, 0) + "]");
        StubServer.Request all = server.last("order/index");
        assertEquals("1", all.fields.get("order_type"));
        assertEquals("1", all.fields.get("page"));
        assertEquals("10", all.fields.get("pageSize"));
        assertFalse(all.fields.containsKey("status"));

        UserOrderListFragment mallAll = list(activity, 1, -1);
        // Rows arrive asynchronously, so the test waits on the fragment's mList before laying out.
        // An order with status 0 shows both a cancel action and a pay action in its row.
        await("the row", () -> mallAll.mList.size() == 1);
        String shown = texts(laidOut(mallAll.getView().findViewById(R.id.rv_list), 0));
        // The summary line is built from goods_count 1, total_money 25.00 and yunfei 5.00 of the
        // order JSON.
        assertTrue(shown, shown.contains("农家店\n待付款\n苹果\n规格：5斤\n20.00\nx1\n"));
        assertTrue(shown, shown.contains("共1件商品   合计：¥25.00（运费¥5.00）\n取消订单\n去支付"));

        // Clearing first lets awaitRequest below match the status-tab request rather than the
        // initial load.
        server.clear();
        TabLayout statusTabs = tab(activity, 1).getView().findViewById(R.id.tab_layout);
        statusTabs.getTabAt(2).select();
        assertEquals("1", awaitRequest("order/index").fields.get("status"));

        server.clear();
        TabLayout typeTabs = activity.findViewById(R.id.tab_layout);
        typeTabs.getTabAt(1).select();
        StubServer.Request preSale = awaitRequest("order/index");
        assertEquals("2", preSale.fields.get("order_type"));
        assertFalse(preSale.fields.containsKey("status"));
    }

    /**
     * Returns whether the refresh layout accepted a load-more; the tests expect false after a
     * short page. Two seconds of main-looper time let the request and the layout's finishing work
     * run.
     */
    private static boolean loadMore(UserOrderListFragment list) {
        SmartRefreshLayout layout = list.getView().findViewById(R.id.refresh_layout);
        boolean started = layout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return started;
    }

    /**
     * Checks that page was requested, waits for size rows with firstId first, then idles and
     * clears recorded requests so the next page is checked alone. Appended pages keep firstId from
     * page 1, while a refreshed page 1 replaces it.
     */
    private void awaitPage(UserOrderListFragment list, int page, int size, int firstId) {
        assertEquals(String.valueOf(page), awaitRequest("order/index").fields.get("page"));
        await("page " + page, () -> list.mList.size() == size && list.mList.get(0).getId() == firstId);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        server.clear();
    }

    /**
     * Pages hold 10 orders. Page 1 gives ids 1 to 10; a failed page 2 is asked again and then
     * gives 11 to 20, for 20 rows with id 11 at index 10. After a failed refresh, page 3 gives 3
     * rows for 23, and because 3 is under 10 load-more stops. A refresh with ids 31 to 40 then
     * replaces all 23 rows.
     */
    @Test
    public void pagingReplacesAppendsStopsAndRetries() {
        UserOrderListFragment list = list(openOrders(orders(1, 10, 1)), 1, -1);
        awaitPage(list, 1, 10, 1);

        // an error on a later page: the next load-more asks for that page again
        server.answer("order/index", "FAIL", "网络繁忙", "null");
        assertTrue(loadMore(list));
        awaitToast("网络繁忙");
        // The failed load still asked for page 2, and the next load-more asks for page 2 again, so
        // a failure does not advance the page counter.
        assertEquals("2", server.last("order/index").fields.get("page"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        server.clear();
        server.answer("order/index", orders(11, 10, 1));
        assertTrue(loadMore(list));
        awaitPage(list, 2, 20, 1);
        assertEquals(11, list.mList.get(10).getId());

        // a failed refresh keeps the pages shown, and load-more goes on after them
        server.answer("order/index", "FAIL", "刷新失败了", "null");
        SmartRefreshLayout layout = list.getView().findViewById(R.id.refresh_layout);
        layout.autoRefresh();
        awaitToast("刷新失败了");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        server.clear();
        server.answer("order/index", orders(21, 3, 1));
        assertTrue(loadMore(list));
        // Page 3 after the failed refresh shows that the refresh did not reset the page counter:
        // the 20 rows stay and 3 are added.
        awaitPage(list, 3, 23, 1);

        // a short page ends paging
        assertFalse(loadMore(list));
        // No request is recorded because load-more did not start.
        assertNull(server.last("order/index"));

        // page 1 replaces, and paging starts over
        server.answer("order/index", orders(31, 10, 1));
        layout.autoRefresh();
        awaitPage(list, 1, 10, 31);
        // Ids 41 and 42 append after page 1 for 12 rows. This short page would end paging, but the
        // refresh below starts over.
        server.answer("order/index", orders(41, 2, 1));
        assertTrue(loadMore(list));
        awaitPage(list, 2, 12, 31);
        server.answer("order/index", orders(51, 2, 1));
        layout.autoRefresh();
        // Page 1 with only 2 rows replaces the 12 and is itself short, so load-more is refused
        // again.
        awaitPage(list, 1, 2, 51);
        assertFalse(loadMore(list));
    }

    /**
     * Primes order/orderinfo with a full order of one goods line and the given status and pay_way,
     * then opens the detail screen with an int id extra. Text in tv_order_no marks the response as
     * rendered.
     */
    private OrderDetailsActivity openDetails(int id, int status, String payWay) {
        UserUtils.setToken("t");
        server.answer("order/orderinfo", "{\"id\":" + id + ",\"status\":" + status + ",\"status_intro\":\"x\","
                + "\"pay_way\":\"" + payWay + "\",\"goods_price\":\"20.00\",\"use_score\":\"2.00\",\"yunfei\":\"5.00\","
                + "\"total_money\":\"23.00\",\"number\":\"NO123\",\"time\":\"2021-05-01 10:00\",\"store_name\":\"农家店\","
                + "\"address\":{\"name\":\"张三\",\"mobile\":\"13800000000\",\"address\":\"幸福路1号\",\"area\":\"某区\"},"
                + "\"goods_list\":[{\"name\":\"苹果\",\"goods_img\":\"a.png\",\"price\":\"20.00\",\"number\":1}]}");
        ARouter.getInstance().build("/index/OrderDetailsActivity").withInt("id", id).navigation();
        OrderDetailsActivity activity = open(OrderDetailsActivity.class);
        assertEquals(String.valueOf(id), awaitRequest("order/orderinfo").fields.get("id"));
        await("the order", () -> ((TextView) activity.findViewById(R.id.tv_order_no)).getText().length() > 0);
        // Later awaitRequest calls for order/orderinfo then see only reloads that follow an
        // action.
        server.clear();
        return activity;
    }

    /**
     * Compares the whole decor view's text in order: address, goods line, amounts with use_score
     * 2.00 shown as a deduction, and the two actions for status 0. The goods list is laid out
     * first so its row adds its text.
     */
    @Test
    public void detailsShowTheOrder() {
        OrderDetailsActivity activity = openDetails(5, 0, "alipay");
        laidOut(activity.findViewById(R.id.rv_goods), 0);
        assertEquals("确认订单\n张三\n13800000000\n幸福路1号某区\n农家店\n待付款\n苹果\n¥20.00\nx1\n支付方式\nalipay\n"
                + "商品金额\n¥20.00\n积分抵扣\n-¥2.00\n运费\n¥5.00\n实付款\n23.00\n订单编号\nNO123\n"
                + "下单时间\n2021-05-01 10:00\n取消订单\n去支付\n", texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void payFromDetailsWithAlipay() {
        OrderDetailsActivity activity = openDetails(5, 0, "alipay");
        server.answer("order/topay", "{\"message\":\"alipay_order\"}");
        // The pay result status is static state on PayTask, so it is reset in finally even when an
        // assertion fails; otherwise it would leak into later tests.
        PayTask.setResultStatusForTest("9000");
        try {
            click(activity.findViewById(R.id.btn_order_right));
            // The alipay path sends no pay_pass. The message field of the topay response reaches
            // PayTask as the order info, and success reloads the order detail.
            StubServer.Request pay = awaitRequest("order/topay");
            assertEquals("5", pay.fields.get("id"));
            assertEquals("alipay", pay.fields.get("pay_way"));
            assertFalse(pay.fields.containsKey("pay_pass"));
            awaitToast("支付成功");
            assertEquals("alipay_order", PayTask.getLastOrderInfo());
            awaitRequest("order/orderinfo");
        } finally {
            PayTask.setResultStatusForTest(null);
        }
    }

    /**
     * With the pay-password flag at 1, paying by balance opens a password dialog after the pay-way
     * sheet. Typing six digits sends order/topay with the code yue and pay_pass, with no further
     * click.
     */
    @Test
    public void payFromListWithBalanceAndPassword() {
        UserUtils.setPayPass(1);
        UserOrderListFragment list = list(openOrders("[" + order(7, 0) + "]"), 1, -1);
        await("the row", () -> list.mList.size() == 1);
        server.answer("order/payway", "[{\"code\":\"alipay\",\"name\":\"支付宝\"},{\"code\":\"yue\",\"name\":\"余额\"}]");
        server.answer("order/topay", "\"ok\"");
        click(laidOut(list.getView().findViewById(R.id.rv_list), 0).findViewById(R.id.btn_right));
        // The payway request is typed order, and the sheet shows the order's total_money of 25.00.
        assertEquals("order", awaitRequest("order/payway").fields.get("type"));
        await("the pay sheet", () -> latestDialog() != null && latestDialog().isShowing());
        View sheet = latestDialog().getWindow().getDecorView();
        assertEquals("25.00", ((TextView) sheet.findViewById(R.id.tv_total_money)).getText().toString());
        // Row 1 of the sheet is the second pay way answered, yue.
        click(laidOut(sheet.findViewById(R.id.rv_data), 1));
        click(sheet.findViewById(R.id.btn_confirm));
        await("the password", () -> latestDialog().findViewById(R.id.passwordInputView) != null);
        // Cleared before typing, so awaitRequest sees the topay that the password input sends.
        server.clear();
        ((TextView) latestDialog().findViewById(R.id.passwordInputView)).setText("123456");
        StubServer.Request pay = awaitRequest("order/topay");
        assertEquals("7", pay.fields.get("id"));
        assertEquals("yue", pay.fields.get("pay_way"));
        assertEquals("123456", pay.fields.get("pay_pass"));
        awaitToast("支付成功");
        // A successful payment reloads the list, seen as a new order/index request.
        awaitRefresh();
    }

    /**
     * Only yue is offered here. Closing must dismiss the sheet at once, because isShowing is
     * checked without waiting.
     */
    @Test
    public void closingThePaySheetPaysNothing() {
        UserOrderListFragment list = list(openOrders("[" + order(7, 0) + "]"), 1, -1);
        await("the row", () -> list.mList.size() == 1);
        server.answer("order/payway", "[{\"code\":\"yue\",\"name\":\"余额\"}]");
        click(laidOut(list.getView().findViewById(R.id.rv_list), 0).findViewById(R.id.btn_right));
        await("the pay sheet", () -> latestDialog() != null && latestDialog().isShowing());
        Dialog sheet = latestDialog();
        click(sheet.findViewById(R.id.img_close));
        assertFalse(sheet.isShowing());
        assertNull(server.last("order/topay"));
    }

    @Test
    public void cancelFromList() {
        UserOrderListFragment list = list(openOrders("[" + order(7, 0) + "]"), 1, -1);
        await("the row", () -> list.mList.size() == 1);
        server.answer("order/changeorderstate", "\"ok\"");
        // Clearing after answering keeps the primed answer and drops the recorded initial load, so
        // awaitRefresh later sees a fresh order/index.
        server.clear();
        click(laidOut(list.getView().findViewById(R.id.rv_list), 0).findViewById(R.id.btn_left));
        StubServer.Request cancel = awaitRequest("order/changeorderstate");
        // Cancelling sends status -1 together with the row's order id 7.
        assertEquals("-1", cancel.fields.get("status"));
        assertEquals("7", cancel.fields.get("id"));
        awaitToast("取消订单");
        awaitRefresh();
    }

    /**
     * For status 1 the right detail button is the remind action, sending order/remind with the
     * order id.
     */
    @Test
    public void remindFromDetails() {
        OrderDetailsActivity activity = openDetails(8, 1, "yue");
        server.answer("order/remind", "\"ok\"");
        assertEquals("我要催单", ((TextView) activity.findViewById(R.id.btn_order_right)).getText().toString());
        click(activity.findViewById(R.id.btn_order_right));
        assertEquals("8", awaitRequest("order/remind").fields.get("id"));
        awaitToast("催单成功");
    }

    /**
     * For status 2 the right button confirms receipt: it sends changeorderstate with status 3 and
     * then reloads the detail.
     */
    @Test
    public void receiveFromDetails() {
        OrderDetailsActivity activity = openDetails(8, 2, "yue");
        server.answer("order/changeorderstate", "\"ok\"");
        click(activity.findViewById(R.id.btn_order_right));
        StubServer.Request receive = awaitRequest("order/changeorderstate");
        assertEquals("3", receive.fields.get("status"));
        assertEquals("8", receive.fields.get("id"));
        awaitToast("确认收获");
        awaitRequest("order/orderinfo");
    }

    /**
     * For a status -1 order, tapping the whole row opens the details. Their right button deletes
     * the order, finishes the detail screen and makes the list underneath reload.
     */
    @Test
    public void deleteFromDetailsRefreshesTheList() {
        UserOrderListFragment list = list(openOrders("[" + order(9, -1) + "]"), 1, -1);
        await("the row", () -> list.mList.size() == 1);
        // A minimal detail payload: id and status are enough for the status label and the delete
        // action.
        server.answer("order/orderinfo", "{\"id\":9,\"status\":-1}");
        click(laidOut(list.getView().findViewById(R.id.rv_list), 0));
        OrderDetailsActivity details = open(OrderDetailsActivity.class);
        assertEquals("9", awaitRequest("order/orderinfo").fields.get("id"));
        await("the order", () -> "已取消".contentEquals(((TextView) details.findViewById(R.id.tv_order_status)).getText()));
        server.answer("order/delorder", "\"ok\"");
        server.clear();
        click(details.findViewById(R.id.btn_order_right));
        assertEquals("9", awaitRequest("order/delorder").fields.get("id"));
        awaitToast("删除成功");
        assertTrue(details.isFinishing());
        awaitRefresh();
    }

    /**
     * For status 2 the left row button opens express tracking, which asks order/express with the
     * row's id.
     */
    @Test
    public void expressFromTheList() {
        UserOrderListFragment list = list(openOrders("[" + order(6, 2) + "]"), 1, -1);
        await("the row", () -> list.mList.size() == 1);
        server.answer("order/express", "{\"order\":{\"express_name\":\"顺丰\",\"express_number\":\"SF100\"},"
                + "\"express\":{\"code\":true,\"list\":[{\"context\":\"已签收\",\"status\":\"签收\",\"time\":\"05-02\"},"
                + "{\"context\":\"已发货\",\"time\":\"05-01\"}]}}");
        click(laidOut(list.getView().findViewById(R.id.rv_list), 0).findViewById(R.id.btn_left));
        ExpressDetailsActivity express = open(ExpressDetailsActivity.class);
        assertEquals("6", awaitRequest("order/express").fields.get("id"));
        await("the express", () -> "SF100".contentEquals(((TextView) express.findViewById(R.id.tv_express_no)).getText()));
        laidOut(express.findViewById(R.id.rv_express), 0);
        // The first trace entry has a status and shows it in parentheses; the second has none and
        // shows only its context. Each entry is followed by its time.
        assertEquals("物流信息\n物流公司\n顺丰\n运单编号\nSF100\n已签收 (签收 )\n05-02\n已发货\n05-01\n",
                texts(express.getWindow().getDecorView()));
    }

    /**
     * Lets two seconds of main-looper time pass, then waits for the list to reload with
     * order/index.
     */
    private void awaitRefresh() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        awaitRequest("order/index");
    }
}
