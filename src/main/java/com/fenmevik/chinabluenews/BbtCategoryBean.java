/*
 * Holds the tip-off category response: a status string and one DataDTO. DataDTO doubles as a list
 * item whose view type is fixed at "9996". Its night-theme answer combines the parsed flag with a
 * navigation id that only setNavigationId fills here, so the id is null until a caller sets it.
 */
package com.fenmevik.chinabluenews;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The tip-off (帮帮团) categories shown as a card in a news column (list type "9996").
 */
public class BbtCategoryBean implements Serializable {

    private String status;
    private DataDTO data;

    public String getStatus() {
        return status;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable, ViewTypeItem {

        private String navigationId;
        private boolean isCustomIsProhibit;
        private List<ReportingCategoryListDTO> reportingCategoryList;

        @Override
        public String getViewType() {
            // A constant, so every category card reports the same view type whatever categories it
            // holds.
            return "9996";
        }

        public void setNavigationId(String navigationId) {
            this.navigationId = navigationId;
        }

        /**
         * Whether the card keeps its own look in the night theme (see NewsListNightUtils).
         */
        public boolean isCustomIsProhibit() {
            // Delegates to NewsListNightUtils with both the parsed flag and the navigation id, so
            // the raw field alone does not decide the result.
            return NewsListNightUtils.isCustomIsProhibit(isCustomIsProhibit, navigationId);
        }

        public List<ReportingCategoryListDTO> getReportingCategoryList() {
            return reportingCategoryList;
        }

        public static class ReportingCategoryListDTO implements Serializable {
            private String id;
            private String name;
            private String cover;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
