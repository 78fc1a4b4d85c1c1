/*
 * Holds one page of a user list response as plain fields. The outer object carries the response
 * status, message and rows, and each nested DataDTO row describes one user plus an optional
 * published item. Nothing is computed here: every getter returns the field as last set, and the
 * client writes customAvatarSkinUrl itself after the row is built.
 */
package com.fenmevik.chinabluenews.user_center.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a user list (fans, followers, likes of my works ...). status of a row: 0 not followed,
 * 1 followed, 2 follows me, 3 mutual. customAvatarSkinUrl is filled on the client from getNewAvatar.
 */
public class FansFollowers implements Serializable {
    /**
     * A String response status, unrelated to the int relation status kept in each DataDTO row.
     */
    private String status;
    private String msg;
    /**
     * Stored and returned as the same list object, not a copy; it stays null until setData is
     * called.
     */
    private List<DataDTO> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
         * Only setCustomAvatarSkinUrl fills it; nothing here derives it from avatar.
         */
        private String customAvatarSkinUrl;
        /**
         * A primitive int, so a row whose status was never set reads 0, which is the not-followed
         * case.
         */
        private int status;
        /**
         * Boxed, so it can be null when absent, unlike status; unboxing it without a check throws.
         */
        private Integer accountStatus;
        private String time;
        private String pubId;
        private String thumbnail;
        private String type;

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

        public String getCustomAvatarSkinUrl() {
            return customAvatarSkinUrl;
        }

        public void setCustomAvatarSkinUrl(String customAvatarSkinUrl) {
            this.customAvatarSkinUrl = customAvatarSkinUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Integer getAccountStatus() {
            return accountStatus;
        }

        public void setAccountStatus(Integer accountStatus) {
            this.accountStatus = accountStatus;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPubId() {
            return pubId;
        }

        public void setPubId(String pubId) {
            this.pubId = pubId;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
