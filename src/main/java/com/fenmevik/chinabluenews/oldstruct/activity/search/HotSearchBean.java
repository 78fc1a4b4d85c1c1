/*
 * Holds a list of hot words together with a status and a navigation id. It also acts as a
 * ViewTypeItem whose type is always the string "10005". Each DataBean carries a single hot word
 * string.
 */
package com.fenmevik.chinabluenews.oldstruct.activity.search;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import java.io.Serializable;
import java.util.List;

public class HotSearchBean implements ViewTypeItem, Serializable {
    private String status;
    /**
     * May be null. The getter hands back the stored list itself.
     */
    private List<DataBean> data;
    private String navigationId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getNavigationId() {
        return navigationId;
    }

    public void setNavigationId(String navigationId) {
        this.navigationId = navigationId;
    }

    @Override
    public String getViewType() {
        // Constant: the content of the object does not change the returned view type.
        return "10005";
    }

    public static class DataBean implements Serializable {
        private String hotWord;

        public String getHotWord() {
            return hotWord;
        }

        public void setHotWord(String hotWord) {
            this.hotWord = hotWord;
        }
    }
}
