/*
 * Shows the BH_PEAS wallet totals with a paged list of wallet records, and lets the user top up
 * from a sheet of pay ways. initialize injects the routed extras, wires the list and refresh
 * layout, then runs requestData, which refreshes the yue balance, and getWalletDetails for the
 * current page. Pull-to-refresh resets page to 1, and load-more raises it; each reruns both
 * requests. The recharge button loads the pay ways and opens a sheet. The chosen entry fills the
 * shared money and payWay fields, which bHPeasRecharge or bHPeasRechargeAliPay then post. A
 * successful top-up calls autoRefresh and posts a RespFlushData event on EventBus.
 */
package com.bradetro.mle_buy.page.GroupBuy.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppConfig;
import com.bradetro.mle_buy.AppConstants;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.UISheetDialog;
import com.bradetro.mle_buy.data.Resp.WalletType;
import com.bradetro.mle_buy.data.Resp.index.RespPayWay;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushData;
import com.bradetro.mle_buy.data.Resp.mine.RespWalletData;
import com.bradetro.mle_buy.data.Resp.mine.RespWalletRecord;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.GroupBuy.adapter.BaihuiPeasDetailsAdapter;
import com.bradetro.mle_buy.page.callbacks.OnItemViewClickMixEvent;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.PayUtils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.Util;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 拼单\团购 模块 - 百惠豆明细
 */
public class UserBaihuiPeasDetailsActivity extends BaseActivity {
    @Autowired
    public ArrayList<String> peasRechargeList;
    /**
     * Starts as the routed extra, is overwritten with the member money each time requestData
     * succeeds, and is copied into the "yue" pay way entry in getPayWayList.
     */
    @Autowired(name = "yue")
    public  String yue;
    /**
     * Handed to the recharge sheet through setSitePhone.
     */
    @Autowired(name = "mobile")
    public  String mobile;
    @BindView(R.id.tv_use_peas)
    TextView tvUsePeas;
    @BindView(R.id.tv_pin_peas)
    TextView tvPinPeas;
    @BindView(R.id.tv_release_peas)
    TextView tvReleasePeas;
    @BindView(R.id.tv_pinned_peas)
    TextView tvPinnedPeas;
    @BindView(R.id.btn_recharge)
    TextView btnRecharge;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * One-based page index for wallet records. Page 1 replaces the list and higher pages append to
     * it; a failed load rolls it back.
     */
    private int page = 1;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<RespWalletRecord> mList = new ArrayList<>();
    private BaihuiPeasDetailsAdapter baihuiPeasDetailsAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_baihui_peas_details;
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Injection runs before the first requests and before any dialog reads yue or mobile.
        ARouter.getInstance().inject(this);
        setTitleText("百惠豆明细");

        baihuiPeasDetailsAdapter = new BaihuiPeasDetailsAdapter(mContext, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(baihuiPeasDetailsAdapter);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // page is reset before the requests so the wallet response clears the old rows instead of
        // appending to them.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            requestData();
            getWalletDetails();
        });
        // The increment happens before the request; if the request fails, getWalletDetails undoes
        // it. The balance request is rerun here as well.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            requestData();
            getWalletDetails();
        });

        requestData();
        getWalletDetails();

    }

    /**
     * Fetches the member data only to update yue. Both this request and getWalletDetails finish
     * the refresh and load-more indicators when they complete, so the indicator stops when the
     * first of the two completes.
     */
    private void requestData() {
        mNetBuilder.request(ApiManager.getInstance().getMineData(MD5Utils.md5("mem/index")),
                respMine -> {
                    yue=respMine.getMoney().getMoney();
                },new SimpleNetCallback() {

                    @Override
                    public void onRequestFail(HttpException e) {
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    private RespWalletData mRespWalletData;

    /**
     * Requests the page of BH_PEAS records given by page. The wallet totals are rewritten on every
     * page, because each response carries them.
     */
    private void getWalletDetails() {
        mNetBuilder.request(ApiManager.getInstance().getWalletDetails(MD5Utils.md5("mem/wallet"),
                WalletType.BH_PEAS.getValue(), page),
                respWalletData -> {
                    mRespWalletData = respWalletData;
                    tvUsePeas.setText(respWalletData.getWallet().getMoney());
                    tvPinPeas.setText(mRespWalletData.getWallet().getPin());
                    tvReleasePeas.setText(mRespWalletData.getWallet().getRelease());
                    tvPinnedPeas.setText(mRespWalletData.getWallet().getGet_goods());

                    // Example: a refresh sets page to 1 and clears the list; the next load-more
                    // sets page to 2 and its records are appended after page 1's.
                    if (page == 1) {
                        mList.clear();
                    }
                    // A null or empty record list on a later page leaves the rows unchanged, but
                    // the adapter is still notified.
                    if (mRespWalletData.getWallet_record() != null && mRespWalletData.getWallet_record().size() > 0)
                        mList.addAll(mRespWalletData.getWallet_record());

                    baihuiPeasDetailsAdapter.notifyDataSetChanged();
                }, new SimpleNetCallback() {

                    @Override
                    public void onRequestFail(HttpException e) {
                        // Example: a load-more to page 3 fails and page goes back to 2, so the
                        // next load-more asks for page 3 again. A failure on page 1 leaves page at
                        // 1.
                        if (page > 1) page--;
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });

    }


    @OnClick(R.id.btn_recharge)
    public void onViewClicked(View view) {
        // Only the recharge button is bound to this handler.
        switch (view.getId()) {
            case R.id.btn_recharge:
                getPayWayList();
                break;
        }
    }

    /**
     * Loads the pay ways for "recharge" and refills mPayWayList in place. The "yue" entry's money
     * is replaced with yue only when the wallet data has already loaded and yue is not empty. An
     * empty or null result opens no sheet.
     */
    private void getPayWayList() {
        mNetBuilder.request(ApiManager.getInstance().getPayWayList(MD5Utils.md5("order/payway"), "recharge"),
                datas -> {
                    mPayWayList.clear();

                    if (datas != null && datas.size() > 0) {
                        for (RespPayWay data : datas) {
                            if (mRespWalletData!=null){
                                if (TextUtils.equals(data.getCode(),"yue")){
                                    if (!TextUtils.isEmpty(yue)){
                                        data.setMoney(yue);
                                    }
                                }
                            }
                        }
                        mPayWayList.addAll(datas);
                        // The guard stops a second sheet from opening while rechargeDialog is
                        // still set. The open sheet shares mPayWayList, so the refill above
                        // reaches it.
                        if (rechargeDialog == null)
                            showPayWayDialog();
                    }
                }, new SimpleNetCallback() {

                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        // Clearing the reference lets the next button tap open the sheet again.
                        rechargeDialog = null;
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * The last pay way chosen in the recharge sheet; it is kept across callbacks.
     */
    private RespPayWay respPayWay;
    private List<RespPayWay> mPayWayList = new ArrayList<>();
    private UISheetDialog rechargeDialog;
    private UISheetDialog payPassDialog;
    /**
     * Filled by the dialog callbacks and read by the recharge requests. Each starts as an empty
     * string.
     */
    private String money = "", payWay = "", payPass = "";

    private void showPayWayDialog() {
        rechargeDialog = new UISheetDialog(mContext, 2, AppConfig.BH_PEAS_RECHARGE);
        rechargeDialog.builder();
        rechargeDialog.show();
        rechargeDialog.hidCancel();
        rechargeDialog.hidTitle();
        // The sheet can't be dismissed by back press or an outside touch, so only its own
        // callbacks close it, and each of those paths also clears rechargeDialog.
        rechargeDialog.setCancelable(false);
        rechargeDialog.setCanceledOnTouchOutside(false);
        rechargeDialog.setRechargePayAwayList(mPayWayList);
        rechargeDialog.setSitePhone(mobile);
        rechargeDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {

            @Override
            public void clickEvent(int type, int position, Object target) {
                switch (type) {
                    case AppConstants.BH_PEAS_RECHARGE:
                        // A position of -1 keeps the earlier respPayWay instead of reading the
                        // list.
                        if (position != -1) {
                            respPayWay = mPayWayList.get(position);
                        }
                        if (respPayWay != null) {

                            if (rechargeDialog != null) {
                                // The reference is cleared before the request so that
                                // getPayWayList can later open a new sheet.
                                rechargeDialog.dismiss();
                                rechargeDialog = null;
                            }

                            // For this event, target carries the entered amount as a String.
                            money = (String) target;
                            payWay = mPayWayList.get(position).getCode();

                            // The route depends on the pay way code. "alipay" goes through the
                            // Alipay flow, "weixin" only shows a toast, and any other code,
                            // including "yue", posts the recharge directly.
                            if (TextUtils.equals(payWay, "alipay")) {
                                bHPeasRechargeAliPay();
                            } else if (TextUtils.equals(payWay, "weixin")) {
                                ToastUtils.toastText("待调用微信支付");
                            } else {
                                bHPeasRecharge();
                            }

                        }
                        break;
                    case AppConstants.DIALOG_CLOSE:
                        rechargeDialog.dismiss();
                        rechargeDialog = null;
                        break;
                }

            }
        });
    }

    /**
     * Asks the user to set a payment password. Confirm opens the "/mine/UserChangePayPswActivity"
     * route, cancel does nothing, and outside touches and back presses do not dismiss the dialog.
     */
    private void setPayPswDialog() {
        new XPopup.Builder(mContext)
                .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60))
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm("您还未设置支付密码？", "",
                        "取消", "设置",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // 用户中心 -  用户设置支付密码
                                ARouter.getInstance().build("/mine/UserChangePayPswActivity").navigation();
                            }
                        }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                }, false)
                .show();

    }

    /**
     * Opens a non-cancelable sheet for the payment password. Every callback from it, whatever its
     * type, stores target as payPass and posts bHPeasRecharge; the callback does not close the
     * sheet.
     */
    private void showPayPassDialog() {

        payPassDialog = new UISheetDialog(mContext, 2, AppConfig.ORDER_PAY_PASS);
        payPassDialog.builder();
        payPassDialog.show();
        payPassDialog.hidCancel();
        payPassDialog.hidTitle();
        payPassDialog.setCancelable(false);
        payPassDialog.setCanceledOnTouchOutside(false);
        payPassDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {

            @Override
            public void clickEvent(int type, int position, Object target) {
                payPass = (String) target;
                bHPeasRecharge();
            }
        });
    }

    /**
     * Posts the stored money and payWay. On success, autoRefresh fires the refresh listener, which
     * reloads page 1 and the balance, and the RespFlushData event lets other EventBus subscribers
     * refresh.
     */
    private void bHPeasRecharge() {
        mNetBuilder.request(ApiManager.getInstance().postBHPeasRecharge(MD5Utils.md5("mem/recharge"), money, payWay),
                o -> {
                    ToastUtils.toastText("充值成功！");
                    mRefreshLayout.autoRefresh();
                    EventBus.getDefault().post(new RespFlushData("flush"));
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
     * The server response's message is the order string passed to PayUtils.pay. A null response or
     * an empty message ends the flow with no toast.
     */
    private void bHPeasRechargeAliPay() {
        mNetBuilder.request(ApiManager.getInstance().postBHPeasRechargeAlipay(MD5Utils.md5("mem/recharge"), money, payWay),
                respAlipay -> {
                    if (respAlipay != null && !TextUtils.isEmpty(respAlipay.getMessage())) {
                        PayUtils.pay(mContext, respAlipay.getMessage(), "alipay", "",
                                new PayUtils.PayCallBack() {
                                    @Override
                                    public void paySuccess(String result) {
                                        ToastUtils.toastText("支付宝支付成功");

                                        /**
                                         * 支付成功之后
                                         * 刷新数据
                                         */
                                        mRefreshLayout.autoRefresh();
                                        // Other EventBus subscribers get the same refresh signal
                                        // as after a direct recharge.
                                        EventBus.getDefault().post(new RespFlushData("flush"));
                                    }

                                    @Override
                                    public void payFailed(String payType, String msg) {
                                        // The pay type and message are joined without a separator in
                                        // the toast.
                                        ToastUtils.toastText(payType + msg);
                                    }

                                    @Override
                                    public void payCanceled(String result) {
                                        ToastUtils.toastText("支付宝支付取消");
                                    }
                                });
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

}
