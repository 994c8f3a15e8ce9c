/*
 * Binds read-only goods rows inside an order being confirmed: a rounded-corner image, name,
 * formatted price and quantity. Instances are created per store row by the confirm-order adapters,
 * and no click handling is attached.
 */
package com.bradetro.mle_buy.page.index.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 确认订单商品适配器
 */
public class ConfirmOrderGoodsAdapter extends BaseQuickAdapter<RespGoods, BaseViewHolder> {

    private Context mContext;
    private List<RespGoods> list;

    public ConfirmOrderGoodsAdapter(Context mContext, List<RespGoods> respGoods) {
        super(R.layout.item_confirm_order_goods_list, respGoods);
        this.mContext = mContext;
        this.list = respGoods;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespGoods item) {
        helper.getView(R.id.layout_root);

        ImageView imgGoods = helper.getView(R.id.img_goods);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvSalePrice = helper.getView(R.id.tv_sale_price);
        TextView tvGoodsNum = helper.getView(R.id.tv_goods_num);

        ImageLoader.loadCornerImg(mContext, imgGoods, Util.getImageUrl(item.getGoods_img()), R.mipmap.icon_default_goods, 10);
        tvGoodsName.setText(item.getName());
        // The price goes through Util.getAmountStr here, whereas the cart goods row shows the raw
        // price string.
        tvSalePrice.setText(Util.getAmountStr(item.getPrice()));
        // The quantity is prefixed with "x". For example, a quantity of 2 displays "x2".
        tvGoodsNum.setText("x" + item.getNumber());
    }
}
