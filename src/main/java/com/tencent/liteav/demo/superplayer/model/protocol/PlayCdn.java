package com.tencent.liteav.demo.superplayer.model.protocol;

/**
 * 播放地址的 CDN 替换：播放器持有一个实例，有它时才走 cdnUrl 接口替换域名
 */
public class PlayCdn {
}
