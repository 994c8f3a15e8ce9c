/*
 * Binds each goods item to a shop row with a rounded image, name, sale price, score and a share
 * button showing the share amount. The image URL comes from the first entry of the img list when
 * it has one, otherwise from the image string.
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

public class ShopGoodsAdapter extends BaseQuickAdapter<RespGoods,BaseViewHolder> {
	
	private Context mContext;
	private List<RespGoods> list;
	
	public ShopGoodsAdapter(Context mContext,List<RespGoods> list){
		super(R.layout.item_shop_goods_list,list);
		
		this.mContext = mContext;
		this.list = list;
	}
	
	@Override
	protected void convert(BaseViewHolder helper,  RespGoods item) {
		helper.getView(R.id.layout_root);
		ImageView imgGoods = helper.getView(R.id.img_goods);
		TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
		TextView tvSalePrice = helper.getView(R.id.tv_sale_price);
		TextView tvScore = helper.getView(R.id.tv_score);
		TextView btnShare = helper.getView(R.id.btn_share);
		
		// Fallback order is the img list's first entry, then the part of image before its first
		// comma, then image as is; for image "a.jpg,b.jpg" only "a.jpg" is loaded, and an empty or
		// null image goes straight to Util.getImageUrl with the default goods drawable.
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
		// Score is shown with a leading plus sign, so 20 becomes +20.
		tvScore.setText("+" + item.getSell_score());
		btnShare.setText("分享赚" + Util.getAmountStr(item.getShare_money()));
	
	}
}
