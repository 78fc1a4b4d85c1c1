/*
 * Holds one fetched page of a topic's ranking: a status string and a list of rows. Each row,
 * DatasDTO, pairs fields read from the reply with fields prefixed custom that hold display data:
 * the shown sort text, the ranking, the layout type and a last-top flag. As a MultiItemEntity,
 * each row tells BaseRecyclerViewAdapterHelper which layout to use through getItemType.
 */
package com.fenmevik.chinabluenews.votesubject.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * One page of a vote topic's ranking.
 */
public class VoteRankBean implements Serializable {
    private String status;
    private DataDTO data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        /**
         * Null when the reply has no datas, so callers must check it before iterating or adding it
         * to an adapter.
         */
        private List<DatasDTO> datas;

        public List<DatasDTO> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasDTO> datas) {
            this.datas = datas;
        }

        /**
         * Serializable as well as a MultiItemEntity, so rows can also be passed in a Bundle.
         */
        public static class DatasDTO implements MultiItemEntity, Serializable {
            private String itemId;
            private String sortId;
            private String title;
            /**
             * Spelled subTttle, so the getter, the setter and any JSON key must match that
             * spelling.
             */
            private String subTttle;
            private String thumbnail;
            private String newsType;
            /**
             * An Integer rather than an int, so a count absent from the reply stays null. Unboxing
             * it without a check throws NullPointerException.
             */
            private Integer showNumber;
            private String customShowSort;
            /**
             * The custom int fields default to 0, and customLastTop to false, until set.
             */
            private int customShowRanking;
            private int customShowRankingSupport;
            private int customAdapterType;
            private boolean customLastTop;

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public String getSortId() {
                return sortId;
            }

            public void setSortId(String sortId) {
                this.sortId = sortId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubTttle() {
                return subTttle;
            }

            public void setSubTttle(String subTttle) {
                this.subTttle = subTttle;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getNewsType() {
                return newsType;
            }

            public void setNewsType(String newsType) {
                this.newsType = newsType;
            }

            public Integer getShowNumber() {
                return showNumber;
            }

            public void setShowNumber(Integer showNumber) {
                this.showNumber = showNumber;
            }

            public String getCustomShowSort() {
                return customShowSort;
            }

            public void setCustomShowSort(String customShowSort) {
                this.customShowSort = customShowSort;
            }

            public int getCustomShowRanking() {
                return customShowRanking;
            }

            public void setCustomShowRanking(int customShowRanking) {
                this.customShowRanking = customShowRanking;
            }

            public int getCustomShowRankingSupport() {
                return customShowRankingSupport;
            }

            public void setCustomShowRankingSupport(int customShowRankingSupport) {
                this.customShowRankingSupport = customShowRankingSupport;
            }

            public int getCustomAdapterType() {
                return customAdapterType;
            }

            public void setCustomAdapterType(int customAdapterType) {
                this.customAdapterType = customAdapterType;
            }

            public boolean isCustomLastTop() {
                return customLastTop;
            }

            public void setCustomLastTop(boolean customLastTop) {
                this.customLastTop = customLastTop;
            }

            /**
             * 0: one of the top three rows, 1: an ordinary row.
             */
            @Override
            public int getItemType() {
                // An unset customAdapterType is 0, so a row whose type was never set is laid out
                // as a top-three row. The adapter must register a layout for every value stored
                // here.
                return customAdapterType;
            }
        }
    }
}
