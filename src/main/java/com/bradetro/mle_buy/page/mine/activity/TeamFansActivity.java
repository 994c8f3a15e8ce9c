/*
 * Lists a team's fans page by page and shows the team's summary figures above the list. The
 * keywords, page and type fields form the query state. The IME search action, pull-to-refresh,
 * load-more and the two filter toggles each adjust that state and then call requestData.
 * requestData sends one request; for page 1 it clears the list and refills the summary views, and
 * for any page it appends the returned fans. Tapping an item's root view opens the detail screen
 * with that fan's id.
 */
package com.bradetro.mle_buy.page.mine.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.SpaceItemDecorationT;
import com.bradetro.mle_buy.data.Resp.mine.RespFans;
import com.bradetro.mle_buy.data.Resp.mine.RespTeamFans;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.mine.adapter.TeamFansAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.Util;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this ARouter path so other screens can open it by path.
 */
@Route(path = "/mine/TeamFansActivity")
public class TeamFansActivity extends BaseActivity {

    @BindView(R.id.ed_search_content)
    EditText edSearchContent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_fans)
    RecyclerView rvFans;

    /**
     * Rows shown by the adapter. It is never reassigned, only cleared and appended in place before
     * notifyDataSetChanged.
     */
    private List<RespFans> mTeamFansList = new ArrayList<>();
    private RespTeamFans mRespTeamFans;
    private TeamFansAdapter teamFansAdapter;
    /**
     * Trimmed search text, sent with every request. It starts empty and changes only on the IME
     * search action.
     */
    private String keywords = "";
    /**
     * One-based page number. Search, refresh and the toggles reset it to 1; load-more increments
     * it before requesting.
     */
    private int page = 1;
    /**
     * Filter sent with each request: 1 by default, 2 while the month toggle is on, 3 while the
     * direct toggle is on.
     */
    private int type = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_fans;
    }

    @Override
    protected void initialize() {
        super.initialize();
        ARouter.getInstance().inject(this);
        setTitleText("团队粉丝");
        rvFans.setLayoutManager(new LinearLayoutManager(mContext));
        teamFansAdapter = new TeamFansAdapter(mContext, mTeamFansList);
        // The 10dp spacing between items is converted to pixels for the item decoration.
        rvFans.addItemDecoration(new SpaceItemDecorationT(Util.dip2px(mContext, 10.0F)));
        rvFans.setAdapter(teamFansAdapter);
        // Only clicks on the layout_root child reach the listener below.
        teamFansAdapter.addChildClickViewIds(R.id.layout_root);
        teamFansAdapter.setOnItemChildClickListener((adapter, view, position) -> {
//            每个粉丝详情
            RespFans fans = mTeamFansList.get(position);
            // A null row is ignored, so no detail screen opens for it.
            if (fans != null) {
                ARouter.getInstance().build("/mine/TeamFansDetailsActivity")
                        .withInt("id", fans.getId())
                        .navigation();
            }
        });
        edSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is consumed. Returning false for other actions leaves
                // them to the default editor handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // A new search must start from the first page, so page 1 also clears the old
                    // results when the response arrives.
                    page = 1;
                    keywords = edSearchContent.getText().toString().trim();
                    requestData();
                    Util.hideSoftKeyboard(mContext, edSearchContent);
                    return true;
                }
                return false;
            }
        });
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            requestData();
        });
        // The page is incremented before the request. If the request fails, onRequestFail rolls it
        // back.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            requestData();
        });
        // The first load uses page 1, type 1 and empty keywords.
        requestData();
    }


    private void requestData() {
        // page is read when the request is sent, not when the response arrives. The lambda
        // parameter shadows the field, so the field is assigned explicitly.
        final int reqPage = page;
        mNetBuilder.request(ApiManager.getInstance().getTeamFans(MD5Utils.md5("mem/fans"), keywords, reqPage, type), mRespTeamFans -> {

            this.mRespTeamFans = mRespTeamFans;

//            刷新第一页需要刷新头部显示信息
            if (reqPage == 1) {
                // Clearing waits for the response, so the old rows stay visible until new data
                // arrives.
                mTeamFansList.clear();
                tvMonthIncreaseNum.setText(mRespTeamFans.getMonth_number() + "人");
                tvTotalDirectNum.setText(mRespTeamFans.getZt_fans_number() + "人");
                tvTodaySale.setText(Util.getAmountStr(mRespTeamFans.getToday_money()));
                tvMonthSale.setText(Util.getAmountStr(mRespTeamFans.getMonth_money()));
                tvTotalSale.setText(Util.getAmountStr(mRespTeamFans.getTotal_money()));
            }

            // A null or empty list appends nothing. The adapter is still notified, so a cleared
            // first page shows as empty.
            if (mRespTeamFans.getList() != null && mRespTeamFans.getList().size() > 0) {
                mTeamFansList.addAll(mRespTeamFans.getList());
            }
            teamFansAdapter.notifyDataSetChanged();

        }, new SimpleNetCallback() {

            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                // Example: load-more moves page from 2 to 3 and the page-3 request fails. page
                // still equals 3, so it returns to 2 and the next pull retries page 3. If a
                // refresh reset page to 1 meanwhile, page no longer equals reqPage and is left
                // alone. Failed page-1 requests never decrement.
                if (reqPage > 1 && page == reqPage) {
                    page--;
                }
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                // Stops both indicators, since this callback does not know whether a refresh or a
                // load-more started the request.
                super.onComplete();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @BindView(R.id.layout_month)
    LinearLayout layoutMonth;
    @BindView(R.id.layout_direct)
    LinearLayout layoutDirect;
    @BindView(R.id.tv_month_increase_num)
    TextView tvMonthIncreaseNum;
    @BindView(R.id.tv_total_direct_num)
    TextView tvTotalDirectNum;
    @BindView(R.id.tv_today_sale)
    TextView tvTodaySale;
    @BindView(R.id.tv_month_sale)
    TextView tvMonthSale;
    @BindView(R.id.tv_total_sale)
    TextView tvTotalSale;
    /**
     * At most one of these two is true, because each toggle clears the other before flipping
     * itself.
     */
    private boolean isMonth;
    private boolean isDirect;

    @OnClick({R.id.layout_month, R.id.layout_direct})
    public void onViewClicked(View view) {
        // Example: tapping month sets isMonth and type 2. Tapping month again sets type 1. Tapping
        // direct while month is on clears isMonth, resets the month background, and sets isDirect
        // and type 3.
        switch (view.getId()) {
            case R.id.layout_month:
                isDirect = false;
                layoutDirect.setBackground(getResources().getDrawable(R.drawable.shape_white_5));
                isMonth = !isMonth;
                if (isMonth) {
                    type = 2;
                    layoutMonth.setBackground(getResources().getDrawable(R.drawable.shape_white_line_red_5));
                } else {
                    type = 1;
                    layoutMonth.setBackground(getResources().getDrawable(R.drawable.shape_white_5));
                }
                // Changing the filter restarts from page 1, so the list and summary are replaced,
                // not appended.
                page = 1;
                requestData();
                break;
            case R.id.layout_direct:
                isMonth = false;
                layoutMonth.setBackground(getResources().getDrawable(R.drawable.shape_white_5));
                isDirect = !isDirect;
                if (isDirect) {
                    type = 3;
                    layoutDirect.setBackground(getResources().getDrawable(R.drawable.shape_white_line_red_5));
                } else {
                    type = 1;
                    layoutDirect.setBackground(getResources().getDrawable(R.drawable.shape_white_5));
                }
                page = 1;
                requestData();
                break;
        }
    }
}
