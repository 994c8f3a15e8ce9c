/*
 * Binds a collected goods row with a rounded product image, the name, the selling price and a
 * struck-through market price. The image source is chosen in order: the first entry of the image
 * list, then the part before the first comma of the image string, then that string as a whole. The
 * default goods icon is the placeholder.
 */
package com.bradetro.mle_buy.page.mine.adapter;

import android.content.Context;
import android.graphics.Paint;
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

public class CollectGoodsListAdapter extends BaseQuickAdapter<RespGoods, BaseViewHolder> {
    private Context mContext;
    private List<RespGoods> list;

    public CollectGoodsListAdapter(Context context, List<RespGoods> list) {
        super(R.layout.item_collect_goods_list, list);
        this.mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespGoods item) {
        helper.getView(R.id.layout_root);
        ImageView imgGoods = helper.getView(R.id.img_goods);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvSalePrice = helper.getView(R.id.tv_sale_price);
        TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
        // First choice: the list's first entry, cast to String, used only when the list is
        // non-null and non-empty.
        if (item.getImg() != null && item.getImg().size() > 0) {
            ImageLoader.loadCornerImg(mContext, imgGoods, Util.getImageUrl((String) item.getImg().get(0)), R.mipmap.icon_default_goods, 10);
        } else if (!TextUtils.isEmpty(item.getImage()) && item.getImage().contains(",")) {
            String img = item.getImage().substring(0, item.getImage().indexOf(","));
            ImageLoader.loadCornerImg(mContext, imgGoods, Util.getImageUrl(item.getImage().substring(0, item.getImage().indexOf(","))), R.mipmap.icon_default_goods, 10);
        } else {
            // Also reached when the image string is null or empty; the URL that results then
            // depends on Util.getImageUrl.
            ImageLoader.loadCornerImg(mContext, imgGoods, Util.getImageUrl(item.getImage()), R.mipmap.icon_default_goods, 10);
        }
        tvGoodsName.setText(item.getGoods_name());
        // The sale price is shown as the raw response string, while the old price goes through
        // Util.getAmountStr first.
        tvSalePrice.setText(item.getSell_price());
        tvMarketPrice.setText(Util.getAmountStr(item.getOld_price()));
        // Strike-through is added to the existing paint flags. It is applied on every bind
        // because rows are reused.
        tvMarketPrice.setPaintFlags(tvMarketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
