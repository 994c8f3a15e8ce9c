/*
 * Shows the user's orders split into five status pages: all, awaiting payment, awaiting shipment,
 * awaiting receipt and completed. Each page is a UserOrderListFragment that shares the order_type
 * given at creation. Tabs and pages are matched by index, so the tab labels and the fragment list
 * must keep the same order. Selecting a tab moves the pager, and swiping the pager selects the
 * tab.
 */
package com.bradetro.mle_buy.page.index.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseFragment;
import com.bradetro.mle_buy.data.Resp.user.OrderStatus;
import com.bradetro.mle_buy.page.mine.adapter.PageAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class UserOrderFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Tab labels in display order: all orders, awaiting payment, awaiting shipment, awaiting
     * receipt, completed. Index i must match the i-th page added in initialize.
     */
    private String[] tabStr = {"全部订单","待付款","待发货","待收货","已完成"};
    private List<Fragment> fragmentList = new ArrayList<>();
    private int order_type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_order;
    }

    public static UserOrderFragment newInstance(int orderType) {
        UserOrderFragment fragment = new UserOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to 0 when the argument is missing; the value is passed unchanged to every
            // page.
            order_type = getArguments().getInt("order_type", 0);
        }
    }

    private View createTabLayoutView(String str, int position) {
        View view = View.inflate(mContext, R.layout.tab_item_user_group_buy, null);
        TextView textView = view.findViewById(R.id.textview);
        textView.setText(str);
        return view;
    }

    @Override
    protected void initialize() {
        super.initialize();
        // One tab per label, in the same order as the pages.
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[1]));
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[2]));
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[3]));
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[4]));
        mViewPager.setCurrentItem(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moving the pager fires onPageSelected, which selects the same tab again. That
                // lands in the empty onTabReselected, so the two listeners do not loop.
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
        // Every page gets the same order type and one status, in tab order: all, awaiting payment,
        // paid, delivered, complete.
        fragmentList.add(UserOrderListFragment.newInstance(order_type, OrderStatus.ALL.getValue()));
        fragmentList.add(UserOrderListFragment.newInstance(order_type, OrderStatus.WA_TO_PAY.getValue()));
        fragmentList.add(UserOrderListFragment.newInstance(order_type, OrderStatus.Paid.getValue()));
        fragmentList.add(UserOrderListFragment.newInstance(order_type, OrderStatus.DELIVERED.getValue()));
        fragmentList.add(UserOrderListFragment.newInstance(order_type, OrderStatus.COMPLETE.getValue()));
        // With a limit of 5 on a five-page pager, every page stays alive once created, so
        // switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(new PageAdapter(getChildFragmentManager(), fragmentList));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager has five pages and the layout has five tabs, so every page position
                // has a matching tab.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
