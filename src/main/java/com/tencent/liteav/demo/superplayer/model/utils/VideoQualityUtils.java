/*
 * Builds a VideoQuality from a player bitrate item and names it by resolution.
 */
package com.tencent.liteav.demo.superplayer.model.utils;

import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.rtmp.TXBitrateItem;

/**
 * 由播放器的码率信息生成清晰度
 */
public class VideoQualityUtils {

    public static VideoQuality convertToVideoQuality(TXBitrateItem bitrateItem, int index) {
        VideoQuality quality = new VideoQuality();
        quality.bitrate = bitrateItem.bitrate;
        // The index comes from the bitrate item, not from the index argument.
        quality.index = bitrateItem.index;
        // The shorter side decides, so orientation does not matter: 1920x1080 and 1080x1920 both
        // give FHD, 1280x720 gives HD and 640x360 falls to FLU.
        int min = Math.min(bitrateItem.width, bitrateItem.height);
        if (min >= 1080) {
            quality.name = "FHD";
            quality.title = "超清";
        } else if (min >= 720) {
            quality.name = "HD";
            quality.title = "高清";
        } else if (min >= 480) {
            quality.name = "SD";
            quality.title = "标清";
        } else {
            quality.name = "FLU";
            quality.title = "流畅";
        }
        return quality;
    }
}
