// Stand-in for XPopup's BasePopupView (library not served by any registry): builds its content on the main thread
// and shows it in a plain android.app.Dialog, honouring maxWidth and the touch-outside / back-press options.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lxj.xpopup.interfaces.SimpleCallback;

public abstract class BasePopupView {

    protected final Context context;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int maxWidth;
    private final boolean dismissOnTouchOutside;
    private final boolean dismissOnBackPressed;
    private final SimpleCallback callback;
    private Dialog dialog;

    protected BasePopupView(Context context, int maxWidth, boolean dismissOnTouchOutside,
                            boolean dismissOnBackPressed, SimpleCallback callback) {
        this.context = context;
        this.maxWidth = maxWidth;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.callback = callback;
    }

    /** Builds the popup's content; called once, on the main thread. */
    protected abstract View createContent();

    /** Shows the popup; from another thread the dialog is shown on the main thread. */
    public BasePopupView show() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow();
        } else {
            mainHandler.post(this::showNow);
        }
        return this;
    }

    private void showNow() {
        if (dialog == null) {
            View content = createContent();
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFFFFFFFF);
            background.setCornerRadius(dp(8));
            content.setBackground(background);
            if (callback != null) {
                callback.beforeShow(this);
            }
            dialog = new Dialog(context) {
                @Override
                public void onBackPressed() {
                    if (dismissOnBackPressed) {
                        super.onBackPressed();
                    }
                }
            };
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(content);
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        }
        dialog.show();
        if (maxWidth > 0 && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
