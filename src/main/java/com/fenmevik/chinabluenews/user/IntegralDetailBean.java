/*
 * Holds a response code and one page of points-history entries, nested as data.list. Each ListBean
 * carries a rule name, an amount as a string, a numeric type and a creation time as a string.
 * Every ListBean returns the same view type, so all entries share one row layout.
 */
package com.fenmevik.chinabluenews.user;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;

import java.io.Serializable;
import java.util.List;

/**
 * A page of my points history (queryMyPointsList); type 1 is points spent, any other points earned.
 */
public class IntegralDetailBean implements Serializable {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements ViewTypeItem, Serializable {
            private String ruleName;
            private String integration;
            /**
             * An int, unlike the string fields, so it is 0 until set.
             */
            private int type;
            private String createdTime;

            public String getRuleName() {
                return ruleName;
            }

            public void setRuleName(String ruleName) {
                this.ruleName = ruleName;
            }

            public String getIntegration() {
                return integration;
            }

            public void setIntegration(String integration) {
                this.integration = integration;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            @Override
            public String getViewType() {
                // The same key for every entry, whatever its type.
                return "DISPLAYintegral_detail";
            }
        }
    }
}
