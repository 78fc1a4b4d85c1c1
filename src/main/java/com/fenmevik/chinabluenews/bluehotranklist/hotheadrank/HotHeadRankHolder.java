/*
 * Binds one ranked news item into a row: rank badge and number, heat value with a trend icon,
 * title, source, view count, thumbnail, and a like count with its icon. When praising is allowed
 * and the like status has not been fetched yet, it asks the server and caches the result on the
 * bean, so later binds of that bean skip the request. Because rows are recycled, the asynchronous
 * reply only touches the views if this holder is still bound to the same bean.
 */
package com.fenmevik.chinabluenews.bluehotranklist.hotheadrank;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevik.chinabluenews.bluehotranklist.CustomImageSpan;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.PraiseStatusEntity;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.zenbefen.android.chinablue.databinding.ItemHotHeadRankBinding;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;

public class HotHeadRankHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, ItemHotHeadRankBinding> {


    /**
     * The bean most recently bound to this holder. The like-status callback compares it by
     * identity to tell whether the row has since been reused for another item.
     */
    private NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mBoundBean;

    public HotHeadRankHolder(ViewGroup parent, int itemRes) {
        super(parent, itemRes);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, int position) {
        super.onBindViewHolder(bean, position);
        mBoundBean = bean;
        // Uses the server count string if present, otherwise the numeric praises field; the
        // branches below may overwrite or hide it.
        mHolderBinding.showLikeCount.setText(StringUtil.isEmpty(bean.getHotPraiseNum()) ? "" + bean.getPraises() : bean.getHotPraiseNum());
        if (!bean.isForbidPraising()) {
            // Until the status reply arrives, the count is hidden and the liked icon is shown.
            mHolderBinding.showLikeCount.setVisibility(View.GONE);
            mHolderBinding.doLike.setImageResource(R.mipmap.item_hot_play_rank_liked);
            if (!bean.isLoadLike()) {
                CztvHttpRequest.getLikeStatus2(true, bean.getPubId(), new JsonCallback<PraiseStatusEntity>() {
                    @Override
                    public void onSuccess(Response<PraiseStatusEntity> response) {
                        try {
                            if (response != null && response.body() != null) {
                                PraiseStatusEntity entity = response.body();
                                // A status other than "0" leaves loadLike false, so the next bind
                                // asks again.
                                if (!entity.getStatus().equals("0")) return;
                                bean.setHotPraiseNum(entity.getData().getPraiseNum());
                                bean.setPraiseLike(TextUtils.equals(entity.getData().getIsPraise(), "1"));
                                bean.setLoadLike(true);
                                // The bean is updated even when the row now shows another item, so
                                // the result is still used when this bean is bound later.
                                if (mBoundBean != bean) return;
                                mHolderBinding.showLikeCount.setText(entity.getData().getPraiseNum());
                                // An empty or "0" count hides the number and shows the unliked
                                // icon; for example, "12" shows 12 with the liked icon. The icon
                                // follows the count, not isPraise.
                                boolean b = StringUtil.isEmpty(bean.getHotPraiseNum()) || TextUtils.equals("0", bean.getHotPraiseNum());
                                mHolderBinding.showLikeCount.setVisibility(b ? View.GONE : View.VISIBLE);
                                mHolderBinding.doLike.setImageResource(b ? R.mipmap.item_hot_play_rank_unlike : R.mipmap.item_hot_play_rank_liked);
                            }
                        } catch (Exception ignore) {
                            // Any failure while reading the reply, such as a null status or data,
                            // blanks the count if the row still shows this bean.
                            if (mBoundBean == bean) mHolderBinding.showLikeCount.setText("");
                        }
                    }
                });
            } else {
                boolean b = StringUtil.isEmpty(bean.getHotPraiseNum()) || TextUtils.equals("0", bean.getHotPraiseNum());
                mHolderBinding.showLikeCount.setVisibility(b ? View.GONE : View.VISIBLE);
                mHolderBinding.doLike.setImageResource(b ? R.mipmap.item_hot_play_rank_unlike : R.mipmap.item_hot_play_rank_liked);
                mHolderBinding.showLikeCount.setText(StringUtil.isEmpty(bean.getHotPraiseNum()) ? "" : bean.getHotPraiseNum());
            }
        } else {
            mHolderBinding.doLike.setImageResource(R.mipmap.forbid_praise);
            mHolderBinding.showLikeCount.setVisibility(View.GONE);
        }
        // Ranks from four on show their number, so position 3 shows "4"; the top three show only
        // their badge icon.
        if (position >= 3) {
            mHolderBinding.itemHotHeadRankHeatvalueImgId.setText(position + 1 + "");
        } else {
            mHolderBinding.itemHotHeadRankHeatvalueImgId.setText("");
        }

        // The badge is 34dp wide for the top three and 20dp for later ranks, always 20dp high and
        // vertically centred. Only later ranks get a 14dp left margin.
        RelativeLayout.LayoutParams _params2 = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(itemView.getContext(), position < 3 ? 34 : 20), DisplayUtil.dip2px(itemView.getContext(), 20));
        _params2.addRule(RelativeLayout.CENTER_VERTICAL);
        _params2.leftMargin = DisplayUtil.dip2px(itemView.getContext(), position >= 3 ? 14 : 0);
        mHolderBinding.itemHotHeadRankHeatvalueImgId.setLayoutParams(_params2);
        mHolderBinding.itemHotHeadRankHeatvalueImgId.setBackgroundResource(getRankingIconIdByPosition(position));

        try {
            // Top three heat values are drawn in red and others in the default app colour; the
            // padding is the same for both.
            if (position < 3) {
                mHolderBinding.itemHotHeadRankHeatvalueId.setTextColor(itemView.getContext().getResources().getColor(R.color.hotheadrank_title_red));
                mHolderBinding.itemHotHeadRankHeatvalueId.setPadding(DisplayUtil.dip2px(itemView.getContext(), 12), 0, DisplayUtil.dip2px(itemView.getContext(), 8), 0);
            } else {
                mHolderBinding.itemHotHeadRankHeatvalueId.setTextColor(itemView.getContext().getResources().getColor(R.color.app_default_color));
                mHolderBinding.itemHotHeadRankHeatvalueId.setPadding(DisplayUtil.dip2px(itemView.getContext(), 12), 0, DisplayUtil.dip2px(itemView.getContext(), 8), 0);
            }
        } catch (Exception ignore) {
        }


        if (StringUtil.isNotEmpty(bean.getHeatValue())) {
            mHolderBinding.itemHotHeadRankHeatvalueId.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(bean.getHeatValue() + "热度 ");
            // the trailing space is replaced by an up/down arrow icon
            CustomImageSpan lastImageSpan;
            // Trend "1" picks the down icon, and any other value, including empty, picks the up
            // icon. The span covers only the last character.
            lastImageSpan = new CustomImageSpan(itemView.getContext(), TextUtils.equals("1", bean.getHeatUpAndDown()) ? R.mipmap.rank_down : R.mipmap.rank_up, null, DisplayUtil.dip2px(itemView.getContext(), 2), 0);
            spannableString.setSpan(lastImageSpan, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            mHolderBinding.itemHotHeadRankHeatvalueId.setText(spannableString);

            // The extra marker shows only for trend "2", which still uses the up icon.
            mHolderBinding.itemHotHeadRankHeatnewId.setVisibility(TextUtils.equals("2", bean.getHeatUpAndDown()) ? View.VISIBLE : View.GONE);
        } else {
            mHolderBinding.itemHotHeadRankHeatvalueId.setVisibility(View.GONE);
            mHolderBinding.itemHotHeadRankHeatnewId.setVisibility(View.GONE);
        }
        mHolderBinding.itemHotHeadRankTitleId.setText(bean.getTitle());
        mHolderBinding.itemHotHeadRankSourceId.setText(bean.getSource());
        mHolderBinding.itemHotHeadRankPvId.setText(bean.getPv());
        GlideUtil.loadImage(itemView.getContext(), bean.getThumbnail(), mHolderBinding.itemHotHeadRankImgId);


        // The listener is reset on every bind, so a recycled row opens the item it currently
        // shows.
        itemView.setOnClickListener(v -> {
            StartNewsActivityUtils.StartNewsActivity(itemView.getContext(), bean);
        });
        if (TextUtils.isEmpty(bean.getSource())) {
            mHolderBinding.itemHotHeadRankSourceId.setVisibility(View.GONE);
        } else {
            mHolderBinding.itemHotHeadRankSourceId.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 经过努力，从 Context 中获得 Activity
     */
    public static AppCompatActivity getActivityByContext(Context context) {
        // 遍历寻找base
        while (context instanceof ContextWrapper) {
            // Walks the wrapper chain through getBaseContext until an AppCompatActivity turns up.
            // A context that is not a ContextWrapper ends the loop and yields null.
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Positions 0 to 2 get distinct badge icons; every other position, including negative ones,
     * gets the shared later-rank icon.
     */
    private int getRankingIconIdByPosition(int position) {
        switch (position) {
            case 0:
                return R.mipmap.rank_first_icon;
            case 1:
                return R.mipmap.rank_second_icon;
            case 2:
                return R.mipmap.rank_third_icon;
            default:
                return R.mipmap.rank_later_icon;
        }
    }

}
