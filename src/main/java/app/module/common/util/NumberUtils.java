package app.module.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Number formatting for amounts.
 */
public class NumberUtils {

    /**
     * Rounds half up to at most scale decimals and drops trailing zeros, e.g. (1.005, 2) gives
     * "1.01". With grouping, thousands are separated by commas.
     */
    public static String formatNumber(double number, int scale, boolean grouping) {
        BigDecimal value = new BigDecimal(String.valueOf(number)).setScale(scale, RoundingMode.HALF_UP);
        if (grouping) {
            DecimalFormat format = new DecimalFormat("#,##0");
            format.setMaximumFractionDigits(scale);
            return format.format(value);
        }
        return value.stripTrailingZeros().toPlainString();
    }
}
