/*
 * Stands for a message type that cannot be shown; its display string is empty.
 */
package com.fenmevik.chinabluenews.im_vertical_video.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 不支持显示的消息
 */
public class EmptyMessageBean extends TUIMessageBean {

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        setExtra("");
    }
}
