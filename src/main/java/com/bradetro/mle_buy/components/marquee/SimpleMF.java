/*
 * Marquee factory that makes one single-line, vertically centred TextView per item, cutting long
 * text with an ellipsis at the end.
 */
package com.bradetro.mle_buy.components.marquee;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 每条数据一个单行TextView
 */
public class SimpleMF<E> extends MarqueeFactory<TextView, E> {

    public SimpleMF(Context context) {
        super(context);
    }

    @Override
    public TextView generateMarqueeItemView(E data) {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // CharSequence data keeps any styling; anything else goes through String.valueOf, so null
        // data shows "null".
        textView.setText(data instanceof CharSequence ? (CharSequence) data : String.valueOf(data));
        return textView;
    }
}
