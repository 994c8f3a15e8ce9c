/*
 * Binds one goods line of a shop order: image, name, optional spec, sale price, struck-through old
 * price and quantity. The image comes from the image list's first entry, else from the part before
 * the first comma of the image string, else from the goods_img field. The spec row is hidden when
 * there is no spec name.
 */
package com.bradetro.mle_buy.page.mine.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ShopOrderGoodsListAdapter extends BaseQuickAdapter<RespGoods, BaseViewHolder> {
    private Context mContext;
    private List<RespGoods> list;

    public ShopOrderGoodsListAdapter(Context context, List<RespGoods> list) {
        super(R.layout.item_shop_order_goods_list, list);
        this.mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespGoods item) {
        helper.getView(R.id.layout_root);
        ImageView imgGoods = helper.getView(R.id.img_goods);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsSku = helper.getView(R.id.tv_goods_sku);

        TextView tvSalePrice = helper.getView(R.id.tv_sale_price);
        TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
        TextView tvGoodsNum = helper.getView(R.id.tv_goods_num);

        if (item.getImg() != null && item.getImg().size() > 0) {
            ImageLoader.loadCornerImg(mContext, imgGoods, Util.getImageUrl((String) item.getImg().get(0)), R.mipmap.icon_default_goods, 10);
        } else if (!TextUtils.isEmpty(item.getImage()) && item.getImage().contains(",")) {
            String img = item.getImage().substring(0, item.getImage().indexOf(","));
            ImageLoader.loadCornerImg(mContext, imgGoods, Util.getImageUrl(item.getImage().substring(0, item.getImage().indexOf(","))), R.mipmap.icon_default_goods, 10);
        } else {
            // Unlike the collect list, the fallback here is the goods_img field rather than the
            // whole image string.
            ImageLoader.loadCornerImg(mContext, imgGoods, Util.getImageUrl(item.getGoods_img()), R.mipmap.icon_default_goods, 10);
        }
        tvGoodsName.setText(item.getGoods_name());
        // Visibility is set in both branches because rows are reused, so a row that hid the spec
        // must show it again for the next item.
        if (TextUtils.isEmpty(item.getGg_name())) {
            tvGoodsSku.setVisibility(View.GONE);
        } else {
            // For example, a spec name "Red" is shown as "规格：Red".
            tvGoodsSku.setText("规格：" + item.getGg_name());
            tvGoodsSku.setVisibility(View.VISIBLE);
        }


        tvSalePrice.setText(item.getPrice());
        tvMarketPrice.setText(Util.getAmountStr(item.getOld_price()));
        // Adds the strike-through flag to the view's paint on every bind and keeps any flags
        // already set.
        tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A quantity of 2 is shown as "x2".
        tvGoodsNum.setText("x" + item.getNumber());
    }
}
