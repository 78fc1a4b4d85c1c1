/*
 * A locally made entry for a member joining the room. It keeps the member's data itself instead of
 * reading it from an SDK message, so onProcessMessage does nothing.
 */
package com.fenmevik.chinabluenews.im_vertical_video.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 成员进入直播间（“xx 来了”），不对应 SDK 消息
 */
public class MemberMessageBean extends TUIMessageBean {

    private final String userId;
    private final String nickName;
    private final String avatar;
    private final String sAvatar;   // 皮肤头像

    public MemberMessageBean(String userId, String nickName, String avatar, String sAvatar) {
        this.userId = userId;
        this.nickName = nickName;
        this.avatar = avatar;
        this.sAvatar = sAvatar;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
    }

    /**
     * These override base getters that read the sender from the wrapped SDK message and would give
     * null while none is set.
     */
    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getsAvatar() {
        return sAvatar;
    }
}
