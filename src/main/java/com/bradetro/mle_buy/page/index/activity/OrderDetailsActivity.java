/*
 * Shows one order fetched by id and turns its status code into the bottom action buttons.
 * initialize attaches the goods adapter and requests the order. Each successful load stores the
 * response in mRespOrderDetails, and refreshUI redraws the screen from it. Button taps are
 * dispatched by status to cancel, delete, remind, confirm receipt, track shipping or pay. Payment
 * uses either an Alipay route or a password route, chosen by the stored pay way. Pay, cancel and
 * confirm reload the order and post an "order" refresh event; delete posts the event and closes
 * the screen.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.annotation.SuppressLint;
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
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.UISheetDialog;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.data.Resp.index.RespOrderDetails;
import com.bradetro.mle_buy.data.Resp.index.RespPayWay;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushData;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.callbacks.OnItemViewClickMixEvent;
import com.bradetro.mle_buy.page.index.adapter.OrderDetailsGoodsAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.PayUtils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.UserUtils;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_mobile)
    TextView tvReceiverMobile;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_dk_score)
    TextView tvDkScore;
    @BindView(R.id.tv_fare)
    TextView tvFare;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.btn_order_left)
    TextView btnLeft;
    @BindView(R.id.btn_order_right)
    TextView btnRight;

    /**
     * Filled from the Intent's "id" extra by the router's injector. It is sent with the detail
     * request and both pay requests, while the action requests use the id from the loaded
     * response.
     */
    @Autowired(name = "id")
    public int id;

    /**
     * Same list instance the adapter holds; refreshUI clears and refills it in place, so
     * reassigning it would leave the adapter showing a stale list.
     */
    private List<RespGoods> goodsList = new ArrayList<>();
    private OrderDetailsGoodsAdapter orderDetailsGoodsAdapter;

    /**
     * Last loaded order; null until the first request succeeds.
     */
    private RespOrderDetails mRespOrderDetails;

    private List<RespPayWay> payWayList = new ArrayList<>();
    /**
     * Pay way taken from the last loaded order. It stays empty if the server sends none, and an
     * empty value routes payment to the Alipay path.
     */
    private String payAway = "";
    /**
     * Password captured from the password dialog and sent by orderToPay.
     */
    private String payPass = "";
    /**
     * Kept so that a successful password payment can dismiss it.
     */
    private UISheetDialog payPassDialog;
    private UISheetDialog payAwayDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("确认订单");
        orderDetailsGoodsAdapter = new OrderDetailsGoodsAdapter(mContext, goodsList);
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rvGoods.setAdapter(orderDetailsGoodsAdapter);
        // The adapter must be attached before this load, since refreshUI notifies it.
        getOrderDetails();
    }

    @SuppressLint("CheckResult")
    final void getOrderDetails() {
        // Sends the MD5-hashed endpoint path with the id. On success the response replaces
        // mRespOrderDetails and the screen is redrawn; on failure only the server's error message
        // is toasted and the current display stays.
        mNetBuilder.request(ApiManager.getInstance().getOrderDetails(MD5Utils.md5("order/orderinfo"), id),
                mRespOrderDetails -> {
                    this.mRespOrderDetails = mRespOrderDetails;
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
                }
        );
    }

    @SuppressLint("SetTextI18n")
    private void refreshUI() {
        // Each amount field is written only when its server string is non-empty, so an empty value
        // leaves the previous text in place rather than clearing it.
        if (mRespOrderDetails != null) {
            if (mRespOrderDetails.getAddress() != null) {
                tvReceiverName.setText(mRespOrderDetails.getAddress().getName());
                tvReceiverMobile.setText(mRespOrderDetails.getAddress().getMobile());
                // Address comes first and area second, joined with no separator.
                tvReceiverAddress.setText(mRespOrderDetails.getAddress().getAddress() + mRespOrderDetails.getAddress().getArea());
            }
            ImageLoader.loadCircleImg(mContext, imgShop, Util.getImageUrl(mRespOrderDetails.getStore_img()), R.mipmap.icon_index_logo);
            tvShopName.setText(mRespOrderDetails.getStore_name());

            // The server's status text is shown first. The switch below overwrites it for codes -1
            // to 3, so only an unknown code keeps the server text.
            tvOrderStatus.setText(mRespOrderDetails.getStatus_intro());
            // Cleared before refilling so that a reload replaces the goods instead of appending
            // them; a missing or empty list leaves the adapter empty.
            goodsList.clear();
            if (mRespOrderDetails.getGoods_list() != null && mRespOrderDetails.getGoods_list().size() > 0) {
                goodsList.addAll(mRespOrderDetails.getGoods_list());
            }
            orderDetailsGoodsAdapter.notifyDataSetChanged();

            if (!TextUtils.isEmpty(mRespOrderDetails.getPay_way())) {
                // Remembered for the pay button, whose branch compares it with "yue" and "baihui".
                payAway = mRespOrderDetails.getPay_way();
                tvPayWay.setText(payAway);
            }

            if (!TextUtils.isEmpty(mRespOrderDetails.getGoods_price())) {
                tvOrderMoney.setText(Util.getAmountStr(mRespOrderDetails.getGoods_price()));
            }

            if (!TextUtils.isEmpty(mRespOrderDetails.getUse_score())) {
                // The used score is shown as a deduction with a leading minus sign.
                tvDkScore.setText("-" + Util.getAmountStr(mRespOrderDetails.getUse_score()));
            }

            if (!TextUtils.isEmpty(mRespOrderDetails.getYunfei())) {
                tvFare.setText(Util.getAmountStr(mRespOrderDetails.getYunfei()));
            }
            if (!TextUtils.isEmpty(mRespOrderDetails.getTotal_money())) {
                // The total uses getAmountDouStr, while the other amounts use getAmountStr.
                tvTotalMoney.setText(Util.getAmountDouStr(mRespOrderDetails.getTotal_money()));
            }
            tvOrderNo.setText(mRespOrderDetails.getNumber());
            tvOrderTime.setText(mRespOrderDetails.getTime());

            // Cases -1, 0, 1 and 2 each set both button visibilities, because a reload can move
            // the order between statuses. For example, going from 0 to 1 hides the left button
            // that 0 showed. Case 3 only hides the bar, and any other code leaves the bar as it
            // was.
            switch (mRespOrderDetails.getStatus()) {
                case -1:    //已取消
                    tvOrderStatus.setText("已取消");
                    btnRight.setText("删除");
                    // INVISIBLE keeps the left button's space in the layout, unlike GONE.
                    btnLeft.setVisibility(View.INVISIBLE);
                    btnRight.setVisibility(View.VISIBLE);
                    layoutBottom.setVisibility(View.VISIBLE);
                    break;
                case 0:     //待付款
                    tvOrderStatus.setText("待付款");
                    btnLeft.setText("取消订单");
                    btnRight.setText("去支付");
                    btnLeft.setVisibility(View.VISIBLE);
                    btnRight.setVisibility(View.VISIBLE);
                    layoutBottom.setVisibility(View.VISIBLE);
                    break;
                case 1:     //待发货
                    tvOrderStatus.setText("待发货");
                    btnRight.setText("我要催单");
                    btnLeft.setVisibility(View.INVISIBLE);
                    btnRight.setVisibility(View.VISIBLE);
                    layoutBottom.setVisibility(View.VISIBLE);
                    break;
                case 2:     //待收货
                    tvOrderStatus.setText("待收货");
                    btnLeft.setText("查看物流");
                    btnRight.setText("确认收货");
                    btnLeft.setVisibility(View.VISIBLE);
                    btnRight.setVisibility(View.VISIBLE);
                    layoutBottom.setVisibility(View.VISIBLE);
                    break;
                case 3:     //已完成
                    tvOrderStatus.setText("已完成");
                    layoutBottom.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @OnClick({R.id.btn_order_left, R.id.btn_order_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order_left:
                switch (mRespOrderDetails.getStatus()) {
                    case 0:     //待付款     ----> 取消订单
                        // Passing -1 asks the server to cancel the order.
                        changeOrderState(-1, mRespOrderDetails.getId());
                        break;
                    case 2:     //待收货     ----> 查看物流
                        if (mRespOrderDetails != null) {
                            // Opens the shipping tracking screen with the order id from the loaded
                            // response.
                            ARouter.getInstance().build("/index/ExpressDetailsActivity").withInt("id", mRespOrderDetails.getId()).navigation();
                        }
                        break;
                }
                break;
            case R.id.btn_order_right:
                switch (mRespOrderDetails.getStatus()) {
                    case -1:    //已取消     ----> 删除
                        deleteOrder(mRespOrderDetails.getId());
                        break;
                    case 0:     //待付款     ----> 前往支付
                        // Any pay way other than "yue" or "baihui", including an empty one, goes
                        // through the Alipay order string; those two need the payment password.
                        if (!TextUtils.equals(payAway, "yue") && !TextUtils.equals(payAway, "baihui")) {
                            orderToPayAliPay();
                        } else {
                            // If UserUtils.getPayPass returns 1, the password entry dialog opens.
                            // Any other value offers the screen to set a password instead.
                            if (UserUtils.getPayPass() == 1) {
                                showPayPassDialog();
                            } else {
                                setPayPswDialog();
                            }
                        }
                        break;
                    case 1:     //待发货     ----> 我要催单
                        remindOrder(mRespOrderDetails.getId());
                        break;
                    case 2:     //待收货     ----> 确认收货
                        // Passing 3 confirms receipt.
                        changeOrderState(3, mRespOrderDetails.getId());
                        break;
                }
                break;
        }
    }

    private void setPayPswDialog() {
        // This confirm popup cannot be closed by an outside touch or the back key. 设置 opens the
        // set-password screen and 取消 only closes it; nothing in this class resumes the payment
        // afterwards.
        new XPopup.Builder(mContext)
                .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60.0F))
                .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asConfirm("您还未设置支付密码？", "", "取消", "设置", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ARouter.getInstance().build("/mine/UserChangePayPswActivity").navigation();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                }, false).show();
    }

    /**
     * 显示支付密码弹窗
     */
    private void showPayPassDialog() {
        (payPassDialog = new UISheetDialog(mContext, 2, AppConfig.ORDER_PAY_PASS)).builder();
        // A new dialog is built on every tap and replaces the stored reference. Cancel, outside
        // touch and back dismissal are all disabled, and this class dismisses it only after a
        // successful payment.
        payPassDialog.show();
        payPassDialog.hidCancel();
        payPassDialog.hidTitle();
        payPassDialog.setCancelable(false);
        payPassDialog.setCanceledOnTouchOutside(false);
        payPassDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int index, int type, Object obj) {
                // Each item event is taken as the entered password string and submits the payment
                // at once. A failed payment leaves the dialog open for another try.
                payPass = (String) obj;
                orderToPay();
            }
        });
    }

    /**************************************************************************************************************************
     * Start    接口请求
     **************************************************************************************************************************/

    /**
     * 支付
     */
    @SuppressLint("CheckResult")
    private void orderToPayAliPay() {
        // Requests a payment order string for this id and pay way, then hands it to PayUtils with
        // the "alipay" type. A null response or empty message does nothing and shows no toast.
        mNetBuilder.request(ApiManager.getInstance().orderToPayAliPay(MD5Utils.md5("order/topay"), id, payAway),
                alipay -> {
                    if (alipay != null && !TextUtils.isEmpty(alipay.getMessage())) {
                        PayUtils.pay(mContext, alipay.getMessage(), "alipay", "", new PayUtils.PayCallBack() {
                            @Override
                            public void paySuccess(String s) {
                                ToastUtils.toastText("支付成功");
                                // Listeners for "order" refresh events are told to reload, then
                                // this screen reloads its own status.
                                EventBus.getDefault().post(new RespFlushData("order"));
                                getOrderDetails();
                            }

                            @Override
                            public void payFailed(String payType, String msg) {
                                // The failure text is the pay type and message joined with no separator.
                                ToastUtils.toastText(payType + msg);
                            }

                            @Override
                            public void payCanceled(String s) {
                                ToastUtils.toastText("支付取消");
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
                }
        );
    }

    /**
     * 支付
     */
    @SuppressLint("CheckResult")
    private void orderToPay() {
        // Sends the pay way and the entered password. On success it toasts, dismisses the dialog,
        // posts the refresh event and reloads; on failure it toasts the server message.
        mNetBuilder.request(ApiManager.getInstance().orderToPay(MD5Utils.md5("order/topay"), id, payAway, payPass),
                o -> {
                    ToastUtils.toastText("支付成功");
                    if (payPassDialog != null) {
                        payPassDialog.dismiss();
                    }
                    EventBus.getDefault().post(new RespFlushData("order"));
                    getOrderDetails();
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
                }
        );
    }

    /**
     * 催单
     */
    @SuppressLint("CheckResult")
    private void remindOrder(int orderId) {
        // Success only shows a toast. Unlike the other actions, it neither reloads the order nor
        // posts a refresh event.
        mNetBuilder.request(ApiManager.getInstance().postRemindOrder(MD5Utils.md5("order/remind"), orderId),
                o -> ToastUtils.toastText("催单成功"),
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                }
        );
    }

    /**
     * 删除
     */
    @SuppressLint("CheckResult")
    private void deleteOrder(int orderId) {
        mNetBuilder.request(ApiManager.getInstance().postDeleteOrder(MD5Utils.md5("order/delorder"), orderId),
                o -> {
                    ToastUtils.toastText("删除成功");
                    // finish is called before the event is posted, so other screens refresh while
                    // this one closes.
                    finish();
                    EventBus.getDefault().post(new RespFlushData("order"));
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                }
        );
    }

    /**
     * 修改订单状态
     * -1 取消订单、3 确认收货
     */
    @SuppressLint("CheckResult")
    private void changeOrderState(int status, int orderId) {
        // onViewClicked passes only -1 or 3, which pick the toast; any other status would update
        // without a toast. Both cases then post the refresh event and reload, so the buttons
        // follow the new status.
        mNetBuilder.request(ApiManager.getInstance().postChangeOrderState(MD5Utils.md5("order/changeorderstate"), status, orderId),
                o -> {
                    if (status == -1) {
                        ToastUtils.toastText("取消订单");
                    } else if (status == 3) {
                        ToastUtils.toastText("确认收获");
                    }
                    EventBus.getDefault().post(new RespFlushData("order"));
                    getOrderDetails();
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                }
        );
    }

    /**************************************************************************************************************************
     * end  接口请求
     **************************************************************************************************************************/
}
