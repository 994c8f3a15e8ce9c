/*
 * Binds each goods item to a hot-goods row with only a rounded image, name and sale price,
 * choosing the image the same way as the other goods adapters: first img entry, else the image
 * string.
 */
package com.bradetro.mle_buy.page.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ShopHotGoodsAdapter extends BaseQuickAdapter<RespGoods,BaseViewHolder> {
	
	private Context mContext;
	private List<RespGoods> list;
	
	public ShopHotGoodsAdapter(Context mContext,List<RespGoods> list){
		super(R.layout.item_shop_hot_goods_list,list);
		
		this.mContext = mContext;
		this.list = list;
	}
	
	@Override
	protected void convert(BaseViewHolder helper,  RespGoods item) {
		helper.getView(R.id.layout_root);
		ImageView imgGoods = helper.getView(R.id.img_goods);
		TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
		TextView tvSalePrice = helper.getView(R.id.tv_sale_price);
		
		// When img is null or empty the image string is used; the text before its first comma is
		// taken when it holds a list, so "x.png,y.png" loads "x.png", and any other value, empty
		// included, is passed whole.
		if (item.getImg() != null && item.getImg().size() > 0) {
			ImageLoader.loadCornerImg(mContext, imgGoods, Util.getImageUrl(item.getImg().get(0)), R.mipmap.icon_default_goods, 10);
		} else {
			if (!TextUtils.isEmpty(item.getImage()) && item.getImage().contains(",")) {
				ImageLoader.loadCornerImg(mContext, imgGoods, Util.getImageUrl(item.getImage().substring(0, item.getImage().indexOf(","))), R.mipmap.icon_default_goods, 10);
			} else {
				ImageLoader.loadCornerImg(mContext, imgGoods, Util.getImageUrl(item.getImage()), R.mipmap.icon_default_goods, 10);
			}
		}
		tvGoodsName.setText(item.getName());
		tvSalePrice.setText(item.getSell_price());
	
	}
}
