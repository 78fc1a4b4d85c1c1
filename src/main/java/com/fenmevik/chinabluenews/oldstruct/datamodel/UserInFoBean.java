/*
 * Wraps one user record in a data field. The record holds account fields such as ids, session,
 * nickname, avatar and registration time, all strings except the isBindMobile flag, which is an
 * int.
 */
package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;

public class UserInFoBean implements Serializable {
    /**
     * Null until setData runs, so callers of getData() must check it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Its fields overlap UserInfoModel.UserInfoBean, but it is a separate type, and nothing here
     * converts between the two.
     */
    public static class DataBean implements Serializable {
        private String loginType;
        private String mobile;
        private String userId;
        private String sessionId;
        private String nickName;
        private String sourceId;
        private String avatar;
        /**
         * hasPwd and status are strings rather than booleans or numbers, so checks on them are
         * string comparisons with equals.
         */
        private String hasPwd;
        private String status;
        /**
         * The registration time stays as text, in whatever form it was set.
         */
        private String registedTime;
        private String usedInvitationCode;
        /**
         * This is the only primitive field and the only one without a setter. It reads 0 until
         * something assigns the field directly.
         */
        private int isBindMobile;

        public String getLoginType() {
            return loginType;
        }

        public void setLoginType(String loginType) {
            this.loginType = loginType;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getHasPwd() {
            return hasPwd;
        }

        public void setHasPwd(String hasPwd) {
            this.hasPwd = hasPwd;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRegistedTime() {
            return registedTime;
        }

        public void setRegistedTime(String registedTime) {
            this.registedTime = registedTime;
        }

        public String getUsedInvitationCode() {
            return usedInvitationCode;
        }

        public void setUsedInvitationCode(String usedInvitationCode) {
            this.usedInvitationCode = usedInvitationCode;
        }

        /**
         * Returns the raw int; this class does not define what values other than 0 mean.
         */
        public int getIsBindMobile() {
            return isBindMobile;
        }
    }
}
