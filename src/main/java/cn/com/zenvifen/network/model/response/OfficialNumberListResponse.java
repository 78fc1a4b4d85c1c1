/*
 * Holds one page of official accounts: DataBeanX pairs the item list with an int total kept apart
 * from the list size. Each DataBean has an id, an int isFocus, category and hostType codes, and
 * headUrl, name and intro strings. Only isFocus can change after creation, through its setter.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class OfficialNumberListResponse extends BaseResponse {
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
            /**
             * Stored as an int, while SearchOfficialResponse.DataBean stores isFocus as a String,
             * so code handling both kinds of entry must convert between them.
             */
            private int isFocus;
            private int category;
            private int hostType;
            private String headUrl;
            private String name;
            private String intro;

            public int getId() {
                return id;
            }

            public int getIsFocus() {
                return isFocus;
            }

            public void setIsFocus(int isFocus) {
                this.isFocus = isFocus;
            }

            public int getCategory() {
                return category;
            }

            public int getHostType() {
                return hostType;
            }

            public String getHeadUrl() {
                return headUrl;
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
