package com.fenmevik.chinabluenews.ai;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;

/**
 * One news item the AI answered with: its pubId, and the news content looked up for it.
 */
public class AiListData {
    private String pubId;
    private NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean;

    public String getPubId() {
        return pubId;
    }

    public void setPubId(String pubId) {
        this.pubId = pubId;
    }

    public NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getContentsBean() {
        return contentsBean;
    }

    public void setContentsBean(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean) {
        this.contentsBean = contentsBean;
    }
}
