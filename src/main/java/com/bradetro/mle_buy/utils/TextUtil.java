package com.bradetro.mle_buy.utils;

import android.text.TextUtils;

public class TextUtil {

    /**
     * A mainland mobile number: 11 digits starting with 1 and then 3-9, e.g. 13800138000.
     */
    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("^1[3-9]\\d{9}$");
    }
}
