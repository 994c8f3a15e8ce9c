/*
 * Fills each row of item_group_buying_h_list from one RespPinMem: a circular avatar loaded through
 * Util.getImageUrl with a default placeholder, and a user-type label shown only for the group
 * leader.
 */
package com.bradetro.mle_buy.page.GroupBuy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.components.CircleImageView;
import com.bradetro.mle_buy.data.Resp.index.RespPinMem;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GroupBuyingHListAdapter extends BaseQuickAdapter<RespPinMem, BaseViewHolder> {
    private Context mContext;
    private List<RespPinMem> list;

    public GroupBuyingHListAdapter(Context context, List<RespPinMem> data) {
        super(R.layout.item_group_buying_h_list, data);
        this.mContext = context;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, RespPinMem data) {
        // 根布局
        holder.getView(R.id.layout_root);
        // 用户头像
        CircleImageView ivUserAvatar = holder.getView(R.id.img_user_avatar);
        // 用户类型
        TextView tvUserType = holder.getView(R.id.tv_user_type);

        // - 加载 用户头像 -
        ImageLoader.loadCircleImg(mContext, ivUserAvatar, Util.getImageUrl(data.getMem_img()), R.mipmap.icon_user_avatar);
        // Only is_leader equal to 1 shows the label, and 0 or any other value hides it. The else
        // branch is needed because holders are reused, and a row last bound to a leader would
        // otherwise keep its label.
        if (data.getIs_leader() == 1) { // 是团长
            tvUserType.setVisibility(View.VISIBLE);
        } else {
            tvUserType.setVisibility(View.GONE);
        }
    }
}
