/*
 * Fills one row of item_wallet_details_list per wallet record: the reason as title, the time, and
 * the change prefixed by its sign in one of two colors. Both wallet screens use it for their
 * record lists.
 */
package com.bradetro.mle_buy.page.mine.wallet.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.mine.RespWalletRecord;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ScoreDetailsAdapter extends BaseQuickAdapter<RespWalletRecord,BaseViewHolder> {

    private Context mContext;
    private List<RespWalletRecord> list;


    public ScoreDetailsAdapter(Context context ,List<RespWalletRecord> lists) {
        super(R.layout.item_wallet_details_list,lists);
        mContext = context;
        list = lists;
    }

    @Override
    protected void convert(BaseViewHolder holder, RespWalletRecord respWalletRecord) {
        holder.getView(R.id.layout_root);

        TextView tvTitle = holder.getView(R.id.tv_details_title);
        TextView tvTime = holder.getView(R.id.tv_details_time);
        TextView tvMoney = holder.getView(R.id.tv_details_money);

        // Reason and time are shown as the record holds them, without formatting.
        tvTitle.setText(respWalletRecord.getMoney_reason());
        tvTime.setText(respWalletRecord.getMoney_time());

        // Only the exact type "+" takes the 31a664 color; any other type, "-" included, takes
        // ffbb00. Both branches join type and change as received, so "+" and "10" show as "+10".
        if (respWalletRecord.getMoney_type().equals("+")){
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.bgColor_31a664));
            tvMoney.setText(respWalletRecord.getMoney_type()+respWalletRecord.getMoney_change());
        }else {
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.bgColor_ffbb00));
            tvMoney.setText(respWalletRecord.getMoney_type()+respWalletRecord.getMoney_change());
        }

    }
}
