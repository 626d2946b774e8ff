/*
 * Formats prices with exactly two decimals, e.g. 3 becomes "3.00".
 */
package cn.talvilia.utils;

import java.text.DecimalFormat;

public class PriceFormatter {

    public static String formatPrice(Double value) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(value);
    }

    public static String formatPriceNonNegative(Double value) {
        // Negative amounts are replaced by 0 and print as "0.00".
        Double safeValue = value.doubleValue() < 0 ? Double.valueOf(0.0) : value;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(safeValue);
    }
}
