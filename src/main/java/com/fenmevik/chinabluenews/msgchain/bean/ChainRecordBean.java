/*
 * Plain data holder for one reply of the medal-record list. The outer object carries status, msg
 * and the list. Each DataDTO is one record with the medal's id, title and cover, a nickname and
 * avatar, a transfer status code and three times kept as text. Both levels implement Serializable,
 * so the reply or a single record can go into an Intent or Bundle.
 */
package com.fenmevik.chinabluenews.msgchain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of my medal records (getMyCreditRecords): what I received, collected or gave away.
 */
public class ChainRecordBean implements Serializable {
    private String status;
    private String msg;
    /**
     * Stays null when the reply has no data list, because no empty default is set, so check it
     * before iterating.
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

    /**
     * Must be Serializable as well, because serializing the outer bean also writes each list
     * element and would fail with NotSerializableException otherwise.
     */
    public static class DataDTO implements Serializable {
        private String id;
        private String title;
        private String cover;
        /**
         * A primitive int, so a record without this value reads as 0, whereas
         * ChainTransferDetailBean uses Integer and keeps an absent status as null.
         */
        private int transferStatus;
        private String nickName;
        private String avatar;
        /**
         * The three times are held as strings just as received; nothing here parses them, unlike
         * the Long times of ChainTransferDetailBean.
         */
        private String transferTime;
        private String receiveTime;
        private String saveTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public int getTransferStatus() {
            return transferStatus;
        }

        public void setTransferStatus(int transferStatus) {
            this.transferStatus = transferStatus;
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

        public String getTransferTime() {
            return transferTime;
        }

        public void setTransferTime(String transferTime) {
            this.transferTime = transferTime;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public String getSaveTime() {
            return saveTime;
        }

        public void setSaveTime(String saveTime) {
            this.saveTime = saveTime;
        }
    }
}
