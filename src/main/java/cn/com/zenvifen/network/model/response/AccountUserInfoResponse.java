/*
 * Models an account summary reply: the inherited BaseResponse part plus one DataBean under data,
 * which is null until setData is called. DataBean mixes int flags and ids, which default to 0,
 * with counts and text held as Strings, which default to null. A caller reading a count such as
 * followCount must parse it and handle null itself, because nothing here converts or validates
 * values.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class AccountUserInfoResponse extends BaseResponse{

    /**
     * data : {"userName":"哈哈哈","ischecker":1,"isCertificate":0,"unReadCount":信息未读数量}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances exist apart from any AccountUserInfoResponse; readers
     * reach it through getData.
     */
    public static class DataBean {
        /**
         * userName : 哈哈哈
         * ischecker : 1
         * isCertificate : 0
         */

        private String userName;
        /**
         * phone is text, so leading zeros and separators are kept exactly as given.
         */
        private String phone;
        private int ischecker;
        private int isCertificate;
        /**
         * messageCount, unReadCount and unreadMessageCount are three separate fields with no link
         * in code; setting one leaves the others unchanged.
         */
        private String messageCount;

        /**
         * userImg gets no format check, so an empty or null value passes through unchanged.
         */
        private String userImg;

        /**
         * isHost, isOfficial and pushSwitch are ints, so an absent value and an explicit 0 look
         * the same to a caller.
         */
        private int isHost;
        private String followCount;
        private int isOfficial;
        /**
         * officialNumberId and hostId both read 0 when unset, the same as a supplied 0.
         */
        private int officialNumberId;
        private int pushSwitch;
        private String unReadCount;
        /**
         * userType is an int, and no range check is made on it here.
         */
        private int userType;
        private int hostId;
        // 审核 大于0 正在审核中
        private int auditingType;

        // 收藏总数
        private String collectionCount;
        /**
         * Like collectionCount, these two are Strings, so a numeric comparison needs parsing
         * first.
         */
        private String unreadMessageCount;
        private String attentionCount;

        /**
         * Returns the raw String, so a null or non-numeric value reaches the caller as is.
         */
        public String getUnReadCount() {
            return unReadCount;
        }

        public void setUnReadCount(String unReadCount) {
            this.unReadCount = unReadCount;
        }

        public int getPushSwitch() {
            return pushSwitch;
        }

        public void setPushSwitch(int pushSwitch) {
            this.pushSwitch = pushSwitch;
        }

        public int getOfficialNumberId() {
            return officialNumberId;
        }

        public void setOfficialNumberId(int officialNumberId) {
            this.officialNumberId = officialNumberId;
        }

        public int getIsOfficial() {
            return isOfficial;
        }

        public void setIsOfficial(int isOfficial) {
            this.isOfficial = isOfficial;
        }

        public String getFollowCount() {
            return followCount;
        }

        public void setFollowCount(String followCount) {
            this.followCount = followCount;
        }

        public int getIsHost() {
            return isHost;
        }

        public void setIsHost(int isHost) {
            this.isHost = isHost;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }



        public String getMessageCount() {
            return messageCount;
        }

        public void setMessageCount(String messageCount) {
            this.messageCount = messageCount;
        }

        public int getAuditingType() {
            return auditingType;
        }

        public void setAuditingType(int auditingType) {
            this.auditingType = auditingType;
        }

        public String getCollectionCount() {
            return collectionCount;
        }

        public void setCollectionCount(String collectionCount) {
            this.collectionCount = collectionCount;
        }

        public int getHostId() {
            return hostId;
        }

        public void setHostId(int hostId) {
            this.hostId = hostId;
        }

        public String getUnreadMessageCount() {
            return unreadMessageCount;
        }

        public void setUnreadMessageCount(String unreadMessageCount) {
            this.unreadMessageCount = unreadMessageCount;
        }

        public String getAttentionCount() {
            return attentionCount;
        }

        public void setAttentionCount(String attentionCount) {
            this.attentionCount = attentionCount;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getIschecker() {
            return ischecker;
        }

        public void setIschecker(int ischecker) {
            this.ischecker = ischecker;
        }

        public int getIsCertificate() {
            return isCertificate;
        }

        public void setIsCertificate(int isCertificate) {
            this.isCertificate = isCertificate;
        }


    }
}
