/*
 * Shows the shopping-money balance and a paged list of its records, fetched from the
 * wallet-details endpoint with the SHOPPING wallet type. initialize attaches an adapter over the
 * shared mList and sets refresh and load-more handlers that change page. It then makes the first
 * call to requestData. On success requestData updates the balance, clears or extends mList and
 * turns load-more on only after a page that brought records. On failure it steps page back and
 * shows the server's error text.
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
 * @Description 购物金
 */
public class UserShoppingWalletActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Page sent with the next request: 1 after refresh, one higher for each load-more.
     */
    private int page = 1;
    /**
     * Page limit guessed from the last answer: page when it was empty, page + 1 when it brought
     * records.
     */
    private int total;

    private RespWalletData mRespWalletData;
    private RespWalletRecord respWalletRecord;
    private ScoreDetailsAdapter mAdapter;
    /**
     * Same list object the adapter shows; it is only changed in place, never replaced.
     */
    private List<RespWalletRecord> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_shopping_wallet;
    }

    @Override
    protected void initialize() {
        super.initialize();

        setTitleText("购物金");

        mAdapter = new ScoreDetailsAdapter(mContext,mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);

        mAdapter.addChildClickViewIds(
                R.id.layout_root
        );
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.layout_root:
                    break;
            }
        });

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mRefreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            requestData();
        });
        // Example: page 1 had records, so total is 2; pulling raises page to 2, and 2 >= 2 sends
        // the request.
        mRefreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            if (total >= page) {
                requestData();
                return;
            }
            mRefreshLayout.setEnableLoadMore(false);
        });
        // Off until the first answer with records enables it.
        mRefreshLayout.setEnableLoadMore(false);

        requestData();
    }

    private void requestData() {

        mNetBuilder.request(ApiManager.getInstance().getWalletDetails(MD5Utils.md5("mem/wallet"),
                WalletType.SHOPPING.getValue(),
                page), respWalletData -> {
            mRefreshLayout.finishRefresh();
            mRespWalletData = respWalletData;
            tvBalance.setText(respWalletData.getWallet().getMoney());

            // Page 1 replaces the list, while any later page is added after the rows already
            // shown.
            if (page == 1) {
                mList.clear();
            }

            // The answer carries no page count: a page that brings records may have a next one.
            total = page;
            if (mRespWalletData.getWallet_record() != null && mRespWalletData.getWallet_record().size() > 0) {
                mList.addAll(mRespWalletData.getWallet_record());
                total = page + 1;
            }
            mAdapter.notifyDataSetChanged();
            // Example: page 3 came back empty, so total is 3 and load-more turns off.
            mRefreshLayout.setEnableLoadMore(total > page);
            mRefreshLayout.finishLoadMore();

        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException httpException) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // A failed load-more must not skip a page, so the increment is undone; page 1
                // stays at 1.
                if (page > 1) page--;
                ToastUtils.toastText(httpException.getErrMsg());
            }
        });
    }


}
