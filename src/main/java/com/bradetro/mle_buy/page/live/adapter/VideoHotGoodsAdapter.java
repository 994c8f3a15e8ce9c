/*
 * Shows each RespGoods as a row with its image, name and sell price, drawing the first character
 * of the price smaller. BaseQuickAdapter inflates item_video_hot_goods_list and calls convert for
 * each row it binds. convert loads the URL built from the item's image field, formats the price
 * with Util.getAmountStr and wraps it in a SpannableString for styling.
 */
package com.bradetro.mle_buy.page.live.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VideoHotGoodsAdapter extends BaseQuickAdapter<RespGoods, BaseViewHolder> {
    private Context mContext;
    private List<RespGoods> list;

    public VideoHotGoodsAdapter(Context mContext, List<RespGoods> list) {
        super(R.layout.item_video_hot_goods_list, list);
        this.mContext=mContext;
        this.list=list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespGoods item) {
        helper.getView(R.id.layout_root);
        ImageView img_goods=helper.getView(R.id.img_goods);
        TextView tv_goods_name=helper.getView(R.id.tv_goods_name);
        TextView tv_sale_price=helper.getView(R.id.tv_sale_price);

        ImageLoader.loadCornerImg(mContext,img_goods, Util.getImageUrl(item.getImage()),R.mipmap.icon_default_goods,10);
        tv_goods_name.setText(item.getName());
        String amountStr= Util.getAmountStr(item.getSell_price());
        SpannableString spannableString=new SpannableString(amountStr);
        // RelativeSizeSpan(0.6f) over the range 0 to 1 scales only the first character to 60% of
        // the text size, so in a six-character string the other five keep full size. amountStr
        // must have at least one character, because setSpan throws IndexOutOfBoundsException when
        // the end passes the length.
        spannableString.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_sale_price.setText(spannableString);
    }
}
