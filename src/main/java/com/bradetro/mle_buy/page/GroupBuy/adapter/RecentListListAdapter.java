/*
 * Fills each row of item_recent_list_list from one RespGoods: the goods image, the goods name and
 * the success time, each taken straight from the item.
 */
package com.bradetro.mle_buy.page.GroupBuy.adapter;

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

public class RecentListListAdapter extends BaseQuickAdapter<RespGoods, BaseViewHolder> {

    private Context mContext;
    private List<RespGoods> list;

    /**
     * The same list object is handed to BaseQuickAdapter, which binds rows from it.
     */
    public RecentListListAdapter(Context context, List<RespGoods> data) {
        super(R.layout.item_recent_list_list, data);
        this.mContext = context;
        this.list = data;
    }

    /**
     * The goods image gets corners of 5 dp, converted to pixels by Util.dip2px for the current
     * screen density, with icon_default_goods as its default image. The name and time are set as
     * returned, with no formatting.
     */
    @Override
    protected void convert(BaseViewHolder holder, RespGoods data) {
        // 根布局
        holder.getView(R.id.layout_root);
        // 商品图片
        ImageView imgGoods = holder.getView(R.id.img_goods);
        // 商品名称
        TextView tvGoodsTitle = holder.getView(R.id.tv_goods_title);
        // 成交时间
        TextView tvTime = holder.getView(R.id.tv_time);

        // - 加载 商品图片 -
        ImageLoader.loadCornerImg(mContext, imgGoods, Util.getImageUrl(data.getGoods_img()), R.mipmap.icon_default_goods,
                Util.dip2px(mContext, 5.0F));
        // 商品名称
        tvGoodsTitle.setText(data.getGoods_name());
        // 成交时间
        tvTime.setText(data.getSuccess_time());
    }
}
