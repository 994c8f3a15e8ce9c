/*
 * Shows a ranking list that the user can switch between two kinds, keyed "red" and "buy", and
 * between the current and the previous month. Each button press updates the shared state fields
 * and then calls getRankList. getRankList picks the request from that state and, on success,
 * replaces the adapter's whole list in place. initialize builds the adapter over dataList and
 * makes the first request with the defaults: red, current month.
 */
package com.bradetro.mle_buy.page.GroupBuy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.data.Resp.groupBuy.RespRank;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.RequestCallback;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.GroupBuy.adapter.RankListAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class RankListListActivity extends BaseActivity {
    @BindView(R.id.btn_date)
    TextView btnDate;
    @BindView(R.id.btn_cost_rank)
    TextView btnCostRank;
    @BindView(R.id.btn_buy_rank)
    TextView btnBuyRank;
    @BindView(R.id.tv_money_type)
    TextView tvMoneyType;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Ranking kind sent to the server and passed to the adapter on each response. It starts as
     * red, matching the initially highlighted performance button.
     */
    private String type = "red";
    /**
     * Month offset: 1 for the previous month, 0 otherwise. It is sent only while isLastMonth is
     * true.
     */
    private int last;
    private boolean isLastMonth;
    private RankListAdapter rankListAdapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled rather than replaced.
     */
    private List<RespRank> dataList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank_list_list;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("排行榜");

        rankListAdapter = new RankListAdapter(mContext, dataList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(rankListAdapter);

        getRankList();
    }

    private void getRankList(){
        Flowable flowable;
       // The current month uses the overload without an offset, and the previous month adds last
       // as a third argument. Both sign the request with the md5 of the endpoint path.
       if(isLastMonth){
           flowable =ApiManager.getInstance().getRankList(MD5Utils.md5("pin/rank"),type,last);
       }else {
           flowable =ApiManager.getInstance().getRankList(MD5Utils.md5("pin/rank"),type);
       }

        mNetBuilder.request(flowable, (RequestCallback<List<RespRank>>) list -> {
            // Old rows are cleared before the response is checked, so a null or empty result
            // leaves an empty list rather than the previous rows.
            dataList.clear();
            // Set on each response before notifying, so rows are drawn for the kind just
            // requested.
            rankListAdapter.setType(type);
            if (list != null && list.size() > 0) {
                dataList.addAll(list);
            }
            rankListAdapter.notifyDataSetChanged();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                // On failure only a toast is shown; dataList keeps its previous rows.
                ToastUtils.toastText( e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    @OnClick({R.id.btn_date, R.id.btn_cost_rank, R.id.btn_buy_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_date: //排行榜时间
                // Flips isLastMonth and then tests the new value. Starting from false, a first
                // press makes it true, sets last to 1 and labels the button for last month. A
                // second press returns it to false, sets last to 0 and restores the current-month
                // label.
                if(!(isLastMonth = !isLastMonth)){
                    last = 0;
                    //点击成为本月排行榜
                    btnDate.setText("本月排行榜");
                }else {
                    last = 1;
                    //点击成为上个月排行榜
                    btnDate.setText("上月排行榜");
                }
                getRankList();
                break;
            case R.id.btn_cost_rank: //业绩排行榜
                // Switching kind keeps the month choice and swaps the highlight colour and
                // background between the two buttons.
                type = "red";
                tvMoneyType.setText("业绩金额");

                btnCostRank.setTextColor(getResources().getColor(R.color.bgColor_31a664));
                btnCostRank.setBackground(getResources().getDrawable(R.drawable.shape_white_line_31a664_25));

                btnBuyRank.setTextColor(getResources().getColor(R.color.textcolor_gray_33));
                btnBuyRank.setBackground(getResources().getDrawable(R.drawable.shape_white_line_black_25));
                getRankList();
                break;
            case R.id.btn_buy_rank: //购物排行
                type = "buy";
                tvMoneyType.setText("购物金额");

                btnCostRank.setTextColor(getResources().getColor(R.color.textcolor_gray_33));
                btnCostRank.setBackground(getResources().getDrawable(R.drawable.shape_white_line_black_25));
                btnBuyRank.setTextColor(getResources().getColor(R.color.bgColor_31a664));
                btnBuyRank.setBackground(getResources().getDrawable(R.drawable.shape_white_line_31a664_25));
                getRankList();
                break;
        }
    }
}
