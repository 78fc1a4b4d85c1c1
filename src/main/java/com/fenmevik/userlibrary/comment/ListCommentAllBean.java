/*
 * Holds the parsed answer of a comment page: an envelope (code, msg, success) around a list whose
 * items each carry two pages of comments. Both pages reuse ListCommentBean's item type, so the
 * user's own comments and everyone's can be shown by the same code. The JSON binding fills fields
 * through the setters, and any field stays null when the answer leaves it out.
 */
package com.fenmevik.userlibrary.comment;

import java.util.List;

/**
 * A comment page answer: data[0] holds the user's own comments (queryUserCommnet) and the
 * comments of everyone (queryCommentAll).
 */
public class ListCommentAllBean {

    private String code;
    private String msg;
    private Object salvager;
    private boolean success;
    /**
     * The pages sit in the first element of this list, so callers must check it for null and for
     * emptiness before reading index 0.
     */
    private List<DataBean> data;
    private String customNewsSiteId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getSalvager() {
        return salvager;
    }

    public void setSalvager(Object salvager) {
        this.salvager = salvager;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getCustomNewsSiteId() {
        return customNewsSiteId;
    }

    public void setCustomNewsSiteId(String customNewsSiteId) {
        this.customNewsSiteId = customNewsSiteId;
    }

    public static class DataBean {
        /**
         * The JSON key this binds to follows the field and accessor name as spelled,
         * queryUserCommnet, so correcting the spelling would stop it from binding.
         */
        private PageBean queryUserCommnet;
        private PageBean queryCommentAll;

        public PageBean getQueryUserCommnet() {
            return queryUserCommnet;
        }

        public void setQueryUserCommnet(PageBean queryUserCommnet) {
            this.queryUserCommnet = queryUserCommnet;
        }

        public PageBean getQueryCommentAll() {
            return queryCommentAll;
        }

        public void setQueryCommentAll(PageBean queryCommentAll) {
            this.queryCommentAll = queryCommentAll;
        }
    }

    public static class PageBean {
        /**
         * A primitive int, so it reads 0 when the answer leaves it out, while list is then null.
         */
        private int totalCount;
        private List<ListCommentBean.DataBean.ListBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ListCommentBean.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<ListCommentBean.DataBean.ListBean> list) {
            this.list = list;
        }
    }
}
