/*
 * Model of the tip-off category response: a status and a DataBean holding the category list. The
 * DataBean is also a ViewTypeItem, so the same object serves as the header item whose viewType
 * picks its layout, and the client hangs the topic detail on it with a setter. Each category is
 * what the header row shows and, turned into JSON, what a tap hands to the upload page.
 */
package com.fenmevik.chinabluenews.baoliao.model;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.oldstruct.model.subject.SubjectDetailBean;
import java.io.Serializable;
import java.util.List;

/**
 * Tip-off categories (reportingCategory, parsed with fastjson). subjectDetailBeanDataBean is the
 * topic detail set on the client for the header of the tip-off page; viewType (from the server)
 * picks the header layout.
 */
public class BangBangCategory {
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

    public static class DataBean implements ViewTypeItem {
        private String viewType;
        private List<ReportingCategoryListBean> reportingCategoryList;
        private SubjectDetailBean.DataBean subjectDetailBeanDataBean;

        /** The layout of the tip-off page header, e.g. "bgf_baoliaobang_top". */
        @Override
        public String getViewType() {
            // Returns whatever was parsed or set, and null when neither happened.
            return viewType;
        }

        public void setViewType(String viewType) {
            this.viewType = viewType;
        }

        public List<ReportingCategoryListBean> getReportingCategoryList() {
            return reportingCategoryList;
        }

        public void setReportingCategoryList(List<ReportingCategoryListBean> reportingCategoryList) {
            this.reportingCategoryList = reportingCategoryList;
        }

        public SubjectDetailBean.DataBean getSubjectDetailBeanDataBean() {
            return subjectDetailBeanDataBean;
        }

        public void setSubjectDetailBeanDataBean(SubjectDetailBean.DataBean subjectDetailBeanDataBean) {
            this.subjectDetailBeanDataBean = subjectDetailBeanDataBean;
        }

        /**
         * Serializable, though the header holder passes it on as a JSON string built from these
         * getters.
         */
        public static class ReportingCategoryListBean implements Serializable {
            private String id;
            private String name;
            private String cover;

            public String getId() {
                // Also sent on its own as the "channelId" extra when the category is tapped.
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                // Shown as the entry text and sent as "channelName".
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }
        }
    }
}
