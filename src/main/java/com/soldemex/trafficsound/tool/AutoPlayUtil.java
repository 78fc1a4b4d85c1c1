package com.soldemex.trafficsound.tool;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

/**
 * Autoplay of the video list: when scrolling stops, the first fully visible player starts; a
 * playing row scrolled mostly out of sight is stopped.
 */
public class AutoPlayUtil {

    public static void onScrollPlayVideo(RecyclerView recyclerView, int playerId, int firstVisible, int lastVisible) {
        for (int i = 0; i <= lastVisible - firstVisible && i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i).findViewById(playerId);
            if (view instanceof Jzvd && visiblePercent(view) == 1f) {
                Jzvd player = (Jzvd) view;
                if (player.state != Jzvd.STATE_PLAYING) {
                    player.startVideo();
                }
                return;
            }
        }
    }

    /**
     * Releases the playing video when its row is outside first..last or less than minPercent of
     * it is visible; a full-screen video keeps playing.
     */
    public static void onScrollReleaseAllVideos(int firstVisible, int lastVisible, float minPercent) {
        Jzvd current = Jzvd.CURRENT_JZVD;
        if (current == null || current.screen == Jzvd.SCREEN_FULLSCREEN) {
            return;
        }
        int position = current.positionInList;
        if (position < firstVisible || position > lastVisible || visiblePercent(current) < minPercent) {
            Jzvd.releaseAllVideos();
        }
    }

    private static float visiblePercent(View view) {
        Rect rect = new Rect();
        if (view.getHeight() == 0 || !view.getLocalVisibleRect(rect)) {
            return 0f;
        }
        return (float) rect.height() / view.getHeight();
    }
}
