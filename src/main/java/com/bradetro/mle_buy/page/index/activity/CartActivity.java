/*
 * Shows the user's shopping cart as a list of shops with their goods, lets rows be ticked per
 * item, per shop or all at once, and turns the ticked rows into a count, a money total and a list
 * of cart ids for checkout or deletion. Data flows from getCartData into cartList, which the
 * adapter displays. The adapter's click callback and the bottom-bar clicks flip the selected flags
 * on those same objects, then call getTotlaMoney to rebuild the totals and idList. Quantity
 * changes, deletions and a "cart" flush event all go back to the server and end in a fresh load,
 * which clears the selection. The title's right text switches between an edit mode showing a
 * delete button and a normal mode showing the money bar.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppConstants;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.SpaceItemDecorationB;
import com.bradetro.mle_buy.data.Resp.GoodsType;
import com.bradetro.mle_buy.data.Resp.index.RespCart;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.data.Resp.index.RespShopAndGoods;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushData;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.callbacks.OnCartItemClickEvent;
import com.bradetro.mle_buy.page.index.adapter.CartListAdapter;
import com.bradetro.mle_buy.utils.BigDecimalUtils;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.Util;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.img_select_all)
    ImageView imgSelectAll;
    @BindView(R.id.tv_total_goods_num)
    TextView tvTotalGoodsNum;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.btn_jiesuan)
    TextView btnJieSuan;
    @BindView(R.id.layout_money)
    LinearLayout layoutMoney;


    /**
     * Last cart response; getCartData copies its goods into cartList, which is what the rest of
     * the class reads.
     */
    private RespCart mRespCart;

    /**
     * isSelectAll mirrors the select-all icon and is true only when every shop row is selected;
     * isEdit tracks the title toggle.
     */
    private boolean isEdit, isSelectShop, isSelectGoods, isSelectAll;
    private CartListAdapter cartListAdapter;
    /**
     * Shop and goods row touched by the latest adapter click, reused across the switch cases.
     */
    private RespShopAndGoods mRespShopAndGoods;
    private RespGoods mRespGoods;
    /**
     * goodsNum counts selected goods rows, not units, as computed by getTotlaMoney.
     */
    private int goodsPos, shopPos, goodsNum;
    /**
     * Money total of the selected rows, rebuilt from zero on every getTotlaMoney call.
     */
    private BigDecimal bigDecimal = BigDecimal.ZERO;
    /**
     * Cart ids of the selected rows, rebuilt by getTotlaMoney. Checkout and delete send exactly
     * this list, so it is only current if getTotlaMoney ran after the last selection change.
     */
    private List<String> idList = new ArrayList<>();
    /**
     * Scratch lists of per-goods and per-shop flags, cleared and refilled in the click handlers
     * only to test whether any entry is false.
     */
    private List<Boolean> allGoodSelect = new ArrayList<>(), allShopSelect = new ArrayList<>();
    /**
     * Backing list shared with CartListAdapter; it is cleared and refilled in place so the adapter
     * keeps reading the same reference.
     */
    private List<RespShopAndGoods> cartList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("购物车");
        setTitleRightTextColor(R.color.bgColor_white);
        setTitleRightText("编辑");
        cartListAdapter = new CartListAdapter(mContext, cartList);
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(mContext, 10)));
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(cartListAdapter);
        cartListAdapter.setOnCartItemClickEvent(new OnCartItemClickEvent() {
            @Override
            public void onClick(int code, int shopPos, int goodsPos, Object object) {
                // shopPos indexes cartList and goodsPos indexes that shop's store_goods. object
                // carries the new quantity and is cast to int for every code, though only the
                // quantity cases use it.
                mRespShopAndGoods = cartList.get(shopPos);
                int goodsNum = (int) object;
                if (mRespShopAndGoods != null) {
                    switch (code) {
                        // shop details
                        case AppConstants.CART_SHOP_DETAILS:
                            ARouter.getInstance().build("/index/ShopDetailsActivity")
                                    .withInt("id", mRespShopAndGoods.getStore().getId())
                                    .navigation();
                            break;
                        // toggle selection of a whole shop
                        case AppConstants.CART_SELECT_SHOP:
                            if (mRespShopAndGoods != null) {
                                // A shop with no goods keeps its flag, but the select-all state
                                // below is still recomputed.
                                if (mRespShopAndGoods.getStore_goods() != null && mRespShopAndGoods.getStore_goods().size() > 0) {
                                    // Shop and all its goods flip together, so a partly selected
                                    // shop (flag false) becomes fully selected.
                                    if (mRespShopAndGoods.isSelected()) {
                                        mRespShopAndGoods.setSelected(false);
                                        for (RespGoods g : mRespShopAndGoods.getStore_goods()) {
                                            g.setSelected(false);
                                        }
                                    } else {
                                        mRespShopAndGoods.setSelected(true);
                                        for (RespGoods g : mRespShopAndGoods.getStore_goods()) {
                                            g.setSelected(true);
                                        }
                                    }
                                }
                                allShopSelect.clear();
                                for (RespShopAndGoods s : cartList) {
                                    if (s.isSelected()) {
                                        allShopSelect.add(true);
                                    } else {
                                        allShopSelect.add(false);
                                    }
                                }
                                // The icon is on only if no shop is unselected; e.g. shop flags
                                // [true, false] give isSelectAll false.
                                isSelectAll = !allShopSelect.contains(false);
                                if (!allShopSelect.contains(false))
                                    imgSelectAll.setImageResource(R.mipmap.icon_select_selected_green);
                                else
                                    imgSelectAll.setImageResource(R.mipmap.icon_select_normal);
                                getTotlaMoney();
                                cartListAdapter.notifyDataSetChanged();
                            }
                            break;
                        // goods details
                        case AppConstants.CART_GOODS_DETAILS:
                            mRespGoods = mRespShopAndGoods.getStore_goods().get(goodsPos);
                            if (mRespGoods != null){
                                ARouter.getInstance().build("/index/GoodsDetailsActivity")
                                        .withInt("id", mRespGoods.getGoods_id())
                                        .withInt("goodsType", GoodsType.COMMON.getValue())
                                        .navigation();
                            }
                            break;
                        // toggle selection of a single goods item
                        case AppConstants.CART_SELECT_GOODS:
                            mRespGoods = mRespShopAndGoods.getStore_goods().get(goodsPos);
                            if (mRespGoods != null){
                                if (mRespGoods.isSelected()) {
                                    mRespGoods.setSelected(false);
                                } else {
                                    mRespGoods.setSelected(true);
                                }
                                // After one item flips, the shop flag is derived from its goods:
                                // selected only when every goods row is selected, so goods [true,
                                // true] select the shop and [true, false] clear it.
                                allGoodSelect.clear();
                                for (RespGoods g : mRespShopAndGoods.getStore_goods()) {
                                    if (g.isSelected()) {
                                        allGoodSelect.add(true);
                                    } else {
                                        allGoodSelect.add(false);
                                    }
                                }
                                if (!allGoodSelect.contains(false)) {
                                    mRespShopAndGoods.setSelected(true);
                                } else {
                                    mRespShopAndGoods.setSelected(false);
                                }
                                // The select-all state is then derived from the shop flags,
                                // exactly as in the shop case.
                                allShopSelect.clear();
                                for (RespShopAndGoods s : cartList) {
                                    if (s.isSelected()) {
                                        allShopSelect.add(true);
                                    } else {
                                        allShopSelect.add(false);
                                    }
                                }
                                isSelectAll = !allShopSelect.contains(false);
                                if (!allShopSelect.contains(false))
                                    imgSelectAll.setImageResource(R.mipmap.icon_select_selected_green);
                                else
                                    imgSelectAll.setImageResource(R.mipmap.icon_select_normal);
                                getTotlaMoney();
                                cartListAdapter.notifyDataSetChanged();
                            }
                            break;
                        // quantity changes
                        case AppConstants.GOODS_SKU_MINS:
                        case AppConstants.GOODS_SKU_PLUS:
                        case AppConstants.CART_INPUT_GOODS_NUM:
                            // All three quantity actions send the goods with the new count from
                            // object to addCart. The cart is not edited locally, and the reload
                            // after success replaces it.
                            mRespGoods = mRespShopAndGoods.getStore_goods().get(goodsPos);
                            if (mRespGoods != null){
                                addCart(mRespGoods.getGoods_id(), mRespGoods.getGg_id(), goodsNum);
                            }
                            break;
                    }
                }
            }
        });

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setEnableLoadMore(false);
        // Pull to refresh reloads the whole cart; load-more is switched off.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getCartData();
        });
        // Initial load runs after the adapter and listeners are set up, so the response has a list
        // and views to fill.
        getCartData();
    }

    /**
     * Sends a goods id and quantity to the cart endpoint. A ggId of 0 picks the overload without a
     * spec id; any other value is passed along.
     */
    private void addCart(int id, int ggId, int num) {
        Flowable flowable;
        if (ggId == 0)
            flowable = ApiManager.getInstance().postAddCart(MD5Utils.md5("cart/addcart"), id, num);
        else
            flowable = ApiManager.getInstance().postAddCart(MD5Utils.md5("cart/addcart"), id, ggId, num);
        mNetBuilder.request(flowable,
                result -> {
                    // On success, autoRefresh runs the refresh listener, so getCartData reloads
                    // the cart and resets selection and totals.
                    mRefreshLayout.autoRefresh();
                    ToastUtils.toastText("加入购物车");
                }, new SimpleNetCallback(){
                    @Override
                    public void onRequestFail(HttpException e) {
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The keyboard is hidden on completion, which covers a quantity that was
                        // typed in.
                        Util.hideSoftKeyboard(mContext);
                    }
                });
    }

    private void getCartData() {
        // The first argument is the MD5 of the route string, as in the other requests; the second
        // is passed empty.
        mNetBuilder.request(ApiManager.getInstance().getCartListData(MD5Utils.md5("cart/index"),""),
                resp -> {
                    mRespCart = resp;
                    // cartList is cleared before the null check, so a null response leaves an
                    // empty list, though the adapter is only notified when the response is
                    // non-null.
                    cartList.clear();
                    if (mRespCart != null) {
                        if (mRespCart.getGoods() != null && mRespCart.getGoods().size() > 0) {
                            cartList.addAll(mRespCart.getGoods());
                        }
                        cartListAdapter.notifyDataSetChanged();
                    }
                    // The rows come back unticked: the selection, totals and select-all start again.
                    isSelectAll = false;
                    imgSelectAll.setImageResource(R.mipmap.icon_select_normal);
                    // Rerunning the totals makes count, total and idList match the reloaded rows.
                    getTotlaMoney();
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Both finish calls run on success and failure alike, so the refresh
                        // header stops in either case.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        // Edit mode swaps the money bar for the delete button; the current selection is kept
        // across the switch.
        isEdit = !isEdit;
        if (isEdit) {
            setTitleRightText("完成");
            layoutMoney.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            setTitleRightText("编辑");
            layoutMoney.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.img_select_all, R.id.btn_jiesuan, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_select_all:
                // With an empty cart nothing is toggled, but the adapter is still notified below.
                if (cartList != null && cartList.size() > 0) {
                    // isSelectAll follows the icon, which the per-shop and per-goods handlers set too.
                    isSelectAll = !isSelectAll;
                    // Select-all forces every shop and every goods row to the same state, whatever
                    // mix they had before.
                    if (isSelectAll) {
                        imgSelectAll.setImageResource(R.mipmap.icon_select_selected_green);
                        for (RespShopAndGoods s : cartList) {
                            s.setSelected(true);
                            if (s.getStore_goods() != null && s.getStore_goods().size() > 0) {
                                for (RespGoods g : s.getStore_goods()) {
                                    g.setSelected(true);
                                }
                            }
                        }
                    } else {
                        imgSelectAll.setImageResource(R.mipmap.icon_select_normal);
                        for (RespShopAndGoods s : cartList) {
                            s.setSelected(false);
                            if (s.getStore_goods() != null && s.getStore_goods().size() > 0) {
                                for (RespGoods g : s.getStore_goods()) {
                                    g.setSelected(false);
                                }
                            }
                        }
                    }
                    getTotlaMoney();
                }
                cartListAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_jiesuan:
                // Checkout and delete both use idList as last built by getTotlaMoney; an empty
                // list only shows a prompt.
                if (idList == null || idList.size() <= 0)
                    ToastUtils.toastText("请选择商品");
                else
                    ARouter.getInstance().build("/index/CartConfirmOrderActivity")
                            .withString("id", Util.listToString(idList))
                            .navigation();
                break;
            case R.id.btn_delete:
                if (idList == null || idList.size() <= 0)
                    ToastUtils.toastText("请选择商品");
                else {
                    // The ids are joined by Util.listToString into one string for the delete
                    // request.
                    deleteCart(Util.listToString(idList));
                }
                break;
        }
    }

    /**
     * Recomputes count, total and idList from the selected flags across all shops, skipping shops
     * with no goods. Each selected row adds price × number: rows of 12.50×2 and 3×1 give a total
     * of 28 and a goodsNum of 2, since goodsNum counts rows, not units.
     */
    private void getTotlaMoney() {
        goodsNum = 0;
        idList.clear();
        // Scale 2 makes an empty selection show 0.00.
        bigDecimal = BigDecimal.ZERO.setScale(2);
        for (RespShopAndGoods og : cartList) {
            if (og.getStore_goods() != null && og.getStore_goods().size() > 0) {
                for (RespGoods g : og.getStore_goods()) {
                    if (g.isSelected()) {
                        goodsNum++;
                        bigDecimal = BigDecimalUtils.getBigDecimalAdd(bigDecimal, BigDecimalUtils.getBigDecimalMultiply(BigDecimalUtils.getBigDecimal(g.getPrice()), BigDecimalUtils.getBigDecimal(String.valueOf(g.getNumber()))));
                        // The contains check keeps each cart id once, even if two rows share it.
                        if (!idList.contains(g.getCart_id())) {
                            idList.add(g.getCart_id());
                        }
                    } else {
                        // idList starts empty here, so this only removes an id that an earlier
                        // selected row with the same cart id added.
                        if (idList.contains(g.getCart_id())) {
                            idList.remove(g.getCart_id());
                        }
                    }
                }
            }
        }
        tvTotalGoodsNum.setText(String.valueOf(goodsNum));
        tvTotalMoney.setText(String.valueOf(bigDecimal));
    }

    private void deleteCart(String cart_id) {
        // Deletes the rows named by the joined cart ids, then reloads through autoRefresh on
        // success; nothing is removed locally.
        mNetBuilder.request(ApiManager.getInstance().postDeleteCartData(MD5Utils.md5("cart/del"), cart_id),
                result -> {
                    mRefreshLayout.autoRefresh();
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * The Object parameter makes this receive every posted event on the main thread; only a
     * RespFlushData whose type is "cart" triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        if (event instanceof RespFlushData) {
            RespFlushData respFlushData = (RespFlushData) event;
            if (respFlushData != null){
                if (TextUtils.equals(respFlushData.type, "cart")){
                    getCartData();
                }
            }
        }
    }
}
