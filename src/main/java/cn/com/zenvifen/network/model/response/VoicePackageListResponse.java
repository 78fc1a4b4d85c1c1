/*
 * Response whose data wraps a page of entries and a total, with the list read as
 * getData().getData(). Each entry has a read-only id, name, intro, list picture and two counts.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class VoicePackageListResponse extends BaseResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        /**
         * It is 0 when absent and is kept apart from the list, so it may differ from the list's
         * size.
         */
        private int total;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public static class DataBean {
            /**
             * collectCount and showCount are strings, so summing or comparing them as numbers
             * needs parsing, which fails on text that is not a plain number.
             */
            private String collectCount;
            private String name;
            private String showCount;
            private String intro;
            private String listPic;
            private int id;

            public String getCollectCount() {
                return collectCount;
            }

            public String getName() {
                return name;
            }

            public String getShowCount() {
                return showCount;
            }

            public String getIntro() {
                return intro;
            }

            public String getListPic() {
                return listPic;
            }

            public int getId() {
                return id;
            }
        }
    }
}
