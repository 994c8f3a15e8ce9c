/*
 * Turns number text into exact BigDecimal values and adds or multiplies them without rounding.
 */
package com.bradetro.mle_buy.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

public final class BigDecimalUtils {

    /**
     * Exact decimal of a number string; empty or unreadable text counts as 0.
     */
    public static BigDecimal getBigDecimal(String value) {
        if (TextUtils.isEmpty(value)) return BigDecimal.ZERO;
        try {
            // Trimming lets " 12.50 " parse as 12.50, while "abc" lands in the catch and gives 0.
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static BigDecimal getBigDecimalAdd(BigDecimal v1, BigDecimal v2) {
        // Neither argument may be null; BigDecimal add and multiply throw NullPointerException on
        // null.
        return v1.add(v2);
    }

    public static BigDecimal getBigDecimalMultiply(BigDecimal v1, BigDecimal v2) {
        return v1.multiply(v2);
    }
}
