/*
 * Holds six independent flags, isAttention, isZan, isBadAppraise, isShowDS, isJoinAnchor and
 * isShare, each false until its setter runs.
 */
package com.soldemex.trafficsound.modle;

public class PMMessage {
    /**
     * Fields are package-private, so same-package code can change them without the setters. The
     * setters drop the is prefix, as in setZan for isZan.
     */
    boolean isAttention;
    boolean isZan;
    boolean isBadAppraise;
    boolean isShowDS;
    boolean isJoinAnchor;
    boolean isShare;

    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    public boolean isJoinAnchor() {
        return isJoinAnchor;
    }

    public void setJoinAnchor(boolean joinAnchor) {
        isJoinAnchor = joinAnchor;
    }

    public boolean isShowDS() {
        return isShowDS;
    }

    public void setShowDS(boolean showDS) {
        isShowDS = showDS;
    }

    public boolean isBadAppraise() {
        return isBadAppraise;
    }

    public void setBadAppraise(boolean badAppraise) {
        isBadAppraise = badAppraise;
    }

    public boolean isZan() {
        return isZan;
    }

    public void setZan(boolean zan) {
        isZan = zan;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }
}
