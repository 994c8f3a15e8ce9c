/*
 * Binds goods items to rows of a special-zone list showing a rounded image, name, sale price,
 * score and old price. The image is taken from the first img entry, else from the image string.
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

public class SpecialZoneGoodsListAdapter extends BaseQuickAdapter<RespGoods,BaseViewHolder> {
	
	private Context mContext;
	private List<RespGoods> list;
	
	public SpecialZoneGoodsListAdapter(Context mContext,List<RespGoods> list){
		super(R.layout.item_index_special_zone_goods_list,list);
		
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
		TextView tvMarketPrice = helper.getView(R.id.tv_market_price);

		// Same image fallback as the other goods adapters: with an empty img list and image
		// "p1.jpg,p2.jpg", "p1.jpg" is loaded; without a comma the whole image string, even empty,
		// goes to Util.getImageUrl.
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
		// Score gets a leading plus sign; the old price below is set as given, with no amount
		// formatting, unlike the share amount in the shop adapter.
		tvScore.setText("+" + item.getSell_score());
		tvMarketPrice.setText(item.getOld_price());
	
	}
}
