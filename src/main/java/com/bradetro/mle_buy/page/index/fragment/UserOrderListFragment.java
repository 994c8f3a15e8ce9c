/*
 * Shows a paged list of the user's orders, filtered by order type and status, and runs the per-row
 * actions that each order's status allows: cancel, track, delete, pay, remind, or move to state 3.
 * Payment is a chain of calls: getPayWayList fetches the methods, and showPayWayDialog lets the
 * user pick one. A balance-type code leads to the password sheet (or a prompt to set a password)
 * and then to orderToPay. Other codes go through orderToPayAliPay to PayUtils. The steps share
 * state through the fields respOrder, payWayList, payAway and payPass rather than parameters, so
 * they must run in that order. Actions that succeed, and "order" flush events, trigger
 * mRefreshLayout.autoRefresh to reload the list.
 */
package com.bradetro.mle_buy.page.index.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppConfig;
import com.bradetro.mle_buy.AppConstants;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseListFragment;
import com.bradetro.mle_buy.components.SpaceItemDecorationB;
import com.bradetro.mle_buy.components.UISheetDialog;
import com.bradetro.mle_buy.data.Resp.index.RespOrder;
import com.bradetro.mle_buy.data.Resp.index.RespPayAlipay;
import com.bradetro.mle_buy.data.Resp.index.RespPayWay;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushData;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.callbacks.OnItemViewClickMixEvent;
import com.bradetro.mle_buy.page.index.adapter.OrderListAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.PayUtils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.UserUtils;
import com.bradetro.mle_buy.utils.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserOrderListFragment extends BaseListFragment<RespOrder> {

    /**
     * Filters read from the arguments in onCreate; a status of -1 makes onLoad call the
     * getOrderList overload that sends no status at all.
     */
    private int order_type;
    private int status;

    /**
     * Refilled on each getPayWayList success; a row position in the pay-way dialog is used
     * directly as an index into this list.
     */
    private List<RespPayWay> payWayList = new ArrayList<>();

    private UISheetDialog payAwayDialog;
    private UISheetDialog payPassDialog;

    /**
     * Null until the first row tap; the pay flow and the delete handler read the order from here.
     */
    private RespOrder respOrder;

    /**
     * payAway holds the code of the chosen pay way, and payPass holds the text from the password
     * sheet. Both start empty and are sent with the order id by orderToPay; orderToPayAliPay sends
     * only payAway.
     */
    private String payAway = "";
    private String payPass = "";

    /**
     * Both values go into the arguments Bundle, so a fragment recreated by the system reads them
     * back the same way in onCreate.
     */
    public static UserOrderListFragment newInstance(int order_type, int status) {
        UserOrderListFragment fragment = new UserOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("order_type", order_type);
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay 0, so the list is then filtered by status 0 rather
        // than unfiltered (-1).
        if (getArguments() != null) {
            order_type = getArguments().getInt("order_type", 0);
            status = getArguments().getInt("status", 0);
        }

        // Registration lets onEventMainThread receive posted events; without it, "order" flush
        // events would not refresh this list.
        registerEventBus();
    }

    @Override
    protected void initRecyclerView() {
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A 10dp gap between order cards, converted to pixels for the decoration.
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(getActivity(), 10f)));

        mAdapter = new OrderListAdapter(getActivity(), mList);
        // Only taps on these three child views reach the listener below; other views in the row
        // are ignored.
        mAdapter.addChildClickViewIds(R.id.layout_root, R.id.btn_left, R.id.btn_right);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped order is kept in a field because the pay dialogs, orderToPay,
                // orderToPayAliPay and deleteOrder read respOrder rather than taking it as a
                // parameter; getPayWayList and deleteOrder keep the order tapped when called.
                respOrder = mList.get(position);
                if (respOrder != null) {
                    switch (view.getId()) {
                        case R.id.layout_root:
                            ARouter.getInstance().build("/index/OrderDetailsActivity")
                                    .withInt("id", respOrder.getId()).navigation();
                            break;
                        case R.id.btn_left:
                            // Left button by status: 0 asks the server to set state -1 and shows a
                            // cancel toast, 2 opens the logistics page; any other status does
                            // nothing.
                            switch (respOrder.getStatus()) {
                                case 0:
                                    changeOrderState(-1, respOrder.getId());
                                    break;
                                case 2:
                                    // 跳转物流页面
                                    ARouter.getInstance().build("/index/ExpressDetailsActivity")
                                            .withInt("id", respOrder.getId()).navigation();
                                    break;
                            }
                            break;
                        case R.id.btn_right:
                            // Right button by status: -1 deletes, 0 starts payment, 1 sends a
                            // reminder, 2 asks the server to set state 3; other statuses do
                            // nothing.
                            switch (respOrder.getStatus()) {
                                case -1:
                                    deleteOrder(respOrder.getId());
                                    break;
                                case 0:
                                    getPayWayList();
                                    break;
                                case 1:
                                    remindOrder(respOrder.getId());
                                    break;
                                case 2:
                                    changeOrderState(3, respOrder.getId());
                                    break;
                            }
                            break;
                    }
                }
            }
        });
    }

    /*
     * 获取支付方式
     * */
    private void getPayWayList() {
        // Snapshot of the tapped order, restored into respOrder on success, so the dialog uses
        // this order even if another row was tapped while the request was pending.
        final RespOrder payOrder = respOrder;
        mNetBuilder.request(ApiManager.getInstance().getPayWayList(MD5Utils.md5("order/payway"),
                "order"), new Consumer<List<RespPayWay>>() {
            @Override
            public void accept(List<RespPayWay> respPayWayList) throws Exception {
                // The old methods are cleared first; a null or empty reply leaves the list empty
                // and shows no dialog, so the tap then has no visible effect.
                payWayList.clear();
                if (respPayWayList != null && respPayWayList.size() > 0) {
                    payWayList.addAll(respPayWayList);
                    respOrder = payOrder;
                    showPayWayDialog();
                }
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /*
     * 展示支付方式列表
     * */
    private void showPayWayDialog() {
        // A new sheet is built on every call and replaces the field, so later dismiss calls reach
        // only the latest one.
        payAwayDialog = new UISheetDialog(mContext, 2, AppConfig.ORDER_PAY_AWAY);
        payAwayDialog.builder();
        payAwayDialog.show();
        payAwayDialog.hidCancel();
        payAwayDialog.hidTitle();
        // With back and outside taps disabled, the sheet closes only through the close or pay
        // events handled below.
        payAwayDialog.setCancelable(false); // 禁止返回按钮
        payAwayDialog.setCanceledOnTouchOutside(false); // 禁止空白位置取消
        payAwayDialog.setOrderData(respOrder, payWayList);
        payAwayDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object object) {
                // position indexes payWayList, the same list handed to setOrderData, so the dialog
                // rows and this list must stay in the same order; 10013 (close, position may be -1)
                // dismisses and 10012 pays.
                if (type == AppConstants.DIALOG_CLOSE) {
                    payAwayDialog.dismiss();
                    return;
                }
                // Every event other than close uses position as an index here, so it must be a
                // valid row of payWayList.
                RespPayWay respPayWay = payWayList.get(position);
                if (respPayWay != null) {
                    if (type == AppConstants.ORDER_PAY_WAY) {
                        payAwayDialog.dismiss();
                        payAway = respPayWay.getCode();
                        // Only the codes "yue" and "baihui" need a password. If
                        // UserUtils.getPayPass() returns 1 the password sheet opens; any other
                        // value shows the set-password prompt. Every other code takes the Alipay
                        // path.
                        if (TextUtils.equals(payAway, "yue") || TextUtils.equals(payAway, "baihui")) {
                            if (UserUtils.getPayPass() == 1) {
                                showPayPassDialog();
                            } else {
                                setPayPswDialog();
                            }
                        } else {
                            orderToPayAliPay(); // 支付宝支付
                        }
                    }
                }
            }
        });
    }

    /*
     * 引导设置支付密码弹框
     * */
    private void setPayPswDialog() {
        // Prompt sized to the screen width minus 60dp that can't be dismissed by touch or back.
        // Confirm opens the pay-password page, and cancel does nothing, so payment must then be
        // restarted from the order row.
        new XPopup.Builder(mContext)
                .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60))
                .dismissOnTouchOutside(false)//是否点击外面消失
                .dismissOnBackPressed(false)//是否按返回键消失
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

    /*
     * 展示支付密码输入框
     * */
    private void showPayPassDialog() {
        // Unlike the pay-way sheet, this one is not dismissed on a click; it stays open until
        // orderToPay succeeds, so a wrong password can be entered again.
        payPassDialog = new UISheetDialog(mContext, 2, AppConfig.ORDER_PAY_PASS);
        payPassDialog.builder();
        payPassDialog.show();
        payPassDialog.hidCancel();
        payPassDialog.hidTitle();
        payPassDialog.setCancelable(false); // 禁止返回按钮
        payPassDialog.setCanceledOnTouchOutside(false); // 禁止空白位置取消
        payPassDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object object) {
                // Every click event from this sheet is treated as a password submission, with
                // object cast to a String.
                payPass = (String) object;
                orderToPay();
            }
        });
    }

    /*
     * 订单支付宝支付
     * */
    private void orderToPayAliPay() {
        // Sends the order id and chosen pay-way code with no password. The reply's message, if
        // non-empty, is handed to PayUtils.pay as the payment payload; an empty message or null
        // reply ends silently.
        mNetBuilder.request(ApiManager.getInstance().orderToPayAliPay(MD5Utils.md5("order/topay"),
                respOrder.getId(), payAway), new Consumer<RespPayAlipay>() {
            @Override
            public void accept(RespPayAlipay respPayAlipay) throws Exception {
                if (respPayAlipay != null) {
                    if (!TextUtils.isEmpty(respPayAlipay.getMessage())) {
                        PayUtils.pay(mContext, respPayAlipay.getMessage(), "alipay", "",
                                new PayUtils.PayCallBack() {
                                    @Override
                                    public void paySuccess(String msg) {
                                        ToastUtils.toastText("支付成功");
                                        // Reloading the list lets the paid order appear with its
                                        // new status.
                                        mRefreshLayout.autoRefresh();
                                    }

                                    @Override
                                    public void payFailed(String payType, String msg) {
                                        ToastUtils.toastText(payType + msg);
                                    }

                                    @Override
                                    public void payCanceled(String msg) {
                                        ToastUtils.toastText("支付取消");
                                    }
                                });
                    }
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

    /*
     * 订单支付
     * */
    private void orderToPay() {
        // Same endpoint as the Alipay path, with payPass added; the reply body is not read, only
        // success or failure matters.
        mNetBuilder.request(ApiManager.getInstance().orderToPay(MD5Utils.md5("order/topay"),
                respOrder.getId(), payAway, payPass), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ToastUtils.toastText("支付成功");
                // The null check covers the case where the password sheet was never built.
                if (payPassDialog != null) {
                    payPassDialog.dismiss();
                }
                mRefreshLayout.autoRefresh();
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

    /*
    * 催单
    * */
    private void remindOrder(int id) {
        // A successful reminder only shows a toast; the list is neither changed nor reloaded.
        mNetBuilder.request(ApiManager.getInstance().postRemindOrder(MD5Utils.md5("order/remind"), id),
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ToastUtils.toastText("催单成功");
                    }
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /*
     * 删除订单
     * */
    private void deleteOrder(int orderId) {
        final RespOrder deletedOrder = respOrder;
        mNetBuilder.request(ApiManager.getInstance().postDeleteOrder(MD5Utils.md5("order/delorder"), orderId),
                new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        ToastUtils.toastText("删除成功");
                        // The order is removed by reference to the order tapped for deletion, not
                        // by orderId, and the list is updated locally without reloading from the server.
                        mList.remove(deletedOrder);
                        mAdapter.notifyDataSetChanged();
                    }
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /*
     * 改变订单状态
     * */
    private void changeOrderState(int status, int orderId) {
        // The status parameter shadows the field of the same name, so the check below tests the
        // requested new state (-1 is cancel), not the list filter.
        mNetBuilder.request(ApiManager.getInstance().postChangeOrderState(MD5Utils.md5("order/changeorderstate"),
                status, orderId), new Consumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                if (status == -1) {
                    ToastUtils.toastText("取消订单");
                }
                // Any successful state change reloads the list, so the row shows its new status
                // and buttons.
                mRefreshLayout.autoRefresh();
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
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
        // Both branches request pages of 10 orders; status -1 selects the overload without a
        // status argument.
        Flowable<List<RespOrder>> listFlowable = null;
        if (status == -1) {
            listFlowable = ApiManager.getInstance().getOrderList(MD5Utils.md5("order/index"), order_type,
                    page, 10);
        } else {
            listFlowable = ApiManager.getInstance().getOrderList(MD5Utils.md5("order/index"), status, order_type,
                    page, 10);
        }
        mNetBuilder.request(listFlowable, new Consumer<List<RespOrder>>() {
            @Override
            public void accept(List<RespOrder> items) throws Exception {
                // Hands the page number with the items to the base class, which decides how the
                // page is merged into mList.
                handlePageSuccess(page, items);
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                // The base class gets the page number too, so a failed load is matched to the page
                // it belongs to; the server's error text is also shown.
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
    public void onEventMainThread(Object object) {
        // The Object parameter means this method is offered every posted event; only RespFlushData
        // whose type is "order" causes a refresh, and all others are ignored.
        if (object instanceof RespFlushData) {
            RespFlushData flushData = (RespFlushData) object;
            if (flushData != null) {
                if (TextUtils.equals(flushData.type, "order")) {
                    mRefreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base list fragment, which is expected to supply mRvList and
        // mRefreshLayout.
        return R.layout.fragment_user_order_list;
    }
}
