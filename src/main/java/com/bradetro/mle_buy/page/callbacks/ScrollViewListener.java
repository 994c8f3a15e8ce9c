/*
 * Callback receiving an ObservableScrollView with its new and old x and y values.
 */
package com.bradetro.mle_buy.page.callbacks;

import com.bradetro.mle_buy.components.ObservableScrollView;

public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
