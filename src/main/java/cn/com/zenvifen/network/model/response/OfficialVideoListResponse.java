/*
 * Holds one page of videos: DataBeanX pairs the item list with an int total, and each DataBean
 * carries int source, id and officialNumberId values plus name, count, length and image strings.
 * There are getters only and no setters, so ints read 0 and strings null until assigned from
 * outside these methods.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class OfficialVideoListResponse extends BaseResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        /**
         * total is its own field, not the list size: a page of 10 videos can report 35, so paging
         * reads this value.
         */
        private int total;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public static class DataBean {
            private int source;
            private int id;
            private int officialNumberId;
            private String name;
            private String officialNumberName;
            /**
             * showPlayCount, length and collectCount are all Strings, so they need parsing before
             * numeric sorting or sums; compared as text, "9" sorts after "10".
             */
            private String showPlayCount;
            private String length;
            private String headUrl;
            private String img;
            private String intro;
            private String collectCount;

            public int getSource() {
                return source;
            }

            public int getId() {
                return id;
            }

            public int getOfficialNumberId() {
                return officialNumberId;
            }

            public String getName() {
                return name;
            }

            public String getOfficialNumberName() {
                return officialNumberName;
            }

            public String getShowPlayCount() {
                return showPlayCount;
            }

            public String getLength() {
                return length;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getImg() {
                return img;
            }

            public String getIntro() {
                return intro;
            }

            public String getCollectCount() {
                return collectCount;
            }
        }
    }
}
