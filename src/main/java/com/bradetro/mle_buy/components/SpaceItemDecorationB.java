/*
 * Gives every RecyclerView item a bottom gap of space pixels; only the bottom offset is set, and
 * the last item gets the gap too because position is never checked.
 */
package com.bradetro.mle_buy.components;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 每个item底部留出间距
 */
public class SpaceItemDecorationB extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecorationB(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = space;
    }
}
