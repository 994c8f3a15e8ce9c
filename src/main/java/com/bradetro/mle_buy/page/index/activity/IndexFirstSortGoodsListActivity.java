/*
 * Shows one category's goods as a paged list on top of BaseListActivity. initialize sets the title
 * from the title field, initRecyclerView builds the adapter over the shared mList, and onLoad
 * fetches one page and reports it through handlePageSuccess or handlePageError. Tapping an item's
 * layout_root opens the goods detail screen for that item's id.
 */
package com.bradetro.mle_buy.page.index.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseListActivity;
import com.bradetro.mle_buy.components.SpaceItemDecorationB;
import com.bradetro.mle_buy.data.Resp.GoodsType;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.index.adapter.FirstCateGoodsListAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.Util;

/**
 * Paged goods of one first-level category; the "id" and "title" extras name the category.
 */
@Route(path = "/index/IndexFirstSortGoodsListActivity")
public class IndexFirstSortGoodsListActivity extends BaseListActivity<RespGoods> {

    /**
     * Keeps its default of 0 when the intent has no id extra; it is sent as the category id with
     * every page request.
     */
    @Autowired
    public int id;
    @Autowired
    public String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_first_sort_goods_list;
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Runs after super.initialize, so the title is set once the base screen setup is done.
        setTitleText(title);
    }

    @Override
    protected void initRecyclerView() {
        // The adapter is built on mList itself, the same list the click handler reads, so a
        // clicked position always indexes the list being shown.
        mAdapter = new FirstCateGoodsListAdapter(mContext, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Converts 10 dp of item spacing to pixels for the screen density; at density 3 this is 30
        // px.
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(mContext, 10)));
        // Child clicks on layout_root reach the listener only after this id has been registered.
        mAdapter.addChildClickViewIds(R.id.layout_root);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.layout_root) {
                // Sends the clicked item's id together with the COMMON goods type as int extras.
                ARouter.getInstance().build("/index/GoodsDetailsActivity")
                        .withInt("id", mList.get(position).getId())
                        .withInt("goodsType", GoodsType.COMMON.getValue())
                        .navigation();
            }
        });
    }

    @Override
    public void onLoad(int page) {
        super.onLoad(page);
        // The first argument is the MD5 of the endpoint path string. The page number is captured
        // by both handlers, so each result or error is applied to the page it was requested for.
        mNetBuilder.request(ApiManager.getInstance().getFirstSortGoodsList(MD5Utils.md5("category/first"), id, page),
                data -> handlePageSuccess(page, data.getGoods()), new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        // The failure goes to the base list's handler first, so its paging state
                        // is updated, and then the server or network message is shown as a toast.
                        handlePageError(page, e);
                        ToastUtils.toastText(e.getErrMsg());
                    }
                });
    }
}
