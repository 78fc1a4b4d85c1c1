/*
 * Holds a list of entries, each an image string and a link string, reached as getData().getData().
 * No total is kept, so the list is the whole content, and either level can be null while
 * unassigned.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class OpenScreenResponse extends BaseResponse {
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
            private String pageImg;
            private String linkUrl;

            public String getPageImg() {
                return pageImg;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }
    }
}
