/*
 * Binds share buttons in player panels and opens a share dialog, then sends the chosen content
 * through ShareSDK's OnekeyShare. The constructor and initShareView2 tie fixed button ids to
 * platform names and set mContext. Both doShare overloads use that context, so one of those two
 * must run first. The five-argument doShare shows ShareDialogFragment, whose grid and custom items
 * lead either into the six-argument doShare or into the registered listeners. The six-argument
 * form picks an image and calls share. The static objectId and pubId are shared by all instances
 * and are cleared when a share ends.
 */
package com.fenmevik.chinabluenews.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.chinabluenews.ui.ShareDialogFragment;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.userlibrary.UserUtils;
import com.hjq.toast.ToastUtils;
import com.soldemex.trafficsound.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;

public class PlayerShareUtils {
    /**
     * Platform order read by grid position in the five-argument doShare: position 0 shares to
     * WeChat, position 2 to Sina Weibo, position 5 to QZone.
     */
    private String[] mPlatforms = {Wechat.NAME, WechatMoments.NAME, SinaWeibo.NAME,
            Dingding.NAME, QQ.NAME, QZone.NAME};
    private FragmentManager mFragmentManager;

    /**
     * Optional callbacks, each of which turns on its matching dialog item when set. The browser
     * and copy ones only act as switches, because doShare opens or copies the URL for those items
     * itself.
     */
    private UserCollectOnClickListener userCollectOnClickListener;
    private UserLikeOnClickListener userLikeOnClickListener;
    private UserBrowserOnClickListener userBrowserOnClickListener;
    private UserRefreshOnClickListener userRefreshOnClickListener;
    private UserCopyOnClickListener userCopyOnClickListener;
    private UserReportOnClickListener userReportOnClickListener;
    private IUnInterestedOnClickListener mIUnInterestedOnClickListener;
    /**
     * Kept across calls to doShare, so the same dialog instance is shown again instead of being
     * recreated.
     */
    private ShareDialogFragment mShareDialog;

    /**
     * Set by the constructor or initShareView2 and used for resources, the cache directory, the
     * activity's FragmentManager and OnekeyShare.show.
     */
    private Context mContext;

    public PlayerShareUtils(){}

    // 标准分享页面的初始化
    public PlayerShareUtils(View mView, CommonNewsDetail.DataBean.ShareInfoBean mShareInfo , final String id){
        // Without share info, no view is looked up and no listener is bound.
        if (mShareInfo == null) {
            return;
        }
        mContext = mView.getContext();
        // shareId and shareName are parallel arrays; index 3, for example, pairs
        // share_wechatmoments with the two-line WeChat Moments English label.
        final int[] shareId = new int[]{R.id.player_report,R.id.player_copy,R.id.player_wechat,R.id.share_wechatmoments,
                R.id.share_sina,R.id.share_ding,R.id.share_qq,R.id.share_qqzone};

        final String[] shareName = new String[]{"Report","Copy","WeChat","WeChat\nMoments",
                "Weibo","DingTalk","QQ","Qzone"};
        // Maps a view id to the platform name handed to doShare. Lookups use the tapped view's id,
        // so the click lambdas need no loop index.
        final Map<Integer,String> mapsShareId = new HashMap<>(8);
        mapsShareId.put(R.id.player_report,"report");
        mapsShareId.put(R.id.player_copy,"copy");
        mapsShareId.put(R.id.share_ding, Dingding.NAME);
        mapsShareId.put(R.id.share_qq, QQ.NAME);
        mapsShareId.put(R.id.share_qqzone, QZone.NAME);
        mapsShareId.put(R.id.share_sina, SinaWeibo.NAME);
        mapsShareId.put(R.id.share_wechatmoments, WechatMoments.NAME);
        mapsShareId.put(R.id.player_wechat, Wechat.NAME);
        // For English content, the title and every item label are replaced with the English
        // strings.
        if (mShareInfo.isEn()) {
            TextView mTextShareTitle = mView.findViewById(R.id.share_tip);
            mTextShareTitle.setText("Share to");
        }

        for (int i = 0; i < shareId.length; i++){
            TextView mShareItem = mView.findViewById(shareId[i]);

            if (mShareInfo.isEn()) {
                mShareItem.setText(shareName[i]);
            }
            if(R.id.player_report == shareId[i]){
                mView.setVisibility(View.GONE);
                // 新闻举报
                mShareItem.setOnClickListener(v -> {
                    // Reporting needs a logged-in user; without one, the one-key login screen is
                    // started instead of the report route.
                    if(NewsApplication.getUser_info() == null){
                        OneKeyLoginActivity.start();
                    }else{
                        ARouter.getInstance().build("/news/snap_shot_report_activity")
                                .withString("id", id)
                                .navigation();
                    }
                });
            }else if(R.id.player_copy == shareId[i]){// 新闻复制
                mShareItem.setOnClickListener(v -> {
                    //得到剪贴板管理器
                    Context context = v.getContext();
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the share URL, shows a toast in the content's language, then hides
                    // the panel.
                    cmb.setText(mShareInfo.getShareUrl());
                    if (mShareInfo.isEn()) {
                       ToastUtils.show("Copied to clipboard");
                    }else {
                        ToastUtils.show("已经复制到剪切板");
                    }
                    mView.setVisibility(View.GONE);
                });
            }else{
                // Every other id is a platform, shared with an empty extra text; the panel hides
                // once the share has started.
                mShareItem.setOnClickListener(v -> {
                    doShare(mShareInfo.getShareUrl(),mShareInfo.getSharePretext(),"",
                            mShareInfo.getShareIconUrl(),mShareInfo.getShareTitle(),
                            mapsShareId.get(v.getId()));
                    mView.setVisibility(View.GONE);
                });
            }

        }
    }



    /**
     * Binds four list-item share buttons (WeChat, Moments, QQ, Weibo) to doShare with the given
     * info and sets mContext. Unlike the constructor, it neither checks the info for null nor
     * hides the view.
     */
    public void initShareView2(View mView, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ShareInfoBean mShareInfo){
        mContext = mView.getContext();
        final int[] shareId = new int[]{R.id.super_play_list_share_wechatId,R.id.super_play_list_share_wechatmentsId,
                R.id.super_play_list_share_qqId,R.id.super_play_list_share_weiboId};
        final Map<Integer,String> mapsShareId = new HashMap<>(8);
        mapsShareId.put(R.id.super_play_list_share_wechatId,Wechat.NAME);
        mapsShareId.put(R.id.super_play_list_share_wechatmentsId,WechatMoments.NAME);
        mapsShareId.put(R.id.super_play_list_share_qqId,QQ.NAME);
        mapsShareId.put(R.id.super_play_list_share_weiboId,SinaWeibo.NAME);
        for (int i = 0; i < shareId.length; i++){
            View mShareItem = mView.findViewById(shareId[i]);
            mShareItem.setOnClickListener(v ->
                    doShare(mShareInfo.getShareUrl(),mShareInfo.getSharePretext(),"",
                        mShareInfo.getShareIconUrl(),mShareInfo.getShareTitle(),
                        mapsShareId.get(v.getId())));
        }
    }


    /**
     * Makes sure an image exists, then delegates to share. A missing pretext gets a fixed default
     * slogan. A missing image URL makes it write the launcher icon as a PNG into the cache
     * directory and pass that file path, so share uses the local file. With a non-empty imageUrl
     * the path stays empty and the URL is used.
     */
    public void doShare(final String shareUrl, String sharePretext, String extraText, String imageUrl, final String title, String platform) {
        if (TextUtils.isEmpty(sharePretext)) sharePretext = "北高峰 开启新闻新视界";
        String imagePath = "";
        if (TextUtils.isEmpty(imageUrl)) {
            Bitmap bitmap = ((BitmapDrawable) mContext.getResources().getDrawable(com.binioter.guideview.R.mipmap.ic_launcher)).getBitmap();
            imagePath = mContext.getCacheDir().getPath() + File.separator + "default_share_holder.png";
            try {
                OutputStream stream = new FileOutputStream(imagePath);
                // The quality value 100 has no effect on lossless PNG output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.close();
            } catch (Exception e) {
            }
        }
        share(shareUrl, sharePretext, extraText, imageUrl, title, imagePath,platform);
    }

    /**
     * Opens the full share dialog in the activity of mContext, which the constructor or
     * initShareView2 must have set.
     */
    public void doShare(final String shareUrl, String sharePretext, String extraText, String imageUrl, final String title) {
        // The dialog is created once and reused. Its listeners and flags are reassigned on every
        // call so they use this call's URL and title.
        if (mShareDialog == null)
            mShareDialog = ShareDialogFragment.getInstance();
        // Requires that an AppCompatActivity can be reached from mContext.
        mFragmentManager = ViewUtils.findAppCompatActivity(mContext).getSupportFragmentManager();
        mShareDialog.setCustomViewListener(new BaseRecycleQuickAdapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View view, int position, Integer resId) {
            // Custom items are told apart by their icon resource id. Browser, copy, report,
            // refresh and not-interested close the dialog; like and collect leave it open.
            switch (resId){
                case R.mipmap.share_browser_icon:
                    // Opens the share URL through a VIEW intent. If the launch fails, the
                    // exception is swallowed and the dialog stays open.
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(shareUrl);
                        intent.setData(content_url);
                        mShareDialog.getContext().startActivity(intent);
                        if (getmShareDialog() != null) {
                            getmShareDialog().dismiss();
                        }
                    }catch (Exception ex){

                    }
                    break;
                case R.mipmap.share_copy_icon:
                    ClipboardManager cmb = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(shareUrl);
                    Toast.makeText(view.getContext(),"已经复制到剪切板", Toast.LENGTH_SHORT).show();
                    if (getmShareDialog() != null) {
                        getmShareDialog().dismiss();
                    }
                    break;
                case R.mipmap.ic_share_like:
                    if(userLikeOnClickListener != null){
                        userLikeOnClickListener.onClick(null);
                    }
                    break;
                case R.mipmap.news_report:
                    if (getmShareDialog() != null) {
                        getmShareDialog().dismiss();
                    }
                    if(NewsApplication.getUser_info() == null){
                        OneKeyLoginActivity.start();
                    }else{
                            // Uses the static pubId. A non-empty pubId is also what makes the
                            // report item appear in the dialog.
                            ARouter.getInstance().build("/news/snap_shot_report_activity")
                                    .withString("id", pubId)
                                    .navigation();
                        if(userReportOnClickListener != null){
                            userReportOnClickListener.onClick(null);
                        }
                        if (getmShareDialog() != null) {
                            getmShareDialog().dismiss();
                        }
                    }
                    break;
                case R.mipmap.share_refresh_icon:
                    if(userRefreshOnClickListener != null){
                        userRefreshOnClickListener.onClick(null);
                    }
                    if (getmShareDialog() != null) {
                        getmShareDialog().dismiss();
                    }
                    break;
                case R.mipmap.share_collect_icon:
                    if(userCollectOnClickListener != null){
                        userCollectOnClickListener.onClick(null);
                    }
                    break;
                case R.mipmap.uninterested:
                    if(mIUnInterestedOnClickListener != null){
                        mIUnInterestedOnClickListener.onClick(null);
                    }
                    if (getmShareDialog() != null) {
                        getmShareDialog().dismiss();
                    }
                    break;
            }
            }
        });

        // A grid tap shares to mPlatforms[position] and then closes the dialog; for example,
        // position 1 sends to WeChat Moments.
        mShareDialog.setGridViewListener((view, position, entity) -> {
            doShare(shareUrl, sharePretext, extraText, imageUrl, title, mPlatforms[position]);
            if (getmShareDialog() != null) {
                getmShareDialog().dismiss();
            }
        });
        // Each option is switched on here when its listener is registered; the report option
        // depends on a non-empty pubId instead.
        if(userCollectOnClickListener != null){
            mShareDialog.setNeedCollect(true);
        }
        if(userLikeOnClickListener != null){
            mShareDialog.setNeedLike(true);
        }
        if(userRefreshOnClickListener != null){
            mShareDialog.setNeedRefresh(true);
        }
        if(userBrowserOnClickListener != null){
            mShareDialog.setNeedBrowser(true);
        }
        if(userCopyOnClickListener != null){
            mShareDialog.setNeedCopy(true);
        }
        if(mIUnInterestedOnClickListener != null){
            mShareDialog.setNeedUnInterested(true);
        }
        if(!TextUtils.isEmpty(pubId)){
            mShareDialog.setNeedReport(true);
        }
        // A URL whose app_share parameter is "1" limits the dialog to WeChat. When there are no
        // parameters, the comparison is made against an empty string and fails.
        if("1".equals(UrlUtil.parse(shareUrl).params != null ? UrlUtil.parse(shareUrl).params.get("app_share") : "")){
            mShareDialog.setOnlyWechat(true);
        }
            // The first show adds the fragment under the tag "mShareFragment". If a fragment with
            // that tag already exists, its dialog is shown again instead of adding the fragment
            // twice.
            if (mFragmentManager.findFragmentByTag("mShareFragment") == null) {

            mShareDialog.show(mFragmentManager, "mShareFragment");
        } else {
            mShareDialog.getDialog().show();
        }
    }

    /**
     * Static and shared by every instance: objectId earns share points on success, and pubId is
     * the report target. Callers set them before sharing, and the share callbacks reset them to
     * null.
     */
    public static String objectId;
    public static String pubId;

    private void share(final String shareUrl, String sharePretext, String extraText, String imageUrl,
                       final String title, String imagePath,String platform) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Points (action 5) are requested only when the user is logged in and objectId is
                // known; both statics are then cleared. With no objectId, both are left as they
                // were.
                if (!TextUtils.isEmpty(objectId)) {
                    if (NewsApplication.getUser_info() != null) {
                        //增加积分
                        UserUtils.doAction(5, NewsApplication.getUser_info().getSessionId(), objectId, new IntegralAddCallback(5));
                    }
                    objectId = null;
                    pubId = null;
                }
            }


            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Errors and cancels clear both statics, so a later share does not pick them up.
                objectId = null;
                pubId = null;
            }


            @Override
            public void onCancel(Platform platform, int i) {
                objectId = null;
                pubId = null;
            }

        });
        // Adjusts content per platform just before sending. Weibo gets the title and URL as its
        // text with the URL field cleared, and any valid stored Weibo login is removed along with
        // its auth cookies. WeChat and Moments share as a web page, while QQ, QZone and DingTalk
        // keep the defaults.
        oks.setShareContentCustomizeCallback((platform1, shareParams) -> {
            if (SinaWeibo.NAME.equals(platform1.getName())) {
                shareParams.setText(title + " " + shareUrl);
                shareParams.setUrl("");
                if (platform1.isAuthValid()) {
                    platform1.removeAccount(true);
                    ShareSDK.removeCookieOnAuthorize(true);
                }
            }else if (QZone.NAME.equals(platform1.getName()) || QQ.NAME.equals(platform1.getName()) || Dingding.NAME.equals(platform1.getName())) {
            } else if (WechatMoments.NAME.equals(platform1.getName())) {
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
            } else if (Wechat.NAME.equals(platform1.getName())) {
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
            }
        });

        // Only a non-empty name fixes the target platform; with an empty name, no platform is set
        // on OnekeyShare.
        if (!platform.equals("")){
            oks.setSilent(false);
            oks.setPlatform(platform);
        }
        oks.setTitle(title);
        oks.setTitleUrl(shareUrl);
        oks.setUrl(shareUrl);
        oks.setText(sharePretext);
        // A local image path from doShare takes precedence over the image URL.
        if (!imagePath.isEmpty()) {
            oks.setImagePath(imagePath);
        } else {
            oks.setImageUrl(imageUrl);
        }
        oks.show(mContext);

    }

    /**
     * Every user callback in this class is invoked with a null view by the dialog handlers.
     */
    public interface UserCollectOnClickListener{
        void onClick(ImageView view);
    }
    public void setUserCollectOnClickListener(UserCollectOnClickListener userCollectOnClickListener){
        this.userCollectOnClickListener = userCollectOnClickListener;
    }

    public interface UserLikeOnClickListener{
        void onClick(ImageView view);
    }
    public void setUserLikeOnClickListener(UserLikeOnClickListener userLikeOnClickListener){
        this.userLikeOnClickListener = userLikeOnClickListener;
    }

    public interface UserBrowserOnClickListener{
        void onClick(ImageView view);
    }
    public void setUserBrowserOnClickListener(UserBrowserOnClickListener userBrowserOnClickListener){
        this.userBrowserOnClickListener = userBrowserOnClickListener;
    }

    public interface UserRefreshOnClickListener{
        void onClick(ImageView view);
    }
    public void setRefreshOnClickListener(UserRefreshOnClickListener userRefreshOnClickListener){
        this.userRefreshOnClickListener = userRefreshOnClickListener;
    }

    public interface UserCopyOnClickListener{
        void onClick(ImageView view);
    }
    public void setCopyOnClickListener(UserCopyOnClickListener userCopyOnClickListener){
        this.userCopyOnClickListener = userCopyOnClickListener;
    }

    public interface UserReportOnClickListener{
        void onClick(ImageView view);
    }
    public void setReportOnClickListener(UserReportOnClickListener userReportOnClickListener){
        this.userReportOnClickListener = userReportOnClickListener;
    }

    public interface IUnInterestedOnClickListener{
        void onClick(ImageView view);
    }
    public void setUnInterestedOnClickListener(IUnInterestedOnClickListener mIUnInterestedOnClickListener){
        this.mIUnInterestedOnClickListener = mIUnInterestedOnClickListener;
    }

    /**
     * Returns the dialog, or null before the first five-argument doShare.
     */
    public ShareDialogFragment getmShareDialog() {
        return mShareDialog;
    }
}
