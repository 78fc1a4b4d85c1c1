/*
 * Runs a bottom share bar with three buttons for a news item. init stores the item, binds the
 * button clicks and configures one ShareUtils with reporting and statistics fields. It also swaps
 * in English icons for an English item and hides the bar when the item cannot be shared. Every
 * click shares the same link, text, title and picture, and only the platform name changes.
 */
package com.fenmevik.chinabluenews.morningnews;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.soldemex.trafficsound.R;

public class MorningNewsBottomShareUtils {

    private CommonNewsDetail.DataBean mContentBean;

    private ShareUtils mShareUtil;

    private String mSharePic;

    private boolean mIsEn;

    /**
     * contentBean and its share info must be non-null, since initView dereferences both.
     * mContentBean is assigned first because initView reads it.
     */
    public void init(FragmentActivity context, View bottomLayoutView,
            CommonNewsDetail.DataBean contentBean) {

        mContentBean = contentBean;

        // Attaches onViewClicked to the three buttons inside bottomLayoutView.
        ButterKnife.bind(this, bottomLayoutView);

        initView(context);

        ImageView shareWechatMoments = (ImageView) bottomLayoutView.findViewById(R.id.share_wechat_moments);
        ImageView shareQq = (ImageView) bottomLayoutView.findViewById(R.id.share_qq);
        ImageView shareSinaweibo = (ImageView) bottomLayoutView.findViewById(R.id.share_sinaweibo);

        if (mContentBean != null && mContentBean.isEn()) {
            shareWechatMoments.setImageResource(R.mipmap.share_wechat_moment_en);
            shareQq.setImageResource(R.mipmap.share_qq_en);
            shareSinaweibo.setImageResource(R.mipmap.share_weibo_en);
        }

        if (null != mContentBean) {
            bottomLayoutView.setVisibility(mContentBean.canShare() ? View.VISIBLE : View.GONE);
        }
    }

    public MorningNewsBottomShareUtils() {
    }

    /**
     * Prefers the share icon URL and falls back to sharePic when that URL is null or empty.
     */
    private void initView(FragmentActivity context) {
        if (!TextUtils.isEmpty(mContentBean.getShareInfo().getShareIconUrl())) {
            mSharePic = mContentBean.getShareInfo().getShareIconUrl();
        } else {
            mSharePic = mContentBean.getShareInfo().getSharePic();
        }

        // One ShareUtils is built per init and reused for every click. It receives the English
        // flag, the comment uuid as object id, and the reporting and statistics fields, with
        // newsType turned into a string.
        mShareUtil = new ShareUtils(context,
                context.getSupportFragmentManager(),
                mContentBean.isEn());
        mShareUtil.setObjectId(mContentBean.getCommentUuid())
        ;
        mShareUtil.setReportUseParams(mContentBean.getPubId(), mContentBean.getNewsChannelId(),
                mContentBean.getChannelName(),
                mContentBean.getTitle(),
                mContentBean.getShareInfo().getShareUrl());
        mShareUtil.addShareStatisParam(
                mContentBean.getPubId()
                , mContentBean.getNewsType() + ""
                , mContentBean.getChannelId()
                , mContentBean.getSiteId());
    }

    @OnClick({R.id.share_wechat_moments, R.id.share_qq, R.id.share_sinaweibo})
    public void onViewClicked(View view) {

        // All three branches pass the share URL, sharePretext twice, the chosen picture and the
        // share title, and differ only in platform name; any other view id does nothing.
        if (view.getId() == R.id.share_wechat_moments) {
            mShareUtil.doShare(
                    mContentBean.getShareInfo().getShareUrl(),
                    mContentBean.getShareInfo().getSharePretext(),
                    mContentBean.getShareInfo().getSharePretext(), mSharePic,
                    mContentBean.getShareInfo().getShareTitle(),
                    WechatMoments.NAME);

        } else if (view.getId() == R.id.share_qq) {
            mShareUtil.doShare(
                    mContentBean.getShareInfo().getShareUrl(),
                    mContentBean.getShareInfo().getSharePretext(),
                    mContentBean.getShareInfo().getSharePretext(), mSharePic,
                    mContentBean.getShareInfo().getShareTitle(),
                    QQ.NAME);

        } else if (view.getId() == R.id.share_sinaweibo) {
            mShareUtil.doShare(
                    mContentBean.getShareInfo().getShareUrl(),
                    mContentBean.getShareInfo().getSharePretext(),
                    mContentBean.getShareInfo().getSharePretext(), mSharePic,

                    mContentBean.getShareInfo().getShareTitle(),
                    SinaWeibo.NAME);
        }
    }

    public void setIsEn(boolean isEn) {
        mIsEn = isEn;
    }
}
