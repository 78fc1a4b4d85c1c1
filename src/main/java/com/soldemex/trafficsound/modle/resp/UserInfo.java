/*
 * Holds a user's summary: attention, collection and unread message counts as ints, a messageCount
 * kept as a String, and userImg and userName strings. All fields are read-only.
 */
package com.soldemex.trafficsound.modle.resp;

public class UserInfo {
    private int attentionCount;
    private int collectionCount;
    private String messageCount;
    private String userImg;
    private String userName;
    private int unreadMessageCount;

    public int getAttentionCount() {
        return attentionCount;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public String getMessageCount() {
        return messageCount;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }
}
