/*
 * Binds each order record to one row of an order list: store logo and name, a status label with up
 * to two action buttons, a nested list of the order's goods and a one-line summary of count, total
 * and freight. BaseQuickAdapter inflates the row layout given to the constructor and calls convert
 * for each bound position. Rows are recycled, so every view the status switch may change is set
 * again on each bind.
 */
package com.bradetro.mle_buy.page.index.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.index.RespOrder;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<RespOrder,BaseViewHolder> {
	
	private Context mContext;
	/**
	 * Scratch builder for the summary text; convert replaces it with a new one on every bind, so
	 * it holds nothing from one row to the next.
	 */
	private StringBuffer stringBuffer;
	
	public OrderListAdapter(Context mContext,List<RespOrder> list){
		super(R.layout.item_order_list,list);
		
		this.mContext = mContext;
	}
	
	@Override
	protected void convert(BaseViewHolder helper,  RespOrder item) {
		LinearLayout layoutRoot = helper.getView(R.id.layout_root);
		ImageView imgShop = helper.getView(R.id.img_shop);
		TextView tvShopName = helper.getView(R.id.tv_shop_name);
		TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
		RecyclerView rvGoods = helper.getView(R.id.rv_goods);
		TextView tvOrderDesp = helper.getView(R.id.tv_order_desp);
		TextView btnLeft = helper.getView(R.id.btn_left);
		TextView btnRight = helper.getView(R.id.btn_right);
		LinearLayout layoutBottom = helper.getView(R.id.layout_bottom);
		
		// getStore() is dereferenced for both the logo and the name, so each order must carry a
		// store.
		ImageLoader.loadCircleImg(mContext,imgShop, Util.getImageUrl(item.getStore().getImg()),R.mipmap.icon_index_logo);
		tvShopName.setText(item.getStore().getName());
		// Recycled rows may have hidden the bottom bar for a completed order
		layoutBottom.setVisibility(View.VISIBLE);
		// Status codes -1 to 3 choose the label and buttons; INVISIBLE, unlike GONE, keeps the
		// left button's space, so the right button stays in place when only one action is offered.
		switch (item.getStatus()){
			case -1:{
				tvOrderStatus.setText("已取消");
				btnRight.setText("删除");
				btnLeft.setVisibility(View.INVISIBLE);
				btnRight.setVisibility(View.VISIBLE);
				break;
			}
			case 0:{
				tvOrderStatus.setText("待付款");
				btnLeft.setText("取消订单");
				btnRight.setText("去支付");
				btnLeft.setVisibility(View.VISIBLE);
				btnRight.setVisibility(View.VISIBLE);
				break;
			}
			case 1:{
				tvOrderStatus.setText("待发货");
				btnRight.setText("我要催单");
				btnLeft.setVisibility(View.INVISIBLE);
				btnRight.setVisibility(View.VISIBLE);
				break;
			}
			case 2:{
				tvOrderStatus.setText("待收货");
				btnLeft.setText("查看物流");
				btnRight.setText("确认收货");
				btnLeft.setVisibility(View.VISIBLE);
				btnRight.setVisibility(View.VISIBLE);
				break;
			}
			case 3:{
				tvOrderStatus.setText("已完成");
				layoutBottom.setVisibility(View.GONE);
				break;
			}
		}

		// A fresh inner adapter and layout manager are attached on each bind, so the goods list
		// shows the current order's goods and not those of a recycled row.
		OrderGoodsListAdapter orderGoodsListAdapter = new OrderGoodsListAdapter(mContext, item.getGoods_list());
		rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
		rvGoods.setAdapter(orderGoodsListAdapter);
		// Builds text such as 共3件商品   合计：X（运费Y） for three goods, where X and Y are whatever
		// Util.getAmountStr returns for the total and the freight.
		stringBuffer = new StringBuffer();
		stringBuffer.append("共");
		stringBuffer.append(item.getGoods_count());
		stringBuffer.append("件商品   ");
		stringBuffer.append("合计：");
		stringBuffer.append(Util.getAmountStr(item.getTotal_money()));
		stringBuffer.append("（运费");
		stringBuffer.append(Util.getAmountStr(item.getYunfei()));
		stringBuffer.append("）");
		tvOrderDesp.setText(stringBuffer.toString());
	
	}
}
