/*
 * Holds one page of program search results: DataBeanX pairs the list with an int total, and each
 * DataBean has an int id, img and name strings, and a list of host strings.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class SearchProgramResponse extends BaseResponse {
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
            private String img;
            private String name;
            /**
             * Returned as the held list itself and possibly null rather than empty, so joining the
             * hosts for display needs a null check first.
             */
            private List<String> hostList;

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public List<String> getHostList() {
                return hostList;
            }
        }
    }
}
