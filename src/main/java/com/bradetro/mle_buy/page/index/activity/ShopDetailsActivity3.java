/*
 * Shows one store's page: a header with the store's image and name, then four goods lists in a
 * ViewPager that a TabLayout switches between. initialize links the tabs and pages so each follows
 * the other, and sets up a pull-to-refresh that reloads both the header and the visible page's
 * list; its autoRefresh call starts the first load. As the visible list scrolls, changeTabView
 * measures its distance with getScrolledDistance and moves the single tab strip between the inline
 * container and the top container so it stays pinned. The current page index pos and the
 * item-height cache are shared by the scroll, page-change and refresh paths.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.ObservableScrollView;
import com.bradetro.mle_buy.data.Resp.index.RespShopDetails;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.callbacks.ScrollViewListener;
import com.bradetro.mle_buy.page.index.fragment.ShopGoodsListFragment;
import com.bradetro.mle_buy.page.mine.adapter.PageAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopDetailsActivity3 extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ed_search_content)
    EditText edSearchContent;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.layout_top_indicator)
    LinearLayout layoutTopIndicator;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.layout_indicator)
    LinearLayout layoutIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * The one inflated tab strip. It is moved between layoutIndicator and layoutTopIndicator
     * rather than duplicated, so only one TabLayout holds the selection.
     */
    private View indicatorView;
    TabLayout tabLayout;
    /**
     * Tab titles, in the same order as the fragments added to fragmentList.
     */
    private String[] tabStr = new String[]{"综合", "折扣", "销量", "最新"};
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Store id, sent with the store detail request.
     */
    public int id;

    /**
     * True while the tab strip sits in the top container; lets changeTabView return early when the
     * strip is already on the right side.
     */
    private boolean isShowTopIndicator = false;
    /**
     * Height of each list position that has been seen as the first visible item. Only observed
     * positions get an entry, and the map is cleared on page change and on refresh because the
     * heights belong to one list's content.
     */
    private Map<Integer, Integer> itemHeightMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_details3;
    }

    private RespShopDetails mRespShopDetails;

    @Override
    protected void initialize() {
        super.initialize();

        // Every scroll change re-checks where the tab strip belongs; the y passed here is
        // overwritten inside changeTabView.
        scrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                changeTabView(y);
            }
        });

        indicatorView = LayoutInflater.from(mContext).inflate(R.layout.layout_shop_indicator, null);
        tabLayout = indicatorView.findViewById(R.id.tab_layout);
        // -1 is MATCH_PARENT, for both width and height.
        layoutIndicator.addView(indicatorView, new LinearLayout.LayoutParams(-1, -1));

        tabLayout.addTab(tabLayout.newTab().setText(tabStr[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[1]));
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[2]));
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[3]));

        // A limit of 4 with four pages keeps every fragment's view alive, which
        // getScrolledDistance needs when it calls getView() on the current fragment.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        fragmentList = new ArrayList<>();
        fragmentList.add(ShopGoodsListFragment.newInstance(1));
        fragmentList.add(ShopGoodsListFragment.newInstance(2));
        fragmentList.add(ShopGoodsListFragment.newInstance(3));
        fragmentList.add(ShopGoodsListFragment.newInstance(4));

        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragmentList));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the page for the scroll and refresh handlers, drops heights measured on
                // the previous list, and mirrors the swipe in the tabs. Selecting an already
                // selected tab only reaches the empty onTabReselected, so tab and page do not call
                // each other in a loop.
                pos = position;
                itemHeightMap.clear();
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setEnableLoadMore(false);
        // A refresh reloads the store header and the goods of the page currently shown; the other
        // pages are not reloaded here.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            itemHeightMap.clear();
            getShopDetails();
            ShopGoodsListFragment fragment = (ShopGoodsListFragment) fragmentList.get(pos);
            fragment.getShopDetails();
        });
        // Fires the refresh listener once, which performs the first load of the header and page 0.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Index of the shown page. It starts at 0 to match setCurrentItem(0) and picks the fragment
     * used for scroll measurement and refresh.
     */
    private int pos;

    // Moves the tab indicator between its inline container and the pinned top container
    private void changeTabView(int y) {
        // The ScrollView offset is discarded; the current list's own scrolled distance decides
        // instead.
        y = getScrolledDistance();
        Log.i("zyh", "y-->" + y + "--->" + tabLayout.getTop());
        // Pins the strip once the list has scrolled past the inline container's top. Each branch
        // returns early when the strip is already on that side, so repeated scroll events do
        // nothing.
        if (y > layoutIndicator.getTop()) {
            if (isShowTopIndicator) {
                return;
            }
            isShowTopIndicator = true;
            layoutTopIndicator.setVisibility(View.VISIBLE);
            layoutIndicator.setVisibility(View.INVISIBLE);
            // A view can have only one parent, so the strip is removed from the inline container
            // before it is added to the top one, and the child-count check stops a second add.
            // INVISIBLE rather than GONE keeps the inline space, so the content below does not
            // jump.
            layoutIndicator.removeView(indicatorView);
            if (layoutTopIndicator.getChildCount() == 0) {
                layoutTopIndicator.addView(indicatorView, new RelativeLayout.LayoutParams(-1, -1));
            }
        } else {
            if (!isShowTopIndicator) {
                return;
            }
            isShowTopIndicator = false;
            layoutTopIndicator.setVisibility(View.GONE);
            layoutIndicator.setVisibility(View.VISIBLE);
            layoutTopIndicator.removeView(indicatorView);
            if (layoutIndicator.getChildCount() == 0) {
                layoutIndicator.addView(indicatorView, new LinearLayout.LayoutParams(-1, -1));
            }
        }

    }


    // Scroll offset of the current page's list, summed from the cached heights of the items above
    private int getScrolledDistance() {
        // Looks up the RecyclerView with id rv_list in the current page's fragment view and treats
        // its layout manager as a LinearLayoutManager.
        RecyclerView recyclerView = fragmentList.get(pos).getView().findViewById(R.id.rv_list);
        LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstItem = layout.findFirstVisibleItemPosition();
        // -1 means no item is visible, for example on an empty list, and the distance is then 0.
        if (firstItem != -1) {
            View view = layout.findViewByPosition(firstItem);
            Log.i("zyhdd", firstItem + "-->" + view.getHeight());
            // Storing the first visible item's height on each call gradually builds the heights of
            // the items scrolled past.
            itemHeightMap.put(firstItem, view.getHeight());
            int scrollY = 0;
            for (int i = 0; i < firstItem; i++) {
                Integer height = itemHeightMap.get(i);
                if (height != null) {
                    scrollY = scrollY + height;
                }
            }
            // Example: with firstItem 3, cached heights of 200 for positions 0 and 1, none for
            // position 2, and a view top of -50, the result is 400 - (-50) = 450. Positions never
            // cached add nothing, so the result can be smaller than the true distance.
            return scrollY - view.getTop();
        }
        return 0;
    }

    private void getShopDetails() {
        // Requests the details of store id. On success it caches the response and fills the header
        // with the store image, shown as a circle with the avatar placeholder, and the store name.
        // On failure it shows the server's error message as a toast.
        mNetBuilder.request(ApiManager.getInstance().getShopDetails(MD5Utils.md5("store/detail"), id, 1),
                data -> {
                    mRespShopDetails = data;
                    ImageLoader.loadCircleImg(mContext, imgShop, Util.getImageUrl(mRespShopDetails.getStore().getImg()), R.mipmap.icon_user_avatar);
                    tvShopName.setText(mRespShopDetails.getStore().getName());
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


}
