/*
 * Turns taps on a news column's "more" control, or on an item in a column, into screen navigation.
 * onClick picks a destination from the node's viewType, then its showMore flag and moreType. For
 * list-style branches it then reports the channel ids found in the node's nextUrl.
 * onJustColumnClick picks a destination from one content item's viewType instead. Callers share a
 * single lazily created instance through getInstance; the handler holds no other state.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;

public class MoreClickHandler {

    public void onClick(View view, NewBlueNewsColumnListEntity.DataBean.NodeListBean data) {
        // A null view is allowed here: the activity returned by
        // NewsApplication.getPushUseTopActivity() is used instead, so the handler can run without
        // a tapped view.
        Context context = view != null ? view.getContext() : NewsApplication.getPushUseTopActivity();
        // Only live (viewType 4) and live-preview (viewType 27) nodes get through with showMore
        // false. For example, viewType "4" with showMore false still opens the live room, while
        // viewType "5" with showMore false does nothing.
        if (!data.isShowMore()
                && !TextUtils.equals(data.getViewType(), "4")
                && !TextUtils.equals(data.getViewType(), "27")) return;
        if (TextUtils.equals(data.getViewType(), "4")) {
            // This expects the node to hold at least one content item, because it reads the first
            // one's pubId and isVip.
            DispatchActivity.launchToLiveRoomDetail(data.getContents().get(0).getPubId(), data.getContents().get(0).getIsVip(), context);
            // Both live branches return early, so they skip the channel-id report at the end of
            // the method.
            return;
        } else if (TextUtils.equals(data.getViewType(), "27")) {
            ARouter.getInstance().build("/live/live_pre_activity").navigation(context);
            return;
        } else if (TextUtils.equals(data.getMoreType(), "5") || TextUtils.equals(data.getViewType(), "5")) {
            // Reached when either moreType or viewType is 5; this check runs before every other
            // moreType. A null moreType falls through to the default list style.
            ARouter.getInstance().build("/news/news_list_activity")
                    .withString("id", data.getNextUrl())
                    .withString("name", data.getName())
                    .withString("type", "9")
                    .withString("target_param", "more_list")
                    .withBoolean("needUser", data.isNeedUserInfo())
                    .withString("source", data.getCustomPageSource())
                    .navigation(context);
        } else if (TextUtils.equals(data.getMoreType(), "20_audio")) {
            // Every news_list_activity branch sends the same id, name, target_param, needUser and
            // source extras. Only the "type" string differs, so a new more-list style only needs a
            // new moreType check with its own type value.
            ARouter.getInstance().build("/news/news_list_activity")
                    .withString("id", data.getNextUrl())
                    .withString("name", data.getName())
                    .withString("type", "PERSON_AUDIO_MORE_LIST")
                    .withString("target_param", "more_list")
                    .withBoolean("needUser", data.isNeedUserInfo())
                    .withString("source", data.getCustomPageSource())
                    .navigation(context);
        } else if (TextUtils.equals(data.getMoreType(), "2")) {
            ARouter.getInstance().build("/news/news_list_activity")
                    .withString("id", data.getNextUrl())
                    .withString("name", data.getName())
                    .withString("type", "L_TEXT_R_PIC")
                    .withString("target_param", "more_list")
                    .withBoolean("needUser", data.isNeedUserInfo())
                    .withString("source", data.getCustomPageSource())
                    .navigation(context);
        } else if (TextUtils.equals(data.getMoreType(), "3")) {
            ARouter.getInstance().build("/news/news_list_activity")
                    .withString("id", data.getNextUrl())
                    .withString("name", data.getName())
                    .withString("type", "show_doufu")
                    .withString("target_param", "more_list")
                    .withBoolean("needUser", data.isNeedUserInfo())
                    .withString("source", data.getCustomPageSource())
                    .navigation(context);
        } else if (TextUtils.equals(data.getMoreType(), "4")) {
            ARouter.getInstance().build("/news/news_list_activity")
                    .withString("id", data.getNextUrl())
                    .withString("name", data.getName())
                    .withString("type", "BIG_PIC")
                    .withString("target_param", "more_list")
                    .withBoolean("needUser", data.isNeedUserInfo())
                    .withString("source", data.getCustomPageSource())
                    .navigation(context);
        } else if (TextUtils.equals(data.getMoreType(), "22")) {
            ARouter.getInstance().build("/news/news_list_activity")
                    .withString("id", data.getNextUrl())
                    .withString("name", data.getName())
                    .withString("type", "7")
                    .withString("target_param", "more_list")
                    .withBoolean("needUser", data.isNeedUserInfo())
                    .withString("source", data.getCustomPageSource())
                    .navigation(context);
        } else if (TextUtils.equals(data.getMoreType(), "666")) {
            // Builds a bare content item that carries only the MAIN_ACTIVITY_LOOK_TV_VOD news
            // type, converted to a string, and routes it like any tapped item. nextUrl and name
            // are not passed.
            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean temp = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
            temp.setNewsType(NewsType.MAIN_ACTIVITY_LOOK_TV_VOD.getType() + "");
            StartNewsActivityUtils.StartNewsActivity(context, temp);
        } else if (TextUtils.equals(data.getMoreType(), "6")) {
            ARouter.getInstance().build("/news/news_list_activity")
                    .withString("id", data.getNextUrl())
                    .withString("name", data.getName())
                    .withString("type", "TOPIC_SUBJECT")
                    .withString("target_param", "more_list")
                    .withBoolean("needUser", data.isNeedUserInfo())
                    .withString("source", data.getCustomPageSource())
                    .navigation(context);
        } else if (TextUtils.equals(data.getMoreType(), "7")) {
            // moreType 7 uses a separate route that takes no "type" or "target_param" extras.
            ARouter.getInstance().build("/news/flipboard_activity")
                    .withString("id", data.getNextUrl())
                    .withString("name", data.getName())
                    .withBoolean("needUser", data.isNeedUserInfo())
                    .withString("source", data.getCustomPageSource())
                    .navigation(context);
        } else {
            // Any other moreType opens the same list as moreType "2", with type L_TEXT_R_PIC.
            ARouter.getInstance().build("/news/news_list_activity")
                    .withString("id", data.getNextUrl())
                    .withString("name", data.getName())
                    .withString("type", "L_TEXT_R_PIC")
                    .withString("target_param", "more_list")
                    .withBoolean("needUser", data.isNeedUserInfo())
                    .withString("source", data.getCustomPageSource())
                    .navigation(context);
        }
        // This runs after every branch that did not return. The id and siteId query parameters of
        // nextUrl are sent. For example, a nextUrl ending in "?id=12&siteId=3" sends "12" and "3".
        // A missing parameter is passed as null. Any exception is swallowed, so a bad nextUrl
        // cannot stop a navigation that has already been dispatched.
        try {
            Uri uri = Uri.parse(data.getNextUrl());
            CztvHttpRequest.sendChannelId(uri.getQueryParameter("id"), uri.getQueryParameter("siteId"));
        } catch (Exception e) {
        }
    }


    /**
     * Unlike onClick, this method needs a non-null view for its context. It also needs a non-null
     * viewType, because a switch on a null String throws NullPointerException.
     */
    public void onJustColumnClick(View view, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item) {
        switch (item.getViewType()) {
            // The two spellings of each display type share one branch, so either value selects the
            // same screen.
            case "DISPLAY11":
            case "JustColumnDisplayType11":
                DispatchActivity.launchToLiveRoomDetail(item.getPubId(), item.getIsVip(), view.getContext());
                break;
            case "DISPLAY12":
            case "JustColumnDisplayType12":
                StartNewsActivityUtils.startNewsDetail(view.getContext(), item, "0");
                break;
            default:
                // Every other viewType goes to the generic dispatcher, which receives the whole
                // item.
                StartNewsActivityUtils.StartNewsActivity(view.getContext(), item);
                break;
        }

    }

    /**
     * Holds the shared handler. It stays null until getInstance first runs.
     */
    private static MoreClickHandler moreClickHandler;

    /**
     * Creates the handler on its first call and returns that same object on every later call.
     */
    public static MoreClickHandler getInstance() {
        if (moreClickHandler == null) {
            moreClickHandler = new MoreClickHandler();
        }
        return moreClickHandler;

    }


}
