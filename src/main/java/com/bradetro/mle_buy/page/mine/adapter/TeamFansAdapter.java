/*
 * Fills one row of the fans or team-member list from a RespFans item: avatar, name, id, a
 * member-level badge, a time string and four labelled counters. Each bound TextView is set on
 * every bind.
 */
package com.bradetro.mle_buy.page.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.components.CircleImageView;
import com.bradetro.mle_buy.data.Resp.mine.RespFans;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 我的粉丝/团队成员
 */
public class TeamFansAdapter extends BaseQuickAdapter<RespFans, BaseViewHolder> {

    private Context mContext;
    /**
     * Same list reference that was passed to the superclass as its data.
     */
    private List<RespFans> list;

    public TeamFansAdapter(Context context, List<RespFans> data) {
        super(R.layout.item_team_fans_list, data);
        this.mContext = context;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespFans item) {

        helper.getView(R.id.layout_root);
        CircleImageView img_user_avatar = helper.getView(R.id.img_user_avatar);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView tv_user_mobile = helper.getView(R.id.tv_user_mobile);
        TextView tv_user_vip = helper.getView(R.id.tv_user_vip);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_user_consume = helper.getView(R.id.tv_user_consume);
        TextView tv_user_yeji = helper.getView(R.id.tv_user_yeji);
        TextView tv_invite_num = helper.getView(R.id.tv_invite_num);
        TextView tv_order_num = helper.getView(R.id.tv_order_num);

        // Avatar URL is built by Util.getImageUrl and loaded as a circle, with a local mipmap
        // resource passed alongside.
        ImageLoader.loadCircleImg(mContext, img_user_avatar,
                Util.getImageUrl(item.getImg()), R.mipmap.icon_user_avatar);
        tv_user_name.setText(item.getName());
        // The field named mobile shows the item's id in parentheses, e.g. id 1024 gives "(1024)".
        tv_user_mobile.setText("(" + item.getId() + ")");


        // Level 0 gets the 31a664 background and text colour with "普通会员". Any other level, e.g. 3,
        // gets the ffbb00 style and "V3会员". Both branches set background, colour and text, so a
        // recycled row never keeps the previous item's badge style.
        if (item.getLevel() == 0) {
            tv_user_vip.setBackground(mContext.getResources().getDrawable(R.drawable.shape_null_31a664_5));
            tv_user_vip.setTextColor(mContext.getResources().getColor(R.color.bgColor_31a664));
            tv_user_vip.setText("普通会员");
        } else {
            tv_user_vip.setBackground(mContext.getResources().getDrawable(R.drawable.shape_null_ffbb00_5));
            tv_user_vip.setTextColor(mContext.getResources().getColor(R.color.bgColor_ffbb00));
            tv_user_vip.setText("V" + item.getLevel() + "会员");
        }

        tv_time.setText(item.getTime());
        // Labels are joined to values with no separator, e.g. recharge 12.5 gives "个人消费12.5".
        tv_user_consume.setText("个人消费" + item.getRecharge());
        tv_user_yeji.setText("个人业绩" + item.getGroup_recharge());
        tv_invite_num.setText("邀请人数" + item.getZt_count());
        tv_order_num.setText("订单数量" + item.getOrder_count());
    }
}
