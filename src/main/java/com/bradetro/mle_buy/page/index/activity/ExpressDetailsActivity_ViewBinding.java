/*
 * Binds the five views of ExpressDetailsActivity, two labels, the logistics list and two
 * alternating panels, and nulls them on unbind before the base class releases its own bindings.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class ExpressDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ExpressDetailsActivity target;

    /**
     * Looks views up under the window's decor view, so the ids must come from the activity's
     * inflated layout.
     */
    public ExpressDetailsActivity_ViewBinding(ExpressDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The superclass binds its shared views first; this class then fills only the fields declared
     * on ExpressDetailsActivity.
     */
    public ExpressDetailsActivity_ViewBinding(ExpressDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws an IllegalStateException naming the field if the id is missing or the
        // view's type does not match the class given.
        target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
        target.tvExpressNo = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'tvExpressNo'", TextView.class);
        target.rvExpress = Utils.findRequiredViewAsType(source, R.id.rv_express, "field 'rvExpress'", RecyclerView.class);
        target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
        // The layout id layout_no_data is bound to the field spelled layoutNodDta, and that
        // spelling must match the activity's field.
        target.layoutNodDta = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNodDta'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ExpressDetailsActivity target = this.target;
        // After the first unbind target is null, so a repeat call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the view tree be released while the activity object may still be
        // referenced.
        target.tvExpressName = null;
        target.tvExpressNo = null;
        target.rvExpress = null;
        target.layoutInfo = null;
        target.layoutNodDta = null;

        super.unbind();
    }
}
