/*
 * Holds a login answer: a result code and message, an extra inCodeResultCode string, and one user
 * record with account, session and client fields. Setters store what they are given, and getters
 * return it unchanged. The nested user type mixes strings with two booleans and a long, which read
 * false and 0 until set.
 */
package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;

/**
 * A login answer: resultCode "1" means the user in userInfo is logged in. UserInfoBean is also the
 * stored logged-in user (NewsApplication.getUser_info()); expire marks a session the server no
 * longer accepts.
 */
public class UserInfoModel implements Serializable {
    private String resultCode;
    private String resultMsg;
    /**
     * It has a getter but no setter, so it stays null unless the field is filled some other way
     * than the declared setters.
     */
    private String inCodeResultCode;
    /**
     * Null until setUserInfo runs. Check it for null, alongside resultCode, before reading user
     * fields.
     */
    private UserInfoBean userInfo;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getInCodeResultCode() {
        return inCodeResultCode;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Its fields go beyond UserInFoBean.DataBean: it adds pic, accountType, customInvited, expire,
     * loginStartTime, token, uuid and clientVersion, and has no isBindMobile. Because every field
     * is a string, boolean or long, a whole instance can go through Java serialization.
     */
    public static class UserInfoBean implements Serializable {
        private String userId;
        private String sessionId;
        private String nickName;
        private String avatar;
        /**
         * pic is held apart from avatar; nothing in this class copies one into the other.
         */
        private String pic;
        private String mobile;
        private String status;
        private String hasPwd;
        private String loginType;
        private String accountType;
        private String sourceId;
        private String registedTime;
        private String usedInvitationCode;
        /**
         * usedInvitationCode is text, while customInvited is a separate boolean that defaults to
         * false; the class keeps no rule linking the two.
         */
        private boolean customInvited;
        /**
         * False on a fresh instance, so a new bean reads as accepted until setExpire(true) is
         * called.
         */
        private boolean expire;
        /**
         * A long that defaults to 0. No unit or clock is fixed here, so whoever sets it decides,
         * and readers must use the same unit.
         */
        private long loginStartTime;
        /**
         * token, uuid and clientVersion are plain strings stored as given, null until set.
         */
        private String token;
        private String uuid;
        private String clientVersion;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getHasPwd() {
            return hasPwd;
        }

        public void setHasPwd(String hasPwd) {
            this.hasPwd = hasPwd;
        }

        public String getLoginType() {
            return loginType;
        }

        public void setLoginType(String loginType) {
            this.loginType = loginType;
        }

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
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

        public boolean isCustomInvited() {
            return customInvited;
        }

        public void setCustomInvited(boolean customInvited) {
            this.customInvited = customInvited;
        }

        public boolean isExpire() {
            return expire;
        }

        public void setExpire(boolean expire) {
            this.expire = expire;
        }

        public long getLoginStartTime() {
            return loginStartTime;
        }

        public void setLoginStartTime(long loginStartTime) {
            this.loginStartTime = loginStartTime;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getClientVersion() {
            return clientVersion;
        }

        public void setClientVersion(String clientVersion) {
            this.clientVersion = clientVersion;
        }
    }
}
