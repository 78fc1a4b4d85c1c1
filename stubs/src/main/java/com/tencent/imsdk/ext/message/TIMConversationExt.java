// Stand-in for the Tencent IM SDK 5.1 (com.tencent.imsdk), a chat service whose Android-only native library does not load on the JVM: only the members this app calls, written from its callers. One client in this process: it logs in, joins groups and has a sent group message handed back to its callback as the service does; nothing reaches other users.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class TIMConversationExt {

    public TIMConversationExt(TIMConversation conversation) {
    }

    /** The group's earlier messages from other members: none reach this process, so the list is empty. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        if (callback != null) callback.onSuccess(new ArrayList<>());
    }
}
