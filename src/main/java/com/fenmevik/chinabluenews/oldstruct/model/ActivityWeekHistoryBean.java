/*
 * Response holder for the weekly activity history: status and msg, then data with a nodeList whose
 * nodes carry contents. Each ContentsDTO is both a data record and a row for a multi-type list
 * adapter. Its view type is the multiItemType field, and header, groupId and customYearMonthStr
 * are settable, so a page can mark grouping rows alongside the parsed entries.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Past activities of the week, newest first. The page adds year-month header rows (type 111)
 * between the entries (type 222).
 */
public class ActivityWeekHistoryBean implements Serializable {
    private String status;
    private String msg;
    private DataDTO data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * nodeList, each node's contents and every field below start null until deserialization fills
     * them.
     */
    public static class DataDTO implements Serializable {
        private List<NodeListDTO> nodeList;

        public List<NodeListDTO> getNodeList() {
            return nodeList;
        }

        public static class NodeListDTO implements Serializable {
            private List<ContentsDTO> contents;

            public List<ContentsDTO> getContents() {
                return contents;
            }

            /**
             * Implements MultiItemEntity so an adapter can pick the row layout from getItemType,
             * and Serializable so a row can travel in a Bundle.
             */
            public static class ContentsDTO implements MultiItemEntity, Serializable {
                private String title;
                private String desc;
                /**
                 * calendarWeek and publishTime stay raw strings; no date parsing happens in this
                 * class.
                 */
                private String calendarWeek;
                private String publishTime;
                private String newsType;
                private String pubId;
                private String channelId;
                private String newsChannelId;
                private String siteId;
                private String newsDetailUrl;
                /**
                 * A flag separate from multiItemType; setting one does not change the other, so a
                 * header row needs both set.
                 */
                private boolean header;
                /**
                 * Starts at 222, so any ContentsDTO built without a later setMultiItemType call is
                 * treated as an entry row.
                 */
                private int multiItemType = 222;
                private String groupId;
                /**
                 * Text for a grouping row, kept apart from the entry fields; groupId likewise is
                 * only set and read, with no check against other rows.
                 */
                private String customYearMonthStr;

                public String getTitle() {
                    return title;
                }

                public String getDesc() {
                    return desc;
                }

                public String getCalendarWeek() {
                    return calendarWeek;
                }

                public String getPublishTime() {
                    return publishTime;
                }

                public String getNewsType() {
                    return newsType;
                }

                public String getPubId() {
                    return pubId;
                }

                public String getChannelId() {
                    return channelId;
                }

                public String getNewsChannelId() {
                    return newsChannelId;
                }

                public String getSiteId() {
                    return siteId;
                }

                public String getNewsDetailUrl() {
                    return newsDetailUrl;
                }

                public boolean isHeader() {
                    return header;
                }

                public void setHeader(boolean header) {
                    this.header = header;
                }

                public int getMultiItemType() {
                    return multiItemType;
                }

                public void setMultiItemType(int multiItemType) {
                    this.multiItemType = multiItemType;
                }

                public String getGroupId() {
                    return groupId;
                }

                public void setGroupId(String groupId) {
                    this.groupId = groupId;
                }

                public String getCustomYearMonthStr() {
                    return customYearMonthStr;
                }

                public void setCustomYearMonthStr(String customYearMonthStr) {
                    this.customYearMonthStr = customYearMonthStr;
                }

                /**
                 * Returns the same field as getMultiItemType, so setMultiItemType(111) changes the
                 * adapter's view type for this row.
                 */
                @Override
                public int getItemType() {
                    return multiItemType;
                }
            }
        }
    }
}
