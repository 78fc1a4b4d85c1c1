/*
 * Routes a tapped news-list item to the screen that matches its newsType string, checking it
 * against each NewsType code written as a decimal string. The two StartNewsActivity overloads
 * handle short video, and on-demand video when openType is "2" or "3", themselves, and pass every
 * other item to startNewsDetail. startNewsDetail reports an analytics click unless openType is "2"
 * or "3", then opens the target through DispatchActivity, an ARouter path or a MainActivity
 * intent, and for many types also posts a click count through CztvHttpRequest. For video news the
 * screen is only chosen after an asynchronous detail request returns, and any unmatched type shows
 * an update prompt.
 */
package com.fenmevik.chinabluenews.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.morningnews.MorningNewsSubjectActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.CommonWebActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.SubjectActivity;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.scrollnews.ScrollNewsActivity;
import com.fenmevik.chinabluenews.shortvideo.fullscreenplay.ShortVideoTxPlayerActivity;
import com.fenmevik.chinabluenews.talkword.TalkWords;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

/**
 * A holder for static routing helpers with no fields, so calls share no state and can come in any
 * order.
 */
public class StartNewsActivityUtils {

    /**
     * contentsBean must not be null here, because getNewsType is called on it before any check;
     * only startNewsDetail returns early on null. openType only picks between screens for short
     * video and on-demand items, and is passed on unchanged for all other types.
     */
    public static void StartNewsActivity(Context context, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean, String openType) {

        // The constant string is the receiver of equals, so a null newsType just fails the match
        // instead of throwing.
        if (Integer.toString(NewsType.SHORT_VIDEO.getType()).equals(contentsBean.getNewsType())) {
            // A one-element list of the tapped item, for the player overload that takes a list of
            // items to play.
            ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> list = new ArrayList<>(1);
            list.add(contentsBean);
            // openType "1", "2" or "3" opens the player by pubId with the flag set to true; any
            // other value, null included, goes to the list form below with empty strings for the
            // other arguments.
            if (TextUtils.equals("1", openType) || TextUtils.equals("2", openType) || TextUtils.equals("3", openType)) {
                ShortVideoTxPlayerActivity.start(contentsBean.getPubId(), true, context);
            } else {
                ShortVideoTxPlayerActivity.start("", list, "", context);
            }
        } else if (Integer.toString(NewsType.ONDEMAND.getType()).equals(contentsBean.getNewsType())
                && (TextUtils.equals("2", openType) || TextUtils.equals("3", openType))) {
            // Both openTypes call the same launcher but fill the id arguments differently: "2"
            // passes tvChannelId then pubId, while "3" passes pubId then customVid in those same
            // slots. The URL argument is null in both cases, unlike the on-demand branch of
            // startNewsDetail.
            if (TextUtils.equals("2", openType)) {
                DispatchActivity.launchToChannelNodeVideoList(null, contentsBean.getTitle(), contentsBean.getTvChannelId(), contentsBean.getPubId(), false, context);
            } else if (TextUtils.equals("3", openType)) {
                DispatchActivity.launchToChannelNodeVideoList(null, contentsBean.getTitle(), contentsBean.getPubId(), contentsBean.getCustomVid(), false, context);
            }

        } else {
            // Every remaining case ends here, including on-demand items whose openType is not "2"
            // or "3"; those get the channel-id fallback in startNewsDetail.
            startNewsDetail(context, contentsBean, openType);
        }
    }

    /**
     * Short video always opens by pubId with the flag true, whatever the item came from. Any other
     * type uses openType "0", so the analytics click is always reported on this path.
     */
    public static void StartNewsActivity(Context context, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean) {

        if (Integer.toString(NewsType.SHORT_VIDEO.getType()).equals(contentsBean.getNewsType())) {
            ShortVideoTxPlayerActivity.start(contentsBean.getPubId(), true, context);
        } else {
            startNewsDetail(context, contentsBean, "0");
        }
    }

    /**
     * A null item or an empty newsType returns without doing anything. The branches are tested top
     * to bottom and the first match wins, so the order matters. For example, an item with
     * displayType "4" opens news detail even if its newsType would match a later branch.
     */
    public static void startNewsDetail(Context context, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean, String openType) {
        if (contentsBean == null || StringUtil.isEmpty(contentsBean.getNewsType())) {
            return;
        }

        // openType "2" and "3" skip the analytics report, and any other value, null included,
        // sends it.
        if (!TextUtils.equals(openType, "2") && !TextUtils.equals(openType, "3")) {
            handlerBuryingPoint(context, contentsBean);
        }

        // displayType is compared with the string "4", so an item can reach news detail through
        // displayType alone, whatever its newsType.
        if (Integer.toString(NewsType.IMAGE_TEXT.getType()).equals(contentsBean.getNewsType()) || Integer.toString(4).equals(contentsBean.getDisplayType())) {
            DispatchActivity.launchToNewsDetail(context, contentsBean);
            // displayType "4" can carry a non-numeric newsType, so the click count is skipped when
            // the parse fails.
            try {
                CztvHttpRequest.addClickCount(contentsBean.getPubId(), Integer.parseInt(contentsBean.getNewsType()), contentsBean.getNewsChannelId(), contentsBean.getSiteId());
            } catch (NumberFormatException ignored) {
            }
        } else if (Integer.toString(NewsType.ATLAS.getType()).equals(contentsBean.getNewsType())) {
            DispatchActivity.launchToAtlas(contentsBean.getPubId(), context);
            // parseInt cannot throw here, because newsType has just matched the decimal string of
            // the ATLAS code and parses back to that number.
            CztvHttpRequest.addClickCount(contentsBean.getPubId(), Integer.parseInt(contentsBean.getNewsType()), contentsBean.getNewsChannelId(), contentsBean.getSiteId());
        } else if (Integer.toString(NewsType.LIVING_ROOM.getType()).equals(contentsBean.getNewsType()) || Integer.toString(NewsType.LIVING_ROOM.getType()).equals(contentsBean.getNewsType())) {

            // Live rooms get the isVip flag and send no click count.
            DispatchActivity.launchToLiveRoomDetail(contentsBean.getPubId(), contentsBean.getIsVip(), context);

        } else if (Integer.toString(NewsType.MINI_App.getType()).equals(contentsBean.getNewsType()) || Integer.toString(NewsType.MINI_App.getType()).equals(contentsBean.getNewsType())) {
            // The boolean result of decodeUrl is ignored here, so no screen is opened if the URL
            // is not handled; the WEB branch below falls back to a web view in that case.
            UrlUtil.decodeUrl(context, contentsBean.getNewsDetailUrl());
            CztvHttpRequest.addClickCount(contentsBean.getPubId(), Integer.parseInt(contentsBean.getNewsType()), contentsBean.getNewsChannelId(), contentsBean.getSiteId());
        } else if (Integer.toString(NewsType.BAOLIAO.getType()).equals(contentsBean.getNewsType())) {

            DispatchActivity.launchSnapShotDetailActivity(contentsBean.getNewsDetailUrl(), "1", "", context);

        } else if (Integer.toString(NewsType.TOPIC_DISCUSS.getType()).equals(contentsBean.getNewsType())) {

            DispatchActivity.launchTopicDiscussActivity(contentsBean.getPubId(), contentsBean.getTitle(), context);

        } else if (Integer.toString(NewsType.SUBJECT.getType()).equals(contentsBean.getNewsType())) {

            startSubjectDetail(context, contentsBean);
        } else if (Integer.toString(NewsType.SCROLL_NEWS.getType()).equals(contentsBean.getNewsType())) {

            ScrollNewsActivity.StartScrollNewsActivity(context, contentsBean.getPubId());
        } else if (Integer.toString(NewsType.WEB.getType()).equals(contentsBean.getNewsType())) {

            // decodeUrl returns false when it does not handle the URL, and only then is the web
            // view opened by pubId. The click count is sent in both cases.
            if (!UrlUtil.decodeUrl(context, contentsBean.getNewsDetailUrl())) {
                DispatchActivity.launchToWebViewWithId(contentsBean.getPubId(), true, context);
            }

            CztvHttpRequest.addClickCount(contentsBean.getPubId(), Integer.parseInt(contentsBean.getNewsType()), contentsBean.getNewsChannelId(), contentsBean.getSiteId());
        } else if (Integer.toString(NewsType.WEB_NO_SHARE.getType()).equals(contentsBean.getNewsType())) {

            // The third argument "Hide" is what sets this type apart from the other web branches.
            DispatchActivity.launchToWebActivity(contentsBean.getNewsDetailUrl(), context, "Hide");
            CztvHttpRequest.addClickCount(contentsBean.getPubId(), Integer.parseInt(contentsBean.getNewsType()), contentsBean.getNewsChannelId(), contentsBean.getSiteId());
        } else if (Integer.toString(NewsType.WEB_INTERACTION.getType()).equals(contentsBean.getNewsType())) {

            // The ARouter path must match a route registered elsewhere in the app, and the target
            // reads the pubId from the "id" extra.
            ARouter.getInstance().build("/news/interaction_webview_activity")
                    .withString("id", contentsBean.getPubId())
                    .navigation(context);

            CztvHttpRequest.addClickCount(contentsBean.getPubId(), Integer.parseInt(contentsBean.getNewsType()), contentsBean.getNewsChannelId(), contentsBean.getSiteId());
        } else if (TextUtils.equals("personal_audio_play", contentsBean.getNewsType()) ||
                Integer.toString(NewsType.AUDIO.getType()).equals(contentsBean.getNewsType())) {

            // Matches either the literal "personal_audio_play" or the numeric AUDIO code. The
            // whole bean is passed as a Serializable extra, with key_int1 set to 0.
            ARouter.getInstance().build("/mine/audio_play_activity")
                    .withSerializable("data", contentsBean)
                    .withInt("key_int1", 0)
                    .navigation(context);
            // Uses the AUDIO constant instead of parsing newsType, because the
            // "personal_audio_play" form would make parseInt throw.
            CztvHttpRequest.addClickCount(contentsBean.getPubId(), NewsType.AUDIO.getType(), contentsBean.getNewsChannelId(), contentsBean.getSiteId());

        } else if (Integer.toString(NewsType.ONDEMAND.getType()).equals(contentsBean.getNewsType())) {

            // An empty tvChannelId falls back to channelId. For example, tvChannelId "" and
            // channelId "12" pass "12", while tvChannelId "7" passes "7".
            String channelId = StringUtil.isEmpty(contentsBean.getTvChannelId()) ? contentsBean.getChannelId() : contentsBean.getTvChannelId();
            DispatchActivity.launchToChannelNodeVideoList(contentsBean.getNewsDetailUrl(), contentsBean.getTitle(), channelId, contentsBean.getPubId(), false, context);

        } else if (Integer.toString(NewsType.ACTIVITY.getType()).equals(contentsBean.getNewsType())) {

            // Activity items open by pubId only and send no click count.
            DispatchActivity.launchToActivityDetail(contentsBean.getPubId(), context);
        } else if (Integer.toString(NewsType.BROADCAST_ON_DEMAND.getType()).equals(contentsBean.getNewsType())) {

            // Broadcast on-demand passes pubId, customVid and title, in that order.
            DispatchActivity.launchToBroadcastOnDemandDetailActivity(contentsBean.getPubId(), contentsBean.getCustomVid(), contentsBean.getTitle(), context);

        } else if (Integer.toString(NewsType.SNAP_SHOT.getType()).equals(contentsBean.getNewsType())) {

            // Uses the same launcher as BAOLIAO but with pubId and mode "2", where BAOLIAO passes
            // the detail URL, mode "1" and an empty title.
            DispatchActivity.launchSnapShotDetailActivity(contentsBean.getPubId(), "2", contentsBean.getTitle(), context);
        } else if (Integer.toString(NewsType.VIDEO_NEWS.getType()).equals(contentsBean.getNewsType())) {

            // Returns at once: the screen opens later, when the detail response arrives, so the
            // click count below is sent before any screen appears.
            getVideNewsDetail(contentsBean.getPubId(), context);

            CztvHttpRequest.addClickCount(contentsBean.getPubId(), Integer.parseInt(contentsBean.getNewsType()), contentsBean.getNewsChannelId(), contentsBean.getSiteId());
        } else if (Integer.toString(NewsType.WEB_SYSTEM.getType()).equals(contentsBean.getNewsType())) {
            DispatchActivity.launchToSystemWeb(context, contentsBean.getNewsDetailUrl());
            CztvHttpRequest.addClickCount(contentsBean.getPubId(), Integer.parseInt(contentsBean.getNewsType()), contentsBean.getNewsChannelId(), contentsBean.getSiteId());
        } else if (Integer.toString(NewsType.MAIN_ACTIVITY_LOOK_TV_LIVE.getType()).equals(contentsBean.getNewsType()) ||
                Integer.toString(NewsType.MAIN_ACTIVITY_LOOK_TV_VOD.getType()).equals(contentsBean.getNewsType())) {

            // Live and on-demand TV share the "tv" key, and the "type" extra carries the raw
            // newsType that tells them apart. Unlike the radio branch, no CLEAR_TOP flag is set.
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("key", "tv");
            intent.putExtra("tvChannelId", contentsBean.getTvChannelId());
            intent.putExtra("tvChannelName", contentsBean.getChannelName());
            intent.putExtra("type", contentsBean.getNewsType());
            if (context != null)
                context.startActivity(intent);
        } else if (Integer.toString(NewsType.RADIO.getType()).equals(contentsBean.getNewsType())) {

            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("key", "radio");
            intent.putExtra("tvChannelId", contentsBean.getTvChannelId());
            // With FLAG_ACTIVITY_CLEAR_TOP, a MainActivity already in the task has the activities
            // above it finished and receives this intent instead of a second MainActivity being
            // stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (context != null)
                context.startActivity(intent);
        } else if (Integer.toString(NewsType.TOPIC_COLLECT.getType()).equals(contentsBean.getNewsType())) {
            ARouter.getInstance().build("/news/subject_fusion_activity")
                    .withString("id", contentsBean.getPubId())
                    .navigation(context);
            CztvHttpRequest.addClickCount(contentsBean.getPubId(), Integer.parseInt(contentsBean.getNewsType()), contentsBean.getNewsChannelId(), contentsBean.getSiteId());
        } else if (Integer.toString(NewsType.CARD_COUPON.getType()).equals(contentsBean.getNewsType())) {
            // An empty or null pubId opens the user's own card list, and otherwise the exchange
            // screen for that id. The click count is sent either way.
            if (TextUtils.isEmpty(contentsBean.getPubId()))
                ARouter.getInstance().build("/news/my_card_activity")
                        .navigation(context);
            else
                ARouter.getInstance().build("/news/exchange_card_coupon_activity")
                        .withString("id", contentsBean.getPubId())
                        .navigation(context);
            CztvHttpRequest.addClickCount(contentsBean.getPubId(), Integer.parseInt(contentsBean.getNewsType()), contentsBean.getNewsChannelId(), contentsBean.getSiteId());
        } else if (TextUtils.equals(String.valueOf(NewsType.MAIN_ACTIVITY_SHORT_VIDEO.getType()), contentsBean.getNewsType())) {
            if (context != null) {
                // The short-video tab shares the "bgf_information" key with the live-list branch
                // below, and the "type" extra tells MainActivity which of the two to show.
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("key", "bgf_information");
                intent.putExtra("type", String.valueOf(NewsType.MAIN_ACTIVITY_SHORT_VIDEO.getType()));
                intent.putExtra("tvChannelId", contentsBean.getTvChannelId());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        } else if (TextUtils.equals(String.valueOf(NewsType.MAIN_ACTIVITY_INDEX.getType()), contentsBean.getNewsType())) {
            if (context != null) {
                Intent intent = new Intent(context, MainActivity.class);
                // The homepage intent carries no channel id, only the key and the type code.
                intent.putExtra("key", "bgf_homepage");
                intent.putExtra("type", String.valueOf(NewsType.MAIN_ACTIVITY_INDEX.getType()));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        } else if (TextUtils.equals(String.valueOf(NewsType.MAIN_ACTIVITY_LIVE_LIST.getType()), contentsBean.getNewsType())) {
            if (context != null) {
                Intent intent = new Intent(context, MainActivity.class);
                // Same key as the short-video branch, told apart only by its type code, and
                // without tvChannelId.
                intent.putExtra("key", "bgf_information");
                intent.putExtra("type", String.valueOf(NewsType.MAIN_ACTIVITY_LIVE_LIST.getType()));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        } else if (TextUtils.equals("" + NewsType.GOVEMENT_TYPE.getType(), contentsBean.getNewsType())) {
            // Government items pass the detail URL, name, description, icon URL and isVip.
            DispatchActivity.launchBlueMediaPlusDetailListActivity(contentsBean.getNewsDetailUrl(), contentsBean.getName(), contentsBean.getDesc(), contentsBean.getIconUrl(), contentsBean.getIsVip(), context);
        } else if (Integer.toString(NewsType.BANGBANGTUAN.getType()).equals(contentsBean.getNewsType())) {
            ARouter.getInstance().build("/news/bao_liao_activity")
                    .navigation(context);
        } else if (Integer.toString(NewsType.SHORT_VIDEO_SUBSCRIBE.getType()).equals(contentsBean.getNewsType())) {
            // needUser is true here, where the digital-badge route below passes false.
            ARouter.getInstance().build("/news/video_columndetail_activity")
                    .withString("id", contentsBean.getPubId())
                    .withBoolean("needUser", true)
                    .navigation(context);
        } else if (Integer.toString(NewsType.PERSONAL_ACCOUNT_SUBSCRIBE.getType()).equals(contentsBean.getNewsType())) {
            // The "id" extra is taken from tvChannelId, not pubId, and siteId goes along with it.
            ARouter.getInstance().build("/news/personal_news_detail_activity")
                    .withString("id", contentsBean.getTvChannelId())
                    .withString("site_id", contentsBean.getSiteId())
                    .navigation(context);
        } else if (Integer.toString(NewsType.MORNING_NEWS.getType()).equals(contentsBean.getNewsType()) ||
                NewsType.MORNING_NEWS.getValue().equals(contentsBean.getNewsType())
                ) {
            // Matches either the numeric code or the getValue() string of MORNING_NEWS.
            MorningNewsSubjectActivity.StartSubjectActivity(context, contentsBean.getPubId(), contentsBean.getIsEn());

            // The constant code is used so that a match on the getValue() form never has to go
            // through parseInt.
            CztvHttpRequest.addClickCount(contentsBean.getPubId(), NewsType.MORNING_NEWS.getType(), contentsBean.getNewsChannelId(), contentsBean.getSiteId());
        } else if (TextUtils.equals(String.valueOf(NewsType.VOTE_SUBJECT.getType()), contentsBean.getNewsType())) {
            // Navigates from NewsApplication.getPushUseTopActivity() instead of the context that
            // was passed in.
            ARouter.getInstance().build("/news/subject_vote_activity")
                    .withString("id", contentsBean.getPubId())
                    .navigation(NewsApplication.getPushUseTopActivity());
        } else if (TextUtils.equals(String.valueOf(NewsType.TALK_WORDS.getType()), contentsBean.getNewsType()) ||
                NewsType.TALK_WORDS.getValue().equals(contentsBean.getNewsType())
                ) {//开口说
            // A TalkWords object is built from the item's id, pubId and title, with the title used
            // as its name.
            TalkWords talkWord = new TalkWords();
            talkWord.setId(contentsBean.getId());
            talkWord.setPubId(contentsBean.getPubId());
            talkWord.setName(contentsBean.getTitle());
            DispatchActivity.launchTalkWordActivity(context, talkWord);
        } else if (TextUtils.equals("digitalbadge", contentsBean.getNewsType())) {//数字勋章
            // The route string must match the registered path exactly, including the double
            // underscore.
            ARouter.getInstance().build("/interaction/chain_detail__activity")
                    .withString("id", contentsBean.getPubId())
                    .withBoolean("needUser", false)
                    .navigation(context);
        } else if (TextUtils.equals("activityList", contentsBean.getNewsType())) {
            ARouter.getInstance().build("/interaction/activity_list_activity")
                    .navigation(context);
        } else if (TextUtils.equals(String.valueOf(NewsType.SIGN.getType()), contentsBean.getNewsType())) {
            // The "my" key opens MainActivity with the CLEAR_TOP flag and no other extras.
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("key", "my");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (context != null)
                context.startActivity(intent);
        } else if (TextUtils.equals(String.valueOf(NewsType.DELIVERY_END.getType()), contentsBean.getNewsType())) {
            if (context != null) {
                // Opens the same exchange route as CARD_COUPON, but only when a context is given,
                // always passes pubId even if it is empty, and sends no click count.
                ARouter.getInstance().build("/news/exchange_card_coupon_activity")
                        .withString("id", contentsBean.getPubId())
                        .navigation(context);

            }
        } else if (TextUtils.equals(String.valueOf(NewsType.MARKET_DELIVERY_END.getType()), contentsBean.getNewsType())) {

            // The mall link comes from the app config, so nothing happens when the config, its
            // data or the link is missing, or when the context is null.
            ConfigBean configBean = ConfigBeanManager.getInstance().getAppConfig();
            if (configBean != null && configBean.getData() != null) {

                String url = configBean.getData().getIntegralMallLink();
                if (StringUtil.isNotEmpty(url) && context != null) {
                    Intent intent = new Intent(context, CommonWebActivity.class);
                    intent.putExtra("title", "积分商城");
                    // isAddUser is sent as the string "0".
                    intent.putExtra("isAddUser", "0");
                    intent.putExtra("url", url);
                    context.startActivity(intent);
                }
            }

        } else if (TextUtils.equals(String.valueOf(NewsType.MORE_LIST.getType()), contentsBean.getNewsType())) {
            // The decodeUrl result is ignored, so there is no fallback if the URL is not handled.
            if (context != null)
                UrlUtil.decodeUrl(context, contentsBean.getNewsDetailUrl());
        } else {
            // Uses the application context, so the toast shows even when the passed context is
            // null.
            ToastUtil.showShort(NewsApplication.getAppContext(), "请更新至最新版客户端");
        }
    }

    /**
     * Reports a home-list click with the R.string.news label, pubId, news channel id, channel name
     * and title. It does nothing when the context or the item is null.
     */
    private static void handlerBuryingPoint(Context context, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean) {

        if (context != null && contentsBean != null) {
            Gsutil.getInstance().reportClickHomeNewsList(context.getResources().getString(R.string.news),
                    contentsBean.getPubId(), contentsBean.getNewsChannelId(), contentsBean.getChannelName(), contentsBean.getTitle());
        }
    }

    /**
     * 启动专题详情
     *
     * @param contentsBean
     */
    private static void startSubjectDetail(Context context, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean) {

        // subType "3" opens the more-live screen, with pubId under the "pub_id" key; any other
        // subType, null included, opens the normal subject screen with the isEn flag.
        if (TextUtils.equals(contentsBean.getSubType(), "3")) {

            ARouter.getInstance().build("/live/more_live_activity")
                    .withString("pub_id", contentsBean.getPubId())
                    .navigation(context);
        } else {
            SubjectActivity.StartSubjectActivity(context, contentsBean.getPubId(), contentsBean.getIsEn());
        }

    }

    /**
     * Fetches the news detail only to decide between the VR player and the normal video player. A
     * missing body, an empty body or a request error all lead to the normal player, so both the
     * success and the error callbacks open a screen.
     */
    private static void getVideNewsDetail(final String pubId, final Context context) {


        CztvHttpRequest.getNewsDetail(pubId, new JsonCallback<CommonNewsDetail>() {
            @Override
            public void onSuccess(Response<CommonNewsDetail> response) {
                // Each level of the response is checked, because any of them may be null on
                // success.
                if (response != null && response.body() != null && response.body().getData() != null) {

                    // Only an isVr value of exactly "1" picks the VR screen; null or any other
                    // value picks the normal one.
                    if (TextUtils.equals("1", response.body().getData().getIsVr()))
                        DispatchActivity.launchVrVideoDetailActivity(pubId, context);
                    else
                        DispatchActivity.launchVideoDetailActivity(pubId, context);

                } else {
                    DispatchActivity.launchVideoDetailActivity(pubId, context);
                }
            }

            @Override
            public void onError(Response<CommonNewsDetail> response) {
                // The base callback's error handling runs first, then the normal video screen
                // opens as the fallback.
                super.onError(response);
                DispatchActivity.launchVideoDetailActivity(pubId, context);
            }
        });
    }
}
