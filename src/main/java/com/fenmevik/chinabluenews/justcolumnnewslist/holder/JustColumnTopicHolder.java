/*
 * Binds one topic block of a column news list: a header with the topic title and a fixed "更多"
 * label, a horizontal RecyclerView of the topic's inner contents, and a thin bottom line. The
 * constructor sets up the horizontal list, its spacing decoration and gray mode once per holder.
 * Each onBindViewHolder call then builds a fresh adapter over bean.getInnerContents() and attaches
 * it. That adapter's convert fills each inner item's image, title, counts, time, source, tag and
 * play icon. Inner item clicks go to the holder's binding click listener, together with the
 * clicked inner content.
 */
package com.fenmevik.chinabluenews.justcolumnnewslist.holder;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.JustcolumnTopicBinding;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * 栏目页面主题Holder
 */
public class JustColumnTopicHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, JustcolumnTopicBinding> {

    /**
     * Runs once per holder, so the layout manager, the fixed size flag and the single
     * SpaceItemDecoration are set here and not on each bind; addItemDecoration appends, so calling
     * it on every bind would stack decorations.
     */
    public JustColumnTopicHolder(ViewGroup parent, int layoutId, IBindingItemClickListener itemClickListener, boolean hasGrayModel) {
        super(parent, layoutId);
        setBindingItemClickListener(itemClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mHolderBinding.subjectList.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHolderBinding.subjectList.setHasFixedSize(true);
        mHolderBinding.subjectList.setLayoutManager(layoutManager);
        mHolderBinding.subjectList.addItemDecoration(new SpaceItemDecoration(5));
        Utils.setGrayModel(mHolderBinding.getRoot(), hasGrayModel);
    }

    @Override
    public void onBindViewHolder(final NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, int position) {
        super.onBindViewHolder(bean, position);
        mHolderBinding.setVariable(4, bean);
        mHolderBinding.setGetMore(MoreClickHandler.getInstance());
        TextView headName = mHolderBinding.getRoot().findViewById(R.id.head_name);
        TextView more_text = mHolderBinding.getRoot().findViewById(R.id.more_text);
        headName.setText(bean.getTitle());
        more_text.setText("更多");
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean>(mHolderBinding.subjectList.getContext(),
                bean.getInnerContents(), R.layout.just_column_topic_content_item) {
            @Override
            public void convert(ViewHolder holder, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data) {
                ImageView imageView = holder.getView(R.id.iv_hot_video);
                CustomSkinTextView textView = holder.getView(R.id.tv_hot_video_title);

                TextView itemSourceTextView = holder.getView(R.id.tv_item_source);
                TextView clickedCountTextView = holder.getView(R.id.tv_item_clicked);
                TextView commentCountTextView = holder.getView(R.id.tv_item_comment_count);
                TextView tvItemTag = holder.getView(R.id.tv_item_tag);
                TextView tvItemTime = holder.getView(R.id.tv_item_time);
                ImageView playerIcon = holder.getView(R.id.iv_play_icon);

                if (null != imageView)
                    GlideUtil.loadImage(imageView.getContext(), data.getThumbnail(), imageView);
                if (null != textView) {
                    // The title colour depends on whether this item's pubId is already in the read
                    // history; it is set before the text.
                    textView.setHistoryTextColor(NewsHistoryUtils.judgeIsInHistory(data.getPubId()));
                    textView.setText(data.getTitle());
                }
                if (null != clickedCountTextView) {
                    clickedCountTextView.setText(data.getPv());
                    // The text is set even when empty, and the view is then hidden, so an empty pv
                    // leaves no gap in the row.
                    clickedCountTextView.setVisibility(StringUtil.isNotEmpty(data.getPv()) ? View.VISIBLE : View.GONE);
                }
                if (null != commentCountTextView) {
                    commentCountTextView.setText(data.getCommentCountStr());
                    // Visibility follows the isShowCommentCount flag, not whether the count string
                    // is empty.
                    commentCountTextView.setVisibility(data.isShowCommentCount() ? View.VISIBLE : View.GONE);
                }
                //列表显示时间
                if (tvItemTime != null) {
                    tvItemTime.setText(data.getListShowTime());
                    tvItemTime.setVisibility(StringUtil.isNotEmpty(data.getListShowTime()) ? View.VISIBLE : View.GONE);
                }

                if (playerIcon != null) {
                    // The play icon is shown only for items that have a video path.
                    playerIcon.setVisibility(data.hasVideoPath() ? View.VISIBLE : View.GONE);
                }


                if (itemSourceTextView != null) {
                    itemSourceTextView.setText(data.getSource());
                    itemSourceTextView.setVisibility(StringUtil.isNotEmpty(data.getSource()) ? View.VISIBLE : View.GONE);
                }
                if (tvItemTag != null) {
                    if (!TextUtils.isEmpty(data.getTags())) {
                        // The tag colour comes from the outer bean, so every inner item shares it.
                        // A value Color.parseColor cannot parse, like an empty one, falls back
                        // to the fixed gold colour.
                        if (!TextUtils.isEmpty(bean.getTagsColor())) {
                            try {
                                tvItemTag.setTextColor(Color.parseColor(bean.getTagsColor()));
                            } catch (IllegalArgumentException e) {
                                tvItemTag.setTextColor(Color.parseColor("#E9B20A"));
                            }
                        } else {
                            tvItemTag.setTextColor(Color.parseColor("#E9B20A"));
                        }
                        tvItemTag.setText(data.getTags());
                        tvItemTag.setVisibility(View.VISIBLE);
                    } else {
                        tvItemTag.setVisibility(View.GONE);
                    }
                }

                // Runs once for every inner item converted, always with the outer itemView and the
                // outer bean, so the same tag layout work repeats for each inner item.
                TagLayoutUtils.handlerJustTagLayout(JustColumnTopicHolder.this.itemView, bean);
                //夜间模式
                NewsListNightUtils.setNavigationIdForNight(R.layout.just_column_topic_content_item, bean.isCustomIsProhibit(), holder.itemView);
            }
        };
        itemView.setClickable(true);
        adapter.setOnItemClickListener(position1 -> {
            // Ignores the click when there is no listener or the position is outside the inner
            // contents list; for example, position 3 on a list of size 3 is dropped.
            if (null != mIBindingItemClickListener && bean != null && bean.getInnerContents() != null && bean.getInnerContents().size() > position1) {
                mIBindingItemClickListener.onItemClicked(position1, bean.getInnerContents().get(position1), adapter);
            }
        });
        mHolderBinding.subjectList.setAdapter(adapter);
        // INVISIBLE rather than GONE keeps the line's space, so hiding it does not change the
        // block's height.
        mHolderBinding.bottomThinLineId.setVisibility(!bean.isHideBottomThinLine() ? View.VISIBLE : View.INVISIBLE);
        //夜间模式
        NewsListNightUtils.setNavigationIdForNight(R.layout.justcolumn_topic, bean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }

    /**
     * Gives every horizontal item the same left and right offset, so adjacent items end up 2 ×
     * space apart; with space 5 that is 10 px between items and 5 px at each end.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                // Only adapter position 0 gets 20 px of left padding; all other positions are
                // reset to 0, because a recycled view may still carry the padding from when it was
                // first.
                view.setPadding(20, 0, 0, 0);
            } else {
                view.setPadding(0, 0, 0, 0);
            }
            outRect.left = space;
            outRect.right = space;
        }
    }
}
