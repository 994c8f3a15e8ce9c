/*
 * Adds start, success and completion hooks to the failure hook inherited from ErrorNetCallback.
 */
package com.bradetro.mle_buy.data.network.callback;

/**
 * 网络请求生命周期回调
 */
public interface NetCallback extends ErrorNetCallback {
    void onStart();
    void onRequestSuccess();
    void onComplete();
}
