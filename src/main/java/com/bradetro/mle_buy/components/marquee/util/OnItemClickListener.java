/*
 * Callback contract for item clicks, typed by the clicked view type and the data item bound to it.
 */
package com.bradetro.mle_buy.components.marquee.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V view, E data, int position);
}
