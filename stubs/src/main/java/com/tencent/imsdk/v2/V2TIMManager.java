// Stand-in for the Tencent IM SDK 5.1 (com.tencent.imsdk), a chat service whose Android-only native library does not load on the JVM: only the members this app calls, written from its callers. One client in this process: it logs in, joins groups and has a sent group message handed back to its callback as the service does; nothing reaches other users.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.BaseConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager instance = new V2TIMManager();

    private boolean inited;
    private String loginUser = "";
    private int loginStatus = V2TIM_STATUS_LOGOUT;
    private V2TIMGroupListener groupListener;
    final Set<String> joinedGroups = new CopyOnWriteArraySet<>();
    final V2TIMUserFullInfo selfInfo = new V2TIMUserFullInfo();

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.getInstance();
    }

    /** Nothing to connect to in this process: true for an app id the config gave (the service's ids are positive). */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        inited = sdkAppID > 0;
        return inited;
    }

    /** Logs the user in with the signature the app's server issued for it; the service checks it, here it must be given. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        int code = !inited ? BaseConstants.ERR_SDK_NOT_INITIALIZED
                : userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty() ? BaseConstants.ERR_INVALID_PARAMETERS : 0;
        if (code == 0) {
            if (!userID.equals(loginUser)) joinedGroups.clear();
            loginUser = userID;
            loginStatus = V2TIM_STATUS_LOGINED;
            selfInfo.userID = userID;
        }
        post(() -> {
            if (callback == null) return;
            if (code == 0) callback.onSuccess();
            else callback.onError(code, code == BaseConstants.ERR_SDK_NOT_INITIALIZED ? "sdk not initialized" : "invalid parameters");
        });
    }

    public void logout(V2TIMCallback callback) {
        loginUser = "";
        loginStatus = V2TIM_STATUS_LOGOUT;
        joinedGroups.clear();
        post(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    /** Joins the group as the logged-in user; the group listener hears the user enter, as the service tells each member. */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        boolean ok = loginStatus == V2TIM_STATUS_LOGINED && groupID != null && !groupID.isEmpty();
        if (ok) joinedGroups.add(groupID);
        post(() -> {
            if (!ok) {
                if (callback != null) callback.onError(BaseConstants.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (callback != null) callback.onSuccess();
            if (groupListener != null) {
                List<V2TIMGroupMemberInfo> members = new ArrayList<>();
                members.add(new V2TIMGroupMemberInfo(loginUser, selfInfo.getNickName(), selfInfo.getFaceUrl()));
                groupListener.onMemberEnter(groupID, members);
            }
        });
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        boolean member = joinedGroups.remove(groupID);
        post(() -> {
            if (callback == null) return;
            if (member) callback.onSuccess();
            else callback.onError(BaseConstants.ERR_SVR_GROUP_PERMISSION_DENY, "not a member of group " + groupID);
        });
    }

    /** The profiles of the given users: only this process's user is known here. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> found = new ArrayList<>();
        for (String userID : userIDList) {
            if (userID != null && userID.equals(selfInfo.getUserID())) found.add(selfInfo);
        }
        post(() -> {
            if (callback != null) callback.onSuccess(found);
        });
    }

    /** Keeps the nickname, avatar and custom fields the user's messages are sent with. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (info.getNickName() != null) selfInfo.setNickname(info.getNickName());
        if (info.getFaceUrl() != null) selfInfo.setFaceUrl(info.getFaceUrl());
        if (info.getCustomInfo() != null) selfInfo.setCustomInfo(info.getCustomInfo());
        post(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
