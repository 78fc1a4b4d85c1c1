/*
 * Wraps IM SDK calls for live chat: sending group messages with status tracking, joining and
 * leaving groups, and pushing the app user's profile. ImLoginManager calls updateImUserInfo after
 * each successful login. It writes the skin avatar URL under the custom key IMVerLiveAdapter reads
 * back for member join rows. Join and quit results are only logged, while sendMessage reports
 * through the caller's callback.
 */
package com.fenmevik.chinabluenews.im_vertical_video;

import android.util.Log;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.im_vertical_video.bean.TUIMessageBean;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
import com.fenmevik.chinabluenews.utils.SkinDownloadManager;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.tencent.imsdk.BaseConstants;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.HashMap;

public class ImManager {
    private static ImManager manager;

    public static ImManager getInstance() {
        // The holder creates the instance on first access; the static field only caches that
        // reference.
        if (manager == null) manager = ImManager.Instance.imManager;
        return manager;
    }

    private static class Instance {
        private static ImManager imManager = new ImManager();
    }

    /**
     * Sends to the group only (no receiver), at default priority, not limited to online users and
     * with no offline push info. On success the bean is marked sent and holds the returned
     * message. On error the callback gets an empty string in place of the SDK description, which
     * is only logged.
     */
    public void sendMessage(TUIMessageBean message, String groupId, IUIKitCallback<TUIMessageBean> callBack) {
        V2TIMMessage v2TIMMessage = message.getV2TIMMessage();
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, groupId, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
                message.setV2TIMMessage(v2TIMMessage);
                if (v2TIMMessage != null) {
                    Log.i("ImManager", "sendMessage onSuccess:" + v2TIMMessage.getMsgID());
                }
                if (callBack != null) {
                    callBack.onSuccess(message);
                }
            }

            @Override
            public void onProgress(int progress) {
                Log.i("ImManager", "sendMessage onProgress:" + progress);
                if (callBack != null) {
                    callBack.onProgress(progress);
                }
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("ImManager", "sendMessage onError:" + code + ",errMsg=" + desc);
                if (callBack != null) {
                    callBack.onError(code, "", message);
                }
            }
        });
    }

    /**
     * isReport and msg matter only in onSuccess. Here onError is called directly on the new
     * callback, so the result is one log line.
     */
    public void convertVoiceToText(V2TIMMessage msg, boolean isReport) {
        try {
            // An empty language string is passed. A message without a sound element throws here
            // and is ignored.
            // IM SDK 5.1.62 has no speech-to-text (V2TIMSoundElem.convertVoiceToText), so it fails.
            new V2TIMValueCallback<String>() {
                @Override
                public void onSuccess(String text) {
                    if (isReport) {
                        if (msg != null) {
                            CztvHttpRequest.reportImSoundText(msg.getMsgID(), text);
                        }
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    String errorMessage = "convertVoiceToText failed, code: " + code + " desc: " + desc;
                    Log.i("王明", "convertVoiceToText:onError=" + errorMessage);
                }
            }.onError(BaseConstants.ERR_INVALID_PARAMETERS, "convertVoiceToText is not in IM SDK 5.1.62");
        } catch (Exception e) {

        }
    }

    public void joinGroup(String groupId) {
        // A null second argument joins with no apply message; success and failure are only logged,
        // so callers learn nothing of the result.
        V2TIMManager.getInstance().joinGroup(groupId, null, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.i("ImManager", "joinGroup:onSuccess=" + groupId);
            }

            @Override
            public void onError(int i, String s) {
                Log.i("ImManager", "joinGroup:onError=" + s);
            }
        });
    }

    public void quitGroup(String groupId) {
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.i("ImManager", "quitGroup:onSuccess=" + groupId);

            }

            @Override
            public void onError(int i, String s) {
                Log.i("ImManager", "quitGroup:onError=" + s);
            }
        });
    }

    public void getHistoryGroupData(String groupId) {
    }

    /**
     * A logged-in app user sends nickname, face URL and, once skin data is complete, the skin
     * avatar URL bytes under the shared key. A failed skin lookup is swallowed and only leaves
     * custom info unset. A guest sends only a self signature.
     */
    public void updateImUserInfo() {
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        if (NewsApplication.isLogin()) {
            UserInfoModel.UserInfoBean userInfoBean = UserInfoUtil.getUserInfo();
            if (userInfoBean != null) {
                v2TIMUserFullInfo.setNickname(userInfoBean.getNickName());
                v2TIMUserFullInfo.setFaceUrl(userInfoBean.getAvatar());
                if (SkinDownloadManager.getInstance().isSkinDataComplete()) {
                    try {
                        HashMap<String, byte[]> customInfo = new HashMap<>();
                        customInfo.put(ImLoginManager.IM_CUSTOM_SKIN_AVATAR, SkinDownloadManager.getInstance().getmSkinManagerData().getMap().get("avatar").getFileDownUrl().getBytes());
                        v2TIMUserFullInfo.setCustomInfo(customInfo);
                    } catch (Exception e) {

                    }
                }
            }
        } else {
            v2TIMUserFullInfo.setSelfSignature("我是游客");
        }

        // A null callback means the result of the update is never reported.
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, null);
    }
}
