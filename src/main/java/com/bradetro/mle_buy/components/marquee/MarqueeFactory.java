/*
 * Builds and holds one view per data item for a MarqueeView: setData rebuilds the view list
 * through the subclass's generateMarqueeItemView and wires each view's click to the shared
 * listener, and getMarqueeViews hands out that same list.
 */
package com.bradetro.mle_buy.components.marquee;

import android.content.Context;
import android.view.View;

import com.bradetro.mle_buy.components.marquee.util.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 为MarqueeView生成每条数据对应的View
 */
public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    private final List<T> mViews = new ArrayList<>();
    private OnItemClickListener<T, E> onItemClickListener;

    public MarqueeFactory(Context context) {
        this.mContext = context;
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        // Old views are dropped before the null check, so passing null leaves an empty list.
        mViews.clear();
        if (datas == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            final int position = i;
            final E data = datas.get(i);
            final T view = generateMarqueeItemView(data);
            view.setOnClickListener(v -> {
                // The listener is read at click time, so setOnItemClickListener works whether
                // called before or after setData; position is the item's index in the list given
                // to setData.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(view, data, position);
                }
            });
            mViews.add(view);
        }
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
