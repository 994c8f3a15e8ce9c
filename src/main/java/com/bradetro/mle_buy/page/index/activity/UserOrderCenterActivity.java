/*
 * Shows the user's orders as two swipeable pages under matching tabs, each page a
 * UserOrderFragment created with argument 1 or 2. Selecting a tab moves the pager, and a swipe
 * selects the matching tab, so the two stay in step in both directions.
 */
package com.bradetro.mle_buy.page.index.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.page.index.fragment.UserOrderFragment;
import com.bradetro.mle_buy.page.mine.adapter.PageAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class UserOrderCenterActivity extends BaseActivity {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Tab titles, whose order must match the fragment order in list, since tab and page positions
     * are used interchangeably.
     */
    private String[] tabStr = {"商城订单", "预售订单"};
    List<Fragment> list = new ArrayList<>();

    @Override
    protected void initialize() {
        super.initialize();

        setTitleText("我的订单");

        tabLayout.addTab(tabLayout.newTab().setText(tabStr[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[1]));
        mViewPager.setCurrentItem(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // When a swipe selects a tab through onPageSelected, the pager is already on that
                // page, so no further page change follows.
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        list = new ArrayList<>();
        list.add(UserOrderFragment.newInstance(1));
        list.add(UserOrderFragment.newInstance(2));

        // A limit of 2 covers both pages, so neither fragment is destroyed when switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), list));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getTabAt returns null for a position without a tab, so the page count must not
                // exceed the two tabs added above.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_order_center;
    }
}
