/*
 * Holds a search response whose data object carries a keyword, a dates string, matching channels
 * as SearchChannelBean.DataBean and news items as SearchBean.DataBean. All classes are
 * Serializable with plain getters and setters, and every field stays null until set.
 */
package com.fenmevik.chinabluenews.oldstruct.activity.search;

import com.fenmevik.chinabluenews.oldstruct.view.search.SearchChannelBean;
import java.io.Serializable;
import java.util.List;

public class AiSearchBean implements Serializable {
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
        private String keyword;
        /**
         * Kept as the raw string received. Nothing here parses it.
         */
        private String dates;
        /**
         * channels and news are separate lists, and either may be null while the other is filled.
         */
        private List<SearchChannelBean.DataBean> channels;
        private List<SearchBean.DataBean> news;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getDates() {
            return dates;
        }

        public void setDates(String dates) {
            this.dates = dates;
        }

        public List<SearchChannelBean.DataBean> getChannels() {
            return channels;
        }

        public void setChannels(List<SearchChannelBean.DataBean> channels) {
            this.channels = channels;
        }

        public List<SearchBean.DataBean> getNews() {
            return news;
        }

        public void setNews(List<SearchBean.DataBean> news) {
            this.news = news;
        }
    }
}
