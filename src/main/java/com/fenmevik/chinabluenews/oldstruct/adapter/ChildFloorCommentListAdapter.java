/*
 * Renders each reply comment as one styled line in a single text view: the nickname, then a
 * separator, then the content with emoji turned into spans. The shown name is the bean's nickname
 * only when mSiteId equals CztvHttpRequest.SITE_ID or the bean's source id is "93". Otherwise a
 * fixed placeholder name is used. When the author is the famous-host user (checked only when
 * mSource is "PopularShowFragment") or appears in the app config's authentication list, the colon
 * is replaced by a badge image. The nickname is always enlarged by a factor of 1.1. The setters
 * for source, host id and site id should run before binding, since bindData reads them each time.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluehotranklist.CustomImageSpan;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.soldemex.trafficsound.R;
import com.zrtg.emojikeyboard.PandaEmoTranslator;

import java.util.Arrays;
import java.util.List;

public class ChildFloorCommentListAdapter extends BaseRecycleQuickAdapter<ListCommentBean.DataBean.ListBean> {

    private RelativeSizeSpan mRelativeSizeSpan;
    private Typeface fromAsset;
    private String mSource;
    private String mFamousMouthUserId;
    private String mSiteId;


    /**
     * 构造器
     *
     * @param mContext  上下文环境
     * @param mDataset  数据源
     */
    public ChildFloorCommentListAdapter(Context mContext, List<ListCommentBean.DataBean.ListBean> mDataset) {
        super(mContext, mDataset);
        // One span instance is created here and reused for every bound row.
        mRelativeSizeSpan = new RelativeSizeSpan((float) 1.1);
    }

    @Override
    protected int getItemViewType(int position, ListCommentBean.DataBean.ListBean bean) {
        return R.layout.child_floor_comment_item;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ListCommentBean.DataBean.ListBean bean) {
        if (holder.getCurLayoutId() == R.layout.child_floor_comment_item) {
            String nickName = "中国蓝新闻网友";
            // Either condition alone is enough to reveal the real nickname. Otherwise the
            // placeholder above is kept.
            boolean mousePublicAccountValue = TextUtils.equals(mSiteId, CztvHttpRequest.SITE_ID) || TextUtils.equals("93", bean.getSourceId());
            if(mousePublicAccountValue){
                nickName = bean.getNickname();
            }
            // With nickname "Tom" and content "hi", this gives "Tom: hi". The colon sits at index
            // nickName.length().
            String nicknameStr = nickName+": " + bean.getContent();
            //判断名嘴在话题中 是否有留言，如果有留言 需要显示名嘴标识
            boolean isFamousMouth = false;
            if (TextUtils.equals("PopularShowFragment", mSource) && TextUtils.equals(bean.getUserId(), mFamousMouthUserId)) {
                isFamousMouth = true;
            }
            //是否大V
            boolean isBigV = isBigV(bean.getUserId());
            //名嘴或大V时，冒号位置留给图片标识
            if (isFamousMouth || isBigV) {
                // Two spaces keep the same length as ": ", so index nickName.length() (3 for
                // "Tom") holds a space for the badge to cover, and one space still separates the
                // content.
                nicknameStr = nickName + "  " + bean.getContent();
            }

            // The span offsets below assume the nickname prefix keeps its character positions in
            // the returned text.
            SpannableString spannableString = PandaEmoTranslator.getInstance().makeEmojiSpannable(nicknameStr);

            if (isFamousMouth || isBigV) {
                // Badge choice: both flags give popular_big_v_maohao, only big V gives
                // big_v_maohao, and only famous host keeps popular_mouth_maohao.
                int resId = R.mipmap.popular_mouth_maohao;
                if (isFamousMouth && isBigV) {
                    resId = R.mipmap.popular_big_v_maohao;
                } else if (isBigV) {
                    resId = R.mipmap.big_v_maohao;
                }
                int width = DisplayUtil.dp2px(mContext, 1);
                int height = 0;
                // Covers exactly one character, the first of the two spaces, right after the
                // nickname.
                spannableString.setSpan(new CustomImageSpan(mContext, resId, null, width, height), nickName.length(), nickName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

            if (!TextUtils.isEmpty(nickName)) {
                // Enlarges only the nickname characters. The separator and content stay at normal
                // size.
                spannableString.setSpan(mRelativeSizeSpan, 0, nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }


            holder.setText(R.id.child_floor_comment_user_name_content, spannableString);
        }
    }

    /**
     * Places a comment icon over the single character at startIndex and returns the same
     * SpannableString.
     */
    private SpannableString getComment(SpannableString ss, int startIndex) {
        CustomImageSpan imageSpan = new CustomImageSpan(mContext, R.mipmap.ic_nice_comment, 33);
        ss.setSpan(imageSpan, startIndex, startIndex + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    //判断是大V
    private boolean isBigV(String userId) {
        // Any failure, such as missing config or a null list, falls through to false, so the row
        // is drawn without a badge.
        boolean auth = false;
        try {
            String authStr = NewsApplication.getAppConfig().getData().getAuthenticationList();
            // Matching is exact on comma-separated ids: "12,34" matches "34", but "12, 34" yields
            // " 34", which does not match "34".
            List<String> dataList = Arrays.asList(authStr.split(","));
            auth = dataList.contains(userId);
        } catch (Exception e) {

        }
        return auth;
    }

    public String getmSource() {
        return mSource;
    }

    public void setmSource(String mSource) {
        this.mSource = mSource;
    }

    public void setFamousMouthUserId(String famousMouthUserId) {
        mFamousMouthUserId = famousMouthUserId;
    }

    /**
     * Compared with CztvHttpRequest.SITE_ID on every bind to decide whether real nicknames are
     * shown.
     */
    public void setmSiteId(String mSiteId) {
        this.mSiteId = mSiteId;
    }

}
