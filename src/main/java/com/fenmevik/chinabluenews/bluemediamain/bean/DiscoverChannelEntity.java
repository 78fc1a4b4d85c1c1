/*
 * Holds a status/msg response whose nodeList carries discover-page channels. Each channel is a
 * nodeId, name, icon and orderStatus, all strings passed through plain accessors with no checks or
 * defaults.
 */
package com.fenmevik.chinabluenews.bluemediamain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The channels of the discover page, each followable (orderStatus).
 */
public class DiscoverChannelEntity implements Serializable {

    private String status;
    private String msg;
    /**
     * Null when the field is absent. The getter returns the very list the setter stored, so edits
     * by a caller change this entity's contents.
     */
    private List<NodeListBean> nodeList;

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

    public List<NodeListBean> getNodeList() {
        return nodeList;
    }

    public void setNodeList(List<NodeListBean> nodeList) {
        this.nodeList = nodeList;
    }

    public static class NodeListBean implements Serializable {

        private String nodeId;
        private String name;
        private String icon;
        /**
         * Kept as a raw string; no value is mapped to followed or not followed here.
         */
        private String orderStatus;

        public String getNodeId() {
            return nodeId;
        }

        public void setNodeId(String nodeId) {
            this.nodeId = nodeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }
    }
}
