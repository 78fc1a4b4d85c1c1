/*
 * Models a search history response: data holds a list of entries, each with only a content string.
 * Both the list and each content value may be null when unfilled.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class HistoryResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SearchBean> search;

        public List<SearchBean> getSearch() {
            return search;
        }

        public static class SearchBean {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
