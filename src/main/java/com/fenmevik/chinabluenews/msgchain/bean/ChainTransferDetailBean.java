/*
 * Holds the reply for a single medal transfer. Status and msg wrap one DataDTO that names the
 * medal by collection number, title and cover, along with a user nickname, the to-user's id and
 * nickname, a status code and three times. The nested DataDTO is Serializable on its own, and the
 * transfer fragments read it from their arguments under "data" or "data2".
 */
package com.fenmevik.chinabluenews.msgchain.bean;

import java.io.Serializable;

/**
 * A medal transfer (getTransferInfo / startTransfer). transferStatus 1 received, 2 pending, 3/4 returned;
 * times in milliseconds.
 */
public class ChainTransferDetailBean implements Serializable {
    private String status;
    private String msg;
    /**
     * A single object rather than a list, and null when the reply carries no data, so check it
     * before reading fields.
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

    /**
     * Passed between screens by itself, which is why it implements Serializable independently of
     * the wrapper.
     */
    public static class DataDTO implements Serializable {
        private String collectionNumber;
        private String title;
        private String cover;
        private String userNickName;
        private String toUserId;
        private String toUserNickName;
        /**
         * Integer, not int, so an absent status stays null; unboxing it, for example in a switch
         * or an == comparison with an int literal, throws NullPointerException unless null is
         * checked first.
         */
        private Integer transferStatus;
        /**
         * Each time is a Long and null when absent; passing one to new Date(...) or using it in
         * arithmetic unboxes it and throws on null.
         */
        private Long transferTime;
        private Long expirationTime;
        /**
         * One field serves both outcomes and the status code tells which: with status 1 this is
         * when the medal was received, with 3 or 4 when it went back.
         */
        private Long receiveOrReturnTime;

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

        public String getUserNickName() {
            return userNickName;
        }

        public void setUserNickName(String userNickName) {
            this.userNickName = userNickName;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getToUserNickName() {
            return toUserNickName;
        }

        public void setToUserNickName(String toUserNickName) {
            this.toUserNickName = toUserNickName;
        }

        public Integer getTransferStatus() {
            return transferStatus;
        }

        public void setTransferStatus(Integer transferStatus) {
            this.transferStatus = transferStatus;
        }

        public Long getTransferTime() {
            return transferTime;
        }

        public void setTransferTime(Long transferTime) {
            this.transferTime = transferTime;
        }

        public Long getExpirationTime() {
            return expirationTime;
        }

        public void setExpirationTime(Long expirationTime) {
            this.expirationTime = expirationTime;
        }

        public Long getReceiveOrReturnTime() {
            return receiveOrReturnTime;
        }

        public void setReceiveOrReturnTime(Long receiveOrReturnTime) {
            this.receiveOrReturnTime = receiveOrReturnTime;
        }
    }
}
