/*
 * Binds the three text views of VillageTourDetailsActivity from its layout and clears them again
 * on unbind, so the activity's fields can be used only between construction and unbind(). The
 * one-argument constructor searches the window's decor view, and the base binding is set up before
 * this class's fields and torn down after them.
 */
package com.bradetro.mle_buy.page.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class VillageTourDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VillageTourDetailsActivity target;

    public VillageTourDetailsActivity_ViewBinding(VillageTourDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VillageTourDetailsActivity_ViewBinding(VillageTourDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        VillageTourDetailsActivity target = this.target;
        // A second unbind() fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;

        super.unbind();
    }
}
