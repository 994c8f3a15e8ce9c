// Stand-in for XPopup's SimpleCallback (library not served by any registry): hooks into a popup's life; subclasses override what they need.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {

    /** Called on the main thread after the popup's views are built and before its dialog shows. */
    public void beforeShow(BasePopupView popupView) {
    }
}
