/*
 * Holds a banner page whose root view is itself the ImageView. Passing any other kind of view
 * fails the cast.
 */
package com.bradetro.mle_buy.page.banner.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
        this.imageView = (ImageView) view;
    }
}
