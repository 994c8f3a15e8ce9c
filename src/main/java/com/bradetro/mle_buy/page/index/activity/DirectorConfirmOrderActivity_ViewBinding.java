/*
 * Binds the views of the order-confirmation screen onto the fields of a
 * DirectorConfirmOrderActivity and routes four of them to its onViewClicked handler. The
 * constructor looks up each view under the given root, casts it to the field's type and assigns
 * it. For each clickable view it also keeps its own reference, so that unbind can later detach the
 * listener. unbind reverses all of this and must run at most once per binding.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class DirectorConfirmOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DirectorConfirmOrderActivity target;

    /**
     * Holds the clickable view found for layout_add_receiver_address, so unbind can remove its
     * click listener after the activity's field is nulled.
     */
    private View view7f0901b1;

    private View view7f0901e8;

    private View view7f09017d;

    private View view7f09009f;

    /**
     * Uses the window's decor view as the search root, so every bound id must exist somewhere in
     * the activity's inflated content.
     */
    public DirectorConfirmOrderActivity_ViewBinding(DirectorConfirmOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The superclass binds first, so its views are in place before this class binds its own.
     */
    public DirectorConfirmOrderActivity_ViewBinding(final DirectorConfirmOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the field and method if the id
        // is absent, so a layout missing this view fails here rather than with a later null.
        view = Utils.findRequiredView(source, R.id.layout_add_receiver_address, "field 'layoutAddReceiverAddress' and method 'onViewClicked'");
        target.layoutAddReceiverAddress = Utils.castView(view, R.id.layout_add_receiver_address, "field 'layoutAddReceiverAddress'", LinearLayout.class);
        // Keeps the same instance the listener was set on; unbind needs it even after
        // target.layoutAddReceiverAddress has been cleared.
        view7f0901b1 = view;
        // DebouncingOnClickListener drops a second click that arrives before it re-enables itself,
        // which keeps a double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
        target.tvReceiverMobile = Utils.findRequiredViewAsType(source, R.id.tv_receiver_mobile, "field 'tvReceiverMobile'", TextView.class);
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
        target.tvReceiverAddressArea = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address_area, "field 'tvReceiverAddressArea'", TextView.class);
        target.tvReceiverAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address_details, "field 'tvReceiverAddressDetails'", TextView.class);
        // Like the add-address layout, this view passes the View to the shared onViewClicked; the
        // handler tells the views apart by the View it receives.
        view = Utils.findRequiredView(source, R.id.layout_receiver_info, "field 'layoutReceiverInfo' and method 'onViewClicked'");
        target.layoutReceiverInfo = Utils.castView(view, R.id.layout_receiver_info, "field 'layoutReceiverInfo'", LinearLayout.class);
        view7f0901e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.tvFare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tvFare'", TextView.class);
        target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
        // edResume is cast to TextView, so only TextView methods are reachable through this field.
        target.edResume = Utils.findRequiredViewAsType(source, R.id.ed_resume, "field 'edResume'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_user_score, "field 'imgUserScore' and method 'onViewClicked'");
        target.imgUserScore = Utils.castView(view, R.id.img_user_score, "field 'imgUserScore'", ImageView.class);
        view7f09017d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserScore = Utils.findRequiredViewAsType(source, R.id.tv_user_score, "field 'tvUserScore'", TextView.class);
        target.tvUserUseScore = Utils.findRequiredViewAsType(source, R.id.tv_user_use_score, "field 'tvUserUseScore'", TextView.class);
        target.tvUserScoreToMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_score_to_money, "field 'tvUserScoreToMoney'", TextView.class);
        target.tvTotalGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_total_goods_num, "field 'tvTotalGoodsNum'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        // The submit button uses the same debounced listener, so a fast double tap delivers one
        // click to onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder' and method 'onViewClicked'");
        target.btnSubmitOrder = Utils.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'", TextView.class);
        view7f09009f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Tears the binding down in reverse: activity fields first, then the listeners, then the
     * superclass's bindings.
     */
    @Override
    public void unbind() {
        DirectorConfirmOrderActivity target = this.target;
        // A second call finds target already null and throws, so unbind must run only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutAddReceiverAddress = null;
        target.tvReceiverName = null;
        target.tvReceiverMobile = null;
        target.tvDefault = null;
        target.tvReceiverAddressArea = null;
        target.tvReceiverAddressDetails = null;
        target.layoutReceiverInfo = null;
        target.imgShop = null;
        target.tvShopName = null;
        target.rvGoods = null;
        target.tvFare = null;
        target.tvOrderMoney = null;
        target.edResume = null;
        target.imgUserScore = null;
        target.tvUserScore = null;
        target.tvUserUseScore = null;
        target.tvUserScoreToMoney = null;
        target.tvTotalGoodsNum = null;
        target.tvTotalMoney = null;
        target.btnSubmitOrder = null;

        // Listeners are removed so the views no longer hold anonymous classes that capture the
        // activity.
        view7f0901b1.setOnClickListener(null);
        view7f0901b1 = null;
        view7f0901e8.setOnClickListener(null);
        view7f0901e8 = null;
        view7f09017d.setOnClickListener(null);
        view7f09017d = null;
        view7f09009f.setOnClickListener(null);
        view7f09009f = null;

        super.unbind();
    }
}
