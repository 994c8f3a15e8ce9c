/*
 * Fills each row of item_group_buying_v_list from one RespPinOrder: avatar, name, an HTML line
 * with the missing member count in green, and a live countdown to end_time. Each bind creates a
 * CountdownUtils, stores it as a tag on the time view and starts it. The next bind of that view
 * finds the tag and stops the old timer first. setPageFinished(true) makes each running countdown
 * stop itself on its next tick instead of updating text.
 */
package com.bradetro.mle_buy.page.GroupBuy.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.components.CircleImageView;
import com.bradetro.mle_buy.data.Resp.index.RespPinOrder;
import com.bradetro.mle_buy.utils.CountdownUtils;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GroupBuyingVListAdapter extends BaseQuickAdapter<RespPinOrder, BaseViewHolder> {
    private Context mContext;
    private StringBuilder stringBuilder;
    private List<RespPinOrder> list;
    /**
     * Read inside each tick callback; once true, a countdown stops on its next tick and leaves its
     * text unchanged.
     */
    private boolean isPageFinished;

    public void setPageFinished(boolean pageFinished) {
        isPageFinished = pageFinished;
    }

    public GroupBuyingVListAdapter(Context context, List<RespPinOrder> data) {
        super(R.layout.item_group_buying_v_list, data);
        this.mContext = context;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, RespPinOrder data) {
        // Marks the holder as not recyclable, so the view a running countdown writes into is not
        // handed to another row.
        holder.setIsRecyclable(false);
        // 根布局
        holder.getView(R.id.layout_root);
        // 用户头像
        CircleImageView ivUserAvatar = holder.getView(R.id.img_user_avatar);
        // 用户昵称
        TextView tvUserName = holder.getView(R.id.tv_user_name);
        // 差 Num 人成团
        TextView tvGroupBuyNeedNum = holder.getView(R.id.tv_group_buy_need_num);
        // 限时时间
        TextView tvLimitTime = holder.getView(R.id.tv_limit_time);
        // 参团按钮
        TextView btnGroupBuy = holder.getView(R.id.btn_group_buy);

        // - 加载 用户头像 -
        ImageLoader.loadCircleImg(mContext, ivUserAvatar, Util.getImageUrl(data.getMem_img()), R.mipmap.icon_user_avatar);
        // 用户昵称
        tvUserName.setText(data.getMem_name());
        // 差 Num 人成团
        tvGroupBuyNeedNum.setText(Html.fromHtml("还差<font color='#31A664'>" + data.getSurplus() + "</font>人成团"));

        // 限时时间
        // 当前时间
        long curTime = System.currentTimeMillis() / 1000;
        // 计算时间
        long countdownTime = data.getEnd_time() - curTime;
        // A view bound again still carries the timer from its earlier bind; stopping it keeps two
        // timers from writing to one TextView.
        Object previousCountdown = tvLimitTime.getTag(R.id.tv_limit_time);
        if (previousCountdown instanceof CountdownUtils) {
            ((CountdownUtils) previousCountdown).stopCountdown();
        }
        tvLimitTime.setTag(R.id.tv_limit_time, null);

        // curTime is in seconds, so end_time is compared as seconds: end_time 1000 against now
        // 1100 gives -100, which shows 已结束 and starts no timer. A difference of exactly 0 still
        // starts one.
        if (countdownTime < 0) {
            tvLimitTime.setText("已结束");
        } else {
            CountdownUtils countdownUtils = new CountdownUtils(countdownTime);
            countdownUtils.setCountdownCallback(new CountdownUtils.CountdownCallback() {
                @Override
                public void countdown(long timestamp, int d, int h, int m, int s) {
                    if (isPageFinished) {
                        countdownUtils.stopCountdown();
                    } else {
                        if (timestamp < 0) {
                            tvLimitTime.setText("已结束");
                        } else {
                            stringBuilder = new StringBuilder();
                            stringBuilder.append("剩余：");
                            // With d = 2 the text starts 剩余：2天: before the Util.formatNumber
                            // hours, minutes and seconds; with d = 0 the day part is left out.
                            if (d > 0) {
                                stringBuilder.append(d + "天:");
                            }

                            stringBuilder.append(Util.formatNumber(h) + ":");
                            stringBuilder.append(Util.formatNumber(m) + ":");
                            stringBuilder.append(Util.formatNumber(s));
                            tvLimitTime.setText(stringBuilder.toString());
                        }
                    }
                }
            });
            // The tag is set before starting so a later bind of this view can find and stop this
            // timer.
            tvLimitTime.setTag(R.id.tv_limit_time, countdownUtils);
            countdownUtils.startCountdown();
        }
    }
}
