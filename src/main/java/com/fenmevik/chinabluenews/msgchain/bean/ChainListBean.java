/*
 * Models a list response: status and msg plus a list of item summaries. Most item values are
 * strings stored exactly as received, while currency and transferStatus are ints. Every class is
 * Serializable, so a page or a single item can be passed between screens.
 */
package com.fenmevik.chinabluenews.msgchain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of digital medals (getCreditNotGetList / getCreditList). extra is a JSON object whose
 * category_tags name the tabs the medal is listed under.
 */
public class ChainListBean implements Serializable {
    private String status;
    private String msg;
    /**
     * Null unless set, and no empty list is created by default, so callers check for null before
     * iterating.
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

    /**
     * Returns the stored list itself, so changes made through it affect this bean.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private String id;
        private String title;
        private String cover;
        /**
         * Kept as an unparsed JSON string, so a malformed value only fails where a reader parses
         * it.
         */
        private String extra;
        private String source;
        private String sourceIcon;
        /**
         * limitNum, price, startStatus and startTime are strings, so numeric or date comparisons
         * need parsing in the caller.
         */
        private String limitNum;
        private String price;
        /**
         * Primitive int: a missing value reads as 0.
         */
        private int currency;
        private String startStatus;
        private String startTime;
        /**
         * Also a primitive int defaulting to 0, so an absent transfer state looks the same as an
         * explicit 0.
         */
        private int transferStatus;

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

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSourceIcon() {
            return sourceIcon;
        }

        public void setSourceIcon(String sourceIcon) {
            this.sourceIcon = sourceIcon;
        }

        public String getLimitNum() {
            return limitNum;
        }

        public void setLimitNum(String limitNum) {
            this.limitNum = limitNum;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getCurrency() {
            return currency;
        }

        public void setCurrency(int currency) {
            this.currency = currency;
        }

        public String getStartStatus() {
            return startStatus;
        }

        public void setStartStatus(String startStatus) {
            this.startStatus = startStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getTransferStatus() {
            return transferStatus;
        }

        public void setTransferStatus(int transferStatus) {
            this.transferStatus = transferStatus;
        }
    }
}
