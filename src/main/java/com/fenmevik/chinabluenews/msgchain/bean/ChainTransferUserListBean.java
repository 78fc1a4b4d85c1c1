/*
 * Models the reply to a receiver search: status and msg wrap one DataDTO with the found user's id,
 * nickname, avatar and a numeric status. ChainHttpHandlerUtils parses it with Gson and rejects it
 * unless status is "0". It then adds the skin avatar URL before handing the bean to the screen.
 */
package com.fenmevik.chinabluenews.msgchain.bean;

import java.io.Serializable;

/**
 * The user found by a search for a medal receiver. customAvatarSkinUrl is filled on the client.
 */
public class ChainTransferUserListBean implements Serializable {
    private String status;
    private String msg;
    /**
     * Holds one user, not a list despite the class name, and is null when the reply has no data.
     */
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private String userId;
        private String nickName;
        private String avatar;
        /**
         * Stays null when the reply has no user id or the avatar lookup returns no entry for that
         * id.
         */
        private String customAvatarSkinUrl;
        /**
         * A per-user Integer, separate from the outer String status that the search checks against
         * "0"; null when absent.
         */
        private Integer status;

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

        public String getCustomAvatarSkinUrl() {
            return customAvatarSkinUrl;
        }

        public void setCustomAvatarSkinUrl(String customAvatarSkinUrl) {
            this.customAvatarSkinUrl = customAvatarSkinUrl;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
