/*
 * Three Glide loads into an ImageView that differ only in their transformation: none, a circle
 * crop, or a centre crop followed by rounded corners.
 */
package com.bradetro.mle_buy.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads with a placeholder that also stands for a failed or empty URL.
 */
public class ImageLoader {

    /**
     * The one placeholder is shown while loading, when the load fails, and as the fallback when
     * url is null.
     */
    public static void loadImg(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(imageView);
    }

    public static void loadCircleImg(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(imageView);
    }

    /**
     * Centre-cropped with rounded corners of radius px.
     */
    public static void loadCornerImg(Context context, ImageView imageView, String url, int placeholder, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap and
        // stay visible at the view's edges.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius))
                        .placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(imageView);
    }
}
