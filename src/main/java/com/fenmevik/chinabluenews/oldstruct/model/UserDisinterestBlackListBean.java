/*
 * Models a list of users together with a status. Each DataDTO gives a user id, nick name, avatar,
 * avatar skin URL and a customPullBlack flag. The flag is read through two getters that return the
 * same value.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class UserDisinterestBlackListBean implements Serializable {
    /**
     * data is null until it is set. Callers iterating it check for null, because an absent field
     * and an empty list arrive differently.
     */
    private List<DataDTO> data;
    private String status;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataDTO implements Serializable {
        private String userId;
        private String nickName;
        private String avatar;
        private String customAvatarSkinUrl;
        /**
         * A missing customPullBlack reads false, the same as an explicit false, so the two cases
         * cannot be told apart here.
         */
        private boolean customPullBlack;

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

        public boolean getCustomPullBlack() {
            return customPullBlack;
        }

        public boolean isCustomPullBlack() {
            return customPullBlack;
        }

        public void setCustomPullBlack(boolean customPullBlack) {
            this.customPullBlack = customPullBlack;
        }
    }
}
