package com.tencent.liteav.demo.superplayer;

import java.util.List;

/**
 * 一次播放的参数
 */
public class SuperPlayerModel {

    public int appId;                               // 腾讯云点播 appId
    public String url = "";                         // 视频URL
    public String title = "";                       // 视频标题
    public String imgUrl;                           // 封面图
    public SuperPlayerVideoId videoId;              // 云点播 fileId 播放
    public List<SuperPlayerURL> multiURLs;          // 多码率 URL
    public int playDefaultIndex;                    // 默认播放的码率 index
    public int playSource;                          // 播放来源，见 VideoSourceType
    public String configCdnUrl;                     // 用户配置的 cdn 域名
    public boolean isProhibitedSingleTapConfirmed;  // 禁止单击显示控制栏
    public String uuId;                             // 设备标识，统计用

    public static class SuperPlayerURL {
        public String qualityName = "原画";          // 清晰度名称
        public String url = "";                     // 该清晰度的地址

        public SuperPlayerURL() {
        }

        public SuperPlayerURL(String url, String qualityName) {
            this.qualityName = qualityName;
            this.url = url;
        }
    }
}
