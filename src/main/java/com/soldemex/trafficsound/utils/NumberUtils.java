package com.soldemex.trafficsound.utils;

public class NumberUtils {

    public static boolean isNumber(String text) {
        return text != null && text.matches("\\d+");
    }

    /**
     * A mainland plate: province character, a letter, then five or six letters or digits.
     */
    public static boolean isCarNumber(String text) {
        return PlateUtils.isvalidPlate(text);
    }
}
