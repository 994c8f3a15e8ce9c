/*
 * Binds one shop income record per row: a rounded goods image with the default goods icon as
 * placeholder, the goods name, the time, the quantity and the amount. The quantity gets an "x"
 * prefix, so 3 shows as "x3", and the amount goes through Util.getAmountStr before it is
 * displayed.
 */
package com.bradetro.mle_buy.page.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.mine.RespShopIncome;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ShopIncomeAdapter extends BaseQuickAdapter<RespShopIncome, BaseViewHolder> {
    private Context mContext;
    private List<RespShopIncome> list;

    public ShopIncomeAdapter(Context context, List<RespShopIncome> list) {
        super(R.layout.item_shop_income_list, list);
        this.mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespShopIncome item) {
        helper.getView(R.id.layout_root);
        ImageView imgGoods = helper.getView(R.id.img_goods);
        TextView tvGoodsTitle = helper.getView(R.id.tv_goods_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvGoodsNum = helper.getView(R.id.tv_goods_num);
        TextView tvMoney = helper.getView(R.id.tv_money);
        // The stored path is turned into a URL by Util.getImageUrl, and the corner radius 10 is
        // passed to ImageLoader unchanged.
        ImageLoader.loadCornerImg(mContext, imgGoods, Util.getImageUrl(item.getGoods_img()), R.mipmap.icon_default_goods, 10);
        tvGoodsTitle.setText(item.getGoods_name());
        tvTime.setText(item.getTime());
        tvGoodsNum.setText("x" + item.getNumber());
        tvMoney.setText(Util.getAmountStr(item.getMoney()));
    }
}
