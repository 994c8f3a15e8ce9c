/*
 * Shows the user's group-buy center as two tabs over a ViewPager. Each page is a
 * UserJoinGroupBuyFragment created with index 0 or 1. Selecting a tab moves the pager, and
 * selecting a page selects the matching tab, which keeps the two in step in both directions. Tab
 * labels and fragments are matched by position, so tabStr order must follow the newInstance order.
 */
package com.bradetro.mle_buy.page.GroupBuy.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.page.GroupBuy.fragment.UserJoinGroupBuyFragment;
import com.bradetro.mle_buy.page.mine.adapter.PageAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼单\团购 模块 - 中心
 */
public class UserGroupBuyCenterActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Index 0 labels the page built with newInstance(0), and index 1 labels the page built with
     * newInstance(1).
     */
    private String[] tabStr = {"我参与的", "我发起的"};
    List<Fragment> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_group_buy_center;
    }

    @Override
    protected void initialize() {
        super.initialize();

        setTitleText("我的拼单");

        tabLayout.addTab(tabLayout.newTab().setText(tabStr[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[1]));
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

        list = new ArrayList<>();
        list.add(UserJoinGroupBuyFragment.newInstance(0));
        list.add(UserJoinGroupBuyFragment.newInstance(1));
        // There are only two pages, so a limit of 2 keeps both fragments alive while the user
        // switches between them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), list));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getTabAt returns a tab for both positions, because exactly two tabs were added
                // above.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
