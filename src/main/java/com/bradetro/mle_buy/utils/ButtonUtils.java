package com.bradetro.mle_buy.utils;

import android.os.SystemClock;

public class ButtonUtils {
    private static final long DIFF = 1000;
    private static long lastClickTime = 0;
    private static int lastButtonId = -1;

    /**
     * True when any guarded click came less than a second after the last one.
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1);
    }

    /**
     * True when the same button is clicked again within a second; another button is never a
     * double click.
     */
    public static boolean isFastDoubleClick(int buttonId) {
        long time = SystemClock.elapsedRealtime();
        long timeD = time - lastClickTime;
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD >= 0 && timeD < DIFF) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
