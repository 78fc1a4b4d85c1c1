package com.fenmevik.chinabluenews.utils;

import java.util.Locale;

/**
 * Short forms of large counts: 万 (ten thousand) and 亿 (hundred million).
 */
public class CustomMathUtil {

    /**
     * A count with more than 8 digits in 万 with one decimal, e.g. "123456789" gives "12345.7万".
     */
    public static String maxEightLength(String num) {
        try {
            long value = Long.parseLong(num.trim());
            if (String.valueOf(Math.abs(value)).length() > 8) {
                return String.format(Locale.CHINA, "%.1f万", value / 10000.0);
            }
        } catch (Exception e) {
        }
        return num;
    }

    /**
     * One step shorter, one decimal: a plain count from 10000 in 万, a count in 万 from 10000万 in
     * 亿. Text in another form is returned as it is.
     */
    public static String holdOneFigure(String num) {
        try {
            if (num.endsWith("万")) {
                double value = Double.parseDouble(num.substring(0, num.length() - 1));
                return value >= 10000 ? String.format(Locale.CHINA, "%.1f亿", value / 10000.0) : num;
            }
            double value = Double.parseDouble(num);
            if (value >= 100000000) {
                return String.format(Locale.CHINA, "%.1f亿", value / 100000000.0);
            }
            if (value >= 10000) {
                return String.format(Locale.CHINA, "%.1f万", value / 10000.0);
            }
        } catch (Exception e) {
        }
        return num;
    }
}
