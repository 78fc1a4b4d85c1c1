/*
 * Turns SDK messages into display beans. parsePresentMessage drops null messages and those with
 * status 4. parseMessage then picks a bean class from the element type and has the bean copy the
 * common fields first and its own content second.
 */
package com.fenmevik.chinabluenews.im_vertical_video;

import com.fenmevik.chinabluenews.im_vertical_video.bean.EmptyMessageBean;
import com.fenmevik.chinabluenews.im_vertical_video.bean.ImageMessageBean;
import com.fenmevik.chinabluenews.im_vertical_video.bean.SoundMessageBean;
import com.fenmevik.chinabluenews.im_vertical_video.bean.TUIMessageBean;
import com.fenmevik.chinabluenews.im_vertical_video.bean.TextMessageBean;
import com.tencent.imsdk.v2.V2TIMMessage;

public class ChatMessageParser {

    private static final String TAG = "ChatMessageParser";

    /**
     * 全量解析
     * @param message V2TIMMessage
     */
    public static TUIMessageBean parsePresentMessage(V2TIMMessage message) {
        if (message == null) return null;
        if (message.getStatus() == 4) return null;
        return parseMessage(message);
    }

    private static TUIMessageBean parseMessage(V2TIMMessage message) {
        if (message == null) return null;
        // Element type 0 gives null instead of a bean.
        if (message.getElemType() == 0) return null;

        TUIMessageBean tuiMessageBean;
        switch (message.getElemType()) {
            case 4:
                tuiMessageBean = new SoundMessageBean();
                break;
            case 3:
                tuiMessageBean = new ImageMessageBean();
                break;
            case 1:
                tuiMessageBean = new TextMessageBean();
                break;
            default:
                tuiMessageBean = null;
                break;
        }

        // Any other non-zero element type becomes an EmptyMessageBean. So a non-null message whose
        // status is not 4 and whose type is not 0 always gets a bean.
        if (tuiMessageBean == null) {
            tuiMessageBean = new EmptyMessageBean();
        }
        tuiMessageBean.setCommonAttribute(message);
        tuiMessageBean.onProcessMessage(message);

        return tuiMessageBean;
    }

}
