/*
 * Receives the JSON body of a vote post. VoteVerifyUtil.vote parses it with fastjson and hands it
 * to the listener's onSuccess. The nested DataDTO carries the allowVote flag and one ListDTO per
 * voted option.
 */
package com.fenmevik.chinabluenews.votesubject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The answer to a vote: status "0" / code 200 on success, the options' new totals and whether more votes are allowed today.
 */
public class MultipleVoteBean implements Serializable {
    private String status;
    /**
     * An int, unlike the String code of VoteNumberBean2, and 0 when the JSON omits it.
     */
    private int code;
    private String msg;
    private DataDTO data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
        /**
         * False when the JSON omits it.
         */
        private boolean allowVote;
        /**
         * Null rather than empty when the answer has no list, so check it before iterating.
         */
        private List<ListDTO> list;

        public boolean getAllowVote() {
            return allowVote;
        }

        public void setAllowVote(boolean allowVote) {
            this.allowVote = allowVote;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * One option's itemId, the same key used in the posted items map, together with its new
         * total.
         */
        public static class ListDTO implements Serializable {
            private String itemId;
            private int total;

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }
    }
}
