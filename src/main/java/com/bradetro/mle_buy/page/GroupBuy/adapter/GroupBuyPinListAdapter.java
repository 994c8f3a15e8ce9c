/*
 * Fills each row of item_group_buy_pin_list from one RespPinResult: a circular avatar with a
 * default placeholder, the member name, a type label and a time. The label's visibility comes from
 * an order status pushed in through setGroupBuyOrderStatus, and its colour and outline come from
 * the item's sort value. convert reads status at bind time, so changing it only affects rows bound
 * afterwards.
 */
package com.bradetro.mle_buy.page.GroupBuy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.index.RespPinResult;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GroupBuyPinListAdapter extends BaseQuickAdapter<RespPinResult, BaseViewHolder> {

    private Context mContext;
    private List<RespPinResult> list;
    /**
     * Order status read by convert: 1 hides the type label on every row, and any other value,
     * including the default 0, shows it.
     */
    private int status;

    public void setGroupBuyOrderStatus(int status){
        this.status = status;
    }

    public GroupBuyPinListAdapter(Context context, List<RespPinResult> data) {
        super(R.layout.item_group_buy_pin_list, data);
        this.mContext = context;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, RespPinResult data) {
        // 根布局
        holder.getView(R.id.layout_root);
        // 用户头像
        ImageView ivUserAvatar = holder.getView(R.id.img_user_avatar);
        // 昵称
        TextView tvUserName = holder.getView(R.id.tv_user_name);
        // 奖励
        TextView tvType = holder.getView(R.id.tv_type);
        // 时间
        TextView tvTime = holder.getView(R.id.tv_time);

        // - 加载 用户头像 -
        ImageLoader.loadCircleImg(mContext, ivUserAvatar, Util.getImageUrl(data.getMem_img()), R.mipmap.icon_user_avatar);
        // 昵称
        tvUserName.setText(data.getMem_name());
        // 奖励
        if(status == 1) {
            tvType.setVisibility(View.GONE);
        }else {
            tvType.setVisibility(View.VISIBLE);
        }
        tvType.setText(data.getType());
        // Sort 1 gets the f21717 colour and outline, and every other sort gets the 31a664 pair.
        // Both branches set both properties so a reused row never keeps the previous item's style.
        if (data.getSort()==1) {
            tvType.setTextColor(mContext.getResources().getColor(R.color.bgColor_f21717));
            tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_line_f21717));
        } else {
            tvType.setTextColor(mContext.getResources().getColor(R.color.bgColor_31a664));
            tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_line_31a664));
        }
        // 时间
        tvTime.setText(data.getTime());
    }
}
