package com.bradetro.mle_buy.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.page.index.activity.UserOrderCenterActivity;
import com.bradetro.mle_buy.page.index.fragment.UserOrderFragment;
import com.bradetro.mle_buy.page.index.fragment.UserOrderListFragment;
import com.bradetro.mle_buy.stub.StubServer;
import com.bradetro.mle_buy.utils.UserUtils;
import com.google.android.material.tabs.TabLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;

import java.util.List;

public class OrderTest extends AppTestCase {

    static String order(int id, int status) {
        return "{\"id\":" + id + ",\"status\":" + status + ",\"goods_count\":1,\"total_money\":\"25.00\",\"yunfei\":\"5.00\","
                + "\"store\":{\"name\":\"农家店\",\"img\":\"s.png\"},"
                + "\"goods_list\":[{\"goods_name\":\"苹果\",\"goods_img\":\"a.png\",\"gg_name\":\"5斤\",\"price\":\"20.00\",\"number\":1}]}";
    }

    static String orders(int from, int count, int status) {
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            out.append(i == 0 ? "" : ",").append(order(from + i, status));
        }
        return out.append("]").toString();
    }

    protected UserOrderCenterActivity openOrders(String data) {
        UserUtils.setToken("t");
        server.answer("order/index", data);
        ARouter.getInstance().build("/index/UserOrderCenterActivity").navigation();
        UserOrderCenterActivity activity = startNext(UserOrderCenterActivity.class);
        awaitRequest("order/index");
        return activity;
    }

    protected static UserOrderFragment tab(UserOrderCenterActivity activity, int orderType) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserOrderFragment && f.getArguments().getInt("order_type") == orderType) {
                return (UserOrderFragment) f;
            }
        }
        throw new AssertionError("no tab " + orderType);
    }

    protected static UserOrderListFragment list(UserOrderCenterActivity activity, int orderType, int status) {
        for (Fragment f : tab(activity, orderType).getChildFragmentManager().getFragments()) {
            if (f instanceof UserOrderListFragment && f.getArguments().getInt("status") == status) {
                return (UserOrderListFragment) f;
            }
        }
        throw new AssertionError("no list " + orderType + "/" + status);
    }

    /** The row's view in the list, laid out. */
    protected static View row(UserOrderListFragment list, int position) {
        RecyclerView rv = list.getView().findViewById(R.id.rv_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void ordersByTypeAndStatus() {
        UserOrderCenterActivity activity = openOrders("[" + order(7, 0) + "]");
        StubServer.Request all = server.last("order/index");
        assertEquals("1", all.fields.get("order_type"));
        assertEquals("1", all.fields.get("page"));
        assertEquals("10", all.fields.get("pageSize"));
        assertFalse(all.fields.containsKey("status"));

        UserOrderListFragment mallAll = list(activity, 1, -1);
        await("the row", () -> mallAll.mList.size() == 1);
        String shown = texts(row(mallAll, 0));
        assertTrue(shown, shown.contains("农家店\n待付款\n苹果\n规格：5斤\n20.00\nx1\n"));
        assertTrue(shown, shown.contains("共1件商品   合计：¥25.00（运费¥5.00）\n取消订单\n去支付"));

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

    private static boolean loadMore(UserOrderListFragment list) {
        SmartRefreshLayout layout = list.getView().findViewById(R.id.refresh_layout);
        boolean started = layout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return started;
    }

    private void awaitPage(UserOrderListFragment list, int page, int size, int firstId) {
        assertEquals(String.valueOf(page), awaitRequest("order/index").fields.get("page"));
        await("page " + page, () -> list.mList.size() == size && list.mList.get(0).getId() == firstId);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        server.clear();
    }

    @Test
    public void pagingReplacesAppendsStopsAndRetries() {
        UserOrderListFragment list = list(openOrders(orders(1, 10, 1)), 1, -1);
        awaitPage(list, 1, 10, 1);

        // an error on a later page: the next load-more asks for that page again
        server.answer("order/index", "FAIL", "网络繁忙", "null");
        assertTrue(loadMore(list));
        awaitToast("网络繁忙");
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
        awaitPage(list, 3, 23, 1);

        // a short page ends paging
        assertFalse(loadMore(list));
        assertNull(server.last("order/index"));

        // page 1 replaces, and paging starts over
        server.answer("order/index", orders(31, 10, 1));
        layout.autoRefresh();
        awaitPage(list, 1, 10, 31);
        server.answer("order/index", orders(41, 2, 1));
        assertTrue(loadMore(list));
        awaitPage(list, 2, 12, 31);
        server.answer("order/index", orders(51, 2, 1));
        layout.autoRefresh();
        awaitPage(list, 1, 2, 51);
        assertFalse(loadMore(list));
    }
}
