package com.lorlanex.app.yunqi.framework.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic for scores and sizes.
 */
public class BDUtil {

    /** v1 / v2 rounded half up to scale decimals. */
    public static double div(double v1, double v2, int scale) {
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** A score without trailing zeros: 90.0 gives "90", 85.50 gives "85.5". */
    public static String deletesScoreZero(Object score) {
        if (score == null || String.valueOf(score).trim().isEmpty()) {
            return "0";
        }
        try {
            return new BigDecimal(String.valueOf(score).trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return String.valueOf(score);
        }
    }
}
