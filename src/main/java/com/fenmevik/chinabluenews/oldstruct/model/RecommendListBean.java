/*
 * Serializable push-history response: a status plus data, whose pushHistoryList groups entries
 * under a date string, each group holding a content list. Each content entry has int type and
 * groupType, a boolean header flag, several date and time strings, a title and content text, a
 * group id and name, and pubId with newsType and subType. The int and boolean fields default to 0
 * and false when absent, while every string and list defaults to null, so a missing type cannot be
 * told apart from a real 0.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;
import java.util.List;

public class RecommendListBean implements Serializable {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when absent; handed out by reference.
         */
        private List<DataBean.PushHistoryListBean> pushHistoryList;

        public List<DataBean.PushHistoryListBean> getPushHistoryList() {
            return pushHistoryList;
        }

        public void setPushHistoryList(List<DataBean.PushHistoryListBean> pushHistoryList) {
            this.pushHistoryList = pushHistoryList;
        }

        public static class PushHistoryListBean implements Serializable {
            /**
             * Group date as text; each entry below also has its own date field, which this one
             * neither sets nor checks.
             */
            private String date;
            /**
             * Entries for this date; may be null or empty.
             */
            private List<DataBean.PushHistoryListBean.ContentBean> content;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public List<DataBean.PushHistoryListBean.ContentBean> getContent() {
                return content;
            }

            public void setContent(List<DataBean.PushHistoryListBean.ContentBean> content) {
                this.content = content;
            }

            public static class ContentBean implements Serializable {
                /**
                 * Primitive int, 0 when unset; what its values mean is left to readers, not
                 * decided here.
                 */
                private int type;
                private String date;
                private String title;
                /**
                 * Separate from type; both are ints with no checks, so any value, negative
                 * included, is stored as given.
                 */
                private int groupType;
                /**
                 * One entry holds three time strings, date, actionPushTime and sourceDate; none is
                 * parsed or compared with the others here.
                 */
                private String actionPushTime;
                private String content;
                private String sourceDate;
                /**
                 * Primitive boolean, false unless set; the bean itself never sets it, so only the
                 * data or a setter call makes an entry a header.
                 */
                private boolean header;
                /**
                 * groupId and groupName are stored independently; nothing ties a name to an id.
                 */
                private String groupId;
                private String groupName;
                /**
                 * pubId, newsType and subType mirror the field names in PushModel's linked_to, all
                 * as text.
                 */
                private String pubId;
                private String newsType;
                private String subType;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getGroupType() {
                    return groupType;
                }

                public void setGroupType(int groupType) {
                    this.groupType = groupType;
                }

                public String getActionPushTime() {
                    return actionPushTime;
                }

                public void setActionPushTime(String actionPushTime) {
                    this.actionPushTime = actionPushTime;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getSourceDate() {
                    return sourceDate;
                }

                public void setSourceDate(String sourceDate) {
                    this.sourceDate = sourceDate;
                }

                public boolean isHeader() {
                    return header;
                }

                public void setHeader(boolean header) {
                    this.header = header;
                }

                public String getGroupId() {
                    return groupId;
                }

                public void setGroupId(String groupId) {
                    this.groupId = groupId;
                }

                public String getGroupName() {
                    return groupName;
                }

                public void setGroupName(String groupName) {
                    this.groupName = groupName;
                }

                public String getPubId() {
                    return pubId;
                }

                public void setPubId(String pubId) {
                    this.pubId = pubId;
                }

                public String getNewsType() {
                    return newsType;
                }

                public void setNewsType(String newsType) {
                    this.newsType = newsType;
                }

                public String getSubType() {
                    return subType;
                }

                public void setSubType(String subType) {
                    this.subType = subType;
                }
            }
        }
    }
}
