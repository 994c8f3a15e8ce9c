/*
 * Binds each group member to a circular avatar and shows the badge view only for the member marked
 * as leader. GroupBuyOrderListAdapter builds one of these adapters per order row for its
 * horizontal member strip.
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

public class GroupBuyOrderMemListAdapter extends BaseQuickAdapter<RespPinMem, BaseViewHolder> {

    private Context mContext;
    private List<RespPinMem> list;


    public GroupBuyOrderMemListAdapter(Context context, List<RespPinMem> list) {
        super(R.layout.item_group_buy_order_mem_list, list);
        this.mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, RespPinMem item) {
        holder.getView(R.id.layout_root);

        CircleImageView imgUserAvatar = holder.getView(R.id.img_user_avatar);
        TextView tvUserType = holder.getView(R.id.tv_user_type);

        ImageLoader.loadCircleImg(mContext, imgUserAvatar, Util.getImageUrl(item.getMem_img()), R.mipmap.icon_user_avatar);
        // Only is_leader equal to 1 shows the badge. The explicit GONE branch is needed because a
        // reused item view would otherwise keep a badge shown for an earlier member.
        if (item.getIs_leader() == 1) {
            tvUserType.setVisibility(View.VISIBLE);
        } else {
            tvUserType.setVisibility(View.GONE);
        }
    }
}
