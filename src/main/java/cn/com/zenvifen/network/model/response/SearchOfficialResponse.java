/*
 * Holds one page of official account search results: DataBeanX pairs the list with an int total,
 * and each DataBean has an int id, category and hostType, and headUrl, name and intro strings.
 * isFocus alone has a setter and is a String here, unlike the int isFocus in
 * OfficialNumberListResponse, whose entries otherwise hold the same set of fields.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class SearchOfficialResponse extends BaseResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        private int total;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public static class DataBean {
            private int id;
            private String isFocus;
            private String headUrl;
            private int category;
            private int hostType;
            private String name;
            private String intro;

            public int getId() {
                return id;
            }

            public String getIsFocus() {
                return isFocus;
            }

            /**
             * Changes only this in-memory entry, and the value stays a String, so callers pass
             * text, not a number.
             */
            public void setIsFocus(String isFocus) {
                this.isFocus = isFocus;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public int getCategory() {
                return category;
            }

            public int getHostType() {
                return hostType;
            }

            public String getName() {
                return name;
            }

            public String getIntro() {
                return intro;
            }
        }
    }
}
