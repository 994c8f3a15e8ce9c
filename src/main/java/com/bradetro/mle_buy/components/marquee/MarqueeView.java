/*
 * A ViewFlipper whose children come from a MarqueeFactory; call the factory's setData first, since
 * setMarqueeFactory copies only the views the factory holds at that moment.
 */
package com.bradetro.mle_buy.components.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;

/**
 * 上下翻动的跑马灯，子View由MarqueeFactory生成
 */
public class MarqueeView<T extends View, E> extends ViewFlipper {

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        // Flipping stops and old children go so the new views replace them; flipping is not
        // restarted here.
        stopFlipping();
        removeAllViews();
        for (T view : factory.getMarqueeViews()) {
            addView(view);
        }
    }

    public void setInAndOutAnim(@AnimRes int inAnimResId, @AnimRes int outAnimResId) {
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
    }
}
