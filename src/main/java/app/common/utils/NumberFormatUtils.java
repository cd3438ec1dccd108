package app.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Counts for display: below 10000 as they are, then in 万 with one decimal (e.g. 12345 → "1.2w").
 */
public class NumberFormatUtils {

    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        BigDecimal value = new BigDecimal(count).divide(new BigDecimal(10000), 1, RoundingMode.DOWN);
        return value.stripTrailingZeros().toPlainString() + "w";
    }

    public static String format(long count) {
        return formatCount(count);
    }
}
