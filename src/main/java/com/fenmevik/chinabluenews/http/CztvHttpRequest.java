/*
 * Builds and sends portal requests from static methods and keeps no instance state. Each method
 * names an endpoint and its parameters. get and post turn the name into a URL with api, and send
 * passes the request through common, which adds the shared client and user parameters before the
 * caller's name/value pairs. ServerRequest then performs the request with the callback. Methods
 * that return a value go through syncGet on the caller's thread instead, and bean results are then
 * read by parse with one shared Gson. listUrl turns server-given list paths and bare column ids
 * into URLs, and the shared ids are read from NewsApplication each time a request is built.
 */
package com.fenmevik.chinabluenews.http;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.RefreshTokenInterceptor;
import com.fenmevik.chinabluenews.achievement.MyAchievementBean;
import com.fenmevik.chinabluenews.baoliao.model.ReportNewsDetail;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.interaction.activity.ActivityBean;
import com.fenmevik.chinabluenews.interaction.activity.ActivityIsJoinedBean;
import com.fenmevik.chinabluenews.interaction.snapshot.detail.list.SnapShotDetailBean;
import com.fenmevik.chinabluenews.interaction.snapshot.list.topview.SnapShotListBean;
import com.fenmevik.chinabluenews.interaction.snapshot.upload.MyUgcDraftBean;
import com.fenmevik.chinabluenews.oldstruct.datamodel.SignInBean;
import com.fenmevik.chinabluenews.oldstruct.model.NewProgramList;
import com.fenmevik.chinabluenews.user.IntegralBean;
import com.fenmevik.chinabluenews.user_center.bean.MyAchievementListBean;
import com.fenmevik.chinabluenews.utils.AppVersionUtils;
import com.fenmevik.userlibrary.ServerRequest;
import com.fenmevik.userlibrary.entity.LocalPosition;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

/**
 * The portal API of the app. Every call goes through OkGo to {@link #SEVER}/portal/api/&lt;name&gt;
 * with the common parameters (clientVersion, terminal, uuid, umid, userId, siteId, sourceId); the
 * answer is {"status":"0","msg":...,"data":...}. Calls that take a callback answer on the main
 * thread; the *ForMain calls are synchronous and run on the caller's (background) thread.
 */
public class CztvHttpRequest {

    /** Portal host; the system property "cztv.server" points it at another server. */
    public static final String SEVER = System.getProperty("cztv.server", "https://newsapp-api.example");
    /** The previous portal host. */
    public static final String PREV_SEVER = System.getProperty("cztv.prev.server", "https://newsapp-api-old.example");
    /**
     * Sent as siteId with every request by common; methods that also take a siteId argument add
     * their own value after this one.
     */
    public static final String SITE_ID = "1";
    public static final String APP_KEY = "YOUR_APP_KEY";
    /** List path of a channel; the channel id follows. */
    public static final String COLUMN_EWS = "/api/column_news?id=";

    /**
     * Sent as sourceId in every request's common parameters and never exposed outside the class.
     */
    private static final String SOURCE_ID = "93";
    /**
     * A single Gson serves every parse call. Gson instances keep no per-call state, so concurrent
     * *ForMain calls on several background threads can share it.
     */
    private static final Gson GSON = new Gson();

    /** The plain answer {status, msg, code, data}; also used as a one-shot result callback. */
    public static class SimpleResponse {
        /**
         * All four fields are strings, so data holds the payload as text; a caller that needs
         * objects must parse data again.
         */
        private String status;
        private String msg;
        private String code;
        private String data;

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

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        /**
         * True only when status is exactly "0". A null or missing status, or any other code,
         * counts as failure whatever msg says.
         */
        public boolean success() {
            return "0".equals(status);
        }
    }

    // ---------------------------------------------------------------- request plumbing

    private static String api(String name) {
        // For example, api("hotSearch") gives SEVER + "/portal/api/hotSearch". SEVER is read once
        // when the class loads, so changing the system property afterwards does not move requests
        // to another host.
        return SEVER + "/portal/api/" + name;
    }

    /** A server-given list path ("/api/..."), a full URL, or else a column id. */
    private static String listUrl(String pathOrId) {
        // A null path falls back to the bare column_news endpoint with no id.
        if (pathOrId == null) return api("column_news");
        // Anything that starts with "http" is taken as an absolute URL and used unchanged.
        if (pathOrId.startsWith("http")) return pathOrId;
        // A leading slash means a portal path: "/api/vote?x=1" becomes SEVER +
        // "/portal/api/vote?x=1".
        if (pathOrId.startsWith("/")) return SEVER + "/portal" + pathOrId;
        // The same path without its slash: "api/vote" becomes SEVER + "/portal/api/vote".
        if (pathOrId.startsWith("api/")) return SEVER + "/portal/" + pathOrId;
        // Anything else is treated as a column id: "12" becomes SEVER +
        // "/portal/api/column_news?id=12". An empty string gives the URL ending in "?id=".
        return SEVER + "/portal" + COLUMN_EWS + pathOrId;
    }

    /** Adds the common parameters, then the given name/value pairs (see {@link ServerRequest#params}). */
    @SuppressWarnings("rawtypes")
    private static <R extends Request> R common(R request, Object... params) {
        // The context and the ids are fetched on every request rather than cached here, so each
        // request carries whatever NewsApplication holds at that moment.
        Context context = NewsApplication.getAppContext();
        // The common parameters go in first, then the caller's pairs; terminal is always "1".
        request.params("clientVersion", AppVersionUtils.getVersionCode(context))
                .params("terminal", "1")
                .params("uuid", NewsApplication.getUUID())
                .params("umid", NewsApplication.getUMID())
                .params("userId", NewsApplication.getmUserID())
                .params("siteId", SITE_ID)
                .params("sourceId", SOURCE_ID);
        // The varargs are passed on unchanged; the call sites here give alternating names and
        // values, such as ("pubId", id, "pageNum", "1").
        return ServerRequest.params(request, params);
    }

    @SuppressWarnings("rawtypes")
    private static void send(Request request, Callback<?> callback, Object... params) {
        // The single exit for asynchronous calls: common parameters are attached first, then
        // ServerRequest.send runs the request with the callback.
        ServerRequest.send(common(request, params), callback);
    }

    private static void get(String name, Callback<?> callback, Object... params) {
        // name is an endpoint under api(), not a URL; the pairs travel as OkGo GET parameters.
        send(OkGo.get(api(name)), callback, params);
    }

    private static void post(String name, Callback<?> callback, Object... params) {
        // The POST counterpart of get: same URL building and common parameters, but OkGo sends the
        // pairs in the request body.
        send(OkGo.post(api(name)), callback, params);
    }

    /** A report whose answer nobody reads. */
    private static void report(String name, Object... params) {
        // Passes a null callback, so nothing here handles the answer or a failure.
        post(name, null, params);
    }

    /** Synchronous GET; the answer body, or null when the call fails. */
    private static String syncGet(String url, Object... params) {
        // Blocks until the answer arrives, so it must run off the main thread, where Android
        // forbids network calls. url is a full URL, unlike get and post, which take an endpoint
        // name.
        return ServerRequest.sync(common(OkGo.get(url), params));
    }

    private static <T> T parse(String json, Class<T> cls) {
        // A null body, which is how a failed syncGet call shows up, and any Gson error both end as
        // null. Callers of the bean *ForMain methods therefore cannot tell a network failure from
        // an answer that does not match the class.
        try {
            return json == null ? null : GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    private static String join(Map<String, String> keys) {
        // Only the map's keys are sent and its values are ignored: keys u1 and u2 give "u1,u2" in
        // the map's iteration order, and a null map gives an empty string.
        return keys == null ? "" : TextUtils.join(",", keys.keySet());
    }

    // ---------------------------------------------------------------- start-up, config, device, reports

    public static void getConfig(Callback<?> callback) {
        get("v2/config", callback);
    }

    public static void loadOpening(String tag, Callback<?> callback) {
        // Does the same as get("loadOpening") but tags the request, so the caller can cancel it
        // through OkGo by that tag.
        send(OkGo.get(api("loadOpening")).tag(tag), callback);
    }

    /** The channel bar of the news tabs (NewsNavigation), as the raw answer. */
    public static String getNewsNavigationForMain() {
        // Runs on the calling thread; null means the call failed.
        return syncGet(api("getNavigation"));
    }

    /** Device token (the call RefreshTokenInterceptor makes itself); the raw answer goes to the observer. */
    public static void getNewToken(Observer<String> observer) {
        // Runs on an RxJava io thread and delivers to the observer on the main thread. It emits
        // exactly one value and then completes, or reports an error.
        Observable.<String>create(emitter -> {
            // The parameters go as a JSON body and not through common, so only terminal and
            // clientVersion accompany the request, as headers.
            String json = JSON.toJSONString(RefreshTokenInterceptor.getRequestParams());
            // try-with-resources closes the OkHttp response once its body is read. An IOException
            // from execute leaves the lambda, and RxJava passes it to the observer's onError.
            try (okhttp3.Response response = OkGo.<String>post(api("newApiToken"))
                    .headers("terminal", "1")
                    .headers("clientVersion", AppVersionUtils.getVersionCode(NewsApplication.getAppContext()))
                    .upJson(json).execute()) {
                // A response without a body emits an empty string, so a successful call always
                // produces one onNext before onComplete.
                emitter.onNext(response.body() != null ? response.body().string() : "");
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /** Sends the push client id once; a good answer sets IS_SEND_CID. */
    public static void sendCid() {
        Context context = NewsApplication.getAppContext();
        // The id is read from preferences under "pushCid"; when it is missing or empty, nothing is
        // sent.
        String cid = SharePreferencesUtils.getString(context, "pushCid", "");
        if (TextUtils.isEmpty(cid)) return;
        post("sendCid", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The flag is set only when the answer's status is "0"; a failed or rejected call
                // leaves it unset.
                if (isOk(response.body())) SharePreferencesUtils.setBoolean(context, "IS_SEND_CID", true);
            }
        }, "cid", cid);
    }

    /** Sends the OAID once; a good answer sets IS_SEND_OAID. */
    public static void sendOaid(String oaid) {
        // Returns before any work when oaid is null or empty.
        if (TextUtils.isEmpty(oaid)) return;
        Context context = NewsApplication.getAppContext();
        post("sendOaid", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (isOk(response.body())) SharePreferencesUtils.setBoolean(context, "IS_SEND_OAID", true);
            }
        }, "oaid", oaid);
    }

    /**
     * Parses with fastjson. A null body, text that is not JSON, or a missing status all give false
     * through the catch.
     */
    private static boolean isOk(String body) {
        try {
            return "0".equals(JSON.parseObject(body).getString("status"));
        } catch (Exception e) {
            return false;
        }
    }

    /** The app was opened from a link of this type and id. */
    public static void wapUpload(String type, String id) {
        // Fire-and-forget; type and id are sent exactly as received.
        report("wapUpload", "type", type, "id", id);
    }

    public static void reportData(String key) {
        report("reportData", "key", key);
    }

    public static void reportData(String key, String type) {
        report("reportData", "key", key, "type", type);
    }

    public static void reportError(String url) {
        report("reportError", "url", url);
    }

    public static void reportAgreePrivacyPolicy(String version) {
        report("reportAgreePrivacyPolicy", "version", version);
    }

    public static void reportAppUseTime(boolean start, String type) {
        // start is sent as "1" or "0", and time is the device clock in milliseconds when the
        // report is built.
        report("reportAppUseTime", "start", start ? "1" : "0", "type", type, "time", System.currentTimeMillis());
    }

    public static void reportCommentAndPraise(String type, String id, String channelId, String siteId) {
        // The siteId argument travels as reportSiteId, so it does not clash with the common siteId
        // parameter.
        report("reportCommentAndPraise", "type", type, "id", id, "channelId", channelId, "reportSiteId", siteId);
    }

    public static void reportSearch(String keyword) {
        report("reportSearch", "keyword", keyword);
    }

    public static void reportReaderStay(boolean start, String id) {
        // Unlike reportAppUseTime, the end of a stay is coded "2", not "0".
        report("reportReaderStay", "status", start ? "1" : "2", "id", id);
    }

    public static void reportRealName(String merchantNo) {
        report("reportRealName", "merchantNo", merchantNo);
    }

    public static void reportUpload(String reason, String pubId) {
        report("reportUpload", "reason", reason, "pubId", pubId);
    }

    public static void reportImSoundText(String msgId, String text) {
        report("reportImSoundText", "msgId", msgId, "text", text);
    }

    /**
     * versionCode is the caller's value, sent beside the clientVersion that common already adds.
     */
    public static void checkUpdateClient(int versionCode, Callback<?> callback) {
        get("checkUpdateClient", callback, "versionCode", versionCode);
    }

    public static void getPromotionPosts(Callback<?> callback) {
        get("getPromotionPosts", callback);
    }

    public static void getFloating(Callback<?> callback) {
        get("getFloating", callback);
    }

    public static void getAgreementInfo(String merchantNo, Callback<?> callback) {
        get("getAgreementInfo", callback, "merchantNo", merchantNo);
    }

    public static void getMeAdList(String type, Callback<?> callback) {
        get("getMeAdList", callback, "type", type);
    }

    public static void getMeOnlineBottomData(Callback<?> callback) {
        get("getMeOnlineBottomData", callback);
    }

    public static void redDotUpdateFlag(Callback<?> callback) {
        get("redDotUpdateFlag", callback);
    }

    public static void getHomePageInfo(String userId, Callback<?> callback) {
        get("getHomePageInfo", callback, "userId", userId);
    }

    /**
     * The synchronous twin of getHomePageInfo: the raw body, or null on failure.
     */
    public static String getHomePageInfoForMain(String userId) {
        return syncGet(api("getHomePageInfo"), "userId", userId);
    }

    public static void getQRCode(Callback<?> callback) {
        get("getQRCode", callback);
    }

    // ---------------------------------------------------------------- login, session

    public static void refreshSessionId(String userId, String sessionId, Callback<?> callback) {
        get("getSessionId", callback, "userId", userId, "sessionId", sessionId);
    }

    /**
     * Hits the same getSessionId endpoint as refreshSessionId, adding a status parameter.
     */
    public static void refreshNewSessionId(String userId, String sessionId, String status, Callback<?> callback) {
        get("getSessionId", callback, "userId", userId, "sessionId", sessionId, "status", status);
    }

    public static void autoLogin(String url, String integration, Callback<?> callback) {
        get("autoLogin", callback, "url", url, "integration", integration);
    }

    public static void logOut(String userId, Callback<?> callback) {
        post("logOut", callback, "userId", userId);
    }

    public static void verifyScanLogin(String type, String id, String timestamp, String sign, Callback<?> callback) {
        // type, id, timestamp and sign are passed through exactly as received; nothing here
        // computes or checks the signature.
        post("verifyScanLogin", callback, "type", type, "id", id, "timestamp", timestamp, "sign", sign);
    }

    public static void syncUserFav(String isSync) {
        // A report with no callback; isSync is sent as given.
        report("syncUserFav", "isSync", isSync);
    }

    // ---------------------------------------------------------------- news lists, columns, channels

    public static void getColumnNews(String columnId, String pubId, Callback<?> callback) {
        // Always asks for the first page, because pageNum is fixed to "1".
        send(OkGo.get(listUrl(columnId)), callback, "pubId", pubId, "pageNum", "1");
    }

    public static void getColumnNews(String columnId, String siteId, String pageNum, Callback<?> callback) {
        // An empty siteId is sent as null instead of an empty string. The same pattern repeats in
        // the list and report calls below.
        send(OkGo.get(listUrl(columnId)), callback, "siteId", TextUtils.isEmpty(siteId) ? null : siteId, "pageNum", pageNum);
    }

    public static void getColumnNews(String url, String pubId, String pageNum, Callback<?> callback, boolean needUser) {
        // needUser true becomes "1" and false becomes null, not "0".
        send(OkGo.get(listUrl(url)), callback, "pubId", pubId, "pageNum", pageNum, "needUser", needUser ? "1" : null);
    }

    public static void getMoreColumnNews(String url, String pageNum, String pubId, Callback<?> callback) {
        // Parameter order differs from getColumnNews: pageNum comes before pubId, both in the
        // signature and in the request.
        send(OkGo.get(listUrl(url)), callback, "pageNum", pageNum, "pubId", pubId);
    }

    public static void getMoreColumnNews(String url, String pageNum, String pubId, String siteId, Callback<?> callback) {
        send(OkGo.get(listUrl(url)), callback, "pageNum", pageNum, "pubId", pubId, "siteId", TextUtils.isEmpty(siteId) ? null : siteId);
    }

    public static void getMoreColumnNews(String url, String pageNum, String pubId, String siteId, Callback<?> callback, boolean needUser) {
        send(OkGo.get(listUrl(url)), callback, "pageNum", pageNum, "pubId", pubId, "siteId", TextUtils.isEmpty(siteId) ? null : siteId,
                "needUser", needUser ? "1" : null);
    }

    public static void getInfoFlow(String url, int pageNum, String moreId, Callback<?> callback, boolean needUser) {
        // pageNum is an int here and a String in the getColumnNews overloads; both are sent under
        // the same name.
        send(OkGo.get(listUrl(url)), callback, "pageNum", pageNum, "moreId", moreId, "needUser", needUser ? "1" : null);
    }

    public static void getNewsListMore(int pageNum, String currentUrl, String nextUrl, String pubId, boolean needUser, Callback<?> callback) {
        // Page 1, or an empty nextUrl, uses currentUrl; otherwise nextUrl is used. So pageNum 3
        // with nextUrl "/api/x" requests SEVER + "/portal/api/x".
        send(OkGo.get(listUrl(pageNum <= 1 || TextUtils.isEmpty(nextUrl) ? currentUrl : nextUrl)), callback,
                "pageNum", pageNum, "pubId", pubId, "needUser", needUser ? "1" : null);
    }

    public static void getHeadRankData(Callback<?> callback) {
        get("getHeadRankData", callback);
    }

    public static void getHotRankData(Callback<?> callback) {
        get("getHotRankData", callback);
    }

    public static void getHotPlayData(Callback<?> callback) {
        get("getHotPlayData", callback);
    }

    public static void getBmShortVideo(Callback<?> callback) {
        get("getBmShortVideo", callback);
    }

    public static void getHotRecommentNews(String channelId, Callback<?> callback) {
        get("getHotRecommentNews", callback, "channelId", channelId);
    }

    public static void getRecommentNews(String pubId, Callback<?> callback) {
        get("getRecommentNews", callback, "pubId", pubId);
    }

    public static void getTopicTextNav(String pubId, Callback<?> callback) {
        get("getTopicTextNav", callback, "pubId", pubId);
    }

    public static void getRightSlideChannelData(String type, Callback<?> callback) {
        get("getRightSlideChannelData", callback, "type", type);
    }

    public static void getRightSlideTopData(boolean needNew, Callback<?> callback) {
        get("getRightSlideTopData", callback, "needNew", needNew ? "1" : "0");
    }

    public static void getCityService(String city, Callback<?> callback) {
        get("getCityService", callback, "city", city);
    }

    public static void getMorPaperTopicDate(String date, boolean loadNew, Callback<?> callback) {
        get("getMorPaperTopicDate", callback, "date", date, "loadNew", loadNew ? "1" : "0");
    }

    public static void getMorPaperTopicDetail(String subjectId, Callback<?> callback) {
        get("getMorPaperTopicDetail", callback, "id", subjectId);
    }

    public static void getMorPaperTopicNews(String postCategory, String date, Callback<?> callback) {
        get("getMorPaperTopicNews", callback, "postCategory", postCategory, "date", date);
    }

    public static void getMorningWallPaper(Callback<?> callback) {
        get("getMorningWallPaper", callback);
    }

    public static void recentHistory(int pageNum, Callback<?> callback) {
        get("recentHistory", callback, "pageNum", pageNum);
    }

    public static void moreHistory(int pageNum, Callback<?> callback) {
        get("moreHistory", callback, "pageNum", pageNum);
    }

    public static void sendChannelId(String channelId, String siteId) {
        // A fire-and-forget report; an empty siteId goes as null.
        report("sendChannelId", "channelId", channelId, "siteId", TextUtils.isEmpty(siteId) ? null : siteId);
    }

    /** Whether a node shown only to some users is shown to this one. */
    public static boolean getLookTypeIsShow(String activityId) {
        // A failed call or an unreadable answer throws inside the try and ends as false.
        try {
            JSONObject answer = JSON.parseObject(syncGet(api("getLookTypeIsShow"), "activityId", activityId));
            // Needs both status "0" and a true data. fastjson's getBooleanValue gives false when
            // data is missing.
            return "0".equals(answer.getString("status")) && answer.getBooleanValue("data");
        } catch (Exception e) {
            return false;
        }
    }

    public static String getNewsByChannelIdForMain(int pageNum, String keyword, String channelId, boolean needUser) {
        // Synchronous; needUser false is sent as null rather than "0".
        return syncGet(api("getNewsByChannelId"), "pageNum", pageNum, "keyword", keyword, "channelId", channelId, "needUser", needUser ? "1" : null);
    }

    // ---------------------------------------------------------------- article detail, read stats, share

    public static void getNewsDetail(String pubId, Callback<?> callback) {
        get("getNewsDetail", callback, "pubId", pubId);
    }

    public static void getPreviewNewsDetail(String previewId, Callback<?> callback) {
        get("getPreviewNewsDetail", callback, "id", previewId);
    }

    public static void addClickCount(String pubId, int newsType, String channelId, String siteId) {
        // newsType is an int here and a String in shareCount, but both are sent as newsType.
        report("addClickCount", "pubId", pubId, "newsType", newsType, "channelId", channelId, "siteId", TextUtils.isEmpty(siteId) ? null : siteId);
    }

    public static void shareCount(String pubId, String type, String channelId, String siteId) {
        // The String type goes out under the name newsType, the same key addClickCount uses.
        report("shareCount", "pubId", pubId, "newsType", type, "channelId", channelId, "siteId", TextUtils.isEmpty(siteId) ? null : siteId);
    }

    public static void newsSite(String siteId, Callback<?> callback) {
        get("newsSite", callback, "siteId", siteId);
    }

    // ---------------------------------------------------------------- comments, likes, praise

    public static void getLikeStatus2(boolean isNews, String pubId, Callback<?> callback) {
        get("getLikeStatus", callback, "pubId", pubId, "isNews", isNews ? "1" : "0");
    }

    public static void updateNewsLike(String pubId, int status, Callback<?> callback) {
        // The same endpoint serves updateSnapshotLike, which only adds newsType.
        post("updateNewsLike", callback, "pubId", pubId, "status", status);
    }

    public static void updateSnapshotLike(String pubId, int newsType, int status, Callback<?> callback) {
        // Differs from updateNewsLike only by the newsType parameter; status is passed as given.
        post("updateNewsLike", callback, "pubId", pubId, "newsType", newsType, "status", status);
    }

    public static void getChannelPraiseStatus(String channelId, Callback<?> callback) {
        get("getChannelPraiseStatus", callback, "channelId", channelId);
    }

    /** Toggles the praise of a channel: praised is the state before the click. */
    public static void updateChannelPraise(String channelId, boolean praised, Callback<?> callback) {
        // Example: a channel that is already praised sends "2", and one that is not sends "1".
        // This is the same 1/2 coding that subscribe and setFavouriteStatus use.
        post("updateChannelPraise", callback, "channelId", channelId, "status", praised ? "2" : "1");
    }

    public static String queryNiceCommentsByPubId(String pubId) {
        // Synchronous, on the same endpoint as queryNiceCommentsByUserId, which sends byUser=1
        // instead of a pubId.
        return syncGet(api("queryNiceComments"), "pubId", pubId);
    }

    public static void queryNiceCommentsByUserId(Callback<?> callback) {
        get("queryNiceComments", callback, "byUser", "1");
    }

    /**
     * commentSn travels as beCommentId.
     */
    public static void findCommentIdByUserIdAndBeCommentId(String commentSn, Callback<?> callback) {
        get("findCommentIdByUserIdAndBeCommentId", callback, "beCommentId", commentSn);
    }

    public static void updateByBeCommentId(String commentSn, Callback<?> callback) {
        post("updateByBeCommentId", callback, "beCommentId", commentSn);
    }

    public static void updateByCommentId(String commentSns, Callback<?> callback) {
        // commentSns goes out under the name commentIds; the string is sent as given.
        post("updateByCommentId", callback, "commentIds", commentSns);
    }

    public static void delCommentDynamicByCommentSn(String commentSn, Callback<?> callback) {
        post("delCommentDynamicByCommentSn", callback, "commentSn", commentSn);
    }

    public static void recordForPraise(String userId, String beUserId, int recordType, String pubId, String thumbnail, String title,
                                       String newsType) {
        // recordType is an int, sent as is; no callback, so the answer is ignored.
        report("recordForPraise", "userId", userId, "beUserId", beUserId, "recordType", recordType, "pubId", pubId,
                "thumbnail", thumbnail, "title", title, "newsType", newsType);
    }

    public static void recordForComment(String userId, String beUserId, int recordType, String commentId, String commentType,
                                        String pubId, String thumbnail, String title, String newsType) {
        report("recordForComment", "userId", userId, "beUserId", beUserId, "recordType", recordType, "commentId", commentId,
                "commentType", commentType, "pubId", pubId, "thumbnail", thumbnail, "title", title, "newsType", newsType);
    }

    public static void recordCancelPraise(String pubId, String newsType, String thumbnail, String title, int dynamicType) {
        // A fire-and-forget report; dynamicType goes as an int.
        report("recordCancelPraise", "pubId", pubId, "newsType", newsType, "thumbnail", thumbnail, "title", title, "dynamicType", dynamicType);
    }

    public static void settingDynamic(String pubId, String newsType, String thumbnail, String title, int dynamicType) {
        report("settingDynamic", "pubId", pubId, "newsType", newsType, "thumbnail", thumbnail, "title", title, "dynamicType", dynamicType);
    }

    public static void settingDynamicForComment(String pubId, String newsType, String thumbnail, String title, int dynamicType,
                                                String commentSn, String content) {
        // The same settingDynamic endpoint, with commentSn and content added to the parameters.
        report("settingDynamic", "pubId", pubId, "newsType", newsType, "thumbnail", thumbnail, "title", title, "dynamicType", dynamicType,
                "commentSn", commentSn, "content", content);
    }

    // ---------------------------------------------------------------- favourites, subscriptions, follows

    /** followStatus "1" follows, "2" unfollows; channelIds may be a comma list. */
    public static void setSubscribeStatus(String followStatus, String channelIds, Callback<?> callback) {
        // ts carries the device time in milliseconds with each change.
        post("subscribe", callback, "followStatus", followStatus, "channelId", channelIds, "ts", System.currentTimeMillis());
    }

    /** Toggles the follow of a channel: subscribed is the state before the click. */
    public static void subscribe(String channelId, boolean subscribed, Callback<?> callback) {
        // Example: subscribed true sends followStatus "2", false sends "1". The same ts timestamp
        // is added as in setSubscribeStatus.
        post("subscribe", callback, "followStatus", subscribed ? "2" : "1", "channelId", channelId, "ts", System.currentTimeMillis());
    }

    public static void isSubscribe(String channelId, Callback<?> callback) {
        get("isSubscribe", callback, "channelId", channelId);
    }

    public static void getSubscribeByType(String pageNum, String type, Callback<?> callback) {
        get("getSubscribeByType", callback, "pageNum", pageNum, "type", type);
    }

    /**
     * The same endpoint as getSubscribeByType, with neither pageNum nor type.
     */
    public static void getSubscribeByTypeNoPage(Callback<?> callback) {
        get("getSubscribeByType", callback);
    }

    public static void getSubscribeByTypeNoPage(String type, Callback<?> callback) {
        get("getSubscribeByType", callback, "type", type);
    }

    public static void getSubscribeList(String pageNum, Callback<?> callback) {
        get("getSubscribeList", callback, "pageNum", pageNum);
    }

    public static void getSubscribeType(Callback<?> callback) {
        get("getSubscribeType", callback);
    }

    public static void getBGFSubscribe(String pageNum, Callback<?> callback) {
        get("getBGFSubscribe", callback, "pageNum", pageNum);
    }

    public static void getBMSubList(String pageNum, Callback<?> callback) {
        get("getBMSubList", callback, "pageNum", pageNum);
    }

    /** The channels of a blue-media-plus list; path is a server path with its query ("/portal/api/...?channelId=0"). */
    public static void getBlueMediaPlusChannel(String path, Callback<?> callback) {
        // path is appended straight to SEVER without listUrl, so it must already start with
        // "/portal".
        send(OkGo.get(SEVER + path), callback);
    }

    /** The blue-media channels of one region of the map. */
    public static void getBlueMediaByRegion(String regionName, Callback<?> callback) {
        get("getBlueMediaByRegion", callback, "regionName", regionName);
    }

    public static void getRecommendBMSub(Callback<?> callback) {
        get("getRecommendBMSub", callback);
    }

    public static void getUserRecommendSub(String pageNum, Callback<?> callback) {
        get("getUserRecommendSub", callback, "pageNum", pageNum);
    }

    public static void getUserWhetherHaveSubscribe(Callback<?> callback) {
        get("getUserWhetherHaveSubscribe", callback);
    }

    public static void getFavouriteStatus(String id, String type, Callback<?> callback) {
        get("getFavouriteStatus", callback, "id", id, "type", type);
    }

    /** Toggles a favourite: isCollect is the state before the tap (DoCollectUtil's), so status 1 adds and 2 removes. */
    public static void setFavouriteStatus(boolean isCollect, String id, String type, Callback<?> callback) {
        post("setFavouriteStatus", callback, "id", id, "type", type, "status", isCollect ? "2" : "1");
    }

    public static void getFavoritesList(String pageNum, Callback<?> callback) {
        get("getFavoritesList", callback, "pageNum", pageNum);
    }

    public static void getFavType(Callback<?> callback) {
        get("getFavType", callback);
    }

    public static void getFavListByFavType(String pageNum, String favTypes, Callback<?> callback) {
        get("getFavoritesList", callback, "pageNum", pageNum, "favType", favTypes);
    }

    /** Removes the favourites of the given ids (comma separated). */
    public static void batchDelFavorites(String ids, Callback<?> callback) {
        // ids is sent as one parameter and not split here.
        post("batchDelFavorites", callback, "ids", ids);
    }

    public static void getTopCollect(String id, Callback<?> callback) {
        get("getTopCollect", callback, "id", id);
    }

    public static void fetchCollect(String achievementId, Callback<?> callback) {
        post("fetchCollect", callback, "achievementId", achievementId);
    }

    public static void addUserConcern(String concernUserId, Callback<?> callback) {
        post("addUserConcern", callback, "concernUserId", concernUserId);
    }

    public static void cancelConcern(String concernUserId, Callback<?> callback) {
        post("cancelConcern", callback, "concernUserId", concernUserId);
    }

    public static void getUserConcernNumAndFanNum(Callback<?> callback) {
        get("getUserConcernNumAndFanNum", callback);
    }

    /** The login user's relation to concernUserId: "0" none, "1" following, "2" followed by, "3" mutual, "4" blocked. */
    public static String getUserConcernStatusForMain(String concernUserId) {
        // Runs on the caller's thread; null when the call fails.
        return syncGet(api("getUserConcernStatus"), "concernUserId", concernUserId);
    }

    /** A page of userId's users of the type (fans, followers, doGood, message ...), as loginUserId sees them. */
    public static String getFansAndFollowersListForMain(String type, String pageNum, String userId, String loginUserId) {
        // Synchronous; the raw body, or null on failure.
        return syncGet(api("getFansAndFollowersList"), "type", type, "pageNum", pageNum, "userId", userId, "loginUserId", loginUserId);
    }

    public static String searchUserInfoForMain(String keyword) {
        return syncGet(api("searchUserInfo"), "keyword", keyword);
    }

    // ---------------------------------------------------------------- tip-offs, UGC, snapshots, topics

    public static ReportNewsDetail getReportingDetailForMain(String pubId) {
        // Null when the call fails or the body does not match ReportNewsDetail (see parse).
        return parse(syncGet(api("getReportingDetail"), "pubId", pubId), ReportNewsDetail.class);
    }

    /** Posts a tip-off; files is the JSON of the uploaded files. */
    public static void addReporting(String boundColumnId, String category, String content, String location, String mobile, String files,
                                    Callback<?> callback) {
        // files is sent exactly as received, as one string parameter.
        post("addReporting", callback, "boundColumnId", boundColumnId, "category", category, "content", content, "location", location,
                "mobile", mobile, "files", files);
    }

    public static SnapShotDetailBean getSnapshotDetailForMain(String id) {
        // Synchronous; null when the call fails or the JSON does not match SnapShotDetailBean.
        return parse(syncGet(api("getSnapshotDetail"), "id", id), SnapShotDetailBean.class);
    }

    public static SnapShotListBean getSnapshotForMain(int pageNum) {
        // Synchronous; pageNum is an int, and a null result covers both failure and a mismatched
        // answer.
        return parse(syncGet(api("getSnapshot"), "pageNum", pageNum), SnapShotListBean.class);
    }

    public static void getSnapshotSearch(String keyword, int pageNum, Callback<?> callback) {
        get("getSnapshot", callback, "keyword", keyword, "pageNum", pageNum);
    }

    public static MyUgcDraftBean myUgcDraftForMain(String draftId) {
        // Synchronous; null on failure or when the JSON does not match MyUgcDraftBean.
        return parse(syncGet(api("myUgcDraft"), "draftId", draftId), MyUgcDraftBean.class);
    }

    public static void getUgcCategory(Callback<?> callback) {
        get("getUgcCategory", callback);
    }

    /**
     * Publishes a snapshot; files is the JSON of the uploaded files. remark is the remark text
     * followed by "&extra=" and the URL-encoded JSON of the talk words, sent as two parameters.
     */
    public static void ugcPublish(String type, String title, String content, String category, String location, String tags, String remark,
                                  String files, String draftId, Callback<?> callback) {
        // -1 when remark is null or has no "&extra=" marker; in that case remark is sent unchanged
        // and extra as null.
        int extra = remark == null ? -1 : remark.indexOf("&extra=");
        // Example: remark "note&extra=%7B%7D" sends remark "note" and extra "{}". The text after
        // the seven-character marker is URL-decoded.
        post("ugcPublish", callback, "type", type, "title", title, "content", content, "category", category, "location", location,
                "tags", tags, "remark", extra < 0 ? remark : remark.substring(0, extra),
                "extra", extra < 0 ? null : Uri.decode(remark.substring(extra + "&extra=".length())), "files", files, "draftId", draftId);
    }

    public static void myUgcPublish(String privacy, String userId, int pageNum, Callback<?> callback) {
        get("myUgcPublish", callback, "privacy", privacy, "userId", userId, "pageNum", pageNum);
    }

    public static void myUgcReporting(int pageNum, Callback<?> callback) {
        get("myUgcReporting", callback, "pageNum", pageNum);
    }

    /**
     * The same endpoint and parameters as getUserPublishingList.
     */
    public static void getMyProductionList(String privacy, String userId, String pageNum, Callback<?> callback) {
        get("getUserPublishingList", callback, "privacy", privacy, "userId", userId, "pageNum", pageNum);
    }

    public static void getUserPublishingList(String privacy, String userId, String pageNum, Callback<?> callback) {
        get("getUserPublishingList", callback, "privacy", privacy, "userId", userId, "pageNum", pageNum);
    }

    public static void delectProduction(String id, Callback<?> callback) {
        // id is sent as given under the name id.
        post("delectProduction", callback, "id", id);
    }

    public static void getHotTopic(Callback<?> callback) {
        get("getHotTopic", callback);
    }

    public static String getTalkTopicArticles(String pageNum, String topicId) {
        // Synchronous even though the name lacks ForMain; topicId is sent as id, and the result is
        // the raw body or null.
        return syncGet(api("getTalkTopicArticles"), "pageNum", pageNum, "id", topicId);
    }

    public static void getSubjectDiscussion(String pubId, Callback<?> callback) {
        get("getSubjectDiscussion", callback, "pubId", pubId);
    }

    public static void submitSubjectDiscussion(String pubId, int states, Callback<?> callback) {
        // states is an int, sent as is.
        post("submitSubjectDiscussion", callback, "pubId", pubId, "states", states);
    }

    /** nextPage is a topic id, or a topic id followed by further "&name=value" parameters. */
    public static void getTopicWithUrl(String nextPage, String siteId, Callback<?> callback) {
        // nextPage is appended raw after "?id=", so "12&type=2" gives getTopic?id=12&type=2.
        // siteId is added after it, or null when empty.
        send(OkGo.get(api("getTopic") + "?id=" + nextPage), callback, "siteId", TextUtils.isEmpty(siteId) ? null : siteId);
    }

    public static void getTopicWithUrlForH5(String topicId, Callback<?> callback) {
        // Sends h5=1 and no siteId.
        send(OkGo.get(api("getTopic") + "?id=" + topicId), callback, "h5", "1");
    }

    // ---------------------------------------------------------------- vote, activities, guess, quiz

    public static void answerSubmit(Map<String, ?> params, String sign, Callback<?> callback) {
        // The whole map goes out as one value named params, alongside sign.
        post("answerSubmit", callback, "params", params, "sign", sign);
    }

    /** A quiz match: its rules, the opponent and the questions. */
    public static void getAnswersData(String qaTypeId, String activityId, String answerId, String source, Callback<?> callback) {
        get("getAnswersData", callback, "qaTypeId", qaTypeId, "activityId", activityId, "answerId", answerId, "source", source);
    }

    /** A single-player quiz round. */
    public static void getSingleAnswersData(String qaTypeId, String activityId, String answerId, String source, Callback<?> callback) {
        get("getAnswersData", callback, "qaTypeId", qaTypeId, "activityId", activityId, "answerId", answerId, "source", source,
                "single", "1");
    }

    /** The rules of a quiz round, without its questions. */
    public static void getQaConfig(String qaTypeId, String answerId, Callback<?> callback) {
        get("getQaConfig", callback, "qaTypeId", qaTypeId, "answerId", answerId);
    }

    /**
     * activityId travels as id.
     */
    public static void getActivityDetail(String activityId, Callback<?> callback) {
        get("getActivityDetail", callback, "id", activityId);
    }

    public static void getActivitySign(String activityId, Callback<?> callback) {
        post("getActivitySign", callback, "id", activityId);
    }

    public static ActivityBean getActivitiesForMain(String path, String pageNum) {
        // path is resolved by listUrl, then read into ActivityBean; null on failure.
        return parse(syncGet(listUrl(path), "pageNum", pageNum), ActivityBean.class);
    }

    public static ActivityIsJoinedBean getIsActivityJoinedForMain(Long[] activityIds) {
        // The ids are joined with commas: {3, 8} gives "3,8".
        return parse(syncGet(api("getIsActivityJoined"), "activityIds", TextUtils.join(",", activityIds)), ActivityIsJoinedBean.class);
    }

    public static void getGuessConfig(String activityId, Callback<?> callback) {
        get("getGuessConfig", callback, "activityId", activityId);
    }

    public static void getGuessList(String activityId, int pageNum, Callback<?> callback) {
        get("getGuessList", callback, "activityId", activityId, "pageNum", pageNum);
    }

    /**
     * isCache true sends "1" and false sends "0".
     */
    public static void getGuessInfo(String guessId, boolean isCache, Callback<?> callback) {
        get("getGuessInfo", callback, "id", guessId, "isCache", isCache ? "1" : "0");
    }

    public static void getUserGuessList(String activityId, int pageNum, Callback<?> callback) {
        get("getUserGuessList", callback, "activityId", activityId, "pageNum", pageNum);
    }

    public static String getGuessRank(String activityId, String ruleType, int pageNum) {
        // Synchronous even though the name lacks ForMain. The result is the raw ranking body that
        // SortGuessBean models, or null on failure.
        return syncGet(api("getGuessRank"), "activityId", activityId, "ruleType", ruleType, "pageNum", pageNum);
    }

    public static void join(String guessId, String optionId, String integral, Callback<?> callback) {
        // guessId is sent as id, and integral is the staked amount, passed as a string.
        post("join", callback, "id", guessId, "optionId", optionId, "integral", integral);
    }

    public static void getNewsSurvey(String pubId, Callback<?> callback) {
        get("getNewsSurvey", callback, "pubId", pubId);
    }

    public static void setNewsSurvey(String pubId, String optionId, Callback<?> callback) {
        // optionId is sent as given.
        post("setNewsSurvey", callback, "pubId", pubId, "optionId", optionId);
    }

    public static void getVoteTopicNavigation(String pubId, Callback<?> callback) {
        get("getVoteTopicNavigation", callback, "pubId", pubId);
    }

    public static String getVoteTopicDetailForMain(String nextUrl, String siteId, int pageNum, boolean needUser) {
        // nextUrl is resolved by listUrl; an empty siteId goes as null and needUser false as null.
        return syncGet(listUrl(nextUrl), "siteId", TextUtils.isEmpty(siteId) ? null : siteId, "pageNum", pageNum, "needUser", needUser ? "1" : null);
    }

    public static String getVoteNumberForMain(String singleTotalUrl, String channelId, String[] projectIds) {
        // projectIds is joined with commas: {"a","b"} gives "a,b".
        return syncGet(listUrl(singleTotalUrl), "channelId", channelId, "projectIds", TextUtils.join(",", projectIds));
    }

    public static void getVoteTopicRankingList(String broadUrl, String fatherChannelId, String channelId, int pageNum, Callback<?> callback) {
        // broadUrl is resolved by listUrl, with pageNum sent as an int.
        send(OkGo.get(listUrl(broadUrl)), callback, "fatherChannelId", fatherChannelId, "channelId", channelId, "pageNum", pageNum);
    }

    public static void getIntegral(String channelId, String pubIds) {
        // pubIds goes out as the single parameter pubId.
        report("getIntegral", "channelId", channelId, "pubId", pubIds);
    }

    public static void details(String wallpaperId, Callback<?> callback) {
        get("details", callback, "id", wallpaperId);
    }

    // ---------------------------------------------------------------- live, radio, TV, video, IM

    public static okhttp3.Response getBroadcastChannel() {
        // Synchronous; any exception gives null. The caller owns the returned OkHttp response and
        // must close it.
        try {
            return common(OkGo.get(api("getBroadcastChannel"))).execute();
        } catch (Exception e) {
            return null;
        }
    }

    public static okhttp3.Response getbroadcast(String url, String pageNum) throws java.io.IOException {
        // Unlike getBroadcastChannel, an IOException here reaches the caller, and the caller must
        // close the response.
        return common(OkGo.get(listUrl(url)), "pageNum", pageNum).execute();
    }

    public static void getNewBroadcast(int pageNum, int pageSize, String nextUrl, Callback<?> callback, boolean needUser) {
        // A null nextUrl uses the getNewBroadcast endpoint. Any other value goes through listUrl,
        // so an empty string ends at column_news?id=.
        send(OkGo.get(nextUrl == null ? api("getNewBroadcast") : listUrl(nextUrl)), callback, "pageNum", pageNum, "pageSize", pageSize,
                "needUser", needUser ? "1" : null);
    }

    public static void getBroadcastDetail(String pubId, Callback<?> callback) {
        get("getBroadcastDetail", callback, "pubId", pubId);
    }

    /**
     * The same endpoint as getBroadcastDetail, always sending isVip "1".
     */
    public static void getBroadcastVipDetail(String pubId, Callback<?> callback) {
        get("getBroadcastDetail", callback, "pubId", pubId, "isVip", "1");
    }

    /**
     * Here isVip is chosen by the flag: "1" or "0".
     */
    public static void requestLiveDetailData(boolean isVip, String pubId, Callback<?> callback) {
        get("getBroadcastDetail", callback, "pubId", pubId, "isVip", isVip ? "1" : "0");
    }

    public static void getBroadcastTimeline(String pubId, Callback<?> callback) {
        get("getBroadcastTimeline", callback, "pubId", pubId);
    }

    /** The heartbeat of a live stream being watched. */
    public static void liveHeart(String channelId, String id, String type) {
        // A fire-and-forget heartbeat; the caller decides how often it fires.
        report("liveHeart", "channelId", channelId, "id", id, "type", type);
    }

    /** The live previews (modules of coming live streams). */
    public static void getLivePreList(Callback<?> callback) {
        get("getLivePreList", callback);
    }

    public static void getBroadcastGraphicDetail(String broadcastId, String streamId, Callback<?> callback) {
        get("getBroadcastGraphicDetail", callback, "broadcastId", broadcastId, "streamId", streamId);
    }

    public static void getChannelVideoDetail(String channelId, String vid, Callback<?> callback) {
        get("getChannelVideoDetail", callback, "channelId", channelId, "vid", vid);
    }

    public static void getChannelVideoList(String pubId, String channelId, String pageNum, Callback<?> callback) {
        get("getChannelVideoList", callback, "pubId", pubId, "channelId", channelId, "pageNum", pageNum);
    }

    /**
     * The same endpoint as getChannelVideoList, selecting by date instead of pubId and page.
     */
    public static void getChannelVideoListByDate(String channelId, String date, Callback<?> callback) {
        get("getChannelVideoList", callback, "channelId", channelId, "date", date);
    }

    public static void getDownloadListData(String broadcastId, Callback<?> callback) {
        get("getDownloadListData", callback, "broadcastId", broadcastId);
    }

    public static void getFixedRadioReplay(Callback<?> callback) {
        get("getFixedRadioReplay", callback);
    }

    public static void getHotLiveRadio(Callback<?> callback) {
        get("getHotLiveRadio", callback);
    }

    public static void getRadioChannelData(Callback<?> callback) {
        get("getRadioChannelData", callback);
    }

    public static void getradioReplayDetail(String channelId, String pageNum, Callback<?> callback) {
        get("getradioReplayDetail", callback, "channelId", channelId, "pageNum", pageNum);
    }

    public static void getSingleRadioReplayDetail(String channelId, String vid, Callback<?> callback) {
        get("getSingleRadioReplayDetail", callback, "channelId", channelId, "vid", vid);
    }

    public static void getTvDemandChannel(Callback<?> callback) {
        get("getTvDemandChannel", callback);
    }

    /**
     * The same endpoint as getTvDemandChannel, narrowed by channelId.
     */
    public static void getTvDemandChannelList(String channelId, Callback<?> callback) {
        get("getTvDemandChannel", callback, "channelId", channelId);
    }

    public static void getNewBlueVideo(Callback<?> callback) {
        get("getNewBlueVideo", callback);
    }

    public static void getNewFamousMouth(String id, Callback<?> callback) {
        get("getNewFamousMouth", callback, "id", id);
    }

    public static void getProgramRecommends(Callback<?> callback) {
        get("getProgramRecommends", callback);
    }

    public static NewProgramList getNewProgramListForMain(String channelId, String date, boolean backup) {
        // backup false is sent as null, true as "1"; the result is null on failure.
        return parse(syncGet(api("getNewProgramList"), "channelId", channelId, "date", date, "backup", backup ? "1" : null), NewProgramList.class);
    }

    /** The dispatch URL of a TV/radio channel; the answer is the raw stream list. */
    public static String getPlayUrlDataForMain(String dispatchUrl) {
        // An empty or null dispatchUrl returns null without a request. Otherwise dispatchUrl is
        // resolved by listUrl.
        return TextUtils.isEmpty(dispatchUrl) ? null : syncGet(listUrl(dispatchUrl));
    }

    public static void getProgramAppoint(String channelId, Callback<?> callback) {
        get("getProgramAppoint", callback, "channelId", channelId);
    }

    /**
     * The same endpoint as getProgramAppoint, paged and without a channelId.
     */
    public static void getMyAppoint(int pageNum, Callback<?> callback) {
        get("getProgramAppoint", callback, "pageNum", pageNum);
    }

    public static void addAppointProgram(String channelId, String channelName, String contId, String liveTime, String name, String cid,
                                         Callback<?> callback) {
        post("addAppointProgram", callback, "channelId", channelId, "channelName", channelName, "contId", contId, "liveTime", liveTime,
                "name", name, "cid", cid);
    }

    public static void removeProgramAppoint(String programIds, Callback<?> callback) {
        // programIds must be non-null because startsWith is called on it. A leading "programIds="
        // (11 characters) is cut off: "programIds=4,7" sends "4,7".
        post("removeProgramAppoint", callback, "programIds", programIds.startsWith("programIds=") ? programIds.substring(11) : programIds);
    }

    public static void addLiveAppoint(String channelId, String channelName, String cid, String newsType, String playTime, String pubId,
                                      String title, String appointType, Callback<?> callback) {
        post("addLiveAppoint", callback, "channelId", channelId, "channelName", channelName, "cid", cid, "newsType", newsType,
                "playTime", playTime, "pubId", pubId, "title", title, "appointType", appointType);
    }

    public static void delLiveAppoint(String channelId, String pubId, Callback<?> callback) {
        post("delLiveAppoint", callback, "channelId", channelId, "pubId", pubId);
    }

    public static void isAppoint(String pubId, String channelId, Callback<?> callback) {
        get("isAppoint", callback, "pubId", pubId, "channelId", channelId);
    }

    /**
     * The same endpoint as isAppoint, with pubIds and list=1.
     */
    public static void isAppointNew(String pubIds, String channelId, Callback<?> callback) {
        get("isAppoint", callback, "pubId", pubIds, "channelId", channelId, "list", "1");
    }

    public static void predictAppointNum(String pubId, Callback<?> callback) {
        get("predictAppointNum", callback, "pubId", pubId);
    }

    public static void reportBroadcastAuth(String broadcastId, Callback<?> callback) {
        post("reportBroadcastAuth", callback, "broadcastId", broadcastId);
    }

    public static void getVipStatus(String id, Callback<?> callback) {
        get("getVipStatus", callback, "id", id);
    }

    public static void getFanWelfareStatus(Callback<?> callback) {
        get("getFanWelfareStatus", callback);
    }

    public static void setFanWelfareStatus(String status, Callback<?> callback) {
        post("setFanWelfareStatus", callback, "status", status);
    }

    public static void getImUserSig(String imAppId, String imUserId, Callback<?> callback) {
        get("getImUserSig", callback, "imAppId", imAppId, "imUserId", imUserId);
    }

    public static void getImHistory(String imAppId, String groupId, String start, Callback<?> callback) {
        get("getImHistory", callback, "imAppId", imAppId, "groupId", groupId, "start", start);
    }

    // ---------------------------------------------------------------- search

    public static void getHotSearch(Callback<?> callback) {
        get("hotSearch", callback);
    }

    public static void getSearchType(Callback<?> callback) {
        get("getSearchType", callback);
    }

    /**
     * aiSearch true sends isAi "1", false sends "0".
     */
    public static void search(String type, String keyword, boolean aiSearch, String pageNum, Callback<?> callback) {
        get("search", callback, "type", type, "keyword", keyword, "isAi", aiSearch ? "1" : "0", "pageNum", pageNum);
    }

    /**
     * Leaves isAi out entirely, unlike search and aiSearch.
     */
    public static void preSearch(String type, String keyword, String pageNum, Callback<?> callback) {
        get("search", callback, "type", type, "keyword", keyword, "pageNum", pageNum);
    }

    /**
     * Always sends isAi "1".
     */
    public static void aiSearch(String type, String keyword, String pageNum, Callback<?> callback) {
        get("search", callback, "type", type, "keyword", keyword, "isAi", "1", "pageNum", pageNum);
    }

    public static void mwSearch(String type, String pageNum, String keyword, String dates, Callback<?> callback) {
        get("mwSearch", callback, "type", type, "pageNum", pageNum, "keyword", keyword, "dates", dates);
    }

    public static void searchChannel(String keyword, String pageNum, Callback<?> callback) {
        get("searchChannel", callback, "keyword", keyword, "pageNum", pageNum);
    }

    // ---------------------------------------------------------------- points, sign-in, medals, chain, invite

    public static void getUserGetClockIn(String type, Callback<?> callback) {
        get("getUserGetClockIn", callback, "type", type);
    }

    public static SignInBean getUserGetClockInForMain(String type) {
        // Synchronous; null on failure or when the JSON does not match SignInBean.
        return parse(syncGet(api("getUserGetClockIn"), "type", type), SignInBean.class);
    }

    public static void userClockInSubmit(String type, Callback<?> callback) {
        post("userClockInSubmit", callback, "type", type);
    }

    public static void getMonthCalendar(String month, Callback<?> callback) {
        get("getMonthCalendar", callback, "month", month);
    }

    public static void replenish(String date, Callback<?> callback) {
        post("replenish", callback, "date", date);
    }

    public static void getWeekCalendar(String url, int pageNum, Callback<?> callback) {
        // url is resolved by listUrl, so a bare id turns into a column_news URL.
        send(OkGo.get(listUrl(url)), callback, "pageNum", pageNum);
    }

    public static IntegralBean queryMyPointsRuleTodayForMain() {
        // Synchronous; null on failure or when the JSON does not match IntegralBean.
        return parse(syncGet(api("queryMyPointsRuleToday")), IntegralBean.class);
    }

    public static MyAchievementListBean getListPersonalGrowthBadgeForMain() {
        return parse(syncGet(api("getListPersonalGrowthBadge")), MyAchievementListBean.class);
    }

    public static MyAchievementBean queryMyAchievementForMain(String userId) {
        return parse(syncGet(api("queryMyAchievement"), "userId", userId), MyAchievementBean.class);
    }

    public static void getAchievementCouponInfo(Callback<?> callback) {
        get("getAchievementCouponInfo", callback);
    }

    public static void getAchievementGift(Integer couponActivityId, Integer couponId, Callback<?> callback) {
        // The Integer arguments may be null; they are passed on as they are.
        post("getAchievementGift", callback, "couponActivityId", couponActivityId, "couponId", couponId);
    }

    public static void getExchangeList(String activityId, Callback<?> callback) {
        get("getExchangeList", callback, "activityId", activityId);
    }

    public static void doExchangeIntegral(String activityId, String ruleId, String prizeId, Callback<?> callback) {
        post("doExchangeIntegral", callback, "activityId", activityId, "ruleId", ruleId, "prizeId", prizeId);
    }

    public static void exchange(String code, Callback<?> callback) {
        post("exchange", callback, "code", code);
    }

    public static void submitInviteToApi(String inviteCode, Callback<?> callback) {
        post("submitInviteToApi", callback, "inviteCode", inviteCode);
    }

    public static void createChainAccount(Callback<?> callback) {
        post("createChainAccount", callback);
    }

    public static void getIsHaveAccountByUserId(Callback<?> callback) {
        get("getIsHaveAccountByUserId", callback);
    }

    public static void getIsMedalByUserId(String collectionNumber, Callback<?> callback) {
        get("getIsMedalByUserId", callback, "collectionNumber", collectionNumber);
    }

    /** How many digital medals the login user holds. */
    public static void getMedalNumByUserId(Callback<?> callback) {
        get("getMedalNumByUserId", callback);
    }

    public static void getCreditList(String pageNum, Callback<?> callback) {
        get("getCreditList", callback, "pageNum", pageNum);
    }

    /**
     * The same endpoint as getCreditList, with notGet=1.
     */
    public static void getCreditNotGetList(String pageNum, Callback<?> callback) {
        get("getCreditList", callback, "pageNum", pageNum, "notGet", "1");
    }

    public static void getCreditDetail(String collectionNumber, String userCollectionNumber, Callback<?> callback) {
        get("getCreditDetail", callback, "collectionNumber", collectionNumber, "userCollectionNumber", userCollectionNumber);
    }

    public static void getMyCreditRecords(Callback<?> callback) {
        get("getMyCreditRecords", callback);
    }

    public static void getDigitalMedalTemplate(String id, Callback<?> callback) {
        get("getTemplate", callback, "id", id);
    }

    public static void getTransferInfo(String transferId, Callback<?> callback) {
        get("getTransferInfo", callback, "id", transferId);
    }

    public static void startTransfer(String activityCouponChainId, String collectionNumber, String toUserId, String fromUserId,
                                     String transferHash, Callback<?> callback) {
        post("startTransfer", callback, "activityCouponChainId", activityCouponChainId, "collectionNumber", collectionNumber,
                "toUserId", toUserId, "fromUserId", fromUserId, "transferHash", transferHash);
    }

    public static void receiveMedal(String transferId, Callback<?> callback) {
        post("receiveMedal", callback, "id", transferId);
    }

    public static void rollbackMedal(String transferId, Callback<?> callback) {
        post("rollbackMedal", callback, "id", transferId);
    }

    // ---------------------------------------------------------------- my cars (CarPresenter)

    public static void getUserCarList(Callback<?> callback) {
        get("getUserCarList", callback);
    }

    public static void delUserCar(int carId, Callback<?> callback) {
        // carId is an int, sent as is.
        post("delUserCar", callback, "carId", carId);
    }

    public static void setDefaultCar(int carId, Callback<?> callback) {
        post("setDefaultCar", callback, "carId", carId);
    }

    // ---------------------------------------------------------------- coupons

    public static void getCouponNum(Callback<?> callback) {
        get("getCouponNum", callback);
    }

    /** A page of my card coupons; writeOffStatus "0" to use, "1" used, "9" all. */
    public static void getMyCouponList(String writeOffStatus, int pageNum, Callback<?> callback) {
        get("getMyCouponList", callback, "writeOffStatus", writeOffStatus, "pageNum", pageNum);
    }

    public static void getCouponDetail(String id, Callback<?> callback) {
        get("getCouponDetail", callback, "id", id);
    }

    public static void confirmReceiptCoupon(String id, Callback<?> callback) {
        post("confirmReceiptCoupon", callback, "id", id);
    }

    public static void writeOffCoupon(Map<String, ?> params, Callback<?> callback) {
        // The whole map goes as one value named params; writeOffCoupon2 reaches the same endpoint
        // with id and code instead.
        post("writeOffCoupon", callback, "params", params);
    }

    public static void writeOffCoupon2(String cardId, String code, Callback<?> callback) {
        post("writeOffCoupon", callback, "id", cardId, "code", code);
    }

    public static void numberWriteOffCoupon(String couponId, Callback<?> callback) {
        post("numberWriteOffCoupon", callback, "id", couponId);
    }

    public static void commitCardCouponCashInfo(String id, Map<String, ?> info, Callback<?> callback) {
        post("commitCardCouponCashInfo", callback, "id", id, "info", info);
    }

    // ---------------------------------------------------------------- user info, profile, messages, privacy

    public static void getUserAttestationData(Callback<?> callback) {
        get("getUserAttestationData", callback);
    }

    /**
     * The same endpoint as getUserAttestationData, with full=1.
     */
    public static void getUserAttestationInfo(Callback<?> callback) {
        get("getUserAttestationData", callback, "full", "1");
    }

    public static void findRealAuthByUserId(Callback<?> callback) {
        get("findRealAuthByUserId", callback);
    }

    /** Real-name verification of the login user. */
    public static void addUserCertification(String realName, String idCardNo, String mobile, String verifyCode, Callback<?> callback) {
        post("addUserCertification", callback, "realName", realName, "idCardNo", idCardNo, "mobile", mobile, "verifyCode", verifyCode);
    }

    public static void checkIsBlackUser(String userId, Callback<?> callback) {
        get("checkIsBlackUser", callback, "userId", userId);
    }

    public static void addUserDisinterest(String disinterestUserId, Callback<?> callback) {
        // Always sends status "1"; the overload below lets the caller choose.
        post("addUserDisinterest", callback, "disinterestUserId", disinterestUserId, "status", "1");
    }

    public static void addUserDisinterest(String disinterestUserId, String status, Callback<?> callback) {
        post("addUserDisinterest", callback, "disinterestUserId", disinterestUserId, "status", status);
    }

    public static String getUserDisinterestListForMain() {
        return syncGet(api("getUserDisinterestList"));
    }

    public static String getUserDisinterestBlackListForMain(int pageNum) {
        // The same endpoint as getUserDisinterestListForMain, paged and with black=1.
        return syncGet(api("getUserDisinterestList"), "pageNum", pageNum, "black", "1");
    }

    public static String getNewAvatarForMain(Map<String, String> userIds) {
        // Only the map's keys are sent, joined by join; a null map sends an empty string.
        return syncGet(api("getNewAvatar"), "userIds", join(userIds));
    }

    public static void getNewAvatar(Map<String, String> userIds, Callback<?> callback) {
        get("getNewAvatar", callback, "userIds", join(userIds));
    }

    public static String getSkinByUserIdsForMain(Map<String, String> userIds) {
        return syncGet(api("getSkinByUserIds"), "userIds", join(userIds));
    }

    public static void getAreaData(Callback<?> callback) {
        get("getAreaData", callback);
    }

    /** The city of a located position (the province for the four municipalities); no request. */
    public static String getCity(LocalPosition.DataBean position) {
        // A null position returns null; no request is made.
        if (position == null) return null;
        // Uses the city, or the province when the city is null or empty.
        return TextUtils.isEmpty(position.getCity()) ? position.getProvince() : position.getCity();
    }

    public static void setUserSign(String sign, String ipCity, Callback<?> callback) {
        // sign is sent as signature.
        post("setUserSign", callback, "signature", sign, "ipCity", ipCity);
    }

    public static void setUserCenterPrivacy(String privacy, Callback<?> callback) {
        post("setUserCenterPrivacy", callback, "privacy", privacy);
    }

    public static void getDynamicList(String privacy, String userId, int pageNum, Callback<?> callback) {
        get("getDynamicList", callback, "privacy", privacy, "userId", userId, "pageNum", pageNum);
    }

    public static void getUserMessageList(String type, int pageNum, Callback<?> callback) {
        get("getUserMessageList", callback, "type", type, "pageNum", pageNum);
    }

    public static String getBehaviorListForMain(String type, String pageNum) {
        return syncGet(api("getBehaviorList"), "type", type, "pageNum", pageNum);
    }

    public static void readBehavior(int type, Callback<?> callback) {
        post("readBehavior", callback, "type", type);
    }

    /**
     * The same endpoint as getSendList, differing only by box: "receive" here, "send" there.
     */
    public static void getReceiveList(int pageNum, Callback<?> callback) {
        get("getPrivateLetterList", callback, "box", "receive", "pageNum", pageNum);
    }

    public static void getSendList(int pageNum, Callback<?> callback) {
        get("getPrivateLetterList", callback, "box", "send", "pageNum", pageNum);
    }

    public static void sendPrivateMessage(Map<String, ?> params, Callback<?> callback) {
        post("sendPrivateMessage", callback, "params", params);
    }

    // ---------------------------------------------------------------- skins, wallpaper, avatars

    public static void getUserSkins(String userId, Callback<?> callback) {
        get("getUserSkins", callback, "userId", userId);
    }

    public static String getUserSkinsForMain(String userId) {
        return syncGet(api("getUserSkins"), "userId", userId);
    }

    public static void setUserSkins(String skinId, String avatarUrl, String extra, Callback<?> callback) {
        post("setUserSkins", callback, "skinId", skinId, "avatarUrl", avatarUrl, "extra", extra);
    }

    public static String getAppSkinsForMain(int pageNum) {
        return syncGet(api("getAppSkins"), "pageNum", pageNum);
    }

    public static void getSkinsDetails(String skinId, Callback<?> callback) {
        get("getSkinsDetails", callback, "id", skinId);
    }

    public static void getAppSkinWidgets(String solar, Callback<?> callback) {
        get("getAppSkinWidgets", callback, "solar", solar);
    }

    public static void wallpaperMyInfo(Callback<?> callback) {
        get("wallpaperMyInfo", callback);
    }

    // ---------------------------------------------------------------- push, weather

    public static void getPushHistoryList(String type, String pageNum, Callback<?> callback) {
        get("getPushHistoryList", callback, "type", type, "pageNum", pageNum);
    }

    public static void getPushHistoryWithDate(String type, String date, Callback<?> callback) {
        get("getPushHistoryList", callback, "type", type, "date", date);
    }

    public static void getPushStatus(Callback<?> callback) {
        get("getPushStatus", callback);
    }

    public static void setPushStatus(boolean open, Callback<?> callback) {
        // open true sends "1", false sends "2".
        post("setPushStatus", callback, "status", open ? "1" : "2");
    }

    public static void getWeatheralertPageInfo(String adcode, int pageNum, Callback<?> callback) {
        get("getWeatheralertPageInfo", callback, "adcode", adcode, "pageNum", pageNum);
    }

    // ---------------------------------------------------------------- feedback

    public static void suggestType(Callback<?> callback) {
        get("suggestType", callback);
    }

    public static void getSuggestList(int pageNum, Callback<?> callback) {
        get("getSuggestList", callback, "pageNum", pageNum);
    }

    public static void submitSuggest(String suggestId, String device, String contact, String userId, String type, String system,
                                     String content, String version, Callback<?> callback) {
        post("submitSuggest", callback, "suggestId", suggestId, "device", device, "contact", contact, "userId", userId, "type", type,
                "system", system, "content", content, "version", version);
    }

    // ---------------------------------------------------------------- AI, speech

    public static void getAiLabels(Callback<?> callback) {
        get("getAiLabels", callback);
    }

    public static void getAiDayReportList(Callback<?> callback) {
        get("getAiDayReportList", callback);
    }

    public static void getLifeAssistantData(String groupId, Callback<?> callback) {
        get("getAssistantData", callback, "groupId", groupId, "type", "life");
    }

    public static void getCreativeAssistantData(String groupId, Callback<?> callback) {
        get("getAssistantData", callback, "groupId", groupId, "type", "creative");
    }

    /** The news of the given ids ("id1,id2,"), as the raw answer. */
    public static String getAiAnswersData(String ids) {
        // Synchronous; ids is sent as given, trailing comma included, and the result is the raw
        // body or null.
        return syncGet(api("getAiAnswersData"), "ids", ids);
    }

    public static void getNlsAccessToken(Callback<?> callback) {
        get("getNlsAccessToken", callback);
    }

    /**
     * pageNum is an int; conversationId is sent as given.
     */
    public static void getUserAiConversationMsg(String conversationId, int pageNum, Callback<?> callback) {
        get("getUserAiConversationMsg", callback, "conversationId", conversationId, "pageNum", pageNum);
    }
}
