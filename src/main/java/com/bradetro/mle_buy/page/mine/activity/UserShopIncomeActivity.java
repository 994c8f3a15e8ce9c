/*
 * Shows the shop's income balance and a paged list of income records with pull-to-refresh and
 * load-more. initialize sets up the list and the refresh callbacks and then loads page 1. Every
 * fetch goes through getShopIncomeList, which updates the balance text, then replaces or appends
 * records in dataList. Both refresh indicators are finished when the request completes. The page
 * field tracks the last page requested and is rolled back if a load-more fails.
 */
package com.bradetro.mle_buy.page.mine.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.data.Resp.mine.RespShopIncome;
import com.bradetro.mle_buy.data.Resp.mine.RespShopIncomeData;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.mine.adapter.ShopIncomeAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.Util;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class UserShopIncomeActivity extends BaseActivity {


    @BindView(R.id.refresh_layout)
    protected SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rv_list)
    protected RecyclerView mRvList;

    @BindView(R.id.tv_user_income_money)
    TextView tvUserIncomeMoney;
    @BindView(R.id.btn_with_draw)
    TextView btnWithDraw;
    /**
     * One-based page counter: refresh resets it to 1, and load-more increments it before
     * requesting.
     */
    private int page = 1;
    /**
     * Backing list shared with shopIncomeAdapter; each change is followed by notifyDataSetChanged.
     */
    private List<RespShopIncome> dataList = new ArrayList<>();
    private ShopIncomeAdapter shopIncomeAdapter;

    /**
     * Latest successful response, overwritten on every success.
     */
    private RespShopIncomeData mRespShopIncomeData;
    @Override
    protected void initialize() {
        super.initialize();
        ARouter.getInstance().inject(this);
        setTitleText("店铺收益");
        shopIncomeAdapter = new ShopIncomeAdapter(mContext, dataList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(shopIncomeAdapter);

        shopIncomeAdapter.addChildClickViewIds(R.id.layout_root);
        shopIncomeAdapter.setOnItemChildClickListener((adapter, view, i) -> view.getId());

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getShopIncomeList(page);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getShopIncomeList(page);
        });

        // The first load runs only after the adapter and both refresh listeners are in place.
        getShopIncomeList(page);
    }

    /**
     * The parameter shadows the page field, and both callbacks use the parameter, which is the
     * page this request asked for; the request sends the MD5 of "mem/storeaccount", the page and a
     * size of 10.
     */
    private void getShopIncomeList(int page) {
        mNetBuilder.request(ApiManager.getInstance()
                        .getShopIncomeList(MD5Utils.md5("mem/storeaccount"), page, 10)
                , mRespShopIncomeData -> {
                    UserShopIncomeActivity.this.mRespShopIncomeData=mRespShopIncomeData;

                    // The balance is updated only when the store and its money string are present;
                    // otherwise the previous text stays.
                    if (mRespShopIncomeData.getStore()!=null&& !TextUtils.isEmpty(UserShopIncomeActivity.this.mRespShopIncomeData.getStore().getMoney())){
                        String tempMoney = Util.getAmountStr(UserShopIncomeActivity.this.mRespShopIncomeData.getStore().getMoney());
                        //设置金额样式
                        SpannableString spMoney = new SpannableString(tempMoney);
                        // The span covers index 0 to 1, so only the first character of the
                        // formatted amount is drawn at 0.6 of the normal text size.
                        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
                        spMoney.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        tvUserIncomeMoney.setText(spMoney);
                    }



                    // Page 1 replaces the list, and later pages append to it.
                    if (page == 1) {
                        dataList.clear();
                    }
                    // A null or empty record list appends nothing, but the adapter is still
                    // notified, so a page-1 refresh with no records shows an empty list.
                    if (UserShopIncomeActivity.this.mRespShopIncomeData.getRecord()!=null&& UserShopIncomeActivity.this.mRespShopIncomeData.getRecord().size()>0){
                        dataList.addAll(mRespShopIncomeData.getRecord());
                    }
                    shopIncomeAdapter.notifyDataSetChanged();
                }
                , new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        // Example: load-more moves page from 2 to 3, and page 3 fails; if no other
                        // request changed the field, it returns to 2, so the next load-more asks
                        // for 3 again. Page 1 is never rolled back.
                        if (page > 1 && UserShopIncomeActivity.this.page == page) {
                            UserShopIncomeActivity.this.page = page - 1;
                        }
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_shop_income;
    }
}
