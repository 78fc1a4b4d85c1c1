/*
 * Reads the current and maximum volume of the music stream from the AudioManager of the
 * application context. Both return 0 for a null context or a missing service.
 */
package top.onecity.lxh.baselibrary.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * The media volume.
 */
public class VolumeUtils {

    /**
     * The current music-stream volume (0 when muted, or when it cannot be read).
     */
    public static int getCurrentVolume(Context context) {
        if (context == null) {
            return 0;
        }
        AudioManager manager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        return manager != null ? manager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
    }

    /**
     * This is the top of the stream's volume scale, so getCurrentVolume divided by it gives the
     * level as a fraction. Both methods can return 0, so a caller that divides must handle that
     * case.
     */
    public static int getMaxVolume(Context context) {
        if (context == null) {
            return 0;
        }
        AudioManager manager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        return manager != null ? manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 0;
    }
}
