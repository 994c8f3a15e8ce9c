/*
 * Hosts the app's four main tabs, IndexFragment, GroupBuyFragment, LiveFragment and MineFragment,
 * in a CustomViewPager that is switched by taps on four bottom LinearLayouts. onViewClicked moves
 * the pager and calls tabSelected, so exactly one tab layout stays selected. Every tab except the
 * first sends a logged-out user to LoginActivity instead of switching. The back key never finishes
 * the activity: a second press within two seconds moves the task to the background.
 */
package com.bradetro.mle_buy.page;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.CustomViewPager;
import com.bradetro.mle_buy.page.GroupBuy.GroupBuyFragment;
import com.bradetro.mle_buy.page.index.IndexFragment;
import com.bradetro.mle_buy.page.live.LiveFragment;
import com.bradetro.mle_buy.page.mine.MineFragment;
import com.bradetro.mle_buy.page.user.LoginActivity;
import com.bradetro.mle_buy.utils.UserUtils;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    @BindView(R.id.ll_index)
    LinearLayout llIndex;
    @BindView(R.id.ll_group_buy)
    LinearLayout llGroupBuy;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;

    /**
     * Order matters: a fragment's index in this list is the pager position used by onViewClicked
     * (0 index, 1 group buy, 2 live, 3 mine).
     */
    private ArrayList<Fragment> mFragments;
    private boolean hasPermission = false;
    /**
     * Time of the last back press that showed the hint; starting at 0 means the first press always
     * shows it.
     */
    private long mExitTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initialize() {
        mFragments = new ArrayList<>();

        IndexFragment indexFragment = new IndexFragment();
        GroupBuyFragment groupBuyFragment = new GroupBuyFragment();
        LiveFragment liveFragment = new LiveFragment();
        MineFragment mineFragment = new MineFragment();


        mFragments.add(indexFragment);
        mFragments.add(groupBuyFragment);
        mFragments.add(liveFragment);
        mFragments.add(mineFragment);

        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // With four pages, a limit of 3 keeps every fragment attached from any position, so
        // switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setScroll(false);
        // Selects the first tab to match the pager's initial position 0.
        llIndex.setSelected(true);


    }

    /**
     * Clears all four tabs before selecting the given one, so the selection stays single.
     */
    private void tabSelected(LinearLayout linearLayout) {
        llIndex.setSelected(false);
        llGroupBuy.setSelected(false);
        llLive.setSelected(false);
        llMine.setSelected(false);

        linearLayout.setSelected(true);
    }

    @OnClick({R.id.ll_index, R.id.ll_group_buy, R.id.ll_live, R.id.ll_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_index:
                viewPager.setCurrentItem(0);
                tabSelected(llIndex);
                break;
            case R.id.ll_group_buy:
                // Returns before touching the pager, so the current page and selection are
                // unchanged while LoginActivity shows; after logging in, the user has to tap the
                // tab again.
                if (!UserUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                viewPager.setCurrentItem(1);
                tabSelected(llGroupBuy);
                break;
            case R.id.ll_live:
                if (!UserUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                viewPager.setCurrentItem(2);
                tabSelected(llLive);
                break;
            case R.id.ll_mine:
                if (!UserUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                viewPager.setCurrentItem(3);
                tabSelected(llMine);
                break;
        }
    }

    /**
     * FragmentPagerAdapter keeps the fragments it has added, so getItem is only asked for a
     * position the manager does not already hold.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the default finish behaviour never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() { //如果是Main界面的话，则退出程序
        // Example: presses at t and t+1500 ms send the app to the background; presses at t and
        // t+2500 ms just show the hint again and restart the two-second window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出" + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            // moveTaskToBack(true) keeps the activity alive in the background instead of
            // destroying it.
            moveTaskToBack(true);

        }
    }
}
