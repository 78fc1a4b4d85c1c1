/*
 * Public-field holder pairing the sprite image URLs with the WebVTT file that describes them.
 */
package com.tencent.liteav.demo.superplayer.model.entity;

import java.util.List;

/**
 * 视频雪碧图信息
 */
public class PlayImageSpriteInfo {
    public List<String> imageUrls;  // 图片链接URL
    public String webVttUrl;        // web vtt描述文件下载URL
}
