/*
 * Callback that carries a single int click type for an alert event.
 */
package com.bradetro.mle_buy.page.callbacks;

public interface OnAlertEventListener {

    void clickEvent(int clickType);
}
