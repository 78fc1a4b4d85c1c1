/*
 * Sender profile that is turned into JSON with Gson and appended to outgoing text and voice
 * messages. skinAvatar has no setter, and the sending code shown leaves it null.
 */
package com.fenmevik.chinabluenews.im_vertical_video.bean;

/**
 * 随文字、语音消息发送的发送者资料（消息中自定义元素的 JSON）
 */
public class CustomExtraMessageBean {

    private String userId;
    private String nickName;
    private String avatar;
    private String skinAvatar;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSkinAvatar() {
        return skinAvatar;
    }
}
