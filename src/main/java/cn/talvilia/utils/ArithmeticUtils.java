/*
 * Static helpers that do double arithmetic through BigDecimal values built from each operand's
 * decimal string, then convert the result back to double; multiplication and division also round
 * half up.
 */
package cn.talvilia.utils;

import java.math.BigDecimal;

public class ArithmeticUtils {

    private ArithmeticUtils() {

    }

    /**
     * 解决浮点数精度丢失
     */
    public static double add3(double v1, double v2) { //进行加法运算
        // Double.toString gives the shortest decimal form, so 0.1 and 0.2 enter as exactly 0.1 and
        // 0.2, and add3 returns 0.3 rather than 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 解决浮点数精度丢失
     */
    public static double subtract2(double v1, double v2) { //进行减法运算
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 解决浮点数两位数精度丢失
     */
    public static double multiply2(double v1, double v2) { //进行乘法运算
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Rounds the exact product to two decimals, e.g. 1.25 × 1.1 = 1.375 becomes 1.38.
        return b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 解决浮点数scale位数精度丢失
     */
    public static double divide2(double v1, double v2, int scale) { //进行除法运算
        if (scale < 0) {
            throw new IllegalArgumentException("The   scale   must   be   a   positive   integer   or   zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // divide2(10, 3, 2) yields 3.33; a zero divisor makes BigDecimal.divide throw
        // ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
