/*
 * Fills one row of item_with_draw_bank_list per withdrawal option. It shows a logo and label
 * chosen by the option's id and marks the row's select image from the option's selected flag.
 */
package com.bradetro.mle_buy.page.mine.wallet.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.mine.RespWithDrawType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WithDrawBankAdapter extends BaseQuickAdapter<RespWithDrawType,BaseViewHolder> {

    private Context mContext;
    private List<RespWithDrawType> list;

    public WithDrawBankAdapter(Context context, List<RespWithDrawType> lists){
        super(R.layout.item_with_draw_bank_list,lists);
        mContext = context;
        list = lists;
    }

    @Override
    protected void convert(BaseViewHolder holder, RespWithDrawType respWithDrawType) {

        holder.getView(R.id.layout_root);
        ImageView ivLogo = holder.getView(R.id.img_logo);
        TextView tvName = holder.getView(R.id.tv_bank_name);
        ImageView selectImg = holder.getView(R.id.img_select);


        // Both branches below set the name again, so this value does not stay on screen.
        tvName.setText(respWithDrawType.getBank());


        // Id "ali" gets the Alipay icon and a fixed label. Any other id gets the bank icon and the
        // bank name in full-width brackets, e.g. bank "X" shows as "银行卡（X）".
        if (respWithDrawType.getId().equals("ali")){
            ivLogo.setImageResource(R.mipmap.icon_withdraw_alipay);
            tvName.setText("支付宝");
        }else {
            ivLogo.setImageResource(R.mipmap.icon_withdraw_bank);
            tvName.setText("银行卡（"+respWithDrawType.getBank()+"）");
        }

        // Set in both cases, so a reused row view never keeps the selection of the option it
        // showed before.
        if (respWithDrawType.isSelected()){
            selectImg.setSelected(true);
        }else {
            selectImg.setSelected(false);
        }

    }
}
