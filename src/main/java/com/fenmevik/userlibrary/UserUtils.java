/*
 * Builds the user-centre requests. Each method names an endpoint on the login host, or on one of
 * three path prefixes of the main host, and passes its arguments to get or post as alternating
 * name/value pairs. These go through ServerRequest.send, which drops null values, flattens a Map
 * value into its entries, uploads a File value only on POST, and supplies an empty callback when
 * none is given. Every call is asynchronous except doActionBySync, and nothing here reads an
 * answer.
 */
package com.fenmevik.userlibrary;

import com.fenmevik.userlibrary.entity.LocalPosition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * The user centre: login and account, points, addresses, invitations. Answers are
 * {"code":"200","msg":...,"data":...}. The sessionId of the logged-in user identifies the account.
 */
public class UserUtils {

    /** User-centre host (also the comment service); the system property "cztv.user.server" points it elsewhere. */
    public static final String SERVER = System.getProperty("cztv.user.server", "http://api.example");
    /** Login host; the system property "cztv.login.server" points it elsewhere. */
    private static final String LOGIN_SERVER = System.getProperty("cztv.login.server", "http://newsapp-hdapi.example");

    /**
     * These prefixes are built once, when the class loads, from SERVER, so the system property
     * must be set before this class is first used.
     */
    private static final String UC = SERVER + "/api/uc/";
    private static final String POINTS = SERVER + "/api/points/";
    private static final String ADDRESS = SERVER + "/api/address/";

    /** Where the user was last located. */
    public static LocalPosition localPosition = new LocalPosition();

    /**
     * Sends a query-string request; only pairs with a non-null value reach the server.
     */
    private static void get(String url, Callback<?> callback, Object... params) {
        ServerRequest.send(OkGo.get(url), callback, params);
    }

    /**
     * Sends a form request; a File value is uploaded only here, because on a GET ServerRequest
     * turns it into its path text.
     */
    private static void post(String url, Callback<?> callback, Object... params) {
        ServerRequest.send(OkGo.post(url), callback, params);
    }

    // ---------------------------------------------------------------- login, account

    public static void newLogin(String uuid, String account, String password, String ticket, String randstr, Callback<?> callback) {
        // ticket and randstr travel with the account and password, as they do for the captcha SMS
        // calls below; null ones are left out.
        post(LOGIN_SERVER + "/api/uc/news/login", callback, "uuid", uuid, "account", account, "password", password, "ticket", ticket,
                "randstr", randstr);
    }

    public static void checkUserByVerifyCodeAndLogin(String uuid, String mobile, String verifyCode, Callback<?> callback) {
        // Goes to the login host, unlike the UC calls below, which use the main host.
        post(LOGIN_SERVER + "/api/uc/loginByVerifyCode", callback, "uuid", uuid, "mobile", mobile, "verifyCode", verifyCode);
    }

    /** One-key login: the operator token of the SIM. */
    public static void uniSdkValidate(String uuid, String token, String operatorType, Callback<?> callback) {
        post(LOGIN_SERVER + "/api/uc/uniSdkValidate", callback, "uuid", uuid, "token", token, "operatorType", operatorType);
    }

    public static void loginZrtgByMobilepwd(String account, String password, Callback<?> callback) {
        post(LOGIN_SERVER + "//api/uc/login", callback, "account", account, "password", password);
    }

    public static void zrtgByVerifyCodeAndLogin(String mobile, String verifyCode, Callback<?> callback) {
        // Sends the same fields as checkUserByVerifyCodeAndLogin, minus uuid, on the zrtg path.
        post(LOGIN_SERVER + "/api/uc/zrtg/loginByVerifyCode", callback, "mobile", mobile, "verifyCode", verifyCode);
    }

    /** Logs in to this app with the token of a zrtg login. */
    public static void syncUserByToken(String token, Callback<?> callback) {
        // Goes to the main host, not the login host, with only the token.
        post(UC + "syncUserByToken", callback, "token", token);
    }

    public static void societyLogin(String loginType, String city, String authCode, String nickName, String realName, String avatar,
                                    Callback<?> callback) {
        // Each profile field is optional: a null nickName, realName or avatar is dropped rather
        // than sent empty.
        post(UC + "societyLogin", callback, "loginType", loginType, "city", city, "authCode", authCode, "nickName", nickName,
                "realName", realName, "avatar", avatar);
    }

    public static void registerByMobile(String mobile, String password, String verifyCode, Callback<?> callback) {
        post(UC + "registerByMobile", callback, "mobile", mobile, "password", password, "verifyCode", verifyCode);
    }

    /**
     * This is a GET, so the mobile number travels in the query string.
     */
    public static void isExistMobile(String mobile, Callback<?> callback) {
        get(UC + "isExistMobile", callback, "mobile", mobile);
    }

    public static void getCaptchaByMobileTx(String mobile, String ticket, String randstr, Callback<?> callback) {
        // Sends the same fields as sendCaptchaByMobileTx; only the endpoint differs.
        post(UC + "getCaptchaByMobileTx", callback, "mobile", mobile, "ticket", ticket, "randstr", randstr);
    }

    public static void sendCaptchaByMobileTx(String mobile, String ticket, String randstr, Callback<?> callback) {
        post(UC + "sendCaptchaByMobileTx", callback, "mobile", mobile, "ticket", ticket, "randstr", randstr);
    }

    public static void checkHashVerifyCode(String mobile, String verifyCode, String sessionId, Callback<?> callback) {
        // Sends sessionId along with the code, unlike resetPwdPo.
        post(UC + "checkHashVerifyCode", callback, "mobile", mobile, "verifyCode", verifyCode, "sessionId", sessionId);
    }

    public static void resetPwdPo(String mobile, String password, String verifyCode, Callback<?> callback) {
        post(UC + "resetPwdPo", callback, "mobile", mobile, "password", password, "verifyCode", verifyCode);
    }

    public static void resetPwdPoForZrtg(String mobile, String password, String verifyCode, Callback<?> callback) {
        // Sends the same form as resetPwdPo, under the zrtg path of the main host.
        post(UC + "zrtg/resetPwdPo", callback, "mobile", mobile, "password", password, "verifyCode", verifyCode);
    }

    public static void bindPhone(String mobile, String verifyCode, String sessionId, Callback<?> callback) {
        post(UC + "bindPhone", callback, "mobile", mobile, "verifyCode", verifyCode, "sessionId", sessionId);
    }

    public static void updateBandedMobile(String newMobile, String oldMobile, String verifyCode, String hashKey, String sessionId,
                                          Callback<?> callback) {
        // The old and new numbers go with a single verifyCode; any null entry is dropped rather
        // than failing the call.
        post(UC + "updateBandedMobile", callback, "newMobile", newMobile, "oldMobile", oldMobile, "verifyCode", verifyCode,
                "hashKey", hashKey, "sessionId", sessionId);
    }

    public static void bindPhoneList(String sessionId, Callback<?> callback) {
        get(UC + "bindPhoneList", callback, "sessionId", sessionId);
    }

    public static void bindThird(String sessionId, String mobile, String openId, String token, Callback<?> callback) {
        // The openId argument goes out under the name weixinOpenId.
        post(UC + "bindThird", callback, "sessionId", sessionId, "mobile", mobile, "weixinOpenId", openId, "token", token);
    }

    public static void unBindPhone(String sessionId, String mobile, Callback<?> callback) {
        // Posts to the unBindThird endpoint with the session and number.
        post(UC + "unBindThird", callback, "sessionId", sessionId, "mobile", mobile);
    }

    public static void logout(String sessionId, Callback<?> callback) {
        post(UC + "logout", callback, "sessionId", sessionId);
    }

    /** Closes the account; code is the SMS code that confirms it. */
    public static void logoff(String code, Callback<?> callback) {
        // Only verifyCode is sent; no sessionId is added here.
        post(UC + "closeMyAccount", callback, "verifyCode", code);
    }

    public static void getRegisterTime(String userId, String sessionId, Callback<?> callback) {
        get(UC + "getRegisterTime", callback, "userId", userId, "sessionId", sessionId);
    }

    public static void updateUserNickName(String nickName, String sessionId, Callback<?> callback) {
        // Uses the same endpoint as updateUserAvatar, but sets only nickName.
        post(UC + "updateByUser", callback, "nickName", nickName, "sessionId", sessionId);
    }

    /** Uploads an avatar image; the answer's data is its URL. */
    public static void avatar(String path, String sessionId, Callback<?> callback) {
        // The path becomes a File, which ServerRequest uploads under the name file because this is
        // a POST.
        post(UC + "avatar", callback, "file", new File(path), "sessionId", sessionId);
    }

    public static void updateUserAvatar(String avatar, String sessionId, Callback<?> callback) {
        // The same URL goes out under both avatar and pic.
        post(UC + "updateByUser", callback, "avatar", avatar, "pic", avatar, "sessionId", sessionId);
    }

    /** Uploads the background picture of the user's page. */
    public static void uploadDrop(String path, String sessionId, Callback<?> callback) {
        post(UC + "uploadDrop", callback, "file", new File(path), "sessionId", sessionId);
    }

    /** Puts the default background picture back. */
    public static void resetDrop(String userId, String sessionId, Callback<?> callback) {
        // Unlike uploadDrop, this sends userId as well as the session.
        post(UC + "resetDrop", callback, "userId", userId, "sessionId", sessionId);
    }

    public static void getUserDeviceInfo(String sessionId, String userId, Callback<?> callback) {
        get(UC + "getUserDeviceInfo", callback, "sessionId", sessionId, "userId", userId);
    }

    public static void getUserTagData(String userId, Callback<?> callback) {
        get(UC + "getUserTagData", callback, "userId", userId);
    }

    /**
     * No pairs are given, so the request has no parameters of its own.
     */
    public static void userDoubt(Callback<?> callback) {
        get(UC + "userDoubt", callback);
    }

    public static void youZanSync(Callback<?> callback) {
        get(UC + "youZanSync", callback);
    }

    public static void checkKeyWord(String content, int platform, Callback<?> callback) {
        // platform is an int, so it is always sent, as its decimal text.
        post(UC + "checkKeyWord", callback, "content", content, "platform", platform);
    }

    /**
     * activityId and qrType are boxed, so a null one is left out of the query.
     */
    public static void checkQrcode(String uuid, Integer activityId, Integer qrType, String qrcode, Callback<?> callback) {
        get(UC + "checkQrcode", callback, "uuid", uuid, "activityId", activityId, "qrType", qrType, "qrcode", qrcode);
    }

    /** A short code for a download link. */
    public static void getZcode(String url, Callback<?> callback) {
        get(UC + "getZcode", callback, "url", url);
    }

    // ---------------------------------------------------------------- points

    /** Reports a points action (e.g. 1 = open the app, 4 = comment); key makes it count once. */
    public static void doAction(int actionId, String sessionId, String key, Callback<?> callback) {
        post(POINTS + "doAction", callback, "actionId", actionId, "sessionId", sessionId, "key", key);
    }

    public static okhttp3.Response doActionBySync(int actionId, String sessionId, String key, int figure) throws IOException {
        // Runs on the calling thread and returns the raw OkHttp response, which the caller must
        // close. On Android it cannot run on the main thread. Unlike doAction, it also sends
        // figure.
        return ServerRequest.params(OkGo.post(POINTS + "doAction"), "actionId", actionId, "sessionId", sessionId, "key", key,
                "figure", figure).execute();
    }

    public static void action(int actionId, String sessionId, Callback<?> callback) {
        // Uses the same endpoint as doAction, but without key.
        post(POINTS + "doAction", callback, "actionId", actionId, "sessionId", sessionId);
    }

    public static void queryMyPoints(String sessionId, Callback<?> callback) {
        get(POINTS + "queryMyPoints", callback, "sessionId", sessionId);
    }

    /** type 0: points earned, 1: points spent. */
    public static void queryMyPointsList(int pageNum, int type, String sessionId, Callback<?> callback) {
        get(POINTS + "queryMyPointsList", callback, "pageNum", pageNum, "type", type, "sessionId", sessionId);
    }

    public static void queryMyPointsRuleToday(String sessionId, Callback<?> callback) {
        get(POINTS + "queryMyPointsRuleToday", callback, "sessionId", sessionId);
    }

    public static void getTodayPointsInfo(String sessionId, Callback<?> callback) {
        get(POINTS + "today/action", callback, "sessionId", sessionId);
    }

    // ---------------------------------------------------------------- invitations

    public static void doInvitation(String sessionId, String code, Callback<?> callback) {
        // The invitation calls use the UC prefix, not POINTS.
        post(UC + "doInvitation", callback, "sessionId", sessionId, "code", code);
    }

    public static void getInvitationAndTotal(String sessionId, Callback<?> callback) {
        get(UC + "getInvitationAndTotal", callback, "sessionId", sessionId);
    }

    /**
     * page and limit are ints, so they are always sent.
     */
    public static void queryMyInvitationList(int page, int limit, String sessionId, Callback<?> callback) {
        get(UC + "queryMyInvitationList", callback, "page", page, "limit", limit, "sessionId", sessionId);
    }

    // ---------------------------------------------------------------- delivery addresses

    public static void list(String page, String limit, String sessionId, String userId, Callback<?> callback) {
        get(ADDRESS + "list", callback, "page", page, "limit", limit, "sessionId", sessionId, "userId", userId);
    }

    public static void addAddress(Map<String, ?> address, String sessionId, String userId, Callback<?> callback) {
        // The Map's entries become top-level form fields: the name address itself is never sent,
        // and null-valued entries are skipped.
        post(ADDRESS + "add", callback, "address", address, "sessionId", sessionId, "userId", userId);
    }

    public static void update(Map<String, ?> address, String sessionId, String userId, Callback<?> callback) {
        // Flattens the Map as addAddress does, so its keys, not a wrapper name, decide the field
        // names.
        post(ADDRESS + "update", callback, "address", address, "sessionId", sessionId, "userId", userId);
    }

    public static void deleteAddress(String id, String userId, String sessionId, Callback<?> callback) {
        // The field order differs from list, but form fields are matched by name, so the order
        // does not matter.
        post(ADDRESS + "delete", callback, "id", id, "userId", userId, "sessionId", sessionId);
    }
}
