/*
 * Binds alternative goods to rows of image, name and selling price. Each image loads with corner
 * radius 10 and the default goods placeholder.
 */
package com.bradetro.mle_buy.page.GroupBuy.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.groupBuy.RespOtherGoods;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GroupBuyOtherGoodsAdapter extends BaseQuickAdapter<RespOtherGoods, BaseViewHolder> {

    private Context mContext;
    private List<RespOtherGoods> list;

    public GroupBuyOtherGoodsAdapter(Context context, List<RespOtherGoods> list) {
        super(R.layout.item_group_buy_other_goods_list, list);
        this.mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, RespOtherGoods item) {
        holder.getView(R.id.layout_root);

        ImageView imgGoods = holder.getView(R.id.img_goods);
        TextView tvGoodsName = holder.getView(R.id.tv_goods_name);
        TextView tvSalePrice = holder.getView(R.id.tv_sale_price);
        TextView btnChange = holder.getView(R.id.btn_change);

        // Here getImg() is a single path passed straight to Util.getImageUrl, with none of the
        // list or comma handling that the index goods cards use.
        ImageLoader.loadCornerImg(mContext, imgGoods, Util.getImageUrl(item.getImg()), R.mipmap.icon_default_goods, 10);
        tvGoodsName.setText(item.getName());
        tvSalePrice.setText(item.getSell_price());
    }
}
