/*
 * Fills each row of item_recharge_pay_away_list from one RespPayWay: a logo with a bank icon
 * default, the option name, a balance shown only for the yue option, and a selection mark.
 * Selection lives in each item's isSelected flag and the adapter only mirrors it, so whoever
 * changes the flag must rebind the row.
 */
package com.bradetro.mle_buy.page.GroupBuy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.index.RespPayWay;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RechargePayAwayAdapter extends BaseQuickAdapter<RespPayWay, BaseViewHolder> {
    private Context mContext;
    private List<RespPayWay> list;

    public RechargePayAwayAdapter(Context context, List<RespPayWay> data) {
        super(R.layout.item_recharge_pay_away_list, data);
        this.mContext = context;
        this.list = data;

    }

    @Override
    protected void convert(BaseViewHolder holder, RespPayWay data) {
        // 根布局
        holder.getView(R.id.layout_root);
        // 银行LOGO
        ImageView ivLogo = holder.getView(R.id.img_logo);
        // 银行名称
        TextView tvBankName = holder.getView(R.id.tv_bank_name);
        //余额
        TextView tvMoney = holder.getView(R.id.tv_money);
        // 按钮
        ImageView ivSelect = holder.getView(R.id.img_select);

        // 加载 银行LOGO
        ImageLoader.loadImg(mContext, ivLogo, Util.getImageUrl(data.getImg()), R.mipmap.icon_withdraw_bank);
        // 设置 银行名称
        tvBankName.setText(data.getName());
        // 设置余额
        if (TextUtils.equals(data.getCode(), "yue") && !TextUtils.isEmpty(data.getMoney())) {
            // Code yue with money 12.50 shows (12.50). Any other code, or yue with empty or null
            // money, gets empty text.
            tvMoney.setText("(" + data.getMoney() + ")");
        } else {
            tvMoney.setText("");
        }

        // 判断是否选中
        if (data.isSelected()) {
            // Set in both branches because holders are reused; a selected row would otherwise stay
            // marked for the next item.
            ivSelect.setSelected(true);
        } else {
            ivSelect.setSelected(false);
        }
    }
}
