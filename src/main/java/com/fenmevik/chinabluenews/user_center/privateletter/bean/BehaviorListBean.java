/*
 * Holds one page of actions other users took on the user's content: an outer status and a list of
 * DataDTO rows. Each row carries the acting user, the time, the item acted on (pubId, thumbnail)
 * and a comment type. The client adds the skin avatar URL afterwards; every other value is stored
 * as received.
 */
package com.fenmevik.chinabluenews.user_center.privateletter.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of what others did with my content (getBehaviorList), e.g. their comments: commentType 1
 * commented on my work, otherwise replied to my comment. customSkinAvatarUrl is filled on the client.
 */
public class BehaviorListBean implements Serializable {
    private String status;
    private List<DataDTO> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private String userId;
        private String name;
        private String avatar;
        /**
         * Spelled customSkinAvatarUrl here, while FansFollowers rows use customAvatarSkinUrl for
         * their client-filled avatar.
         */
        private String customSkinAvatarUrl;
        /**
         * A String here, while FansFollowers rows hold accountStatus as an Integer, so the two
         * must be compared differently.
         */
        private String accountStatus;
        /**
         * Boxed, so it can be null; comparing it to 1 through unboxing throws on null, while
         * equals does not.
         */
        private Integer commentType;
        private String time;
        private String thumbnail;
        private String pubId;
        /**
         * reallyType and commentType are separate fields; neither is derived from the other here.
         */
        private String reallyType;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCustomSkinAvatarUrl() {
            return customSkinAvatarUrl;
        }

        public void setCustomSkinAvatarUrl(String customSkinAvatarUrl) {
            this.customSkinAvatarUrl = customSkinAvatarUrl;
        }

        public String getAccountStatus() {
            return accountStatus;
        }

        public void setAccountStatus(String accountStatus) {
            this.accountStatus = accountStatus;
        }

        public Integer getCommentType() {
            return commentType;
        }

        public void setCommentType(Integer commentType) {
            this.commentType = commentType;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getPubId() {
            return pubId;
        }

        public void setPubId(String pubId) {
            this.pubId = pubId;
        }

        public String getReallyType() {
            return reallyType;
        }

        public void setReallyType(String reallyType) {
            this.reallyType = reallyType;
        }
    }
}
