/*
 * Fills each row of a college article list with the item's title and time, using the
 * item_business_college_list layout. The list passed in becomes BaseQuickAdapter's data, so
 * changes to it appear after the adapter is notified.
 */
package com.bradetro.mle_buy.page.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.mine.RespCollege;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BusinessCollegeAdapter extends BaseQuickAdapter<RespCollege, BaseViewHolder> {
    private Context mContext;
    private List<RespCollege> list;

    public BusinessCollegeAdapter(Context context, List<RespCollege> list) {
        super(R.layout.item_business_college_list, list);
        this.mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespCollege item) {
        helper.getView(R.id.layout_root);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        tvTitle.setText(item.getTitle());
        // Title and time are shown as the response gives them, with no formatting.
        tvTime.setText(item.getTime());
    }
}
