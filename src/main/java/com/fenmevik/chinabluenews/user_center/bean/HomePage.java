/*
 * Carries one user's homepage response: an outer status and message around a single DataDTO, not a
 * list. The DataDTO mixes server fields (profile text, account state, privacy choice, raw counts)
 * with fields the client fills for display. The same object is therefore read, then written back
 * before it is shown. No field depends on another here, so each derived value must be set by
 * whoever computes it.
 */
package com.fenmevik.chinabluenews.user_center.bean;

import java.io.Serializable;

/**
 * A user's homepage (getHomePageInfo). concernNum/fanNum are the counts as shown ("关注\n12"), and
 * customUserConcernStatus the login user's relation to this user (0 none, 1 following, 2 followed by,
 * 3 mutual, 4 blocked); both are filled on the client.
 */
public class HomePage implements Serializable {
    private String status;
    private String msg;
    /**
     * A single object rather than a list, so a response without data leaves it null.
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
        private String nickName;
        private String avatar;
        private String backDrop;
        private String signature;
        private String ipCity;
        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int accountStatus;
        /**
         * The getter and setter are named isLogOut and setLogOut, without repeating the field's is
         * prefix in the setter.
         */
        private boolean isLogOut;
        /**
         * Held as text and matched against the UserCenterConfig strings, e.g. "2" is
         * HALF_YEAR_PRIVACY; a null here matches none of them.
         */
        private String privacy;
        /**
         * Separate from concernNum, as fanNumber is from fanNum; writing one never changes the
         * other, so the caller must keep both in step.
         */
        private String concernNumber;
        private String fanNumber;
        private String concernNum;
        private String fanNum;
        /**
         * Kept as a String, so a relation code such as 3 (mutual) must be compared as "3", not as
         * a number.
         */
        private String customUserConcernStatus;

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

        public String getBackDrop() {
            return backDrop;
        }

        public void setBackDrop(String backDrop) {
            this.backDrop = backDrop;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getIpCity() {
            return ipCity;
        }

        public void setIpCity(String ipCity) {
            this.ipCity = ipCity;
        }

        public int getAccountStatus() {
            return accountStatus;
        }

        public void setAccountStatus(int accountStatus) {
            this.accountStatus = accountStatus;
        }

        public boolean isLogOut() {
            return isLogOut;
        }

        public void setLogOut(boolean isLogOut) {
            this.isLogOut = isLogOut;
        }

        public String getPrivacy() {
            return privacy;
        }

        public void setPrivacy(String privacy) {
            this.privacy = privacy;
        }

        public String getConcernNumber() {
            return concernNumber;
        }

        public void setConcernNumber(String concernNumber) {
            this.concernNumber = concernNumber;
        }

        public String getFanNumber() {
            return fanNumber;
        }

        public void setFanNumber(String fanNumber) {
            this.fanNumber = fanNumber;
        }

        public String getConcernNum() {
            return concernNum;
        }

        public void setConcernNum(String concernNum) {
            this.concernNum = concernNum;
        }

        public String getFanNum() {
            return fanNum;
        }

        public void setFanNum(String fanNum) {
            this.fanNum = fanNum;
        }

        public String getCustomUserConcernStatus() {
            return customUserConcernStatus;
        }

        public void setCustomUserConcernStatus(String customUserConcernStatus) {
            this.customUserConcernStatus = customUserConcernStatus;
        }
    }
}
