/*
 * Checks the goods details screen for goods types 1 to 4. It covers the request the screen posts,
 * which views it shows or hides, group-buy rows and their countdowns, collecting, the spec sheet
 * for cart and buy-now, and which actions send a logged-out user to login. open() answers
 * goods/detail, routes to goods 7 and waits until the title is filled, so each test starts from a
 * loaded screen. goods() leaves the outer object open: callers append fields such as is_collect or
 * pin_order and close it with a brace.
 */
package com.bradetro.mle_buy.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.page.index.activity.GoodsDetailsActivity;
import com.bradetro.mle_buy.page.user.LoginActivity;
import com.bradetro.mle_buy.stub.StubServer;
import com.bradetro.mle_buy.utils.UserUtils;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GoodsDetailsTest extends AppTestCase {
    /**
     * Two specs, ids 31 and 32, each with its own price and stock; spliced into goods() when the
     * sheet should offer a choice.
     */
    static final String SKUS = "\"guige\":[{\"id\":31,\"name\":\"小份\",\"sell_price\":\"10.00\",\"stock\":5},"
            + "{\"id\":32,\"name\":\"大份\",\"sell_price\":\"18.00\",\"stock\":8}]";

    /**
     * extra is pasted inside the goods object after content, so it must start with a comma; the
     * result lacks the final closing brace.
     */
    static String goods(String extra) {
        return "{\"goods\":{\"id\":7,\"name\":\"红枣\",\"image\":\"a.jpg\",\"img\":[\"a.jpg\",\"b.jpg\"],"
                + "\"sell_price\":\"12.00\",\"old_price\":\"20.00\",\"sell_score\":\"5\",\"pin_price\":\"9.9\","
                + "\"content\":\"<p>好吃</p>\"" + extra + "},\"store\":{\"id\":3,\"name\":\"枣园\",\"img\":\"s.jpg\"}";
    }

    /**
     * goodsType is posted as type. A ggid of 0 sends no gg_id, while 12 sends gg_id 12.
     */
    private GoodsDetailsActivity open(int goodsType, int ggid, String data) {
        server.answer("goods/detail", data);
        ARouter.getInstance().build("/index/GoodsDetailsActivity")
                .withInt("id", 7).withInt("ggid", ggid).withInt("goodsType", goodsType).navigation();
        GoodsDetailsActivity activity = startNext(GoodsDetailsActivity.class);
        awaitRequest("goods/detail");
        // A filled title shows the answer has been bound to the screen.
        await("the details", () -> text(activity, R.id.tv_goods_title).length() > 0);
        return activity;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(android.app.Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void commonGoodsShowsItsDetails() {
        GoodsDetailsActivity a = open(1, 0, goods("") + ",\"is_collect\":0}");

        StubServer.Request request = server.last("goods/detail");
        assertEquals("7", request.fields.get("id"));
        assertEquals("1", request.fields.get("type"));
        assertNull(request.fields.get("gg_id"));
        // The banner counts the two img entries.
        assertEquals(2, ((Banner) a.findViewById(R.id.banner)).getRealCount());
        assertEquals("12.00", text(a, R.id.tv_sale_or_group_price));
        assertEquals("20.00", text(a, R.id.tv_market_price));
        // The old price is drawn struck through.
        assertTrue((((TextView) a.findViewById(R.id.tv_market_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("红枣", text(a, R.id.tv_goods_title));
        // sell_score 5 is shown as +5.
        assertEquals("+5", text(a, R.id.tv_score));
        assertEquals("枣园", text(a, R.id.tv_shop_name));
        assertEquals("加入购物车", text(a, R.id.btn_left));
        // Type 1 shows every action and the shop row, but not the group-buy block.
        for (int id : new int[]{R.id.layout_score, R.id.layout_collect, R.id.layout_shop_cart, R.id.btn_left, R.id.layout_right, R.id.layout_shop_info}) {
            assertTrue(shown(a, id));
        }
        assertFalse(shown(a, R.id.layout_group_buy_info));
        assertFalse(a.findViewById(R.id.img_collect).isSelected());
        // The content HTML reaches the WebView through loadDataWithBaseURL.
        assertTrue(shadowOf((android.webkit.WebView) a.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("<p>好吃</p>"));
    }

    @Test
    public void discountAndPreSaleHideTheirViews() {
        // With a later, empty img key the banner holds one picture rather than two.
        GoodsDetailsActivity a = open(2, 0, goods(",\"img\":[]") + "}");
        assertEquals(1, ((Banner) a.findViewById(R.id.banner)).getRealCount());
        // Type 2 hides score, collect, cart and the left button but keeps the shop row and the
        // right button.
        for (int id : new int[]{R.id.layout_score, R.id.layout_collect, R.id.layout_shop_cart, R.id.btn_left}) {
            assertFalse(shown(a, id));
        }
        assertTrue(shown(a, R.id.layout_shop_info));
        assertTrue(shown(a, R.id.layout_right));
        assertEquals("2", server.last("goods/detail").fields.get("type"));
        a.finish();

        server.reset();
        // The server is reset before reopening, so last() sees only the type-4 request.
        GoodsDetailsActivity b = open(4, 0, goods("") + "}");
        assertEquals("4", server.last("goods/detail").fields.get("type"));
        for (int id : new int[]{R.id.layout_score, R.id.layout_collect, R.id.layout_shop_cart, R.id.layout_right}) {
            assertTrue(shown(b, id));
        }
        // Unlike type 2, type 4 shows score, collect, cart and the right button; only the left
        // button stays hidden.
        assertFalse(shown(b, R.id.btn_left));
    }

    /** The adapter counts from the real clock; a second may pass before a row binds. */
    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * One pin_order entry: surplus is how many people are still missing, and end_time is in epoch
     * seconds, compared with now().
     */
    private static String pin(String name, long endTime) {
        return "{\"id\":1,\"mem_name\":\"" + name + "\",\"surplus\":2,\"end_time\":" + endTime + "}";
    }

    /**
     * Rows are read by child position, so this holds only while those rows are laid out.
     */
    private static TextView pinRow(GoodsDetailsActivity a, int row, int id) {
        return ((RecyclerView) a.findViewById(R.id.rv_group_buy)).getChildAt(row).findViewById(id);
    }

    @Test
    public void groupBuyShowsPinInfoAndTwoPinRows() {
        // Three pins end in 90061 s (1 day, 1 h, 1 min, 1 s), 10 s ago and in 50 s; ggid 12 goes
        // out as gg_id.
        GoodsDetailsActivity a = open(3, 12, goods("") + ",\"pin_config\":{\"number\":3},\"pin_order\":["
                + pin("甲", now() + 90061) + "," + pin("乙", now() - 10) + "," + pin("丙", now() + 50) + "]}");

        assertEquals("12", server.last("goods/detail").fields.get("gg_id"));
        assertEquals("3", server.last("goods/detail").fields.get("type"));
        assertEquals("3人拼", text(a, R.id.tv_group_buy_persons_num));
        assertEquals("¥9.90", text(a, R.id.tv_group_buy_price));
        assertEquals("参与拼单", text(a, R.id.btn_left));
        assertEquals("发起拼单", text(a, R.id.btn_right_B));
        assertFalse(shown(a, R.id.layout_market_price));
        for (int id : new int[]{R.id.layout_shop_info, R.id.layout_collect, R.id.layout_shop_cart, R.id.layout_score}) {
            assertFalse(shown(a, id));
        }
        assertTrue(shown(a, R.id.layout_group_buy_success_record));
        // Two rows show out of three pins, 甲 and the expired 乙, so the list stops at two rather
        // than dropping ended pins.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_group_buy)).getChildCount());
        assertEquals("甲", pinRow(a, 0, R.id.tv_user_name).getText().toString());
        assertEquals("还差2人成团", pinRow(a, 0, R.id.tv_group_buy_need_num).getText().toString());
        await("the first tick", () -> pinRow(a, 0, R.id.tv_limit_time).getText().length() > 0);
        // 90061 s reads 1天:01:01:01, but after a second or two it reads 01:01:00 or 01:00:59,
        // hence minute 0[01].
        assertTrue(pinRow(a, 0, R.id.tv_limit_time).getText().toString().matches("剩余：1天:01:0[01]:\\d\\d"));
        // An end_time already past shows 已结束 instead of a countdown.
        assertEquals("已结束", pinRow(a, 1, R.id.tv_limit_time).getText().toString());
    }

    @Test
    public void pinCountdownTicksInHoursMinutesSeconds() {
        // 3661 s is 1 h 1 min 1 s, shown without a day part.
        GoodsDetailsActivity a = open(3, 12, goods("") + ",\"pin_order\":[" + pin("甲", now() + 3661) + "]}");
        TextView time = pinRow(a, 0, R.id.tv_limit_time);
        await("the first tick", () -> time.getText().length() > 0);
        String first = time.getText().toString();
        assertTrue(first, first.matches("剩余：01:0[01]:\\d\\d"));
        // Waiting for the text to change shows that the row keeps ticking after its first bind.
        await("the next second", () -> !first.contentEquals(time.getText()));
        assertTrue(time.getText().toString().matches("剩余：01:0[01]:\\d\\d"));
    }

    @Test
    public void collectFlipsTheHeart() {
        UserUtils.setToken("t");
        GoodsDetailsActivity a = open(1, 0, goods("") + ",\"is_collect\":1}");
        ImageView heart = a.findViewById(R.id.img_collect);
        assertTrue(heart.isSelected());
        // Keeps the selected heart's drawable state so the test can show that deselecting changes
        // the picture, not only the flag.
        Object selectedLook = heart.getDrawable().getCurrent().getConstantState();
        // One answer serves both clicks; the toasts differ because the app toggles from its
        // current state.
        server.answer("collect/collect", "[]");

        click(a.findViewById(R.id.layout_collect));
        awaitToast("取消收藏");
        assertEquals("7", server.last("collect/collect").fields.get("goods_id"));
        assertFalse(heart.isSelected());
        assertNotEquals(selectedLook, heart.getDrawable().getCurrent().getConstantState());
        click(a.findViewById(R.id.layout_collect));
        awaitToast("收藏成功");
        assertTrue(heart.isSelected());
    }

    @Test
    public void addCartThroughTheSkuSheet() {
        UserUtils.setToken("t");
        GoodsDetailsActivity a = open(1, 0, goods("," + SKUS) + "}");
        server.answer("cart/addcart", "[]");
        click(a.findViewById(R.id.btn_left));
        Dialog sheet = latestDialog();
        TextView confirm = sheet.findViewById(R.id.btn_left);
        assertEquals("确定", confirm.getText().toString());
        // Opened from the cart button, the sheet hides the buy button.
        assertFalse(sheet.findViewById(R.id.btn_right).isShown());
        TextView count = sheet.findViewById(R.id.ed_buy_num);
        // Minus at 1 keeps the count at 1; then plus, plus, minus gives 2.
        click(sheet.findViewById(R.id.img_minus));
        assertEquals("1", count.getText().toString());
        click(sheet.findViewById(R.id.img_plus));
        click(sheet.findViewById(R.id.img_plus));
        click(sheet.findViewById(R.id.img_minus));
        assertEquals("2", count.getText().toString());

        // Goods with specs need one picked first: the tap toasts 请选择规格 and posts nothing.
        click(confirm);
        awaitToast("请选择规格");
        assertNull(server.last("cart/addcart"));

        ViewGroup labels = sheet.findViewById(R.id.labelsView_sku);
        assertEquals(2, labels.getChildCount());
        // Picking the second spec (id 32) changes its background and shows its price, its name and
        // a stock of 8.
        click(labels.getChildAt(1));
        assertNotEquals(labels.getChildAt(0).getBackground().getConstantState(), labels.getChildAt(1).getBackground().getConstantState());
        assertEquals("18.00", ((TextView) sheet.findViewById(R.id.tv_sale_or_group_price)).getText().toString());
        assertEquals("已选择大份", ((TextView) sheet.findViewById(R.id.tv_goods_sku_des)).getText().toString());
        assertEquals("库存8件", ((TextView) sheet.findViewById(R.id.tv_goods_stock_num)).getText().toString());
        click(confirm);
        awaitToast("加入购物车");
        StubServer.Request request = server.last("cart/addcart");
        assertEquals("7", request.fields.get("goods_id"));
        assertEquals("32", request.fields.get("gg_id"));
        // The count of 2 set above is posted, and the sheet closes after the add.
        assertEquals("2", request.fields.get("number"));
        assertFalse(sheet.isShowing());
        a.finish();

        // goods without specs: no spec needed, no gg_id sent
        server.reset();
        server.answer("cart/addcart", "[]");
        GoodsDetailsActivity b = open(1, 0, goods("") + "}");
        click(b.findViewById(R.id.btn_left));
        // Confirming in the fresh sheet sends the default count of 1.
        click(latestDialog().findViewById(R.id.btn_left));
        request = awaitRequest("cart/addcart");
        assertEquals("1", request.fields.get("number"));
        assertFalse(request.fields.containsKey("gg_id"));
    }

    @Test
    public void aTypedCountIsSent() {
        UserUtils.setToken("t");
        GoodsDetailsActivity a = open(1, 0, goods("") + "}");
        server.answer("cart/addcart", "[]");
        click(a.findViewById(R.id.btn_left));
        Dialog sheet = latestDialog();
        ((EditText) sheet.findViewById(R.id.ed_buy_num)).setText("5");
        // The typed 5 replaces the count without the plus or minus buttons and is what gets
        // posted.
        click(sheet.findViewById(R.id.btn_left));
        assertEquals("5", awaitRequest("cart/addcart").fields.get("number"));
    }

    @Test
    public void buyNowOpensConfirmOrderWithTheIncomingSpec() {
        UserUtils.setToken("t");
        // These goods carry no spec list; ggid 5 from the route is what reaches the order screen.
        GoodsDetailsActivity a = open(2, 5, goods("") + "}");
        click(a.findViewById(R.id.layout_right));
        Dialog sheet = latestDialog();
        // Opened from layout_right, the sheet shows only the buy button.
        assertFalse(sheet.findViewById(R.id.btn_left).isShown());
        TextView buy = sheet.findViewById(R.id.btn_right);
        assertEquals("立即购买", buy.getText().toString());
        click(sheet.findViewById(R.id.img_plus));
        click(buy);

        // number 2 is the default 1 plus one tap, and goodsType 2 is passed on unchanged.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.bradetro.mle_buy.page.index.activity.ConfirmOrderActivity", next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("id", 0));
        assertEquals(5, next.getIntExtra("ggid", 0));
        assertEquals(2, next.getIntExtra("number", 0));
        assertEquals(2, next.getIntExtra("goodsType", 0));
    }

    @Test
    public void gatedActionsOpenLoginButTheShopRowDoesNot() {
        GoodsDetailsActivity a = open(1, 0, goods("," + SKUS) + "}");
        Dialog before = latestDialog();
        // Without a token, each gated control opens LoginActivity. getNextStartedActivity removes
        // the intent it returns, so each pass sees only its own start.
        for (int id : new int[]{R.id.btn_left, R.id.layout_right, R.id.layout_collect, R.id.layout_shop_cart, R.id.btn_share, R.id.layout_goods_sku}) {
            click(a.findViewById(id));
            Intent next = shadowOf(a).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
        // None of those clicks opened a dialog: the latest one is still the one from before.
        assertTrue(latestDialog() == before);
        assertNull(server.last("collect/collect"));

        // The shop row works while logged out and passes store id 3.
        click(a.findViewById(R.id.layout_shop_info));
        Intent shop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.bradetro.mle_buy.page.index.activity.ShopDetailsActivity", shop.getComponent().getClassName());
        assertEquals(3, shop.getIntExtra("id", 0));
    }
}
