/*
 * Holds a list of broadcasts, reached as getData().getData(), with no total count. Each DataBean
 * has broadcastTitle, coverImage and startTime as strings plus int status and id. Because
 * startTime is a String, ordering or comparing times needs parsing first, since text order can
 * differ from time order.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class PreLiveListResponse extends BaseResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String broadcastTitle;
            private int status;
            private String startTime;
            private String coverImage;
            private int id;

            public String getBroadcastTitle() {
                return broadcastTitle;
            }

            public int getStatus() {
                return status;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public int getId() {
                return id;
            }
        }
    }
}
