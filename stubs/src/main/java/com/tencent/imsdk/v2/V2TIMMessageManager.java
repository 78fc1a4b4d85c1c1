// Stand-in for the Tencent IM SDK 5.1 (com.tencent.imsdk), a chat service whose Android-only native library does not load on the JVM: only the members this app calls, written from its callers. One client in this process: it logs in, joins groups and has a sent group message handed back to its callback as the service does; nothing reaches other users.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.BaseConstants;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private static final V2TIMMessageManager instance = new V2TIMMessageManager();

    /** Registered receivers; a group message of another member would reach them (none here: this process is the only member). */
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    static V2TIMMessageManager getInstance() {
        return instance;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMTextElem elem = new V2TIMTextElem();
        elem.setText(text);
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, elem);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.setData(data);
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, elem);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, new V2TIMImageElem(imagePath));
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, new V2TIMSoundElem(soundPath, duration));
    }

    /**
     * Sends to the group as the logged-in user, who must have joined it: the message gets its id, time and sender
     * (with the nickname and avatar of setSelfInfo) and is handed back to the callback on the main thread.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        message.msgID = UUID.randomUUID().toString();
        int code;
        String desc;
        if (groupID == null || groupID.isEmpty()) {
            code = BaseConstants.ERR_INVALID_PARAMETERS;
            desc = "invalid parameters";
        } else if (manager.getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            code = BaseConstants.ERR_SDK_NOT_LOGGED_IN;
            desc = "not logged in";
        } else if (!manager.joinedGroups.contains(groupID)) {
            code = BaseConstants.ERR_SVR_GROUP_PERMISSION_DENY;
            desc = "not a member of group " + groupID;
        } else {
            code = 0;
            desc = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code != 0) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                if (callback != null) callback.onError(code, desc);
                return;
            }
            message.groupID = groupID;
            message.sender = manager.getLoginUser();
            message.nickName = manager.selfInfo.getNickName();
            message.faceUrl = manager.selfInfo.getFaceUrl();
            message.timestamp = System.currentTimeMillis() / 1000;
            message.self = true;
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            if (callback != null) callback.onSuccess(message);
        });
        return message.msgID;
    }
}
