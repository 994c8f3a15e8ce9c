/*
 * Runs the checkout screen for the cart selection identified by id: it requests an order summary,
 * shows the address, goods list, score text and total, and then submits the order. The summary
 * response is kept in mRespConfirmOrder, and the click handlers, the pay-way dialog and every
 * submit method read it, so they depend on the first confirm request having succeeded. The user
 * can choose an address on another screen; the address comes back through an EventBus
 * RespFlushConfrimOrderAddress event, which sets address_id and requests the summary again.
 * Submitting opens a pay-way sheet whose chosen code sends control down one of three paths: the
 * "alipay" request, the "weixin" request with a polling thread, or a password dialog followed by a
 * plain submit. The flags isUserScore, payAway, payPass and resume are shared state that each
 * submit request sends.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.app.Activity;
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
import com.bradetro.mle_buy.data.Resp.index.RespConfirmOrder;
import com.bradetro.mle_buy.data.Resp.index.RespPayWay;
import com.bradetro.mle_buy.data.Resp.index.RespShopAndGoods;
import com.bradetro.mle_buy.data.Resp.mine.RespAddress;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushConfrimOrderAddress;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushData;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.callbacks.OnItemViewClickMixEvent;
import com.bradetro.mle_buy.page.index.adapter.CartConfirmOrderAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartConfirmOrderActivity extends BaseActivity {

    /**
     * Filled from the intent extra "id" by the companion Autowired class, and passed unchanged to
     * the confirm request and to all three submit requests.
     */
    @Autowired
    public String id;

    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_mobile)
    TextView tvReceiverMobile;
    @BindView(R.id.tv_receiver_address_area)
    TextView tvReceiverAddressArea;
    @BindView(R.id.tv_receiver_address_details)
    TextView tvReceiverAddressDetails;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.layout_receiver_info)
    LinearLayout layoutReceiverInfo;
    @BindView(R.id.layout_add_receiver_address)
    LinearLayout layoutAddReceiverAddress;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.img_user_score)
    ImageView imgUserScore;
    @BindView(R.id.tv_score_desp)
    TextView tvScoreDesp;
    @BindView(R.id.tv_total_goods_num)
    TextView tvTotalGoodsNum;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.btn_submit_order)
    TextView btnSubmitOrder;

    private CartConfirmOrderAdapter confirmOrderAdapter;
    /**
     * The adapter is built around this same list instance, so refreshUI clears and refills it in
     * place rather than replacing it.
     */
    private List<RespShopAndGoods> shopAndGoodsList = new ArrayList<>();

    /**
     * Starts true. It picks which total is shown, is handed to the adapter and the pay-way dialog,
     * and is sent as 1 or 0 on submit.
     */
    private boolean isUserScore = true;
    /**
     * Stays null until the first confirm request succeeds; the score toggle, the pay-way dialog
     * and every submit method dereference it.
     */
    private RespConfirmOrder mRespConfirmOrder;
    private StringBuffer stringBuffer;

    private UISheetDialog payAwayDialog;
    private UISheetDialog payPassDialog;
    /**
     * Zero means no usable address. It chooses which confirm request form is used and blocks the
     * submit button until it is set.
     */
    private int address_id;
    /**
     * Created on the first weixin payment and then reused, so registerApp and sendReq always go
     * through the same instance.
     */
    private IWXAPI msgApi;
    /**
     * Holds the most recently picked pay way; a dialog click with position -1 keeps the previous
     * value.
     */
    private RespPayWay respPayWay;
    /**
     * payAway holds the chosen pay-way code, payPass the text from the password dialog, and resume
     * the remark from setOrderResume; all three go into the submit requests.
     */
    private String payAway = "", payPass = "", resume = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("确认订单");
        // The adapter wraps shopAndGoodsList before cartOrderConfirm runs, so the list that
        // refreshUI fills is the one on screen.
        confirmOrderAdapter = new CartConfirmOrderAdapter(mContext, shopAndGoodsList);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        rvData.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(mContext, 10)));
        rvData.setAdapter(confirmOrderAdapter);
        cartOrderConfirm();
    }

    /**
     * On first load address_id is 0, so the request carries only id and the server's address
     * choice comes back in the response. After an address event it carries the chosen address_id
     * as well. The first argument is the MD5 of the endpoint path text in both cases.
     */
    private void cartOrderConfirm() {
        Flowable<RespConfirmOrder> request;
        if (address_id == 0) {
            request = ApiManager.getInstance().postCartConfirmOrder(MD5Utils.md5("cart/account"), id);
        } else {
            request = ApiManager.getInstance().postCartConfirmOrder(MD5Utils.md5("cart/account"), id, address_id);
        }
        // The lambda parameter shadows the field, which is why the field is assigned through this
        // before refreshUI reads it. A failure only toasts the server's message and leaves the
        // previous response in place.
        mNetBuilder.request(request, mRespConfirmOrder -> {
                    this.mRespConfirmOrder = mRespConfirmOrder;
                    refreshUI();
                },
                new SimpleNetCallback() {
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
     * The caller must first check that getAddress() is non-null. Returns true only for non-empty
     * address, area and mobile and a non-zero id.
     */
    private boolean addressIsAvalid() {
        return !TextUtils.isEmpty(mRespConfirmOrder.getAddress().getAddress()) && !TextUtils.isEmpty(mRespConfirmOrder.getAddress().getArea()) && !TextUtils.isEmpty(mRespConfirmOrder.getAddress().getMobile()) && !TextUtils.isEmpty(mRespConfirmOrder.getAddress().getMobile()) &&
                mRespConfirmOrder.getAddress().getId() != 0;
    }

    private void refreshUI() {
        // A missing or incomplete address shows the add-address prompt and leaves address_id
        // unchanged. A valid one copies its id into address_id, which enables the submit button.
        if (mRespConfirmOrder.getAddress() != null) {
            if (addressIsAvalid()) {
                address_id = mRespConfirmOrder.getAddress().getId();
                tvReceiverName.setText(mRespConfirmOrder.getAddress().getName());
                tvReceiverMobile.setText(mRespConfirmOrder.getAddress().getMobile());
                tvReceiverAddressArea.setText(mRespConfirmOrder.getAddress().getAddress());
                tvReceiverAddressDetails.setText(mRespConfirmOrder.getAddress().getArea());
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

        // Clearing first keeps repeated confirm requests (for example one after each address
        // change) from appending the goods twice. setUserScore is pushed to the adapter only when
        // goods came back.
        shopAndGoodsList.clear();
        if (mRespConfirmOrder.getGoods() != null && mRespConfirmOrder.getGoods().size() > 0) {
            shopAndGoodsList.addAll(mRespConfirmOrder.getGoods());
            confirmOrderAdapter.setUserScore(isUserScore);
        }
        // Builds the score line from the account score followed by the deductible score, which
        // appears twice: once as the amount and once inside the brackets.
        stringBuffer = new StringBuffer();
        stringBuffer.append("账户积分：");
        stringBuffer.append(mRespConfirmOrder.getMem_score());
        stringBuffer.append("可抵扣积分：");
        stringBuffer.append(mRespConfirmOrder.getTotal_dk_score());
        stringBuffer.append("（结算时抵扣");
        stringBuffer.append(mRespConfirmOrder.getTotal_dk_score());
        stringBuffer.append("）");
        tvScoreDesp.setText(stringBuffer.toString());

        tvTotalGoodsNum.setText("共计" + mRespConfirmOrder.getTotal_goods_num() + "件");

        // Uses the same choice as the score toggle, so the total matches isUserScore after every
        // refresh.
        if (isUserScore) {
            tvTotalMoney.setText(Util.getAmountDouStr(mRespConfirmOrder.getTotal_use_score_price()));
        } else {
            tvTotalMoney.setText(Util.getAmountDouStr(mRespConfirmOrder.getTotal_not_use_score_price()));
        }
    }

    @OnClick({R.id.layout_add_receiver_address, R.id.layout_receiver_info, R.id.img_user_score, R.id.btn_submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_add_receiver_address:
            // Both the add prompt and the filled address block open the address screen. The chosen
            // address returns through onEventMainThread, not through an activity result.
            case R.id.layout_receiver_info:
                ARouter.getInstance().build("/mine/UserReceiveAddressActivity").navigation();
                break;
            case R.id.img_user_score:
                // Only the local display changes and no new request is made. For example, the
                // first tap sets the flag to false, shows getTotal_not_use_score_price, switches
                // to the normal icon, and later submits send 0.
                isUserScore = !isUserScore;
                if (isUserScore) {
                    tvTotalMoney.setText(Util.getAmountDouStr(mRespConfirmOrder.getTotal_use_score_price()));
                    imgUserScore.setImageResource(R.mipmap.icon_select_selected_green);
                } else {
                    tvTotalMoney.setText(Util.getAmountDouStr(mRespConfirmOrder.getTotal_not_use_score_price()));
                    imgUserScore.setImageResource(R.mipmap.icon_select_normal);
                }
                confirmOrderAdapter.setUserScore(isUserScore);
                break;
            case R.id.btn_submit_order:
                // address_id is set only by a valid address in the response or by an address
                // event, so ordering is blocked until one of those has happened.
                if (address_id == 0) {
                    ToastUtils.toastText("请选择地址");
                    return;
                }

                // The sheet is built only while payAwayDialog is null. Picking a pay way or
                // closing the sheet resets it to null, so the next tap builds a fresh dialog
                // holding the current isUserScore.
                if (payAwayDialog == null) {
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
                        public void clickEvent(int type, int position, Object bean) {
                            // position indexes mRespConfirmOrder.getPay_way(), so the dialog's
                            // rows must follow that list's order.
                            if (position != -1) {
                                respPayWay = mRespConfirmOrder.getPay_way().get(position);
                            }
                            switch (type) {
                                case AppConstants.ORDER_PAY_WAY:
                                    if (respPayWay != null) {
                                        if (payAwayDialog != null) {
                                            payAwayDialog.dismiss();
                                            payAwayDialog = null;
                                        }
                                        // Routing goes by the code string: "alipay" and "weixin"
                                        // each have their own submit, and any other code takes the
                                        // password path. That path shows the password sheet when
                                        // UserUtils.getPayPass() is 1 and otherwise asks the user
                                        // to set a password first.
                                        payAway = respPayWay.getCode();
                                        if (TextUtils.equals(payAway, "alipay")) {
                                            cartOrderSubmitPayAlipay();
                                        } else if (TextUtils.equals(payAway, "weixin")) {
                                            cartOrderSubmitPayWx();
                                        } else {
                                            if (UserUtils.getPayPass() == 1) {
                                                showPayPassDialog();
                                            } else {
                                                setPayPswDialog();
                                            }
                                        }
                                    }
                                    break;
                                case AppConstants.DIALOG_CLOSE:
                                    // Closing drops the reference, and payAway keeps whatever
                                    // value it had.
                                    payAwayDialog.dismiss();
                                    payAwayDialog = null;
                                    break;
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * The prompt cannot be dismissed by touching outside or pressing back. Confirm opens the
     * change-pay-password screen and cancel does nothing, so the order is not submitted on either
     * path.
     */
    private void setPayPswDialog() {
        new XPopup.Builder(mContext)
                .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60))
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm("您还未设置支付密码？", "", "取消", "设置",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ARouter.getInstance().build("/mine/UserChangePayPswActivity").navigation();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        }, false)
                .show();
    }

    private void showPayPassDialog() {
        // A new sheet is built on every call. The call comes from the pay-way choice or from a
        // RespFlushData event of type "pass".
        payPassDialog = new UISheetDialog(mContext, 2, AppConfig.ORDER_PAY_PASS);
        payPassDialog.builder();
        payPassDialog.show();
        payPassDialog.hidCancel();
        payPassDialog.hidTitle();
        payPassDialog.setCancelable(false);
        payPassDialog.setCanceledOnTouchOutside(false);
        payPassDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object bean) {
                // Every click event from this sheet is handled the same way: its bean is cast to
                // String as the password and the order is submitted straight away.
                payPass = (String) bean;
                cartOrderSubmit();
            }
        });
    }

    private void cartOrderSubmitPayWx() {
        if (msgApi == null) {
            msgApi = WXAPIFactory.createWXAPI(mContext, null);
        }
        // A missing app is reported through the shared PayUtils.payCallBack rather than a toast,
        // and no order request is sent.
        if (!msgApi.isWXAppInstalled()) {
            PayUtils.payCallBack.payFailed(AppConfig.pay_type_wechat, "没有安装微信");
            return;
        }
        // The address id is read from mRespConfirmOrder, which matches address_id because an
        // address event re-requests the summary. The score flag becomes 1 or 0.
        mNetBuilder.request(ApiManager.getInstance().postCartOrderSubmitPayWx(MD5Utils.md5("order/addorder"), id, mRespConfirmOrder.getAddress().getId(), payAway, isUserScore ? 1 : 0, resume), data -> {
                    if (data != null) {
                        // When isCode() is false or the message is null, nothing further happens
                        // and no feedback is shown.
                        if (data.isCode() && data.getMessage() != null) {
                            PayReq payReq = new PayReq();
                            //微信支付 注册id
                            msgApi.registerApp(data.getMessage().getAppid());
                            payReq.appId = data.getMessage().getAppid();
                            payReq.partnerId = data.getMessage().getPartnerid();
                            payReq.prepayId = data.getMessage().getPrepayid();
                            payReq.packageValue = "Sign=WXPay";
                            payReq.nonceStr = data.getMessage().getNoncestr();
                            payReq.timeStamp = data.getMessage().getTimestamp();
                            payReq.sign = data.getMessage().getSign();
                            // The shared result is reset to -1 before sendReq, so the poll below
                            // waits for this payment's outcome instead of reading the previous
                            // one.
                            PayUtils.payResult = -1;
                            msgApi.sendReq(payReq);
                            // 每秒轮询一次，直到微信支付结果返回
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Checks the shared result once per second on a background
                                    // thread. As soon as it leaves -1, handling moves to the UI
                                    // thread and the loop ends. An interruption is only printed
                                    // and polling continues.
                                    while (true) {
                                        try {
                                            Thread.sleep(1000);
                                            if (PayUtils.payResult != -1) {
                                                mContext.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // 0 means success and 2 means cancelled; any other
                                                        // value is shown as a failure and leaves this page
                                                        // open.
                                                        if (PayUtils.payResult == 0) {
                                                            EventBus.getDefault().post(new RespFlushData("cart"));
                                                            ToastUtils.toastText("支付成功");
                                                            ARouter.getInstance().build("/index/UserOrderCenterActivity").navigation();
                                                            // After a success, every ConfirmOrderActivity,
                                                            // GoodsDetailsActivity and
                                                            // GoodsDetailsGroupBuyActivity in the application's
                                                            // activity list is closed, and then this screen is
                                                            // closed, so back navigation skips the finished
                                                            // purchase flow.
                                                            for (Activity activity : MyApplication.getInstance().getList()) {
                                                                if (activity instanceof ConfirmOrderActivity
                                                                        || activity instanceof GoodsDetailsActivity
                                                                        || activity instanceof GoodsDetailsGroupBuyActivity) {
                                                                    activity.finish();
                                                                }
                                                            }
                                                            finish();
                                                        } else if (PayUtils.payResult == 2) {
                                                            ToastUtils.toastText("支付已取消");

                                                        } else {
                                                            ToastUtils.toastText("支付失败");
                                                        }
                                                    }
                                                });
                                                break;
                                            }
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }).start();
                        }
                    }
                },
                new SimpleNetCallback() {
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

    private void cartOrderSubmitPayAlipay() {
        mNetBuilder.request(ApiManager.getInstance().postCartOrderSubmitPayAlipay(MD5Utils.md5("order/addorder"), id, mRespConfirmOrder.getAddress().getId(), payAway, isUserScore ? 1 : 0, resume), alipay -> {
                    // The message string is handed to PayUtils.pay as the payment order; an empty
                    // message ends the flow without feedback.
                    if (alipay != null && !TextUtils.isEmpty(alipay.getMessage())) {
                        PayUtils.pay(mContext, alipay.getMessage(), "alipay", "", new PayUtils.PayCallBack() {
                            @Override
                            public void paySuccess(String s) {
                                EventBus.getDefault().post(new RespFlushData("cart"));
                                ToastUtils.toastText("购买成功");
                                ARouter.getInstance().build("/index/UserOrderCenterActivity").navigation();
                                finish();
                            }

                            @Override
                            public void payFailed(String payType, String msg) {
                                // Shows the pay type and message joined with no separator, and
                                // stays on this page.
                                ToastUtils.toastText(payType+ msg);
                            }

                            @Override
                            public void payCanceled(String s) {
                                // Cancelling is handled like success apart from the toast: the
                                // cart refresh is posted and the order center opens, because the
                                // order was already created by the request.
                                EventBus.getDefault().post(new RespFlushData("cart"));
                                ARouter.getInstance().build("/index/UserOrderCenterActivity").navigation();
                                finish();
                            }
                        });
                    }
                },
                new SimpleNetCallback() {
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

    private void cartOrderSubmit() {
        // Sends the typed password with the same fields as the other submits. Any successful
        // response counts as a completed purchase, and its payload is not read.
        mNetBuilder.request(ApiManager.getInstance().postCartConfirmOrderToPay(MD5Utils.md5("order/addorder"), id, mRespConfirmOrder.getAddress().getId(), payAway, isUserScore ? 1 : 0, resume, payPass), o -> {
                    EventBus.getDefault().post(new RespFlushData("cart"));
                    ToastUtils.toastText("购买成功");
                    ARouter.getInstance().build("/index/UserOrderCenterActivity").navigation();
                    finish();
                },
                new SimpleNetCallback() {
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
     * position is ignored and each call overwrites the last text, so only one remark is sent for
     * the whole order.
     */
    public void setOrderResume(int position, String res) {
        this.resume = res;
    }

    /**
     * Runs on the main thread, so it can touch the views directly. It receives every posted object
     * and acts only on the two types checked below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {
        if (object instanceof RespFlushConfrimOrderAddress) {
            RespFlushConfrimOrderAddress respFlushConfrimOrderAddress = (RespFlushConfrimOrderAddress) object;
            if (respFlushConfrimOrderAddress != null) {
                RespAddress respAddress = respFlushConfrimOrderAddress.respAddress;
                // A null address leaves the previous address_id in place; the layouts are then
                // chosen from address_id alone.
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
                }
                if (address_id == 0) {
                    layoutAddReceiverAddress.setVisibility(View.VISIBLE);
                    layoutReceiverInfo.setVisibility(View.GONE);
                } else {
                    layoutAddReceiverAddress.setVisibility(View.GONE);
                    layoutReceiverInfo.setVisibility(View.VISIBLE);
                }
                // Requesting again with the new address_id refreshes the totals and
                // mRespConfirmOrder's address, which the submit requests read.
                cartOrderConfirm();
            }
        } else if (object instanceof RespFlushData) {
            RespFlushData respFlushData = (RespFlushData) object;
            if (respFlushData != null) {
                // Only type "pass" is handled. The RespFlushData("cart") events that this class
                // posts itself fall through without effect.
                if (TextUtils.equals(respFlushData.type, "pass")) {
                    showPayPassDialog();
                }
            }
        }
    }
}
