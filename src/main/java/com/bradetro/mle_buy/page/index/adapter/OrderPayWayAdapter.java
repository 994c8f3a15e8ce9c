/*
 * Binds each payment option to a row showing its logo, its name, an optional available balance and
 * a selection marker. Every view state is derived from the item in convert, so a change to an
 * item's selected flag shows once that row is bound again.
 */
package com.bradetro.mle_buy.page.index.adapter;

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

public class OrderPayWayAdapter extends BaseQuickAdapter<RespPayWay,BaseViewHolder> {
	
	private Context mContext;
	private List<RespPayWay> list;
	
	public OrderPayWayAdapter(Context mContext,List<RespPayWay> list){
		super(R.layout.item_order_pay_way_list,list);
		
		this.mContext = mContext;
		this.list = list;
	}
	
	@Override
	protected void convert(BaseViewHolder helper,  RespPayWay item) {
		helper.getView(R.id.layout_root);
		ImageView imgLogo = helper.getView(R.id.img_logo);
		TextView tvBankName = helper.getView(R.id.tv_bank_name);
		TextView tvMoney = helper.getView(R.id.tv_money);
		ImageView imgSelect = helper.getView(R.id.img_select);
		
		ImageLoader.loadImg(mContext, imgLogo, Util.getImageUrl(item.getImg()), R.mipmap.icon_withdraw_bank);
		tvBankName.setText(item.getName());
		// The available balance is shown only when money is non-empty; a null or empty value clears
		// the text.
		if(!TextUtils.isEmpty(item.getMoney())){
			tvMoney.setText("(可用" + Util.getAmountStr(item.getMoney()) + "）");
		}else {
			tvMoney.setText("");
		}
		// Selection is written in both branches so a recycled row never keeps the marker from an
		// option it showed before; the marker's look comes from the view's selected state.
		if(item.isSelected()){
			imgSelect.setSelected(true);
		}else {
			imgSelect.setSelected(false);
		}
	}
}
