/*
 * Binds goods tiles for a first-level category: image, name, sale price, a score amount with a "+"
 * prefix and the old price. The image is chosen the same way as in the discount-zone tiles. Unlike
 * there, the old price is not struck through, and no click handling is attached.
 */
package com.bradetro.mle_buy.page.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FirstCateGoodsListAdapter extends BaseQuickAdapter<RespGoods, BaseViewHolder> {

    private Context mContext;
    private List<RespGoods> list;

    public FirstCateGoodsListAdapter(Context mContext, List<RespGoods> respGoods) {
        super(R.layout.item_index_first_cate_goods_list, respGoods);
        this.mContext = mContext;
        this.list = respGoods;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespGoods item) {
        helper.getView(R.id.layout_root);
        ImageView imgGoods = helper.getView(R.id.img_goods);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvSalePrice = helper.getView(R.id.tv_sale_price);
        TextView tvScore = helper.getView(R.id.tv_score);
        TextView tvMarketPrice = helper.getView(R.id.tv_market_price);

        // The img list's first entry is used when present. Otherwise the text before the first
        // comma of the image string is used, so "a.jpg,b.jpg" gives "a.jpg". Failing both, the
        // whole image string is used.
        if (item.getImg() != null && item.getImg().size() > 0) {
            ImageLoader.loadCornerImg(mContext, imgGoods, Util.getImageUrl(item.getImg().get(0)), R.mipmap.icon_default_goods, 10);
        } else if (!TextUtils.isEmpty(item.getImage()) && item.getImage().contains(",")) {
            String pic = item.getImage().substring(0, item.getImage().indexOf(","));
            ImageLoader.loadCornerImg(mContext, imgGoods, Util.getImageUrl(item.getImage().substring(0, item.getImage().indexOf(","))), R.mipmap.icon_default_goods, 10);
        } else {
            ImageLoader.loadCornerImg(mContext, imgGoods, Util.getImageUrl(item.getImage()), R.mipmap.icon_default_goods, 10);
        }

        tvGoodsName.setText(item.getName());
        tvSalePrice.setText(item.getSell_price());
        // The score is shown next to the sale price with a leading "+". For example, a sell_score
        // of 20 displays "+20".
        tvScore.setText("+" + item.getSell_score());
        tvMarketPrice.setText(item.getOld_price());
    }
}
