package com.fenmevik.chinabluenews.answers;

/**
 * The right options of a question come as a number in base 31; in base 2 each digit is one option
 * slot (A first, padded to six digits by the callers).
 */
public class BinaryUtil {

    public static String ThirtyOne2Two(String value) {
        return Integer.toBinaryString(Integer.parseInt(value.trim(), 31));
    }
}
