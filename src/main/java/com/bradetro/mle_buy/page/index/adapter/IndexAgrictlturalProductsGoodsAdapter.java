/*
 * Binds goods records into the compact cards of item_agricultural_product_goods_list, which
 * IndexAgriculturalProductsAdapter uses as the horizontal inner list of each area row. convert
 * picks one image URL from the record, then fills the sale price, a plus-prefixed score and a
 * struck-through market price.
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

public class IndexAgrictlturalProductsGoodsAdapter extends BaseQuickAdapter<RespGoods, BaseViewHolder> {
    private Context mContext;
    private List<RespGoods> list;


    /**
     * The list becomes the base adapter's data source, and the context is kept for image loading
     * in convert.
     */
    public IndexAgrictlturalProductsGoodsAdapter(Context mContext, @Nullable List<RespGoods> list) {
        super(R.layout.item_agricultural_product_goods_list, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RespGoods item) {
        View mLayoutRoot = holder.getView(R.id.layout_root);
        ImageView mImgGoods = holder.getView(R.id.img_goods);
        TextView mSalePrice = holder.getView(R.id.tv_sale_price);
        final TextView mScore = holder.getView(R.id.tv_score);
        TextView mMarketPrice = holder.getView(R.id.tv_market_price);
        // Image source order: the first entry of the img list when it has one; otherwise the image
        // string, cut at its first comma when it holds several, so "a.jpg,b.jpg" loads "a.jpg".
        if (item.getImg() != null && item.getImg().size() > 0) {

            ImageLoader.loadCornerImg(mContext, mImgGoods, Util.getImageUrl(item.getImg().get(0)), R.mipmap.icon_default_goods, 10);
        } else {
            if (!TextUtils.isEmpty(item.getImage()) && item.getImage().contains(",")) {
                String image = item.getImage().substring(0, item.getImage().indexOf(","));

                ImageLoader.loadCornerImg(mContext, mImgGoods, Util.getImageUrl(item.getImage().substring(0, item.getImage().indexOf(","))), R.mipmap.icon_default_goods, 10);
            } else {
                // Reached when image is empty or has no comma, so the string goes to
                // Util.getImageUrl whole.
                ImageLoader.loadCornerImg(mContext, mImgGoods, Util.getImageUrl(item.getImage()), R.mipmap.icon_default_goods, 10);
            }
        }

        mSalePrice.setText(item.getSell_price());
        // The score gets a leading plus, so a sell_score of 20 reads "+20".
        mScore.setText("+" + item.getSell_score());
        mMarketPrice.setText(Util.getAmountStr(item.getOld_price()));
        // OR-ing the strike-through flag into the current paint flags keeps the others set, and
        // repeating it on a recycled view changes nothing.
        mMarketPrice.getPaint().setFlags(mMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
