/*
 * Shows the membership privilege list, binding each RespVip item's title and content into its row.
 */
package com.bradetro.mle_buy.page.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.mine.RespVip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 会员特权
 */
public class VipListAdapter extends BaseQuickAdapter<RespVip, BaseViewHolder> {

    private Context mContext;
    /**
     * Same list reference that was passed to the superclass as its data.
     */
    private List<RespVip> list;

    public VipListAdapter(Context context, List<RespVip> data) {
        super(R.layout.item_vip_list, data);
        this.mContext = context;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespVip item) {

        helper.getView(R.id.layout_root);
        TextView tv_vip_title = helper.getView(R.id.tv_vip_title);
        TextView tv_vip_content = helper.getView(R.id.tv_vip_content);

        // Title and content are copied straight from the item, with no formatting.
        tv_vip_title.setText(item.getTitle());
        tv_vip_content.setText(item.getContent());
    }
}
