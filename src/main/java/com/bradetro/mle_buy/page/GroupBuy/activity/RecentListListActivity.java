/*
 * Pages through a list of RespGoods for the ids given by goods_id and gg_id. initialize has
 * ARouter fill both ids from the intent. Each onLoad call from the base list activity then
 * requests page i of ten items for those ids and passes the result to handlePageSuccess.
 */
package com.bradetro.mle_buy.page.GroupBuy.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseListActivity;
import com.bradetro.mle_buy.components.SpaceItemDecorationT;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.GroupBuy.adapter.RecentListListAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.Util;

public class RecentListListActivity extends BaseListActivity<RespGoods> {
    public int goods_id;
    public int gg_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recent_list_list;
    }

    @Override
    protected void initialize() {
        super.initialize();
        //ARouter注册
        ARouter.getInstance().inject(this);

        setTitleText("近期拼单");
    }

    @Override
    protected void initRecyclerView() {
        mAdapter = new RecentListListAdapter(mContext, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a 10 dp gap between items, converted to pixels for the current screen density.
        mRvList.addItemDecoration(new SpaceItemDecorationT(Util.dip2px(mContext, 10.0f)));
        mAdapter.addChildClickViewIds(R.id.layout_root);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {

            }
        });
    }

    @Override
    public void onLoad(int i) {
        super.onLoad(i);
        // The page size is fixed at 10, and the request is signed with the md5 of the endpoint
        // path, as on the ranking screen.
        mNetBuilder.request(ApiManager.getInstance().getRecentListList(MD5Utils.md5("goods/recentpin"),
                goods_id, gg_id, i, 10), list -> {
            handlePageSuccess(i, list);
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                // A failed page only shows a toast; handlePageSuccess is not called for it.
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }
}
