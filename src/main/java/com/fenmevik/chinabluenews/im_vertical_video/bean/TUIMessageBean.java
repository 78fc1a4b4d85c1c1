/*
 * Base of the room's IM message wrappers. setCommonAttribute copies the id and status from an SDK
 * message, and each subclass's onProcessMessage fills extra, which onGetDisplayString returns by
 * default. Sender id, nickname and face URL are read live from the wrapped message, so they are
 * null until one is set. Before sending, setCommonAttributeForSendMessage appends the logged-in
 * user's profile to the message's text or sound element.
 */
package com.fenmevik.chinabluenews.im_vertical_video.bean;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

/**
 * 直播间 IM 消息的基类：持有 SDK 消息及其公共属性
 */
public abstract class TUIMessageBean implements Serializable {

    private V2TIMMessage v2TIMMessage;
    private String id;
    private int status;
    private String extra;

    /**
     * 从 SDK 消息读取公共属性
     */
    public void setCommonAttribute(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
        this.id = v2TIMMessage.getMsgID();
        this.status = v2TIMMessage.getStatus();
    }

    /**
     * 发送前在消息元素后附带发送者资料（CustomExtraMessageBean 的 JSON），接收方据此显示头像、昵称
     */
    public void setCommonAttributeForSendMessage(V2TIMMessage v2TIMMessage) {
        CustomExtraMessageBean extraBean = new CustomExtraMessageBean();
        // With no logged-in user, an empty profile is still appended.
        UserInfoModel.UserInfoBean user = NewsApplication.getUser_info();
        if (user != null) {
            extraBean.setUserId(user.getUserId());
            extraBean.setNickName(user.getNickName());
            extraBean.setAvatar(user.getAvatar());
        }
        V2TIMCustomElem customElem = V2TIMManager.getMessageManager()
                .createCustomMessage(new Gson().toJson(extraBean).getBytes()).getCustomElem();
        V2TIMElem elem = null;
        if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            elem = v2TIMMessage.getTextElem();
        } else if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
            elem = v2TIMMessage.getSoundElem();
        }
        // Messages whose element is neither text nor sound get no profile.
        if (elem != null && customElem != null) {
            elem.appendElem(customElem);
        }
    }

    /**
     * 解析消息内容
     */
    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    /**
     * 消息的显示文字
     */
    public String onGetDisplayString() {
        return extra;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public void setV2TIMMessage(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * False when no SDK message is wrapped, as for locally made member entries.
     */
    public boolean isSelf() {
        return v2TIMMessage != null && v2TIMMessage.isSelf();
    }

    public String getUserId() {
        return v2TIMMessage == null ? null : v2TIMMessage.getSender();
    }

    public String getNickName() {
        return v2TIMMessage == null ? null : v2TIMMessage.getNickName();
    }

    public String getFaceUrl() {
        return v2TIMMessage == null ? null : v2TIMMessage.getFaceUrl();
    }
}
