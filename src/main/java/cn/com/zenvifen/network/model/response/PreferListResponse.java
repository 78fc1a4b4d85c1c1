/*
 * Holds a flat list of choices directly under data. Each DataBean is read-only except its boolean
 * selected flag, which defaults to false and has a setter, so a caller can mark and unmark entries
 * in place.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class PreferListResponse extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private boolean selected;
        private String preferName;
        private String preferImg;

        public int getId() {
            return id;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getPreferName() {
            return preferName;
        }

        public String getPreferImg() {
            return preferImg;
        }
    }
}
