/*
 * Shows one page-by-page list of the user's group-buy orders, filtered by the is_start and status
 * arguments, and runs the actions on each order. A tap on a row button stores that order in
 * mRespGroupBuyOrder, and every later request reads it. The requests show the member list, refund
 * the goods, swap the goods, or open a claim dialog. Each dialog field is null unless that dialog
 * is open, which keeps the same dialog from stacking twice. The claim flow needs respAddress
 * first, and that value arrives only through the EventBus address event. After each successful
 * action the list reloads from page 1.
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserJoinGroupBuySuccessListFragment extends BaseListFragment<RespGroupBuyOrder> {

    /**
     * Passed unchanged with is_start as the filter of the order list query in onLoad.
     */
    private int status;

    // 1: claim the order's own goods, 2: swap for other goods
    private int getGoodsType;

    /**
     * The order the user tapped most recently. Every network call reads its id, so a tap on
     * another row changes the target of any dialog opened afterwards.
     */
    private RespGroupBuyOrder mRespGroupBuyOrder;
    private List<RespOtherGoods> otherGoodsList = new ArrayList<>();
    private List<RespPinResult> pinResultList = new ArrayList<>();
    /**
     * These dialog fields act as open flags. Each is set when its dialog is built and set back to
     * null when the dialog closes or its action succeeds.
     */
    private UISheetDialog pinListDialog;
    private UISheetDialog getOtherGoodsListDialog;
    private UISheetDialog refundGoodsDialog;
    private UISheetDialog getGoodsDialog;
    private int is_start;
    /**
     * The goods shown in the claim dialog. It is built from the order itself for an own-goods
     * claim, or picked from otherGoodsList for a swap.
     */
    private RespOtherGoods mRespOtherGoods;
    private RespRefundGoodsRate mRespRefundGoodsRate;
    /**
     * Receiving address for claims. Only onEventMainThread sets it, so both claim requests need an
     * address event to have arrived first.
     */
    private RespAddress respAddress;

    /**
     * Passes both filters through the arguments Bundle, so they are read back in onCreate rather
     * than kept in constructor fields.
     */
    public static UserJoinGroupBuySuccessListFragment newInstance(int is_start, int status) {
        UserJoinGroupBuySuccessListFragment mFragment = new UserJoinGroupBuySuccessListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("is_start", is_start);
        bundle.putInt("status", status);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no arguments were set, both filters stay at 0.
        if (getArguments() != null) {
            is_start = getArguments().getInt("is_start", 0);
            status = getArguments().getInt("status", 0);
        }

        // Registers the fragment so that onEventMainThread receives address events while the claim
        // dialog is open.
        registerEventBus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_group_buy_list;
    }

    @Override
    protected void initRecyclerView() {
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(getActivity(), 8)));
        mAdapter = new GroupBuyOrderListAdapter(getActivity(), mList);
        // Only these ids reach the listener below. A tap anywhere else on a row does nothing.
        mAdapter.addChildClickViewIds(R.id.layout_root,R.id.btn_more_mem, R.id.btn_group_buy_left, R.id.btn_group_buy_middle, R.id.btn_group_buy_right);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The order is captured before the switch, so each branch and every asynchronous
                // callback it starts act on this row.
                mRespGroupBuyOrder = mList.get(position);
                switch (view.getId()) {
                    case R.id.btn_more_mem:
                        getPinList();
                        break;
                    case R.id.btn_group_buy_left:
                        if (mRespGroupBuyOrder != null){
                            // Each of the three action buttons works only when the order status is
                            // 2. Any other status makes the tap a no-op.
                            if (mRespGroupBuyOrder.getStatus() == 2){
                                getRefundGoodsRate();
                            }
                        }
                        break;
                    case R.id.btn_group_buy_middle:
                        if (mRespGroupBuyOrder != null){
                            if (mRespGroupBuyOrder.getStatus() == 2){
                                // getGoodsType is set to 2 here, but the swap request below
                                // completes without opening the claim dialog.
                                getGoodsType = 2;
                                getGroupBuyOtherGoodsNew();
                            }
                        }

                        break;
                    case R.id.btn_group_buy_right:
                        if (mRespGroupBuyOrder != null){
                            if (mRespGroupBuyOrder.getStatus() == 2){
                                // When get_status is 1, the claim dialog is not opened.
                                if (mRespGroupBuyOrder.getGet_status() == 1){
                                    return;
                                }
                                getGoodsType = 1;
                                // Copies the order's own goods into a RespOtherGoods, so that
                                // own-goods claims and swaps share the same claim dialog and data
                                // type.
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
                    case R.id.layout_root:
                        ToastUtils.toastText("详情");
                        break;
                }
            }
        });
    }

    /**
     * 参团成员
     */
    private void getPinList() {
        // Fetches the members of the tapped order. An empty or null result still refreshes the
        // list, which is cleared first so that no members are left from an earlier order.
        mNetBuilder.request(ApiManager.getInstance().getPinList(MD5Utils.md5("pin/pinlist"), mRespGroupBuyOrder.getId()), result -> {
            pinResultList.clear();
            if (result != null && result.size() > 0) {
                pinResultList.addAll(result);
            }
            // If the member dialog is already open, only its backing list changes and no second
            // dialog is built.
            if (pinListDialog == null) {
                showPinListDialog();
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                // Clears the flag so that a later tap can build the dialog again.
                pinListDialog = null;
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    private void showPinListDialog() {
        pinListDialog = new UISheetDialog(mContext, 1, AppConfig.GROUP_BUY_PIN_LIST);
        pinListDialog.builder();
        pinListDialog.show();
        pinListDialog.hidCancel();
        pinListDialog.hidTitle();
        // Back and outside taps are disabled, so the DIALOG_CLOSE code is the only way out. That
        // path also nulls the field, which lets the next request reopen the dialog.
        pinListDialog.setCancelable(false);
        pinListDialog.setCanceledOnTouchOutside(false);
        pinListDialog.setPinListData(pinResultList);
        pinListDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int clickCode, int position, Object model) {
                if (clickCode == AppConstants.DIALOG_CLOSE) {
                    pinListDialog.dismiss();
                    pinListDialog = null;
                }
            }
        });
    }

    /**
     * 领取拼团商品
     */
    private void getGroupBuyGoods() {
        // Sends the order id with respAddress's id, so an address must already have been chosen.
        // On success the dialog closes and page 1 reloads to show the new state.
        mNetBuilder.request(ApiManager.getInstance().getGroupBuyGoods(MD5Utils.md5("pin/getgoods"), mRespGroupBuyOrder.getId(), respAddress.getId()), result -> {
            if (getGoodsDialog != null){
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
     * 领取其他商品列表
     */
    private void getGroupBuyOtherGoodsList() {
        // Loads the swap candidates into otherGoodsList. The picker opens only when at least one
        // candidate exists, and an empty or missing list shows a toast instead.
        mNetBuilder.request(ApiManager.getInstance().getGroupBuyOtherGoodsList(MD5Utils.md5("pin/elsegoods"), mRespGroupBuyOrder.getId()), result -> {
            otherGoodsList.clear();
            if (result != null){
                if (result.getElse_goods() != null && result.getElse_goods().size() > 0){
                    otherGoodsList.addAll(result.getElse_goods());
                    if (getOtherGoodsListDialog == null) {
                        showGetOtherGoodsListDialog();
                    }
                }else {
                    ToastUtils.toastText("没有可换商品");
                }
            }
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
            public void clickEvent(int clickCode, int position, Object model) {
                // The position is read before the click code is checked, so even a close event
                // must carry a valid index into otherGoodsList.
                mRespOtherGoods = otherGoodsList.get(position);
                if (clickCode == AppConstants.DIALOG_CLOSE) {
                    getOtherGoodsListDialog.dismiss();
                    getOtherGoodsListDialog = null;
                }else if (clickCode == AppConstants.GROUP_BUY_EXCHANGE_GOODS){
                    // The picker is closed before the claim dialog opens, so the two are never on
                    // screen together.
                    getOtherGoodsListDialog.dismiss();
                    getOtherGoodsListDialog = null;
                    if (mRespOtherGoods != null){
                        showGetGoodDialog();
                    }
                }
            }
        });
    }


    private void showGetGoodDialog() {
        getGoodsDialog = new UISheetDialog(mContext, 1, AppConfig.GROUP_BUY_GET_GOODS);
        getGoodsDialog.builder();
        getGoodsDialog.show();
        getGoodsDialog.hidCancel();
        getGoodsDialog.hidTitle();
        getGoodsDialog.setCancelable(false);
        getGoodsDialog.setCanceledOnTouchOutside(false);
        // Whatever is in mRespOtherGoods at this moment fills the dialog, either the order's own
        // goods or the picked swap candidate.
        getGoodsDialog.setGetGoodsData(mRespOtherGoods);
        getGoodsDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int clickCode, int position, Object model) {
                if (clickCode == AppConstants.DIALOG_CLOSE) {
                    getGoodsDialog.dismiss();
                    getGoodsDialog = null;
                } else if (clickCode == AppConstants.GROUP_BUY_GET_ADDRESS) {
                    // Opens the address screen. The chosen address comes back through
                    // onEventMainThread, which fills respAddress and updates this dialog.
                    ARouter.getInstance().build("/mine/UserReceiveAddressActivity").navigation();
                } else if (clickCode == AppConstants.GROUP_BUY_GET_GOODS) {
                    // getGoodsType, set by the button that led here, picks the request. A value of
                    // 1 claims the order's goods, and 2 claims the picked candidate.
                    if (getGoodsType == 1){
                        getGroupBuyGoods();
                    }else if (getGoodsType == 2){
                        getGroupBuyOtherGoods();
                    }

                }
            }
        });
    }

    /**
     * 获取其他商品
     */
    private void getGroupBuyOtherGoods() {
        // Sends the order id, the candidate's id and gg_id, and the address id. It relies on
        // mRespOtherGoods and respAddress both being set.
        mNetBuilder.request(ApiManager.getInstance().getGroupBuyOtherGoods(MD5Utils.md5("pin/getelsegoods"), mRespGroupBuyOrder.getId(), mRespOtherGoods.getId(), mRespOtherGoods.getGg_id(), respAddress.getId()), result -> {
            if (getGoodsDialog != null){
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
     * 最新换其他商品
     */
    private void getGroupBuyOtherGoodsNew() {
        // Uses the same path string as getGroupBuyOtherGoods but sends only the order id, so the
        // swap finishes without a candidate or an address.
        mNetBuilder.request(ApiManager.getInstance().getGroupBuyOtherGoodsNew(MD5Utils.md5("pin/getelsegoods"), mRespGroupBuyOrder.getId()), result -> {
            onLoad(1);
            // Broadcasts RespFlushData so that other screens subscribed to EventBus can refresh
            // after the swap.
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
     * 退商品费率信息
     */
    private void getRefundGoodsRate() {
        // The rate is fetched before each refund dialog opens, so the dialog always shows the
        // latest value from the server.
        mNetBuilder.request(ApiManager.getInstance().getRefundGoodsRate(MD5Utils.md5("pin/returngoodsper")), result -> {
            mRespRefundGoodsRate = result;
            if (refundGoodsDialog == null) {
                showRefundGoodsDialog();
            }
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

    private void showRefundGoodsDialog() {
        refundGoodsDialog = new UISheetDialog(mContext, 1, AppConfig.GROUP_BUY_REFUND_GOODS);
        refundGoodsDialog.builder();
        refundGoodsDialog.show();
        refundGoodsDialog.hidCancel();
        refundGoodsDialog.hidTitle();
        refundGoodsDialog.setCancelable(false);
        refundGoodsDialog.setCanceledOnTouchOutside(false);
        // The dialog shows the rate from the response just received.
        refundGoodsDialog.setRefundGoodsRate(mRespRefundGoodsRate);
        refundGoodsDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int clickCode, int position, Object model) {
                if (clickCode == AppConstants.DIALOG_CLOSE){
                    refundGoodsDialog.dismiss();
                    refundGoodsDialog = null;
                }else if (clickCode == AppConstants.GROUP_BUY_REFUND_GOODS){
                    // The refund is confirmed from inside the dialog. The dialog stays open until
                    // refundGoods succeeds, so a failure leaves it up for another try.
                    refundGoods();
                }
            }
        });
    }

    private void refundGoods() {
        // On success the dialog closes and the list reloads from page 1.
        mNetBuilder.request(ApiManager.getInstance().postRefundGoods(MD5Utils.md5("pin/returngoods"), mRespGroupBuyOrder.getId()), result -> {
            if (refundGoodsDialog != null){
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
    public void onLoad(int page) {
        super.onLoad(page);
        // Requests pages of 10 orders, filtered by is_start and status. The base class's
        // handlePageSuccess decides whether to replace or append the list for the given page.
        mNetBuilder.request(ApiManager.getInstance().getGroupBuyOrderList(MD5Utils.md5("order/pin"), is_start, status, page, 10), result -> handlePageSuccess(page, result), new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                // The failure goes to the base paging handler and is also shown to the user as a
                // toast.
                handlePageError(page, e);
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Subscribes to every posted event type on the main thread and acts only on
     * RespFlushConfrimOrderAddress. Other events pass through without effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {
        if (object instanceof RespFlushConfrimOrderAddress) {
            RespFlushConfrimOrderAddress event = (RespFlushConfrimOrderAddress) object;
            if (event != null) {
                    // The address is stored even when no dialog is open, so a claim dialog opened
                    // later still has it.
                    respAddress = event.respAddress;
                    if (respAddress != null){
                        if (getGoodsDialog != null){
                            // An open claim dialog is updated in place with the new address.
                            getGoodsDialog.setGetGoodsAddressData(respAddress);
                        }
                    }
            }
        }
    }

}
