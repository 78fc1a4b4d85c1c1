/*
 * Shows a share dialog for one piece of content and carries out the item the user picks. A pick
 * can be a third-party share of a web page or image through ShareSDK, a system share sheet, a
 * clipboard copy, opening in a browser, or a page action handed back to a caller-set listener. A
 * caller first configures the instance through its setters (listeners, statistics ids, report
 * parameters, object and publication ids) and then calls showShare or showImageShare. Which
 * optional dialog items appear depends on the listeners set at that moment. Platform picks flow
 * through doShare and shareCallback, or through doShareImage: they check the client app, count the
 * share on the server, build ShareParams and attach a result listener that forwards to the caller,
 * posts an event, awards points and reports the share.
 */
package com.fenmevik.chinabluenews.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.push.gs.ReportBean;
import com.fenmevik.chinabluenews.ui.ShareDialogFragment;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.chinabluenews.utils.systemshare.SystemShare;
import com.fenmevik.userlibrary.UserUtils;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;
import top.onecity.lxh.baselibrary.utils.NetworkUtils;
import top.onecity.lxh.baselibrary.utils.ShareAvailable;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class ShareUtils {

    /**
     * Held weakly so this helper does not keep the screen alive. A null from get() ends doShare,
     * doShareImage and every ShareSDK result callback early.
     */
    private WeakReference<Context> contextWeakReference;
    /**
     * Obtained once in the constructor and reused by every show call. showImageShare always
     * replaces its grid listener, while showShare replaces it only while mIsCanShare is true and
     * always replaces the custom-item listener.
     */
    private ShareDialogFragment mShareDialog;
    /**
     * Set together by addShareStatisParam. A non-empty mStatisId is what turns on the server share
     * count in doShare and doShareImage; the other three values are passed along as given.
     */
    private String mStatisId;
    private String mType;
    private  String mChannelId ;
    /**
     * Fixed at construction. It picks the English copy toast, keeps the bill item off in showShare
     * and is handed to the dialog.
     */
    private boolean isEn;
    private String mSiteId;
    /**
     * Shows the dialog under the tag mShareFragment. showShare also looks that tag up to tell a
     * first show from a re-show.
     */
    private FragmentManager mFragmentManager;
    /**
     * Optional outer listener. Each ShareSDK result reaches it first, before the context and
     * activity checks, so it still hears results after the screen is gone.
     */
    private PlatformActionListener platformActionListener;
    private UserCollectOnClickListener userCollectOnClickListener;
    private View.OnClickListener mFontSizeOnClickListener;
    private UserLikeOnClickListener userLikeOnClickListener;
    private UserRefreshOnClickListener userRefreshOnClickListener;
    private UserCopyOnClickListener userCopyOnClickListener;
    private IUnInterestedOnClickListener mIUnInterestedOnClickListener;
    private IHistoryOnClickListener mIHistoryOnClickListener;
    private IDownLoadOnClickListener mIDownLoadOnClickListener;
    private BillOnClickListener billOnClickListener;
    private UserBrowserOnClickListener userBrowserOnClickListener;
    private SystemShareOnClickListener systemShareOnClickListener;
    private UserReportOnClickListener userReportOnClickListener;

    /**
     * Read when a share succeeds: if it is non-empty, a logged-in user gets action 5 with this id.
     * Success with a non-empty id clears it together with pubId, and so does every fail or cancel
     * while the activity is alive.
     */
    private String objectId;

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    private String getObjectId() {
        return objectId;
    }


    /**
     * Compared with AndroidScript in shareCallBackEvent. Only that exact value makes share results
     * go out on the event bus.
     */
    private String mSource;

    public String getmSource() {
        return mSource;
    }

    public void setmSource(String mSource) {
        this.mSource = mSource;
    }

    /**
     * Cleared together with objectId after share results. A reused instance therefore hides the
     * report item on its next showShare unless this is set again.
     */
    private String pubId;
    public void setPubId(String pubId) {
        this.pubId = pubId;
    }

    private String getPubId() {
        return pubId;
    }


    /**
     * Chinese-language variant; it delegates with isEn false.
     */
    public ShareUtils(Context context, FragmentManager fragmentManager) {
        this(context, fragmentManager, false);
    }

    /**
     * isEn must not be null, because it is unboxed into the primitive field.
     */
    public ShareUtils(Context context, FragmentManager fragmentManager, Boolean isEn) {
        contextWeakReference = new WeakReference<>(context);
        this.isEn = isEn;
        this.mFragmentManager = fragmentManager;
        // Created here rather than at show time, so setNeedThird and setCustomBillText can
        // configure the dialog before any show call.
        mShareDialog = ShareDialogFragment.getInstance();
        mShareDialog.setEn(isEn);
    }
    /**
     * Stays null until setReportUseParams is called. While it is null, nothing is reported to
     * Gsutil, neither for copy, nor for Weibo, nor for completed shares.
     */
    ReportBean reportBean;
    /**
     * Defaults to true. When false, showShare sets no grid listener and none of the bill, browser,
     * copy, system share or only-Wechat flags, doShare returns at once and showImageShare does
     * nothing.
     */
    boolean mIsCanShare = true;

    /**
     * Keeps the field and the dialog in step. Call it before showShare so that the items the
     * dialog shows and the check in doShare agree.
     */
    public void setNeedThird(boolean isCanShare) {
        mIsCanShare = isCanShare;
        if (mShareDialog != null)
            mShareDialog.setCanShare(isCanShare);
    }

    /**
     * Handed straight to the dialog; nothing in this class reads it back.
     */
    public void setCustomBillText(String text) {
        if (mShareDialog != null)
            mShareDialog.setCustomBillText(text);
    }

    /**
     * Call before the share happens, because doShare and doShareImage read these fields at share
     * time. An empty statisId turns the server count off.
     */
    public void addShareStatisParam(String statisId, String type, String channeId, String siteId) {
        mStatisId = statisId;
        mType = type;
        mChannelId = channeId;
        mSiteId = siteId;
    }

    /**
     * The share strings are captured by the new listeners. To share different content, call
     * showShare again so they are replaced. The method turns on items for the listeners set now,
     * then shows or re-shows the dialog.
     */
    public void showShare(final String shareUrl, final String shareText, final String weiboShareText, final String shareImageUrl, final String shareTitle) {
        if (mShareDialog == null)
            return;


        // Custom items are told apart by the drawable id the adapter passes as data. Each case
        // label must therefore match the icon the dialog uses for that item, and an id with no
        // case does nothing and leaves the dialog open.
        mShareDialog.setCustomViewListener(new BaseRecycleQuickAdapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View ItemView, int viewtype, Integer data) {
                switch (data) {
                    // History dismisses the dialog first, then calls its listener with a null
                    // view.
                    case R.mipmap.ic_share_history:
                        if (getmShareDialog() != null) {
                            getmShareDialog().dismiss();

                        }
                        if (mIHistoryOnClickListener != null)
                            mIHistoryOnClickListener.onClick(null);

                        break;
                    // Font size is the only custom item whose listener receives the clicked view.
                    // The dialog is dismissed after the listener has run.
                    case R.mipmap.ic_share_fonsize:
                        if (mFontSizeOnClickListener != null) {
                            mFontSizeOnClickListener.onClick(ItemView);
                        }
                        if (getmShareDialog() != null) {
                            getmShareDialog().dismiss();
                        }
                        break;
                    // Like and collect only run their listener, with a null view, and leave the
                    // dialog open.
                    case R.mipmap.ic_share_like:
                        if (userLikeOnClickListener != null)
                            userLikeOnClickListener.onClick(null);
                        break;
                    // Without a logged-in user, this starts the one-key login and neither
                    // navigates nor calls the report listener. With a user, it routes to the
                    // report screen with pubId as the id extra, using the weakly held context,
                    // then notifies the listener.
                    case R.mipmap.news_report:
                        if (getmShareDialog() != null) {
                            getmShareDialog().dismiss();
                        }
                        if(NewsApplication.getUser_info()==null){
                            OneKeyLoginActivity.start();
                        }else {
                            ARouter.getInstance().build("/news/snap_shot_report_activity").withString("id", getPubId()).navigation(contextWeakReference.get());
                            if (null != userReportOnClickListener)
                                userReportOnClickListener.onClick(null);
                            if (getmShareDialog() != null) {
                                getmShareDialog().dismiss();
                            }
                        }
                        break;
                    // Opens shareUrl with ACTION_VIEW from the dialog's own context. Any
                    // exception, such as no app being able to handle the URL, is swallowed before
                    // the dismiss, so the dialog then stays open.
                    case R.mipmap.share_browser_icon:
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(shareUrl));
                            mShareDialog.getContext().startActivity(intent);
                            if (getmShareDialog() != null) {
                                getmShareDialog().dismiss();
                            }
                        } catch (Exception ignored) {
                        }

                        break;
                    case R.mipmap.share_collect_icon:
                        if (userCollectOnClickListener != null)
                            userCollectOnClickListener.onClick(null);
                        break;
                    // Refresh runs its listener before the dialog is dismissed.
                    case R.mipmap.share_refresh_icon:
                        if (userRefreshOnClickListener != null)
                            userRefreshOnClickListener.onClick(null);
                        if (getmShareDialog() != null) {
                            getmShareDialog().dismiss();

                        }
                        break;
                    // An empty shareUrl returns from the click handler without copying, reporting
                    // or dismissing.
                    case R.mipmap.share_copy_icon:
                        if (StringUtil.isEmpty(shareUrl))
                            return;

                        // A copy counts as a share for Gsutil. It is reported under a fixed
                        // copy-link label instead of a platform name.
                        if(reportBean!=null) {
                            Gsutil.getInstance().reportShareComplete("复制链接", reportBean.getSelfObjectId(), reportBean.getEventChannelClassId(), reportBean.getEventChannelClassName(), reportBean.getEventObjectName(),reportBean.getEventLinkUrl());
                        }

                        // The clipboard is reached through the item view's context, not the weak
                        // one.
                        ClipboardManager cmb = (ClipboardManager) ItemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("share_url", shareUrl);
                        cmb.setPrimaryClip(clip);

                        String content = isEn ? "Copied to clipboard" : "已经复制到剪切板";
                        Toast.makeText(ItemView.getContext(), content, Toast.LENGTH_SHORT).show();
                        if (getmShareDialog() != null) {
                            getmShareDialog().dismiss();
                        }
                        break;

                    // The listener receives a null view, and the dialog is dismissed after it.
                    case R.mipmap.uninterested:
                        //不感兴趣
                        if (mIUnInterestedOnClickListener != null) {
                            mIUnInterestedOnClickListener.onClick(null);
                        }
                        if (getmShareDialog() != null) {
                            getmShareDialog().dismiss();
                        }

                        break;

                }
            }
        });
        // With sharing turned off, no grid listener is installed by this call.
        if (mIsCanShare)
            mShareDialog.setGridViewListener(new BaseRecycleQuickAdapter.OnItemClickListener<Integer>() {
                @Override
                public void onItemClick(View ItemView, int viewtype, Integer data) {

                    // Every grid click dismisses the dialog before acting, including ids with no
                    // case.
                    if (getmShareDialog() != null) {
                        getmShareDialog().dismiss();
                    }
                    switch (data) {
                        // Each platform item calls doShare with that platform's ShareSDK name;
                        // doShare and shareCallback then branch on this name.
                        case R.mipmap.share_wechat_v2:

                            //分享到朋友的方式
                            doShare(shareUrl, shareText, weiboShareText, shareImageUrl, shareTitle, Wechat.NAME);
                            break;
                        case R.mipmap.share_wechat_moment_v2:
                            doShare(shareUrl, shareText, weiboShareText, shareImageUrl, shareTitle, WechatMoments.NAME);
                            break;
                        case R.mipmap.share_weibo_v2:
                            doShare(shareUrl, shareText, weiboShareText, shareImageUrl, shareTitle, SinaWeibo.NAME);

                            break;
                        case R.mipmap.share_qq_v2:
                            doShare(shareUrl, shareText, weiboShareText, shareImageUrl, shareTitle, QQ.NAME);
                            break;
                        case R.mipmap.share_qqspace_v2:
                            doShare(shareUrl, shareText, weiboShareText, shareImageUrl, shareTitle, QZone.NAME);
                            break;
                        case R.mipmap.share_dingding_v2:
                            doShare(shareUrl, shareText, weiboShareText, shareImageUrl, shareTitle, Dingding.NAME);
                            break;
                        // The listener is notified, then the system sheet is built from the weak
                        // context cast to Activity, so this item needs the constructor's context
                        // to be an Activity. The text is the title and URL joined with no
                        // separator: title T and URL u give Tu.
                        case R.mipmap.share_system_share:
                            if (systemShareOnClickListener != null)
                                systemShareOnClickListener.onClick();
                            if (contextWeakReference.get() != null) {
                                SystemShare systemShare = new SystemShare.Builder((Activity) contextWeakReference.get())
                                        .setContentType("text/plain")
                                        .setTextContent(shareTitle + shareUrl).build();
                                systemShare.show();
                            }
                            break;
                        // Only the listener runs, with the clicked view. There is no doShare call
                        // and no statistics.
                        case R.mipmap.share_bill_icon:
                            //绘图分享
                            if (billOnClickListener != null)
                                billOnClickListener.onClick(ItemView);
                            break;
                        case R.mipmap.ic_share_download:
                            if (mIDownLoadOnClickListener != null)
                                mIDownLoadOnClickListener.onClick(ItemView);
                            break;

                    }
                }
            });


        // Apart from report, these flags are only ever set to true by this class. An item enabled by an earlier call
        // therefore stays visible even if its listener is later cleared, for as long as the same
        // dialog instance is used.
        if (mIsCanShare) {
            // The bill item needs both a listener and the Chinese variant.
            if (billOnClickListener != null &&!isEn)
                mShareDialog.setNeedBill(true);
            if (userBrowserOnClickListener != null)
                mShareDialog.setNeedBrowser(true);
            if (userCopyOnClickListener != null)
                mShareDialog.setNeedCopy(true);

            if (systemShareOnClickListener != null)
                mShareDialog.setNeedSystemShare(true);


            // A URL whose app_share query parameter is exactly 1 limits the dialog to Wechat. For
            // example, a query of id=7&app_share=1 turns this on, while app_share=0 or no such
            // parameter leaves the flag as it was. When params is null, app_share stays empty.
            String app_share = "";
            if (UrlUtil.parse(shareUrl).params != null) {
                app_share = UrlUtil.parse(shareUrl).params.get("app_share");
            }
            if (!TextUtils.isEmpty(app_share) && "1".equals(app_share)) {
                mShareDialog.setOnlyWechat(true);
            }


        }

        // The flags from here on are set whether or not sharing is allowed.
        if (userCollectOnClickListener != null)
            mShareDialog.setNeedCollect(true);
        if (mIDownLoadOnClickListener != null)
            mShareDialog.setNeedDownload(true);

        if (mIHistoryOnClickListener != null)
            mShareDialog.setNeedHistory(true);

        if (mFontSizeOnClickListener != null)
            mShareDialog.setNeedFontSize(true);


        if (userLikeOnClickListener != null)
            mShareDialog.setNeedLike(true);

        if (userRefreshOnClickListener != null)
            mShareDialog.setNeedRefresh(true);

        if (mIUnInterestedOnClickListener != null)
            mShareDialog.setNeedUnInterested(true);

        // The report item depends on pubId, not on a listener, and is hidden again once pubId is
        // cleared. The report action itself still requires a login and navigates with that pubId.
        mShareDialog.setNeedReport(!TextUtils.isEmpty(getPubId()));


        // If a fragment with the tag is already present, its Dialog is shown again instead of the
        // fragment being added a second time. A null getDialog() in that branch means nothing is
        // shown.
        if (mFragmentManager.findFragmentByTag("mShareFragment") == null) {
            mShareDialog.show(mFragmentManager, "mShareFragment");
        } else {
            if (mShareDialog.getDialog() != null) {
                mShareDialog.getDialog().show();
            }
        }

    }

    /**
     * Gate for a web share. It returns silently when the context is gone, the platform name is
     * empty or sharing is off, and shows a toast when offline. Otherwise it fills in default text,
     * makes Weibo's early report and the server count, then hands off to shareCallback.
     */
    public void doShare(final String shareUrl, final String shareText, String weiboShareText, final String shareImageUrl, final String shareTitle, final String shareTitleName) {

        if (contextWeakReference == null || contextWeakReference.get() == null) {
            return;
        }
        if (StringUtil.isEmpty(shareTitleName))
            return;

        if (!mIsCanShare) return;
        if (!NetworkUtils.isConnected(contextWeakReference.get())) {
            ToastUtil.showShort(contextWeakReference.get(), "当前网络不可用，请检查网络");
            return;
        }

        String realShareText;

        // An empty shareText is replaced by a fixed default text, so the platforms always receive
        // some body text.
        realShareText = StringUtil.isEmpty(shareText) ? "北高峰 和你一起 与时代同频" : shareText;
        // Weibo is reported to Gsutil before the share even starts. Other platforms are reported
        // only from onComplete, which skips Weibo.
        if (TextUtils.equals(shareTitleName, SinaWeibo.NAME) && reportBean != null) {
            Gsutil.getInstance().reportShareComplete(shareTitleName, reportBean.getSelfObjectId(), reportBean.getEventChannelClassId(), reportBean.getEventChannelClassName(), reportBean.getEventObjectName(), reportBean.getEventLinkUrl());
        }

        // The server count is sent before the platform opens, so a share that later fails or is
        // cancelled is still counted.
        if (StringUtil.isNotEmpty(mStatisId)) {
            CztvHttpRequest.shareCount(mStatisId, mType, mChannelId,mSiteId);
        }

        shareCallback(shareUrl, realShareText, shareImageUrl, shareTitle, shareTitleName);
    }

    /**
     * Builds webpage ShareParams, adjusts them per platform after checking that the platform's
     * client app is installed, then starts the share with a result listener. Any exception while
     * building or starting is swallowed, and the user then sees nothing.
     */
    private void shareCallback(final String shareUrl, String shareText, final String shareImageUrl, final String shareTitle, final String shareTitleName) {
        try {
            // Not null-checked here, because doShare checks it right before calling.
            Context pContext = contextWeakReference.get();
            // Without an image URL, a fixed default icon URL is used.
            String realshareImageUrl = StringUtil.isNotEmpty(shareImageUrl) ? shareImageUrl : "http://res.share.example/app/192.png";
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);//网页分享
            sp.setTitle(shareTitle);//分享文件的标题
            // A value starting with http is treated as a network image. Anything else, such as a
            // local path like /x/cover.png, goes to setImagePath.
            if (realshareImageUrl.startsWith("http"))
                sp.setImageUrl(realshareImageUrl);  //分享图片的网络路径
            else
                sp.setImagePath(realshareImageUrl);


            sp.setUrl(shareUrl);
            sp.setText(shareText);//分享的主要内容

            // A missing client shows a toast and returns before the dialog is dismissed and before
            // ShareSDK is called. Wechat and Moments keep the webpage type; the URL and text they
            // set again equal the values set above.
            if (TextUtils.equals(shareTitleName, Wechat.NAME) || TextUtils.equals(shareTitleName, WechatMoments.NAME)) {
                if (!ShareAvailable.isWeiXinAvailable(pContext)) {
                    ToastUtil.showShort(pContext, "请下载微信客户端再进行分享");
                    return;
                }
                sp.setUrl(shareUrl);
                if (TextUtils.equals(shareTitleName, WechatMoments.NAME))
                    sp.setText(shareText);
                if (mShareDialog != null) {
                    mShareDialog.dismiss();

                }
            } else if (TextUtils.equals(shareTitleName, QQ.NAME) || TextUtils.equals(shareTitleName, QZone.NAME)) {
                if (!ShareAvailable.isQQClientAvailable(pContext)) {
                    ToastUtil.showShort(pContext, "请下载QQ客户端再进行分享");
                    return;
                }
                // QQ and QZone also get titleUrl, set to the same shareUrl.
                sp.setUrl(shareUrl);
                sp.setTitleUrl(shareUrl);
                if (mShareDialog != null) mShareDialog.dismiss();
            } else if (TextUtils.equals(shareTitleName, SinaWeibo.NAME)) {
                if (!ShareAvailable.isWeiBoAvilible(pContext)) {
                    ToastUtil.showShort(pContext, "请下载微博客户端再进行分享");
                    return;
                }
                // Weibo switches to share type 2: the URL is appended to the text, titleUrl is
                // set, and url and title are cleared. For example, text T and URL u become the
                // text Tu.
                sp.setText(shareText + shareUrl);
                sp.setTitleUrl(shareUrl);
                sp.setShareType(2);
                sp.setUrl(null);
                sp.setTitle(null);
                if (mShareDialog != null) mShareDialog.dismiss();
            } else if (TextUtils.equals(shareTitleName, Dingding.NAME)) {
                // Dingding keeps the webpage params unchanged after its client check.
                if (!ShareAvailable.isDingDingClientAvailable(pContext)) {
                    ToastUtil.showShort(pContext, "请下载钉钉客户端再进行分享");
                    return;
                }
                if (mShareDialog != null) mShareDialog.dismiss();
            }
            // A name that matches none of the branches arrives here with no client check, the
            // plain webpage params and no dismiss from this method.
            Platform platform = ShareSDK.getPlatform(shareTitleName);
            // Each callback forwards to the outer listener first, then re-checks the context and
            // the activity. Its own work runs through runOnUiThread and is skipped entirely once
            // the activity is missing or destroyed.
            platform.setPlatformActionListener(new PlatformActionListener() {
                // On success it posts the event and awards points for objectId, then reports to
                // Gsutil for every platform except Weibo. Web shares show no success toast.
                public void onComplete(Platform platform, int action, HashMap<String, Object> map) {
                    if (platformActionListener != null)
                        platformActionListener.onComplete(platform, action, map);
                    if (contextWeakReference == null || contextWeakReference.get() == null) {
                        return;
                    }
                    // findAppCompatActivity resolves the weak context to its activity. A missing
                    // or destroyed activity drops the UI work, including the clearing of the ids.
                    AppCompatActivity appCompatActivity = ViewUtils.findAppCompatActivity(contextWeakReference.get());
                    if (appCompatActivity == null || appCompatActivity.isDestroyed()) {
                        return;
                    }
                    appCompatActivity.runOnUiThread(() -> {
                        // A null platform returns before the event, the points and the report.
                        if (platform == null) {
                            return;
                        }
                        shareCallBackEvent("success");
                        if (StringUtil.isNotEmpty(getObjectId())) {
                            if (NewsApplication.getUser_info() != null) {
                                // Points go only to a logged-in user, but both ids are cleared
                                // either way, so a single success cannot award points twice.
                                UserUtils.doAction(5, NewsApplication.getUser_info().getSessionId(), getObjectId(), new IntegralAddCallback(5));
                            }
                            setObjectId(null);
                            setPubId(null);
                        }
                        //上报 (Weibo was already reported in doShare)
                        if (reportBean != null && !TextUtils.equals(shareTitleName, SinaWeibo.NAME)) {
                            Gsutil.getInstance().reportShareComplete(shareTitleName, reportBean.getSelfObjectId(), reportBean.getEventChannelClassId(), reportBean.getEventChannelClassName(), reportBean.getEventObjectName(), reportBean.getEventLinkUrl());
                        }
                    });

                }

                // On failure it posts fail, shows a toast and clears objectId and pubId whether or
                // not they were set.
                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                    if (platformActionListener != null)
                        platformActionListener.onError(platform, action, throwable);
                    if (contextWeakReference == null || contextWeakReference.get() == null) {
                        return;
                    }
                    AppCompatActivity appCompatActivity = ViewUtils.findAppCompatActivity(contextWeakReference.get());
                    if (appCompatActivity == null || appCompatActivity.isDestroyed()) {
                        return;
                    }
                    appCompatActivity.runOnUiThread(() -> {
                        shareCallBackEvent("fail");
                        ToastUtils.show("分享失败");
                        setObjectId(null);
                        setPubId(null);
                    });

                }

                // On cancel it does the same as a failure, but with the cancel event and toast.
                public void onCancel(Platform platform, int action) {
                    if (platformActionListener != null)
                        platformActionListener.onCancel(platform, action);
                    if (contextWeakReference == null || contextWeakReference.get() == null) {
                        return;
                    }
                    AppCompatActivity appCompatActivity = ViewUtils.findAppCompatActivity(contextWeakReference.get());
                    if (appCompatActivity == null || appCompatActivity.isDestroyed()) {
                        return;
                    }
                    appCompatActivity.runOnUiThread(() -> {
                        shareCallBackEvent("cancel");
                        ToastUtils.show("分享取消");
                        setObjectId(null);
                        setPubId(null);
                    });
                }
            });

            // The listener is attached before share is called, because results come back only
            // through it.
            platform.share(sp);
        } catch (Exception ignored) {

        }
    }

    /**
     * Shows the dialog for sharing one image. It returns when sharing is off, installs a grid
     * listener that maps the picked icon to a platform name, and calls show without the tag lookup
     * that showShare makes. The custom-item listener and the need-flags are not touched, so
     * whatever an earlier showShare left on a reused dialog remains.
     */
    public void showImageShare(final String shareImageUrl) {
        if (!mIsCanShare) return;
        if (mShareDialog == null) {
            return;
        }

        // Only the bill icon runs its listener, with a null view. Only a known platform id goes on
        // to doShareImage. For the bill icon or an unknown id the platform name stays null.
        mShareDialog.setGridViewListener((ItemView, viewtype, share_media) -> {
            int data = share_media;
            String platFormName = null;
            switch (data) {
                case R.mipmap.share_bill_icon:
                    if (billOnClickListener != null)
                        billOnClickListener.onClick(null);
                    break;
                case R.mipmap.share_wechat_v2:
                    platFormName = Wechat.NAME;
                    //分享到朋友的方式
                    break;
                case R.mipmap.share_wechat_moment_v2:
                    platFormName = WechatMoments.NAME;
                    break;
                case R.mipmap.share_weibo_v2:
                    platFormName = SinaWeibo.NAME;
                    break;
                case R.mipmap.share_qq_v2:
                    platFormName = QQ.NAME;
                    break;
                case R.mipmap.share_qqspace_v2:
                    platFormName = QZone.NAME;
                    break;
                case R.mipmap.share_dingding_v2:
                    platFormName = Dingding.NAME;
                    break;
            }
            // Dismissed for every item, after the bill listener has run.
            if (getmShareDialog() != null) {
                getmShareDialog().dismiss();
            }
            if (platFormName != null)
                doShareImage(shareImageUrl, platFormName);
        });

        if (mShareDialog == null)
            mShareDialog = ShareDialogFragment.getInstance();


        mShareDialog.show(mFragmentManager, "mShareFragment");

    }

    /**
     * Checks the client for the chosen platform, builds image-only ShareParams, counts the share
     * and starts it. Unlike doShare, it does not read mIsCanShare and makes no network check, and
     * a name that matches no branch skips the client check.
     */
    public void doShareImage(final String shareImageUrl, final String shareTitleName) {
        if (contextWeakReference == null || contextWeakReference.get() == null) {
            return;
        }
        Context context = contextWeakReference.get();
        if (TextUtils.equals(shareTitleName, Wechat.NAME)) {
            if (!ShareAvailable.isWeiXinAvailable(context)) {
                ToastUtil.showShort(context, "请下载微信客户端再进行分享");
                return;
            }
        } else if (TextUtils.equals(shareTitleName, WechatMoments.NAME)) {
            if (!ShareAvailable.isWeiXinAvailable(context)) {
                ToastUtil.showShort(context, "请下载微信客户端再进行分享");
                return;
            }
        } else if (TextUtils.equals(shareTitleName, QQ.NAME)) {
            if (!ShareAvailable.isQQClientAvailable(context)) {
                ToastUtil.showShort(context, "请下载QQ客户端再进行分享");
                return;
            }
        } else if (TextUtils.equals(shareTitleName, SinaWeibo.NAME)) {
            if (!ShareAvailable.isWeiBoAvilible(context)) {
                ToastUtil.showShort(context, "请下载微博客户端再进行分享");
                return;
            }
        } else if (TextUtils.equals(shareTitleName, QZone.NAME)) {
            if (!ShareAvailable.isQQClientAvailable(context)) {
                ToastUtil.showShort(context, "请下载QQ客户端再进行分享");
                return;
            }
        } else if (TextUtils.equals(shareTitleName, Dingding.NAME)) {
            if (!ShareAvailable.isDingDingClientAvailable(context)) {
                ToastUtil.showShort(context, "请下载钉钉客户端再进行分享");
                return;
            }
        }
        // Title and text are cleared so that only the image is sent.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);


        sp.setTitle(null);//分享文件的标题
        sp.setText(null);
        // An empty image string sets neither a URL nor a path, and the share still goes ahead when
        // the platform is found.
        if (StringUtil.isNotEmpty(shareImageUrl) && shareImageUrl.startsWith("http")) {
            sp.setImageUrl(shareImageUrl);  //分享图片的网络路径
        } else if (StringUtil.isNotEmpty(shareImageUrl)) {
            sp.setImagePath(shareImageUrl);//图片路径
        }

        Platform platform = ShareSDK.getPlatform(shareTitleName);

        // The count is sent before the platform null check, so it happens even when no platform is
        // found for the name.
        if (StringUtil.isNotEmpty(mStatisId)) {
            CztvHttpRequest.shareCount(mStatisId, mType, mChannelId,mSiteId);
        }
        if (platform != null) {
            platform.setPlatformActionListener(new PlatformActionListener() {
                // An image success shows a toast and posts success before the null-platform check.
                // It reports Weibo here as well, because doShareImage makes no early Weibo report.
                public void onComplete(Platform platform, int action, HashMap<String, Object> map) {
                    if (platformActionListener != null)
                        platformActionListener.onComplete(platform, action, map);
                    if (contextWeakReference == null || contextWeakReference.get() == null) {
                        return;
                    }
                    AppCompatActivity appCompatActivity = ViewUtils.findAppCompatActivity(contextWeakReference.get());
                    if (appCompatActivity == null || appCompatActivity.isDestroyed()) {
                        return;
                    }
                    appCompatActivity.runOnUiThread(() -> {
                        ToastUtils.show("分享成功");
                        shareCallBackEvent("success");
                        if (platform == null) {
                            return;
                        }
                        if (StringUtil.isNotEmpty(getObjectId())) {
                            if (NewsApplication.getUser_info() != null) {
                                UserUtils.doAction(5, NewsApplication.getUser_info().getSessionId(), getObjectId(), new IntegralAddCallback(5));
                            }
                            setObjectId(null);
                            setPubId(null);
                        }
                        //上报
                        if (reportBean != null) {
                            Gsutil.getInstance().reportShareComplete(shareTitleName, reportBean.getSelfObjectId(), reportBean.getEventChannelClassId(), reportBean.getEventChannelClassName(), reportBean.getEventObjectName(), reportBean.getEventLinkUrl());
                        }
                    });

                }

                // Failure and cancel behave as in shareCallback: an event, a toast, then both ids
                // cleared.
                @Override
                public void onError(Platform platform, int action, Throwable t) {
                    if (platformActionListener != null)
                        platformActionListener.onError(platform, action, t);
                    if (contextWeakReference == null || contextWeakReference.get() == null) {
                        return;
                    }
                    AppCompatActivity appCompatActivity = ViewUtils.findAppCompatActivity(contextWeakReference.get());
                    if (appCompatActivity == null || appCompatActivity.isDestroyed()) {
                        return;
                    }
                    appCompatActivity.runOnUiThread(() -> {
                        shareCallBackEvent("fail");
                        ToastUtils.show("分享失败");
                        setObjectId(null);
                        setPubId(null);
                    });

                }

                public void onCancel(Platform platform, int action) {
                    if (platformActionListener != null)
                        platformActionListener.onCancel(platform, action);
                    if (contextWeakReference == null || contextWeakReference.get() == null) {
                        return;
                    }
                    AppCompatActivity appCompatActivity = ViewUtils.findAppCompatActivity(contextWeakReference.get());
                    if (appCompatActivity == null || appCompatActivity.isDestroyed()) {
                        return;
                    }
                    appCompatActivity.runOnUiThread(() -> {
                        shareCallBackEvent("cancel");
                        ToastUtils.show("分享取消");
                        setObjectId(null);
                        setPubId(null);
                    });


                }
            });

            platform.share(sp);
        }
    }

    /**
     * Results go out on the ANDROID_SCRIPT_SHARE channel as success, fail or cancel. This happens
     * only when mSource is AndroidScript; for any other source, including null, nothing is posted.
     */
    private void shareCallBackEvent(String s) {
        if (TextUtils.equals("AndroidScript", getmSource())) {
            LiveEventBus.get("ANDROID_SCRIPT_SHARE").post(s);
        }
    }


    /**
     * Sends the image at uri straight to the Wechat share screen component through a chooser,
     * granting the receiver read and write access to the uri. It uses the passed context, not the
     * weak one, and returns if that context has no AppCompatActivity. mIsCanShare, statistics and
     * reports play no part here.
     */
    public void doShareGifToWx(Context context, Uri uri) {
        AppCompatActivity appCompatActivity = ViewUtils.findAppCompatActivity(context);
        if (appCompatActivity == null) {
            return;
        }
        if (!ShareAvailable.isWeiXinAvailable(context)) {
            ToastUtil.showShort(context, "请下载微信客户端再进行分享");
            return;
        }
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(comp);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The chooser gets an empty title.
        appCompatActivity.startActivity(Intent.createChooser(intent, ""));
    }


    /**
     * Listener setters take effect on the next showShare, which reads them to decide which items
     * to turn on. The click handlers read the fields only at click time.
     */
    public void setUserCollectOnClickListener(UserCollectOnClickListener userCollectOnClickListener) {
        this.userCollectOnClickListener = userCollectOnClickListener;
    }


    public void setFontSizeOnClickListener(View.OnClickListener listener) {
        mFontSizeOnClickListener = listener;
    }

    public void setUserLikeOnClickListener(UserLikeOnClickListener userLikeOnClickListener) {
        this.userLikeOnClickListener = userLikeOnClickListener;
    }

    /**
     * showShare turns the bill item on only in the Chinese variant. Both click handlers call this
     * listener whenever it is set and the bill item is clicked.
     */
    public void setBillOnClickListener(BillOnClickListener billOnClickListener) {
        this.billOnClickListener = billOnClickListener;

    }

    /**
     * Receives every ShareSDK result first, even after the activity is gone.
     */
    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;

    }


    /**
     * Browser and copy listeners act only as switches for their items in showShare; the item
     * actions themselves are built in.
     */
    public void setUserBrowserOnClickListener(UserBrowserOnClickListener mUserBrowserOnClickListener) {
        this.userBrowserOnClickListener = mUserBrowserOnClickListener;
    }

    public void setRefreshOnClickListener(UserRefreshOnClickListener mUserRefreshOnClickListener) {
        this.userRefreshOnClickListener = mUserRefreshOnClickListener;
    }

    public void setCopyOnClickListener(UserCopyOnClickListener mUserCopyOnClickListener) {
        this.userCopyOnClickListener = mUserCopyOnClickListener;
    }

    public void setSystemShareOnClickListener(SystemShareOnClickListener mSystemShareOnClickListener) {
        this.systemShareOnClickListener = mSystemShareOnClickListener;
    }

    /**
     * This does not make the report item appear, since that depends on pubId. It is called only
     * after a logged-in user has been routed to the report screen.
     */
    public void setReportOnClickListener(UserReportOnClickListener userReportOnClickListener) {
        this.userReportOnClickListener = userReportOnClickListener;
    }

    public void setUnInterestedOnClickListener(IUnInterestedOnClickListener mIUnInterestedOnClickListener) {
        this.mIUnInterestedOnClickListener = mIUnInterestedOnClickListener;
    }

    public void setIHistoryOnClickListener(IHistoryOnClickListener mIHistoryOnClickListener) {
        this.mIHistoryOnClickListener = mIHistoryOnClickListener;
    }

    public void setIDownLoadOnClickListener(IDownLoadOnClickListener mIDownLoadOnClickListener) {
        this.mIDownLoadOnClickListener = mIDownLoadOnClickListener;
    }

    /**
     * Returns the shared dialog; the click handlers also use it to dismiss.
     */
    public ShareDialogFragment getmShareDialog() {
        return mShareDialog;
    }

    /**
     * Receives the clicked view from showShare, but a null view from showImageShare's bill item.
     */
    public interface BillOnClickListener {
        void onClick(View v);
    }

    /**
     * The ImageView-typed listeners that this class calls always receive null.
     */
    public interface UserLikeOnClickListener {
        void onClick(ImageView v);
    }

    public interface IUnInterestedOnClickListener {
        void onClick(ImageView v);
    }

    public interface IHistoryOnClickListener {
        void onClick(View v);
    }


    public interface UserRefreshOnClickListener {
        void onClick(ImageView v);
    }

    public interface UserReportOnClickListener {
        void onClick(ImageView v);
    }

    public interface UserBrowserOnClickListener {
        void onClick(ImageView v);
    }

    public interface UserCopyOnClickListener {
        void onClick(ImageView v);
    }

    /**
     * Called with no arguments before the system sheet is built.
     */
    public interface SystemShareOnClickListener {
        void onClick();
    }

    /**
     * A SystemShareOnClickListener written as onSystemShare() (the system share sheet was chosen).
     */
    public interface ShareSystemOnClickListener extends SystemShareOnClickListener {
        /**
         * Implementers supply only this; the default onClick forwards to it, so showShare's system
         * item reaches it through the base type.
         */
        void onSystemShare();

        @Override
        default void onClick() {
            onSystemShare();
        }
    }

    /**
     * Receives the clicked grid view.
     */
    public interface IDownLoadOnClickListener {
        void onClick(View v);
    }

    public interface UserCollectOnClickListener {
        void onClick(ImageView v);
    }


    /**
     * Creates the bean on the first call and sets all five fields from the arguments on every
     * call, so earlier values are not merged. Once the bean exists, copy, Weibo and completed
     * shares are reported to Gsutil.
     */
    public void setReportUseParams(String selfObjectId, String eventChannelClassId, String eventChannelClassName, String eventObjectName, String eventLinkUrl) {
        if (reportBean == null) {
            reportBean = new ReportBean();
        }
        reportBean.setSelfObjectId(selfObjectId);
        reportBean.setEventChannelClassId(eventChannelClassId);
        reportBean.setEventChannelClassName(eventChannelClassName);
        reportBean.setEventObjectName(eventObjectName);
        reportBean.setEventLinkUrl(eventLinkUrl);
    }
}
