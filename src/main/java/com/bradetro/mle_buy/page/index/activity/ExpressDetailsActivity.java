/*
 * Shows the logistics details for one order, whose id arrives through router injection. initialize
 * attaches an adapter backed by expressList and then calls checkExpress, which posts the id and
 * stores the response in mRespExpressRoot before calling refreshUI. refreshUI chooses between the
 * info panel and the no-data panel and refills expressList from the response. A failed request
 * shows the server's error message as a toast and leaves the screen unchanged.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.data.Resp.index.RespExpress;
import com.bradetro.mle_buy.data.Resp.index.RespExpressRoot;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.index.adapter.ExpressListAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpressDetailsActivity extends BaseActivity {


    /**
     * Set from the Intent extra "id" by the generated injector; that must happen before
     * initialize, because checkExpress sends this value.
     */
    @Autowired
    public int id;



    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.tv_express_no)
    TextView tvExpressNo;
    @BindView(R.id.rv_express)
    RecyclerView rvExpress;
    @BindView(R.id.layout_info)
    LinearLayout layoutInfo;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNodDta;


    private ExpressListAdapter expressListAdapter;
    private List<RespExpress> expressList = new ArrayList<>();

    /**
     * The last successful response; refreshUI reads only this field, so it must be assigned before
     * refreshUI is called.
     */
    private RespExpressRoot mRespExpressRoot;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_details;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("物流信息");
        expressListAdapter = new ExpressListAdapter(mContext, expressList);
        rvExpress.setLayoutManager(new LinearLayoutManager(mContext));
        rvExpress.setAdapter(expressListAdapter);
        checkExpress();
    }

    private void checkExpress() {
        mNetBuilder.<RespExpressRoot>request(ApiManager.getInstance().postCheckExpress(MD5Utils.md5("order/express"), id),
                mRespExpressRoot -> {
                    this.mRespExpressRoot = mRespExpressRoot;
                    refreshUI();
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        // Shows the server's error text; nothing else on the screen changes.
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    private void refreshUI() {
        if (mRespExpressRoot != null) {
            // An order section decides which panel is visible: with it, the express name and
            // number are shown; without it, the no-data panel shows.
            if (mRespExpressRoot.getOrder() != null) {
                layoutInfo.setVisibility(View.VISIBLE);
                layoutNodDta.setVisibility(View.GONE);
                tvExpressName.setText(mRespExpressRoot.getOrder().getExpress_name());
                tvExpressNo.setText(mRespExpressRoot.getOrder().getExpress_number());
            } else {
                layoutInfo.setVisibility(View.GONE);
                layoutNodDta.setVisibility(View.VISIBLE);
            }
            // The list is cleared before the check below, so it is empty whenever the express
            // section is missing or getCode() is false.
            expressList.clear();
            if (mRespExpressRoot.getExpress() != null && mRespExpressRoot.getExpress().getCode()) {
                // Adds entries only when the list is non-null and non-empty, so a null list leaves
                // the cleared list empty instead of throwing.
                if (mRespExpressRoot.getExpress().getList() != null && mRespExpressRoot.getExpress().getList().size() > 0)
                    expressList.addAll(mRespExpressRoot.getExpress().getList());
                expressListAdapter.notifyDataSetChanged();

            }
        } else {
            // A null response is handled like a missing order: the info panel is hidden and the
            // no-data panel is shown.
            layoutInfo.setVisibility(View.GONE);
            layoutNodDta.setVisibility(View.VISIBLE);
        }
    }
}
