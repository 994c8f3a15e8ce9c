/*
 * Lists wallet records as rows of reason, time and signed amount, and colors the amount by whether
 * the record's type is "+".
 */
package com.bradetro.mle_buy.page.GroupBuy.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.mine.RespWalletRecord;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BaihuiPeasDetailsAdapter extends BaseQuickAdapter<RespWalletRecord, BaseViewHolder> {

    private Context mContext;
    private List<RespWalletRecord> list;


    public BaihuiPeasDetailsAdapter(Context context, List<RespWalletRecord> list) {
        super(R.layout.item_wallet_details_list, list);
        this.mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, RespWalletRecord item) {
        holder.getView(R.id.layout_root);

        TextView tvDetailsTitle = holder.getView(R.id.tv_details_title);
        TextView tvDetailsTime = holder.getView(R.id.tv_details_time);
        TextView tvDetailsMoney = holder.getView(R.id.tv_details_money);

        tvDetailsTitle.setText(item.getMoney_reason());
        tvDetailsTime.setText(item.getMoney_time());
        // getMoney_type() must not be null, because equals is called on it. Exactly "+" picks
        // bgColor_31a664, and any other value picks bgColor_ffbb00. Both branches put the type
        // itself before the amount, so type + and change 5 show +5.
        if (item.getMoney_type().equals("+")) {
            tvDetailsMoney.setTextColor(mContext.getResources().getColor(R.color.bgColor_31a664));

            tvDetailsMoney.setText(item.getMoney_type() + item.getMoney_change());
        } else {
            tvDetailsMoney.setTextColor(mContext.getResources().getColor(R.color.bgColor_ffbb00));

            tvDetailsMoney.setText(item.getMoney_type() + item.getMoney_change());
        }
    }
}
