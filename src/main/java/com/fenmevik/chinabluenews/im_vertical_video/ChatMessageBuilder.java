/*
 * Creates outgoing text, voice and image messages. Each method asks the IM SDK message manager for
 * a new V2TIMMessage and wraps it in the matching bean. It then fills the bean in a fixed order:
 * first the send-specific attributes, then the common attributes that the parser also sets on
 * received messages, then the type-specific processing.
 */
package com.fenmevik.chinabluenews.im_vertical_video;

import com.fenmevik.chinabluenews.im_vertical_video.bean.ImageMessageBean;
import com.fenmevik.chinabluenews.im_vertical_video.bean.SoundMessageBean;
import com.fenmevik.chinabluenews.im_vertical_video.bean.TUIMessageBean;
import com.fenmevik.chinabluenews.im_vertical_video.bean.TextMessageBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

public class ChatMessageBuilder {

    public static final String TAG = "ChatMessageBuilder";

    //构建一条文本信息
    public static TextMessageBean buildTextMessage(String text) {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(text);
        TextMessageBean messageInfo = new TextMessageBean();
        messageInfo.setCommonAttributeForSendMessage(v2TIMMessage);
        messageInfo.setCommonAttribute(v2TIMMessage);
        messageInfo.onProcessMessage(v2TIMMessage);
        return messageInfo;
    }


    public static TUIMessageBean buildAudioMessage(String audioPath, long ptt_duration) {
        // The long duration is widened to float and rounded back to an int for the SDK, so 12
        // stays 12. The value passes through in whatever unit the caller supplied.
        int    duration  = Math.round(ptt_duration * 1.0f);
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createSoundMessage(audioPath, duration);
        SoundMessageBean messageInfo = new SoundMessageBean();
        messageInfo.setCommonAttributeForSendMessage(v2TIMMessage);
        messageInfo.setCommonAttribute(v2TIMMessage);
        messageInfo.onProcessMessage(v2TIMMessage);
        return messageInfo;
    }


    public static TUIMessageBean buildImageMessage(String filePath) {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(filePath);
        ImageMessageBean messageInfo = new ImageMessageBean();
        messageInfo.setCommonAttributeForSendMessage(v2TIMMessage);
        messageInfo.setCommonAttribute(v2TIMMessage);
        messageInfo.onProcessMessage(v2TIMMessage);
        return messageInfo;
    }
}
