package com.xinlan.utilstools.statistics;

/**
 * Full-width to half-width text.
 */
public class ToDBCUtil {

    /**
     * The text with full-width ASCII characters (and the ideographic space) turned into their
     * half-width forms, so that mixed Chinese and Latin text wraps evenly.
     */
    public static String ToDBC(String input) {
        if (input == null) {
            return null;
        }
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '\u3000') {
                chars[i] = ' ';
            } else if (chars[i] > '\uFF00' && chars[i] < '\uFF5F') {
                chars[i] = (char) (chars[i] - 65248);
            }
        }
        return new String(chars);
    }
}
