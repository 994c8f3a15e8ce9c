/*
 * Sets a left offset of space on each item not in the first column; under a GridLayoutManager the
 * column comes from position modulo span count, otherwise only position 0 counts as first.
 */
package com.bradetro.mle_buy.components;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 除第一列外每个item左边留出间距(负值时相互重叠)
 */
public class SpaceItemDecorationMultSpaceL extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecorationMultSpaceL(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 0;
        // With 3 spans, positions 0, 3 and 6 start rows and keep a zero left offset, while all
        // others get space.
        boolean firstColumn = spanCount > 0 ? position % spanCount == 0 : position == 0;
        if (!firstColumn) {
            outRect.left = space;
        }
    }
}
