/*
 * Vibrates once for the given milliseconds with the default strength.
 */
package com.fenmevik.chinabluenews.ai;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Short vibration feedback (e.g. when a voice recording starts).
 */
public class VibrateHelp {

    public static void vSimple(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Devices without a vibrator get no feedback and no error.
        if (vibrator == null || !vibrator.hasVibrator()) return;
        // VibrationEffect exists from API 26; older versions use the plain duration call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }
}
