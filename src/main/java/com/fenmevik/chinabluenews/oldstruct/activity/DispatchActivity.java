/*
 * Central set of static entry points that turn screen-specific arguments into ARouter navigations,
 * so callers never build route paths or extra keys themselves. Each method picks a route path,
 * packs its arguments under the extra keys for that destination, sometimes adds intent flags, a
 * transition or a request code, and starts the page from the given Context. The class keeps no
 * state. A few methods branch, on the service-agreement setting, an empty pub id, optional varargs
 * or a source flag. Only launchToSystemWeb starts its page with a plain system intent instead of
 * ARouter.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.talkword.TalkWords;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;

public class DispatchActivity {

    /**
     * Opens a news detail page from a list content bean. The page and its keys depend on the
     * service-agreement flag. When it is set, the full detail route gets the navigation id and the
     * floating countdown value. When it is not, the pre-agreement route gets the id under pub_id.
     * Both branches prefer the pub id and use the detail URL only when the pub id is empty; for
     * example pubId "" with detailUrl "a/b.html" sends "a/b.html".
     */
    public static void launchToNewsDetail(Context context, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contents) {
        if (OverallConfig.getInstance().isServiceAgree()) {
            ARouter.getInstance().build("/news/common_news_detail_activity")
                    .withString("news_url", StringUtil.isNotEmpty(contents.getPubId()) ? contents.getPubId() : contents.getNewsDetailUrl())
                    .withString("navigation_id", contents.getNavId())
                    .withString("XXL_COUNTDOWN_TIME", contents.getXxlFloatCountDownTime())
                    .navigation(context);
        } else {
            // This branch calls navigation() without the caller's context, so ARouter starts the
            // page from its own context rather than from context.
            ARouter.getInstance().build("/news/pre_common_news_detail_activity")
                    .withString("pub_id", StringUtil.isNotEmpty(contents.getPubId()) ? contents.getPubId() : contents.getNewsDetailUrl())
                    .withString("navigation_id", contents.getNavId())
                    .navigation();
        }
    }

    /**
     * @param newsUrl
     * @param context
     * @param navId
     */
    public static void launchToNewsDetailForSingleTop(String newsUrl, Context context, String navId) {
        // FLAG_ACTIVITY_SINGLE_TOP lets a detail page already on top receive the new URL as a new
        // intent instead of stacking a second copy. The string concatenation means a null newsUrl
        // arrives as the text "null" rather than as a missing extra.
        ARouter.getInstance().build("/news/common_news_detail_activity").withString("news_url", "" + newsUrl)
                .withString("navigation_id", navId)
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(context);
    }

    public static void launchToPreViewNewsDetail(Context context, String url, String pubId) {
        // Preview mode reuses the ordinary detail route but sets is_boolead to true. It passes the
        // id and URL under the keys id and url, not news_url.
        ARouter.getInstance().build("/news/common_news_detail_activity")
                .withBoolean("is_boolead", true)
                .withString("id", pubId)
                .withString("url", url)
                .navigation(context);
    }

    public static <T> void launchToAtlas(String newsBean, Context context) {

        // The string goes straight to the atlas page under news_url, the same key the detail route
        // uses.
        ARouter.getInstance().build("/news/atlas_activity").withString("news_url", newsBean).navigation(context);
    }

    /**
     * 启动最新活动详细页面
     */
    public static void launchToActivityDetail(String url, Context context) {
        ARouter.getInstance().build("/news/activity_detail_activity")
                .withString("activity_url", url)
                .navigation(context);
    }

    /**
     * 启动webView
     *
     * @param url
     * @param context
     * @param <T>
     */
    public static <T> void launchToWebActivity(String url, Context context, String... args) {
        // These are the defaults when no varargs are given: target "web" and isActivity false.
        String target = "web";
        boolean isActivity = false;
        // The first extra argument replaces the target. isActivity becomes true only when exactly
        // two are passed, so ("x") gives x/false, ("x","y") gives x/true, and three arguments give
        // x/false.
        if (args != null && args.length > 0) {
            target = args[0];
            if (args.length == 2) {
                isActivity = true;
            }
        }
        // On this path sharing is always off and isAddUser is the string "0";
        // launchToWebViewWithId is the variant that lets the caller set sharing.
        ARouter.getInstance().build("/news/webview_activity")
                .withString("url", url)
                .withBoolean("share", false)
                .withBoolean("isActivity", isActivity)
                .withString("target", target)
                .withString("isAddUser", "0")
                .navigation(context);
    }

    public static <T> void launchToWebViewWithId(String url, boolean bool, Context context) {
        // Uses the same web route as launchToWebActivity, but the share flag comes from bool, the
        // target is null and isActivity is false.
        ARouter.getInstance().build("/news/webview_activity")
                .withString("url", url)
                .withBoolean("share", bool)
                .withBoolean("isActivity", false)
                .withString("target", null)
                .withString("isAddUser", "0")
                .navigation(context);
    }

    /**
     * 用系统浏览器打开链接
     *
     * @param mContext
     * @param url
     */
    public static void launchToSystemWeb(Context mContext, String url) {
        // Leaves ARouter and asks Android for any app that can view the URI. If no app handles it,
        // startActivity throws ActivityNotFoundException, and this method does not catch it.
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        mContext.startActivity(it);
    }

    /**
     * 直播视频流列表
     *
     * @param title
     * @param url
     * @param context
     * @param <T>
     */
    public static <T> void launchToLiveRoomList(String title, String url, Context context) {
        // The title and stream list URL are passed unchanged to the live channel list page.
        ARouter.getInstance().build("/cztv/news_live_channel_list").withString("title", title)
                .withString("url", url).navigation(context);
    }


    public static <T> void launchToLiveRoomDetail(String id, String is_vip, Context context) {
        // FLAG_ACTIVITY_NEW_TASK allows the room page to start even when context is not an
        // Activity, such as an application context.
        ARouter.getInstance()
                .build("/live/room_detail_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString("id", id)
                .withString("is_vip", is_vip)
                .navigation(context);
    }

    /**
     * Same as the overload above, but it navigates without a context and leaves ARouter to pick
     * one; the NEW_TASK flag is set here too.
     */
    public static <T> void launchToLiveRoomDetail(String id, String is_vip) {
        ARouter.getInstance()
                .build("/live/room_detail_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString("id", id)
                .withString("is_vip", is_vip)
                .navigation();
    }

    /**
     * 以音频直播模式打开直播详情
     *
     * @param context
     * @param is_vip
     * @param id
     */
    public static <T> void launchToBgfFMImLiveRoomDetail(Context context, String is_vip, String id) {
        // The mode extra switches the shared live room page into its audio mode. Unlike the two
        // overloads above, no NEW_TASK flag is added, so the launch relies on context as given.
        ARouter.getInstance()
                .build("/live/room_detail_activity")
                .withString("is_vip", is_vip)
                .withString("id", id)
                .withString("mode", "BGF_FM_IM_AUDIO_LIVE_MODE")
                .navigation(context);
    }


    /**
     * 跳转节目单列表
     */
    public static void launchToChannelNodeVideoList(String url, String title, String id, String vid, boolean hasVideoId, Context context) {
        // hasVideoId is turned into the string extra source, "1" for true and "0" for false, and
        // vid is sent either way.
        ARouter.getInstance()
                .build("/media/cztv/channel_node_video_detail_activity")
                .withString("url", url)
                .withString("title", title)
                .withString("id", id)
                .withString("source", hasVideoId ? "1" : "0")
                .withString("vid", vid)
                .navigation(context);

    }

    /**
     *跳转详情页
     * @param url
     * @param vid
     * @param title
     * @param mContext
     */
    public static void launchToBroadcastOnDemandDetailActivity(String url, String vid, String title, Context mContext) {
        // The title is sent under the key mTitle rather than title.
        ARouter.getInstance()
                .build("/media/cztv/broadcast_on_demand_detail2_activity")
                .withString("url", url)
                .withString("vid", vid)
                .withString("mTitle", title)
                .navigation(mContext);
    }

    public static void launchBlueMediaOnDemandListActivity(String url, String title, Context context) {
        ARouter.getInstance().build("/media/blue_media_ondemand_list_activity")
                .withString("url", url)
                .withString("title", title)
                .navigation(context);
    }

    public static void launchBlueChannelNewsListActivity(String url, String navId, Context context) {
        // navId is sent under the key title; the five-argument overload adds type and a category
        // id on the same route.
        ARouter.getInstance().build("/news/blue_channel_news_activity")
                .withString("url", url)
                .withString("title", navId)
                .navigation(context);
    }


    public static void launchBlueMediaPlusDetailListActivity(String url, String title, String mTitle, String coverPhoto, String images, Context mContext) {
        // Maps the caller's values onto the channel detail keys: title to name, mTitle to desc,
        // coverPhoto to image, and images, passed as one string, to data.
        ARouter.getInstance().build("/bluemedia/blue_media_plus_channel_detail_activity")
                .withString("url", url)
                .withString("name", title)
                .withString("desc", mTitle)
                .withString("image", coverPhoto)
                .withString("data", images)
                .navigation(mContext);

    }

    public static void launchBlueChannelNewsListActivity(String url, String navId, String type, Context context, String categoryId) {
        // The category id stays a string even though its key is key_int1.
        ARouter.getInstance().build("/news/blue_channel_news_activity")
                .withString("url", url)
                .withString("title", navId)
                .withString("type", type)
                .withString("key_int1", categoryId)
                .navigation(context);
    }

    public static void launchChannelBlueMediaPlusActivity(String mUrl, Context mContext) {
        ARouter.getInstance().build("/bluemedia/blue_media_plus_channel_list_activity")
                .withString("url", mUrl)
                .navigation(mContext);
    }

    /**
     * 启动蓝媒更多
     */
    public static void launchBlueMediaMoreActivity(String mUrl, String mCategoryId, String mTitle, boolean needUser, Context mContext) {
        // Arguments go out under positional keys key_str1 to key_str3, in the order url, category
        // id, title, plus the needUser flag.
        ARouter.getInstance().build("/news/get_more_activity")
                .withString("key_str1", mUrl)
                .withString("key_str2", mCategoryId)
                .withString("key_str3", mTitle)
                .withBoolean("needUser", needUser)
                .navigation(mContext);
    }



    public static void launchSnapShotDetailActivity(String title, String content, String snapShotUrl, Context context) {
        // The Activity is resolved from context because only an activity can start a page for a
        // result. With request code 666, the reply comes back to that activity's onActivityResult.
        Activity activity = ViewUtils.findActivity(context);
        ARouter.getInstance().build("/news/snap_shot_detail_activity")
                .withString("url", title)
                .withString("type", content)
                .withString("title", snapShotUrl)
                .navigation(activity, 666);
    }


    /**
     * 话题详情
     */
    public static void launchTopicDiscussActivity(String id, String title, Context context) {
        ARouter.getInstance().build("/news/topic_discuss_activity")
                .withString("id", id)
                .withString("title", title)
                .navigation(context);
    }

    public static void launchSnapShotUploadActivity(String data, ArrayList<String> imageUrls, Context context) {
        // The picked image URLs go in data and the text under type. is_boolead is true for this
        // launch, and the page slides in and out from the bottom.
        ARouter.getInstance().build("/interaction/snap_shot_upload_activity")
                .withStringArrayList("data", imageUrls)
                .withString("type", data)
                .withBoolean("is_boolead", true)
                .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                .navigation(context);
    }
    /**
     * @param words 话题数据
     * @param mContext
     */
    public static void launchSnapShotUploadActivityWithCategory(String type,  TalkWords words, Context mContext) {
        // Passes the topic as a Serializable under name, with no image list and no slide
        // transition.
        ARouter.getInstance().build("/interaction/snap_shot_upload_activity")
                .withString("type", type)
                .withSerializable("name", words)
                .navigation(mContext);
    }

    public static void launchSnapShotUploadActivity(String data, Context context, String categoryId) {
        // Sends an empty image list rather than none, and adds the category id, which the
        // two-argument overload sets to "".
        ARouter.getInstance().build("/interaction/snap_shot_upload_activity")
                .withStringArrayList("data", new ArrayList<>())
                .withString("type", data)
                .withString("categoryId", categoryId)
                .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                .navigation(context);
    }

    public static void launchSnapShotUploadActivity(String data, Context context) {
        // Delegates with an empty category id.
        launchSnapShotUploadActivity(data, context, "");
    }


    /**
     * 启动我的订阅
     *
     * @param context
     */
    public static void launchSubscribeActivity(Context context) {
        ARouter.getInstance().build("/media/my_subscribe_fragment")
                .navigation(context);
    }

    /**
     * 话题子项详情页
     */
    public static void launchTalkWordActivity(Context mContext, TalkWords talkWords) {
        // The whole TalkWords object is serialized under the key id instead of a plain id value.
        ARouter.getInstance().build("/news/talk_subjectdetail_activity")
                .withSerializable("id", talkWords)
                .navigation(mContext);

    }

    /**
     * @param url
     */
    public static void launchVideoDetailActivity(String url, Context context) {
        ARouter.getInstance()
                .build("/video_news/contentcontent_detail_activity")
                .withString("url", url)
                .navigation(context);

    }

    /**
     * Ordinary and VR videos use separate routes but the same url key.
     */
    public static void launchVrVideoDetailActivity(String url, Context context) {
        ARouter.getInstance()
                .build("/video_news/vrcontentcontent_detail_activity")
                .withString("url", url)
                .navigation(context);
    }
}
