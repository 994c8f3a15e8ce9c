/*
 * Shows the goods of the shop opened in the host ShopDetailsActivity3, filtered by a type passed
 * at creation. newInstance stores the type, onCreate reads it back, and initialize sets up the
 * list and then fetches once through getShopDetails. The shop id comes from the host activity, and
 * the host's refresh layout is stopped when data arrives, so this fragment depends on running
 * inside that activity. Each response replaces the whole list in place, with no paging.
 */
package com.bradetro.mle_buy.page.index.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseFragment;
import com.bradetro.mle_buy.components.SpaceItemDecorationB;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.data.Resp.index.RespShopDetails;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.index.activity.ShopDetailsActivity3;
import com.bradetro.mle_buy.page.index.adapter.ShopGoodsAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsListFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    private ShopGoodsAdapter mAdapter;
    private RespShopDetails mRespShopDetails;

    private int type;
    private int page = 1;
    /**
     * Shared with the adapter, so it is cleared and refilled rather than reassigned.
     */
    private List<RespGoods> mList = new ArrayList<RespGoods>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_goods_list;
    }

    public static ShopGoodsListFragment newInstance(int type) {
        ShopGoodsListFragment fragment = new ShopGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to 0 when the argument is missing, and that 0 is sent as the type.
            type = getArguments().getInt("type", 0);
        }
    }
    @Override
    protected void initialize() {
        super.initialize();
        // The list's on-screen size does not depend on its content. Nested scrolling is off, so
        // the list moves with an enclosing scroll container instead of scrolling on its own.
        mRvList.setHasFixedSize(true);
        mRvList.setNestedScrollingEnabled(false);
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(getActivity(), 10)));
        mAdapter = new ShopGoodsAdapter(getActivity(), mList);
        mRvList.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.layout_root);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
        getShopDetails();
    }


    /**
     * Fetches the shop details for the host's id and this fragment's type, then replaces mList
     * with the response's goods and refreshes the adapter.
     */
    public void getShopDetails() {
        mNetBuilder.request(ApiManager.getInstance().getShopDetails(MD5Utils.md5("store/detail"),((ShopDetailsActivity3)getActivity()).id, type),respShopDetails -> {
            ((ShopDetailsActivity3)getActivity()).mRefreshLayout.finishRefresh();
            mRespShopDetails=respShopDetails;
            mList.clear();
            mList.addAll(mRespShopDetails.getGoods());
            mAdapter.notifyDataSetChanged();
        },new SimpleNetCallback() {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onRequestFail(HttpException e) {
                // A failed request only shows the server's error message, and the current list
                // stays as it was.
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }






}
