/*
 * Renders each RespAddressCode name as a list row and marks checked entries with selected, bold
 * text.
 */
package com.bradetro.mle_buy.page.mine.setting.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.mine.RespAddressCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PCAreaListAdapter extends BaseQuickAdapter<RespAddressCode, BaseViewHolder> {

    private Context mContext;
    private List<RespAddressCode> list;
    public PCAreaListAdapter(Context context,List<RespAddressCode> data) {
        super(R.layout.item_p_c_area_list,data);
        mContext=context;
        list=data;
    }
    @Override
    protected void convert(BaseViewHolder helper, RespAddressCode item) {
        helper.getView(R.id.layout_root);
        TextView  tvName = (TextView ) helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        // Both branches set the selected state and the typeface because rows are reused. A row
        // that was bold for a checked item would otherwise stay bold for an unchecked one.
        if(item.isChecked()){
            //选中字体变色并且加粗
            tvName.setSelected(true);
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            tvName.setSelected(false);
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

    }
}
