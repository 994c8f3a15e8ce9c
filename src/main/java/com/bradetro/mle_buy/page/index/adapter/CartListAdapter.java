/*
 * Binds one cart row per store: selection icon, logo, name, a total and a nested
 * CartGoodsListAdapter for that store's goods. Store-level taps are sent as (event, store
 * position, -1, -1). Goods events from the nested adapter pass through a wrapper that puts this
 * row's position in place of their -1 store index. One listener therefore receives both levels as
 * a store and goods position pair. setOnCartItemClickEvent must be called before any tap.
 */
package com.bradetro.mle_buy.page.index.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.mle_buy.AppConstants;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.components.CircleImageView;
import com.bradetro.mle_buy.data.Resp.index.RespShopAndGoods;
import com.bradetro.mle_buy.page.callbacks.OnCartItemClickEvent;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 购物车列表适配器
 */
public class CartListAdapter extends BaseQuickAdapter<RespShopAndGoods, BaseViewHolder> {

    private Context mContext;
    private List<RespShopAndGoods> list;
    private OnCartItemClickEvent onCartItemClickEvent;

    public CartListAdapter(Context mContext, List<RespShopAndGoods> respShopAndGoods) {
        super(R.layout.item_cart_list, respShopAndGoods);
        this.mContext = mContext;
        this.list = respShopAndGoods;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespShopAndGoods item) {
        View layoutRoot = helper.getView(R.id.layout_root);
        ImageView imgShopSelect = helper.getView(R.id.img_shop_select);
        CircleImageView imgShop = helper.getView(R.id.img_shop);
        TextView tvShopName = helper.getView(R.id.tv_shop_name);
        RecyclerView rvGoods = helper.getView(R.id.rv_goods);
        TextView tvShopMoney = helper.getView(R.id.tv_shop_money);

        if (item.isSelected()) {
            imgShopSelect.setImageResource(R.mipmap.icon_select_selected_green);
        } else {
            imgShopSelect.setImageResource(R.mipmap.icon_select_normal);
        }

        ImageLoader.loadCircleImg(mContext, imgShop, Util.getImageUrl(item.getStore().getImg()), R.mipmap.icon_index_logo);
        tvShopName.setText(item.getStore().getName());
        // The cart total always shows use_score_price. Nothing here switches it the way the
        // confirm-order adapters do.
        tvShopMoney.setText(Util.getAmountStr(item.getUse_score_price()));

        // A new nested adapter and wrapper are built on every bind, so the goods list always
        // reflects the current item's store_goods.
        CartGoodsListAdapter cartGoodsListAdapter = new CartGoodsListAdapter(mContext, item.getStore_goods());
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rvGoods.setAdapter(cartGoodsListAdapter);

        // A value of -1 for the goods position and the quantity marks an event that belongs to the
        // store row.
        imgShopSelect.setOnClickListener(v -> onCartItemClickEvent.onClick(AppConstants.CART_SELECT_SHOP, helper.getLayoutPosition(),-1,-1));
        layoutRoot.setOnClickListener(v -> onCartItemClickEvent.onClick(AppConstants.CART_SHOP_DETAILS, helper.getLayoutPosition(),-1,-1));
        // The wrapper reads this adapter's listener field and the row's layout position when an
        // event fires, not when the row is bound. A listener set later, or a row that has moved,
        // is still reported correctly.
        cartGoodsListAdapter.setOnCartItemClickEvent(new OnCartItemClickEvent() {
            @Override
            public void onClick(int eventType, int index, int subPosition, Object extraInfo) {
                onCartItemClickEvent.onClick(eventType, helper.getLayoutPosition(),subPosition,extraInfo);
            }
        });
    }

    public void setOnCartItemClickEvent(OnCartItemClickEvent onCartItemClickEvent) {
        this.onCartItemClickEvent = onCartItemClickEvent;
    }
}
