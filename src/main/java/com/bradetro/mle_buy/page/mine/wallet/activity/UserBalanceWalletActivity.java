/*
 * Shows the balance wallet: its current amount, a paged list of its records with pull-to-refresh
 * and load-more, and a withdrawal flow. initialize wires up the list and the refresh layout, then
 * loads page 1. getWalletDetails fetches the page held in the page field, replaces or appends rows
 * in mList, and sets total so the load-more handler knows whether another page may follow. The
 * withdraw button fetches the payout methods into mBankList and opens a sheet dialog that lists
 * them. withDraw then submits the chosen method and amount, reloads the wallet and posts a refresh
 * event on EventBus.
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
import com.bradetro.mle_buy.data.Resp.mine.RespWithDrawType;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.mine.wallet.adapter.ScoreDetailsAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 余额钱包
 */
public class UserBalanceWalletActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.btn_with_draw)
    TextView btnWithDraw;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    private ScoreDetailsAdapter mAdapter;
    /**
     * Page to fetch next, starting at 1. Pull-to-refresh resets it to 1, load-more raises it, and
     * a failed request steps it back so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place and never
     * reassigned, so notifyDataSetChanged shows its current contents.
     */
    private List<RespWalletRecord> mList = new ArrayList<>();
    private RespWalletRecord respWalletRecord;
    private RespWalletData mRespWalletData;

    /**
     * Highest page the load-more handler may request. It is set to page when a response has no
     * records and to page + 1 when it has some.
     */
    private int total;
    /**
     * Payout methods from the last withdrawal-type request; the dialog's item position indexes
     * into this list.
     */
    private List<RespWithDrawType> mBankList = new ArrayList<>();
    /**
     * Method picked in the dialog; withDraw reads it to choose the request form.
     */
    private RespWithDrawType respBank;

    /**
     * Non-null only while the sheet is open; getBalanceWithdrawalType builds a new one only when
     * this is null.
     */
    private UISheetDialog withDrawDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_balance_wallet;
    }

    @Override
    protected void initialize() {
        super.initialize();

        setTitleText("我的余额");
        mAdapter = new ScoreDetailsAdapter(mContext, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.layout_root);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
            }
        });
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getWalletDetails();
        });
        // Example: page 1 returned records, so total is 2, and this raises page to 2 and requests
        // it. If page 2 comes back empty, total stays 2 and load-more is switched off.
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            int tempPage = ++page;
            if (total >= tempPage) {
                getWalletDetails();
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
        });
        // Stays off until the first response shows a page with records.
        mRefreshLayout.setEnableLoadMore(false);

        getWalletDetails();
    }

    private void getWalletDetails() {
        // Fetches the current page from the same wallet endpoint the other wallet screens use,
        // told apart only by the WalletType value.
        mNetBuilder.request(ApiManager.getInstance().getWalletDetails(MD5Utils.md5("mem/wallet"), WalletType.BALANCE.getValue(), page), mRespWalletData -> {
            mRefreshLayout.finishRefresh();
            UserBalanceWalletActivity.this.mRespWalletData = mRespWalletData;
            tvBalance.setText(mRespWalletData.getWallet().getMoney());
            // Only a fresh first page drops the earlier rows; later pages are appended.
            if (page == 1) {
                mList.clear();
            }
            // The answer carries no page count: a page that brings records may have a next one.
            total = page;
            if (UserBalanceWalletActivity.this.mRespWalletData.getWallet_record() != null && UserBalanceWalletActivity.this.mRespWalletData.getWallet_record().size() > 0) {
                mList.addAll(UserBalanceWalletActivity.this.mRespWalletData.getWallet_record());
                total = page + 1;
            }
            mAdapter.notifyDataSetChanged();
            // Load-more stays on only while the last page brought records.
            mRefreshLayout.setEnableLoadMore(total > page);
            mRefreshLayout.finishLoadMore();
        }, new SimpleNetCallback() {

            @Override
            public void onRequestFail(HttpException error) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Undoes the increment from load-more so the next attempt asks for the same page;
                // page 1 is never lowered.
                if (page > 1) page--;
                ToastUtils.toastText(error.getErrMsg());
            }
        });
    }

    @OnClick({R.id.btn_with_draw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_with_draw:
                getBalanceWithdrawalType();
                break;
        }
    }

    /**
     * 获取余额提现方式
     */
    private void getBalanceWithdrawalType() {

        // Each tap refetches the methods, so the list shown matches the latest answer.
        mNetBuilder.request(ApiManager.getInstance().postBalanceWithdrawalType(MD5Utils.md5("mem/withdrawaltype")), response -> {
            mBankList.clear();
            if (response != null && response.size() > 0) {
                mBankList.addAll(response);
                // Prevents a second dialog from opening while a previous one is still held.
                if (withDrawDialog == null) {
                    showWithDrawDialog();
                }
            } else {
                ToastUtils.toastText("暂无提现方式!");
            }
        }, new SimpleNetCallback() {

            @Override
            public void onRequestFail(HttpException error) {
                ToastUtils.toastText(error.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }
        });

    }

    /**
     * 显示提现方式的弹窗
     */
    private void showWithDrawDialog() {
        // The sheet hides its cancel button and title and ignores back presses and outside
        // touches, so it closes only through the listener below.
        withDrawDialog = new UISheetDialog(mContext, 2, AppConfig.BALANCE_WITH_DRAW);
        withDrawDialog.builder();
        withDrawDialog.show();
        withDrawDialog.hidCancel();
        withDrawDialog.hidTitle();
        withDrawDialog.setCancelable(false);
        withDrawDialog.setCanceledOnTouchOutside(false);
        withDrawDialog.setBankData(mBankList);
        withDrawDialog.setOnItemViewClickMixEvent((viewId, position, object) -> {

            // For a confirm, object carries the entered amount as a String and position selects
            // the method in mBankList.
            switch (viewId) {
                // 确认提现
                case AppConstants.BALANCE_WITHDRAW:
                    String price = (String) object;
                    respBank = mBankList.get(position);
                    if (null != respBank) {
                        withDraw(price);
                    }
                    // The dialog is closed and forgotten right away, before the withdrawal answer
                    // arrives.
                    withDrawDialog.dismiss();
                    withDrawDialog = null;
                    break;
                // 取消
                case AppConstants.DIALOG_CLOSE:
                    withDrawDialog.dismiss();
                    withDrawDialog = null;
                    break;
            }
        });
    }

    /**
     * 余额提现
     */
    private void withDraw(String price) {
        Flowable obj;
        // An id of "ali" is sent on its own; any other id is sent with a "bank" argument ahead of
        // it.
        if (respBank.getId().equals("ali")) {

            obj = ApiManager.getInstance().postBalanceWithdrawal(MD5Utils.md5("mem/withdrawal"),
                    price, respBank.getId());

        } else {
            obj = ApiManager.getInstance().postBalanceWithdrawal(MD5Utils.md5("mem/withdrawal"),
                    price, "bank", respBank.getId());
        }
        mNetBuilder.request(obj, response -> {
            // Guarded because the dialog listener may already have cleared this field.
            if (null != withDrawDialog) {
                withDrawDialog.dismiss();
                withDrawDialog = null;
            }
            // Reloads the wallet to show the new amount, then posts a RespFlushData event so other
            // EventBus subscribers can refresh.
            getWalletDetails();
            EventBus.getDefault().post(new RespFlushData("flush"));
        }, new SimpleNetCallback() {

            @Override
            public void onRequestFail(HttpException error) {
                ToastUtils.toastText(error.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }
        });
    }


}
