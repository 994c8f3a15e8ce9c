/*
 * Runs a paged list screen. initialize wires pull-to-refresh to onLoad(1) and load-more to
 * onLoad(curPage + 1), calls initRecyclerView, which must assign mAdapter, and then attaches the
 * adapter and loads page 1. A subclass's onLoad reports back through handlePageSuccess or
 * handlePageError. The adapter must display mList, because those methods change mList and notify
 * mAdapter.
 */
package com.bradetro.mle_buy.base;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradetro.mle_buy.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<T> extends BaseActivity {
    @BindView(R.id.refresh_layout)
    protected SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    protected RecyclerView mRvList;
    public BaseQuickAdapter mAdapter;
    /**
     * Advances only in handlePageSuccess, so a failed load-more retries the same page.
     */
    public int curPage = 1;
    public int pageSize = 10;
    public boolean hasMore = true;
    public List<T> mList = new ArrayList<>();

    @Override
    protected void initialize() {
        super.initialize();

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mRefreshLayout.setOnRefreshListener(refreshLayout ->
                onLoad(1));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout ->
                onLoad(curPage + 1));

        // Stays off until a first page of at least pageSize items arrives.
        mRefreshLayout.setEnableLoadMore(false);

        initRecyclerView();
        mRvList.setAdapter(mAdapter);
        onLoad(1);
    }

    public void onLoad(int page) {

    }

    protected abstract void initRecyclerView();

    public void handlePageSuccess(int curPage, List<T> list) {
        List<T> newList = new ArrayList<>();
        if (list != null) newList.addAll(list);

        int newSize = newList.size();
        // A full page counts as more: with pageSize 10, a 10-item page keeps load-more on, and
        // only a shorter page shows the no-more footer.
        hasMore = newSize >= pageSize;

        this.curPage = curPage;
        if (curPage == 1) {
            mList.clear();
            mList.addAll(newList);
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.finishRefresh(true);
            if (hasMore) {
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            int lastSize = mList.size();

            mList.addAll(newList);
            // Example: with 10 items shown and 4 new ones arriving, this calls
            // notifyItemRangeInserted(10, 4).
            mAdapter.notifyItemRangeInserted(lastSize, newSize);
            if (hasMore) {
                mRefreshLayout.finishLoadMore(true);
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    public void handlePageError(int lastPage, Throwable error) {
        // A failure leaves mList and curPage untouched and only ends the header or footer
        // animation.
        if (lastPage == 1) {
            mRefreshLayout.finishRefresh(false);
        } else {
            mRefreshLayout.finishLoadMore(false);
        }
    }
}
