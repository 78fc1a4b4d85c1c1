/*
 * Holds one page of audio search results: DataBeanX pairs the item list with a separate int total,
 * and each DataBean has an int id plus name, showPlayCount, intro, periodCount and img strings.
 * All are read-only, with ints at 0 and strings null until assigned.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class SearchAudioResponse extends BaseResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        /**
         * A page of 10 results can carry a total of 35, so paging relies on this field rather than
         * data.size().
         */
        private int total;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public static class DataBean {
            private int id;
            private String name;
            private String showPlayCount;
            private String intro;
            /**
             * periodCount is a String like showPlayCount, so numeric use needs parsing, and
             * Integer.parseInt throws NumberFormatException on non-numeric text.
             */
            private String periodCount;
            private String img;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getShowPlayCount() {
                return showPlayCount;
            }

            public String getIntro() {
                return intro;
            }

            public String getPeriodCount() {
                return periodCount;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
