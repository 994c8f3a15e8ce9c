/*
 * Exercises the cart screen: goods grouped by shop, ticks at goods, shop and select-all level, the
 * totals they drive, quantity limits, edit-mode delete and checkout. openCart logs in, answers
 * cart/index with CART and gives empty replies to cart/addcart and cart/del. It then follows the
 * cart route and waits until shop 1's first goods row exists. The activity is kept in the cart
 * field, which shop, goods and text read. Rows are found through each list's layout manager, which
 * returns only laid-out rows; the class runs on a tall h1600dp screen. Tick state is read from the
 * resource the icon's drawable was built from.
 */
package com.bradetro.mle_buy.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.page.index.activity.CartActivity;
import com.bradetro.mle_buy.page.index.activity.CartConfirmOrderActivity;
import com.bradetro.mle_buy.utils.UserUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Map;

@Config(qualifiers = "h1600dp")
public class CartTest extends AppTestCase {
    // shop A: 3 × 19.90 and 1 × 0.10 (stock 1, no spec); shop B: 1 × 2.00
    static final String CART = "{\"goods\":["
            + "{\"store\":{\"id\":7,\"name\":\"店A\"},\"use_score_price\":\"59.8\",\"store_goods\":["
            + "{\"cart_id\":\"c1\",\"goods_id\":11,\"gg_id\":3,\"name\":\"苹果\",\"gg_name\":\"大\",\"price\":\"19.90\",\"number\":3,\"stock\":5},"
            + "{\"cart_id\":\"c2\",\"goods_id\":12,\"name\":\"梨\",\"price\":\"0.10\",\"number\":1,\"stock\":1}]},"
            + "{\"store\":{\"id\":8,\"name\":\"店B\"},\"store_goods\":["
            + "{\"cart_id\":\"c3\",\"goods_id\":13,\"name\":\"桃\",\"price\":\"2.00\",\"number\":1,\"stock\":9}]}]}";

    /**
     * Set by openCart; every helper below reads it, so each test calls openCart first.
     */
    private CartActivity cart;

    private CartActivity openCart() {
        UserUtils.setToken("t");
        server.answer("cart/index", CART).answer("cart/addcart", "{}").answer("cart/del", "{}");
        ARouter.getInstance().build("/index/CartActivity").navigation();
        cart = startNext(CartActivity.class);
        // Shop 1 is the last shop in CART, so once its first goods row exists both shop rows have
        // been bound.
        await("the cart rows", () -> goods(1, 0) != null);
        return cart;
    }

    private View shop(int shop) {
        RecyclerView list = cart.findViewById(R.id.rv_list);
        // Null while that position is not laid out.
        return list.getLayoutManager().findViewByPosition(shop);
    }

    private View goods(int shop, int goods) {
        View row = shop(shop);
        // Lets the polling in openCart run before the outer list has bound its rows.
        if (row == null) {
            return null;
        }
        RecyclerView inner = row.findViewById(R.id.rv_goods);
        return inner.getLayoutManager().findViewByPosition(goods);
    }

    private static boolean ticked(View view) {
        // Reads the drawable's source resource through the Robolectric shadow, since ImageView has
        // no getter for it; any other drawable counts as unticked.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == R.mipmap.icon_select_selected_green;
    }

    private String text(int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }

    @Test
    public void cartGroupsByShopTotalsTheTickedAndChecksOut() {
        openCart();
        assertEquals("购物车", text(R.id.tv_title));
        assertEquals("店A", ((TextView) shop(0).findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("¥59.80", ((TextView) shop(0).findViewById(R.id.tv_shop_money)).getText().toString());
        // Only c1 carries gg_name, shown after the 规格： prefix.
        assertEquals("规格：大", ((TextView) goods(0, 0).findViewById(R.id.tv_goods_sku)).getText().toString());
        assertEquals("桃", ((TextView) goods(1, 0).findViewById(R.id.tv_goods_name)).getText().toString());

        // Nothing is ticked yet, so checkout is refused with a toast.
        click(cart.findViewById(R.id.btn_jiesuan));
        awaitToast("请选择商品");

        // Σ price × number over the ticked lines with BigDecimal: 3 × 19.90 + 1 × 0.10
        click(shop(0).findViewById(R.id.img_shop_select));
        // Ticking shop A ticks c1 and c2; the count is lines, not pieces, which would give 3 + 1 =
        // 4.
        assertEquals("2", text(R.id.tv_total_goods_num));
        // The money is 3 × 19.90 + 1 × 0.10 = 59.80.
        assertEquals("59.80", text(R.id.tv_total_money));

        click(cart.findViewById(R.id.btn_jiesuan));
        // Peeking leaves the intent queued while its cart ids are checked.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals("c1,c2", next.getStringExtra("id"));
        CartConfirmOrderActivity confirm = startNext(CartConfirmOrderActivity.class);
        // The confirm screen requests cart/account with the ids it was handed.
        assertEquals("c1,c2", awaitRequest("cart/account").fields.get("id"));
        confirm.finish();
    }

    @Test
    public void ticksKeepShopGoodsAndSelectAllInStep() {
        openCart();
        View selectAll = cart.findViewById(R.id.img_select_all);

        click(goods(0, 0).findViewById(R.id.img_goods_select));
        assertFalse("one of two goods leaves its shop unticked", ticked(shop(0).findViewById(R.id.img_shop_select)));
        click(goods(0, 1).findViewById(R.id.img_goods_select));
        assertTrue(ticked(shop(0).findViewById(R.id.img_shop_select)));
        assertFalse(ticked(selectAll));

        // Shop B's only line follows its shop tick.
        click(shop(1).findViewById(R.id.img_shop_select));
        assertTrue(ticked(goods(1, 0).findViewById(R.id.img_goods_select)));
        assertTrue("every shop ticked ticks select-all", ticked(selectAll));
        // Three lines are ticked: 59.80 + 2.00 = 61.80.
        assertEquals("3", text(R.id.tv_total_goods_num));
        assertEquals("61.80", text(R.id.tv_total_money));

        click(goods(0, 0).findViewById(R.id.img_goods_select));
        assertFalse(ticked(shop(0).findViewById(R.id.img_shop_select)));
        assertFalse(ticked(selectAll));
        // Unticking c1 leaves c2 and c3: 0.10 + 2.00 = 2.10.
        assertEquals("2.10", text(R.id.tv_total_money));

        // From a partial selection, select-all ticks every line; a second click clears all of
        // them.
        click(selectAll);
        assertTrue(ticked(goods(0, 0).findViewById(R.id.img_goods_select)));
        assertTrue(ticked(shop(0).findViewById(R.id.img_shop_select)));
        assertEquals("61.80", text(R.id.tv_total_money));
        click(selectAll);
        assertFalse(ticked(goods(1, 0).findViewById(R.id.img_goods_select)));
        assertEquals("0", text(R.id.tv_total_goods_num));
        assertEquals("0.00", text(R.id.tv_total_money));
    }

    @Test
    public void selectAllClearsWhatTheShopTicksTicked() {
        openCart();
        View selectAll = cart.findViewById(R.id.img_select_all);
        click(shop(0).findViewById(R.id.img_shop_select));
        click(shop(1).findViewById(R.id.img_shop_select));
        assertTrue(ticked(selectAll));
        // Every line was ticked by the shop icons rather than by select-all, yet one select-all
        // click clears them all.
        click(selectAll);
        assertFalse(ticked(selectAll));
        assertFalse(ticked(goods(0, 0).findViewById(R.id.img_goods_select)));
        assertEquals("0", text(R.id.tv_total_goods_num));
    }

    @Test
    public void aReloadClearsTheSelectionTotalsAndSelectAll() {
        openCart();
        View selectAll = cart.findViewById(R.id.img_select_all);
        click(selectAll);
        assertEquals("3", text(R.id.tv_total_goods_num));
        server.clear();
        // Plus on c3 posts cart/addcart and then reloads cart/index, and the reload must drop the
        // earlier selection and totals.
        click(goods(1, 0).findViewById(R.id.img_plus));
        awaitRequest("cart/index");
        // Polls until c1's row is rebound unticked, since the reload replaces the rows.
        await("the reloaded rows", () -> !ticked(goods(0, 0).findViewById(R.id.img_goods_select)));
        assertFalse(ticked(selectAll));
        assertEquals("0", text(R.id.tv_total_goods_num));
        assertEquals("0.00", text(R.id.tv_total_money));
        // Checkout is refused after the reload, so the selection is cleared in state, not only in
        // the drawn icons.
        click(cart.findViewById(R.id.btn_jiesuan));
        awaitToast("请选择商品");
        // Select-all still works on the reloaded rows.
        click(selectAll);
        assertTrue(ticked(goods(1, 0).findViewById(R.id.img_goods_select)));
    }

    @Test
    public void minusAndPlusKeepTheirLimitsAndPostTheNewCount() {
        openCart();
        // c2 has number 1 and stock 1, so minus and plus both stop at a limit with a toast and
        // send no request.
        click(goods(0, 1).findViewById(R.id.img_minus));
        awaitToast("商品数量最小为:1");
        click(goods(0, 1).findViewById(R.id.img_plus));
        awaitToast("最大库存为:1");
        assertNull(server.last("cart/addcart"));

        server.clear();
        click(goods(0, 0).findViewById(R.id.img_plus));
        Map<String, String> fields = awaitRequest("cart/addcart").fields;
        assertEquals("11", fields.get("goods_id"));
        assertEquals("3", fields.get("gg_id"));
        // c1 goes from 3 to 4; the posted number is the new count, not the step.
        assertEquals("4", fields.get("number"));
        awaitToast("加入购物车");
        // the reload ends with the refresh layout's animations on the looper's clock; a change made before they
        // end is not reloaded
        awaitRequest("cart/index");
        // Each poll advances the looper clock by 100 ms, which the refresh animations need in
        // order to reach the None state.
        SmartRefreshLayout refresh = cart.findViewById(R.id.refresh_layout);
        await("the reload's end", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return refresh.getState() == RefreshState.None;
        });

        server.clear();
        click(goods(1, 0).findViewById(R.id.img_plus));
        fields = awaitRequest("cart/addcart").fields;
        assertEquals("13", fields.get("goods_id"));
        assertFalse("no spec, no gg_id", fields.containsKey("gg_id"));
        // c3 goes from 1 to 2.
        assertEquals("2", fields.get("number"));
        // the change reloads the cart
        awaitRequest("cart/index");
    }

    @Test
    public void editModeDeletesTheTickedLines() {
        openCart();
        // btn_right switches edit mode: its label, the money block and the delete button change
        // together.
        click(cart.findViewById(R.id.btn_right));
        assertEquals("完成", text(R.id.btn_right));
        assertEquals(View.GONE, cart.findViewById(R.id.layout_money).getVisibility());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.btn_delete).getVisibility());

        // Delete with nothing ticked is refused without a request.
        click(cart.findViewById(R.id.btn_delete));
        awaitToast("请选择商品");
        assertNull(server.last("cart/del"));

        // Ticks c1 and c3, one from each shop; the delete request joins their cart ids with a
        // comma in list order.
        click(goods(0, 0).findViewById(R.id.img_goods_select));
        click(goods(1, 0).findViewById(R.id.img_goods_select));
        // Cleared after the ticks so the awaits below see only the delete and the reload it
        // causes.
        server.clear();
        click(cart.findViewById(R.id.btn_delete));
        assertEquals("c1,c3", awaitRequest("cart/del").fields.get("id"));
        awaitRequest("cart/index");

        // Leaving edit mode restores the label and hides delete.
        click(cart.findViewById(R.id.btn_right));
        assertEquals("编辑", text(R.id.btn_right));
        assertEquals(View.GONE, cart.findViewById(R.id.btn_delete).getVisibility());
    }
}
