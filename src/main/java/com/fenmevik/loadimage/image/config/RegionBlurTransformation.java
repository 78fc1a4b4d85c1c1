/*
 * Copies the source into a pooled bitmap and reads the rows of one band back as ARGB ints. It
 * box-blurs them with two separable passes through a temporary array and writes them back, so the
 * rest of the image stays sharp.
 */
package com.fenmevik.loadimage.image.config;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation: blurs a band of the image, maskLayerPercent (0-1) of its height, at its top
 * or bottom, with a box blur of blurRadius px.
 */
public class RegionBlurTransformation extends BitmapTransformation {

    private static final String ID = "com.fenmevik.loadimage.image.config.RegionBlurTransformation";
    private final int blurRadius;
    private final float maskLayerPercent;
    private final boolean isFromTop;

    public RegionBlurTransformation(int blurRadius, float maskLayerPercent, boolean isFromTop) {
        // The radius is at least 1, so a zero or negative value still blurs.
        this.blurRadius = Math.max(1, blurRadius);
        // The percent is clamped to 0..1, so the band never runs past the image.
        this.maskLayerPercent = Math.max(0, Math.min(1, maskLayerPercent));
        this.isFromTop = isFromTop;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Truncated: height 1000 at 0.3 gives a band of 300 rows.
        int bandHeight = (int) (height * maskLayerPercent);
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(toTransform, 0, 0, null);
        // A band of zero rows returns the plain copy; height 3 at 0.2 gives 0 rows.
        if (bandHeight <= 0) {
            return result;
        }
        // A bottom band of 300 rows in an image of height 1000 starts at row 700.
        int top = isFromTop ? 0 : height - bandHeight;
        int[] pixels = new int[width * bandHeight];
        // A stride of width packs the band's rows back to back, with row r starting at index
        // r*width.
        result.getPixels(pixels, 0, width, 0, top, width, bandHeight);
        boxBlur(pixels, width, bandHeight, blurRadius);
        result.setPixels(pixels, 0, width, 0, top, width, bandHeight);
        return result;
    }

    /**
     * A horizontal then a vertical running-average pass.
     */
    private static void boxBlur(int[] pixels, int width, int height, int radius) {
        // The horizontal pass writes into tmp and the vertical pass writes back into pixels, so
        // neither pass reads values it has already changed.
        int[] tmp = new int[pixels.length];
        blurPass(pixels, tmp, width, height, radius, true);
        blurPass(tmp, pixels, width, height, radius, false);
    }

    private static void blurPass(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the edges, so fewer pixels are averaged there: radius 2
                // at i 0 covers 0 to 2, a count of 3.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * width + k] : in[k * width + line];
                    // The unsigned shift keeps alpha in 0..255 rather than letting it go negative.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                // Each channel is an integer average, truncated, then packed back into one ARGB
                // int.
                int value = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
                if (horizontal) {
                    out[line * width + i] = value;
                } else {
                    out[i * width + line] = value;
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RegionBlurTransformation)) {
            return false;
        }
        RegionBlurTransformation other = (RegionBlurTransformation) o;
        return other.blurRadius == blurRadius && other.maskLayerPercent == maskLayerPercent && other.isFromTop == isFromTop;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + blurRadius * 31 + (int) (maskLayerPercent * 100) + (isFromTop ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk key holds all three settings, as equals does.
        messageDigest.update((ID + blurRadius + maskLayerPercent + isFromTop).getBytes(CHARSET));
    }
}
