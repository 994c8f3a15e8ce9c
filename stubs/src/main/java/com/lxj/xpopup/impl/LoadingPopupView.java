// Stand-in for XPopup's LoadingPopupView (library not served by any registry): a dialog showing the loading text.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class LoadingPopupView extends BasePopupView {

    private final CharSequence title;

    public LoadingPopupView(Context context, int maxWidth, boolean dismissOnTouchOutside,
                            boolean dismissOnBackPressed, SimpleCallback callback, CharSequence title) {
        super(context, maxWidth, dismissOnTouchOutside, dismissOnBackPressed, callback);
        this.title = title;
    }

    @Override
    protected View createContent() {
        TextView titleTextView = new TextView(context);
        titleTextView.setText(title);
        titleTextView.setTextSize(15);
        titleTextView.setTextColor(0xFF333333);
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setPadding(dp(28), dp(20), dp(28), dp(20));
        return titleTextView;
    }

    /** Dismisses the dialog after the given delay in milliseconds. */
    public void delayDismiss(long delay) {
        mainHandler.postDelayed(this::dismiss, delay);
    }
}
