/*
 * Shows a paged list of goods matching the host search screen's keyword, plus a category and sort
 * order fixed at creation, and opens a goods detail screen when a row is tapped. newInstance
 * stores the two filters as arguments, onCreate reads them back, and initialize wires the list,
 * adapter and pull-to-refresh layout before loading page 1. requestData builds the query from the
 * activity's current search text and the filters, then replaces goodsList for page 1 or appends to
 * it for later pages. The adapter reads that same list instance. The page field tracks the last
 * page asked for and is rolled back when a load-more fails.
 */
package com.bradetro.mle_buy.page.index.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseFragment;
import com.bradetro.mle_buy.components.SpaceItemDecorationB;
import com.bradetro.mle_buy.data.Resp.GoodsType;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.data.Resp.index.RespSearchData;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.index.activity.IndexSearchListActivity;
import com.bradetro.mle_buy.page.index.adapter.IndexSearchGoodsAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexSearchListFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    protected SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    protected RecyclerView mRvList;

    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than reassigned; a
     * new list would leave the adapter showing the old one.
     */
    private List<RespGoods> goodsList = new ArrayList<RespGoods>();
    private IndexSearchGoodsAdapter indexSearchGoodsAdapter;

    private RespSearchData mRespSearchData;
    private int cate_id;
    private int orderType;
    /**
     * Last page requested: refresh sets it back to 1 and load-more increments it before asking.
     */
    private int page  = 1;
    private int total ;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_search_list;
    }

    /**
     * Zero for either value means no filter, because requestData leaves the matching parameter
     * out.
     */
    public static IndexSearchListFragment newInstance(int cate_id, int orderType) {
        IndexSearchListFragment fragment = new IndexSearchListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cate_id",cate_id);
        bundle.putInt("type",orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing arguments fall back to 0, which behaves the same as no category or no sort
            // order.
            cate_id = getArguments().getInt("cate_id",0);
            orderType = getArguments().getInt("type",0);
        }
    }
    @Override
    protected void initialize() {
        super.initialize();
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(getActivity(), 8)));
        indexSearchGoodsAdapter = new IndexSearchGoodsAdapter(getActivity(), goodsList);
        mRvList.setAdapter(indexSearchGoodsAdapter);
        indexSearchGoodsAdapter.addChildClickViewIds(R.id.layout_root);
        indexSearchGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes goodsList directly, which works because the adapter was
                // built on this same list.
                RespGoods respGoods = goodsList.get(position);
                if (respGoods==null) return;
                switch (view.getId()){
                    case R.id.layout_root:
                        // Opens the goods detail route for this row's id, always marked as the
                        // common goods type.
                        ARouter.getInstance().build("/index/GoodsDetailsActivity").withInt("id",respGoods.getId()).withInt("goodsType", GoodsType.COMMON.getValue()).navigation();
                        break;

                    default:
                        break;
                }
            }
        });
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Pull-to-refresh restarts at page 1, and requestData clears the list when that page's
        // data arrives.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            requestData(1);
        });
        // The page field is bumped before the call, so after page 1 this asks for page 2; a
        // failure undoes the bump.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            requestData(++page);
        });
        requestData(1);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Starts the layout's refresh each time the fragment turns invisible, which runs the
        // refresh listener and reloads page 1.
        mRefreshLayout.autoRefresh();
    }

    /**
     * The page parameter shadows the field; the field is only read and changed on failure. The
     * host activity must be an IndexSearchListActivity, or the cast throws.
     */
    public void requestData(int page) {
        String searchCotent = ((IndexSearchListActivity) getActivity()).getSearchCotent();
        Map<String, Object> params = new HashMap<>();
        // Only non-empty search text and non-zero filters are sent. For example, keyword "shoes"
        // with cate_id 3 and orderType 0 sends only keywords and cat_id.
        if (!TextUtils.isEmpty(searchCotent)) {
            params.put("keywords", searchCotent);
        }
        if (orderType != 0) {
            params.put("order_type", orderType);
        }
        if (cate_id != 0) {
            params.put("cat_id", cate_id);
        }
        mNetBuilder.request(ApiManager.getInstance().getIndexSearchGoodsList(MD5Utils.md5("goods/index"), params, page),respSearchData -> {
            mRespSearchData=respSearchData;
            // Page 1 replaces the results and later pages append. An empty or missing list adds
            // nothing, but the adapter is still notified.
            if(page==1)goodsList.clear();
            if (mRespSearchData.getList() != null && mRespSearchData.getList().size() > 0 ) {
                goodsList.addAll(mRespSearchData.getList());
            }
            indexSearchGoodsAdapter.notifyDataSetChanged();
        },new SimpleNetCallback() {
            @Override
            public void onComplete() {
                super.onComplete();
                // Stops both the refresh and the load-more indicators, since either one could have
                // started this request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRequestFail(HttpException e) {
                // Rolls back only if no newer request has moved the field. If page 2 fails while
                // the field is still 2, it becomes 1, so the next load-more asks for page 2 again.
                // If a refresh has reset it to 1 in the meantime, it stays 1.
                if (page > 1 && IndexSearchListFragment.this.page == page) IndexSearchListFragment.this.page--;
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }




}
