package com.bradetro.mle_buy.page.mine.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment, in list order. The tab titles are set on the TabLayout by the callers.
 * Pages get setUserVisibleHint calls, which drive BaseFragment's lazy loading.
 */
public class PageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    public PageAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
