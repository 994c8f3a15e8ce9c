/*
 * Binds one row per store on an order-confirmation screen: the store logo and name, the freight
 * text, an order total and a nested vertical list of that store's goods drawn by
 * ConfirmOrderGoodsAdapter. setUserScore switches which of the two totals is shown and rebinds all
 * rows through notifyDataSetChanged, so the choice applies to every store at once. Each bind
 * builds a fresh goods adapter from the item's store_goods list.
 */
package com.bradetro.mle_buy.page.index.adapter;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.components.CircleImageView;
import com.bradetro.mle_buy.components.SpaceItemDecorationB;
import com.bradetro.mle_buy.data.Resp.index.RespShopAndGoods;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 确认订单适配器
 */
public class CartConfirmOrderAdapter extends BaseQuickAdapter<RespShopAndGoods, BaseViewHolder> {

    private Context mContext;
    private List<RespShopAndGoods> list;
    /**
     * Starts false, so rows show the not-use-score price until setUserScore(true) is called.
     */
    private boolean isUserScore;

    public void setUserScore(boolean userScore) {
        isUserScore = userScore;
        notifyDataSetChanged();
    }

    public CartConfirmOrderAdapter(Context mContext, List<RespShopAndGoods> respShopAndGoods) {
        // The same list reference goes to BaseQuickAdapter, which drives the row count, and is
        // also kept in list.
        super(R.layout.item_confirm_order_list, respShopAndGoods);
        this.mContext = mContext;
        this.list = respShopAndGoods;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespShopAndGoods item) {
        helper.getView(R.id.layout_root);
        CircleImageView imgShop = helper.getView(R.id.img_shop);
        TextView tvShopName = helper.getView(R.id.tv_shop_name);
        RecyclerView rvGoods = helper.getView(R.id.rv_goods);
        TextView tvFare = helper.getView(R.id.tv_fare);
        TextView tvOrderMoney = helper.getView(R.id.tv_order_money);
        EditText edResume = helper.getView(R.id.ed_resume);

        ImageLoader.loadCircleImg(mContext, imgShop, Util.getImageUrl(item.getStore().getImg()), R.mipmap.icon_index_logo);
        tvShopName.setText(item.getStore().getName());
        tvFare.setText("运费：" + item.getYunfei());

        // The flag decides the total. For example, after setUserScore(true) every row shows
        // use_score_price.
        if (isUserScore) {
            tvOrderMoney.setText(Util.getAmountStr(item.getUse_score_price()));
        } else {
            tvOrderMoney.setText(Util.getAmountStr(item.getNot_use_score_price()));
        }

        ConfirmOrderGoodsAdapter confirmOrderGoodsAdapter = new ConfirmOrderGoodsAdapter(mContext, item.getStore_goods());
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        // Row views are recycled, so this RecyclerView may still carry the spacer from an earlier
        // bind. Checking the count keeps a single 10dp spacer instead of adding one more on each
        // rebind.
        if (rvGoods.getItemDecorationCount() == 0) {
            rvGoods.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(mContext, 10)));
        }
        rvGoods.setAdapter(confirmOrderGoodsAdapter);
    }
}
