/*
 * Callback receiving a ScrollView with four int values: l, t, oldl and oldt.
 */
package com.bradetro.mle_buy.page.callbacks;

import android.widget.ScrollView;

public interface OnScrollChangedListener {
    void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);
}
