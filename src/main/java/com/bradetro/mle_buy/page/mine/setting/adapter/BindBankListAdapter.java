/*
 * Renders each RespBank as one item_bind_bank_list row, showing the bank name and card number.
 */
package com.bradetro.mle_buy.page.mine.setting.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.mine.RespBank;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BindBankListAdapter extends BaseQuickAdapter<RespBank, BaseViewHolder> {

    private Context mContext;
    private List<RespBank> list;
    public BindBankListAdapter(Context context,List<RespBank> data) {
        super(R.layout.item_bind_bank_list,data);
        mContext=context;
        list=data;
    }
    @Override
    protected void convert(BaseViewHolder helper, RespBank item) {
        helper.getView(R.id.layout_root);//根布局
        TextView tvBankName = helper.getView(R.id.tv_bank_name);//银行名称
        TextView tvBankType = helper.getView(R.id.tv_bank_type);//银行卡类型
        TextView tvBankAccount = helper.getView(R.id.tv_bank_account);//银行卡账号
        LinearLayout layoutDelete = helper.getView(R.id.layout_delete);//删除按钮

        // Only these two texts come from the item; the other views fetched above are left as the
        // layout defines them.
        tvBankName.setText(item.getBank());
        tvBankAccount.setText(item.getCard());
    }
}
