/*
 * Turns the Tencent IM user-profile lookup result into a list of MemberMessageBean and passes it
 * to the join view's showMembers. Each profile gives its user ID, nickname, face URL and, if its
 * custom info has an "sAvatar" entry, that entry's bytes as a string.
 */
package com.fenmevik.chinabluenews.im_vertical_video;

import com.fenmevik.chinabluenews.im_vertical_video.bean.MemberMessageBean;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

class MemberInfoCallback implements V2TIMValueCallback<List<V2TIMUserFullInfo>> {
    /**
     * Receives the built list; fixed at construction.
     */
    final ImMemBerJoinView joinView;

    MemberInfoCallback(ImMemBerJoinView joinView) {
        this.joinView = joinView;
    }

    @Override
    public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
        try {
            List<MemberMessageBean> memberMessageBeans = new ArrayList<>();
            for (V2TIMUserFullInfo infoV2TIMUserFullInfo : v2TIMUserFullInfos) {
                // Stays null when the profile has no custom info or no "sAvatar" key.
                String avatarEx = null;
                if (infoV2TIMUserFullInfo.getCustomInfo() != null) {
                    if (infoV2TIMUserFullInfo.getCustomInfo().containsKey("sAvatar")) {
                        byte[] sAvatar = infoV2TIMUserFullInfo.getCustomInfo().get("sAvatar");
                        // Decodes with the platform default charset.
                        avatarEx = new String(sAvatar);
                    }
                }
                memberMessageBeans.add(new MemberMessageBean(infoV2TIMUserFullInfo.getUserID(),
                        infoV2TIMUserFullInfo.getNickName(), infoV2TIMUserFullInfo.getFaceUrl(),
                        avatarEx));
            }
            // Runs once, after the whole list is built; any exception in the loop is swallowed, so
            // the view is then not updated at all.
            joinView.showMembers(memberMessageBeans); //直播间头像列表
        } catch (Exception ex) {

        }
    }

    /**
     * Failures are ignored, so the view keeps whatever members it last showed.
     */
    @Override
    public void onError(int i, String s) {

    }
}
