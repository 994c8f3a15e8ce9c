/*
 * Binds the goods rows of one store in the cart: selection icon, image, name, optional spec, price
 * and an editable quantity with minus and plus buttons. User actions are not applied here. Each
 * one is passed to the OnCartItemClickEvent listener as (event constant, -1, row position,
 * quantity), and the caller decides how the cart changes. CartListAdapter installs that listener
 * and fills in the store index. setOnCartItemClickEvent must run before any tap or edit, because
 * every handler calls the listener directly.
 */
package com.bradetro.mle_buy.page.index.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.mle_buy.AppConstants;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.page.callbacks.OnCartItemClickEvent;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 购物车商品列表适配器
 */
public class CartGoodsListAdapter extends BaseQuickAdapter<RespGoods, BaseViewHolder> {

    private Context mContext;
    private List<RespGoods> list;
    private OnCartItemClickEvent onCartItemClickEvent;

    public CartGoodsListAdapter(Context mContext, List<RespGoods> respGoods) {
        super(R.layout.item_cart_goods_list, respGoods);
        this.mContext = mContext;
        this.list = respGoods;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespGoods item) {
        View layoutRoot = helper.getView(R.id.layout_root);
        ImageView imgGoodsSelect = helper.getView(R.id.img_goods_select);
        ImageView imgGoods = helper.getView(R.id.img_goods);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsSku = helper.getView(R.id.tv_goods_sku);
        TextView tvSalePrice = helper.getView(R.id.tv_sale_price);

        ImageView imgMinus = helper.getView(R.id.img_minus);
        EditText edBuyNum = helper.getView(R.id.ed_buy_num);
        ImageView imgPlus = helper.getView(R.id.img_plus);


        if (item.isSelected()) {
            imgGoodsSelect.setImageResource(R.mipmap.icon_select_selected_green);
        } else {
            imgGoodsSelect.setImageResource(R.mipmap.icon_select_normal);
        }

        ImageLoader.loadCornerImg(mContext, imgGoods, Util.getImageUrl(item.getGoods_img()), R.mipmap.icon_default_goods, 10);
        tvGoodsName.setText(item.getName());
        // The spec line is set only when a spec name exists. Otherwise the view is cleared.
        if (!TextUtils.isEmpty(item.getGg_name())) {
            tvGoodsSku.setText("规格：" + item.getGg_name());
        } else {
            tvGoodsSku.setText("");
        }
        tvSalePrice.setText(item.getPrice());

        // The recycled EditText keeps the previous bind's watcher under the tag R.id.ed_buy_num.
        // Removing it first stops an earlier row's watcher from reporting edits against this row
        // and stops watchers from stacking up.
        Object oldWatcher = edBuyNum.getTag(R.id.ed_buy_num);
        if (oldWatcher instanceof TextWatcher) {
            edBuyNum.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The stored quantity is filled in before the new watcher is attached, so this setText
        // does not report an input event.
        edBuyNum.setText(item.getNumber() + "");
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text or text starting with "0" is replaced by "1". For example, clearing
                // the field or typing "05" leaves "1". The cursor is then moved to the end, and
                // the value reported below is 1.
                if (TextUtils.isEmpty(s.toString()) || s.toString().startsWith("0")) {
                    edBuyNum.setText("1");
                    edBuyNum.setSelection(edBuyNum.getText().length());
                }
                // The text is parsed as an Integer, and the position comes from getLayoutPosition
                // at edit time, not at bind time.
                onCartItemClickEvent.onClick(AppConstants.CART_INPUT_GOODS_NUM, -1, helper.getLayoutPosition(), Integer.valueOf(edBuyNum.getText().toString().trim()));

            }
        };
        edBuyNum.addTextChangedListener(watcher);
        edBuyNum.setTag(R.id.ed_buy_num, watcher);

        // Selection toggling is left to the listener. The current quantity is passed along
        // unchanged.
        imgGoodsSelect.setOnClickListener(v -> {
            onCartItemClickEvent.onClick(AppConstants.CART_SELECT_GOODS, -1, helper.getLayoutPosition(), item.getNumber());
        });

        // The minimum quantity is 1. At quantity 1 a toast appears and no event is sent. At
        // quantity 3 the event carries 2. The item itself is not changed here.
        imgMinus.setOnClickListener(v -> {
            if (item.getNumber() <= 1) {
                ToastUtils.toastText("商品数量最小为:" + item.getNumber());
                return;
            }
            onCartItemClickEvent.onClick(AppConstants.GOODS_SKU_MINS, -1, helper.getLayoutPosition(), item.getNumber() - 1);
        });

        // Stock is the ceiling. With stock 5 and quantity 5 a toast appears and nothing is sent.
        // With quantity 4 the event carries 5. The shown number changes only after the caller
        // updates the data and the row rebinds.
        imgPlus.setOnClickListener(v -> {
            if (item.getStock() <= item.getNumber()) {
                ToastUtils.toastText("最大库存为:" + item.getStock());
                return;
            }
            onCartItemClickEvent.onClick(AppConstants.GOODS_SKU_PLUS, -1, helper.getLayoutPosition(), item.getNumber() + 1);
        });

        // A tap anywhere on the row reports the details event with the current quantity.
        layoutRoot.setOnClickListener(v -> {
            onCartItemClickEvent.onClick(AppConstants.CART_GOODS_DETAILS, -1, helper.getLayoutPosition(), item.getNumber());
        });
    }

    public void setOnCartItemClickEvent(OnCartItemClickEvent onCartItemClickEvent) {
        this.onCartItemClickEvent = onCartItemClickEvent;
    }
}
