/*
 * Renders each reply comment as one styled line in the small comment layout. The line is built
 * from the bean's own nickname and the content, with emoji converted into spans. When the author
 * is the famous-host user (checked only when mSource is "PopularShowFragment") or is listed in the
 * app config's authentication list, the colon after the name is replaced by a badge image. The
 * nickname is always enlarged by a factor of 1.1. Unlike the placeholder logic elsewhere, the
 * bean's nickname is always shown. setmSource and setFamousMouthUserId should be called before
 * rows bind, because bindData reads them each time.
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
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.soldemex.trafficsound.R;
import com.zrtg.emojikeyboard.PandaEmoTranslator;

import java.util.Arrays;
import java.util.List;

public class ChildFloorCommentListAdapterSmall extends BaseRecycleQuickAdapter<ListCommentBean.DataBean.ListBean> {

    private RelativeSizeSpan mRelativeSizeSpan;
    private Typeface fromAsset;
    private String mSource;
    private String mFamousMouthUserId;

    /**
     * 构造器
     *
     * @param mContext  上下文环境
     * @param mDataset  数据源
     */
    public ChildFloorCommentListAdapterSmall(Context mContext, List<ListCommentBean.DataBean.ListBean> mDataset) {
        super(mContext, mDataset);
        // A single span instance is created here and shared by every bound row.
        mRelativeSizeSpan = new RelativeSizeSpan((float) 1.1);
    }

    @Override
    protected int getItemViewType(int position, ListCommentBean.DataBean.ListBean bean) {
        return R.layout.child_floor_comment_item_small;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ListCommentBean.DataBean.ListBean bean) {
        if (holder.getCurLayoutId() == R.layout.child_floor_comment_item_small) {
            // For nickname "Ann" and content "ok", this gives "Ann: ok", with the colon at index
            // 3.
            String nicknameStr = bean.getNickname() + ": " + bean.getContent();
            //判断名嘴在话题中 是否有留言，如果有留言 需要显示名嘴标识
            boolean isFamousMouth = false;
            if (TextUtils.equals("PopularShowFragment", mSource) && TextUtils.equals(bean.getUserId(), mFamousMouthUserId)) {
                isFamousMouth = true;
            }
            //是否大V
            boolean isBigV = isBigV(bean.getUserId());
            //名嘴或大V时，冒号位置留给图片标识
            if (isFamousMouth || isBigV) {
                // Replacing ": " with two spaces keeps the text length unchanged, so index
                // getNickname().length() is a space the badge can cover.
                nicknameStr = bean.getNickname() + "  " + bean.getContent();
            }

            // The span offsets below assume the emoji conversion keeps the nickname prefix at the
            // same character positions.
            SpannableString spannableString = PandaEmoTranslator.getInstance().makeEmojiSpannable(nicknameStr);
            if (isFamousMouth || isBigV) {

                // Defaults to the famous-host badge. Both flags switch it to popular_big_v_maohao,
                // and big V alone switches it to big_v_maohao.
                int resId = R.mipmap.popular_mouth_maohao;
                if (isFamousMouth && isBigV) {
                    resId = R.mipmap.popular_big_v_maohao;
                } else if (isBigV) {
                    resId = R.mipmap.big_v_maohao;
                }
                int width = DisplayUtil.dp2px(mContext, 1);
                int height = 0;
                // Spans exactly one character, the first space immediately after the nickname.
                spannableString.setSpan(new CustomImageSpan(mContext, resId, null, width, height), bean.getNickname().length(), bean.getNickname().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            if (!TextUtils.isEmpty(bean.getNickname())) {
                // Enlarges only the nickname. The separator and comment body keep their normal
                // size.
                spannableString.setSpan(mRelativeSizeSpan, 0, bean.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }


            holder.setText(R.id.child_floor_comment_user_name_content, spannableString);
        }
    }

    /**
     * Sets a comment icon over the one character at startIndex and returns the same
     * SpannableString.
     */
    private SpannableString getComment(SpannableString ss, int startIndex) {
        CustomImageSpan imageSpan = new CustomImageSpan(mContext, R.mipmap.ic_nice_comment, 33);
        ss.setSpan(imageSpan, startIndex, startIndex + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    private boolean isBigV(String userId) {
        // Defaults to false and stays false if reading or splitting the config throws.
        boolean auth = false;
        try {
            String authStr = NewsApplication.getAppConfig().getData().getAuthenticationList();
            // Ids are compared exactly after splitting on commas, with no trimming of spaces.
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

    /**
     * Only matters when mSource is "PopularShowFragment". Otherwise the host badge is never shown.
     */
    public void setFamousMouthUserId(String famousMouthUserId) {
        mFamousMouthUserId = famousMouthUserId;
    }

}
