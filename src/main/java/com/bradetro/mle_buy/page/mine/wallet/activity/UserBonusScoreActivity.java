/*
 * Shows the bonus-score wallet: its current amount and a paged list of records with
 * pull-to-refresh and load-more. It keeps the same page and total bookkeeping as the balance
 * wallet screen but has no withdrawal. initialize sets up the list and the refresh layout and asks
 * for page 1. requestData fetches the page held in the page field with the BOUNDS_SCORE wallet
 * type, then replaces or appends rows and decides whether load-more stays on.
 */
package com.bradetro.mle_buy.page.mine.wallet.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.data.Resp.WalletType;
import com.bradetro.mle_buy.data.Resp.mine.RespWalletData;
import com.bradetro.mle_buy.data.Resp.mine.RespWalletRecord;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.mine.wallet.adapter.ScoreDetailsAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分红积分
 */
public class UserBonusScoreActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    private ScoreDetailsAdapter mAdapter;
    /**
     * Next page to fetch: 1 at start and on pull-to-refresh. Load-more raises it, and a failure
     * lowers it again.
     */
    private int page = 1;
    private List<RespWalletRecord> mList = new ArrayList<>();
    private RespWalletRecord respWalletRecord;
    private RespWalletData mRespWalletData;

    /**
     * After each response this holds page, or page + 1 if that page had records. Load-more only
     * requests a page no greater than this.
     */
    private int total;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_bonus_score;
    }

    @Override
    protected void initialize() {
        super.initialize();

        setTitleText("分红积分");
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
            requestData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Example: page 3 returned records, so total is 4, and this makes page 4 and requests
            // it. Had page 3 been empty, total would be 3 and load-more would turn off.
            int tempPage = ++page;
            if (total >= tempPage) {
                requestData();
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
        });
        // Off until a response with records enables it.
        mRefreshLayout.setEnableLoadMore(false);

        requestData();
    }

    private void requestData() {
        mNetBuilder.request(ApiManager.getInstance().getWalletDetails(MD5Utils.md5("mem/wallet"), WalletType.BOUNDS_SCORE.getValue(), page), mRespWalletData -> {
            mRefreshLayout.finishRefresh();
            UserBonusScoreActivity.this.mRespWalletData = mRespWalletData;
            tvBalance.setText(mRespWalletData.getWallet().getMoney());
            // A refresh replaces the rows; any other page adds to them.
            if (page == 1) {
                mList.clear();
            }
            // The answer carries no page count: a page that brings records may have a next one.
            total = page;
            if (UserBonusScoreActivity.this.mRespWalletData.getWallet_record() != null && UserBonusScoreActivity.this.mRespWalletData.getWallet_record().size() > 0) {
                mList.addAll(UserBonusScoreActivity.this.mRespWalletData.getWallet_record());
                total = page + 1;
            }
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.setEnableLoadMore(total > page);
            mRefreshLayout.finishLoadMore();
        }, new SimpleNetCallback() {

            @Override
            public void onRequestFail(HttpException error) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Keeps a retried load-more on the same page; page 1 stays as it is.
                if (page > 1) page--;
                ToastUtils.toastText(error.getErrMsg());
            }
        });
    }


}
