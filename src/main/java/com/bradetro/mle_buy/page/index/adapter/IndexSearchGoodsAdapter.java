/*
 * Binds goods records into item_index_search_goods_list rows with an image, name, sale price and
 * plus-prefixed score, and no market price. The image URL comes from the first img entry, or else
 * from the image string up to its first comma.
 */
package com.bradetro.mle_buy.page.index.adapter;

import android.content.Context;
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

public class IndexSearchGoodsAdapter extends BaseQuickAdapter<RespGoods, BaseViewHolder> {

    private Context mContext;
    private List<RespGoods> list;

    /**
     * The list becomes the base adapter's data source, and the context is kept for image loading
     * in convert.
     */
    public IndexSearchGoodsAdapter(Context mContext, @Nullable List<RespGoods> list) {
        super(R.layout.item_index_search_goods_list, list);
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
        // Trace: img null and image "m.jpg,n.jpg", so indexOf gives 5 and the URL is built from
        // "m.jpg"; with a non-empty img list its first entry is used instead.
        if (item.getImg() != null && item.getImg().size() > 0) {

            ImageLoader.loadCornerImg(mContext, mIMGGoods, Util.getImageUrl(item.getImg().get(0)), R.mipmap.icon_default_goods, 10);
        } else {
            if (!TextUtils.isEmpty(item.getImage()) && item.getImage().contains(",")) {
                String image = item.getImage().substring(0, item.getImage().indexOf(","));

                ImageLoader.loadCornerImg(mContext, mIMGGoods, Util.getImageUrl(item.getImage().substring(0, item.getImage().indexOf(","))), R.mipmap.icon_default_goods, 10);
            } else {
                // Taken when image is empty or holds no comma, so the string is passed on
                // unchanged.
                ImageLoader.loadCornerImg(mContext, mIMGGoods, Util.getImageUrl(item.getImage()), R.mipmap.icon_default_goods, 10);
            }
        }
        mGoodsName.setText(item.getName());
        mSalePrice.setText(item.getSell_price());
        // A sell_score of 30 is shown as "+30".
        mScore.setText("+" + item.getSell_score());
    }
}
