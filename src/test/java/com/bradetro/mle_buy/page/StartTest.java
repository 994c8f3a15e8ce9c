/*
 * Covers app start and the main tabs under Robolectric: the launcher intent opening the splash
 * screen, the first-run agreement dialog with its links, decline and agree, the skip countdown,
 * login gating of the bottom tabs, the double-back exit, and the data each tab renders from
 * stub-server JSON. Screens the app routes to are checked through Robolectric's queue of started
 * intents instead of being run. GOODS is one goods JSON reused across the tab payloads so its
 * fields can be traced to the text shown.
 */
package com.bradetro.mle_buy.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.components.CustomViewPager;
import com.bradetro.mle_buy.page.GroupBuy.activity.RankListListActivity;
import com.bradetro.mle_buy.page.callbacks.MyClickableSpan;
import com.bradetro.mle_buy.page.index.activity.GoodsDetailsActivity;
import com.bradetro.mle_buy.page.live.activity.VideoDetailsActivity;
import com.bradetro.mle_buy.page.mine.activity.VipActivity;
import com.bradetro.mle_buy.page.user.AppArtDetailsActivity;
import com.bradetro.mle_buy.page.user.LoginActivity;
import com.bradetro.mle_buy.page.user.SplashActivity;
import com.bradetro.mle_buy.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class StartTest extends AppTestCase {
    /**
     * Its prices appear as 79.00, +15 for sell_score, ¥99.00 for old_price and ¥199.00 for
     * pin_price, and pin_count 6 appears in the group-buy text.
     */
    private static final String GOODS = "{\"id\":31,\"goods_id\":41,\"gg_id\":2,\"name\":\"五常大米\",\"image\":\"\","
            + "\"sell_price\":\"79.00\",\"sell_score\":\"15\",\"old_price\":\"99.00\",\"pin_price\":\"199.00\",\"pin_count\":6}";

    /**
     * Resolves the package's launch intent, asserts it targets SplashActivity, and runs that
     * activity through create, start and resume.
     */
    private static SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Waits until the latest dialog is showing and contains the agreement title, so it also serves
     * for the second agreement dialog shown after declining. It returns that dialog's root view.
     */
    private static View awaitAgreement() {
        await("the agreement", () -> latestDialog() != null && latestDialog().isShowing()
                && findText(latestDialog().getWindow().getDecorView(), "服务协议和隐私政策") != null);
        return latestDialog().getWindow().getDecorView();
    }

    /** Asserts the screen the app started last, and one int extra of it unless extra is null. */
    private static void assertRouted(Class<?> type, String extra, int value) {
        // The intent is consumed from the queue. The extra defaults to -1 when absent, so an
        // expected value of -1 could not be told apart from a missing extra.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        if (extra != null) {
            assertEquals(value, next.getIntExtra(extra, -1));
        }
    }

    /** The list row (layout_root) that shows text. */
    private static View row(View screen, String text) {
        // Walks up from the view that shows text until it reaches the layout_root view; if
        // findText returns null, getId fails.
        View view = findText(screen, text);
        while (view.getId() != R.id.layout_root) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * On first run, the two agreement links open article screens with ids 7 and 9. Declining shows
     * a tips dialog whose next step brings the agreement back while the first-run flag stays true.
     * Agreeing clears the flag and starts a countdown on btn_step.
     */
    @Test
    public void firstRunAgreementLinksDeclineAgreeCountdownSkip() {
        SplashActivity splash = launch();
        View agreement = awaitAgreement();
        TextView message = findText(agreement, "请您务必审慎阅读、充分理解《用户协议》和《隐私政策》，您可阅读协议内容了解详细信息。如您同意，请点击‘同意’开始接受我们的服务");
        MyClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), MyClickableSpan.class);
        // The spans are clicked directly rather than by touch, which is enough to check where they
        // route.
        links[0].onClick(message);
        assertRouted(AppArtDetailsActivity.class, "id", 7);
        links[1].onClick(message);
        assertRouted(AppArtDetailsActivity.class, "id", 9);

        click(findText(agreement, "暂不使用"));
        View tips = latestDialog().getWindow().getDecorView();
        assertNotNull(findText(tips, "温馨提示"));
        click(findText(tips, "下一步"));
        assertTrue(UserUtils.getUserFirst());
        agreement = awaitAgreement();

        click(findText(agreement, "同意"));
        assertFalse(UserUtils.getUserFirst());
        TextView step = splash.findViewById(R.id.btn_step);
        // One second after agreeing, the label reads 2 and nothing has started yet, so the
        // countdown is still running.
        idleFor(1);
        assertEquals("跳过 2", step.getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Skip finishes the splash and routes to MainActivity. Five more seconds then pass to show
        // that the countdown does not start MainActivity a second time.
        click(step);
        assertTrue(splash.isFinishing());
        idleFor(5);
        assertRouted(MainActivity.class, null, 0);
        assertNull("the removed tick starts nothing more", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * On a later run no agreement dialog appears. After three seconds the label reaches 0, and one
     * more second starts MainActivity and finishes the splash.
     */
    @Test
    public void laterRunCountsDownToMain() {
        UserUtils.setUserFirst(false);
        SplashActivity splash = launch();
        idleFor(3);
        assertEquals("跳过 0", ((TextView) splash.findViewById(R.id.btn_step)).getText().toString());
        assertNull(latestDialog());
        idleFor(1);
        startNext(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    /**
     * Without a token, the group-buy, live and mine tabs each open LoginActivity, leave the pager
     * on item 0 and keep the home tab selected. With a token set, the live tab moves the pager to
     * item 2 and starts nothing.
     */
    @Test
    public void gatedTabsOpenLoginUntilLoggedIn() {
        MainActivity main = start(MainActivity.class, null);
        // Clears intents queued while MainActivity started, so each assertRouted sees only what a
        // tab click launched.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CustomViewPager pager = main.findViewById(R.id.viewPager);
        for (int tab : new int[]{R.id.ll_group_buy, R.id.ll_live, R.id.ll_mine}) {
            click(main.findViewById(tab));
            assertRouted(LoginActivity.class, null, 0);
            assertEquals(0, pager.getCurrentItem());
            assertFalse(main.findViewById(tab).isSelected());
        }
        assertTrue(main.findViewById(R.id.ll_index).isSelected());

        UserUtils.setToken("t");
        click(main.findViewById(R.id.ll_live));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.ll_live).isSelected());
        assertFalse(main.findViewById(R.id.ll_index).isSelected());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * The first back press only toasts and keeps the task. The second, sent right after, moves the
     * task to the back without finishing the activity.
     */
    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = start(MainActivity.class, null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出示例商城", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.dispatchKeyEvent(back);
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    /**
     * book_goods uses a renamed copy of GOODS so the pre-sale section can be told apart. Tapping
     * the row holding the goods routes to GoodsDetailsActivity with goodsType 1.
     */
    @Test
    public void homeTabShowsIndexData() {
        server.answer("index/index", "{\"config\":{\"site_name\":\"示例商城\",\"site_logo\":\"\"},\"banner\":[{\"img_url\":\"\"}],"
                + "\"category\":[{\"id\":1,\"name\":\"生鲜水果\",\"img\":\"\"}],\"adv\":{\"id\":1,\"name\":\"新用户送积分\"},"
                + "\"area\":[{\"id\":3,\"name\":\"特产专区\",\"img\":\"\",\"goods\":[" + GOODS + "]}],"
                + "\"book_goods\":[" + GOODS.replace("五常大米", "预售苹果") + "],\"tui_goods\":[" + GOODS + "]}");
        MainActivity main = start(MainActivity.class, null);
        View home = main.getWindow().getDecorView();
        await("the home data", () -> findText(home, "五常大米") != null);
        String shown = texts(home);
        for (String text : new String[]{"示例商城", "生鲜水果", "新用户送积分", "特产专区", "预售苹果", "79.00", "+15", "¥99.00"}) {
            assertTrue(text, shown.contains(text));
        }
        click(row(home, "五常大米"));
        assertRouted(GoodsDetailsActivity.class, "goodsType", 1);
    }

    @Test
    public void groupBuyTabShowsPinIndex() {
        UserUtils.setToken("t");
        server.answer("pin/index", "{\"pin_config\":{\"now_number\":128},\"now_pin\":[\"\"],\"top_goods\":[" + GOODS + "],"
                + "\"mem_info\":{\"id\":1,\"name\":\"张三\",\"img\":\"\",\"level\":2,\"auto_join\":1},"
                + "\"money\":{\"total_dou\":\"1200.00\",\"dou\":\"800.00\",\"pin_count\":15,\"jin\":\"36.50\"},"
                + "\"red_pin\":[{\"mobile\":\"138****1234\",\"red_money\":\"5.00\"}],\"goods\":[" + GOODS + "]}");
        server.answer("common/newpin", "{\"red_pin\":[{\"mobile\":\"137****4321\",\"red_money\":\"2.00\"}]}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main.findViewById(R.id.ll_group_buy));
        View tab = main.getWindow().getDecorView();
        // The awaited text comes from the common/newpin answer, so the wait ends only after that
        // second request has been answered and shown. The red_pin of pin/index still appears in
        // the red-packet line checked below.
        await("the group-buy data", () -> findText(tab, "137****4321刚刚参加了红包拼团") != null);
        String shown = texts(tab);
        // Expected texts trace to now_number 128, total_dou, pin_count 15, jin, auto_join 1,
        // red_money 5.00, and the pin_count 6 and pin_price of GOODS.
        for (String text : new String[]{"128人正在拼团", "张三", "总资产：1200.00", "800.00", "累计拼团：15", "累计红包：36.50",
                "已自动参团", "拼团获得红包5.00元", "6个团正在进行中...", "¥199.00"}) {
            assertTrue(text, shown.contains(text));
        }
        click(main.findViewById(R.id.btn_rank));
        assertRouted(RankListListActivity.class, null, 0);
        controller.pause().stop().destroy();
    }

    @Test
    public void liveTabShowsVideoIndex() {
        UserUtils.setToken("t");
        server.answer("video/index", "{\"banner\":[{\"img_url\":\"\"}],\"hot_goods\":[" + GOODS + "],"
                + "\"video_list\":[{\"id\":61,\"img\":\"\",\"title\":\"春茶采摘\"}]}");
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.ll_live));
        View tab = main.getWindow().getDecorView();
        await("the live data", () -> findText(tab, "春茶采摘") != null);
        assertTrue(texts(tab).contains("五常大米\n¥79.00"));
        // The video index request carries type 2.
        assertEquals("2", awaitRequest("video/index").fields.get("type"));
        click(row(tab, "春茶采摘"));
        assertRouted(VideoDetailsActivity.class, "id", 61);
    }

    @Test
    public void mineTabShowsMemberData() {
        UserUtils.setToken("t");
        server.answer("mem/index", "{\"mem_info\":{\"id\":10086,\"name\":\"张三\",\"img\":\"\",\"level\":2,\"invite_code\":\"AB12CD\","
                + "\"is_manager\":1,\"is_province\":0,\"set_pay_pass\":1,\"store_status\":1},"
                + "\"money\":{\"score\":\"1200\",\"coupon\":3,\"fh\":\"88.00\",\"money\":\"300.00\",\"jin\":\"36.50\","
                + "\"buy\":\"150.00\",\"yigou\":\"60.00\",\"pin\":2680}}");
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.ll_mine));
        View tab = main.getWindow().getDecorView();
        await("the member data", () -> findText(tab, "AB12CD") != null);
        String shown = texts(tab);
        for (String text : new String[]{"张三", "ID：10086", "1200", "88.00", "300.00", "36.50", "150.00", "60.00",
                "累计拼单金额：2680", "店铺管理"}) {
            assertTrue(text, shown.contains(text));
        }
        // With is_manager 1 and is_province 0 in the payload, only the first user-type badge is
        // visible. The member id 10086 is also stored in UserUtils.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_user_type1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_user_type2).getVisibility());
        assertEquals(10086, UserUtils.getUserId());
        click(main.findViewById(R.id.layout_vip));
        assertRouted(VipActivity.class, null, 0);
    }
}
