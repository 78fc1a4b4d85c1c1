/*
 * Static helpers that fill a ShareSDK ShareParams for one platform, attach the caller's listener
 * and start the share. The first group sends a web-page card with a title, text and link. The
 * second group sends only an image: an in-memory bitmap for WeChat, Moments and Weibo, or a file
 * path for QQ and QQ Zone. Each WeChat and QQ helper first checks that the client is installed; if
 * it is not, the helper shows a toast and returns without calling the listener. The Weibo helpers
 * skip that check. Every method returns void, so results reach the caller only through the
 * PlatformActionListener.
 */
package com.soldemex.trafficsound.ui.share;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.soldemex.common.util.PackageUtil;
import com.soldemex.common.util.ToastUtil;

public class ShareUtil {


    /*--------------------基础------------------------*/
    /*微信分享图文*/
    public static void shareToWechat(Context context, String title, String text, String url,
                                     Bitmap imageBitmap, PlatformActionListener platformActionListener) {
        boolean weixinAvilible = PackageUtil.isWeixinAvilible(context);
        if (!weixinAvilible) {
            ToastUtil.show(context, "您尚未安装微信");
            return;
        }
        Platform.ShareParams wechat = new Platform.ShareParams();
        wechat.setShareType(Platform.SHARE_WEBPAGE);
        wechat.setTitle(title);
        wechat.setText(text);
        wechat.setUrl(url);
        wechat.setImageData(imageBitmap);
        // The listener is attached just before share, so it receives the outcome of this share.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(platformActionListener);
        platform.share(wechat);
    }

    /*微信朋友圈分享图文*/
    public static void shareToWechatMoment(Context context, String title, String text, String url,
                                           Bitmap imageBitmap, PlatformActionListener platformActionListener) {
        boolean weixinAvilible = PackageUtil.isWeixinAvilible(context);
        if (!weixinAvilible) {
            ToastUtil.show(context, "您尚未安装微信");
            return;
        }
        Platform.ShareParams wechatMoments = new Platform.ShareParams();
        wechatMoments.setShareType(Platform.SHARE_WEBPAGE);
        wechatMoments.setTitle(title);
        wechatMoments.setText(text);
        wechatMoments.setImageData(imageBitmap);
        wechatMoments.setUrl(url);
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        platform.setPlatformActionListener(platformActionListener);
        platform.share(wechatMoments);
    }

    /*分享到微博*/
    public static void shareToWeibo(String text, PlatformActionListener platformActionListener) {
        Platform.ShareParams sina = new Platform.ShareParams();
        sina.setShareType(Platform.SHARE_WEBPAGE);
        sina.setText(text);
        sina.setTitleUrl(text);
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        platform.setPlatformActionListener(platformActionListener);
        platform.share(sina);
    }

    /*QQ分享*/
    public static void shareQQ(Context context, String title, String commentary, String url, String thumbUrl,
                               PlatformActionListener platformActionListener) {
        boolean qqAvilible = PackageUtil.isQQClientAvailable(context);
        if (!qqAvilible) {
            ToastUtil.show(context, "您尚未安装QQ");
            return;
        }
        Platform.ShareParams qq = new Platform.ShareParams();
        qq.setShareType(Platform.SHARE_WEBPAGE);
        qq.setTitle(title);
        qq.setTitleUrl(url);
        qq.setImageUrl(thumbUrl);
        qq.setText(commentary);
        qq.setUrl(url);
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        platform.setPlatformActionListener(platformActionListener);
        platform.share(qq);
    }

    /*QQ空间分享*/
    public static void shareQQZone(Context context, String title, String commentary, String url, String titleUrl,
                                   String thumbUrl, PlatformActionListener platformActionListener) {
        boolean qqAvilible = PackageUtil.isQQClientAvailable(context);
        if (!qqAvilible) {
            ToastUtil.show(context, "您尚未安装QQ");
            return;
        }
        Platform.ShareParams platformParams = new Platform.ShareParams();
        platformParams.setShareType(Platform.SHARE_WEBPAGE);
        platformParams.setTitle(title);//标题
        platformParams.setTitleUrl(titleUrl); // 标题的超链接
        platformParams.setText(commentary);
        platformParams.setImageUrl(thumbUrl); //图片的网络路径
        platformParams.setUrl(url);//链接

        Platform qqZone = ShareSDK.getPlatform(QZone.NAME);
        qqZone.setPlatformActionListener(platformActionListener);
        qqZone.share(platformParams);
    }

    /*-------------------------附加-------------------------*/
/*分享图片到微博*/
    public static void sharePicToWeb(Bitmap imageBitmap, PlatformActionListener platformActionListener) {
        Platform.ShareParams sina = new Platform.ShareParams();
        sina.setShareType(Platform.SHARE_WEBPAGE);
        sina.setImageData(imageBitmap);
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        // 执行分享
        platform.share(sina);
    }

    /*分享图片到微信*/
    public static void shareToWechatPic(Context context, Bitmap bitmap,
                                        PlatformActionListener platformActionListener) {
        boolean weixinAvilible = PackageUtil.isWeixinAvilible(context);
        if (!weixinAvilible) {
            ToastUtil.show(context, "您尚未安装微信");
            return;
        }
        Platform.ShareParams wechat = new Platform.ShareParams();
        wechat.setShareType(Platform.SHARE_IMAGE);
        wechat.setShareType(Platform.SHARE_WEBPAGE);
        wechat.setImageData(bitmap);
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        // 执行分享
        platform.share(wechat);
    }

    /*分享图片到朋友圈*/
    public static void shareToWechatMomentPic(Context context, Bitmap bitmap,
                                              PlatformActionListener platformActionListener) {
        boolean weixinAvilible = PackageUtil.isWeixinAvilible(context);
        if (!weixinAvilible) {
            ToastUtil.show(context, "您尚未安装微信");
            return;
        }
        Platform.ShareParams wechatMoments = new Platform.ShareParams();
        wechatMoments.setShareType(Platform.SHARE_WEBPAGE);
        wechatMoments.setImageData(bitmap);
        wechatMoments.setShareType(Platform.SHARE_IMAGE);
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        // 执行分享
        platform.share(wechatMoments);
    }

    /*分享图片到QQ*/
    public static void shareQQPic(Context context, String imagePath,
                                  PlatformActionListener platformActionListener) {
        boolean qqAvilible = PackageUtil.isQQClientAvailable(context);
        if (!qqAvilible) {
            ToastUtil.show(context, "您尚未安装QQ");
            return;
        }
        Platform.ShareParams qq = new Platform.ShareParams();
        qq.setShareType(Platform.SHARE_WEBPAGE);
        qq.setImagePath(imagePath);
        qq.setShareType(Platform.SHARE_IMAGE);
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        // 执行分享
        platform.share(qq);
    }

    /*分享图片到QQ空间*/
    public static void shareQQZonePic(Context context, String imagePath,
                                      PlatformActionListener platformActionListener) {
        boolean qqAvilible = PackageUtil.isQQClientAvailable(context);
        if (!qqAvilible) {
            ToastUtil.show(context, "您尚未安装QQ");
            return;
        }
        Platform.ShareParams qqZone = new Platform.ShareParams();
        qqZone.setShareType(Platform.SHARE_WEBPAGE);
        qqZone.setImagePath(imagePath);
        qqZone.setShareType(Platform.SHARE_IMAGE);
        Platform platform = ShareSDK.getPlatform(QZone.NAME);
        platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        // 执行分享
        platform.share(qqZone);
    }


}
