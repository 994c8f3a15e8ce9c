/*
 * Fills one row of item_wallet_details_list for each wallet record. It shows the reason, the time,
 * and the change with its sign, with the amount passed through Util.getAmountDouStr before
 * display. The color depends on whether the type is "+".
 */
package com.bradetro.mle_buy.page.mine.wallet.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.mine.RespWalletRecord;
import com.bradetro.mle_buy.utils.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WalletDetailsAdapter extends BaseQuickAdapter<RespWalletRecord, BaseViewHolder> {

    private Context mContext;
    private List<RespWalletRecord> list;

    public WalletDetailsAdapter(Context context, List<RespWalletRecord> lists) {
        super(R.layout.item_wallet_details_list, lists);
        mContext = context;
        list = lists;
    }

    @Override
    protected void convert(BaseViewHolder holder, RespWalletRecord respWalletRecord) {
        holder.getView(R.id.layout_root);

        TextView tvTitle = holder.getView(R.id.tv_details_title);
        TextView tvTime = holder.getView(R.id.tv_details_time);
        TextView tvMoney = holder.getView(R.id.tv_details_money);

        // Reason and time go into their views unchanged.
        tvTitle.setText(respWalletRecord.getMoney_reason());
        tvTime.setText(respWalletRecord.getMoney_time());

        // The type "+" picks the 31a664 color and every other type picks ffbb00. In both cases the
        // type comes first, followed by the amount as Util.getAmountDouStr returns it.
        if (respWalletRecord.getMoney_type().equals("+")) {
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.bgColor_31a664));
            tvMoney.setText(respWalletRecord.getMoney_type() + Util.getAmountDouStr(respWalletRecord.getMoney_change()));
        } else {
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.bgColor_ffbb00));
            tvMoney.setText(respWalletRecord.getMoney_type() + Util.getAmountDouStr(respWalletRecord.getMoney_change()));
        }

    }
}
