/*
 * Binds group-buy participant records into rows of item_group_details_buy_pin_list through
 * BaseQuickAdapter, which calls convert for each row as it is bound or recycled. Each row shows a
 * circular avatar, a member name and a time string read straight from the record.
 */
package com.bradetro.mle_buy.page.index.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.index.RespPinResult;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GroupBuyDetailsPinListAdapter extends BaseQuickAdapter<RespPinResult, BaseViewHolder> {
    private Context mContext;
    private List<RespPinResult> list;
    private int status;

    public void setGroupBuyOrderStatus(int status) {
        this.status = status;
    }


    /**
     * The list becomes the base adapter's data source, and the context is kept because convert
     * needs it for every image load.
     */
    public GroupBuyDetailsPinListAdapter(Context mContext, @Nullable List<RespPinResult> list) {
        super(R.layout.item_group_details_buy_pin_list, list);
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Every view is rewritten on each call, so a recycled row never keeps an earlier record's
     * text; icon_user_avatar is handed to ImageLoader as the fallback image.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, RespPinResult item) {
        View mLayoutRoot = holder.getView(R.id.layout_root);
        ImageView mImgUserAvatar = holder.getView(R.id.img_user_avatar);
        TextView mUserName = holder.getView(R.id.tv_user_name);
        TextView mTime = holder.getView(R.id.tv_time);
        ImageLoader.loadCircleImg(mContext, mImgUserAvatar, Util.getImageUrl(item.getMem_img()), R.mipmap.icon_user_avatar);
        mUserName.setText(item.getMem_name());
        mTime.setText(item.getTime());
    }
}
