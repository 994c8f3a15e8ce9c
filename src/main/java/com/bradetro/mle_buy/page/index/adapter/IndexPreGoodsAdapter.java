/*
 * Binds goods records into item_index_pre_goods_list rows showing an image, name, struck-through
 * market price, sale price and plus-prefixed score. The image URL comes from the first img entry,
 * or else from the image string up to its first comma.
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

public class IndexPreGoodsAdapter extends BaseQuickAdapter<RespGoods, BaseViewHolder> {
    private Context mContext;
    private List<RespGoods> list;


    /**
     * The list becomes the base adapter's data source, and the context is kept for image loading
     * in convert.
     */
    public IndexPreGoodsAdapter(Context mContext, @Nullable List<RespGoods> list) {
        super(R.layout.item_index_pre_goods_list, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RespGoods item) {
        View mLayoutRoot = holder.getView(R.id.layout_root);
        ImageView mIMGGoods = holder.getView(R.id.img_goods);
        TextView mGoodsName = holder.getView(R.id.tv_goods_name);
        TextView mSalePrice = holder.getView(R.id.tv_sale_price);
        final TextView mScore = holder.getView(R.id.tv_score);
        final TextView mMarketPrice = holder.getView(R.id.tv_market_price);
        // Trace: img empty and image "x.png,y.png", so indexOf(",") is 5 and substring(0, 5) gives
        // "x.png", which goes through Util.getImageUrl.
        if (item.getImg() != null && item.getImg().size() > 0) {

            ImageLoader.loadCornerImg(mContext, mIMGGoods, Util.getImageUrl(item.getImg().get(0)), R.mipmap.icon_default_goods, 10);
        } else {
            if (!TextUtils.isEmpty(item.getImage()) && item.getImage().contains(",")) {
                String image = item.getImage().substring(0, item.getImage().indexOf(","));

                ImageLoader.loadCornerImg(mContext, mIMGGoods, Util.getImageUrl(item.getImage().substring(0, item.getImage().indexOf(","))), R.mipmap.icon_default_goods, 10);
            } else {
                // Covers an empty image or one without a comma, passing the whole string on.
                ImageLoader.loadCornerImg(mContext, mIMGGoods, Util.getImageUrl(item.getImage()), R.mipmap.icon_default_goods, 10);
            }
        }


        mGoodsName.setText(item.getName());
        // The market price goes through Util.getAmountStr, while the sale price below is shown as
        // the record returns it.
        mMarketPrice.setText(Util.getAmountStr(item.getOld_price()));
        // OR-ing the flag keeps the other paint flags, and re-applying it on a recycled row leaves
        // the text unchanged.
        mMarketPrice.getPaint().setFlags(mMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mSalePrice.setText(item.getSell_price());
        // A sell_score of 5 reads "+5".
        mScore.setText("+" + item.getSell_score());
    }
}
