/*
 * Shows shop orders in five tabs, each backed by a ShopOrderListFragment inside a ViewPager.
 * Selecting a tab moves the pager, and selecting a page selects the matching tab. Tab labels, tabs
 * and fragments line up by index, so all three must stay in the same order.
 */
package com.bradetro.mle_buy.page.mine.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.page.mine.adapter.PageAdapter;
import com.bradetro.mle_buy.page.mine.fragment.ShopOrderListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class UserShopOrderManageActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Label i belongs to the tab and fragment at index i.
     */
    private String[] tabStr = {"全部订单", "待付款", "待发货", "待收货", "已完成"};

    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initialize() {
        super.initialize();
        ARouter.getInstance().inject(this);
        setTitleText("店铺订单管理");
        // Tabs are added in the same order as the fragments created below.
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[1]));
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[2]));
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[3]));
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[4]));
        mViewPager.setOffscreenPageLimit(5);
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
        // The first fragment gets -1 and the rest get 0 to 3, matching tab positions 0 to 4.
        fragmentList.add(ShopOrderListFragment.newInstance(-1));
        fragmentList.add(ShopOrderListFragment.newInstance(0));
        fragmentList.add(ShopOrderListFragment.newInstance(1));
        fragmentList.add(ShopOrderListFragment.newInstance(2));
        fragmentList.add(ShopOrderListFragment.newInstance(3));
        // With five pages, a limit of 5 covers all four pages besides the current one, so every
        // fragment is kept alive once created.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragmentList));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getTabAt returns null for a position with no tab; the five pages and five tabs
                // keep every position in range.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_shop_order_manage;
    }
}
