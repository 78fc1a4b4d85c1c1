/*
 * Wraps a status/msg response whose nodeList reuses NewBlueNewsColumnListEntity's node type.
 * Discover blocks therefore parse into the same shape as column-list nodes and can be handled by
 * the same code.
 */
package com.fenmevik.chinabluenews.bluemediamain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The discover page's blocks (the column list format).
 */
public class DiscoverEntity implements Serializable {

    private String status;
    private String msg;
    /**
     * Stored and returned by reference; it may be null when the response omits it.
     */
    private List<NewBlueNewsColumnListEntity.DataBean.NodeListBean> nodeList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<NewBlueNewsColumnListEntity.DataBean.NodeListBean> getNodeList() {
        return nodeList;
    }

    public void setNodeList(List<NewBlueNewsColumnListEntity.DataBean.NodeListBean> nodeList) {
        this.nodeList = nodeList;
    }
}
