package com.soldemex.trafficsound.utils;

public class StringUtils {

    /**
     * The part of text before ("front") or after ("back") the separator, found by "index" (the
     * first one) or "lastIndex" (the last one); the whole text when there is none.
     */
    public static String extract(String text, String separator, String find, String part) {
        int i = "lastIndex".equals(find) ? text.lastIndexOf(separator) : text.indexOf(separator);
        if (i < 0) {
            return text;
        }
        return "front".equals(part) ? text.substring(0, i) : text.substring(i + separator.length());
    }
}
