/*
 * Binds the user's group-buy orders: goods image, name and price, a horizontal strip of member
 * avatars, and a status area with result text and up to three action buttons. A running countdown
 * is kept in the time view's tag and is stopped whenever the row is rebound. setPageFinished(true)
 * makes running countdowns stop on their next tick. Status 1 shows the countdown and an invite
 * button, status 2 shows buttons chosen by get_status, and statuses 3 and 4 show a result line
 * with all buttons hidden.
 */
package com.bradetro.mle_buy.page.GroupBuy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.components.SpaceItemDecorationMultSpaceL;
import com.bradetro.mle_buy.data.Resp.groupBuy.RespGroupBuyOrder;
import com.bradetro.mle_buy.utils.CountdownUtils;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GroupBuyOrderListAdapter extends BaseQuickAdapter<RespGroupBuyOrder, BaseViewHolder> {

    private Context mContext;
    private List<RespGroupBuyOrder> list;
    private StringBuilder stringBuilder;
    /**
     * Checked by every countdown callback on each tick. Setting it to true makes each timer stop
     * itself.
     */
    private boolean isPageFinished;

    public void setPageFinished(boolean pageFinished) {
        isPageFinished = pageFinished;
    }

    public GroupBuyOrderListAdapter(Context context, List<RespGroupBuyOrder> list) {
        super(R.layout.item_group_buy_order_list, list);
        this.mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, RespGroupBuyOrder item) {
        // Non-recyclable holders keep each countdown and member strip attached to the row they
        // were bound for.
        holder.setIsRecyclable(false);

        holder.getView(R.id.layout_root);

        ImageView imgGoods = holder.getView(R.id.img_goods);
        TextView tvGoodsName = holder.getView(R.id.tv_goods_name);
        TextView tvSalePrice = holder.getView(R.id.tv_sale_price);
        TextView tvTime = holder.getView(R.id.tv_time);
        RecyclerView rvMem = holder.getView(R.id.rv_mem);
        TextView btnMoreMem = holder.getView(R.id.btn_more_mem);

        TextView tvGroupBuyResult = holder.getView(R.id.tv_group_buy_result);
        TextView btnGroupBuyLeft = holder.getView(R.id.btn_group_buy_left);
        TextView btnGroupBuyMiddle = holder.getView(R.id.btn_group_buy_middle);
        TextView btnGroupBuyRight = holder.getView(R.id.btn_group_buy_right);
        LinearLayout layoutBottom = holder.getView(R.id.layout_botttom);


        ImageLoader.loadCornerImg(mContext, imgGoods, Util.getImageUrl(item.getGoods_img()), R.mipmap.icon_default_goods, 10);
        tvGoodsName.setText(item.getGoods_name());
        tvSalePrice.setText(item.getPrice());

        // A new member adapter is built on every bind from the order's pin_mem list.
        GroupBuyOrderMemListAdapter groupBuyOrderMemListAdapter = new GroupBuyOrderMemListAdapter(mContext, item.getPin_mem());
        // The holder's RecyclerView keeps its decorations across binds. The count check stops a
        // second negative spacing, converted by dip2px from -10, from stacking up on a rebind.
        if (rvMem.getItemDecorationCount() == 0) {
            rvMem.addItemDecoration(new SpaceItemDecorationMultSpaceL(Util.dip2px(mContext, -10)));
        }
        rvMem.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvMem.setAdapter(groupBuyOrderMemListAdapter);


        // A countdown from an earlier bind of this view is stopped and its tag cleared before the
        // status is read.
        Object runningCountdown = tvTime.getTag();
        if (runningCountdown instanceof CountdownUtils) {
            ((CountdownUtils) runningCountdown).stopCountdown();
            tvTime.setTag(null);
        }

        // 按拼团状态切换结果文字与底部按钮
        switch (item.getStatus()) {
            // Only this case sets tvTime visible. Statuses 2 to 4, and any value outside 1 to 4,
            // leave its visibility and every view the case does not touch as they are. end_time
            // and now are both in seconds, so an end 120 seconds away gives 120.
            case 1:
                tvTime.setVisibility(View.VISIBLE);
                // 倒计时
                long requestDuration = item.getEnd_time() - (System.currentTimeMillis() / 1000);
                // A negative duration shows the ended text and returns at once. The result text,
                // buttons and bottom layout below are then not set for this row.
                if (requestDuration < 0) {
                    tvTime.setText("已结束");
                    return;
                } else {
                    CountdownUtils countdownUtils = new CountdownUtils(requestDuration);
                    countdownUtils.setCountdownCallback(new CountdownUtils.CountdownCallback() {
                        @Override
                        public void countdown(long endDuration, int day, int hour, int minute, int second) {
                            // Once the page is finished, the timer stops itself. Until then, each
                            // tick either shows the ended text or rebuilds the line.
                            if (isPageFinished) {
                                countdownUtils.stopCountdown();
                            } else {
                                if (endDuration < 0) {
                                    tvTime.setText("已结束");
                                } else {
                                    // total_number 3, surplus 1 and day 0 give 3人拼，仅剩1个名额, then
                                    // the formatted hour, minute and second joined by colons, then
                                    // 后结束. A day count above 0 goes in before the hour as N天:.
                                    stringBuilder = new StringBuilder();
                                    stringBuilder.append(item.getTotal_number());
                                    stringBuilder.append("人拼，仅剩");
                                    stringBuilder.append(item.getSurplus());
                                    stringBuilder.append("个名额");
                                    if (day > 0) stringBuilder.append(day + "天:");
                                    stringBuilder.append(Util.formatNumber(hour) + ":");
                                    stringBuilder.append(Util.formatNumber(minute) + ":");
                                    stringBuilder.append(Util.formatNumber(second));
                                    stringBuilder.append("后结束");

                                    tvTime.setText(stringBuilder.toString());
                                }
                            }
                        }
                    });
                    // Stored before the start so that the next bind of this view can find it and
                    // stop it.
                    tvTime.setTag(countdownUtils);
                    countdownUtils.startCountdown();
                }

                tvGroupBuyResult.setVisibility(View.VISIBLE);
                btnGroupBuyLeft.setVisibility(View.GONE);
                btnGroupBuyMiddle.setVisibility(View.GONE);
                btnGroupBuyRight.setText("邀请好友");
                btnGroupBuyRight.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.VISIBLE);
                break;
            case 2:
                // 核销状态为 1 时显示已完成
                if (item.getGet_status() == 1) {
                    btnGroupBuyLeft.setVisibility(View.GONE);
                    btnGroupBuyMiddle.setVisibility(View.GONE);
                    btnGroupBuyRight.setText("已完成");
                } else {
                    // Any other get_status shows all three buttons as 退商品, 换商品 and 要商品. Both paths
                    // leave the right button visible below.
                    btnGroupBuyLeft.setVisibility(View.VISIBLE);
                    btnGroupBuyMiddle.setVisibility(View.VISIBLE);
                    btnGroupBuyLeft.setText("退商品");
                    btnGroupBuyMiddle.setText("换商品");
                    btnGroupBuyRight.setText("要商品");
                }

                // INVISIBLE keeps the result line's space in the layout, while GONE on the buttons
                // removes theirs.
                tvGroupBuyResult.setVisibility(View.INVISIBLE);
                btnGroupBuyRight.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.VISIBLE);
                break;
            case 3:
                // Status 3 puts the red_money amount into the result line and hides all three
                // buttons.
                tvGroupBuyResult.setText("此次为拼到商品，拼得红包" + item.getRed_money() + "元");
                tvGroupBuyResult.setVisibility(View.VISIBLE);
                btnGroupBuyLeft.setVisibility(View.GONE);
                btnGroupBuyMiddle.setVisibility(View.GONE);
                btnGroupBuyRight.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.VISIBLE);
                break;
            case 4:
                // Status 4: total_number 3 and surplus 2 give 3人拼，差2个名额未拼成, and all buttons are
                // hidden.
                tvGroupBuyResult.setText(item.getTotal_number() + "人拼，差" + item.getSurplus() + "个名额未拼成");
                tvGroupBuyResult.setVisibility(View.VISIBLE);
                btnGroupBuyLeft.setVisibility(View.GONE);
                btnGroupBuyMiddle.setVisibility(View.GONE);
                btnGroupBuyRight.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.VISIBLE);
                break;
        }
    }
}
