/*
 * Holds a list of NewsCloumnDTOListBean entries, each carrying one int newsCloumnId. The list is
 * null until setNewsCloumnDTOList runs, and the getter returns that same list object.
 */
package cn.com.zenvifen.network.model.request;

import java.util.List;

public class AddNewsCloumnRequest {

    private List<NewsCloumnDTOListBean> newsCloumnDTOList;

    public List<NewsCloumnDTOListBean> getNewsCloumnDTOList() {
        return newsCloumnDTOList;
    }

    public void setNewsCloumnDTOList(List<NewsCloumnDTOListBean> newsCloumnDTOList) {
        this.newsCloumnDTOList = newsCloumnDTOList;
    }

    /**
     * Static nested class, so entries can be created without an outer request; an id that was
     * never set reads 0.
     */
    public static class NewsCloumnDTOListBean {
        private int newsCloumnId;

        public int getNewsCloumnId() {
            return newsCloumnId;
        }

        public void setNewsCloumnId(int newsCloumnId) {
            this.newsCloumnId = newsCloumnId;
        }
    }
}
