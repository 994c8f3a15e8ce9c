/*
 * Binds area records into rows that hold a circular area image, a name, a share button and a
 * horizontal nested RecyclerView of that area's goods. Each bind builds a fresh
 * IndexAgrictlturalProductsGoodsAdapter from the area's goods. Clicks on the share button, on the
 * row and on a goods card all go to one OnCartItemClickEvent, with an action constant, the row
 * position and, for goods, the card's position.
 */
package com.bradetro.mle_buy.page.index.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.mle_buy.AppConstants;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.components.CircleImageView;
import com.bradetro.mle_buy.components.SpaceItemDecorationR;
import com.bradetro.mle_buy.data.Resp.index.RespArea;
import com.bradetro.mle_buy.page.callbacks.OnCartItemClickEvent;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class IndexAgriculturalProductsAdapter extends BaseQuickAdapter<RespArea, BaseViewHolder> {
    private Context mContext;
    private List<RespArea> list;
    private OnCartItemClickEvent onCartItemClickEvent;

    /**
     * Must be set before the user can click, since every handler in convert calls it without a
     * null check.
     */
    public void setOnCartItemClickEvent(OnCartItemClickEvent onCartItemClickEvent) {
        this.onCartItemClickEvent = onCartItemClickEvent;
    }

    public IndexAgriculturalProductsAdapter(Context mContext, @Nullable List<RespArea> list) {
        super(R.layout.item_agricultural_product_list, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RespArea item) {
        View mLayoutRoot = holder.getView(R.id.layout_root);
        CircleImageView mImgArea = holder.getView(R.id.img_area);
        TextView mAgricultural = holder.getView(R.id.tv_agricultural_products_area);
        TextView mShare = holder.getView(R.id.btn_share);
        RecyclerView recyclerview = holder.getView(R.id.rv_agricultural_products_goods);

        ImageLoader.loadCircleImg(mContext, mImgArea, Util.getImageUrl(item.getImg()), R.mipmap.icon_user_avatar);
        mAgricultural.setText(item.getName());
        // A new inner adapter per bind means a recycled row shows its current area's goods, not
        // the previous area's.
        IndexAgrictlturalProductsGoodsAdapter adapter = new IndexAgrictlturalProductsGoodsAdapter(mContext, item.getGoods());
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The nested RecyclerView is reused along with its row, so the 10 dp spacing is added only
        // once; adding it on every bind would stack gaps.
        if (recyclerview.getItemDecorationCount() == 0) {
            recyclerview.addItemDecoration(new SpaceItemDecorationR(Util.dip2px(mContext, 10f)));
        }
        recyclerview.setAdapter(adapter);
        // Without registering layout_root inside each card, the item-child listener below would
        // never fire.
        adapter.addChildClickViewIds(R.id.layout_root);
        // getLayoutPosition is read at click time, giving the row's current position; position is
        // the card's index within this area's goods.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            onCartItemClickEvent.onClick(AppConstants.GOODS_DETAILS, holder.getLayoutPosition(), position, null);
        });
        // An inner position of -1 marks actions on the whole area rather than one card.
        mShare.setOnClickListener(v -> onCartItemClickEvent.onClick(AppConstants.SHARE_APP, holder.getLayoutPosition(), -1, null));
        mLayoutRoot.setOnClickListener(v -> {
            onCartItemClickEvent.onClick(AppConstants.SPECIAL_ZOOM_DETAILS, holder.getLayoutPosition(), -1, null);
        });
    }
}
