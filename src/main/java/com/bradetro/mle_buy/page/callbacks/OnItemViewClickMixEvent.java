/*
 * Callback for item clicks carrying a type, a position and an untyped object.
 */
package com.bradetro.mle_buy.page.callbacks;

public interface OnItemViewClickMixEvent {
    void clickEvent(int type, int position, Object rightObj);
}
