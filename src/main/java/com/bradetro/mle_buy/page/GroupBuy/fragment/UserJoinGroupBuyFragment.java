/*
 * Hosts four tabs over a ViewPager of order lists for the group buys the user joined, and every
 * page is created with the same is_start read from the arguments. initialize builds custom tab
 * views, marks tab 0, then creates the four child fragments and the adapter. A tab listener moves
 * the pager and a page listener selects the matching tab, so taps and swipes stay in step. Because
 * the tabs use custom views, selection is shown by toggling the selected state of each tab's
 * TextView.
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

/**
 * 我参与的开团
 */
public class UserJoinGroupBuyFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Titles for tabs 0 to 3, in the same order as the fragments added to fragmentList in
     * initialize.
     */
    private String[] tabStr = new String[]{"全部","进行中","已拼成","已失效"};
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private int is_start;

    public static UserJoinGroupBuyFragment newInstance(int is_start) {
        UserJoinGroupBuyFragment fragment = new UserJoinGroupBuyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("is_start",is_start);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            is_start = getArguments().getInt("is_start", 0);
        }
    }

    /**
     * Inflates the custom tab layout with no parent and puts the label into its TextView, whose
     * selected state the tab listener later toggles.
     */
    private View createTabLayoutView(String text,int s){
        View view = View.inflate(mContext, R.layout.tab_item_user_group_buy, null);
        TextView textview = view.findViewById(R.id.textview);
        textview.setText(text);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_join_group_buy;
    }

    @Override
    protected void initialize() {
        super.initialize();
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[0],0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[1],0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[2],0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[3],0)));
        //手动设置选中
        mViewPager.setCurrentItem(0);
        // The listener is registered only after this line, so tab 0's label is marked selected
        // directly; getTabAt(0) is non-null because four tabs were just added.
        tabLayout.getTabAt(0).getCustomView().findViewById(R.id.textview).setSelected(true);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The pager follows the tapped tab; the page listener then selects that same tab
                // again, which TabLayout reports as a reselect, so the two listeners do not loop.
                mViewPager.setCurrentItem(tab.getPosition());
                tab.getCustomView().findViewById(R.id.textview).setSelected(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.textview).setSelected(false);
                TextView textView = (TextView)tab.getCustomView().findViewById(R.id.textview);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The order must match tabStr: index 2 uses a separate success fragment, while indexes 0,
        // 1 and 3 pass status -1, 1 and 4 to the list fragment.
        fragmentList = new ArrayList<>();
        fragmentList.add(UserJoinGroupBuyListFragment.newInstance(is_start,-1));//全部
        fragmentList.add(UserJoinGroupBuyListFragment.newInstance(is_start,1));//进行中
        fragmentList.add(UserJoinGroupBuySuccessFragment.newInstance(is_start));//已拼成
        fragmentList.add(UserJoinGroupBuyListFragment.newInstance(is_start,4));//已失效

        // With four pages, a limit of 4 keeps every page's fragment alive once created, so
        // switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(4);//设置缓存界面的数量为pagerAdapter使用的数量
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        mViewPager.setAdapter(new PageAdapter(getChildFragmentManager(), fragmentList)); //初始化pagerAdapter
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step after a swipe; position is 0 to 3, so getTabAt never
                // returns null here.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

}
