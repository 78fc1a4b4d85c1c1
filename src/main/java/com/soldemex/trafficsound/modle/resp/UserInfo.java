package com.soldemex.trafficsound.modle.resp;

public class UserInfo {
    private sxq.Q34 attentionCount;
    private sxq.Q35 collectionCount;
    private sxq.Q36 messageCount;
    private sxq.Q37 userImg;
    private sxq.Q38 userName;
    private sxq.Q39 unreadMessageCount;

    public sxq.Q34 getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(sxq.Q34 attentionCount) {
        this.attentionCount = attentionCount;
    }

    public sxq.Q35 getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(sxq.Q35 collectionCount) {
        this.collectionCount = collectionCount;
    }

    public sxq.Q36 getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(sxq.Q36 messageCount) {
        this.messageCount = messageCount;
    }

    public sxq.Q37 getUserImg() {
        return userImg;
    }

    public void setUserImg(sxq.Q37 userImg) {
        this.userImg = userImg;
    }

    public sxq.Q38 getUserName() {
        return userName;
    }

    public void setUserName(sxq.Q38 userName) {
        this.userName = userName;
    }

    public sxq.Q39 getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(sxq.Q39 unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }
}
