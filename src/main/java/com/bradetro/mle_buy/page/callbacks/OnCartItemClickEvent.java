/*
 * Callback for cart item clicks carrying type, position, num and an untyped object.
 */
package com.bradetro.mle_buy.page.callbacks;

public interface OnCartItemClickEvent {
    void onClick(int type, int position, int num, Object obj);
}
