/*
 * Binds shipment tracking entries in list order. Each row shows the entry's context text with its
 * status appended in parentheses, plus its time. The row position sets the styling: the first row
 * uses the darker gray text and the last row hides its connecting line.
 */
package com.bradetro.mle_buy.page.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.index.RespExpress;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ExpressListAdapter extends BaseQuickAdapter<RespExpress, BaseViewHolder> {

    private Context mContext;
    private List<RespExpress> list;
    private StringBuffer stringBuffer;

    public ExpressListAdapter(Context mContext, List<RespExpress> respExpress) {
        super(R.layout.item_express_list, respExpress);
        this.mContext = mContext;
        this.list = respExpress;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespExpress item) {
        helper.getView(R.id.layout_root);
        TextView tvLine = helper.getView(R.id.tv_line);
        TextView tvExpressInfo = helper.getView(R.id.tv_express_info);
        TextView tvExpressTime = helper.getView(R.id.tv_express_time);

        // list is the same reference given to the base adapter, so this matches the final row.
        // With one entry, that row both hides the line and gets the darker color.
        if (helper.getLayoutPosition() == list.size() - 1) {
            tvLine.setVisibility(View.GONE);
        } else {
            tvLine.setVisibility(View.VISIBLE);
        }

        // Only the first entry uses the textcolor_gray_66 color. Every later entry uses
        // textcolor_gray_99.
        if (helper.getLayoutPosition() == 0) {
            tvExpressInfo.setTextColor(mContext.getResources().getColor(R.color.textcolor_gray_66));
        } else {
            tvExpressInfo.setTextColor(mContext.getResources().getColor(R.color.textcolor_gray_99));
        }

        // A new buffer is built on each bind. Context "Arrived" with status "signed" gives
        // "Arrived (signed )". An empty context gives " (signed )", and an empty status leaves the
        // context alone.
        stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(item.getContext())) {
            stringBuffer.append(item.getContext());
        }

        if (!TextUtils.isEmpty(item.getStatus())) {
            stringBuffer.append(" (");
            stringBuffer.append(item.getStatus());
            stringBuffer.append(" )");
        }

        tvExpressInfo.setText(stringBuffer.toString());
        tvExpressTime.setText(item.getTime());
    }
}
