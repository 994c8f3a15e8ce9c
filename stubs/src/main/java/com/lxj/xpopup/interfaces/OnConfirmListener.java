// Stand-in for XPopup's OnConfirmListener (library not served by any registry): called when the confirm button is clicked.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
