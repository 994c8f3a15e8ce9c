/*
 * Binds the same category records as IndexSortAdapter into item_museum_list rows, loading the
 * image with plain loadImg rather than a circle or rounded-corner variant.
 */
package com.bradetro.mle_buy.page.index.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.index.RespCateGory;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MuseumListAdapter extends BaseQuickAdapter<RespCateGory, BaseViewHolder> {
    private Context mContext;
    private List<RespCateGory> list;

    /**
     * The list becomes the base adapter's data source, and the context is kept for image loading
     * in convert.
     */
    public MuseumListAdapter(Context mContext, @Nullable List<RespCateGory> list) {
        super(R.layout.item_museum_list, list);
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Image and name are rewritten on each bind, and icon_default_goods is given as the fallback
     * image.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, RespCateGory item) {
        View mLayoutRoot = holder.getView(R.id.layout_root);
        ImageView mIMGImg = holder.getView(R.id.img_img);
        TextView mCateName = holder.getView(R.id.tv_cate_name);


        ImageLoader.loadImg(mContext, mIMGImg, Util.getImageUrl(item.getImg()), R.mipmap.icon_default_goods);
        mCateName.setText(item.getName());
    }
}
