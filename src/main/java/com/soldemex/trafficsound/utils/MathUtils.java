package com.soldemex.trafficsound.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class MathUtils {

    /**
     * A random int from min to max, both included.
     */
    public static int randomBetween(int min, int max) {
        return RandomUtil.randomInt(min, max);
    }

    public static int randomInt(int min, int max) {
        return RandomUtil.randomInt(min, max);
    }

    /**
     * Whether the point (x, y) lies inside the box from (minX, minY) to (maxX, maxY).
     */
    public static boolean isWithin(int minX, int minY, float maxX, float maxY, float x, float y) {
        return x >= minX && x <= maxX && y >= minY && y <= maxY;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
