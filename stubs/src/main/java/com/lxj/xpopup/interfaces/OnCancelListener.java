// Stand-in for XPopup's OnCancelListener (library not served by any registry): called when the cancel button is clicked.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
