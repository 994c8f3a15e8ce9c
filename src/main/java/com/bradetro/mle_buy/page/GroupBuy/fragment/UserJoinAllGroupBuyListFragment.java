/*
 * Shows a paged list of group-buy orders filtered by two integers given at creation. newInstance
 * puts is_start and status into the arguments Bundle, onCreate reads them back into fields, and
 * onLoad sends both with the page number in the order-list request. Results and failures go to the
 * inherited handlePageSuccess and handlePageError. The adapter built in initRecyclerView is handed
 * the inherited mList. Taps on a row's root or its member button only show a toast.
 */
package com.bradetro.mle_buy.page.GroupBuy.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseListFragment;
import com.bradetro.mle_buy.components.SpaceItemDecorationB;
import com.bradetro.mle_buy.data.Resp.groupBuy.RespGroupBuyOrder;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.GroupBuy.adapter.GroupBuyOrderListAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * 我的团购列表
 */

public class UserJoinAllGroupBuyListFragment extends BaseListFragment<RespGroupBuyOrder> {

    /**
     * Read from the arguments in onCreate, and stays 0 when no arguments were set; it is sent
     * unchanged with every page request, as is status.
     */
    private int is_start;
    private int status;

    /**
     * The values go through the arguments Bundle rather than fields set here, so they are still
     * there when the system recreates the fragment.
     */
    public static UserJoinAllGroupBuyListFragment newInstance(int is_start,int status) {
        UserJoinAllGroupBuyListFragment fragment = new UserJoinAllGroupBuyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("is_start",is_start);
        bundle.putInt("status",status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            is_start = getArguments().getInt("is_start", 0);
            status = getArguments().getInt("status", 0);
        }
    }

    @Override
    protected void initRecyclerView() {
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.addItemDecoration(
                new SpaceItemDecorationB(Util.dip2px(getActivity(), 8)));
        mAdapter = new GroupBuyOrderListAdapter(getActivity(),mList);
        // Only views whose ids are registered here reach the child click listener; taps on the
        // three group-buy buttons arrive too but match no case in the switch.
        mAdapter.addChildClickViewIds(R.id.layout_root,R.id.btn_more_mem,
                R.id.btn_group_buy_left,R.id.btn_group_buy_middle,R.id.btn_group_buy_right);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.layout_root:
                        ToastUtils.toastText("详情");
                        break;
                    case R.id.btn_more_mem:
                        ToastUtils.toastText("所有人员");
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_group_buy_list;
    }

    @Override
    public void onLoad(final int page) {
        // Each call asks for the given page with a page size of 10, and both callbacks report back
        // under that same page number.
        super.onLoad(page);
        // The first argument is the MD5 of the route string, followed by the two filters, the page
        // and the page size.
        mNetBuilder.request(ApiManager.getInstance().getGroupBuyOrderList(
                MD5Utils.md5("order/pin"),is_start,status,page, 10),
                list -> handlePageSuccess(page, list),
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        // The error goes to the base list class first and its message is then
                        // shown to the user as a toast.
                        handlePageError(page, e);
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
