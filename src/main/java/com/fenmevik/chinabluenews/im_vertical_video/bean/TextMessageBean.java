/*
 * Text message. The text element's text serves as both extra and display string; both stay null
 * when there is no text element.
 */
package com.fenmevik.chinabluenews.im_vertical_video.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 文字消息
 */
public class TextMessageBean extends TUIMessageBean {

    private String text;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage.getTextElem() != null) {
            text = v2TIMMessage.getTextElem().getText();
        }
        setExtra(text);
    }

    @Override
    public String onGetDisplayString() {
        return text;
    }
}
