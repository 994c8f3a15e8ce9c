/*
 * Shows a scrollable list of business-college articles fetched from the server and opens the
 * matching detail screen when a row is tapped. The list, the adapter and the refresh layout are
 * set up in initialize, which ends with a first load. onLoad fills the shared mList in place and
 * tells the adapter to redraw. The refresh spinner is stopped in the callback's onComplete.
 * Pull-to-refresh reloads the list, while load-more is switched off.
 */
package com.bradetro.mle_buy.page.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.SpaceItemDecorationT;
import com.bradetro.mle_buy.data.Resp.mine.RespCollege;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.mine.adapter.BusinessCollegeAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.Util;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BusinessCollegeActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Page counter read by both refresh listeners: refresh passes its current value and load-more
     * increments it first; with load-more disabled, only the initial call and pull-to-refresh use
     * it.
     */
    private int page = 1;
    private BusinessCollegeAdapter mAdapter;
    /**
     * The adapter is built over this same list instance, so onLoad changes it in place and then
     * calls notifyDataSetChanged instead of handing the adapter a new list.
     */
    private List<RespCollege> mList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_college_list;
    }

    protected void initialize() {
        super.initialize();
        setTitleText("商学院");

        mAdapter = new BusinessCollegeAdapter(mContext, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.addItemDecoration(new SpaceItemDecorationT(Util.dip2px(mContext, 10f)));
        mRvList.setAdapter(mAdapter);

        // Only views registered here trigger the child-click listener below; without this line,
        // tapping a row does nothing.
        mAdapter.addChildClickViewIds(R.id.layout_root);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position comes from the adapter, so it indexes mList directly; the null check
            // below covers null entries in the response list.
            RespCollege data = mList.get(position);
            switch (view.getId()) {
                case R.id.layout_root:
                    if (data != null) {
                        // The "id" key and route path must match the detail screen's @Route and
                        // @Autowired(name = "id"), which its injector reads back with getIntExtra.
                        ARouter.getInstance()
                                .build("/mine/BusinessCollegeDetailsActivity")
                                .withSerializable("id", data.getId())
                                .navigation();
                    }
                    break;

            }
        });

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        // The lambda parameter is unused; the reload always uses the field page, which stays 1
        // while load-more is off.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onLoad(page));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoad(++page));
        mRefreshLayout.setEnableLoadMore(false);

        // First load, so the list is populated without the user having to pull.
        onLoad(page);
    }

    /**
     * The request carries only the hashed endpoint path, so page only decides clearing: page 1
     * empties mList before appending, and any later page appends. A page-1 response that is null
     * or empty leaves the list empty.
     */
    public void onLoad(int page) {
        mNetBuilder.request(ApiManager.getInstance().getCollegeList(MD5Utils.md5("study/index")),
                data -> {
                    if (page == 1) mList.clear();
                    if (data != null && data.size() > 0) mList.addAll(data);
                    mAdapter.notifyDataSetChanged();
                }, new SimpleNetCallback() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Ends the header's refresh animation started by a pull; the initial load
                        // also reaches this line.
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        // Shows the server or network error text; the list keeps whatever it held
                        // before.
                        ToastUtils.toastText(e.getErrMsg());
                    }
                });
    }
}
