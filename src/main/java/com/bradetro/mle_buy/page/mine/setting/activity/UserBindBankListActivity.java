/*
 * Shows the user's bound bank cards in a refreshable list built on BaseListActivity, using its
 * mList, mAdapter, mRvList and mRefreshLayout. onLoad fetches the cards and passes the result or
 * the error to the base page handlers. Tapping a row's delete area posts a delete and, on success,
 * removes that card locally. The add button navigates by route path, and a RespFlushData event of
 * type "flush", like the one UserBindBankActivity posts after a bind, triggers an automatic
 * refresh so new cards appear.
 */
package com.bradetro.mle_buy.page.mine.setting.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseListActivity;
import com.bradetro.mle_buy.components.SpaceItemDecorationB;
import com.bradetro.mle_buy.data.Resp.mine.RespBank;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushData;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.mine.setting.adapter.BindBankListAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.Util;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserBindBankListActivity extends BaseListActivity<RespBank> {
    @BindView(R.id.btn_add_bank)
    TextView btnAddBank;

    /**
     * Holds the card from the last child click. deleteBank reads it, so it must be set before
     * deleteBank is called.
     */
    private RespBank respBank;

    @Override
    protected void initialize() {
        super.initialize();

        setTitleText("绑定的银行卡");
    }

    @Override
    protected void initRecyclerView() {
        mAdapter = new BindBankListAdapter(mContext, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(mContext, 10)));
        // Only clicks on these two child ids reach the listener below. The position indexes mList,
        // the list the adapter was built with.
        mAdapter.addChildClickViewIds(R.id.layout_root, R.id.layout_delete);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            respBank = mList.get(position);
            // A null list entry is skipped, so the click does nothing.
            if (respBank == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.layout_root:
                    ToastUtils.toastText("详情");
                    break;
                case R.id.layout_delete:
                    deleteBank(respBank.getId());
            }
        });
    }

    private void deleteBank(int id) {
        // Keep the item being deleted; respBank may change before the response arrives
        RespBank deletedBank = respBank;
        mNetBuilder.request(ApiManager.getInstance().postDeleteBank(
                MD5Utils.md5("mem/delbank"),
                id),
                object -> {
                    // List.remove(Object) drops the first entry equal to the saved card. The whole
                    // list is then redrawn because no index is kept.
                    mList.remove(deletedBank);
                    mAdapter.notifyDataSetChanged();
                    ToastUtils.toastText("删除成功!");
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException httpException) {
                        ToastUtils.toastText(httpException.getErrMsg());
                    }
                });
    }

    @Override
    public void onLoad(int page) {
        super.onLoad(page);
        // The request carries no page number, so every page asks for the same full list; page only
        // goes to the base handlers.
        mNetBuilder.request(ApiManager.getInstance().getBindBankList(
                MD5Utils.md5("mem/bank")),
                respBanks -> {
                    handlePageSuccess(page, respBanks);
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException httpException) {
                        handlePageError(page, httpException);
                    }
                });
    }

    @OnClick(R.id.btn_add_bank)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_bank:
                ARouter.getInstance().build("/mine/UserBindBankActivity")
                        .navigation();
                break;
        }
    }

    /**
     * Of the events delivered to this method, only a RespFlushData whose type is exactly "flush"
     * starts a refresh; any other object is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        if (event instanceof RespFlushData) {
            RespFlushData data = (RespFlushData) event;
            if (data != null && TextUtils.equals(data.type, "flush")) {
                mRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_bind_bank_list;
    }
}
