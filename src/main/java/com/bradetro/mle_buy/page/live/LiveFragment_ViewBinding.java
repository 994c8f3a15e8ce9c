/*
 * Looks up each LiveFragment view field by its resource id in the given root view and assigns it,
 * then clears those fields again on unbind, calling the parent binding first when binding and last
 * when unbinding.
 */
package com.bradetro.mle_buy.page.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class LiveFragment_ViewBinding extends BaseFragment_ViewBinding {

    private LiveFragment target;

    public LiveFragment_ViewBinding(LiveFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws when the id is missing from the layout or the view has a different
        // type, so the layout and the fields must stay in step.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rvHotSale = Utils.findRequiredViewAsType(source, R.id.rv_hot_sale, "field 'rvHotSale'", RecyclerView.class);
        target.btnLive = Utils.findRequiredViewAsType(source, R.id.btn_live, "field 'btnLive'", TextView.class);
        target.btnVideo = Utils.findRequiredViewAsType(source, R.id.btn_video, "field 'btnVideo'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LiveFragment target = this.target;
        // A second unbind throws rather than clearing the fields twice; target is nulled first so
        // that this check trips on the next call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.imgTop = null;
        target.banner = null;
        target.rvHotSale = null;
        target.btnLive = null;
        target.btnVideo = null;
        target.rvData = null;

        super.unbind();
    }
}
