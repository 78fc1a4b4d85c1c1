/*
 * Holds one page of live search results: DataBeanX pairs the list with an int total. Each DataBean
 * has name, officialNumberName, showPlayCount, headUrl and img strings, int screen and status
 * codes, and a String id. isFocus is the only field with a setter, so one entry's flag can be
 * updated in place.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class SearchLiveResponse extends BaseResponse {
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
            private String name;
            private String officialNumberName;
            private String showPlayCount;
            private String headUrl;
            private String img;
            private int screen;
            private int status;
            /**
             * id is a String here, while every other search response in these files that has an id
             * uses an int, so ids from this list cannot be compared to those with ==.
             */
            private String id;
            /**
             * Held as a String, so it is set and compared with string values; while unassigned it
             * is null, and calling equals on it would throw NullPointerException.
             */
            private String isFocus;

            public String getName() {
                return name;
            }

            public String getOfficialNumberName() {
                return officialNumberName;
            }

            public String getShowPlayCount() {
                return showPlayCount;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getImg() {
                return img;
            }

            public int getScreen() {
                return screen;
            }

            public int getStatus() {
                return status;
            }

            public String getId() {
                return id;
            }

            public String getIsFocus() {
                return isFocus;
            }

            public void setIsFocus(String isFocus) {
                this.isFocus = isFocus;
            }
        }
    }
}
