/*
 * Models a recommendation response whose data is a list of entries holding only a name. getData
 * returns the field's own list, or null when unfilled.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class ChannelRecommendResponse extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
