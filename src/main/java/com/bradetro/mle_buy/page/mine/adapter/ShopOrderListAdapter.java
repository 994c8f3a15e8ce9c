/*
 * Renders each shop order as a list row: order number, a status label, a nested list of the
 * order's goods, and a summary line with item count, total and shipping fee. For every row it
 * binds, convert builds a fresh goods adapter and layout manager for the nested RecyclerView. The
 * stringBuffer field is only scratch space for the summary line, rebuilt on each call.
 */
package com.bradetro.mle_buy.page.mine.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.components.CircleImageView;
import com.bradetro.mle_buy.data.Resp.mine.RespShopOrder;
import com.bradetro.mle_buy.utils.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 商店订单
 */
public class ShopOrderListAdapter extends BaseQuickAdapter<RespShopOrder, BaseViewHolder> {

    /**
     * Kept so convert can hand a Context to the nested goods adapter and its LinearLayoutManager.
     */
    private Context mContext;

    public ShopOrderListAdapter(Context context, List<RespShopOrder> data) {
        super(R.layout.item_shop_order_list, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespShopOrder item) {
        LinearLayout layout_root = helper.getView(R.id.layout_root);
        TextView tv_order_no = helper.getView(R.id.tv_order_no);
        TextView tv_order_status = helper.getView(R.id.tv_order_status);
        RecyclerView rv_goods = helper.getView(R.id.rv_goods);
        TextView tv_order_desp = helper.getView(R.id.tv_order_desp);
        CircleImageView img_user_avatar = helper.getView(R.id.img_user_avatar);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView tv_user_mobile = helper.getView(R.id.tv_user_mobile);

        tv_order_no.setText(item.getNumber());
        // Only statuses 0 to 3 set a label; any other value leaves the TextView showing whatever
        // text it already had.
        switch (item.getStatus()) {
            case 0:
                tv_order_status.setText("待付款");
                break;
            case 1:
                tv_order_status.setText("待发货");
                break;
            case 2:
                tv_order_status.setText("待收货");
                break;
            case 3:
                tv_order_status.setText("已完成");
                break;
        }

        // A new adapter and layout manager are created on every bind, so the nested list always
        // reflects this item's goods_list.
        ShopOrderGoodsListAdapter adapter = new ShopOrderGoodsListAdapter(mContext, item.getGoods_list());

        rv_goods.setLayoutManager(new LinearLayoutManager(mContext));
        rv_goods.setAdapter(adapter);

        // Builds e.g. "共3件商品   合计：<amount>（运费<amount>）" for goods_count 3, with both amounts
        // formatted by Util.getAmountStr.
        stringBuffer = new StringBuffer();
        stringBuffer.append("共");
        stringBuffer.append(item.getGoods_count());
        stringBuffer.append("件商品   合计：");
        stringBuffer.append(Util.getAmountStr(item.getTotal_money()));
        stringBuffer.append("（运费");
        stringBuffer.append(Util.getAmountStr(item.getYunfei()));
        stringBuffer.append("）");
        tv_order_desp.setText(stringBuffer.toString());

        tv_user_name.setText(item.getMem_name());

    }

    /**
     * Scratch buffer shared across binds; each convert replaces it before appending, so no text
     * carries over between rows.
     */
    private StringBuffer stringBuffer;
}
