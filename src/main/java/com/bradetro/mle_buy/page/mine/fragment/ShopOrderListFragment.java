/*
 * Paged list of shop orders built on BaseListFragment, which supplies mRvList, mList, mAdapter,
 * mNetBuilder and the handlePageSuccess/handlePageError callbacks. newInstance stores a status
 * filter in the arguments, and onCreate reads it back. For each page, onLoad requests orders,
 * optionally filtered by that status, and hands the result or error back to the base class with
 * the same page number.
 */
package com.bradetro.mle_buy.page.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseListFragment;
import com.bradetro.mle_buy.components.SpaceItemDecorationB;
import com.bradetro.mle_buy.data.Resp.mine.RespShopOrder;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.mine.adapter.ShopOrderListAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 商店订单列表
 */
public class ShopOrderListFragment extends BaseListFragment<RespShopOrder> {


    /**
     * The filter goes in the arguments Bundle rather than a field, so it survives the fragment
     * being recreated.
     */
    public static ShopOrderListFragment newInstance(int type) {
        ShopOrderListFragment fragment = new ShopOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Status filter. It stays 0 when there are no arguments, and -1 means no filter.
     */
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
    }

    @Override
    protected void initRecyclerView() {
        // The adapter wraps the base class's mList, so rows shown are whatever the base class
        // collects from each page. Rows are spaced 8dp apart.
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(getActivity(), 8)));
        mAdapter = new ShopOrderListAdapter(getActivity(), mList);
        // layout_root is registered for child clicks, but the listener body is empty, so tapping a
        // row does nothing.
        mAdapter.addChildClickViewIds(R.id.layout_root);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
    }

    @Override
    public void onLoad(final int page) {
        // The base implementation runs before the request is built.
        super.onLoad(page);
        // Only when type is not -1 is "status" sent; with -1 the request carries no status and
        // asks for every order.
        Map<String, Object> params = new HashMap<>();
//        0 等待付款
//        1 等待发货
//        2 等待收货
//        3 完成
        if (type != -1)
            params.put("status", type);
        // Requests page size 10 with an MD5 digest of "order/store". Success and failure both
        // report the same page back to the base class, so it can tell a first load from a later
        // one.
        mNetBuilder.request(ApiManager.getInstance().getShopOrderList(MD5Utils.md5("order/store"), params, page, 10),
                data -> handlePageSuccess(page, data),
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        handlePageError(page, e);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_order_list;
    }
}
