/*
 * Callback that reports the int position of a clicked item view.
 */
package com.bradetro.mle_buy.page.callbacks;

public interface OnItemViewClickEvent {
    void clickEvent(int position);
}
