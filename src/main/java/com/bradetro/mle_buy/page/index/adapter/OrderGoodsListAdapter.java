/*
 * Binds order goods records into item_order_goods_list rows with a rounded image, goods name, an
 * optional spec line, price, a struck-through market price view and quantity. The spec line is
 * shown or hidden per record.
 */
package com.bradetro.mle_buy.page.index.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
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

public class OrderGoodsListAdapter extends BaseQuickAdapter<RespGoods, BaseViewHolder> {

    private Context mContext;
    private List<RespGoods> list;

    /**
     * The list becomes the base adapter's data source, and the context is kept for image loading
     * in convert.
     */
    public OrderGoodsListAdapter(Context mContext, @Nullable List<RespGoods> list) {
        super(R.layout.item_order_goods_list, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RespGoods item) {
        View mLayoutRoot = holder.getView(R.id.layout_root);
        ImageView mImgGoods = holder.getView(R.id.img_goods);
        TextView mGoodsName = holder.getView(R.id.tv_goods_name);
        TextView mGoodsSku = holder.getView(R.id.tv_goods_sku);
        TextView mSalePrice = holder.getView(R.id.tv_sale_price);
        TextView mMarketPrice = holder.getView(R.id.tv_market_price);
        TextView mGoodsNum = holder.getView(R.id.tv_goods_num);

        // The image comes from goods_img, and the name from goods_name rather than name.
        ImageLoader.loadCornerImg(mContext, mImgGoods, Util.getImageUrl(item.getGoods_img()), R.mipmap.icon_default_goods, 10);
        mGoodsName.setText(item.getGoods_name());
        // Both branches set visibility, so a recycled row that hid the spec line shows it again
        // when the next record has a gg_name, and the reverse.
        if (TextUtils.isEmpty(item.getGg_name())) {
            mGoodsSku.setVisibility(View.GONE);
        } else {
            // The gg_name follows a fixed label prefix.
            mGoodsSku.setText("规格：" + item.getGg_name());
            mGoodsSku.setVisibility(View.VISIBLE);
        }
        // Unlike OrderDetailsGoodsAdapter, the price is set as returned, without
        // Util.getAmountStr.
        mSalePrice.setText(item.getPrice());
        // OR-ing the flag keeps other paint flags and makes repeat binds harmless.
        mMarketPrice.getPaint().setFlags(mMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A number of 2 displays as "x2".
        mGoodsNum.setText("x" + item.getNumber());
    }
}
