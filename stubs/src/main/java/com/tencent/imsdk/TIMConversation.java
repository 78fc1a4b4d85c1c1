// Stand-in for the Tencent IM SDK 5.1 (com.tencent.imsdk), a chat service whose Android-only native library does not load on the JVM: only the members this app calls, written from its callers. One client in this process: it logs in, joins groups and has a sent group message handed back to its callback as the service does; nothing reaches other users.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    protected TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    /** Sends the message's custom data to the group (the only kind this app sends), through the same client as V2TIMManager. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        TIMElem elem = msg.getElement(0);
        if (type != TIMConversationType.Group || !(elem instanceof TIMCustomElem)) {
            if (callback != null) callback.onError(BaseConstants.ERR_INVALID_PARAMETERS, "only custom group messages");
            return;
        }
        msg.setConversation(this);
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(((TIMCustomElem) elem).getData());
        V2TIMManager.getMessageManager().sendMessage(message, null, peer, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) callback.onError(code, desc);
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        if (callback != null) callback.onSuccess(msg);
                    }
                });
    }
}
