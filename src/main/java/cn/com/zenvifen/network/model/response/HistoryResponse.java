package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class HistoryResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.HistoryResponse.DataBean data;

    public cn.com.zenvifen.network.model.response.HistoryResponse.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.HistoryResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.util.List<cn.com.zenvifen.network.model.response.HistoryResponse.DataBean.SearchBean> search;

        public java.util.List<cn.com.zenvifen.network.model.response.HistoryResponse.DataBean.SearchBean> getSearch() {
            return search;
        }

        public void setSearch(java.util.List<cn.com.zenvifen.network.model.response.HistoryResponse.DataBean.SearchBean> search) {
            this.search = search;
        }

        public static class SearchBean {
            private java.lang.String content;

            public java.lang.String getContent() {
                return content;
            }

            public void setContent(java.lang.String content) {
                this.content = content;
            }
        }
    }
}
