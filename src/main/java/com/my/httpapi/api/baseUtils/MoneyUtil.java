/*
 * Adds and subtracts money amounts with BigDecimal, so decimal fractions are exact. The String
 * versions treat null or empty input as zero and format the result with two decimals, and addZero
 * puts a 0 before a leading dot.
 */
package com.my.httpapi.api.baseUtils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 说明 ：金额加减，省自己写公式
 */

public class MoneyUtil {
    /**
     * "#.00" always prints two decimals but drops a zero integer part: 0.5 formats as ".50", which
     * addZero turns into "0.50".
     */
    public static DecimalFormat fnum = new DecimalFormat("#.00");

    /**
     * 加法
     */
    public static String moneyAdd(String money1, String money2) {
        String m1, m2;
        m1 = TextUtils.isEmpty(money1) ? "0" : money1;
        m2 = TextUtils.isEmpty(money2) ? "0" : money2;
        // Non-numeric text makes the BigDecimal constructor throw NumberFormatException; for
        // example moneyAdd("1.2", "") adds 1.2 and 0 and gives "1.20".
        BigDecimal decimal1 = new BigDecimal(m1);
        BigDecimal decimal2 = new BigDecimal(m2);
        return fnum.format(decimal1.add(decimal2));
    }

    /**
     * 加法
     */
    public static BigDecimal moneyAdd(BigDecimal money1, BigDecimal money2) {
        // Unlike the String version, null is not replaced by zero and no rounding or formatting is
        // applied.
        return money1.add(money2);
    }

    /**
     * 减法
     */
    public static String moneySub(String money1, String money2) {
        String m1, m2;
        m1 = TextUtils.isEmpty(money1) ? "0" : money1;
        m2 = TextUtils.isEmpty(money2) ? "0" : money2;
        BigDecimal decimal1 = new BigDecimal(m1);
        BigDecimal decimal2 = new BigDecimal(m2);
        return fnum.format(decimal1.subtract(decimal2));
    }

    /**
     * 减法
     */
    public static BigDecimal moneySub(BigDecimal money1, BigDecimal money2) {
        return money1.subtract(money2);
    }

    /**
     * 若为小数，添加零
     */
    public static String addZero(String money) {
        if (!TextUtils.isEmpty(money) && money.startsWith(".")) {
            StringBuilder sb = new StringBuilder(money);
            sb.insert(0, "0");
            return sb.toString();
        }
        return money;
    }
}
