/*
 * Text-only MarqueeView that just fixes the child type to TextView so it pairs with a SimpleMF of
 * the same data type.
 */
package com.bradetro.mle_buy.components.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字跑马灯，配合SimpleMF使用
 */
public class SimpleMarqueeView<E> extends MarqueeView<TextView, E> {

    public SimpleMarqueeView(Context context) {
        super(context);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
