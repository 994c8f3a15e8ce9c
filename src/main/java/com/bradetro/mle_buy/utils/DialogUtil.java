/*
 * Shows an XPopup confirmation dialog with an empty title and the given message. Text colours are
 * set in beforeShow, just before the dialog appears, and the listener runs when the user confirms.
 */
package com.bradetro.mle_buy.utils;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public final class DialogUtil {

    public static void showConfirmDialog(Context context, String messageStr,
                                         final OnConfirmListener onConfirmListener) {
        new XPopup.Builder(context)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void beforeShow(BasePopupView popupView) {
                        super.beforeShow(popupView);
                        // The cast holds because asConfirm below builds a ConfirmPopupView, and
                        // this callback is attached only to this builder.
                        ConfirmPopupView confirmPopupView = (ConfirmPopupView) popupView;
                        // Opaque ARGB colours for the message, the cancel button and the confirm
                        // button.
                        confirmPopupView.getContentTextView().setTextColor(0xFF3A3A3A);
                        confirmPopupView.getCancelTextView().setTextColor(0xFF929292);
                        confirmPopupView.getConfirmTextView().setTextColor(0xFF00A54D);
                    }
                })
                .asConfirm("", messageStr, onConfirmListener)
                .show();
    }
}
