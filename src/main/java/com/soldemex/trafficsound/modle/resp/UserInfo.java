package com.soldemex.trafficsound.modle.resp;

public class UserInfo {
    private int attentionCount;
    private int collectionCount;
    private sxq.Q36 messageCount;
    private java.lang.String userImg;
    private java.lang.String userName;
    private int unreadMessageCount;

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public sxq.Q36 getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(sxq.Q36 messageCount) {
        this.messageCount = messageCount;
    }

    public java.lang.String getUserImg() {
        return userImg;
    }

    public void setUserImg(java.lang.String userImg) {
        this.userImg = userImg;
    }

    public java.lang.String getUserName() {
        return userName;
    }

    public void setUserName(java.lang.String userName) {
        this.userName = userName;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }
}
