/*
 * Shows the user's group-buy orders for one is_start/status filter as a paged list and runs the
 * follow-up actions on each order: viewing members, returning goods, claiming the goods won, and
 * claiming substitute goods. Every row-button tap first stores that row in mRespGroupBuyOrder, and
 * each later request and dialog reads it. Each action is a network request that opens a
 * non-cancelable UISheetDialog, or a dialog whose confirm event sends a request. The claim
 * requests need respAddress, which arrives only through an EventBus address event. Successful
 * actions reload page 1.
 */
package com.bradetro.mle_buy.page.GroupBuy.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppConfig;
import com.bradetro.mle_buy.AppConstants;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseListFragment;
import com.bradetro.mle_buy.components.SpaceItemDecorationB;
import com.bradetro.mle_buy.components.UISheetDialog;
import com.bradetro.mle_buy.data.Resp.groupBuy.RespGroupBuyOrder;
import com.bradetro.mle_buy.data.Resp.groupBuy.RespOtherGoods;
import com.bradetro.mle_buy.data.Resp.groupBuy.RespRefundGoodsRate;
import com.bradetro.mle_buy.data.Resp.index.RespPinResult;
import com.bradetro.mle_buy.data.Resp.mine.RespAddress;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushConfrimOrderAddress;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushData;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.GroupBuy.adapter.GroupBuyOrderListAdapter;
import com.bradetro.mle_buy.page.callbacks.OnItemViewClickMixEvent;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each dialog field is null while that dialog is closed; request callbacks check this so repeated
 * taps do not stack a second dialog.
 */
public class UserJoinGroupBuyListFragment extends BaseListFragment<RespGroupBuyOrder> {

    /**
     * The order whose button was tapped last; shared by every request and dialog below.
     */
    private RespGroupBuyOrder mRespGroupBuyOrder;
    private List<RespOtherGoods> otherGoodsList = new ArrayList<>();
    private List<RespPinResult> pinResultList = new ArrayList<>();
    /**
     * Inverse of the fragment's visibility, forwarded to the adapter in setUserVisibleHint and
     * onDestroy.
     */
    private boolean isPageFinished;
    private int is_start;
    /**
     * A status of -1 drops the status filter in onLoad; it is also handed to the member-list
     * dialog.
     */
    private int status;
    private RespRefundGoodsRate mRespRefundGoodsRate;
    private UISheetDialog pinListDialog;
    private UISheetDialog getOtherGoodsListDialog;
    private UISheetDialog refundGoodsDialog;
    private int getGoodsType;//1:获取我拼到的商品，2：领取可换商品
    private UISheetDialog getGoodsDialog;
    /**
     * The goods shown in the get-goods dialog: either copied from the tapped order (type 1) or
     * picked from otherGoodsList.
     */
    private RespOtherGoods mRespOtherGoods;
    //地址
    private RespAddress respAddress;

    /**
     * Both values travel through the argument Bundle and are read back in onCreate, so they
     * survive fragment re-creation.
     */
    public static UserJoinGroupBuyListFragment newInstance(int  is_start, int status) {
        UserJoinGroupBuyListFragment fragment = new UserJoinGroupBuyListFragment();
        Bundle args = new Bundle();
        args.putInt("is_start", is_start);
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key reads as 0 for both fields.
        if (getArguments() != null) {
            is_start = getArguments().getInt("is_start", 0);
            status = getArguments().getInt("status", 0);
        }
        // Registration is needed for onEventMainThread to receive the chosen address.
        registerEventBus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_group_buy_list;
    }

    @Override
    protected void initRecyclerView() {
        // The adapter wraps the base class's mList, so refreshes done by handlePageSuccess show up
        // here.
        mAdapter = new GroupBuyOrderListAdapter(getActivity(), mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRvList.setLayoutManager(linearLayoutManager);
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(getActivity(), 8)));
        // Only these view ids reach onItemChildClick; layout_root has no case in the switch, so
        // tapping it only updates mRespGroupBuyOrder.
        mAdapter.addChildClickViewIds(R.id.layout_root, R.id.btn_more_mem, R.id.btn_group_buy_left, R.id.btn_group_buy_middle, R.id.btn_group_buy_right);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row is stored before the switch, so every action below works on the order
                // that was just tapped.
                mRespGroupBuyOrder = mList.get(position);
                switch (view.getId()) {
                    case R.id.btn_more_mem: {
                        //查看拼团团员
                        getPinList();
                        break;
                    }
                    case R.id.btn_group_buy_left: {//退商品
                        if (mRespGroupBuyOrder != null) {
                            // Only orders with status 2 react to the left, middle and right
                            // buttons; any other status makes a tap do nothing.
                            if (mRespGroupBuyOrder.getStatus() == 2) {
                                getRefundGoodsRate();
                            }
                        }
                        break;
                    }
                    case R.id.btn_group_buy_middle: {//领取可换商品
                        if (mRespGroupBuyOrder != null) {
                            if (mRespGroupBuyOrder.getStatus() == 2) {
                                getGoodsType = 2;
                                getGroupBuyOtherGoodsNew();
                            }
                        }
                        break;
                    }
                    case R.id.btn_group_buy_right: {//领取我拼到的
                        if (mRespGroupBuyOrder != null) {
                            if (mRespGroupBuyOrder.getStatus() == 2) {
                                // An order whose get_status is 1 returns here, so no dialog opens
                                // for it.
                                if (mRespGroupBuyOrder.getGet_status() == 1) {
                                    return;
                                }
                                getGoodsType = 1;
                                // The order is wrapped as a RespOtherGoods so the same get-goods
                                // dialog can show both the goods won and a substitute. gg_id,
                                // goods id, name, price and image are copied across.
                                mRespOtherGoods = new RespOtherGoods();
                                mRespOtherGoods.setGg_id(mRespGroupBuyOrder.getGg_id());
                                mRespOtherGoods.setId(mRespGroupBuyOrder.getGoods_id());
                                mRespOtherGoods.setName(mRespGroupBuyOrder.getGoods_name());
                                mRespOtherGoods.setSell_price(mRespGroupBuyOrder.getPrice());
                                mRespOtherGoods.setImg(mRespGroupBuyOrder.getGoods_img());
                                showGetGoodDialog();
                            }
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * 用户拼团成功直接领取可换商品
     */
    private void getGroupBuyOtherGoodsNew() {
        // Sends the hashed route string and the order id, with no address and no dialog. On
        // success it reloads page 1 and posts a RespFlushData "flush" event to the other EventBus
        // subscribers.
        mNetBuilder.request(ApiManager.getInstance().getGroupBuyOtherGoodsNew(MD5Utils.md5("pin/getelsegoods"),
                mRespGroupBuyOrder.getId()), result -> {
                    onLoad(1);
                    EventBus.getDefault().post(new RespFlushData("flush"));
                    ToastUtils.toastText("换商品成功!");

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
     * 查看拼团团员
     */
    private void getPinList() {
        // Fetches the members of the stored order. The result replaces pinResultList, which is the
        // list the member dialog displays.
        mNetBuilder.request(ApiManager.getInstance().getPinList(MD5Utils.md5("pin/pinlist"),
                mRespGroupBuyOrder.getId()), list -> {
                    // Clearing first means a null or empty reply leaves the dialog with no
                    // members, not the previous order's list.
                    pinResultList.clear();
                    if (list!=null && list.size() > 0) {
                        pinResultList.addAll(list);
                    }
                    // A dialog is only built when none is showing, so a second tap while it is
                    // open does not open another.
                    if (pinListDialog == null) {
                        showPinListDialog();
                    }
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        // The field is reset so the next tap can try to open the dialog again.
                        pinListDialog = null;
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Builds and shows the member dialog, then configures it: no cancel button, no title, and it
     * cannot be dismissed by back or outside touch. The close event is therefore the only way out,
     * and it clears the field.
     */
    private void showPinListDialog() {
        pinListDialog = new UISheetDialog(mContext, 1, AppConfig.GROUP_BUY_PIN_LIST);
        pinListDialog.builder();
        pinListDialog.show();
        pinListDialog.hidCancel();
        pinListDialog.hidTitle();
        pinListDialog.setCancelable(false);
        pinListDialog.setCanceledOnTouchOutside(false);
        pinListDialog.setPinListData(pinResultList);
        pinListDialog.setGroupBuyOrderStatus(status);
        pinListDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int eventCode, int position, Object data) {
                switch (eventCode) {
                    case AppConstants.DIALOG_CLOSE://取消
                        pinListDialog.dismiss();
                        pinListDialog = null;
                        break;
                }
            }
        });
    }

    /**
     * 领取商品
     */
    private void getGroupBuyGoods() {
        // Claims the goods won for the stored order. It needs respAddress, which must already have
        // been set by an address event, and sends that address's id.
        mNetBuilder.request(ApiManager.getInstance().getGroupBuyGoods(MD5Utils.md5("pin/getgoods"),
                mRespGroupBuyOrder.getId(), respAddress.getId()), result -> {
                    // On success the get-goods dialog is closed and cleared, and page 1 reloads.
                    // On failure only a toast appears and the dialog stays open for another try.
                    if (getGoodsDialog != null) {
                        getGoodsDialog.dismiss();
                        getGoodsDialog = null;
                    }
                    onLoad(1);
                    ToastUtils.toastText("领取商品成功,等待审核!");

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
     * 获取其它商品
     */
    private void getGroupBuyOtherGoodsList() {
        // Fills otherGoodsList with the substitute goods for the stored order.
        mNetBuilder.request(ApiManager.getInstance().getGroupBuyOtherGoodsList(MD5Utils.md5("pin/elsegoods"),
                mRespGroupBuyOrder.getId()), goods -> {
                    otherGoodsList.clear();
                    // A null reply does nothing. An empty else_goods list gives a "no substitute
                    // goods" toast, and the list dialog opens only when at least one item came
                    // back.
                    if (goods != null) {
                        if (goods.getElse_goods() != null && goods.getElse_goods().size() > 0) {
                            otherGoodsList.addAll(goods.getElse_goods());
                            if (getOtherGoodsListDialog == null) {
                                showGetOtherGoodsListDialog();
                            }
                        } else {
                            ToastUtils.toastText("没有可换商品");
                        }
                    }
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        getOtherGoodsListDialog = null;
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Shows otherGoodsList in a non-cancelable sheet. Confirming a choice closes it and hands the
     * chosen item to the get-goods dialog.
     */
    private void showGetOtherGoodsListDialog() {
        getOtherGoodsListDialog = new UISheetDialog(mContext, 1, AppConfig.GROUP_BUY_GET_OTHER_GOODS_LIST);
        getOtherGoodsListDialog.builder();
        getOtherGoodsListDialog.show();
        getOtherGoodsListDialog.hidCancel();
        getOtherGoodsListDialog.hidTitle();
        getOtherGoodsListDialog.setCancelable(false);
        getOtherGoodsListDialog.setCanceledOnTouchOutside(false);
        getOtherGoodsListDialog.setOtherGoodsData(otherGoodsList);
        getOtherGoodsListDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int eventCode, int position, Object data) {
                // The item at the event's position is stored for every event, before the switch
                // looks at the event code.
                mRespOtherGoods = otherGoodsList.get(position);
                switch (eventCode) {
                    case AppConstants.DIALOG_CLOSE://取消
                        getOtherGoodsListDialog.dismiss();
                        getOtherGoodsListDialog = null;
                        break;
                    // The list dialog is closed before the get-goods dialog opens, so only one
                    // sheet shows at a time.
                    case AppConstants.GROUP_BUY_EXCHANGE_GOODS://确定
                        getOtherGoodsListDialog.dismiss();
                        getOtherGoodsListDialog = null;
                        if (mRespOtherGoods != null) {
                            showGetGoodDialog();
                        }
                        break;
                }

            }
        });

    }

    /**
     * Shows mRespOtherGoods with an address picker. The claim event sends a different request
     * depending on getGoodsType.
     */
    private void showGetGoodDialog() {
        getGoodsDialog = new UISheetDialog(mContext, 1, AppConfig.GROUP_BUY_GET_GOODS);
        getGoodsDialog.builder();
        getGoodsDialog.show();
        getGoodsDialog.hidCancel();
        getGoodsDialog.hidTitle();
        getGoodsDialog.setCancelable(false);
        getGoodsDialog.setCanceledOnTouchOutside(false);
        getGoodsDialog.setGetGoodsData(mRespOtherGoods);
        getGoodsDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int eventCode, int position, Object data) {
                switch (eventCode) {
                    case AppConstants.DIALOG_CLOSE://取消
                        getGoodsDialog.dismiss();
                        getGoodsDialog = null;
                        break;
                    case AppConstants.GROUP_BUY_GET_GOODS://领取商品
                        // The right button sets type 1, so the claim calls getGroupBuyGoods with
                        // the order id and address id. Type 2 calls getGroupBuyOtherGoods, which
                        // also sends the substitute goods id and gg_id.
                        if (getGoodsType == 1) {//1:获取我拼到的商品，2：领取可换商品
                            getGroupBuyGoods();
                        } else if (getGoodsType == 2) {
                            getGroupBuyOtherGoods();
                        }
                        break;
                    // Opens the address screen by route. The chosen address comes back through
                    // onEventMainThread into respAddress and this dialog.
                    case AppConstants.GROUP_BUY_GET_ADDRESS://选择地址
                        ARouter.getInstance()
                                .build("/mine/UserReceiveAddressActivity")
                                .navigation();
                        break;

                }

            }
        });

    }

    /**
     * 领取可换商品
     */
    private void getGroupBuyOtherGoods() {
        // Sends the order id, the chosen substitute's id and gg_id, and the address id. Success
        // closes the dialog and reloads page 1, just like getGroupBuyGoods.
        mNetBuilder.request(ApiManager.getInstance().getGroupBuyOtherGoods(MD5Utils.md5("pin/getelsegoods"),
                mRespGroupBuyOrder.getId(), mRespOtherGoods.getId(), mRespOtherGoods.getGg_id(), respAddress.getId()), result -> {
                    if (getGoodsDialog != null) {
                        getGoodsDialog.dismiss();
                        getGoodsDialog = null;
                    }
                    onLoad(1);
                    ToastUtils.toastText("领取商品成功,等待审核!");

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
     * 拼团退商品比例
     */
    private void getRefundGoodsRate() {
        // The rate request carries no order id. The reply is stored so showRefundGoodsDialog can
        // pass it to the dialog.
        mNetBuilder.request(ApiManager.getInstance().getRefundGoodsRate(MD5Utils.md5("pin/returngoodsper")), respRefundGoodsRate -> {
            mRespRefundGoodsRate = respRefundGoodsRate;
            // The null guard stops repeated taps from opening a second refund dialog.
            if (refundGoodsDialog == null) {
                showRefundGoodsDialog();
            }

        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                refundGoodsDialog = null;
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }
        });
    }

    /**
     * The refund dialog displays the fetched rate. Its confirm event sends refundGoods, and the
     * dialog stays open until that request succeeds.
     */
    private void showRefundGoodsDialog() {
        refundGoodsDialog = new UISheetDialog(mContext, 1, AppConfig.GROUP_BUY_REFUND_GOODS);
        refundGoodsDialog.builder();
        refundGoodsDialog.show();
        refundGoodsDialog.hidCancel();
        refundGoodsDialog.hidTitle();
        refundGoodsDialog.setCancelable(false);
        refundGoodsDialog.setCanceledOnTouchOutside(false);
        refundGoodsDialog.setRefundGoodsRate(mRespRefundGoodsRate);
        refundGoodsDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int eventCode, int position, Object data) {
                switch (eventCode) {
                    case AppConstants.DIALOG_CLOSE://取消
                        refundGoodsDialog.dismiss();
                        refundGoodsDialog = null;
                        break;
                    case AppConstants.GROUP_BUY_REFUND_GOODS://退商品
                        refundGoods();
                        break;
                }

            }
        });

    }

    /**
     * 退拼团商品
     */
    private void refundGoods() {
        // Returns the stored order's goods. Success closes the refund dialog and reloads page 1;
        // failure leaves the dialog open with a toast.
        mNetBuilder.request(ApiManager.getInstance().postRefundGoods(MD5Utils.md5("pin/returngoods"),
                mRespGroupBuyOrder.getId()), result -> {
                    if (refundGoodsDialog != null) {
                        refundGoodsDialog.dismiss();
                        refundGoodsDialog = null;
                    }
                    onLoad(1);
                    ToastUtils.toastText("退商品成功,等待审核!");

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


    @Override
    public void onLoad(final int page) {
        super.onLoad(page);
        Flowable<List<RespGroupBuyOrder>> flowable;
        // A status of -1 uses the request form without a status parameter; any other value filters
        // by it. Both request pages of 10 orders.
        if (status == -1) {
            flowable = ApiManager.getInstance().getGroupBuyOrderList(MD5Utils.md5("order/pin"), is_start, page, 10);
        } else {
            flowable = ApiManager.getInstance().getGroupBuyOrderList(MD5Utils.md5("order/pin"), is_start, status, page, 10);
        }
        // The page number is passed on to handlePageSuccess or handlePageError, and a failure also
        // shows the server message.
        mNetBuilder.request(flowable, list -> handlePageSuccess(page, list), new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                handlePageError(page, e);
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object o) {
        // Only address events are handled; every other object posted on the bus is ignored.
        if (o instanceof RespFlushConfrimOrderAddress) {
            RespFlushConfrimOrderAddress mRespFlushConfrimOrderAddress = (RespFlushConfrimOrderAddress) o;
            if (mRespFlushConfrimOrderAddress == null) return;
            // The address is kept even when no get-goods dialog is open, so a later claim still
            // sends its id.
            respAddress = mRespFlushConfrimOrderAddress.respAddress;
            if (respAddress == null) return;
            //地址选择
            if (getGoodsDialog != null) getGoodsDialog.setGetGoodsAddressData(respAddress);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is told the page is finished once the fragment is destroyed.
        if (mAdapter != null) {
            ((GroupBuyOrderListAdapter) mAdapter).setPageFinished(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // e.g. when the tab is hidden, isPageFinished becomes true and the adapter receives true.
        if (isVisibleToUser) isPageFinished = false;
        else isPageFinished = true;
        if (mAdapter != null) {
            ((GroupBuyOrderListAdapter) mAdapter).setPageFinished(isPageFinished);
            // Page 1 reloads on every visibility change, whether shown or hidden, but only once
            // the adapter exists after initRecyclerView.
            onLoad(1);
        }
    }
}
