/*
 * Binds each platform notice row from item_plat_notice_list, showing the notice name as the title
 * and the time as the response gives it. The list given to the constructor becomes the adapter's
 * data, so callers update rows by changing that list and notifying the adapter.
 */
package com.bradetro.mle_buy.page.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.index.RespNotice;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PlatNoticeListAdapter extends BaseQuickAdapter<RespNotice, BaseViewHolder> {
    private Context mContext;
    private List<RespNotice> list;

    public PlatNoticeListAdapter(Context context, List<RespNotice> list) {
        super(R.layout.item_plat_notice_list, list);
        this.mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespNotice item) {
        helper.getView(R.id.layout_root);
        TextView tvNoticeTitle = helper.getView(R.id.tv_notice_title);
        TextView tvNoticeTime = helper.getView(R.id.tv_notice_time);
        tvNoticeTitle.setText(item.getName());
        tvNoticeTime.setText(item.getTime());
    }
}
