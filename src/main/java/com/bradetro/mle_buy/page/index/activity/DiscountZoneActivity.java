/*
 * Shows a list of discount goods fetched from the network and opens a goods-detail route when an
 * item's buy button is tapped. initialize wires the RecyclerView and its adapter to the shared
 * goodsList, registers the child-click handler and then starts requestData. The request callback
 * refills goodsList in place and notifies the adapter, so the adapter and the click handler always
 * read the same list.
 */
package com.bradetro.mle_buy.page.index.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.SpaceItemDecorationB;
import com.bradetro.mle_buy.data.Resp.GoodsType;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.index.adapter.DiscountZoneGoodsListAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class DiscountZoneActivity extends BaseActivity {

    private DiscountZoneGoodsListAdapter discountZoneGoodsListAdapter;
    /**
     * Owned by the activity but handed to the adapter, so it must be mutated in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<RespGoods> goodsList = new ArrayList<>();

    @BindView(R.id.rv_data)
    RecyclerView rvList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount_zone;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("折扣专区");
        discountZoneGoodsListAdapter = new DiscountZoneGoodsListAdapter(mContext, goodsList);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds 10 dp of spacing between items, converted to pixels for the device density.
        rvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(mContext, 10.0F)));
        rvList.setAdapter(discountZoneGoodsListAdapter);
        // Child clicks are delivered only for view ids registered here; without this, the listener
        // below never fires for btn_buy.
        discountZoneGoodsListAdapter.addChildClickViewIds(R.id.btn_buy);
        discountZoneGoodsListAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            int id = view.getId();
            if (id == R.id.btn_buy) {
                // The position i indexes goodsList directly; this holds because the adapter
                // displays this same list.
                RespGoods respGoods = goodsList.get(i);
                if (respGoods != null)
                    ARouter.getInstance()
                            .build("/index/GoodsDetailsActivity")
                            .withInt("id", respGoods.getId())
                            .withInt("goodsType", GoodsType.DISCOUNT.getValue())
                            .navigation();
            }
        });
        // Runs after the adapter is attached, so the success callback always has an adapter to
        // notify.
        requestData();
    }

    private void requestData() {
        // The first argument is the MD5 of the literal "goods/discount", computed on every call.
        mNetBuilder.<List<RespGoods>>request(ApiManager.getInstance().getDiscountZoneGoodsList(MD5Utils.md5("goods/discount")),
                respRecommends -> {
                    // Clear then addAll replaces the contents; an empty response leaves an empty
                    // list on screen.
                    goodsList.clear();
                    goodsList.addAll(respRecommends);
                    discountZoneGoodsListAdapter.notifyDataSetChanged();
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
