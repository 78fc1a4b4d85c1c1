package com.soldemex.trafficsound.utils;

public class PlateUtils {

    /**
     * A mainland plate: province character, a letter, then five (or six for new-energy cars)
     * letters or digits.
     */
    public static boolean isvalidPlate(String plate) {
        return plate != null && plate.matches(
                "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-Z0-9]{5,6}$");
    }
}
