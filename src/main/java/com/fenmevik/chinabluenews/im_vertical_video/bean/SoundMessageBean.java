/*
 * Voice message. The duration in seconds comes from the sound element and stays 0 without one. The
 * display text is a fixed voice label.
 */
package com.fenmevik.chinabluenews.im_vertical_video.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 语音消息
 */
public class SoundMessageBean extends TUIMessageBean {

    private int duration;   // 秒

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage.getSoundElem() != null) {
            duration = v2TIMMessage.getSoundElem().getDuration();
        }
        setExtra("[语音]");
    }

    public int getDuration() {
        return duration;
    }
}
