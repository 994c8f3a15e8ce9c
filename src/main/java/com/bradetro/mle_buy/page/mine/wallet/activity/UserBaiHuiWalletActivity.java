/*
 * Shows the balance and paged records for WalletType.BH_JIN and offers two actions, withdraw and
 * transfer, each in its own UISheetDialog. getWalletDetails loads the current page: page 1
 * replaces mList, later pages are appended, and every response also replaces mRespWalletData. Each
 * dialog is given mRespWalletData when it is created. Pull-to-refresh resets page to 1 and
 * load-more increments it. A successful withdraw or transfer closes the open dialog, reloads from
 * page 1 and posts RespFlushData on EventBus.
 */
package com.bradetro.mle_buy.page.mine.wallet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.mle_buy.AppConfig;
import com.bradetro.mle_buy.AppConstants;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.UISheetDialog;
import com.bradetro.mle_buy.data.Resp.WalletType;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushData;
import com.bradetro.mle_buy.data.Resp.mine.RespWalletData;
import com.bradetro.mle_buy.data.Resp.mine.RespWalletRecord;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.callbacks.OnItemViewClickMixEvent;
import com.bradetro.mle_buy.page.mine.wallet.adapter.ScoreDetailsAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserBaiHuiWalletActivity extends BaseActivity {


    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.btn_with_draw)
    TextView btnWithDraw;
    @BindView(R.id.btn_trans_to_ebuy_wallet)
    TextView btnTransToEbuyWallet;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * The page last requested. It starts at 1, and onRequestFail steps it back after a failed
     * load-more.
     */
    private int page = 1;
    /**
     * The latest response. It stays null until the first load succeeds, and until then both action
     * buttons do nothing.
     */
    private RespWalletData mRespWalletData;
    /**
     * Null whenever no withdraw dialog is open; while it is set, a second tap opens nothing.
     */
    private UISheetDialog withDrawDialog;
    /**
     * Null whenever no transfer dialog is open; while it is set, a second tap opens nothing.
     */
    private UISheetDialog transToEBuyWalletDialog;
    private RespWalletRecord respWalletRecord;
    private int total;
    private ScoreDetailsAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. It is only cleared and appended in place, followed by
     * notifyDataSetChanged, and is never reassigned.
     */
    private List<RespWalletRecord> mList = new ArrayList<>();

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("百惠金明细");
        mAdapter = new ScoreDetailsAdapter(mContext, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.layout_root);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.layout_root:
                    break;
            }
        });
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts at page 1, so the response clears mList before adding records.
            page = 1;
            getWalletDetails();

        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more asks for the next page. For example, from page 2 it requests page 3, and
            // if that fails page goes back to 2.
            page++;
            getWalletDetails();
        });
        getWalletDetails();
    }


    @OnClick({R.id.btn_with_draw, R.id.btn_trans_to_ebuy_wallet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_with_draw:
                // The dialog is built from mRespWalletData, so taps before the first successful
                // load are ignored.
                if (mRespWalletData != null) {
                    // The dialog is created and shown only when none exists. The field is cleared
                    // on DIALOG_CLOSE or after a successful request.
                    if (withDrawDialog == null) {
                        withDrawDialog = new UISheetDialog(mContext, 2, AppConfig.BHJ_WITH_DRAW);
                        withDrawDialog.builder();
                        withDrawDialog.show();
                        withDrawDialog.hidCancel();
                        withDrawDialog.hidTitle();
                        // The back key and outside taps cannot dismiss it, so it closes only by a
                        // path that also clears the field. Otherwise the field would stay set and
                        // block reopening.
                        withDrawDialog.setCancelable(false);
                        withDrawDialog.setCanceledOnTouchOutside(false);
                        withDrawDialog.setBHJRate(mRespWalletData);
                        withDrawDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
                            @Override
                            public void clickEvent(int code, int position, Object data) {
                                switch (code) {
                                    case AppConstants.BHJ_WITHDRAW:
                                        // The dialog passes the entered value as a String; isTran
                                        // 1 marks the withdrawal path.
                                        String value = (String) data;
                                        withDraw(value, 1);
                                        break;
                                    case AppConstants.DIALOG_CLOSE:
                                        //取消
                                        withDrawDialog.dismiss();
                                        withDrawDialog = null;
                                        break;
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.btn_trans_to_ebuy_wallet:
                if (mRespWalletData != null) {
                    if (transToEBuyWalletDialog == null) {
                        transToEBuyWalletDialog = new UISheetDialog(mContext, 2, AppConfig.BHJ_TRANS_TO_EBUY_WALLET);
                        transToEBuyWalletDialog.builder();
                        transToEBuyWalletDialog.show();
                        transToEBuyWalletDialog.hidCancel();
                        transToEBuyWalletDialog.hidTitle();
                        transToEBuyWalletDialog.setCancelable(false);
                        transToEBuyWalletDialog.setCanceledOnTouchOutside(false);
                        transToEBuyWalletDialog.setBHJTransToEbuyWalletRate(mRespWalletData);
                        transToEBuyWalletDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
                            @Override
                            public void clickEvent(int code, int position, Object data) {
                                switch (code) {
                                    case AppConstants.BHJ_TRANS_TO_EBUY_WALLET:
                                        //确定
                                        String value = (String) data;
                                        // Same request as the withdrawal, but with isTran 2.
                                        withDraw(value, 2);
                                        break;

                                    case AppConstants.DIALOG_CLOSE:
                                        //取消
                                        transToEBuyWalletDialog.dismiss();
                                        transToEBuyWalletDialog = null;
                                        break;
                                }
                            }
                        });
                    }
                }

                break;
        }
    }

    private void getWalletDetails() {
        // Requests the current page for WalletType.BH_JIN; the first argument is the MD5 of the
        // route string.
        mNetBuilder.request(ApiManager.getInstance().getWalletDetails(MD5Utils.md5("mem/wallet"), WalletType.BH_JIN.getValue(), page), respWalletData -> {
            mRespWalletData = respWalletData;
            //填充余额
            tvBalance.setText(mRespWalletData.getWallet().getMoney());
            // Clearing only on page 1 makes refresh replace the list and makes load-more append to
            // it.
            if (page == 1) mList.clear();
            // A null or empty record list adds nothing but still notifies. On a refresh this
            // leaves the list empty.
            if (mRespWalletData.getWallet_record() != null && mRespWalletData.getWallet_record().size() > 0) {
                mList.addAll(mRespWalletData.getWallet_record());
            }
            mAdapter.notifyDataSetChanged();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                // Stepping back lets the next load-more retry the same page. Page 1 is never
                // decremented.
                if (page > 1) page--;
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Both finish calls run after success or failure, so whichever indicator is active
                // stops.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    //提取百惠金/百惠金转E云钱包
    private void withDraw(String value, int isTran) {
        // value is the dialog's entered string, and isTran selects the operation: 1 from the
        // withdraw dialog, 2 from the transfer dialog.
        mNetBuilder.request(ApiManager.getInstance().postBHJWithdrawal(MD5Utils.md5("mem/jinwithdrawal"), value, isTran), result -> {
            // Both fields are checked because the request may come from either dialog. Dismissing
            // and nulling the dialog lets its button open a fresh one.
            if (withDrawDialog != null) {
                withDrawDialog.dismiss();
                withDrawDialog = null;
            }
            if (transToEBuyWalletDialog != null) {
                transToEBuyWalletDialog.dismiss();
                transToEBuyWalletDialog = null;
            }
            // Reloads from page 1, then posts RespFlushData for other subscribers.
            page = 1;
            getWalletDetails();
            EventBus.getDefault().post(new RespFlushData("flush"));
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                // On failure the dialog stays open, so the user can change the value and retry.
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_baihui_wallet;
    }
}
