/*
 * Shows a row of three share buttons for one news item and passes a tap to ShareUtils with the
 * item's share data and the chosen platform name. A factory packs the item, and optionally a type
 * string, into the arguments Bundle. onCreateView inflates the layout and binds clicks, then
 * initView reads those arguments back and prepares the ShareUtils instance, so every click depends
 * on initView having run first. The item also decides the button icons and whether the whole view
 * is shown. When the type is "preview", a tap shows a toast instead of sharing.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.chinabluenews.oldstruct.model.NewsDetail;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class BlueShareFragment extends Fragment {
    private CommonNewsDetail.DataBean mContentBean;
    private String mSharePic;
    private ShareUtils mShareUtil;
    private boolean mIsEn;
    private String type;

    /**
     * Without a type, the "type" argument is absent, so getString returns null and taps share
     * normally.
     */
    public static BlueShareFragment newInstance(CommonNewsDetail.DataBean commentBean) {
        Bundle args = new Bundle();
        args.putSerializable("content", commentBean);

        BlueShareFragment fragment = new BlueShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static BlueShareFragment newInstance(CommonNewsDetail.DataBean commentBean, String type) {
        Bundle args = new Bundle();
        args.putSerializable("content", commentBean);
        args.putString("type", type);

        BlueShareFragment fragment = new BlueShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.blue_fragment_share, container, false);
        // initView must run before the icon and visibility checks below, because they read
        // mContentBean, which initView sets.
        ButterKnife.bind(this, view);
        initView();
        ImageView shareWechatMoments = view.findViewById(R.id.share_wechat_moments);
        ImageView shareQq = view.findViewById(R.id.share_qq);
        ImageView shareSinaWeibo = view.findViewById(R.id.share_sinaweibo);
        // English content swaps in the _en icon variants; otherwise the icons set in the layout
        // stay.
        if (mContentBean != null && mContentBean.isEn()) {
            shareWechatMoments.setImageResource(R.mipmap.share_wechat_moment_en);
            shareQq.setImageResource(R.mipmap.share_qq_en);
            shareSinaWeibo.setImageResource(R.mipmap.share_weibo_en);
        }
        if (mContentBean != null) {
            // GONE rather than INVISIBLE, so a non-shareable item's share row takes no space in
            // its parent.
            view.setVisibility(mContentBean.canShare() ? View.VISIBLE : View.GONE);
        }
        return view;
    }

    public static BlueShareFragment newInstance(NewsDetail.ContentBeanX contentBean) {
        Bundle args = new Bundle();
        args.putSerializable("content", contentBean);

        BlueShareFragment fragment = new BlueShareFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void initView() {
        // The "content" argument is read back as CommonNewsDetail.DataBean. type stays null unless
        // the two-argument factory set it.
        mContentBean = (CommonNewsDetail.DataBean) getArguments().getSerializable("content");
        type = getArguments().getString("type");
        // The share picture prefers shareIconUrl and falls back to sharePic when TextUtils.isEmpty
        // reports the icon URL as null or empty.
        if (!TextUtils.isEmpty(mContentBean.getShareInfo().getShareIconUrl())) {
            mSharePic = mContentBean.getShareInfo().getShareIconUrl();
        } else {
            mSharePic = mContentBean.getShareInfo().getSharePic();
        }
        // ShareUtils takes the item's own English flag and then receives the comment UUID as
        // object id, plus report and statistics parameters, all set before any doShare call.
        mShareUtil = new ShareUtils(getContext(), getFragmentManager(), mContentBean.isEn());
        mShareUtil.setObjectId(mContentBean.getCommentUuid());

        //举报参数
        mShareUtil.setReportUseParams(mContentBean.getPubId(),
                mContentBean.getNewsChannelId(),
                mContentBean.getChannelName(),
                mContentBean.getTitle(),
                mContentBean.getShareInfo().getShareUrl());
        // Concatenating with "" turns the numeric newsType into the String the statistics call
        // takes.
        mShareUtil.addShareStatisParam(mContentBean.getPubId(), mContentBean.getNewsType() + "", mContentBean.getChannelId(), mContentBean.getSiteId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.share_sinaweibo, R.id.share_wechat_moments, R.id.share_qq})
    public void onViewClicked(View view) {
        // TextUtils.equals accepts a null type, so only an exact "preview" blocks sharing.
        if (TextUtils.equals("preview", type)) {
            showPreviewToast();
            return;
        }
        switch (view.getId()) {
            case R.id.share_wechat_moments:

                // All three platforms get the same arguments: share URL, the pretext passed twice
                // for two text slots, the chosen picture, and the title. Only the platform NAME
                // constant differs.
                mShareUtil.doShare(mContentBean.getShareInfo().getShareUrl(),
                        mContentBean.getShareInfo().getSharePretext(),
                        mContentBean.getShareInfo().getSharePretext(),
                        mSharePic,
                        mContentBean.getShareInfo().getShareTitle(),
                        WechatMoments.NAME);
                break;
            case R.id.share_sinaweibo:
                mShareUtil.doShare(mContentBean.getShareInfo().getShareUrl(),
                        mContentBean.getShareInfo().getSharePretext(),
                        mContentBean.getShareInfo().getSharePretext(),
                        mSharePic,
                        mContentBean.getShareInfo().getShareTitle(),
                        SinaWeibo.NAME);

                break;
            case R.id.share_qq:
                mShareUtil.doShare(mContentBean.getShareInfo().getShareUrl(),
                        mContentBean.getShareInfo().getSharePretext(),
                        mContentBean.getShareInfo().getSharePretext(),
                        mSharePic,
                        mContentBean.getShareInfo().getShareTitle(),
                        QQ.NAME);
                break;

            default:
                break;
        }
    }

    public void showPreviewToast() {
        // The toast text comes from the preview_new_detail_toast string resource and is shown on
        // the hosting activity.
        ToastUtil.show(getActivity(), getResources().getString(R.string.preview_new_detail_toast), 0);
    }


    public void setIsEn(boolean mIsEn) {
        this.mIsEn = mIsEn;
    }
}
