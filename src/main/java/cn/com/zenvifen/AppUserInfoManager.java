/*
 * Keeps the signed-in user's details and two search histories in SpUtil storage, under the key
 * names from CommonConstant.SpKey. One shared instance, built on first use from the application
 * context, handles every read and write. Login state is worked out from the stored access token
 * rather than kept in a field, and clearUserInfo resets the user keys on sign-out.
 */
package cn.com.zenvifen;

import android.content.Context;
import android.text.TextUtils;

import com.soldemex.common.base.BaseApplication;
import com.soldemex.common.util.SpUtil;

import cn.com.zenvifen.model.CommonConstant;

public class AppUserInfoManager {

    /**
     * Every accessor hands off to this store; the class itself caches no user values.
     */
    private final SpUtil spUtil;
    private static AppUserInfoManager INSTANCE;

    private AppUserInfoManager(Context context) {
        spUtil = SpUtil.getInstance(context);
    }

    /**
     * Creates the single instance the first time it is asked for, so BaseApplication.getApp() must
     * already return the application by then. Later calls return the same object.
     */
    public static AppUserInfoManager getInstance() {

        if (INSTANCE == null) {
            INSTANCE = new AppUserInfoManager(BaseApplication.getApp());
        }
        return INSTANCE;
    }

    /**
     * TextUtils.isEmpty is true for both null and "". So a missing token and the empty string
     * written by clearUserInfo both count as logged out.
     */
    public boolean haveLogin() {
        return (!TextUtils.isEmpty(getAccessToken()));
    }

    public String getSearchHistory() {
        return spUtil.getString(CommonConstant.SpKey.SEARCH_HISTORY);
    }

    /**
     * Stores the string exactly as passed, with no parsing or merging here, so each call replaces
     * the whole stored history.
     */
    public void setSearchHistory(String searchJson) {
        spUtil.putString(CommonConstant.SpKey.SEARCH_HISTORY, searchJson);
    }


    /**
     * This is a second, separate history under its own key; it shares no entries with
     * getSearchHistory.
     */
    public String getNormalSearchHistory() {
        return spUtil.getString(CommonConstant.SpKey.SEARCH_HISTORY_NORMAL);
    }

    public void setNormalSearchHistory(String searchJson) {
        spUtil.putString(CommonConstant.SpKey.SEARCH_HISTORY_NORMAL, searchJson);
    }

    /**
     * Overwrites each user key with "", false or 0 rather than removing it, and that is what makes
     * haveLogin return false afterwards. USER_TYPE and both search-history keys are left
     * untouched, so they survive a sign-out.
     */
    public void clearUserInfo() {
        spUtil.putString(CommonConstant.SpKey.CELLULAR, "");
        spUtil.putString(CommonConstant.SpKey.AUTHORIZATION, "");
        spUtil.putString(CommonConstant.SpKey.USER_LOGIN_ID, "");
        spUtil.putString(CommonConstant.SpKey.ICON, "");
        spUtil.putString(CommonConstant.SpKey.TIME_MILLS, "");
        spUtil.putString(CommonConstant.SpKey.TIME_MINUTES, "");
        spUtil.putString(CommonConstant.SpKey.DEVICE_TOKEN, "");
        spUtil.putString(CommonConstant.SpKey.PHONE, "");
        spUtil.putString(CommonConstant.SpKey.PASS_WORD, "");
        spUtil.putString(CommonConstant.SpKey.PASS_CODE, "");
        spUtil.putBoolean(CommonConstant.SpKey.IS_NEED_FINGER, false);
        spUtil.putString(CommonConstant.SpKey.ACCESS_TOKEN, "");
        spUtil.putInt(CommonConstant.SpKey.IS_OFFICIAL, 0);
        spUtil.putInt(CommonConstant.SpKey.IS_OFFICIAL_ID, 0);
        spUtil.putInt(CommonConstant.SpKey.IS_CHECK, 0);
        spUtil.putString(CommonConstant.SpKey.USER_ID, "");
        spUtil.putString(CommonConstant.SpKey.USER_TOKEN, "");
        spUtil.putBoolean(CommonConstant.SpKey.IS_NEED_PASS_CODE, false);
        spUtil.putBoolean(CommonConstant.SpKey.IS_FORGOT_PWD_FROM_PIN_OR_FINGER, false);
        spUtil.putInt(CommonConstant.SpKey.LOCK_TYPE, 0);
        spUtil.putString(CommonConstant.SpKey.PUSH_CID, "");
        spUtil.putString(CommonConstant.SpKey.USER_AVATAR, "");
        spUtil.putString(CommonConstant.SpKey.USER_ID, "");
        spUtil.putString(CommonConstant.SpKey.USER_NAME, "");
    }

    public int getIsCheck() {
        return spUtil.getInt(CommonConstant.SpKey.IS_CHECK);
    }

    public void setIsCheck(int check) {
        spUtil.putInt(CommonConstant.SpKey.IS_CHECK, check);
    }

    public int getIsOfficialId() {
        return spUtil.getInt(CommonConstant.SpKey.IS_OFFICIAL_ID);
    }

    public void setIsOfficialId(int officialId) {
        spUtil.putInt(CommonConstant.SpKey.IS_OFFICIAL_ID, officialId);
    }

    public int getIsOfficial() {
        return spUtil.getInt(CommonConstant.SpKey.IS_OFFICIAL);
    }

    public void setIsOfficial(int isOfficial) {
        spUtil.putInt(CommonConstant.SpKey.IS_OFFICIAL, isOfficial);
    }

    public String getAccessToken() {
        return spUtil.getString(CommonConstant.SpKey.ACCESS_TOKEN);
    }

    /**
     * Writing null or "" here makes haveLogin report the user as logged out.
     */
    public void setAccessToken(String token) {
        spUtil.putString(CommonConstant.SpKey.ACCESS_TOKEN, token);
    }

    /**
     * clearUserInfo does not reset this key, so after sign-out this still returns the last stored
     * type.
     */
    public int getUserType() {
        return spUtil.getInt(CommonConstant.SpKey.USER_TYPE);
    }

    public void setUserType(int userType) {
        spUtil.putInt(CommonConstant.SpKey.USER_TYPE, userType);
    }

    public String getUserToken() {
        return spUtil.getString(CommonConstant.SpKey.USER_TOKEN);
    }

    public void setUserToken(String userToken) {
        spUtil.putString(CommonConstant.SpKey.USER_TOKEN, userToken);
    }

    public String getUserId() {
        return spUtil.getString(CommonConstant.SpKey.USER_ID);
    }

    public void setUserId(String userId) {
        spUtil.putString(CommonConstant.SpKey.USER_ID, userId);
    }

    public String getUserAvatar() {
        return spUtil.getString(CommonConstant.SpKey.USER_AVATAR);
    }

    public void setUserAvatar(String userAvatar) {
        spUtil.putString(CommonConstant.SpKey.USER_AVATAR, userAvatar);
    }

    public String getUserName() {
        return spUtil.getString(CommonConstant.SpKey.USER_NAME);
    }

    public void setUserName(String userName) {
        spUtil.putString(CommonConstant.SpKey.USER_NAME, userName);
    }

    public String getPhone() {
        return spUtil.getString(CommonConstant.SpKey.PHONE);
    }

    public void setPhone(String phone) {
        spUtil.putString(CommonConstant.SpKey.PHONE, phone);
    }
}
