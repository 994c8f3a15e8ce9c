/*
 * Binds each open group-buy order to a row with the starter's avatar and name, how many people are
 * still needed, and a live countdown to the order's end time. Each row's countdown is a
 * CountdownUtils kept in the time view's tag, so a rebind stops the old countdown before it starts
 * a new one. The hosting page calls setPageFinished(true), and every running countdown then stops
 * itself on its next tick.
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

public class AllGroupBuyingVListAdapter extends BaseQuickAdapter<RespPinOrder, BaseViewHolder> {

    private Context mContext;
    private List<RespPinOrder> list;
    private StringBuilder stringBuilder;
    /**
     * Read by every countdown callback on each tick. Once it is true, a callback stops its own
     * countdown instead of updating the text.
     */
    private boolean isPageFinished;

    public void setPageFinished(boolean pageFinished) {
        isPageFinished = pageFinished;
    }

    public AllGroupBuyingVListAdapter(Context context, List<RespPinOrder> list) {
        super(R.layout.item_all_group_buying_v_list, list);
        this.mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, RespPinOrder item) {
        // With recycling off, this holder stays tied to one row, so the countdown stored in its
        // tag keeps updating the view it was made for.
        holder.setIsRecyclable(false);
        holder.getView(R.id.layout_root);

        CircleImageView imgUserAvatar = holder.getView(R.id.img_user_avatar);
        TextView tvUserName = holder.getView(R.id.tv_user_name);
        TextView tvGroupBuyNeedNum = holder.getView(R.id.tv_group_buy_need_num);
        TextView tvLimitTime = holder.getView(R.id.tv_limit_time);
        TextView btnGroupBuy = holder.getView(R.id.btn_group_buy);

        ImageLoader.loadCircleImg(mContext, imgUserAvatar, Util.getImageUrl(item.getMem_img()), R.mipmap.icon_user_avatar);
        tvUserName.setText(item.getMem_name());
        // Only the surplus number sits inside the font tag, so only the number takes the color.
        // For example, surplus 2 renders 还差2人成团 with the 2 colored.
        tvGroupBuyNeedNum.setText(Html.fromHtml("还差<font color='#31A664'>" + item.getSurplus() + "</font>人成团"));

        // 倒计时
        long requestDuration = item.getEnd_time() - (System.currentTimeMillis() / 1000);
        // end_time and the current time are both in seconds here, so an end 90 seconds away gives
        // requestDuration 90. A countdown left from an earlier bind of this view is stopped first
        // so it does not keep writing to this text.
        Object previousCountdown = tvLimitTime.getTag();
        if (previousCountdown instanceof CountdownUtils) {
            ((CountdownUtils) previousCountdown).stopCountdown();
        }
        tvLimitTime.setTag(null);
        // Only negative values count as ended. A value of 0 still starts a countdown, and its
        // callback handles the end.
        if (requestDuration < 0) {
            tvLimitTime.setText("已结束");
        } else {
            CountdownUtils countdownUtils = new CountdownUtils(requestDuration);
            countdownUtils.setCountdownCallback(new CountdownUtils.CountdownCallback() {
                @Override
                public void countdown(long endDuration, int day, int hour, int minute, int second) {
                    // The tag check makes a timer that a later bind replaced stop itself on its
                    // next tick, so it does not overwrite the newer text.
                    if (isPageFinished || tvLimitTime.getTag() != countdownUtils) {
                        countdownUtils.stopCountdown();
                    } else {
                        if (endDuration < 0) {
                            tvLimitTime.setText("已结束");
                            countdownUtils.stopCountdown();
                        } else {
                            // The builder is replaced on each tick, so no text carries over. Day 2
                            // gives 剩余：2天: followed by the formatted hour, minute and second
                            // joined by colons. Day 0 leaves the day part out.
                            stringBuilder = new StringBuilder();
                            stringBuilder.append("剩余：");
                            if (day > 0) stringBuilder.append(day + "天:");
                            stringBuilder.append(Util.formatNumber(hour) + ":");
                            stringBuilder.append(Util.formatNumber(minute) + ":");
                            stringBuilder.append(Util.formatNumber(second));

                            tvLimitTime.setText(stringBuilder.toString());
                        }
                    }
                }
            });
            // The tag is set before the start so the identity check in the callback already
            // matches on the first tick.
            tvLimitTime.setTag(countdownUtils);
            countdownUtils.startCountdown();
        }
    }
}
