/*
 * Shows a list of areas, one name per row, reusing the item_sort_list row layout and its
 * tv_sort_name view. The list given to the constructor becomes the adapter's data.
 */
package com.bradetro.mle_buy.page.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.index.RespArea;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ShopAreaListAdapter extends BaseQuickAdapter<RespArea, BaseViewHolder> {
    private Context mContext;
    private List<RespArea> list;

    public ShopAreaListAdapter(Context context, List<RespArea> list) {
        super(R.layout.item_sort_list, list);
        this.mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespArea item) {
        helper.getView(R.id.layout_root);
        TextView tvName = helper.getView(R.id.tv_sort_name);
        // Only the name is displayed; no other area field is used in the row.
        tvName.setText(item.getName());
    }
}
