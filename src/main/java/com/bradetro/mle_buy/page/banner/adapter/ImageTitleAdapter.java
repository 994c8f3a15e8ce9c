/*
 * Shows DataBean items in a Banner. Each page is inflated from the banner_image_title layout and
 * shows a local drawable with a caption.
 */
package com.bradetro.mle_buy.page.banner.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.data.Resp.index.DataBean;
import com.bradetro.mle_buy.page.banner.holder.ImageTitleHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageTitleAdapter extends BannerAdapter<DataBean, ImageTitleHolder> {
    public ImageTitleAdapter(List<DataBean> mData) {
        super(mData);
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the carousel's RecyclerView attaches the holder's view
        // itself. Passing parent still keeps the layout's own size parameters.
        return new ImageTitleHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, DataBean data, int position, int size) {
        holder.imageView.setImageResource(data.imageRes);
        holder.title.setText(data.title);
    }
}
