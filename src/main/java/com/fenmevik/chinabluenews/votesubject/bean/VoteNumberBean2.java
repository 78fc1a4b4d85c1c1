/*
 * Holds the reply listing each option's displayed vote count for a topic page, together with that
 * page's vote settings: voteType, voteMinNum, voteMaxNum, whether voting is allowed, and totals.
 * Every class is Serializable so the reply can travel in a Bundle.
 */
package com.fenmevik.chinabluenews.votesubject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The vote counts of a topic page's options (code "200" on success) and the page's vote rules.
 */
public class VoteNumberBean2 implements Serializable {
    /**
     * A String here, so success is tested as the text "200", unlike the int code of
     * MultipleVoteBean.
     */
    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private int voteType;
        private int voteMaxNum;
        private int voteMinNum;
        /**
         * Has a getter but no setter; false when never assigned.
         */
        private boolean allowVote;
        /**
         * total and count are separate int fields, each 0 when absent from the data.
         */
        private int total;
        private int count;
        private List<DatasDTO> datas;

        public int getVoteType() {
            return voteType;
        }

        public void setVoteType(int voteType) {
            this.voteType = voteType;
        }

        public int getVoteMaxNum() {
            return voteMaxNum;
        }

        public void setVoteMaxNum(int voteMaxNum) {
            this.voteMaxNum = voteMaxNum;
        }

        public int getVoteMinNum() {
            return voteMinNum;
        }

        public void setVoteMinNum(int voteMinNum) {
            this.voteMinNum = voteMinNum;
        }

        public boolean isAllowVote() {
            return allowVote;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<DatasDTO> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasDTO> datas) {
            this.datas = datas;
        }

        /**
         * One option's itemId with showNumber, the count shown for it, which is an int that is 0
         * when omitted.
         */
        public static class DatasDTO implements Serializable {
            private String itemId;
            private int showNumber;

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public int getShowNumber() {
                return showNumber;
            }

            public void setShowNumber(int showNumber) {
                this.showNumber = showNumber;
            }
        }
    }
}
