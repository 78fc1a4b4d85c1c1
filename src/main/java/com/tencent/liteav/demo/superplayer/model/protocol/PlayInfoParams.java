package com.tencent.liteav.demo.superplayer.model.protocol;

/**
 * 视频信息协议的请求参数
 */
public class PlayInfoParams {
    public int appId;   // 腾讯云点播 appId
}
