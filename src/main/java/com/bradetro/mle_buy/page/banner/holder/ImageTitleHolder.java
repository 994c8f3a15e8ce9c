/*
 * RecyclerView holder that looks up its image and title views once, in the constructor, and keeps
 * them in public fields for an adapter to fill on each bind.
 */
package com.bradetro.mle_buy.page.banner.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.mle_buy.R;

/**
 * Holder for banner_image_title: an image with a title over it.
 */
public class ImageTitleHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView title;

    public ImageTitleHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.img_banner);
        title = view.findViewById(R.id.tv_banner_title);
    }
}
