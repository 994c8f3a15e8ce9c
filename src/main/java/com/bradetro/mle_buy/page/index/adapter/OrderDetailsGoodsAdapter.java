/*
 * Binds order line records into item_confirm_order_goods_list rows showing a rounded goods image,
 * name, unit price and quantity. Unlike the index goods adapters, the image comes from goods_img
 * alone, with no list or comma fallback.
 */
package com.bradetro.mle_buy.page.index.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OrderDetailsGoodsAdapter extends BaseQuickAdapter<RespGoods, BaseViewHolder> {
    private Context mContext;
    private List<RespGoods> list;

    /**
     * The list becomes the base adapter's data source, and the context is kept for image loading
     * in convert.
     */
    public OrderDetailsGoodsAdapter(Context mContext, @Nullable List<RespGoods> list) {
        super(R.layout.item_confirm_order_goods_list, list);
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * The price goes through Util.getAmountStr, and the quantity is prefixed with "x", so a number
     * of 3 shows as "x3".
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, RespGoods item) {
        View mLayoutRoot = holder.getView(R.id.layout_root);
        ImageView mImgGoods = holder.getView(R.id.img_goods);
        TextView mGoodsName = holder.getView(R.id.tv_goods_name);
        TextView mSalePrice = holder.getView(R.id.tv_sale_price);
        TextView mGoodsNum = holder.getView(R.id.tv_goods_num);

        ImageLoader.loadCornerImg(mContext, mImgGoods, Util.getImageUrl(item.getGoods_img()), R.mipmap.icon_default_goods, 10);
        mGoodsName.setText(item.getName());
        mSalePrice.setText(Util.getAmountStr(item.getPrice()));
        mGoodsNum.setText("x" + item.getNumber());
    }
}
