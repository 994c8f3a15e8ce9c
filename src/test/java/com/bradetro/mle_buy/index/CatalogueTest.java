/*
 * Covers the browsing screens under the index routes: categories, search, a first-level category's
 * goods, the discount zone and the specialty zone, each opened through ARouter against canned stub
 * replies. The static helpers build goods JSON, reach a view inside a RecyclerView row, flatten a
 * screen's text for contains checks, let SmartRefreshLayout animations finish, and read the next
 * started activity's intent; ShareAndUpdateTest also reuses goods. Paging tests clear the recorded
 * requests between steps, so awaitRequest and last see only the newest call. One test swaps
 * RxJava's io scheduler to hold a call in flight.
 */
package com.bradetro.mle_buy.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.page.index.activity.DiscountZoneActivity;
import com.bradetro.mle_buy.page.index.activity.IndexFirstSortGoodsListActivity;
import com.bradetro.mle_buy.page.index.activity.IndexSearchListActivity;
import com.bradetro.mle_buy.page.index.activity.SortActivity;
import com.bradetro.mle_buy.page.index.activity.SpecialtyZoneGoodsListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Categories, search, a category's goods, the discount zone and the specialty zone. */
public class CatalogueTest extends AppTestCase {

    /**
     * One goods item as JSON: image names two files joined by a comma, and sell_price 9.90,
     * sell_score 5 and old_price 12.00 come back on screen as 9.90, +5 and 12.00.
     */
    static String goods(int id, String name) {
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"image\":\"a.jpg,b.jpg\",\"sell_price\":\"9.90\","
                + "\"sell_score\":\"5\",\"old_price\":\"12.00\"}";
    }

    static View item(Activity activity, int listId, int position, int viewId) {
        RecyclerView list = activity.findViewById(listId);
        // The row must already be bound: findViewHolderForAdapterPosition returns null for a row
        // that is not, and this line would then throw NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    static String screen(Activity activity) {
        // All the texts on the screen in one string; checks such as 水果\n show that they are
        // separated by newlines.
        return texts(activity.getWindow().getDecorView());
    }

    /** Lets the refresh layout's finishing animations run out. */
    static void settle() {
        // Advances the main looper's clock by two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void categoriesLeftListRefillsGridAndGridOpensSearch() {
        server.answer("category/index", "[{\"id\":1,\"name\":\"水果\",\"second\":[{\"id\":11,\"name\":\"苹果\"}]},"
                + "{\"id\":2,\"name\":\"蔬菜\",\"second\":[{\"id\":21,\"name\":\"白菜\"},{\"id\":22,\"name\":\"萝卜\"}]}]");
        ARouter.getInstance().build("/index/SortActivity").navigation();
        SortActivity sort = startNext(SortActivity.class);
        await("the grid", () -> screen(sort).contains("苹果"));

        // Picking the second left category (蔬菜) refills the grid with its subcategories, so 萝卜
        // appears.
        click(item(sort, R.id.rv_sort, 1, R.id.tv_sort_name));
        assertTrue(screen(sort).contains("萝卜"));
        // The second grid cell is 萝卜 with id 22, which is passed on to search as cate_id.
        click(item(sort, R.id.rv_museum, 1, R.id.layout_root));
        Intent search = nextStarted();
        assertEquals(IndexSearchListActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(22, search.getIntExtra("cate_id", 0));
    }

    @Test
    public void searchSendsKeywordAndCategoryThenPagesOn() {
        server.answer("goods/index", "{\"list\":[" + goods(7, "红富士") + "]}");
        ARouter.getInstance().build("/index/IndexSearchListActivity").withInt("cate_id", 21).navigation();
        IndexSearchListActivity search = startNext(IndexSearchListActivity.class);
        // The cate_id extra is sent as cat_id.
        assertEquals("21", awaitRequest("goods/index").fields.get("cat_id"));
        await("the first page", () -> screen(search).contains("红富士"));

        // Clearing first means the awaitRequest below matches the search's request, not the first
        // page's.
        server.clear();
        server.answer("goods/index", "{\"list\":[" + goods(8, "黄元帅") + "]}");
        ((EditText) search.findViewById(R.id.ed_search_content)).setText("苹果");
        click(search.findViewById(R.id.btn_search));
        settle();
        assertEquals("苹果", awaitRequest("goods/index").fields.get("keywords"));
        // A new keyword starts again at page 1 and replaces the list.
        assertEquals("1", server.last("goods/index").fields.get("page"));
        await("the new result", () -> screen(search).contains("黄元帅") && !screen(search).contains("红富士"));

        server.clear();
        server.answer("goods/index", "{\"list\":[" + goods(9, "嘎啦") + "]}");
        ((SmartRefreshLayout) search.findViewById(R.id.refresh_layout)).autoLoadMore();
        // Loading more asks for page 2 and appends its rows to the list.
        assertEquals("2", awaitRequest("goods/index").fields.get("page"));
        await("the second page", () -> screen(search).contains("黄元帅") && screen(search).contains("嘎啦"));

        click(item(search, R.id.rv_list, 1, R.id.layout_root));
        Intent details = nextStarted();
        // Position 1 is the appended 嘎啦 with id 9, and search results open details with goodsType
        // 1.
        assertEquals(9, details.getIntExtra("id", 0));
        assertEquals(1, details.getIntExtra("goodsType", 0));
    }

    @Test
    public void aSecondSearchWhileThePageLoadsReplacesTheList() {
        server.answer("goods/index", "{\"list\":[" + goods(7, "红富士") + "]}");
        // the first page's call is held, so it is still in flight when 搜索 replaces its list
        Function<? super Scheduler, ? extends Scheduler> io = RxJavaPlugins.getIoSchedulerHandler();
        List<Runnable> held = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(held::add));
        // an error in the cancelled call's completion reaches RxJava's handler, not the test
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        ARouter.getInstance().build("/index/IndexSearchListActivity").navigation();
        IndexSearchListActivity search = startNext(IndexSearchListActivity.class);
        await("the first page's call", () -> !held.isEmpty());
        // Once the first call is queued the handler is restored, so the 搜索 request runs normally
        // while the held task never runs.
        RxJavaPlugins.setIoSchedulerHandler(io);

        click(search.findViewById(R.id.btn_search));
        await("the new list", () -> screen(search).contains("红富士"));
        // Reset before the asserts so that a failure does not leave the handler in place.
        RxJavaPlugins.setErrorHandler(null);
        assertEquals(List.of(), errors);
        // Only the search's request reached the server, since the held call never ran; 红富士
        // therefore came from the search's reply.
        assertEquals(1, server.requests().size());
    }

    @Test
    public void firstCategoryGoodsUseTheRouteExtras() {
        server.answer("category/first", "{\"category\":{},\"goods\":[" + goods(3, "脐橙") + "]}");
        ARouter.getInstance().build("/index/IndexFirstSortGoodsListActivity").withInt("id", 5)
                .withString("title", "水果").navigation();
        IndexFirstSortGoodsListActivity list = startNext(IndexFirstSortGoodsListActivity.class);
        assertEquals("5", awaitRequest("category/first").fields.get("id"));
        await("the goods", () -> screen(list).contains("脐橙"));
        // The title comes from the route's title extra, because the reply's category object is
        // empty; the price line shows the sell price, then + and the score, then the old price.
        assertTrue(screen(list).contains("水果\n"));
        assertTrue(screen(list).contains("9.90\n+5\n12.00"));
        click(item(list, R.id.rv_list, 0, R.id.layout_root));
        assertEquals(3, nextStarted().getIntExtra("id", 0));
    }

    @Test
    public void discountZoneBuyOpensDiscountGoods() {
        server.answer("goods/discount", "[" + goods(4, "折扣米") + "]");
        ARouter.getInstance().build("/index/DiscountZoneActivity").navigation();
        DiscountZoneActivity zone = startNext(DiscountZoneActivity.class);
        await("the goods", () -> screen(zone).contains("折扣米"));
        assertTrue(screen(zone).contains("折扣专区"));
        // The buy button in a discount row opens details with goodsType 2.
        click(item(zone, R.id.rv_data, 0, R.id.btn_buy));
        Intent details = nextStarted();
        assertEquals(4, details.getIntExtra("id", 0));
        assertEquals(2, details.getIntExtra("goodsType", 0));
    }

    /**
     * A zone reply: the area's name plus one page of goods with a total count; for example zone(2,
     * …) says two goods exist in all.
     */
    static String zone(int total, String... goods) {
        return "{\"area\":{\"id\":3,\"name\":\"东北特产\"},\"goods\":{\"total\":" + total + ",\"list\":["
                + String.join(",", goods) + "]}}";
    }

    @Test
    public void specialtyZonePagesWhileTotalCoversThePage() {
        server.answer("goods/specialty", zone(2, goods(1, "木耳")));
        ARouter.getInstance().build("/index/SpecialtyZoneGoodsListActivity").withInt("id", 3).navigation();
        SpecialtyZoneGoodsListActivity zone = startNext(SpecialtyZoneGoodsListActivity.class);
        assertEquals("3", awaitRequest("goods/specialty").fields.get("id"));
        await("the zone", () -> screen(zone).contains("东北特产") && screen(zone).contains("木耳"));

        SmartRefreshLayout refresh = zone.findViewById(R.id.refresh_layout);
        server.answer("goods/specialty", zone(2, goods(2, "榛蘑")));
        refresh.autoLoadMore();
        await("page 2", () -> screen(zone).contains("榛蘑"));
        assertEquals("2", server.last("goods/specialty").fields.get("page"));
        assertTrue(screen(zone).contains("木耳"));

        server.clear();
        // Settling before and after the load-more lets each animation finish, so the null below
        // means no request was made at all.
        settle();
        refresh.autoLoadMore();
        settle();
        assertNull(server.last("goods/specialty"));

        // Refresh asks for page 1 again, and the most recent answer (榛蘑) replaces the list, so 木耳
        // is gone.
        refresh.autoRefresh();
        assertEquals("1", awaitRequest("goods/specialty").fields.get("page"));
        await("page 1 again", () -> !screen(zone).contains("木耳") && screen(zone).contains("榛蘑"));
    }
}
