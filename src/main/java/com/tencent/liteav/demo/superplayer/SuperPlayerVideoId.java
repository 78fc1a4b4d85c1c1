package com.tencent.liteav.demo.superplayer;

/**
 * 云点播视频的 fileId 与签名
 */
public class SuperPlayerVideoId {
    public String fileId;   // 腾讯云视频fileId
    public String pSign;    // v4 开启防盗链必填
}
