/*
 * Hosts two tabs over a ViewPager. Each tab holds a UserJoinGroupBuySuccessListFragment for the
 * same is_start, the first with status 2 and the second with status 3. Tab taps move the pager,
 * and pager swipes select the matching tab. The selected flag on each tab's text view marks the
 * active one.
 */
package com.bradetro.mle_buy.page.GroupBuy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseFragment;
import com.bradetro.mle_buy.page.mine.adapter.PageAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class UserJoinGroupBuySuccessFragment extends BaseFragment {//用户成功拼到列表
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private List<Fragment> fragmentList = new ArrayList<>();
    private int is_start;
    private int status;
    /**
     * The titles are in the same order as fragmentList, so index 0 pairs with status 2 and index 1
     * with status 3.
     */
    private String[] tabStr = {"拼到产品", "拼到红包"};

    public static UserJoinGroupBuySuccessFragment newInstance(int  is_start) {
        UserJoinGroupBuySuccessFragment fragment = new UserJoinGroupBuySuccessFragment();
        Bundle args = new Bundle();
        args.putInt("is_start", is_start);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing argument leaves is_start at 0, and that value is passed to both child
            // lists.
            is_start = getArguments().getInt("is_start", 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_join_group_buy_success;
    }

    /**
     * Inflates one tab item view and sets its title text.
     */
    private View createTabLayoutView(String title, int drawableId) {
        View view = View.inflate(mContext, R.layout.tab_item_user_group_buy, null);
        TextView tvTitle = view.findViewById(R.id.textview);
        tvTitle.setText(title);
        return view;
    }


    @Override
    protected void initialize() {
        super.initialize();
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[0], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[1], 0)));
        // TabLayout selects the first tab as soon as it is added, before the listener below
        // exists, so tab 0's text is marked selected by hand.
        mViewPager.setCurrentItem(0);
        TextView tvTitle = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.textview);
        tvTitle.setSelected(true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                tab.getCustomView().findViewById(R.id.textview).setSelected(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the flag on the tab being left keeps exactly one text view marked
                // selected.
                tab.getCustomView().findViewById(R.id.textview).setSelected(false);
                TextView tvTitle = (TextView) tab.getCustomView().findViewById(R.id.textview);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //viewpage链接
        fragmentList = new ArrayList<>();
        // Both children get the same is_start and differ only in the status they list.
        fragmentList.add(UserJoinGroupBuySuccessListFragment.newInstance(is_start, 2));
        fragmentList.add(UserJoinGroupBuySuccessListFragment.newInstance(is_start, 3));
        //不销毁viewpage
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new PageAdapter(getChildFragmentManager(), fragmentList));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab fires onTabSelected, which updates the text selection and sets
                // the pager to the page it is already on.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


}
