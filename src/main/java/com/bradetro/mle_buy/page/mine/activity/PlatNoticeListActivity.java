/*
 * Lists platform notices in pages through the shared list base class, and opens the detail screen
 * when a row is tapped. Each page's result goes to handlePageSuccess and each failure to
 * handlePageError, with the page number passed along.
 */
package com.bradetro.mle_buy.page.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseListActivity;
import com.bradetro.mle_buy.components.SpaceItemDecorationT;
import com.bradetro.mle_buy.data.Resp.index.RespNotice;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.mine.adapter.PlatNoticeListAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.Util;

public class PlatNoticeListActivity extends BaseListActivity<RespNotice> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plat_notice_list;
    }

    protected void initialize() {
        super.initialize();
        setTitleText("平台公告");
    }

    @Override
    protected void initRecyclerView() {
        mAdapter = new PlatNoticeListAdapter(mContext, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.addItemDecoration(new SpaceItemDecorationT(Util.dip2px(mContext, 10f)));
        // Registers the row root so the child-click listener fires on a tap anywhere on the row.
        mAdapter.addChildClickViewIds(R.id.layout_root);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.layout_root:
                    ARouter.getInstance()
                            .build("/mine/PlatNoticeDetailsActivity")
                            .withInt("id", mList.get(position).getId())
                            .navigation();
                    break;

            }
        });
    }

    @Override
    public void onLoad(int page) {
        // The base onLoad runs first, before this class issues its own request.
        super.onLoad(page);
        // Unlike the other lists here, the page number is sent to the server, so each call fetches
        // just that page.
        mNetBuilder.request(ApiManager.getInstance().getNoticeData(MD5Utils.md5("index/adv"), page),
                data -> handlePageSuccess(page, data), new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        handlePageError(page, e);
                    }
                });
    }
}
