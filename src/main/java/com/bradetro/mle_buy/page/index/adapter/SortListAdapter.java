/*
 * Binds category entries to rows of a sort list whose name text reflects each entry's checked
 * flag.
 */
package com.bradetro.mle_buy.page.index.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.index.RespCateGory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SortListAdapter extends BaseQuickAdapter<RespCateGory,BaseViewHolder> {
	
	private Context mContext;
	private List<RespCateGory> list;
	
	public SortListAdapter(Context mContext,List<RespCateGory> list){
		super(R.layout.item_sort_list,list);
		
		this.mContext = mContext;
		this.list = list;
	}
	
	@Override
	protected void convert(BaseViewHolder helper,  RespCateGory item) {
		helper.getView(R.id.layout_root);
		TextView tvSortName = helper.getView(R.id.tv_sort_name);
		
		tvSortName.setText(item.getName());
		// Selected state and typeface are both set in each branch, so a recycled row drops the
		// bold, selected look of a previously checked category; a change to the checked flags
		// shows once the rows are bound again.
		if(item.isChecked()){
			tvSortName.setSelected(true);
			tvSortName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else{
			tvSortName.setSelected(false);
			tvSortName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
	
	}
}
