/*
 * Binds category records into item_index_sort_list cells, each a circular image with the category
 * name below it.
 */
package com.bradetro.mle_buy.page.index.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.components.CircleImageView;
import com.bradetro.mle_buy.data.Resp.index.RespCateGory;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class IndexSortAdapter extends BaseQuickAdapter<RespCateGory, BaseViewHolder> {
    private Context mContext;
    private List<RespCateGory> list;


    /**
     * The list becomes the base adapter's data source, and the context is kept for image loading
     * in convert.
     */
    public IndexSortAdapter(Context mContext, @Nullable List<RespCateGory> list) {
        super(R.layout.item_index_sort_list, list);
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * The single img field is loaded as a circle with icon_default_goods as the fallback, and the
     * name is set directly, so both are replaced on every rebind.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, RespCateGory item) {
        View mLayoutRoot = holder.getView(R.id.layout_root);
        CircleImageView mIMGImg = holder.getView(R.id.img_img);
        TextView mCateName = holder.getView(R.id.tv_cate_name);

        ImageLoader.loadCircleImg(mContext, mIMGImg, Util.getImageUrl(item.getImg()), R.mipmap.icon_default_goods);
        mCateName.setText(item.getName());

    }
}
