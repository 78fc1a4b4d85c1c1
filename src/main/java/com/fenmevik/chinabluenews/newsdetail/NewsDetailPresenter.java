/*
 * Stateless helpers for the news detail screen, each taking the loaded CommonNewsDetail and the
 * views it changes. They switch between the loading, error and content states, show the first
 * banner image, reveal a column-switch bar, or report how far the reader scrolled through the
 * article. The helpers that read the detail return early or skip their work when it or its data is
 * null. The error and loading helpers tag the loading image with "error" or "loading".
 */
package com.fenmevik.chinabluenews.newsdetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.chinabluenews.oldstruct.view.DetailScrollView;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.fenmevik.chinabluenews.utils.StatusBarUtil;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.chinabluenews.web.x5.NewNewsX5WebView;
import com.fenmevik.loadimage.image.GlideUtil;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.text.DecimalFormat;

import pl.droidsonroids.gif.GifImageView;

/***
 * 资讯详情
 * 数据处理及
 */
public class NewsDetailPresenter {


    /**
     * 记录页面停留时长
     * @param context
     * @param scrollView
     * @param x5WebView
     * @param webViewParent webview page页
     * @param mScrollY
     * @param commonNewsDetail
     */
    public void handlerGsIopEnd(Context context, DetailScrollView scrollView, NewNewsX5WebView x5WebView, ViewGroup webViewParent, int mScrollY, CommonNewsDetail commonNewsDetail) {
        //事件记录  停留时长
        if (null == scrollView || null == x5WebView || null == webViewParent) {
            return;
        }
        // top estimates where the web content begins on screen: status bar, plus the part of the
        // parent not taken by the web view, plus 45 dp; bottom reserves 48 dp, and the remainder
        // is the visible web height.
        int top = StatusBarUtil.getStatusBarHeight(context) + webViewParent.getHeight() - x5WebView.getHeight() + DisplayUtil.dip2px(context, 45f);
        int bottom = DisplayUtil.dip2px(context, 48);
        int webShowViewHeight = ScreenNewUtils.getScreenHeight(context) - top - bottom;
        int webViewHeight = x5WebView.getHeight();
        float per;
        // Example: screen 2000, top 300, bottom 144 gives 1556 visible; with a 5000 px web view
        // and mScrollY 1000, per = 2556 / 5000 = 0.5112. A page shorter than the visible area
        // counts as fully read, and mScrollY -1 counts as 0.
        if (webShowViewHeight >= webViewHeight) {
            per = 1.0f;
        } else {
            if (mScrollY == -1) {
                per = 0.0f;
            } else {
                per = (mScrollY + webShowViewHeight) * 1.0f / webViewHeight;
            }
        }

        if (per > 1.00f) {
            per = 1.00f;
        }
        // Formats to four decimals, e.g. 0.5112 stays "0.5112" and 1 becomes "1.0000".
        DecimalFormat df = new DecimalFormat("0.0000");
        String rate = df.format(per);
        if (commonNewsDetail == null || commonNewsDetail.getData() == null)
            return;
        // The share URL is sent as an empty string when the article has no share info.
        Gsutil.getInstance().reportStayForNewsDetail(0, commonNewsDetail.getData().getPubId(), commonNewsDetail.getData().getNewsChannelId()
                , commonNewsDetail.getData().getChannelName(), commonNewsDetail.getData().getTitle()
                , commonNewsDetail.getData().getShareInfo() == null ? "" : commonNewsDetail.getData().getShareInfo().getShareUrl(), rate + "");
    }

    /**
     * 判断是否显示切换栏目
     */
    public void handlerMoreColumn(CommonNewsDetail commonNewsDetail, View flTransparent, TextView tvChangeArea) {
        if (commonNewsDetail == null || commonNewsDetail.getData() == null || NewsApplication.getAppConfig() == null
                || NewsApplication.getAppConfig().getData() == null
                || StringUtil.isEmpty(NewsApplication.getAppConfig().getData().getMatchColumnIds()))
            return;
        // Match column ids are a comma-separated list such as "12,34". The bar is shown only on an
        // exact match with the article's channel id, and nothing is hidden on a miss, so any
        // earlier visibility stays.
        String[] columnIds = NewsApplication.getAppConfig().getData().getMatchColumnIds().split(",");
        for (String columnId : columnIds) {
            if (StringUtil.isNotEmpty(commonNewsDetail.getData().getChannelId()) && TextUtils.equals(columnId, commonNewsDetail.getData().getChannelId())) {
                flTransparent.setVisibility(View.VISIBLE);
                tvChangeArea.setText(commonNewsDetail.getData().getChannelName());
                return;
            }
        }
    }

    /***
     * 加载新闻banner图
     */
    public void loadBannerImageView(Context context, CommonNewsDetail commonNewsDetail, ConstraintLayout rl_show_content_banner, ImageView iv_show_content_banner) {
        if (commonNewsDetail != null && commonNewsDetail.getData() != null && commonNewsDetail.getData().getNewsBanner() != null && commonNewsDetail.getData().getNewsBanner().size() > 0
                && commonNewsDetail.getData().getNewsBanner().get(0).getBannerImg() != null) {
            try {
                // Only the first banner is used; its width and height become the image view's
                // dimension ratio, e.g. 750 and 300 give "750:300".
                CommonNewsDetail.DataBean.NewsBannerBean.BannerImgBean img = commonNewsDetail.getData().getNewsBanner().get(0).getBannerImg();
                ConstraintSet set = new ConstraintSet();
                set.clone(rl_show_content_banner);
                set.setDimensionRatio(R.id.common_web_detail_content_banner_imgId, img.getWidth() + ":" + img.getHeight());
                set.applyTo(rl_show_content_banner);
                GlideUtil.loadImage(context, img.getUrl(), iv_show_content_banner);
                // The container is shown only for a non-empty URL; an exception anywhere above
                // leaves it not made visible.
                if (StringUtil.isNotEmpty(img.getUrl())) {
                    rl_show_content_banner.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 展示错误页面
     */
    public void showErrorData(CommonNewsDetail mCommonNewsDetail, String pubId, View rl_show_loading, GifImageView iv_show_loading, TextView tv_show_loading_error) {
        // Reports the failing path "news/" + pubId before showing the error state.
        CztvHttpRequest.reportError("news/" + pubId);
        rl_show_loading.setVisibility(View.VISIBLE);
        // A server message is shown as text in place of the image; otherwise a placeholder image
        // is shown at its natural size.
        if (mCommonNewsDetail != null && !StringUtil.isEmpty(mCommonNewsDetail.getMsg())) {
            iv_show_loading.setVisibility(View.GONE);
            tv_show_loading_error.setVisibility(View.VISIBLE);
            tv_show_loading_error.setText(mCommonNewsDetail.getMsg());
            tv_show_loading_error.setVisibility(View.VISIBLE);
        } else {
            tv_show_loading_error.setVisibility(View.GONE);
            iv_show_loading.setVisibility(View.VISIBLE);
            iv_show_loading.setImageResource(R.mipmap.empty_blue_default);
            iv_show_loading.setTag("error");
            // The cast requires the loading image's parent to be a FrameLayout.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iv_show_loading.getLayoutParams();
            params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            iv_show_loading.setLayoutParams(params);
        }
    }

    /**
     * 展示加载页面
     */
    public void showLoading(Context mContext, View rl_show_loading, GifImageView iv_show_loading, TextView tv_show_loading_error) {
        rl_show_loading.setVisibility(View.VISIBLE);
        iv_show_loading.setVisibility(View.VISIBLE);
        iv_show_loading.setTag("loading");
        tv_show_loading_error.setVisibility(View.GONE);
        // The loading animation gets a fixed 120 × 80 dp box, undoing the wrap_content size the
        // error state may have set.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv_show_loading.getLayoutParams();
        layoutParams.width = DisplayUtil.dip2px(mContext, 120);
        layoutParams.height = DisplayUtil.dip2px(mContext, 80);
        iv_show_loading.setLayoutParams(layoutParams);
        iv_show_loading.setImageResource(R.drawable.big_logo_loading);
    }

    /**
     * 展示内容
     */
    public void showContent(Context mContext, View rl_show_loading) {
        // Only the overlay is hidden; the loading image and error text keep whatever state they
        // had.
        rl_show_loading.setVisibility(View.GONE);
    }
}
