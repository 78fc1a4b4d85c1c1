package com.tencent.liteav.demo.superplayer;

/**
 * 播放器的常量定义
 */
public class SuperPlayerDef {

    /**
     * 播放窗口模式
     */
    public enum PlayerMode {
        WINDOW,         // 窗口模式
        FULLSCREEN      // 全屏模式
    }

    /**
     * 播放状态
     */
    public enum PlayerState {
        START,          // 开始请求播放
        PREPARED,       // 已加载
        LOADING,        // 缓冲中
        FIRST_FRAME,    // 首帧渲染
        PLAYING,        // 播放中
        PAUSE,          // 暂停
        END,            // 播放结束
        STOP,           // 停止
        FAIL,           // 播放失败
        ERROR           // 播放出错
    }

    /**
     * 播放类型
     */
    public enum PlayerType {
        VOD,            // 点播
        LIVE,           // 直播
        LIVE_SHIFT      // 直播时移
    }

    /**
     * 屏幕方向
     */
    public enum Orientation {
        LANDSCAPE,      // 横屏
        PORTRAIT        // 竖屏
    }
}
