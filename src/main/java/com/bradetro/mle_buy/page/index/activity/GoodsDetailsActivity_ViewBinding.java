/*
 * Binds each view field of GoodsDetailsActivity to the layout and sends taps from nine of those
 * views to the activity's single onViewClicked handler, using ButterKnife's lookup helpers. The
 * constructor first lets BaseActivity_ViewBinding bind its own part. It then looks up each view
 * under the source root and fails at once if a view is missing or has the wrong type. Views that
 * get a listener are also kept in private fields so unbind can detach those listeners later.
 * unbind undoes the work in a fixed order (activity fields, then listeners, then the base binding)
 * and may run only once per instance.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;
import com.bradetro.mle_buy.components.ObservableScrollView;
import com.bradetro.mle_buy.components.UIWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class GoodsDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind; a null value marks this binding as already
     * cleared.
     */
    private GoodsDetailsActivity target;

    /**
     * This field and the eight below hold the clickable views so unbind can remove their
     * listeners; the activity's own fields cannot serve, because unbind nulls them first.
     */
    private View view7f09009c;

    private View view7f0901d6;

    private View view7f0901d7;

    private View view7f0901f8;

    private View view7f0901d3;

    private View view7f0901c5;

    private View view7f0901f6;

    private View view7f090088;

    private View view7f0901ec;

    /**
     * Uses the window's decor view as the root, so it must run after the activity has set its
     * content view; otherwise the required lookups below find nothing and throw.
     */
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can capture it; each of them keeps the
     * activity reachable from its view until unbind removes it.
     */
    public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
        // The base binding runs first with the same root, so its views are bound before any of
        // this class's.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent under source
        // or the view has another type; the quoted description names the field in that message.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ObservableScrollView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvSaleOrGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_or_group_price, "field 'tvSaleOrGroupPrice'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.layoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'layoutScore'", LinearLayout.class);
        target.tvGroupBuyPriceType = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_price_type, "field 'tvGroupBuyPriceType'", TextView.class);
        target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
        target.layoutMarketPrice = Utils.findRequiredViewAsType(source, R.id.layout_market_price, "field 'layoutMarketPrice'", LinearLayout.class);
        // Shared scratch variable: each clickable view is looked up once as a plain View, cast for
        // the activity field, stored for unbind, then given a listener.
        View view;
        // The description names both the field and the method, so an error for a missing view
        // reports both bindings that depend on it.
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        // castView checks the view already found against TextView and throws IllegalStateException
        // with the field description if it is another type.
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", TextView.class);
        // Kept apart from btnShare because unbind nulls that activity field before it removes the
        // listener.
        view7f09009c = view;
        // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself
        // after the previous one, so a fast double tap results in a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes the tapped view to the same onViewClicked, which has to
                // tell the nine views apart by the view it receives.
                target.onViewClicked(v);
            }
        });
        target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
        target.tvGroupBuyPersonsNum = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_persons_num, "field 'tvGroupBuyPersonsNum'", TextView.class);
        target.layoutGroupBuyInfo = Utils.findRequiredViewAsType(source, R.id.layout_group_buy_info, "field 'layoutGroupBuyInfo'", LinearLayout.class);
        // Same four steps as btnShare: find, cast into the activity field, keep for unbind, attach
        // a listener; the other clickable views below follow this pattern.
        view = Utils.findRequiredView(source, R.id.layout_group_buy_success_record, "field 'layoutGroupBuySuccessRecord' and method 'onViewClicked'");
        target.layoutGroupBuySuccessRecord = Utils.castView(view, R.id.layout_group_buy_success_record, "field 'layoutGroupBuySuccessRecord'", LinearLayout.class);
        view7f0901d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_group_buying, "field 'layoutGroupBuying' and method 'onViewClicked'");
        target.layoutGroupBuying = Utils.castView(view, R.id.layout_group_buying, "field 'layoutGroupBuying'", LinearLayout.class);
        view7f0901d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutGroupMore = Utils.findRequiredViewAsType(source, R.id.layout_group_buy_more, "field 'layoutGroupMore'", LinearLayout.class);
        target.rvGroupBuy = Utils.findRequiredViewAsType(source, R.id.rv_group_buy, "field 'rvGroupBuy'", RecyclerView.class);
        target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'imgShopLogo'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_shop_info, "field 'layoutShopInfo' and method 'onViewClicked'");
        target.layoutShopInfo = Utils.castView(view, R.id.layout_shop_info, "field 'layoutShopInfo'", LinearLayout.class);
        view7f0901f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_goods_sku, "field 'layoutGoodsSku' and method 'onViewClicked'");
        target.layoutGoodsSku = Utils.castView(view, R.id.layout_goods_sku, "field 'layoutGoodsSku'", LinearLayout.class);
        view7f0901d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvGoodsSku = Utils.findRequiredViewAsType(source, R.id.tv_goods_sku, "field 'tvGoodsSku'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", UIWebView.class);
        target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_collect, "field 'layoutCollect' and method 'onViewClicked'");
        target.layoutCollect = Utils.castView(view, R.id.layout_collect, "field 'layoutCollect'", LinearLayout.class);
        view7f0901c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_shop_cart, "field 'layoutShopCart' and method 'onViewClicked'");
        target.layoutShopCart = Utils.castView(view, R.id.layout_shop_cart, "field 'layoutShopCart'", LinearLayout.class);
        view7f0901f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        view7f090088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvGroupBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_price, "field 'tvGroupBuyPrice'", TextView.class);
        // btnRight is found under btn_right_B and gets no listener of its own; only layoutRight,
        // bound next, is made clickable here.
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right_B, "field 'btnRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_right, "field 'layoutRight' and method 'onViewClicked'");
        target.layoutRight = Utils.castView(view, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
        view7f0901ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called at most once; a second call finds target null and throws.
     */
    @Override
    public void unbind() {
        // Reads the field into a local before clearing it, so the rest of the method can still
        // reach the activity while the binding already counts as cleared.
        GoodsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target this early means a later call fails at the check above even if this one
        // stops partway through.
        this.target = null;

        // Drops the activity's references to every bound view, including the ones handled again
        // below.
        target.mRefreshLayout = null;
        target.mToolbar = null;
        target.mScrollView = null;
        target.banner = null;
        target.tvSaleOrGroupPrice = null;
        target.tvScore = null;
        target.layoutScore = null;
        target.tvGroupBuyPriceType = null;
        target.tvMarketPrice = null;
        target.layoutMarketPrice = null;
        target.btnShare = null;
        target.tvGoodsTitle = null;
        target.tvGroupBuyPersonsNum = null;
        target.layoutGroupBuyInfo = null;
        target.layoutGroupBuySuccessRecord = null;
        target.layoutGroupBuying = null;
        target.layoutGroupMore = null;
        target.rvGroupBuy = null;
        target.imgShopLogo = null;
        target.tvShopName = null;
        target.layoutShopInfo = null;
        target.layoutGoodsSku = null;
        target.tvGoodsSku = null;
        target.webView = null;
        target.imgCollect = null;
        target.layoutCollect = null;
        target.layoutShopCart = null;
        target.btnLeft = null;
        target.tvGroupBuyPrice = null;
        target.btnRight = null;
        target.layoutRight = null;

        // Each anonymous listener captures the activity, so removing it from its view cuts the
        // link from the view back to the activity; the stored view is then dropped too.
        view7f09009c.setOnClickListener(null);
        view7f09009c = null;
        view7f0901d6.setOnClickListener(null);
        view7f0901d6 = null;
        view7f0901d7.setOnClickListener(null);
        view7f0901d7 = null;
        view7f0901f8.setOnClickListener(null);
        view7f0901f8 = null;
        view7f0901d3.setOnClickListener(null);
        view7f0901d3 = null;
        view7f0901c5.setOnClickListener(null);
        view7f0901c5 = null;
        view7f0901f6.setOnClickListener(null);
        view7f0901f6 = null;
        view7f090088.setOnClickListener(null);
        view7f090088 = null;
        view7f0901ec.setOnClickListener(null);
        view7f0901ec = null;

        // The base binding is cleared last, after this class's own fields, which reverses the
        // order used in the constructor.
        super.unbind();
    }
}
