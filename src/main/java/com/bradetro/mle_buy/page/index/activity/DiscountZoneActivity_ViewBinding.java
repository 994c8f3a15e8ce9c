/*
 * Binds the single RecyclerView of DiscountZoneActivity from the layout and clears it again on
 * unbind, on top of the base activity's bindings.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class DiscountZoneActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DiscountZoneActivity target;

    public DiscountZoneActivity_ViewBinding(DiscountZoneActivity target) {
        // Uses the decor view as the lookup root, so rv_data must be part of the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public DiscountZoneActivity_ViewBinding(DiscountZoneActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DiscountZoneActivity target = this.target;
        // Guards against a second unbind; after the first, target is null and this throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;

        super.unbind();
    }
}
