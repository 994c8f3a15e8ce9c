/*
 * Fills each row of item_rank_list from one RespRank: avatar, name, an amount and a rank marker.
 * setType decides which amount field every row shows. The rank number picks between a medal image
 * for places 1 to 3 and plain number text for the rest.
 */
package com.bradetro.mle_buy.page.GroupBuy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.components.CircleImageView;
import com.bradetro.mle_buy.data.Resp.groupBuy.RespRank;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RankListAdapter extends BaseQuickAdapter<RespRank, BaseViewHolder> {

    private Context mContext;
    private List<RespRank> list;
    /**
     * Only the exact value "red" selects getRed; null (the default) or any other string selects
     * getPrice. Rows bound before a change keep their old amount until they are rebound.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public RankListAdapter(Context context, List<RespRank> data) {
        super(R.layout.item_rank_list, data);
        this.mContext = context;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, RespRank data) {
        // 根布局
        holder.getView(R.id.layout_root);
        // 排名图
        CircleImageView imgRank = holder.getView(R.id.img_rank);
        // 排名数字
        TextView tvRank = holder.getView(R.id.tv_rank);
        // 用户头像
        CircleImageView ivUserAvatar = holder.getView(R.id.img_user_avatar);
        // 用户昵称
        TextView ivUserName = holder.getView(R.id.tv_user_name);
        // 金额
        TextView tvMoney = holder.getView(R.id.tv_money);

        // - 加载 用户头像 -
        ImageLoader.loadCircleImg(mContext, ivUserAvatar, Util.getImageUrl(data.getMem_img()), R.mipmap.icon_user_avatar);
        // 用户昵称
        ivUserName.setText(data.getMem_name());
        // 金额
        if (TextUtils.equals("red", type)) {
            tvMoney.setText(data.getRed());
        } else {
            tvMoney.setText(data.getPrice());
        }


        // Ranks 1, 2 and 3 each set their own icon, show the image and avatar, and hide the number
        // text. Rank 4, for example, hides the image and shows "4".
        if (data.getNumber() == 1) {
            imgRank.setImageResource(R.mipmap.icon_rank_one);
            imgRank.setVisibility(View.VISIBLE);
            ivUserAvatar.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else if (data.getNumber() == 2) {
            imgRank.setImageResource(R.mipmap.icon_rank_two);
            imgRank.setVisibility(View.VISIBLE);
            ivUserAvatar.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else if (data.getNumber() == 3) {
            imgRank.setImageResource(R.mipmap.icon_rank_three);
            imgRank.setVisibility(View.VISIBLE);
            ivUserAvatar.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else {
            imgRank.setVisibility(View.GONE);
            tvRank.setVisibility(View.VISIBLE);
            // Appending an empty string turns the rank into text; passing the int itself to
            // setText would look it up as a string resource id.
            tvRank.setText(data.getNumber() + "");
        }
    }
}
