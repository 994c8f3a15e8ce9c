/*
 * Runs a checkout screen for one goods item and spec. initialize picks a preview endpoint by
 * goodsType (common, pre-sale or discount), stores the reply in mRespConfirmOrder, and refreshUI
 * draws the address panel, goods list, points line and total. The submit button opens a pay-way
 * sheet. The chosen code leads to an Alipay request, to a WeChat request followed by a thread
 * polling PayUtils.payResult, or to a pay-password dialog that submits the order with the
 * password. Address picks and password setup come back as EventBus events, and an address event
 * re-runs the preview.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppConfig;
import com.bradetro.mle_buy.AppConstants;
import com.bradetro.mle_buy.MyApplication;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.SpaceItemDecorationB;
import com.bradetro.mle_buy.components.UISheetDialog;
import com.bradetro.mle_buy.data.Resp.GoodsType;
import com.bradetro.mle_buy.data.Resp.index.RespConfirmOrder;
import com.bradetro.mle_buy.data.Resp.index.RespPayAlipay;
import com.bradetro.mle_buy.data.Resp.index.RespPayWay;
import com.bradetro.mle_buy.data.Resp.index.RespPayWxData;
import com.bradetro.mle_buy.data.Resp.index.RespShopAndGoods;
import com.bradetro.mle_buy.data.Resp.mine.RespAddress;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushConfrimOrderAddress;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushData;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.callbacks.OnItemViewClickMixEvent;
import com.bradetro.mle_buy.page.index.adapter.ConfirmOrderAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.PayUtils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.UserUtils;
import com.bradetro.mle_buy.utils.Util;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单页面
 */
public class ConfirmOrderActivity extends BaseActivity {
    public static final int WX_PAY_RESULT = 222;
    private static int payResult = -1;
    /**
     * Static handler that turns a WeChat result code, carried as an Integer in msg.obj, into calls
     * on the shared PayUtils.payCallBack. A code of 0 reports success, 2 reports a failure with
     * "支付已取消", and any other value reports a failure with "支付失败". An obj that is not an Integer
     * throws ClassCastException at the cast.
     */
    private static Handler mWXHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int i = (Integer) msg.obj;
            if (i == 0) {
                PayUtils.payCallBack.paySuccess(AppConfig.pay_type_wechat);
            } else if (i == 2) {
                PayUtils.payCallBack. payFailed(AppConfig.pay_type_wechat, "支付已取消");
            } else {
                PayUtils.payCallBack. payFailed(AppConfig.pay_type_wechat, "支付失败");
            }
        }
    };

    @BindView(R.id.tv_score_desp)
    TextView tvScoreDesp;

    /**
     * The add-address prompt and the receiver-info panel are always shown opposite each other. The
     * prompt appears while no valid address is known, and the info panel appears once one is.
     */
    @BindView(R.id.layout_add_receiver_address)
    LinearLayout layoutAddReceiverAddress;
    @BindView(R.id.layout_receiver_info)
    LinearLayout layoutReceiverInfo;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_mobile)
    TextView tvReceiverMobile;
    @BindView(R.id.tv_receiver_address_area)
    TextView tvReceiverAddressArea;
    @BindView(R.id.tv_receiver_address_details)
    TextView tvReceiverAddressDetails;

    /**
     * Tapping this icon flips isUserScore in onViewClicked. The icon is swapped between the green
     * selected image and the normal image to match the flag.
     */
    @BindView(R.id.img_user_score)
    ImageView imgUserScore;
    @BindView(R.id.tv_total_goods_num)
    TextView tvTotalGoodsNum;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.btn_submit_order)
    TextView btnSubmitOrder;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_default)
    TextView tvDefault;

    /**
     * Filled from intent extras by ConfirmOrderActivity$$ARouter$$Autowired.inject. id, ggid and
     * number go into every preview and submit request. goodsType is compared with GoodsType
     * COMMON, PRE_SALE and DISCOUNT at each branch point, so a value matching none of them makes
     * no request and no submit at all.
     */
    @Autowired
    public int id, ggid, number, goodsType;
    /**
     * The same list instance is handed to the adapter in initialize and refilled in place by
     * refreshUI. Reassigning it would leave the adapter holding the old list.
     */
    private List<RespShopAndGoods> shopAndGoodsList = new ArrayList<>();
    private ConfirmOrderAdapter confirmOrderAdapter;
    /**
     * Null until the first preview response arrives and replaced by each later one. The points
     * toggle, the submit flow and every submit request read it directly, so they depend on a
     * preview having loaded.
     */
    private RespConfirmOrder mRespConfirmOrder;
    /**
     * Starts true, so points deduction is on by default. Sent as is_use_score 1 or 0, and it picks
     * which of the two totals in the preview is shown.
     */
    private boolean isUserScore = true;
    /**
     * The pay way last picked in the sheet. It is only overwritten when a click carries an index
     * other than -1, so an earlier pick survives later clicks without one.
     */
    private RespPayWay respPayWay;
    private UISheetDialog payAwayDialog, payPassDialog;
    /**
     * payAway holds the chosen pay-way code and is sent as pay_way. payPass holds the password
     * typed into the password dialog and is only sent by the three password submit methods.
     */
    private String payAway = "", payPass = "";
    private StringBuffer stringBuffer;
    /**
     * 0 means no usable address is chosen. While it is 0, the preview requests omit the address
     * and submit is refused. refreshUI sets it from a valid preview address, and onEventMainThread
     * sets it from a picked address.
     */
    private int address_id;
    /**
     * Delivery note written by setOrderResume and sent with every submit request. It stays empty
     * when nothing is entered.
     */
    private String resume = "";
    /**
     * Created on the first WeChat payment and reused afterwards. It is built with a null app id,
     * and the id from the server reply is registered just before each request is sent.
     */
    private IWXAPI msgApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("确认订单");
        // The adapter shares shopAndGoodsList, so later clear and addAll calls in refreshUI change
        // what it holds.
        confirmOrderAdapter = new ConfirmOrderAdapter(mContext, shopAndGoodsList);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        // Item spacing of 10 dp, converted to pixels for the current screen density.
        rvData.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(mContext, 10)));
        rvData.setAdapter(confirmOrderAdapter);

        // Picks the preview request by goods type. The same three-way split recurs at payment and
        // at address refresh, so a new goods type must be added at each of them.
        if (goodsType == GoodsType.COMMON.getValue()) {
            orderConfirm();
        } else if (goodsType == GoodsType.PRE_SALE.getValue()) {
            preSaleOrderConfirm();
        } else if (goodsType == GoodsType.DISCOUNT.getValue()) {
            discountOrderConfirm();
        }
    }

    //普通订单请求(id,ggid,number,address_id)
    private void orderConfirm() {
        // Requests the common-goods order preview, passing the MD5Utils.md5 digest of the route
        // path as the first argument. With address_id 0 (nothing picked yet) the overload without
        // an address is used. Once an address is known, its id is sent so the preview is computed
        // for it.
        Flowable<RespConfirmOrder> flowable;
        if (address_id == 0) {
            flowable = ApiManager.getInstance().postOrderConfirm(MD5Utils.md5("order/directorderconfirm"), id, ggid, number);
        } else {
            flowable = ApiManager.getInstance().postOrderConfirm(MD5Utils.md5("order/directorderconfirm"), id, ggid, number, address_id);
        }
        // On success the reply replaces mRespConfirmOrder and the screen is redrawn. On failure
        // only the error message is shown, and the previous preview, if any, stays in place.
        // onComplete only defers to the base callback.
        mNetBuilder.request(flowable, data -> {
            mRespConfirmOrder = data;
            refreshUI();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException exception) {
                ToastUtils.toastText(exception.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    //预售订单请求(id,ggid,number,address_id)
    private void preSaleOrderConfirm() {
        // Pre-sale variant of orderConfirm. It has the same address_id rule and the same success
        // and failure handling, but uses the pre-sale preview route.
        Flowable<RespConfirmOrder> flowable;
        if (address_id == 0) {
            flowable = ApiManager.getInstance().postPreSaleOrderConfirm(MD5Utils.md5("order/bookorderconfirm"), id, ggid, number);
        } else {
            flowable = ApiManager.getInstance().postPreSaleOrderConfirm(MD5Utils.md5("order/bookorderconfirm"), id, ggid, number, address_id);
        }
        mNetBuilder.request(flowable, data -> {
            mRespConfirmOrder = data;
            refreshUI();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException exception) {
                ToastUtils.toastText(exception.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    //折扣订单请求(id,ggid,number,address_id)
    private void discountOrderConfirm() {
        // Discount variant of orderConfirm. It has the same address_id rule and the same handling,
        // but uses the discount preview route.
        Flowable<RespConfirmOrder> flowable;
        if (address_id == 0) {
            flowable = ApiManager.getInstance().postDiscountOrderConfirm(MD5Utils.md5("order/zkorderconfirm"), id, ggid, number);
        } else {
            flowable = ApiManager.getInstance().postDiscountOrderConfirm(MD5Utils.md5("order/zkorderconfirm"), id, ggid, number, address_id);
        }
        mNetBuilder.request(flowable, data -> {
            mRespConfirmOrder = data;
            refreshUI();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException exception) {
                ToastUtils.toastText(exception.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    //验证收货地址信息是否完善
    private boolean addressIsAvalid() {
        // The address counts as usable only when its address text, area and mobile are all
        // non-empty and its id is non-zero. For example, id 5 with an empty area returns false.
        // The caller must ensure getAddress() is non-null, as refreshUI does before calling.
        if (TextUtils.isEmpty(mRespConfirmOrder.getAddress().getAddress()) ||
                TextUtils.isEmpty(mRespConfirmOrder.getAddress().getArea()) ||
                TextUtils.isEmpty(mRespConfirmOrder.getAddress().getMobile()) ||
                TextUtils.isEmpty(mRespConfirmOrder.getAddress().getMobile()) ||
                (mRespConfirmOrder.getAddress().getId() == 0)) {
            return false;
        }
        return true;
    }

    //UI刷新
    private void refreshUI() {
        //收货信息
        if (mRespConfirmOrder.getAddress() != null) {
            // A usable preview address fills the receiver panel and becomes address_id. An
            // unusable or missing address shows the add prompt but leaves address_id at whatever
            // value it held before.
            if (addressIsAvalid()) {
                //收货地址id
                address_id = mRespConfirmOrder.getAddress().getId();
                tvReceiverName.setText(mRespConfirmOrder.getAddress().getName());
                tvReceiverMobile.setText(mRespConfirmOrder.getAddress().getMobile());
                tvReceiverAddressArea.setText(mRespConfirmOrder.getAddress().getAddress());
                tvReceiverAddressDetails.setText(mRespConfirmOrder.getAddress().getArea());
                // An is_default value of 1 shows the default tag; any other value hides it.
                if (mRespConfirmOrder.getAddress().getIs_default() == 1) {
                    tvDefault.setVisibility(View.VISIBLE);
                } else {
                    tvDefault.setVisibility(View.GONE);
                }
                layoutAddReceiverAddress.setVisibility(View.GONE);
                layoutReceiverInfo.setVisibility(View.VISIBLE);
            } else {
                layoutAddReceiverAddress.setVisibility(View.VISIBLE);
                layoutReceiverInfo.setVisibility(View.GONE);
            }
        } else {
            layoutAddReceiverAddress.setVisibility(View.VISIBLE);
            layoutReceiverInfo.setVisibility(View.GONE);
        }
        //商品信息
        shopAndGoodsList.clear();
        // The list is cleared first so that a repeated preview does not duplicate rows. When the
        // reply has no goods or an empty goods list, the list stays empty and the adapter's points
        // flag is not updated.
        if (mRespConfirmOrder.getGoods() != null && mRespConfirmOrder.getGoods().size() > 0) {
            shopAndGoodsList.addAll(mRespConfirmOrder.getGoods());
            confirmOrderAdapter.setUserScore(isUserScore);
        }
        // A fresh buffer is built on every refresh. For values that print as 500 and 120, the text
        // reads "账户积分：500可抵扣积分：120（结算时抵扣120）", with the deductible amount written twice.
        stringBuffer = new StringBuffer();
        stringBuffer.append("账户积分：");
        stringBuffer.append(mRespConfirmOrder.getMem_score());
        stringBuffer.append("可抵扣积分：");
        stringBuffer.append(mRespConfirmOrder.getTotal_dk_score());
        stringBuffer.append("（结算时抵扣");
        stringBuffer.append(mRespConfirmOrder.getTotal_dk_score());
        stringBuffer.append("）");
        tvScoreDesp.setText(stringBuffer.toString());
        // For example, a total goods count of 3 shows "共计3件".
        tvTotalGoodsNum.setText("共计" + mRespConfirmOrder.getTotal_goods_num() + "件");
        // Shows the points-deducted total while isUserScore is on and the undiscounted total
        // otherwise, both formatted by Util.getAmountDouStr.
        if (isUserScore) {
            tvTotalMoney.setText(Util.getAmountDouStr(mRespConfirmOrder.getTotal_use_score_price()));
        } else {
            tvTotalMoney.setText(Util.getAmountDouStr(mRespConfirmOrder.getTotal_not_use_score_price()));
        }
    }

    @OnClick({R.id.btn_submit_order, R.id.layout_receiver_info, R.id.img_user_score, R.id.layout_add_receiver_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //收货地址
            case R.id.layout_add_receiver_address:
            // Both address panels open the same address screen. A pick made there reaches this
            // screen through onEventMainThread as a RespFlushConfrimOrderAddress event.
            case R.id.layout_receiver_info:
                ARouter.getInstance().
                        build("/mine/UserReceiveAddressActivity").
                        navigation();
                break;
            //积分抵扣
            case R.id.img_user_score:
                // Toggling does not re-request the preview. Both totals already sit in
                // mRespConfirmOrder, so the icon, the total and the adapter flag are switched
                // locally.
                isUserScore = !isUserScore;
                if (isUserScore) {
                    imgUserScore.setImageResource(R.mipmap.icon_select_selected_green);
                    tvTotalMoney.setText(Util.getAmountDouStr(mRespConfirmOrder.getTotal_use_score_price()));
                } else {
                    imgUserScore.setImageResource(R.mipmap.icon_select_normal);
                    tvTotalMoney.setText(Util.getAmountDouStr(mRespConfirmOrder.getTotal_not_use_score_price()));
                }
                confirmOrderAdapter.setUserScore(isUserScore);
                break;
            //确认下单
            case R.id.btn_submit_order:
                // Submitting needs an address first. address_id stays 0 until a valid preview
                // address or a picked address sets it.
                if (address_id == 0){
                    ToastUtils.toastText("请选择地址");
                    return;
                }
                // Each press builds a new pay-way sheet. It cannot be dismissed by back or outside
                // touch, so it closes only through a pay-way choice or the DIALOG_CLOSE event.
                // setPayWayData passes in the preview and the points flag.
                payAwayDialog = new UISheetDialog(mContext, 2, AppConfig.ORDER_PAY_AWAY);
                payAwayDialog.builder();
                payAwayDialog.show();
                payAwayDialog.hidCancel();
                payAwayDialog.hidTitle();
                payAwayDialog.setCancelable(false);
                payAwayDialog.setCanceledOnTouchOutside(false);
                payAwayDialog.setPayWayData(mRespConfirmOrder, isUserScore);
                payAwayDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
                    @Override
                    public void clickEvent(int type, int p, Object data) {
                        // p indexes getPay_way() in the preview, so it must be within that list's
                        // range. A p of -1 keeps the previous pick.
                        if (p != -1) {
                            respPayWay = mRespConfirmOrder.getPay_way().get(p);
                        }
                        switch (type) {
                            //选择支付方式
                            case AppConstants.ORDER_PAY_WAY:
                                // With no pay way picked yet, the click is ignored and the sheet
                                // stays open. Otherwise the sheet closes and the pay-way code
                                // decides the route: "alipay", "weixin", or any other code going
                                // to the pay-password path.
                                if (respPayWay != null) {
                                    payAwayDialog.dismiss();
                                    payAway = respPayWay.getCode();
                                    if (TextUtils.equals(payAway, "alipay")) {
                                        if (goodsType == GoodsType.COMMON.getValue()) {
                                            orderSubmitPayAlipay();
                                        } else if (goodsType == GoodsType.PRE_SALE.getValue()) {
                                            preSaleOrderSubmitPayAlipay();
                                        } else if (goodsType == GoodsType.DISCOUNT.getValue()) {
                                            discountOrderSubmitPayAlipay();
                                        }
                                    } else if (TextUtils.equals(payAway, "weixin")) {
                                        if (goodsType == GoodsType.COMMON.getValue()) {
                                            orderSubmitPayWx();
                                        } else if (goodsType == GoodsType.PRE_SALE.getValue()) {
                                            preSaleOrderSubmitPayWx();
                                        } else if (goodsType == GoodsType.DISCOUNT.getValue()) {
                                            discountOrderSubmitPayWx();
                                        }
                                    } else {
                                        //1、判断是否设置支付密码
                                        if (UserUtils.getPayPass() == 1) {
                                            // A getPayPass() value of 1 shows the password entry
                                            // dialog. Any other value asks the user to set a
                                            // password first.
                                            showPayPassDialog();
                                        } else {//弹出未设置支付密码弹框
                                            setPayPswDialog();
                                        }

                                    }
                                }
                                break;
                            //dismiss
                            case AppConstants.DIALOG_CLOSE:
                                // The reference is dropped; the next submit press builds a new
                                // sheet.
                                payAwayDialog.dismiss();
                                payAwayDialog = null;
                                break;
                        }
                    }
                });
                break;
        }
    }

    //未设置支付密码去设置
    private void setPayPswDialog() {
        // A confirm popup 60 dp narrower than the screen that ignores outside touches and back
        // presses. "设置" opens the change-pay-password screen, and "取消" only closes the popup. A
        // later RespFlushData event of type "pass" reopens the password dialog.
        new XPopup.Builder(mContext).maxWidth(Util.getScreenWidth(mContext) - Util.dip2px
                (mContext, 60)).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asConfirm("您还未设置支付密码？", "", "取消", "设置",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ARouter.getInstance()
                                        .build("/mine/UserChangePayPswActivity")
                                        .navigation();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        }, false).show();
    }

    //弹出支付密码弹框,输入后提交订单(id,ggid,number,is_use_score,address_id,pay_way,resume,pay_pwd)
    private void showPayPassDialog() {
        // Every click event from this dialog is treated as a completed entry. data is cast to
        // String as the password, type and p are ignored, and the submit for the current goodsType
        // is sent. A non-String data throws ClassCastException. The dialog is not dismissed here.
        payPassDialog = new UISheetDialog(mContext, 2, AppConfig.ORDER_PAY_PASS);
        payPassDialog.builder();
        payPassDialog.show();
        payPassDialog.hidCancel();
        payPassDialog.hidTitle();
        payPassDialog.setCancelable(false);
        payPassDialog.setCanceledOnTouchOutside(false);
        payPassDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int p, Object data) {
                payPass = (String) data;
                if (goodsType == GoodsType.COMMON.getValue()) {
                    orderSubmit();
                } else if (goodsType == GoodsType.PRE_SALE.getValue()) {
                    preSaleOrderSubmit();
                } else if (goodsType == GoodsType.DISCOUNT.getValue()) {
                    discountOrderSubmit();
                }
            }
        });
    }

    //微信普通订单支付(id,ggid,number,is_use_score,address_id,pay_way,resume)
    private void orderSubmitPayWx() {
        // When WeChat is not installed, failure is reported through the shared
        // PayUtils.payCallBack and no order request is made.
        if (msgApi == null) {
            msgApi = WXAPIFactory.createWXAPI(mContext, null);
        }
        if (!msgApi.isWXAppInstalled()) {
            PayUtils.payCallBack.payFailed(AppConfig.pay_type_wechat, "没有安装微信");
            return;
        }
        // Creates the common order for WeChat payment. The address sent is the preview's own
        // address id, not the address_id field; an address pick re-runs the preview so the two
        // match. Arguments go in the order id, number, points flag, address, pay way, ggid, note.
        mNetBuilder.request(ApiManager.getInstance().postOrderSubmitPayWx(MD5Utils.md5("order/directorderadd"), id, number, isUserScore ? 1 : 0, mRespConfirmOrder.getAddress().getId(), payAway, ggid, resume), (RespPayWxData data) -> {
            // The payment request is only sent when the reply has a true code and a message.
            // Otherwise nothing further happens and no toast is shown.
            if (data != null && data.isCode() && data.getMessage() != null) {
                PayReq req = new PayReq();
                msgApi.registerApp(data.getMessage().getAppid());
                req.appId = data.getMessage().getAppid();
                req.partnerId = data.getMessage().getPartnerid();
                req.prepayId = data.getMessage().getPrepayid();
                // Fixed package value used for a WeChat app payment request; the other fields come
                // from the server's prepay reply.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = data.getMessage().getNoncestr();
                req.timeStamp = data.getMessage().getTimestamp();
                req.sign = data.getMessage().getSign();
                // PayUtils.payResult is reset before sending so the poller below waits for this
                // payment instead of reading the previous payment's outcome.
                PayUtils.payResult = -1;
                msgApi.sendReq(req);
                //轮询微信支付结果
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Checks PayUtils.payResult once a second with no time limit. The first
                        // value other than -1 is handled on the UI thread and ends the thread. An
                        // interrupt is printed and polling continues.
                        while (true) {
                            try {
                                Thread.sleep(1000);
                                if (PayUtils.payResult != -1) {
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A result of 0 means paid, 2 means cancelled, and
                                            // anything else means failed. The shared field is read
                                            // again here on the UI thread.
                                            if (PayUtils.payResult == 0) {
                                                ToastUtils.toastText("支付成功");
                                                ARouter.getInstance().
                                                        build("/index/UserOrderCenterActivity").
                                                        navigation();
                                                //关闭普通商品详情商品和确认订单活动
                                                List<Activity> activityList = MyApplication.getInstance().getList();
                                                // After opening the order center, closes every
                                                // tracked confirm-order and goods-detail activity,
                                                // this one included.
                                                for (Activity ac : activityList) {
                                                    if (ac instanceof ConfirmOrderActivity || ac instanceof GoodsDetailsActivity || ac instanceof GoodsDetailsGroupBuyActivity) {
                                                        ac.finish();
                                                    }
                                                }
                                            } else if (PayUtils.payResult == 2) {
                                                ToastUtils.toastText("支付已取消");
                                            } else {
                                                ToastUtils.toastText("支付失败");
                                            }
                                        }
                                    });
                                    return;
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).start();
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException exception) {
                ToastUtils.toastText(exception.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    //支付宝普通订单支付(id,ggid,number,is_use_score,address_id,pay_way,resume)
    private void orderSubmitPayAlipay() {
        // Creates the common order for Alipay payment with the same arguments as the WeChat route.
        // A non-empty message in the reply is handed to PayUtils.pay as the payment string. An
        // empty or missing message ends the flow with no toast.
        mNetBuilder.request(ApiManager.getInstance().postOrderSubmitPayAlipay(MD5Utils.md5("order/directorderadd"), id, number, isUserScore ? 1 : 0, mRespConfirmOrder.getAddress().getId(), payAway, ggid, resume), (RespPayAlipay data) -> {
            if (data != null && !TextUtils.isEmpty(data.getMessage())) {
                PayUtils.pay(mContext, data.getMessage(), "alipay", "", new PayUtils.PayCallBack() {
                    @Override
                    public void paySuccess(String payType) {
                        // On success the order center is opened and the confirm and goods-detail
                        // screens are closed, as in the WeChat route.
                        ToastUtils.toastText("支付成功");
                        ARouter.getInstance().
                                build("/index/UserOrderCenterActivity").
                                navigation();
                        //关闭普通商品详情商品和确认订单活动
                        List<Activity> activityList = MyApplication.getInstance().getList();
                        for (Activity ac : activityList) {
                            if (ac instanceof ConfirmOrderActivity || ac instanceof GoodsDetailsActivity || ac instanceof GoodsDetailsGroupBuyActivity) {
                                ac.finish();
                            }
                        }
                    }

                    @Override
                    public void payFailed(String payType, String msg) {
                        // Shows the pay type and the failure message joined with no separator.
                        ToastUtils.toastText(payType + msg);
                    }

                    // In the common-goods flow a cancel only shows a toast and keeps this screen
                    // open. The pre-sale and discount flows also go to the order center on cancel.
                    @Override
                    public void payCanceled(String payType) {
                        ToastUtils.toastText("支付取消");
                    }
                });
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException exception) {
                ToastUtils.toastText(exception.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    //普通订单提交(id,ggid,number,is_use_score,address_id,pay_way,resume,pay_pwd)
    private void orderSubmit() {
        // Submits the common order with the entered pay password. On success it shows "购买成功",
        // opens the order center and closes the confirm and goods-detail screens. A failure only
        // shows the server's error message, and the password dialog stays open for another try.
        mNetBuilder.request(ApiManager.getInstance().postOrderSubmit(MD5Utils.md5("order/directorderadd"), id, number, isUserScore ? 1 : 0, mRespConfirmOrder.getAddress().getId(), payAway, ggid, resume, payPass), data -> {
            ToastUtils.toastText("购买成功");
            ARouter.getInstance().
                    build("/index/UserOrderCenterActivity").
                    navigation();
            //关闭普通商品详情商品和确认订单活动
            List<Activity> activityList = MyApplication.getInstance().getList();
            for (Activity ac : activityList) {
                if (ac instanceof ConfirmOrderActivity || ac instanceof GoodsDetailsActivity || ac instanceof GoodsDetailsGroupBuyActivity) {
                    ac.finish();
                }
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException exception) {
                ToastUtils.toastText(exception.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    //微信预售商品支付(id,ggid,number,is_use_score,address_id,pay_way,resume)
    private void preSaleOrderSubmitPayWx() {
        // Pre-sale copy of orderSubmitPayWx. The same install check, reply check, payResult reset
        // and once-a-second polling apply, but the order is created on the pre-sale add route.
        if (msgApi == null) {
            msgApi = WXAPIFactory.createWXAPI(mContext, null);
        }
        if (!msgApi.isWXAppInstalled()) {
            PayUtils.payCallBack.payFailed(AppConfig.pay_type_wechat, "没有安装微信");
            return;
        }
        mNetBuilder.request(ApiManager.getInstance().postPreSaleOrderSubmitPayWx(MD5Utils.md5("order/bookorderadd"), id, number, isUserScore ? 1 : 0, mRespConfirmOrder.getAddress().getId(), payAway, ggid, resume), (RespPayWxData data) -> {
            // A false code or missing message drops the flow silently, as in the common route.
            if (data != null && data.isCode() && data.getMessage() != null) {
                PayReq req = new PayReq();
                msgApi.registerApp(data.getMessage().getAppid());
                req.appId = data.getMessage().getAppid();
                req.partnerId = data.getMessage().getPartnerid();
                req.prepayId = data.getMessage().getPrepayid();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = data.getMessage().getNoncestr();
                req.timeStamp = data.getMessage().getTimestamp();
                req.sign = data.getMessage().getSign();
                // Reset before sending so the poller below sees only this payment's outcome.
                PayUtils.payResult = -1;
                msgApi.sendReq(req);
                //轮询微信支付结果
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (true) {
                            try {
                                // Runs until PayUtils.payResult leaves -1, then hands the outcome
                                // to the UI thread and returns.
                                Thread.sleep(1000);
                                if (PayUtils.payResult != -1) {
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (PayUtils.payResult == 0) {
                                                ToastUtils.toastText("支付成功");
                                                ARouter.getInstance().
                                                        build("/index/UserOrderCenterActivity").
                                                        navigation();
                                                //关闭普通商品详情商品和确认订单活动
                                                List<Activity> activityList = MyApplication.getInstance().getList();
                                                for (Activity ac : activityList) {
                                                    if (ac instanceof ConfirmOrderActivity || ac instanceof GoodsDetailsActivity || ac instanceof GoodsDetailsGroupBuyActivity) {
                                                        ac.finish();
                                                    }
                                                }
                                            } else if (PayUtils.payResult == 2) {
                                                ToastUtils.toastText("支付已取消");
                                            } else {
                                                ToastUtils.toastText("支付失败");
                                            }
                                        }
                                    });
                                    return;
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).start();
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException exception) {
                ToastUtils.toastText(exception.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    //支付宝预售商品支付(id,ggid,number,is_use_score,address_id,pay_way,resume)
    private void preSaleOrderSubmitPayAlipay() {
        // Pre-sale Alipay route. It sends the same arguments as the common one, but to the
        // pre-sale add route.
        mNetBuilder.request(ApiManager.getInstance().
                        postPreSaleOrderSubmitPayAlipay(MD5Utils.md5("order/bookorderadd"),
                                id, number, isUserScore ? 1 : 0,
                                mRespConfirmOrder.getAddress().getId(),
                                payAway, ggid, resume),
                (RespPayAlipay data) -> {
                    if (data != null && !TextUtils.isEmpty(data.getMessage())) {
                        PayUtils.pay(mContext, data.getMessage(), "alipay", "", new PayUtils.PayCallBack() {
                            @Override
                            public void paySuccess(String payType) {
                                ToastUtils.toastText("支付成功");
                                ARouter.getInstance().
                                        build("/index/UserOrderCenterActivity").
                                        navigation();
                                //关闭普通商品详情商品和确认订单活动
                                List<Activity> activityList = MyApplication.getInstance().getList();
                                for (Activity ac : activityList) {
                                    if (ac instanceof ConfirmOrderActivity || ac instanceof GoodsDetailsActivity || ac instanceof GoodsDetailsGroupBuyActivity) {
                                        ac.finish();
                                    }
                                }
                            }

                            @Override
                            public void payFailed(String payType, String msg) {
                                ToastUtils.toastText(payType + msg);
                            }

                            @Override
                            public void payCanceled(String payType) {
                                // Unlike the common flow, a cancelled pre-sale Alipay payment also
                                // opens the order center and closes the confirm and goods-detail
                                // screens.
                                ToastUtils.toastText("支付取消");
                                ARouter.getInstance().
                                        build("/index/UserOrderCenterActivity").
                                        navigation();
                                //关闭普通商品详情商品和确认订单活动
                                List<Activity> activityList = MyApplication.getInstance().getList();
                                for (Activity ac : activityList) {
                                    if (ac instanceof ConfirmOrderActivity || ac instanceof GoodsDetailsActivity || ac instanceof GoodsDetailsGroupBuyActivity) {
                                        ac.finish();
                                    }
                                }
                            }
                        });
                    }
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException exception) {
                        ToastUtils.toastText(exception.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    //预售商品提交(id,ggid,number,is_use_score,address_id,pay_way,resume,pay_pwd)
    private void preSaleOrderSubmit() {
        // Submits the pre-sale order with the entered password. Success shows "预售商品购买成功" and then
        // leaves the checkout as in orderSubmit.
        mNetBuilder.request(ApiManager.getInstance().
                        postPreSaleOrderSubmit(MD5Utils.md5("order/bookorderadd"),
                                id, number, isUserScore ? 1 : 0,
                                mRespConfirmOrder.getAddress().getId(),
                                payAway, ggid, resume, payPass),
                data -> {
                    ToastUtils.toastText("预售商品购买成功");
                    ARouter.getInstance().
                            build("/index/UserOrderCenterActivity").
                            navigation();
                    //关闭普通商品详情商品和确认订单活动
                    List<Activity> activityList = MyApplication.getInstance().getList();
                    for (Activity ac : activityList) {
                        if (ac instanceof ConfirmOrderActivity || ac instanceof GoodsDetailsActivity || ac instanceof GoodsDetailsGroupBuyActivity) {
                            ac.finish();
                        }
                    }
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException exception) {
                        ToastUtils.toastText(exception.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    //微信折扣商品支付(id,ggid,number,is_use_score,address_id,pay_way,resume)
    private void discountOrderSubmitPayWx() {
        // Discount copy of orderSubmitPayWx, using the discount add route. The install check,
        // reply check and polling behaviour are the same.
        if (msgApi == null) {
            msgApi = WXAPIFactory.createWXAPI(mContext, null);
        }
        if (!msgApi.isWXAppInstalled()) {
            PayUtils.payCallBack.payFailed(AppConfig.pay_type_wechat, "没有安装微信");
            return;
        }
        // The address comes from the preview reply, as in the other submit requests.
        mNetBuilder.request(ApiManager.getInstance().discountOrderSubmitPayWx(MD5Utils.md5("order/addorderzk"), id, number, isUserScore ? 1 : 0, mRespConfirmOrder.getAddress().getId(), payAway, ggid, resume), (RespPayWxData data) -> {
            if (data != null && data.isCode() && data.getMessage() != null) {
                PayReq req = new PayReq();
                msgApi.registerApp(data.getMessage().getAppid());
                req.appId = data.getMessage().getAppid();
                req.partnerId = data.getMessage().getPartnerid();
                req.prepayId = data.getMessage().getPrepayid();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = data.getMessage().getNoncestr();
                req.timeStamp = data.getMessage().getTimestamp();
                req.sign = data.getMessage().getSign();
                // Reset before sending so the poll reads only this payment's result.
                PayUtils.payResult = -1;
                msgApi.sendReq(req);
                //轮询微信支付结果
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (true) {
                            try {
                                // One-second poll on the shared result, with no upper bound on how
                                // long it waits.
                                Thread.sleep(1000);
                                if (PayUtils.payResult != -1) {
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (PayUtils.payResult == 0) {
                                                ToastUtils.toastText("支付成功");
                                                ARouter.getInstance().
                                                        build("/index/UserOrderCenterActivity").
                                                        navigation();
                                                //关闭普通商品详情商品和确认订单activity
                                                List<Activity> activityList = MyApplication.getInstance().getList();
                                                for (Activity ac : activityList) {
                                                    if (ac instanceof ConfirmOrderActivity || ac instanceof GoodsDetailsActivity || ac instanceof GoodsDetailsGroupBuyActivity) {
                                                        ac.finish();
                                                    }
                                                }
                                            } else if (PayUtils.payResult == 2) {
                                                ToastUtils.toastText("支付已取消");
                                            } else {
                                                ToastUtils.toastText("支付失败");
                                            }
                                        }
                                    });
                                    return;
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).start();
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException exception) {
                ToastUtils.toastText(exception.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    //支付宝折扣商品支付(id,ggid,number,is_use_score,address_id,pay_way,resume)
    private void discountOrderSubmitPayAlipay() {
        // Discount Alipay route. It uses the discount add route with the same arguments as the
        // other Alipay routes.
        mNetBuilder.request(ApiManager.getInstance().
                        discountOrderSubmitPayAlipay(MD5Utils.md5("order/addorderzk"),
                                id, number, isUserScore ? 1 : 0,
                                mRespConfirmOrder.getAddress().getId(),
                                payAway, ggid, resume),
                (RespPayAlipay data) -> {
                    if (data != null && !TextUtils.isEmpty(data.getMessage())) {
                        PayUtils.pay(mContext, data.getMessage(), "alipay", "", new PayUtils.PayCallBack() {
                            @Override
                            public void paySuccess(String payType) {
                                ToastUtils.toastText("支付成功");
                                ARouter.getInstance().
                                        build("/index/UserOrderCenterActivity").
                                        navigation();
                                //关闭普通商品详情商品和确认订单活动
                                List<Activity> activityList = MyApplication.getInstance().getList();
                                for (Activity ac : activityList) {
                                    if (ac instanceof ConfirmOrderActivity || ac instanceof GoodsDetailsActivity || ac instanceof GoodsDetailsGroupBuyActivity) {
                                        ac.finish();
                                    }
                                }
                            }

                            @Override
                            public void payFailed(String payType, String msg) {
                                ToastUtils.toastText(payType + msg);
                            }

                            @Override
                            public void payCanceled(String payType) {
                                // As in the pre-sale flow, a cancel also moves to the order center
                                // and closes the checkout and goods-detail screens.
                                ToastUtils.toastText("支付取消");
                                ARouter.getInstance().
                                        build("/index/UserOrderCenterActivity").
                                        navigation();
                                //关闭普通商品详情商品和确认订单活动
                                List<Activity> activityList = MyApplication.getInstance().getList();
                                for (Activity ac : activityList) {
                                    if (ac instanceof ConfirmOrderActivity || ac instanceof GoodsDetailsActivity || ac instanceof GoodsDetailsGroupBuyActivity) {
                                        ac.finish();
                                    }
                                }
                            }
                        });
                    }
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException exception) {
                        ToastUtils.toastText(exception.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    //折扣商品提交(id,ggid,number,is_use_score,address_id,pay_way,resume,pay_pwd)
    private void discountOrderSubmit() {
        // Submits the discount order with the entered password. Success shows the same text as the
        // pre-sale submit, then opens the order center and closes the checkout screens.
        mNetBuilder.request(ApiManager.getInstance().
                        postDiscountOrderSubmit(MD5Utils.md5("order/addorderzk"),
                                id, number, isUserScore ? 1 : 0,
                                mRespConfirmOrder.getAddress().getId(),
                                payAway, ggid, resume, payPass),
                data -> {
                    ToastUtils.toastText("预售商品购买成功");
                    ARouter.getInstance().
                            build("/index/UserOrderCenterActivity").
                            navigation();
                    //关闭普通商品详情商品和确认订单活动
                    List<Activity> activityList = MyApplication.getInstance().getList();
                    for (Activity ac : activityList) {
                        if (ac instanceof ConfirmOrderActivity || ac instanceof GoodsDetailsActivity || ac instanceof GoodsDetailsGroupBuyActivity) {
                            ac.finish();
                        }
                    }
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException exception) {
                        ToastUtils.toastText(exception.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    //配送留言回传
    public void setOrderResume(int orderIndex, String messageText) {
        // orderIndex is not used; one note covers the whole order, and the latest call replaces
        // any earlier text.
        resume = messageText;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {
        // A picked address is shown at once and its id becomes address_id. An id of 0 switches
        // back to the add prompt. The preview is then requested again for the current goodsType,
        // and the reply's refreshUI redraws the panel from the server's address.
        if (object instanceof RespFlushConfrimOrderAddress) {
            RespFlushConfrimOrderAddress data = (RespFlushConfrimOrderAddress) object;
            if (data != null) {
                RespAddress respAddress = data.respAddress;
                if (respAddress != null) {
                    address_id = respAddress.getId();
                    tvReceiverName.setText(respAddress.getName());
                    tvReceiverMobile.setText(respAddress.getMobile());
                    tvReceiverAddressArea.setText(respAddress.getAddress());
                    tvReceiverAddressDetails.setText(respAddress.getArea());
                    if (respAddress.getIs_default() == 1) {
                        tvDefault.setVisibility(View.VISIBLE);
                    } else {
                        tvDefault.setVisibility(View.GONE);
                    }
                    if (address_id == 0) {
                        layoutAddReceiverAddress.setVisibility(View.VISIBLE);
                        layoutReceiverInfo.setVisibility(View.GONE);
                    } else {
                        layoutAddReceiverAddress.setVisibility(View.GONE);
                        layoutReceiverInfo.setVisibility(View.VISIBLE);
                    }
                }
                //刷新订单数据
                if (goodsType == GoodsType.COMMON.getValue()) {
                    // The new address_id makes the preview include the picked address, which also
                    // updates the address id that submit requests read from the preview.
                    orderConfirm();
                } else if (goodsType == GoodsType.PRE_SALE.getValue()) {
                    preSaleOrderConfirm();
                } else if (goodsType == GoodsType.DISCOUNT.getValue()) {
                    discountOrderConfirm();
                }
            }
        }else if (object instanceof RespFlushData){
            RespFlushData respFlushData = (RespFlushData) object;
            if (respFlushData!=null  && TextUtils.equals(respFlushData.type, "pass")){
                showPayPassDialog();
            }
        }
    }
}
