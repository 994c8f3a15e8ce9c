/*
 * Binds MainActivity's ButterKnife fields to views in its layout and routes clicks on the four tab
 * layouts to onViewClicked. The constructor looks up each required view under the source root and
 * casts it to the field's type. It keeps the tab views so unbind can detach their listeners.
 * unbind may run only once: it nulls the activity fields, removes the click listeners, and then
 * calls the base class unbind.
 */
package com.bradetro.mle_buy.page;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;
import com.bradetro.mle_buy.components.CustomViewPager;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MainActivity target;

    private View llIndexView;
    private View llGroupBuyView;
    private View llLiveView;
    private View llMineView;

    public MainActivity_ViewBinding(MainActivity target) {
        // The single-argument form searches from the window's decor view, so lookup covers the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        super(target, source);

        this.target = target;

        // Fails with the quoted description when the id is missing or the view is of another type,
        // so a layout change surfaces here at bind time.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);

        llIndexView = Utils.findRequiredView(source, R.id.ll_index, "field 'llIndex' and method 'onViewClicked'");
        target.llIndex = Utils.castView(llIndexView, R.id.ll_index, "field 'llIndex'", LinearLayout.class);
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a rapid
        // double tap does not call onViewClicked twice.
        llIndexView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        llGroupBuyView = Utils.findRequiredView(source, R.id.ll_group_buy, "field 'llGroupBuy' and method 'onViewClicked'");
        target.llGroupBuy = Utils.castView(llGroupBuyView, R.id.ll_group_buy, "field 'llGroupBuy'", LinearLayout.class);
        llGroupBuyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        llLiveView = Utils.findRequiredView(source, R.id.ll_live, "field 'llLive' and method 'onViewClicked'");
        target.llLive = Utils.castView(llLiveView, R.id.ll_live, "field 'llLive'", LinearLayout.class);
        llLiveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        llMineView = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'");
        target.llMine = Utils.castView(llMineView, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
        llMineView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of working on views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.llIndex = null;
        target.llGroupBuy = null;
        target.llLive = null;
        target.llMine = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // click classes that capture target.
        llIndexView.setOnClickListener(null);
        llIndexView = null;
        llGroupBuyView.setOnClickListener(null);
        llGroupBuyView = null;
        llLiveView.setOnClickListener(null);
        llLiveView = null;
        llMineView.setOnClickListener(null);
        llMineView = null;

        super.unbind();
    }
}
