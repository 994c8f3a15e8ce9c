/*
 * Exercises the group-buy centre: an outer pager of joined and started tabs, each holding an inner
 * pager of status tabs, with a further pager of won goods and won red packets under the third
 * status tab. openCentre starts the centre through its ARouter route with an ActivityController
 * kept in fields, so destroyCentre and the countdown case can tear it down. list and won walk the
 * nested pagers to a given list fragment. The lists load from order/pin, so listRequests filters
 * the server's record to that path, and awaitListRequest returns the newest such request after a
 * known count; that is how each case checks the is_start, status and page fields a tab or action
 * sends.
 */
package com.bradetro.mle_buy.mygroupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.page.GroupBuy.activity.UserGroupBuyCenterActivity;
import com.bradetro.mle_buy.page.GroupBuy.fragment.UserJoinAllGroupBuyListFragment;
import com.bradetro.mle_buy.page.mine.setting.activity.UserReceiveAddressActivity;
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

public class MyGroupBuyTest extends AppTestCase {

    /**
     * A won order whose id 31 is what the return, exchange and claim requests must send as po_id;
     * the action cases press buttons on this row.
     */
    private static final String WON = "{\"id\":31,\"goods_id\":8,\"gg_id\":2,\"goods_name\":\"茶叶\",\"goods_img\":\"/a.png\","
            + "\"price\":\"9.90\",\"status\":2,\"get_status\":0}";

    private ActivityController<UserGroupBuyCenterActivity> controller;
    private UserGroupBuyCenterActivity center;

    /** Opens the centre by its route, as GroupBuy and Mine do. */
    private void openCentre() {
        UserUtils.setToken("t");
        ARouter.getInstance().build("/GroupBuy/UserGroupBuyCentreActivity").navigation();
        // getNextStartedActivity takes the intent off the queue, and building the activity from it
        // keeps the route's extras; asserting the class first catches a route that resolves
        // elsewhere.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserGroupBuyCenterActivity.class.getName(), next.getComponent().getClassName());
        // setup drives the activity through create, start and resume, and idle then lets the
        // fragments' first loads go out.
        controller = Robolectric.buildActivity(UserGroupBuyCenterActivity.class, next).setup();
        center = controller.get();
        idle();
    }

    @After
    public void destroyCentre() {
        // The countdown case destroys the centre itself, so the guard skips a second teardown;
        // cases that never open the centre leave controller null.
        if (controller != null && !center.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private static String shown(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return texts(view);
    }

    private static Fragment page(View root, int pagerId, int position) {
        ViewPager pager = root.findViewById(pagerId);
        // Callers call getView on the result, so the fragment returned must be the one whose view
        // is attached.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** The page under the outer tab (0 joined, 1 started) and its sub-tab (2 is the won tabs' fragment). */
    private Fragment list(int outer, int sub) {
        Fragment tab = page(center.getWindow().getDecorView(), R.id.view_pager, outer);
        // The tab fragment's own view holds the inner pager, whose id (viewpager) differs from the
        // outer one (view_pager).
        return page(tab.getView(), R.id.viewpager, sub);
    }

    /** The won list: 0 goods, 1 red packets. */
    private Fragment won(int outer, int sub) {
        // The third sub-tab's fragment holds yet another pager under the same inner id.
        return page(list(outer, 2).getView(), R.id.viewpager, sub);
    }

    private static void selectTab(View root, int position) {
        TabLayout tabs = root.findViewById(R.id.tab_layout);
        click(tabs.getTabAt(position).view);
    }

    private static View row(Fragment list, int position) {
        RecyclerView rv = list.getView().findViewById(R.id.rv_list);
        // Polls through shown so the looper runs and the list lays out until a holder for the
        // position exists, then reads it once more.
        await("row " + position, () -> {
            shown(rv);
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for a new order/pin request after the given count and returns it. */
    private StubServer.Request awaitListRequest(int before) {
        // Counting from a caller-taken snapshot ignores requests sent before the caller's action.
        await("a list request", () -> listRequests().size() > before);
        // a tab change also reloads the page it hides
        awaitAnswers();
        List<StubServer.Request> all = listRequests();
        // The newest request is returned, not the first one after before, so when one action
        // triggers several loads, the last one sent is checked.
        return all.get(all.size() - 1);
    }

    private List<StubServer.Request> listRequests() {
        List<StubServer.Request> found = new ArrayList<>();
        for (StubServer.Request request : server.requests()) {
            // Counting only list loads keeps action requests such as pin/returngoods from shifting
            // the counts.
            if (request.path.equals("order/pin")) {
                found.add(request);
            }
        }
        return found;
    }

    private static String openRow(long secondsLeft) {
        // end_time is a Unix time in seconds, secondsLeft after now; for example 90061 = 86400 +
        // 3600 + 60 + 1, one day and 01:01:01. total_number 5 and surplus 2 drive the open-slots
        // text.
        return "{\"id\":30,\"goods_name\":\"红枣\",\"price\":\"5.00\",\"status\":1,\"total_number\":5,\"surplus\":2,"
                + "\"end_time\":" + (System.currentTimeMillis() / 1000 + secondsLeft) + ",\"pin_mem\":[{\"mem_img\":\"/m.png\"}]}";
    }

    @Test
    public void centreShowsEachStatusAndEachTabSendsItsStatus() {
        server.answer("order/pin", "[" + openRow(90061) + "," + WON + "]");
        openCentre();
        StubServer.Request all = awaitListRequest(0);
        // The joined tab's all-list sends is_start 0, page 1, pageSize 10 and no status field.
        assertEquals("0", all.fields.get("is_start"));
        assertFalse(all.fields.containsKey("status"));
        assertEquals("1", all.fields.get("page"));
        assertEquals("10", all.fields.get("pageSize"));

        View rows = list(0, 0).getView();
        // The regex lets the minute's last digit and the seconds vary, since time passes between
        // building the row and reading it.
        await("the countdown", () -> shown(rows).matches("(?s).*5人拼，仅剩2个名额1天:01:0\\d:\\d\\d后结束.*"));
        String texts = shown(rows);
        assertTrue(texts, texts.startsWith("红枣\n5.00\n5人拼，仅剩2个名额1天:01:0"));
        // The open row's buttons come before the won row's three action buttons, in list order.
        assertTrue(texts, texts.contains("后结束\n查看成员\n邀请好友\n茶叶\n9.90\n查看成员\n退商品\n换商品\n要商品\n"));
        assertTrue(shown(center.getWindow().getDecorView()).startsWith("我的拼单\n我参与的\n我发起的\n全部\n进行中\n已拼成\n已失效\n"));

        View tab = list(0, 0).getParentFragment().getView();
        int before = listRequests().size();
        // Status sub-tabs 1 and 2 send status 1 and 2, but the won red-packet page sends 3 and
        // sub-tab 3 sends 4, so status is not simply the tab position.
        selectTab(tab, 1);
        assertEquals("1", awaitListRequest(before).fields.get("status"));
        before = listRequests().size();
        selectTab(tab, 2);
        assertEquals("2", awaitListRequest(before).fields.get("status"));

        server.answer("order/pin", "[{\"id\":32,\"goods_name\":\"核桃\",\"status\":3,\"red_money\":\"1.50\"}]");
        before = listRequests().size();
        selectTab(list(0, 2).getView(), 1);
        assertEquals("3", awaitListRequest(before).fields.get("status"));
        await("the red packet", () -> shown(won(0, 1).getView()).contains("核桃\n查看成员\n此次为拼到商品，拼得红包1.50元\n"));

        // For this failed row, total_number 5 and surplus 3 give a missing-slots count of 3.
        server.answer("order/pin", "[{\"id\":33,\"goods_name\":\"板栗\",\"status\":4,\"total_number\":5,\"surplus\":3}]");
        before = listRequests().size();
        selectTab(tab, 3);
        assertEquals("4", awaitListRequest(before).fields.get("status"));
        await("the failed row", () -> shown(list(0, 3).getView()).contains("板栗\n查看成员\n5人拼，差3个名额未拼成\n"));

        before = listRequests().size();
        // Switching the outer tab to started sends is_start 1 and no status.
        selectTab(center.getWindow().getDecorView(), 1);
        StubServer.Request started = awaitListRequest(before);
        assertEquals("1", started.fields.get("is_start"));
        assertNull(started.fields.get("status"));
    }

    @Test
    public void listPagesFromItsEndpoint() {
        StringBuilder page = new StringBuilder("[");
        // Ten rows match pageSize 10, a full first page.
        for (int i = 0; i < 10; i++) {
            page.append(i == 0 ? "" : ",").append("{\"id\":").append(i).append(",\"goods_name\":\"g").append(i)
                    .append("\",\"status\":4}");
        }
        server.answer("order/pin", page.append("]").toString());
        openCentre();
        awaitListRequest(0);
        Fragment all = list(0, 0);
        RecyclerView rv = all.getView().findViewById(R.id.rv_list);
        await("the first page", () -> rv.getAdapter().getItemCount() == 10);

        server.answer("order/pin", "[{\"id\":11,\"goods_name\":\"末页\",\"status\":4}]");
        ((SmartRefreshLayout) all.getView().findViewById(R.id.refresh_layout)).autoLoadMore();
        // Passing 1 waits past the first load; the second request must ask for page 2 and still
        // omit status, and its single row is appended to reach 11.
        StubServer.Request second = awaitListRequest(1);
        assertEquals("2", second.fields.get("page"));
        assertFalse(second.fields.containsKey("status"));
        await("the second page", () -> rv.getAdapter().getItemCount() == 11);
    }

    @Test
    public void countdownsStopWhenTheListIsHiddenOrDestroyed() throws InterruptedException {
        server.answer("order/pin", "[" + openRow(3600) + "]");
        openCentre();
        awaitListRequest(0);
        TextView all = row(list(0, 0), 0).findViewById(R.id.tv_time);
        await("the countdown", () -> all.getText().toString().endsWith("后结束"));

        View tab = list(0, 0).getParentFragment().getView();
        selectTab(tab, 1);
        TextView open = row(list(0, 1), 0).findViewById(R.id.tv_time);
        await("the open tab's countdown", () -> open.getText().toString().endsWith("后结束"));
        // The tab switch hides the all-list, whose text must stay the same across 1.5 s, longer
        // than one second, so a per-second countdown still running would have changed it.
        String hidden = all.getText().toString();
        Thread.sleep(1500);
        idle();
        assertEquals(hidden, all.getText().toString());

        // Destroying the centre must likewise stop the open tab's countdown.
        controller.pause().stop().destroy();
        String destroyed = open.getText().toString();
        Thread.sleep(1500);
        idle();
        assertEquals(destroyed, open.getText().toString());
    }

    @Test
    public void refundShowsTheRateThenReturnsTheGoods() {
        server.answer("order/pin", "[" + WON + "]");
        server.answer("pin/returngoodsper", "{\"content\":\"退商品扣除10%手续费\"}");
        server.answer("pin/returngoods", "{}");
        openCentre();
        awaitListRequest(0);
        // The left button of a won row first requests the return rate, and the sheet then shows
        // the returned content.
        click(row(list(0, 0), 0).findViewById(R.id.btn_group_buy_left));
        awaitRequest("pin/returngoodsper");
        await("the refund sheet", () -> latestDialog() != null && latestDialog().isShowing());
        Dialog sheet = latestDialog();
        assertTrue(texts(sheet.getWindow().getDecorView()).contains("退商品扣除10%手续费"));

        int before = listRequests().size();
        click(sheet.findViewById(R.id.btn_confirm));
        // Confirming sends the order id as po_id, closes the sheet and reloads the list from page
        // 1.
        assertEquals("31", awaitRequest("pin/returngoods").fields.get("po_id"));
        awaitToast("退商品成功,等待审核!");
        assertFalse(sheet.isShowing());
        assertEquals("1", awaitListRequest(before).fields.get("page"));
    }

    @Test
    public void exchangeFromAWonRowSwapsAndReloads() {
        server.answer("order/pin", "[" + WON + "]");
        server.answer("pin/getelsegoods", "{}");
        openCentre();
        // Tab 2 holds the won pager, whose goods page shows the row.
        selectTab(list(0, 0).getParentFragment().getView(), 2);
        assertEquals("2", awaitListRequest(1).fields.get("status"));

        int before = listRequests().size();
        click(row(won(0, 0), 0).findViewById(R.id.btn_group_buy_middle));
        StubServer.Request exchange = awaitRequest("pin/getelsegoods");
        assertEquals("31", exchange.fields.get("po_id"));
        // The exchange sends only po_id, with no goods_id.
        assertFalse(exchange.fields.containsKey("goods_id"));
        awaitToast("换商品成功!");
        assertEquals("2", awaitListRequest(before).fields.get("status"));
    }

    @Test
    public void claimAsksForAnAddressFromTheAddressListThenClaims() {
        server.answer("order/pin", "[" + WON + "]");
        server.answer("address/index", "[{\"id\":7,\"name\":\"张三\",\"mobile\":\"13800000000\",\"area\":\"\",\"address\":\"北京路1号\"}]");
        server.answer("pin/getgoods", "{}");
        openCentre();
        selectTab(list(0, 0).getParentFragment().getView(), 2);
        awaitListRequest(1);
        // The right button opens a claim sheet showing the goods name and price.
        click(row(won(0, 0), 0).findViewById(R.id.btn_group_buy_right));
        Dialog sheet = latestDialog();
        String texts = texts(sheet.getWindow().getDecorView());
        assertTrue(texts, texts.contains("茶叶") && texts.contains("9.90"));
        click(sheet.findViewById(R.id.btn_confirm));
        // Confirming with no address chosen only shows a prompt toast.
        awaitToast("请选择地址");

        // Clearing the queue lets startNext find the address screen opened from the sheet.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(sheet.findViewById(R.id.layout_address));
        UserReceiveAddressActivity addresses = startNext(UserReceiveAddressActivity.class);
        awaitRequest("address/index");
        RecyclerView rv = addresses.findViewById(R.id.rv_list);
        await("the address", () -> shown(rv).contains("北京路1号"));
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        // Picking an address row finishes the address screen and writes the address into the
        // sheet.
        assertTrue(addresses.isFinishing());
        assertEquals("北京路1号", ((TextView) sheet.findViewById(R.id.tv_address)).getText().toString());

        int before = listRequests().size();
        click(sheet.findViewById(R.id.btn_confirm));
        StubServer.Request claim = awaitRequest("pin/getgoods");
        assertEquals("31", claim.fields.get("po_id"));
        // The claim sends po_id 31 with the chosen address id 7, then the won list reloads with
        // status 2.
        assertEquals("7", claim.fields.get("address_id"));
        awaitToast("领取商品成功,等待审核!");
        assertFalse(sheet.isShowing());
        assertEquals("2", awaitListRequest(before).fields.get("status"));
    }

    @Test
    public void aClaimFromTheWholeListThatFailsCanStillBeClosed() {
        server.answer("order/pin", "[" + WON + "]");
        server.answer("address/index", "[{\"id\":7,\"name\":\"张三\",\"mobile\":\"13800000000\",\"area\":\"\",\"address\":\"北京路1号\"}]");
        // The claim endpoint answers with a failure carrying a message, which must appear as a
        // toast while the sheet stays open.
        server.answer("pin/getgoods", "FAIL", "库存不足", "null");
        openCentre();
        awaitListRequest(0);
        // Here the claim starts from the all-list row rather than from the won tab.
        click(row(list(0, 0), 0).findViewById(R.id.btn_group_buy_right));
        Dialog sheet = latestDialog();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(sheet.findViewById(R.id.layout_address));
        RecyclerView rv = startNext(UserReceiveAddressActivity.class).findViewById(R.id.rv_list);
        await("the address", () -> shown(rv).contains("北京路1号"));
        click(rv.findViewHolderForAdapterPosition(0).itemView);

        click(sheet.findViewById(R.id.btn_confirm));
        awaitToast("库存不足");
        assertTrue(sheet.isShowing());
        // The close icon must still dismiss the sheet after the failed claim.
        click(sheet.findViewById(R.id.img_close));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void allListFragmentLoadsItsListWhenCreated() {
        UserUtils.setToken("t");
        server.answer("order/pin", "[" + WON + "]");
        // A bare FragmentActivity hosts the fragment, so its list loads without the centre around
        // it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The two arguments are expected back in the list request as is_start 1 and status 2.
        Fragment fragment = UserJoinAllGroupBuyListFragment.newInstance(1, 2);
        // commitNow attaches the fragment synchronously, so its creation-time load has started
        // before the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        StubServer.Request request = awaitListRequest(0);
        assertEquals("1", request.fields.get("is_start"));
        assertEquals("2", request.fields.get("status"));
        await("the row", () -> shown(fragment.getView()).contains("茶叶\n9.90\n"));
    }
}
