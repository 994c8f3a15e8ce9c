/*
 * Binds goods entries to cards with a cover image, name, group-buy price and how many groups are
 * running for that item. The cover comes from the first entry of the image list when there is one,
 * otherwise from the comma-separated image string.
 */
package com.bradetro.mle_buy.page.GroupBuy.adapter;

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

public class BHIndexGoodsListAdapter extends BaseQuickAdapter<RespGoods, BaseViewHolder> {

    private Context mContext;
    private List<RespGoods> list;

    public BHIndexGoodsListAdapter(Context context, List<RespGoods> list) {
        super(R.layout.item_bh_index_goods_list, list);
        this.mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, RespGoods item) {
        holder.getView(R.id.layout_root);

        ImageView imgGoods = holder.getView(R.id.img_goods);
        TextView tvGoodsName = holder.getView(R.id.tv_goods_name);
        TextView tvSalePrice = holder.getView(R.id.tv_sale_price);
        TextView tvMarketPrice = holder.getView(R.id.tv_market_price);
        TextView tvGroupBuyNum = holder.getView(R.id.tv_group_buy_num);
        TextView btnLeft = holder.getView(R.id.btn_left);
        TextView btnRight = holder.getView(R.id.btn_right);

        // Picks the cover in this order: the first element of getImg() if that list is non-null
        // and non-empty. Next, the text before the first comma of getImage(), so a.jpg,b.jpg gives
        // a.jpg. Last, getImage() as a whole, which may be empty or null at this point. All three
        // paths load with corner radius 10 and the default goods placeholder.
        if (item.getImg() != null && item.getImg().size() > 0) {
            ImageLoader.loadCornerImg(mContext, imgGoods, Util.getImageUrl(item.getImg().get(0)), R.mipmap.icon_default_goods, 10);
        } else if (!TextUtils.isEmpty(item.getImage()) && item.getImage().contains(",")) {
            String s = item.getImage().substring(0, item.getImage().indexOf(","));
            ImageLoader.loadCornerImg(mContext, imgGoods, Util.getImageUrl(s), R.mipmap.icon_default_goods, 10);
        } else {
            ImageLoader.loadCornerImg(mContext, imgGoods, Util.getImageUrl(item.getImage()), R.mipmap.icon_default_goods, 10);
        }
        tvGoodsName.setText(item.getName());
        tvSalePrice.setText(item.getPin_price());
        // The pin count comes first, then the running-groups text, so 3 gives 3个团正在进行中...
        tvGroupBuyNum.setText(item.getPin_count() + "个团正在进行中...");
    }
}
