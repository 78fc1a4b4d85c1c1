/*
 * Singleton that turns app interactions (app start, tab, search, channel, news list, comment,
 * praise, collect, share, service, push click and page stays) into JSON event payloads for the
 * GsManager analytics SDK. Each report method builds a JSONObject with an EventName, a PageType
 * and context fields, then hands it with an event key to one of three base methods: baseEventClick
 * for one-off events, or baseEventBegin and baseEventEnd, chosen by a stayStatus flag, for timed
 * stays. All three consult isAllow, which needs both that init has run on this instance and that
 * the remote app config switch reads "1"; otherwise events are silently dropped. Most keys come
 * from GsEventItem, a few are literals.
 */
package com.fenmevik.chinabluenews.push.gs;

import android.content.Context;
import android.text.TextUtils;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.getui.gs.ias.core.GsConfig;
import com.getui.gs.sdk.GsManager;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import org.json.JSONException;
import org.json.JSONObject;

import top.onecity.lxh.baselibrary.utils.AppUtil;

public class Gsutil {

    /**
     * Cached reference to the holder's single instance, filled on the first getInstance call.
     */
    private static Gsutil gsutil;
    /**
     * Set only at the end of init and never cleared; until then isAllow returns false and every
     * report is dropped.
     */
    private boolean isInit;


    /**
     * The nested Instance class is loaded, and its object created, on first access, which the JVM
     * does once even under concurrent calls, so every caller gets the same object.
     */
    public static Gsutil getInstance() {
        if (gsutil == null) {
            gsutil = Instance.gsutil;
        }
        return gsutil;
    }

    private static class Instance {
        private static Gsutil gsutil = new Gsutil();
    }


    /**
     * The GsConfig settings come before GsManager init so they are in place when the SDK starts;
     * the frequency limit passed is 180 * 1000 = 180000. The gs_init report goes to the app's own
     * server through CztvHttpRequest and is not gated by isAllow.
     */
    public void init(Context context) {

        GsConfig.setDebugEnable(AppUtil.isDebug(context));

        GsConfig.setAppActiveEventFrequencyLimit(180 * 1000);

        GsManager.getInstance().init(context);

        CztvHttpRequest.reportData("gs_init");

        // Flipped last so reports are accepted only after the SDK has been initialized.
        isInit=true;
    }


    /**
     * app启动
     */
    public void reportAppStart() {
        JSONObject params = new JSONObject();

        try {
            GsEventItem item = GsEventItem.CLICK_APP_START;
            // EventName is looked up from GsEventItem by the same key that is sent as the event
            // id.
            params.put("EventName", GsEventItem.getValue(item.getKey()));

            baseEventClick(item.getKey(), params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 点击底部导航栏
     */
    public void reportClickBottomBar(String action, String pageType) {
        JSONObject params = new JSONObject();
        // Translates internal tab keys into localized tab labels from string resources, e.g. "tv"
        // becomes the R.string.live text; unknown keys are sent unchanged. action must not be
        // null, because switching on a null String throws NullPointerException.
        switch (action) {
            case "bgf_information":
                action = NewsApplication.getAppContext().getString(R.string.news);
                break;
            case "tv":
                action = NewsApplication.getAppContext().getString(R.string.live);
                break;
            case "radio":
                action = NewsApplication.getAppContext().getString(R.string.service);
                break;
            case "video":
                action = NewsApplication.getAppContext().getString(R.string.blue_video);
                break;
            case "ai_digit_human":
                action = NewsApplication.getAppContext().getString(R.string.ai_news);
                break;
            case "my":
                action = NewsApplication.getAppContext().getString(R.string.mime);
                break;
            default:
                break;
        }
        try {
            GsEventItem item = GsEventItem.CLICK_NAVIGATION;
            params.put("EventName", GsEventItem.getValue(item.getKey()));
            params.put("EventAction", action);
            params.put("PageType", pageType);

            baseEventClick(item.getKey(), params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 新闻列表点击搜索
     */
    public void reportClickSearch(String from, String keywords) {
        JSONObject params = new JSONObject();
        try {
            GsEventItem item = GsEventItem.CLICK_SEARCH;
            params.put("EventName", GsEventItem.getValue(item.getKey()));
            params.put("PageType", from);
            params.put("EventSearchWord", keywords);

            baseEventClick(item.getKey(), params);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 首页点击顶部的频道
     */
    public void reportClickHomeChannel(String channelName, String pageType) {
        JSONObject params = new JSONObject();
        try {
            GsEventItem item = GsEventItem.CLICK_CHANGE_CHANNEL;
            params.put("EventName", GsEventItem.getValue(item.getKey()));
            params.put("EventAction", channelName);
            params.put("PageType", pageType);

            baseEventClick(item.getKey(), params);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 首页点击新闻列表
     */
    public void reportClickHomeNewsList(String pageType,
                                        String id,
                                        String channelId,
                                        String channelName,
                                        String objectName) {
        JSONObject params = new JSONObject();
        try {
            GsEventItem item = GsEventItem.CLICK_NEWS_LIST;
            params.put("EventName", GsEventItem.getValue(item.getKey()));
            params.put("SelfObjectId", id);
            params.put("PageType", pageType);
            params.put("EventChannelClassId", channelId);
            params.put("EventChannelClassName", channelName);
            params.put("EventObjectName", objectName);
            params.put("EventObjectType", "C01");

            baseEventClick(item.getKey(), params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 首页停留
     */
    public void reportStayChannel(int stayStatus, String channel) {
        JSONObject params = new JSONObject();
        try {
            GsEventItem item = GsEventItem.STAY_TIME_NEWS_LIST;
            params.put("EventName", GsEventItem.getValue(item.getKey()));
            params.put("EventAction", channel);
            params.put("PageType", "首页");
            params.put("EventObjectType", "C90");

            // stayStatus 1 starts the timed event; any other value, such as 0 or -1, ends it. The
            // begin call forwards only the key, so these params reach the SDK only on the end
            // call.
            if (stayStatus == 1) {
                baseEventBegin(item.getKey(), params);
            } else {
                baseEventEnd(item.getKey(), params);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 评论成功
     */
    public void reportCommentSuccess(String id, String channelId, String channelName, String title, String url) {
        JSONObject params = new JSONObject();
        try {

            params.put("EventName", "文章评论成功");
            params.put("PageType", "新闻详情页");
            params.put("SelfObjectId", id);
            params.put("EventChannelClassId", channelId);
            params.put("EventChannelClassName", channelName);
            params.put("EventObjectName", title);
            params.put("EventLinkUrl", url);
            params.put("EventObjectType", "C01");

            // Uses a literal key rather than a GsEventItem; reportCommentSuccessForCommentPage
            // sends the same key, told apart only by EventName and PageType.
            baseEventClick("A0023", params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点赞
     */
    public void reportClickPraise(String id, String channelId, String channelName, String title, String url) {
        JSONObject params = new JSONObject();
        try {

            params.put("EventName", "点击点赞");
            params.put("PageType", "新闻详情页");
            params.put("SelfObjectId", id);
            params.put("EventChannelClassId", channelId);
            params.put("EventChannelClassName", channelName);
            params.put("EventObjectName", title);
            params.put("EventLinkUrl", url);
            params.put("EventObjectType", "C01");

            baseEventClick("A0021", params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 收藏
     */
    public void reportClickCollect(int collectStatus, String id, String channelId, String channelName, String title, String url) {
        JSONObject params = new JSONObject();
        try {
            // 1 selects the confirm-collect item and its EventName; any other value reports a
            // cancel.
            GsEventItem item = collectStatus == 1 ? GsEventItem.CLICK_CONFIRM_COLLECT : GsEventItem.CLICK_CANCEL_COLLECT;

            params.put("EventName", collectStatus == 1 ? "点击收藏" : "取消收藏");
            params.put("PageType", "新闻详情页");
            params.put("SelfObjectId", id);
            params.put("EventChannelClassId", channelId);
            params.put("EventChannelClassName", channelName);
            params.put("EventObjectName", title);
            params.put("EventLinkUrl", url);
            params.put("EventObjectType", "C01");

            baseEventClick(item.getKey(), params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 分享成功
     */
    public void reportShareComplete(String shareName, String id, String channelId, String channelName, String title, String url) {
        JSONObject params = new JSONObject();
        try {
            String eventName = "";
            // eventAction starts as the same empty string, so an unrecognised shareName sends key
            // A0022 with an empty EventName and EventAction.
            String eventAction = eventName;
            String eventId = "A0022";

            switch (shareName) {
                case "QQ":
                    eventName = "分享到QQ成功";
                    eventAction = "qq";
                    break;
                case "QZone":
                    eventName = "分享到QQ空间成功";
                    eventAction = "qq空间";
                    break;
                case "Dingding":
                    eventName = "分享到钉钉成功";
                    eventAction = "钉钉";
                    break;
                case "SinaWeibo":
                    eventName = "分享到微博成功";
                    eventAction = "微博";
                    break;
                case "WechatMoments":
                    eventName = "分享到朋友圈成功";
                    eventAction = "朋友圈";
                    break;
                case "Wechat":
                    eventName = "分享到微信成功";
                    eventAction = "微信";
                    break;
                case "复制链接":
                    eventName = "复制链接";
                    // Copying a link is reported under its own GsEventItem key instead of A0022,
                    // with the same text as both name and action.
                    eventId = GsEventItem.CLICK_COPY_LINK.getKey();
                    eventAction=eventName;
                    break;
                default:
                    break;
            }

            params.put("EventName", eventName);
            params.put("PageType", "新闻详情页");
            params.put("EventAction", eventAction);
            params.put("SelfObjectId", id);
            params.put("EventChannelClassId", channelId);
            // A null or empty channel name is replaced by a fixed default label;
            // reportStayForNewsDetail applies the same fallback.
            params.put("EventChannelClassName", StringUtil.isNotEmpty(channelName) ? channelName : "北高峰");
            params.put("EventObjectName", title);
            params.put("EventLinkUrl", url);
            params.put("EventObjectType", "C01");

            baseEventClick(eventId, params);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 新闻详情页停留
     */
    public void reportStayForNewsDetail(int stayStatus, String id, String channelId, String channelName, String objectName, String url, String pagePercent) {
        JSONObject params = new JSONObject();
        // Reports the stay to the app's own server before any JSON is built and outside the
        // isAllow gate, so it happens even when GS reporting is off.
        CztvHttpRequest.reportReaderStay(stayStatus == 1, id);
        try {
            GsEventItem item = GsEventItem.STAY_TIME_PAGE;
            params.put("EventName", GsEventItem.getValue(item.getKey()));
            params.put("PageType", "新闻详情页");
            params.put("SelfObjectId", id);
            params.put("EventChannelClassId", channelId);
            params.put("EventChannelClassName", StringUtil.isNotEmpty(channelName) ? channelName : "北高峰");
            params.put("EventObjectName", objectName);
            params.put("EventLinkUrl", url);

            // A null or non-numeric pagePercent throws, and the broad catch stores 0 instead, e.g.
            // "0.75" gives 0.75 while "" or null gives 0.0; the nested try keeps a bad value from
            // skipping the whole event.
            try {
                params.put("EventPagePercent", Double.valueOf(pagePercent));
            } catch (Exception e) {
                params.put("EventPagePercent", 0D);
            }

            params.put("EventObjectType", "C01");

            // Same rule as reportStayChannel: 1 begins the timed event, any other value ends it
            // with the payload.
            if (stayStatus == 1) {
                baseEventBegin(item.getKey(), params);
            } else {
                baseEventEnd(item.getKey(), params);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 评论成功
     */
    public void reportCommentSuccessForCommentPage() {
        JSONObject params = new JSONObject();
        try {

            params.put("EventName", "发表评论成功");
            params.put("PageType", "评论页");

            // Shares key A0023 with reportCommentSuccess but sends only EventName and PageType, no
            // article fields.
            baseEventClick("A0023", params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除评论
     */
    public void reportDeleteCommentComplete() {
        JSONObject params = new JSONObject();
        try {
            GsEventItem item = GsEventItem.CLICK_COMMENT_DELETE;

            params.put("EventName", GsEventItem.getValue(item.getKey()));
            params.put("PageType", "评论页");

            baseEventClick(item.getKey(), params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 点击服务
     */
    public void reportClickService(String serviceId, String serviceName) {
        JSONObject params = new JSONObject();

        try {

            GsEventItem item = GsEventItem.CLICK_SERVICE;

            params.put("EventName", GsEventItem.getValue(item.getKey()));
            params.put("PageType", "服务");
            params.put("ServiceId", serviceId);
            params.put("ServiceName", serviceName);

            baseEventClick(item.getKey(), params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 服务页停留
     */
    public void reportStayForServicePage(int stayStatus) {
        JSONObject params = new JSONObject();

        try {

            GsEventItem item = GsEventItem.STAY_TIME_SERVICE_PAGE;

            params.put("EventName", GsEventItem.getValue(item.getKey()));
            params.put("PageType", "服务");

            if (stayStatus == 1) {
                baseEventBegin(item.getKey(), params);
            } else {
                baseEventEnd(item.getKey(), params);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 点击通知栏
     */
    public void reportClickPush(String msgId, String id, String channelId, String channelName, String title) {
        JSONObject params = new JSONObject();
        try {
            GsEventItem item = GsEventItem.CLICK_PUSH_MESSAGE;
            params.put("EventName", GsEventItem.getValue(item.getKey()));
            params.put("PageType", "通知栏");
            params.put("EventAction", "推送打开");
            params.put("EventObjectId", msgId);
            params.put("SelfObjectId", id);
            params.put("EventChannelClassId", channelId);
            params.put("EventChannelClassName", channelName);
            params.put("EventObjectName", title);
            params.put("EventObjectType", "C01");

            baseEventClick(item.getKey(), params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * params is not forwarded; only the key reaches onBeginEvent, and a later baseEventEnd with
     * the same key carries the payload.
     */
    public void baseEventBegin(String key, JSONObject params) {
        if (!isAllow()) {
            return;
        }
        GsManager.getInstance().onBeginEvent(key);
    }

    public void baseEventEnd(String key, JSONObject params) {
        if (!isAllow()) {
            return;
        }
        GsManager.getInstance().onEndEvent(key, params);
    }

    /**
     * A null params selects the key-only SDK overload; every report method here passes a non-null
     * object.
     */
    public void baseEventClick(String key, JSONObject params) {
        if (!isAllow()) {
            return;
        }

        if (params == null) {
            GsManager.getInstance().onEvent(key);
        } else {
            GsManager.getInstance().onEvent(key, params);
        }
    }

    /**
     * Evaluated on every event, so a change in the remote config applies from the next report. Any
     * null along the config chain gives false, as does a status other than "1", e.g. "0" or null;
     * both the switch and isInit must hold.
     */
    private boolean isAllow() {

        boolean isOn = NewsApplication.getAppConfig() != null
                && NewsApplication.getAppConfig().getData() != null
                && NewsApplication.getAppConfig().getData().getOnOrOff() != null
                && TextUtils.equals(NewsApplication.getAppConfig().getData().getOnOrOff().getReportDataGsiopStatus(), "1");

        return isOn&&isInit;
    }
}
