/*
 * Drives the Mine area of the app through Robolectric against a stubbed server. Each case queues
 * canned JSON with server.answer, opens a screen either by clicking an entry in MainActivity's
 * Mine tab or by an ARouter route, then checks the request fields sent and the text the screen
 * renders. clickInMine and fromMine hold the shared start-up path and store the started
 * MainActivity in main. shown, row and nextIntent read the result after letting the main looper
 * run. Answers are queued before a screen is opened, because the screens request their data as
 * soon as they start.
 */
package com.bradetro.mle_buy.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.components.CustomVideoPlayerController;
import com.bradetro.mle_buy.page.MainActivity;
import com.bradetro.mle_buy.page.index.activity.GoodsDetailsActivity;
import com.bradetro.mle_buy.page.live.activity.VideoDetailsActivity;
import com.bradetro.mle_buy.page.mine.activity.BusinessCollegeActivity;
import com.bradetro.mle_buy.page.mine.activity.BusinessCollegeDetailsActivity;
import com.bradetro.mle_buy.page.mine.activity.LotteryDrawActivity;
import com.bradetro.mle_buy.page.mine.activity.PlatNoticeDetailsActivity;
import com.bradetro.mle_buy.page.mine.activity.PlatNoticeListActivity;
import com.bradetro.mle_buy.page.mine.activity.TeamFansActivity;
import com.bradetro.mle_buy.page.mine.activity.TeamFansDetailsActivity;
import com.bradetro.mle_buy.page.mine.activity.UserCollectionActivity;
import com.bradetro.mle_buy.page.mine.activity.VillageTourDetailsActivity;
import com.bradetro.mle_buy.page.mine.activity.VipActivity;
import com.bradetro.mle_buy.stub.StubServer;
import com.bradetro.mle_buy.utils.UserUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

public class MineContentTest extends AppTestCase {

    /**
     * Set by clickInMine; only the call-permission case reads it, to feed the permission result
     * back into the same activity.
     */
    private MainActivity main;

    /** Starts the app's MainActivity logged in and clicks a Mine-tab entry. */
    private void clickInMine(int id) {
        // The token value "t" reappears in the lottery URL assertion, so changing it here means
        // changing that expected URL too.
        UserUtils.setToken("t");
        main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // With the started-activity queue cleared after MainActivity is up, the next intent peeked
        // or started belongs to the screen the click opened, not to MainActivity's own launch.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main.findViewById(id));
    }

    /**
     * Pairs the click with startNext so the returned activity is the one the Mine entry launched;
     * the click must start an activity of the given type.
     */
    private <T extends Activity> T fromMine(int id, Class<T> type) {
        clickInMine(id);
        return startNext(type);
    }

    private static String shown(Activity activity) {
        // Advancing the main looper by 100 ms lets posted callbacks and short delays run before
        // the view tree is read, so polling through await sees fresh text.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return texts(activity.getWindow().getDecorView());
    }

    private static View row(Activity activity, int position) {
        // Going through shown first lets the RecyclerView lay out its rows; a position that has
        // not been bound yields a null holder, and the itemView access then throws.
        shown(activity);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent nextIntent() {
        // Peeks rather than takes, so the intent stays queued; it returns null when nothing has
        // been started, which the permission case relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    @Test
    public void videoShowsDetailsPlayerAndOpensItsGoods() {
        // The price string 12.5 is expected back with two decimals as ¥12.50, and the relative
        // video path is expected joined to the app's host as the player URL.
        server.answer("video/videodetail", "{\"video\":\"/v/a.mp4\",\"goods_id\":9,\"goods_name\":\"茶叶\",\"sell_price\":\"12.5\"}");
        // The int extra id 7 given to the route must come back as the string field id of the
        // detail request.
        ARouter.getInstance().build("/live/VideoDetailsActivity").withInt("id", 7).navigation();
        VideoDetailsActivity video = startNext(VideoDetailsActivity.class);

        assertEquals("7", awaitRequest("video/videodetail").fields.get("id"));
        TextView name = video.findViewById(R.id.tv_goods_name);
        await("the goods", () -> "茶叶".contentEquals(name.getText()));
        assertEquals("¥12.50", ((TextView) video.findViewById(R.id.tv_sale_price)).getText().toString());
        NiceVideoPlayer player = video.findViewById(R.id.nice_video_player);
        assertEquals("https://app.mall.example/v/a.mp4", player.getUrl());
        String controls = texts(player.getController());
        assertTrue(player.getController() instanceof CustomVideoPlayerController);
        // Before playback, the custom controller's only text is a single zero time label.
        assertEquals("00:00\n", controls);

        // Tapping the goods strip must open the goods screen with goods_id 9 as id and goodsType
        // 1.
        click(video.findViewById(R.id.layout_goods));
        Intent goods = nextIntent();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(9, goods.getIntExtra("id", 0));
        assertEquals(1, goods.getIntExtra("goodsType", 0));
    }

    @Test
    public void contactAsksCallPermissionThenDials() {
        // The contact entry first asks for CALL_PHONE, and until the result arrives no intent may
        // have been started.
        clickInMine(R.id.layout_contact_us);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        assertNull(nextIntent());

        // Granting in the shadow application and then delivering the result by hand stands in for
        // the system dialog; idle lets the resulting intent be started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The result is a dial intent carrying a tel: URI, not a direct call.
        assertEquals("tel:0100 00000000", dial.getDataString());
    }

    @Test
    public void vipShowsMemberAndPrivileges() {
        server.answer("mem/vip", "{\"mem_info\":{\"name\":\"小明\",\"level\":3,\"invite_code\":\"AB12\"},"
                + "\"vip\":[{\"title\":\"专属折扣\",\"content\":\"九折\"}]}");
        VipActivity vip = fromMine(R.id.layout_vip, VipActivity.class);
        awaitRequest("mem/vip");
        // Waits on the invite code because it arrives in the same response as the other member
        // fields, so once it is shown the rest can be checked in a single read.
        await("the member", () -> shown(vip).contains("AB12"));
        String texts = shown(vip);
        // A privilege's title and content must appear as adjacent lines in the rendered text.
        assertTrue(texts, texts.contains("VIP特权") && texts.contains("小明") && texts.contains("3")
                && texts.contains("专属折扣\n九折"));
    }

    @Test
    public void collectionListsGoodsAndOpensThem() {
        server.answer("collect/index", "[{\"id\":5,\"goods_id\":9,\"goods_name\":\"茶叶\",\"sell_price\":\"12.00\",\"old_price\":\"20\"}]");
        UserCollectionActivity collection = fromMine(R.id.layout_collection, UserCollectionActivity.class);
        StubServer.Request request = awaitRequest("collect/index");
        // The collection list asks for the first page, with ten rows per page.
        assertEquals("1", request.fields.get("page"));
        assertEquals("10", request.fields.get("pageSize"));
        // sell_price is shown as sent, while old_price 20 gains the ¥ sign and two decimals.
        await("the row", () -> shown(collection).contains("茶叶\n12.00\n¥20.00"));
        assertTrue(shown(collection).contains("我的收藏"));

        click(row(collection, 0));
        Intent goods = nextIntent();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(9, goods.getIntExtra("id", 0));
    }

    @Test
    public void collectionLongPressDeletesTheRow() {
        server.answer("collect/index", "[{\"id\":5,\"goods_id\":9,\"goods_name\":\"茶叶\"},{\"id\":6,\"goods_id\":8,\"goods_name\":\"红枣\"}]");
        server.answer("collect/del", "[]");
        UserCollectionActivity collection = fromMine(R.id.layout_collection, UserCollectionActivity.class);
        await("the rows", () -> shown(collection).contains("红枣"));

        // Long-pressing the second row must send that row's collection id 6, not its goods id 8,
        // to the delete endpoint.
        row(collection, 1).performLongClick();
        idle();
        View sheet = latestDialog().getWindow().getDecorView();
        assertTrue(texts(sheet).contains("确定删除该收藏商品吗？"));
        click(findText(sheet, "确定"));
        assertEquals("6", awaitRequest("collect/del").fields.get("id"));
        awaitToast("删除成功");
        // Once the delete succeeds, the confirmation sheet is closed and only the first row
        // remains.
        assertFalse(latestDialog().isShowing());
        String texts = shown(collection);
        assertTrue(texts, texts.contains("茶叶") && !texts.contains("红枣"));
    }

    /**
     * Shared fans response: month_number 2 and zt_fans_number 5 render as counts with a person
     * suffix, and the money strings 1, 2.5 and 30 render as ¥1.00, ¥2.50 and ¥30.00.
     */
    private static final String FANS = "{\"month_number\":2,\"zt_fans_number\":5,\"today_money\":\"1\",\"month_money\":\"2.5\","
            + "\"total_money\":\"30\",\"list\":[{\"id\":42,\"name\":\"小红\",\"level\":0,\"time\":\"2024-01-02\","
            + "\"recharge\":\"10\",\"group_recharge\":\"20\",\"zt_count\":\"3\",\"order_count\":\"4\"}]}";

    @Test
    public void fansShowTeamAndOpenAFan() {
        server.answer("mem/fans", FANS);
        server.answer("mem/fansinfo", "{\"mem\":{\"id\":42,\"name\":\"小红\",\"mobile\":\"13800000000\",\"level\":2},"
                + "\"money\":{\"today_money\":\"1.00\",\"total_money\":\"9.00\",\"total_mem\":\"6\",\"month_mem\":\"2\"}}");
        TeamFansActivity fans = fromMine(R.id.layout_fans, TeamFansActivity.class);
        StubServer.Request request = awaitRequest("mem/fans");
        // The first load sends an empty keyword, page 1 and type 1.
        assertEquals("", request.fields.get("keywords"));
        assertEquals("1", request.fields.get("page"));
        assertEquals("1", request.fields.get("type"));
        await("the fans", () -> shown(fans).contains("小红"));
        String texts = shown(fans);
        assertTrue(texts, texts.contains("2人") && texts.contains("5人") && texts.contains("¥1.00")
                && texts.contains("¥2.50") && texts.contains("¥30.00"));
        // Each row field renders on its own line, with the id in parentheses, level 0 mapped to a
        // label, and the money and count fields after fixed labels.
        assertTrue(texts, texts.contains("小红\n(42)\n普通会员\n2024-01-02\n个人消费10\n个人业绩20\n邀请人数3\n订单数量4"));

        RecyclerView list = fans.findViewById(R.id.rv_fans);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        TeamFansDetailsActivity details = startNext(TeamFansDetailsActivity.class);
        // Tapping the row passes the fan's id 42 to the detail request.
        assertEquals("42", awaitRequest("mem/fansinfo").fields.get("id"));
        await("the fan", () -> shown(details).contains("13800000000"));
        texts = shown(details);
        assertTrue(texts, texts.contains("粉丝信息") && texts.contains("小红") && texts.contains("(13800000000)")
                && texts.contains("ID：42") && texts.contains("V2") && texts.contains("9.00") && texts.contains("6"));
    }

    @Test
    public void fansFiltersAndSearchAreSent() {
        server.answer("mem/fans", FANS);
        TeamFansActivity fans = fromMine(R.id.layout_fans, TeamFansActivity.class);
        awaitRequest("mem/fans");

        // the two cards toggle and exclude each other
        int[] clicks = {R.id.layout_month, R.id.layout_month, R.id.layout_direct, R.id.layout_month,
                R.id.layout_direct, R.id.layout_direct, R.id.layout_direct};
        // Trace from type 1: the first month click gives 2 and the second turns it off back to 1;
        // direct gives 3, month replaces it with 2, direct with 3; direct again clears to 1, and
        // once more gives 3.
        String[] types = {"2", "1", "3", "2", "3", "1", "3"};
        for (int i = 0; i < clicks.length; i++) {
            // Clearing recorded requests before each click makes awaitRequest see only the request
            // that this click caused.
            server.clear();
            click(fans.findViewById(clicks[i]));
            StubServer.Request request = awaitRequest("mem/fans");
            assertEquals("click " + i, types[i], request.fields.get("type"));
            // Every filter change restarts paging at page 1.
            assertEquals("1", request.fields.get("page"));
        }

        server.clear();
        EditText search = fans.findViewById(R.id.ed_search_content);
        // Surrounding spaces are trimmed from the keyword, and the search keeps the filter left by
        // the last click, type 3.
        search.setText(" 小红 ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StubServer.Request request = awaitRequest("mem/fans");
        assertEquals("小红", request.fields.get("keywords"));
        assertEquals("3", request.fields.get("type"));
        assertEquals("1", request.fields.get("page"));
    }

    @Test
    public void noticesListNameAndTime() {
        server.answer("index/adv", "[{\"id\":1,\"name\":\"停机维护\",\"time\":\"2024-05-01\"}]");
        PlatNoticeListActivity notices = fromMine(R.id.layout_plat_notice, PlatNoticeListActivity.class);
        // The notice list starts at page 1, and each notice's name and time render as adjacent
        // lines.
        assertEquals("1", awaitRequest("index/adv").fields.get("page"));
        await("the notice", () -> shown(notices).contains("停机维护\n2024-05-01"));
        assertTrue(shown(notices).contains("平台公告"));
    }

    @Test
    public void aNoticeOpensItsOwnDetails() {
        server.answer("index/adv", "[{\"id\":1,\"name\":\"停机维护\"},{\"id\":2,\"name\":\"新品上架\"}]");
        server.answer("index/advdetail", "{\"id\":2,\"name\":\"新品上架\",\"time\":\"2024-05-02\",\"content\":\"本周上新\"}");
        PlatNoticeListActivity notices = fromMine(R.id.layout_plat_notice, PlatNoticeListActivity.class);
        await("the notices", () -> shown(notices).contains("新品上架"));

        // Tapping the second row must request the details of id 2, not those of the first notice.
        click(row(notices, 1));
        PlatNoticeDetailsActivity details = startNext(PlatNoticeDetailsActivity.class);
        assertEquals("2", awaitRequest("index/advdetail").fields.get("id"));
        await("the details", () -> shown(details).contains("新品上架\n2024-05-02\n本周上新"));
    }

    @Test
    public void collegeListsArticlesAndOpensOne() {
        server.answer("study/index", "[{\"id\":3,\"title\":\"开店指南\",\"time\":\"2024-06-01\"}]");
        // The article body is HTML, which the details screen hands to its WebView.
        server.answer("study/detail", "{\"id\":3,\"title\":\"开店指南\",\"time\":\"2024-06-01\",\"content\":\"<p>第一步</p>\"}");
        BusinessCollegeActivity college = fromMine(R.id.layout_business_college, BusinessCollegeActivity.class);
        awaitRequest("study/index");
        await("the article", () -> shown(college).contains("开店指南\n2024-06-01"));
        assertTrue(shown(college).contains("商学院"));

        click(row(college, 0));
        BusinessCollegeDetailsActivity details = startNext(BusinessCollegeDetailsActivity.class);
        assertEquals("3", awaitRequest("study/detail").fields.get("id"));
        await("the details", () -> shown(details).contains("开店指南\n2024-06-01"));
        assertTrue(shown(details).contains("文章详情"));
        WebView web = details.findViewById(R.id.mWebView);
        // The raw HTML must reach the WebView through loadDataWithBaseURL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>第一步</p>"));
    }

    @Test
    public void lotteryLoadsItsPageWithTheToken() {
        LotteryDrawActivity lottery = fromMine(R.id.layout_lottery_draw, LotteryDrawActivity.class);
        assertTrue(shown(lottery).contains("抽奖专区"));
        WebView web = lottery.findViewById(R.id.webView);
        // The lottery page is a web page whose URL carries the token set in clickInMine as a query
        // parameter.
        assertEquals("https://app.shop.example/index/Turntable/index?token=t", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void villageTourOpensByItsRoute() {
        // Here the screen is reached by route with no extras, and its title text is the only
        // check.
        ARouter.getInstance().build("/mine/VillageTourDetailsActivity").navigation();
        VillageTourDetailsActivity tour = startNext(VillageTourDetailsActivity.class);
        assertTrue(shown(tour).contains("乡村旅居"));
    }
}
