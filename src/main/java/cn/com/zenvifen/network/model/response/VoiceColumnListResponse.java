/*
 * Response whose data is a bare list rather than a wrapper, so getData() yields the entries
 * directly; each entry pairs columname with an int id.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class VoiceColumnListResponse extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String columname;
        private int id;

        public String getColumname() {
            return columname;
        }

        public int getId() {
            return id;
        }
    }
}
