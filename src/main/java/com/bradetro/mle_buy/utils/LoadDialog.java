/*
 * Keeps one dialog and the context that showed it in static fields. For the same context, show
 * reuses the dialog and only changes its text. For another context, it closes the old dialog
 * first, then builds a rounded white panel with a spinner and a message. dismiss acts only for the
 * context recorded as owner, so one screen cannot close a dialog another screen put up.
 */
package com.bradetro.mle_buy.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One progress dialog at a time, owned by the screen that showed it.
 */
public class LoadDialog {
    private static Dialog loadDialog;
    private static Context owner;

    public static void show(Context context) {
        show(context, "加载中...");
    }

    public static void show(Context context, String text) {
        // A finishing Activity gets no dialog, because its window can no longer host one.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        String message = TextUtils.isEmpty(text) ? "加载中..." : text;
        if (loadDialog != null && loadDialog.isShowing()) {
            if (owner == context) {
                ((TextView) loadDialog.findViewById(android.R.id.message)).setText(message);
                return;
            }
            dismiss(owner);
        }
        int padding = Util.dip2px(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(Util.dip2px(context, 8));
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        // The fixed id lets a later show for the same owner find this text view.
        textView.setId(android.R.id.message);
        textView.setTextColor(0xFF333333);
        textView.setTextSize(15);
        textView.setPadding(padding, 0, 0, 0);
        textView.setText(message);
        layout.addView(textView);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // A back press can still cancel it; isShowing is then false, so the next show builds a new
        // dialog.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        // The dialog and owner are recorded only after show returns.
        loadDialog = dialog;
        owner = context;
    }

    /**
     * Closes the dialog if this screen showed it.
     */
    public static void dismiss(Context context) {
        // For example, after A shows the dialog, dismiss(B) does nothing and dismiss(A) closes it.
        if (loadDialog == null || owner != context) return;
        if (loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        loadDialog = null;
        owner = null;
    }
}
