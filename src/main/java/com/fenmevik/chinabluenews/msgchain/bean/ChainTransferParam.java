/*
 * Carries the medal being given away, its holder and the receiver from one transfer screen to the
 * next. The user-list activity, the status activity and the confirm fragment each read it back
 * from the Intent extra or argument named "data". It holds only strings and has no logic, so what
 * one screen sets is exactly what the next one reads.
 */
package com.fenmevik.chinabluenews.msgchain.bean;

import java.io.Serializable;

/**
 * The medal to give away, its owner and the receiver, passed between the transfer screens.
 */
public class ChainTransferParam implements Serializable {
    /**
     * None of the identifiers here is validated or derived; each value travels exactly as its
     * setter received it.
     */
    private String activityCouponChainId;
    private String collectionNumber;
    private String title;
    private String cover;
    private String transferHash;
    /**
     * The user pair and the to-user pair are set independently, and nothing here keeps them from
     * naming the same user.
     */
    private String userId;
    private String userName;
    private String toUserId;
    private String toUserName;

    public String getActivityCouponChainId() {
        return activityCouponChainId;
    }

    public void setActivityCouponChainId(String activityCouponChainId) {
        this.activityCouponChainId = activityCouponChainId;
    }

    public String getCollectionNumber() {
        return collectionNumber;
    }

    public void setCollectionNumber(String collectionNumber) {
        this.collectionNumber = collectionNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTransferHash() {
        return transferHash;
    }

    public void setTransferHash(String transferHash) {
        this.transferHash = transferHash;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }
}
