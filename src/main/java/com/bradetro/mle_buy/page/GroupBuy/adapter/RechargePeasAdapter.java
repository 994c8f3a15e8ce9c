/*
 * Fills each row of item_recharge_peas from one RespPeas. It puts the getPeas text in the
 * tv_bank_name view and sets that view's selected state from the item's isSelected flag.
 */
package com.bradetro.mle_buy.page.GroupBuy.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.groupBuy.RespPeas;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RechargePeasAdapter extends BaseQuickAdapter<RespPeas, BaseViewHolder>{

    private Context mContext;
    private List<RespPeas> list;

    public RechargePeasAdapter(Context context, List<RespPeas> data) {
        super(R.layout.item_recharge_peas, data);
        this.mContext = context;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, RespPeas data) {
        // 根布局
        holder.getView(R.id.layout_root);
        // 梅豆
        TextView tvBankName = holder.getView(R.id.tv_bank_name);
        tvBankName.setText(data.getPeas());
        // Both branches set the state, since a reused row would otherwise keep the previous item's
        // selection. The item flag is the only source, so changing it needs a rebind.
        if (data.isSelected()) {
            tvBankName.setSelected(true);
        } else {
            tvBankName.setSelected(false);
        }
    }
}
