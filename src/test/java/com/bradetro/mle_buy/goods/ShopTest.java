/*
 * Checks the two shop screens against a store/detail answer holding a store header, a banner, a
 * hot list and one goods entry. The first test reads the header and the goods row of
 * ShopDetailsActivity and follows the row to the goods page. It then checks that each later tab
 * posts store/detail again with type one above the tab index. The second test starts
 * ShopDetailsActivity3 with no answer, so its first load fails. It then supplies the answer and
 * lets the screen's own refresh fill a four-page pager.
 */
package com.bradetro.mle_buy.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.page.index.activity.GoodsDetailsActivity;
import com.bradetro.mle_buy.page.index.activity.ShopDetailsActivity;
import com.bradetro.mle_buy.page.index.activity.ShopDetailsActivity3;
import com.bradetro.mle_buy.stub.StubServer;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ShopTest extends AppTestCase {
    /**
     * share_money 2.5 is shown with two decimals as 分享赚¥2.50; hot goods appear in the header and
     * goods appear as list rows.
     */
    private static final String SHOP = "{\"store\":{\"id\":3,\"name\":\"枣园\",\"img\":\"s.jpg\"},"
            + "\"banner\":[{\"img_url\":\"b.jpg\"}],"
            + "\"hot\":[{\"id\":8,\"name\":\"热卖枣\",\"image\":\"h.jpg\",\"sell_price\":\"6.00\"}],"
            + "\"goods\":[{\"id\":9,\"name\":\"小米\",\"image\":\"g.jpg\",\"sell_price\":\"3.00\",\"sell_score\":\"1\",\"share_money\":2.5}]}";

    @Test
    public void shopShowsHeaderRowsAndSortsByTab() {
        server.answer("store/detail", SHOP);
        ARouter.getInstance().build("/index/ShopDetailsActivity").withInt("id", 3).navigation();
        ShopDetailsActivity shop = startNext(ShopDetailsActivity.class);
        StubServer.Request request = awaitRequest("store/detail");
        assertEquals("3", request.fields.get("id"));
        // The first load asks for type 1, matching tab 0.
        assertEquals("1", request.fields.get("type"));
        View root = shop.getWindow().getDecorView();
        await("the header", () -> findText(root, "枣园") != null);
        String header = texts(root);
        assertTrue(header, header.contains("热卖枣") && header.contains("6.00"));
        RecyclerView list = shop.findViewById(R.id.rv_list);
        // The goods entry sits at adapter position 1, so the list is scrolled there and given 100
        // ms to bind it.
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // The row's texts come one per line: name, price, score, then the share line.
        assertEquals("小米\n3.00\n+1\n分享赚¥2.50\n", texts(row));
        click(row.findViewById(R.id.layout_root));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9, next.getIntExtra("id", 0));
        // Goods from the shop open as type 1.
        assertEquals(1, next.getIntExtra("goodsType", 0));

        TabLayout tabs = shop.findViewById(R.id.tab_layout);
        // Tabs 1 to 3 post types 2 to 4; clear() first lets awaitRequest see only the new call.
        for (int tab = 1; tab < 4; tab++) {
            server.clear();
            tabs.getTabAt(tab).select();
            assertEquals(String.valueOf(tab + 1), awaitRequest("store/detail").fields.get("type"));
        }
    }

    @Test
    public void shop3ShowsAPagerOfGoodsListsAndRefreshesItself() {
        // the first page's own load fails, so its answer cannot end the refresh the screen starts after 400 ms
        ARouter.getInstance().build("/index/ShopDetailsActivity3").withInt("id", 3).navigation();
        ShopDetailsActivity3 shop = startNext(ShopDetailsActivity3.class);
        StubServer.Request first = awaitRequest("store/detail");
        assertEquals("3", first.fields.get("id"));
        assertEquals("1", first.fields.get("type"));
        // With no answer registered yet, the first load fails and shows a toast.
        await("the failure", () -> ShadowToast.getTextOfLatestToast() != null);

        server.answer("store/detail", SHOP);
        // One second of looper time passes the 400 ms refresh, which now gets SHOP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = shop.getWindow().getDecorView();
        await("the header and the first page", () -> findText(root, "枣园") != null && findText(root, "小米") != null);

        ViewPager pager = shop.findViewById(R.id.view_pager);
        // One page per tab, four in all.
        assertEquals(4, pager.getAdapter().getCount());
        // the page lists each of the shop's goods once
        RecyclerView goods = pager.findViewById(R.id.rv_list);
        assertEquals(1, goods.getAdapter().getItemCount());
        server.clear();
        ((TabLayout) shop.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Selecting tab 2 moved the pager to page 2, whose load asks for type 3.
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3", awaitRequest("store/detail").fields.get("type"));
    }
}
