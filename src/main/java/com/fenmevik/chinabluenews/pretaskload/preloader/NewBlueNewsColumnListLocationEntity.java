package com.fenmevik.chinabluenews.pretaskload.preloader;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the default channel's list, kept in DataSave (as JSON) so that the list can show
 * them at the next start before the network answers. Only the news rows (NodeListBean) are kept,
 * since they are the ones that can be read back.
 */
public class NewBlueNewsColumnListLocationEntity implements Serializable {

    private String navigationId;
    private List<NewBlueNewsColumnListEntity.DataBean.NodeListBean> list = new ArrayList<>();

    public String getNavigationId() {
        return navigationId;
    }

    public void setNavigationId(String navigationId) {
        this.navigationId = navigationId;
    }

    public List<NewBlueNewsColumnListEntity.DataBean.NodeListBean> getList() {
        return list;
    }

    /**
     * Keeps the news rows of the list.
     */
    public void setNewBlueNewsColumnList(List<? extends ViewTypeItem> items) {
        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean> rows = new ArrayList<>();
        if (items != null) {
            for (ViewTypeItem item : items) {
                if (item instanceof NewBlueNewsColumnListEntity.DataBean.NodeListBean) {
                    rows.add((NewBlueNewsColumnListEntity.DataBean.NodeListBean) item);
                }
            }
        }
        list = rows;
    }
}
