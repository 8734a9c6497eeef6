/*
 * Subtracts and compares doubles through BigDecimal.valueOf, which works from each value's decimal
 * string, so sub(0.3, 0.1) returns 0.2 rather than 0.19999999999999998.
 */
package com.lorvevan.m.utils;

import java.math.BigDecimal;

/**
 * 金额计算，避免double的精度误差
 */
public class DoubleUtil {

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static boolean equal(double v1, double v2) {
        return BigDecimal.valueOf(v1).compareTo(BigDecimal.valueOf(v2)) == 0;
    }
}
