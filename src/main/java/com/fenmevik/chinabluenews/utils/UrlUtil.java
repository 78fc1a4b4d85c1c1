/*
 * Turns link strings into in-app navigation: parse and the encode and decode helpers work on plain
 * URL text, while decodeUrl inspects a link's prefix, host text and query parameters and opens the
 * matching screen, dialog, mini program or outside app. decodeUrl first checks the
 * service-agreement flag, then tries mini-program links, then payment and WeChat links, and
 * finally reads the type parameter. Each type value either launches a destination directly or is
 * rewritten to a NewsType code and passed on to StartNewsActivityUtils at the end. It returns true
 * when the link was consumed, and false when the link is opaque, has no type, or matches none of
 * the recognised prefixes or hosts. openALiPay, openThirdApp, jumpApplet and startMiniApp are the
 * launchers it calls, and CustomTxBridgeNews.curMiniProgram is the shared static it sets to the
 * last mini-program link.
 */
package com.fenmevik.chinabluenews.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.guess.H5GuessDialogFragment;
import com.fenmevik.chinabluenews.guess.MyH5GuessDialogFragment;
import com.fenmevik.chinabluenews.interaction.activity.ActivityDetailBean;
import com.fenmevik.chinabluenews.oldstruct.activity.CommonWebActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.view.ALiPayDialogFragment;
import com.fenmevik.chinabluenews.oldstruct.view.WeChatDialogFragment;
import com.fenmevik.chinabluenews.txapplet.CustomTxBridgeNews;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.chinabluenews.web.FloatWebManager;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tmf.mini.api.TmfMiniSDK;
import com.tencent.tmf.mini.api.bean.MiniStartLinkOptions;
import com.tencent.tmf.mini.api.bean.MiniStartOptions;
import com.xinlan.utilstools.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;
import top.onecity.lxh.baselibrary.utils.NetworkUtils;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class UrlUtil {
    /**
     * Server environment codes; in this class only TYPE_ONLINE is used, as the environment
     * argument that startMiniApp passes to TmfMiniSDK.startMiniApp.
     */
    public static final int TYPE_ONLINE = 0;//正式服
    public static final int TYPE_DEVELOP = 1;//开发服
    public static final int TYPE_PREVIEW = 2;//预览服
    public static final int TYPE_EXPERIENCE = 3;//体验服

    /**
     * Splits a URL into its base part and a map of query pairs without any decoding, so
     * percent-escapes stay as they are in both the base and the values.
     */
    public static UrlEntity parse(String url){
        UrlEntity result = new UrlEntity();
        //1.url判空
        if(url == null){
            // A null or blank input yields an entity whose baseUrl and params are both null, so
            // callers must null-check both fields.
            return result;
        }
        url = url.trim();
        if(url.equals("")){
            return result;
        }
        //2.以？为标记分割
        String[] args = url.split("\\?");
        result.baseUrl = args[0];
        //3.判断长度
        if(args.length == 1){
            return result;
        }
        //4.解析参数字符串
        String paramsStr = args[1];
        String[] paramsArr = paramsStr.split("&");
        //5.解析参数，放入map中
        result.params = new HashMap<>();
        for (String paramItem:paramsArr) {
            //每一个参数结果
            String[] paramItemItemArr = paramItem.split("=");
            if(paramItemItemArr.length == 2){//有效的字符串
                result.params.put(paramItemItemArr[0],paramItemItemArr[1]);
            }
        }
        return result;
    }

    /**
     * 解码
     */
    public static String decodeURL(String str) {
        // If decoding throws, for example on a malformed escape such as "%zz", the catch leaves
        // url holding the original input, so callers get the raw string back instead of an
        // exception.
        String url = str;
        try {
            url = URLDecoder.decode(str, "UTF-8");
        } catch (Exception e) {
        }
        return url;
    }

    /**
     * 编码
     */
    public static String encodeURL(String url){
        // URLEncoder turns spaces into '+' rather than "%20"; decodeURL reverses this, but
        // Uri.decode used elsewhere in this class does not.
        try {
            url = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is required of every Java platform, so this wrapper is not expected to
            // run; it only turns the checked exception into an unchecked one.
            throw new RuntimeException(e);
        }
        return  url;
    }

    /**
     * Result holder for parse; params stays null unless the input had a '?' followed by query
     * text.
     */
    public static class UrlEntity{
        public String baseUrl;//基本地址
        public Map<String,String> params;//参数
    }

    /**
     * Hands the raw link to any app registered for ACTION_VIEW on that URI. Any exception,
     * including a missing handler, is swallowed and a toast asking the user to install the latest
     * payment app is shown instead.
     */
    public static void openALiPay(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show("请先下载最新版支付宝");
        }
    }

    /**
     * Main link dispatcher. The context is cast to Activity for mini programs and searched for an
     * AppCompatActivity for dialogs, so it needs to be, or wrap, an activity for those branches to
     * work.
     */
    public static boolean decodeUrl(Context context,String curMiniProgram) {
        // The agreement gate runs before any parsing. When it fails, true is returned so that
        // callers treat the link as handled and do not try to open it another way.
        if (!OverallConfig.getInstance().isServiceAgree()) {//如果未被激活 弹出提示 return
            if(context!=null) {
                ToastUtil.showShort(context, "请进入全功能模式使用该功能");
            }
            return true;
        }

        // Mini-program links are recognised by their fixed prefix and opened by link with a fixed
        // appType parameter. The link is stored in the shared static before the launch, so bridge
        // code reading CustomTxBridgeNews.curMiniProgram sees the link being opened.
        if (!TextUtils.isEmpty(curMiniProgram) && curMiniProgram.startsWith("tcmpp://applet/?")) {//URI中的小程序地址
            MiniStartLinkOptions linkOptions = new MiniStartLinkOptions();
            linkOptions.params = "&appType=ZGLXW";
            CustomTxBridgeNews.curMiniProgram = curMiniProgram;
            TmfMiniSDK.startMiniAppByLink((Activity) context, curMiniProgram, linkOptions);
            return true;
        } else if (!StringUtil.isEmpty(curMiniProgram) &&
                (curMiniProgram.startsWith("https://_blank") ||
                curMiniProgram.startsWith("http://_blank")||
                    curMiniProgram.contains("media-site.example") ||
                curMiniProgram.startsWith("alipays") ||
                curMiniProgram.startsWith("wechat://media-site.example"))) {
            // Reached only for links with one of the blank-target prefixes, the media-site host
            // text, the payment scheme or the WeChat prefix; any other link falls through to
            // return false at the end of the method.
            String url = curMiniProgram;
            // Payment links do not open straight away: a routed tip dialog is shown first, and the
            // link is opened only when its confirm listener fires. A failure to show the dialog,
            // such as no activity found, is swallowed and the link still counts as handled.
            if (url.startsWith("alipays")) {
                ALiPayDialogFragment aLiPayDialogFragment = (ALiPayDialogFragment) ARouter.getInstance().build("/mine/alipay_tip_fragment").navigation();
                aLiPayDialogFragment.setOnConfirmListenner(() -> {
                    openALiPay(context, curMiniProgram);
                    aLiPayDialogFragment.dismiss();
                });
                try {
                    aLiPayDialogFragment.show(ViewUtils.findAppCompatActivity(context).getSupportFragmentManager(), "ALIPAY_DIALOG");
                } catch (Exception e) { }
                return true;
            }

            // WeChat pay links go straight to the system; openThirdApp reports a missing handler
            // as false, and any other exception it throws is caught here, so this branch always
            // returns true.
            if (url.startsWith("weixin://wap/pay")) {
                try {
                    openThirdApp(context, url);
                } catch (Exception e) { }
                return true;
            }

            // WeChat mini-program links fill a WeChatInfoBean with the original id taken from the
            // c parameter and a page path, then show a confirm dialog whose listener calls
            // jumpApplet.
            if (url.startsWith("wechat://media-site.example")) {
                WeChatDialogFragment weChatDialogFragment = (WeChatDialogFragment) ARouter.getInstance().build("/mine/wechat_tip_fragment").navigation();
                ActivityDetailBean.DataBean.WeChatInfoBean weChatInfoBean = new ActivityDetailBean.DataBean.WeChatInfoBean();
                Uri linkUri = Uri.parse(url);
                // Uri.getQueryParameter throws on opaque URIs, so these links are rejected with
                // false before any parameter is read.
                if (linkUri.isOpaque())
                    return false;
                String linkOriginId = linkUri.getQueryParameter("c");
                String linkPath = linkUri.getQueryParameter("path");
                try {
                    // The path is re-cut from the raw string so that '&' inside it survives. For
                    // "...?c=g1&path=pages/a?x=1&y=2" getQueryParameter returns "pages/a?x=1", but
                    // this gives "pages/a?x=1&y=2". Anything after path=, including later
                    // parameters, becomes part of the path.
                    if (url.contains("path=")){
                        linkPath = curMiniProgram.substring(curMiniProgram.indexOf("path=") + "path=".length());
                    }
                } catch (Exception e) { }
                weChatInfoBean.setOriginId(linkOriginId);
                weChatInfoBean.setPath(linkPath);
                weChatDialogFragment.setOnConfirmListenner(() -> {
                    jumpApplet(context,weChatInfoBean);
                    weChatDialogFragment.dismiss();
                });

                weChatDialogFragment.show(ViewUtils.findAppCompatActivity(context).getSupportFragmentManager(), "CONFIRM_DIALOG");
                return true;
            }



            // All spaces are removed before parsing, so parameter values read from here on never
            // contain a literal space.
            url = url.replaceAll(" ", "");
            Uri linkUri = Uri.parse(url);
            if (linkUri.isOpaque())
                return false;
            // Every parameter below is read once up front and may be null; the type branches that
            // follow pick the ones they need.
            String linkType = linkUri.getQueryParameter("type");
            String linkTaskId = linkUri.getQueryParameter("taskId");
            String subType = linkUri.getQueryParameter("subType");
            String linkNewsId = linkUri.getQueryParameter("c");
            String isVip = linkUri.getQueryParameter("isVip");
            String moreType = linkUri.getQueryParameter("moreType");
            String title = linkUri.getQueryParameter("name");
            // A link whose name parameter is the morning-paper title is sent to the morning_list
            // branch whatever its type parameter says.
            if ("中国蓝早报".equals(title))
                linkType = "morning_list";
            String nextUrl = linkUri.getQueryParameter("nextUrl");

            try {
                // As with path above, nextUrl is taken as the whole rest of the raw string so that
                // its own query survives. From "...&type=more_list&nextUrl=/api/x?id=1&p=2" it
                // yields "/api/x?id=1&p=2"; it must therefore be the last parameter in the link.
                if (url.contains("nextUrl=")){
                    nextUrl = url.substring(url.indexOf("nextUrl=") + "nextUrl=".length());
                }
            } catch (Exception e) { }

            String lookType = linkUri.getQueryParameter("lookType");
            String needUser = linkUri.getQueryParameter("needUser");
            String source =  linkUri.getQueryParameter("source");
            // Without a type the link cannot be routed and false is returned. Branches that only
            // rewrite linkType and url fall through to the generic launch at the end; all other
            // branches launch their screen and return true.
            if (StringUtil.isEmpty(linkType))
                return false;
            else if ("outer_link".equals(linkType)) {
                // For outer links, topics, activities, scroll news, video news and topic
                // collections, url is replaced by the c parameter, which the generic launch later
                // stores as the detail URL; news, broadcast, album and video keep the full link as
                // url.
                linkType = String.valueOf(NewsType.WEB.getType());
                url = linkNewsId;
            } else if ("bottom_pure_outer_link".equals(linkType)) {
                String tUrl = linkUri.getQueryParameter("c");
                DispatchActivity.launchToWebActivity(tUrl, context, "bottom_pure");
                return true;
            } else if ("link_interaction".equals(linkType))
                linkType = String.valueOf(NewsType.WEB_INTERACTION.getType());
            else if ("news".equals(linkType)) {
                linkType = String.valueOf(NewsType.IMAGE_TEXT.getType());
            } else if ("broadcast".equals(linkType)) {
                linkType = String.valueOf(NewsType.LIVING_ROOM.getType());
            } else if ("album".equals(linkType)) {
                linkType = String.valueOf(NewsType.ATLAS.getType());
            } else if ("video".equals(linkType)) {
                linkType = String.valueOf(NewsType.SHORT_VIDEO.getType());
            } else if ("topic".equals(linkType)) {
                linkType = String.valueOf(NewsType.SUBJECT.getType());
                url = linkNewsId;
            } else if("activity".equals(linkType)){
                linkType = String.valueOf(NewsType.ACTIVITY.getType());
                url = linkNewsId;
            } else if ("h5".equals(linkType)) {
                String targetUrl = url;

                // Links that do not carry the media-site host text take their real target from the
                // chinaBlueNewUrl parameter. The target is decoded once more, and the target
                // parameter defaults to "blank_h5" when empty.
                if (!targetUrl.contains("media-site.example"))
                    targetUrl = linkUri.getQueryParameter("chinaBlueNewUrl");

                String target = linkUri.getQueryParameter("target");
                DispatchActivity.launchToWebActivity(decodeURL(targetUrl), context, !StringUtil.isNotEmpty(target) ? "blank_h5" : target);
                return true;
            } else if ("youZanH5".equals(linkType)) {
                String targetUrl = linkUri.getQueryParameter("chinaBlueNewUrl");
                String webTitle = linkUri.getQueryParameter("webTitle");
                ARouter.getInstance()
                        .build("/news/youzan_web_activity")
                        .withString("title",webTitle)
                        .withString("url",targetUrl)
                    .navigation(context);
                return true;
            } else if ("outsideLink".equals(linkType)) {
                String targetUrl = url;

                if (!targetUrl.contains("media-site.example"))
                    targetUrl = linkUri.getQueryParameter("chinaBlueNewUrl");
                String webTitle = linkUri.getQueryParameter("webTitle");
                // Targets containing the youzan.com host go to the routed store web screen; every
                // other target, including null, opens CommonWebActivity with isAddUser set to "0".
                if (targetUrl != null && targetUrl.contains("youzan.com")){
                    ARouter.getInstance()
                            .build("/news/youzan_web_activity")
                            .withString("title",webTitle)
                            .withString("url",targetUrl)
                            .navigation(context);
                }else {
                    Intent intent = new Intent(context, CommonWebActivity.class);
                    intent.putExtra("title", webTitle);
                    intent.putExtra("isAddUser", "0");
                    intent.putExtra("url", targetUrl);
                    context.startActivity(intent);
                }
                return true;
            } else if ("is_scroll".equals(linkType) || "scroll".equals(linkType)) {
                linkType = String.valueOf(NewsType.SCROLL_NEWS.getType());
                url = linkNewsId;
            } else if ("video_news".equals(linkType)) {
                linkType = String.valueOf(NewsType.VIDEO_NEWS.getType());
                url = linkNewsId;
            } else if ("topic_collect".equals(linkType)) {
                linkType = String.valueOf(NewsType.TOPIC_COLLECT.getType());
                url = linkNewsId;
            } else if ("tv_replay".equals(linkType)) {
                // For TV replays vid is passed as the fourth argument, with c as the third; the
                // radio replay branch below reads c as its first argument and vid as its second.
                String  pumbId = linkUri.getQueryParameter("vid");
                String title1 = linkUri.getQueryParameter("title");
                DispatchActivity.launchToChannelNodeVideoList("",title1,
                        linkNewsId,pumbId,false,context);
                return true;
            } else if ("radio_replay".equals(linkType)) {
                String  pumbId = linkUri.getQueryParameter("c");
                String  vid = linkUri.getQueryParameter("vid");
                String title1 = linkUri.getQueryParameter("title");
                DispatchActivity.launchToBroadcastOnDemandDetailActivity(pumbId,vid,title1,context);
                return true;
            } else if("video_clip".equals(linkType)){
                ARouter.getInstance().build("/news/video_columndetail_activity")
                        .withString("id", linkNewsId)
                        .withBoolean("needUser", true)
                        .navigation(context);
                return true;
            } else if ("blue_media_league_site".equals(linkType)) {
                String siteId = linkUri.getQueryParameter("siteId");
                String title1 = linkUri.getQueryParameter("title");
                // Builds a relative API path from the channel and site ids; with c=5 and siteId=2
                // the path is "/api/getBlueMediaDetail?blueChannelId=5&blueSiteId=2", and the
                // "100" argument is passed as a fixed literal.
                String bulelData = "/api/getBlueMediaDetail?blueChannelId=" + linkNewsId + "&blueSiteId=" + siteId;
                DispatchActivity.launchBlueChannelNewsListActivity(bulelData, title1, "100",context, linkNewsId);
                return true;
            }else if("gov_account".equals(linkType)){
                DispatchActivity.launchBlueMediaPlusDetailListActivity(linkNewsId,"","",
                        "", "1", context);
                return true;
            }else if("common_subscribe_channel".equals(linkType)){
                // Reuses the column "more" click path by building a node bean by hand: more type
                // "2", the name parameter as its title, and a column-news path built from c with
                // siteId fixed at 1. The view argument is null because no view was clicked.
                MoreClickHandler moreHandler = new MoreClickHandler();
                NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();
                nodeListBean.setMoreType("2");
                nodeListBean.setName(title);
                nodeListBean.setNextUrl("/api/column_news?id="+linkNewsId+"&siteId=1");
                nodeListBean.setIsShowMore("1");
                nodeListBean.setIsNeedUserInfo("1");
                moreHandler.onClick(null,nodeListBean);
                return true;
            }else if("card_coupon".equals(linkType)){
                ARouter.getInstance().build("/news/my_card_activity").navigation(context);
                return true;
            } else if ("more_list".equals(linkType)) {
                // With moreType 8 the last argument is true only when c is non-empty. Any other
                // moreType, including a missing one, goes to MoreClickHandler with the nextUrl cut
                // above and a single content item holding c and isVip.
                if("8".equals(moreType)){//视频片段
                    String vid =  linkUri.getQueryParameter("vid");
                    DispatchActivity.launchToChannelNodeVideoList("",
                            title, vid, linkNewsId,!TextUtils.isEmpty(linkNewsId), context);
                    return true;
                }else {
                    MoreClickHandler moreHandler = new MoreClickHandler();
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();
                    nodeListBean.setMoreType(moreType);
                    nodeListBean.setName(title);
                    nodeListBean.setNextUrl(nextUrl);
                    nodeListBean.setLookType(lookType);
                    nodeListBean.setIsShowMore("1");
                    nodeListBean.setIsNeedUserInfo(needUser);

                    ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contents = new ArrayList<>();
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                    bean.setPubId(linkNewsId);
                    bean.setIsVip(isVip);
                    contents.add(bean);
                    nodeListBean.setContents(contents);
                    moreHandler.onClick(null, nodeListBean);
                    return true;
                }
            }else if("answer".equals(linkType)){
                // Both answer branches stop on no network, show a toast and still return true;
                // they differ only in the route opened, and both pass the source parameter read
                // earlier.
                if(!NetworkUtils.isAvailable(context)){
                    ToastUtils.show("请检查网络连接");
                    return true;
                }else {
                    String type = linkUri.getQueryParameter("qaTypeId");//问答
                    String activity_id = linkUri.getQueryParameter("activityId");//问答
                    String id = linkUri.getQueryParameter("answerId");//问答
                    String key_str1 = linkUri.getQueryParameter("points");//问答
                    ARouter.getInstance().build("/news/answers_activity")
                            .withString("type",type)
                            .withString("activity_id",activity_id)
                            .withString("id",id)
                            .withString("source",source)
                            .withString("key_str1",key_str1)
                            .navigation(context);
                    return true;
                }
            }else if("singleAnswer".equals(linkType)){
                if(!NetworkUtils.isAvailable(context)){
                    ToastUtils.show("请检查网络连接");
                    return true;
                }else {
                    String type = linkUri.getQueryParameter("qaTypeId");//问答
                    String activity_id = linkUri.getQueryParameter("activityId");//问答
                    String id = linkUri.getQueryParameter("answerId");//问答
                    String key_str1 = linkUri.getQueryParameter("points");//问答
                    ARouter.getInstance().build("/news/answers_single_activity")
                            .withString("type",type)
                            .withString("activity_id",activity_id)
                            .withString("id",id)
                            .withString("source",source)
                            .withString("key_str1",key_str1)
                            .navigation(context);
                    return true;
                }
            }else if(TextUtils.equals(String.valueOf(NewsType.MAIN_ACTIVITY_SHORT_VIDEO.getValue()),linkType)){
                linkType = String.valueOf(NewsType.MAIN_ACTIVITY_SHORT_VIDEO.getType());
                url = linkNewsId;
            }else if(TextUtils.equals(String.valueOf(NewsType.MAIN_ACTIVITY_INDEX.getValue()),linkType)){
                linkType = String.valueOf(NewsType.MAIN_ACTIVITY_INDEX.getType());
                url = linkNewsId;
            }else if(TextUtils.equals(String.valueOf(NewsType.MAIN_ACTIVITY_LIVE_LIST.getValue()),linkType)){
                linkType = String.valueOf(NewsType.MAIN_ACTIVITY_LIVE_LIST.getType());
                url = linkNewsId;
            }else if(TextUtils.equals("reportingCategory",linkType)){//投稿
                ARouter.getInstance().build("/news/bao_liao_activity").navigation(context);
                return true;
            }else if(TextUtils.equals("subject",linkType)){//专题讨论
                ARouter.getInstance().build("/news/topic_discuss_activity")
                        .withString("id",linkNewsId)
                        .navigation(context);
                return true;
            }else if(TextUtils.equals("ugc",linkType)){//晒照片
                String categoryId = linkUri.getQueryParameter("categoryId");//晒照片的频道id
                DispatchActivity.launchSnapShotUploadActivity("2",context,categoryId);
                return true;
            }else if(TextUtils.equals("vote_topic",linkType)){//话题投票
                ARouter.getInstance().build("/news/subject_vote_activity")
                        .withString("id",linkNewsId)
                        .navigation(context);
                return true;
            }else if(TextUtils.equals("ugcType",linkType)){//晒照片详情页
                String title1 = linkUri.getQueryParameter("title");
                DispatchActivity.launchSnapShotDetailActivity(linkNewsId,"2",title1,context);
                return true;
            }else if(TextUtils.equals("certificateList",linkType)){//区块链证书列表页
                ARouter.getInstance().build("/interaction/chain_list_activity")
                        .navigation(context);
                return true;
            }else if(TextUtils.equals("digitalbadge",linkType)){//区块链证书详情页
                ARouter.getInstance().build("/interaction/chain_detail__activity")
                        .withString("id",linkNewsId)
                        .withBoolean("needUser",false)
                        .navigation(context);
                return true;
            }else if(TextUtils.equals("updateNewVersion",linkType)){//检测更新
                // Uses the application's tracked top activity instead of the given context; when
                // there is none, the update check is skipped but the link still counts as handled.
                AppCompatActivity activity = NewsApplication.getPushUseTopActivity();
                if(activity!=null){
                    AppUpdateUtils.checkUpdate(activity,true,true);
                }
                return true;
            }    else if (TextUtils.equals("guessType", linkType)) { //竞猜挑战
                // The guess dialogs need an AppCompatActivity's fragment manager; when none can be
                // found from the context, nothing is shown but true is still returned.
                AppCompatActivity activity = ViewUtils.findAppCompatActivity(context);
                if (activity != null) {
                    String activityId = linkUri.getQueryParameter("activityId");
                    H5GuessDialogFragment dialogFragment = (H5GuessDialogFragment) ARouter.getInstance().build("/common/h5_guess_dialogfragment")
                            .withString("activity_id", activityId)
                            .navigation(context);
                    dialogFragment.show(activity.getSupportFragmentManager(), "H5GuessDialogFragment");
                }
                return true;
            }  else if (TextUtils.equals("mineGuessType", linkType)) { //我的竞猜挑战
                AppCompatActivity activity = ViewUtils.findAppCompatActivity(context);
                if (activity != null) {
                    String activityId = linkUri.getQueryParameter("activityId");
                    MyH5GuessDialogFragment dialogFragment = (MyH5GuessDialogFragment) ARouter.getInstance().build("/common/my_h5_guess_dialogfragment")
                            .withString("activity_id", activityId)
                            .navigation(context);
                    dialogFragment.show(activity.getSupportFragmentManager(), "MyH5GuessDialogFragment");
                }
                return true;
            }  else if (TextUtils.equals("pointExchange", linkType)) { //积分兑换
                AppCompatActivity activity = ViewUtils.findAppCompatActivity(context);
                if (activity != null) {
                    String activityId = linkUri.getQueryParameter("activityId");
                    ARouter.getInstance().build("/mine/cztv/exchange_integral_activity")
                            .withString("activity_id", activityId)
                            .navigation(context);
                }
                return true;
            }else if (TextUtils.equals("skinDetail", linkType)) { //皮肤商店购买页面
                AppCompatActivity activity = ViewUtils.findAppCompatActivity(context);
                if (activity != null) {
                    ARouter.getInstance().build("/mine/skin_detail_activity")
                            .withString("id", linkNewsId)
                            .navigation(context);
                }
                return true;
            } else if (TextUtils.equals("CBN_MyTheme", linkType)) { //皮肤商店列表
                AppCompatActivity activity = ViewUtils.findAppCompatActivity(context);
                if (activity != null) {
                    ARouter.getInstance().build("/mine/theme_activity")
                            .navigation(activity);
                }
                return true;
            } else if (TextUtils.equals("CBN_miniProgram", linkType)) { //第三方小程序
                try {
                    AppCompatActivity activity = ViewUtils.findAppCompatActivity(context);
                    if (activity != null) {
                        String params = linkUri.getQueryParameter("params");
                        //是否需要获取登录信息
                        if("1".equals(linkUri.getQueryParameter("needLogin"))){
                            if(!NewsApplication.isLogin()){//未登录
                                OneKeyLoginActivity.start();
                                return true;
                            }
                        }
                        // c is passed as the mini-program app id and the cut nextUrl as the entry
                        // path. Any exception in this branch is swallowed and the link is still
                        // reported as handled.
                        startMiniApp(activity, linkNewsId, nextUrl, params);
                        CustomTxBridgeNews.curMiniProgram = url;
                    }
                } catch (Exception e) {
                }


                return true;
            }else if (TextUtils.equals(String.valueOf(NewsType.MAIN_ACTIVITY_LOOK_TV_LIVE.getValue()), linkType)) { //看电视 直播部分
                // Opens MainActivity with key "tv" and the NewsType type code as a string extra;
                // both are read by MainActivity.
                if (context != null) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("key", "tv");
                    intent.putExtra("type",String.valueOf(NewsType.MAIN_ACTIVITY_LOOK_TV_LIVE.getType()));
                    context.startActivity(intent);
                }
                return true;
            } else if (TextUtils.equals(String.valueOf(NewsType.MAIN_ACTIVITY_BROADCAST.getValue()), linkType)) { //广播电台 直播
                if (context != null) {
                    DispatchActivity.launchToBgfFMImLiveRoomDetail(context,isVip,linkNewsId);
                }
                return true;
            } else if (TextUtils.equals("ai_answer", linkType)) { //AI问答
                if (context != null) {
                    try {
                        String modeType = linkUri.getQueryParameter("modeType");
                        String useNet = linkUri.getQueryParameter("useNet");
                        // The question is taken raw from the text after aiQuery= and decoded with
                        // Uri.decode, so "%20" becomes a space but '+' stays '+'. Only modeType 1
                        // or 2 opens the answer screen; any other value shows a toast asking to
                        // update the client.
                        String text = getEncodedQueryParameter(linkUri);
                        if("1".equals(modeType)||"2".equals(modeType)) {
                            ARouter.getInstance().build("/mine/cztv/ai_answer_center_activity")
                                    .withString("user_id", NewsApplication.getmUserID())    // '当前用户id'
                                    .withString("key_str1", modeType)   // 1：单轮对话，2：连续对话，
                                    .withString("key_str2", useNet)     // 是否使用联网：0：不使用，1：使用联网
                                    .withString("text",  Uri.decode(text)) //问题
                                    .navigation(context);
                        }else{
                            ToastUtil.showShort(NewsApplication.getAppContext(), "请更新至最新版客户端");
                        }
                    }catch (Exception e) {

                    }
                }
                return true;
            } else if (TextUtils.equals("saveMoSiGameData", linkType) && TextUtils.equals(linkTaskId, "Task501")) { //去积分中心插屏跳转回原页面
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("key", "my");
                context.startActivity(intent);
                return true;
            }  else if (TextUtils.equals("saveMoSiGameData", linkType) && TextUtils.equals(linkTaskId, "Task502")) { //去积分中心插屏跳转进入积分页面
                ARouter.getInstance().build("/mine/integral_activity")
                    .withString("data", FloatWebManager.getInstance().getPreparingIntentIntegralPrams())
                    .navigation(context);
                // The prepared data is cleared right after it is handed to the route, so the same
                // data is not passed again on a later jump.
                FloatWebManager.getInstance().setPreparingIntentIntegralPrams(null);
                return true;
            } else if (TextUtils.equals("china_blue_integral_center", linkType)) { //进入积分页面
                ARouter.getInstance().build("/mine/integral_activity")
                        .navigation(context);
                return true;
            } else if (TextUtils.equals(NewsType.PERSONAL_ACCOUNT_SUBSCRIBE.getValue(), linkType)) {//个人推荐号的订阅活动
                ARouter.getInstance().build("/news/personal_news_detail_activity")
                        .withString("id", linkNewsId)
                        .navigation(context);
                return true;
            }else if (TextUtils.equals("weatherList", linkType)) { //去天气预报列表
                ARouter.getInstance().build("/common/weather_list_activity")
                        .navigation(context);
                return true;
            }else if (TextUtils.equals("morning_list", linkType)) { //去早报
                // The morning list receives the cut nextUrl, not c, as its id extra.
                ARouter.getInstance().build("/news/morning_news_list_activity")
                        .withString("id", nextUrl)
                        .navigation(context);
                return true;
            }

            // Generic launch for every type not handled above. linkType is now either a NewsType
            // type code from a rewrite or the raw type string, and it is sent to
            // StartNewsActivityUtils with c as the pub id and url as the detail URL.
            if (StringUtil.isNotEmpty(linkType)) {

                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                bean.setNewsType(linkType);
                bean.setPubId(linkNewsId);
                bean.setNewsDetailUrl(url);
                bean.setSubType(subType);
                bean.setIsVip(isVip);

                // Only image-text news carries the xxlCountDownTime parameter; for
                // "type=news&c=12&xxlCountDownTime=30" the bean gets pub id 12 and a countdown of
                // "30".
                if (TextUtils.equals(linkType, String.valueOf(NewsType.IMAGE_TEXT.getType()))) {
                    String xxlCountDownTime = linkUri.getQueryParameter("xxlCountDownTime");
                    bean.setXxlFloatCountDownTime(xxlCountDownTime);
                }

                // The third argument is "1" only when the type equals the short-video code and "0"
                // otherwise.
                StartNewsActivityUtils.StartNewsActivity(context, bean, linkType.equals("" + NewsType.SHORT_VIDEO.getType()) ? "1" : "0");
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false only when no app handles the URI; other exceptions, such as from a bad
     * context, are passed on to the caller.
     */
    public static boolean openThirdApp(Context context, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);

            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Does nothing for a null bean. Otherwise it opens the WeChat mini program named by the origin
     * id, or shows a toast and stops when WeChat is not installed.
     */
    public static void jumpApplet(Context context, ActivityDetailBean.DataBean.WeChatInfoBean weChatInfoBean) {
        if (weChatInfoBean != null) {
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            if (!api.isWXAppInstalled()) {
                ToastUtil.showLong(context,"请先安装微信客户端");
                return;
            }
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

            req.userName = weChatInfoBean.getOriginId();

            String path = weChatInfoBean.getPath();
            // The uuid is joined with '&' or '?' depending on whether the path already has a
            // query, and sessionId follows only when user info exists. For "pages/index" this
            // gives "pages/index?uuid=U&sessionId=S"; an empty path is sent unchanged with nothing
            // appended.
            if(!TextUtils.isEmpty(path)){
                if(path.contains("?")){
                    path += "&uuid="+ NewsApplication.getUUID();
                }else{
                    path += "?uuid="+ NewsApplication.getUUID();
                }
                if(NewsApplication.getUser_info()!=null){
                    path += "&sessionId="+NewsApplication.getUser_info().getSessionId();
                }
            }
            req.path = path;

            req.miniprogramType = 0;// 正式版
            api.sendReq(req);
        }
    }

    public static void startMiniApp(Activity activity, String appId, String entryPath, String params) {
        // Pauses any playing audio first, so the player and the mini program are not heard at the
        // same time.
        if (AppPlayerManager.getInstance().havePlaying())
            AppPlayerManager.getInstance().pause();
        MiniStartOptions options = new MiniStartOptions();
        // A ResultReceiver is attached, but it ignores every result, so nothing is reported back
        // to the caller of this method.
        ResultReceiver resultReceiver = new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
            }
        };

        options.resultReceiver = resultReceiver;
        // The appType suffix is added only when params are given; with no params, options.params
        // stays unset and the suffix is not sent at all.
        if (!TextUtils.isEmpty(params)) {
            options.params = params + "&appType=ZGLXW";
        }

        if (!TextUtils.isEmpty(entryPath)) {
            options.entryPath = entryPath;
        }

        options.isSingleTask = false;
        // The mini program always starts against TYPE_ONLINE, with a fixed 1001 as the third
        // argument and isSingleTask left false.
        TmfMiniSDK.startMiniApp(activity, appId, 1001, TYPE_ONLINE, options);
    }

    /**
     * Returns the raw text after the first "aiQuery=" up to the next "aiQuery=" or the end,
     * without any decoding. For "...&aiQuery=a%20b&x=1" it returns "a%20b&x=1", so later
     * parameters stay attached; without the marker it returns an empty string.
     */
    public static String getEncodedQueryParameter(Uri uri) {
        String url = uri.toString();
        String[] split = url.split("aiQuery=");
        if (split.length > 1) {
            return split[1];
        } else {
            return "";
        }
    }
}
