/*
 * Connects VipActivity's annotated view fields to the views in its layout and routes clicks on the
 * copy button and the code layout to onViewClicked. Each required lookup throws if the id is
 * missing or the view has the wrong type, and the message names the field. unbind() undoes all of
 * this: it nulls the fields, detaches both click listeners and then lets the base binding clean
 * up, and it can run only once.
 */
package com.bradetro.mle_buy.page.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;
import com.bradetro.mle_buy.components.CircleImageView;

public class VipActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VipActivity target;

    /**
     * Kept here so unbind() can still remove the click listeners after the activity's fields have
     * been nulled.
     */
    private View btnCopyView;
    private View layoutTwoCodeView;

    public VipActivity_ViewBinding(VipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VipActivity_ViewBinding(VipActivity target, View source) {
        super(target, source);

        this.target = target;

        target.imgUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'imgUserAvatar'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tv_Lvel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_Lvel'", TextView.class);
        target.layoutLevel = Utils.findRequiredViewAsType(source, R.id.layout_level, "field 'layoutLevel'", LinearLayout.class);
        target.tvInviteId = Utils.findRequiredViewAsType(source, R.id.tv_invite_id, "field 'tvInviteId'", TextView.class);
        View view;
        // Clickable views are looked up untyped first, so the same View can be cast into the field
        // and also given the listener.
        view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
        target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", TextView.class);
        btnCopyView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a fast double
        // tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_two_code, "field 'layoutTwoCode' and method 'onViewClicked'");
        target.layoutTwoCode = Utils.castView(view, R.id.layout_two_code, "field 'layoutTwoCode'", LinearLayout.class);
        layoutTwoCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvVip = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'rvVip'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VipActivity target = this.target;
        // Guards against calling unbind() a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgUserAvatar = null;
        target.tvUserName = null;
        target.tv_Lvel = null;
        target.layoutLevel = null;
        target.tvInviteId = null;
        target.btnCopy = null;
        target.layoutTwoCode = null;
        target.rvVip = null;

        // Removing the listeners means the views no longer reference this binding and, through it,
        // the activity.
        btnCopyView.setOnClickListener(null);
        btnCopyView = null;
        layoutTwoCodeView.setOnClickListener(null);
        layoutTwoCodeView = null;

        super.unbind();
    }
}
