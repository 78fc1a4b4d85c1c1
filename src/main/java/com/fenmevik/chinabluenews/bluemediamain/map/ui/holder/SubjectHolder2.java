/*
 * Binds one subject entry into a list row: a title with a leading icon, an enter button, and a
 * nested vertical list of at most three inner entries. Tapping the title opens the entry as an
 * article, and the enter button opens the entry's URL when it has one. Each nested title is
 * coloured by whether its pubId is already in the read history. Tapping a nested title records the
 * read and redraws that item before opening it. Grey mode is applied once per holder, while night
 * styling is reapplied on every bind.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmevik.chinabluenews.bluehotranklist.CustomImageSpan;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.zenbefen.android.chinablue.databinding.ItemSubjectColumnBinding;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class SubjectHolder2 extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, ItemSubjectColumnBinding> {

    public SubjectHolder2(ViewGroup viewGroup, int layoutId, IBindingItemClickListener itemClickListener, boolean mColorFul) {
        super(viewGroup, layoutId);
        Utils.setGrayModel(mHolderBinding.getRoot(),mColorFul);
    }


    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, int position) {
        mHolderBinding.setVariable(4, bean);

        // The icon span is built fresh on each bind, with its last argument set to 8 dp converted
        // to pixels for the current screen density.
        CustomImageSpan rightImageSpan = new CustomImageSpan(itemView.getContext(), R.drawable.subject_two_column_yellow_icon,
                null, 0,
                DisplayUtil.dip2px(itemView.getContext(), 8));
        // A single space is put in front of the title so the image span can replace it: for title
        // "Foo" the text is " Foo", and the span covers index 0 to 1, which is just that space.
        SpannableString ss = new SpannableString(" " + bean.getTitle());
        ss.setSpan(rightImageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mHolderBinding.itemSubjectColumnTitle.setText(ss);
        mHolderBinding.itemSubjectColumnTitle.setOnClickListener(v -> {
            StartNewsActivityUtils.StartNewsActivity(itemView.getContext(), bean);
        });

        mHolderBinding.itemSubjectColumnEnter.setOnClickListener(v -> {
            // A non-empty URL is handed to UrlUtil to route. Otherwise, and also for a null URL if
            // isNotEmpty treats it as empty, the entry opens as a news article.
            if (StringUtil.isNotEmpty(bean.getUrl())) {
                UrlUtil.decodeUrl(v.getContext(), bean.getUrl());
            } else {
                StartNewsActivityUtils.StartNewsActivity(itemView.getContext(), bean);
            }
        });


        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> list = bean.getInnerContents();

        if (list != null && list.size() > 0) {
            mHolderBinding.itemSubjectColumnRecyclerView.setVisibility(View.VISIBLE);
            // At most three inner entries are shown: 5 entries give subList(0, 3), and 2 give
            // subList(0, 2). subList is a view over the bean's own list, not a copy.
            int length = Math.min(list.size(), 3);
            List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> subList = list.subList(0, length);

            // A new adapter and item listeners are built on every bind, so a recycled row never
            // keeps the previous bean's entries.
            CommonRecyclerAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> adapter =
                    new CommonRecyclerAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean>(
                            mHolderBinding.getRoot().getContext(),
                            subList,
                            R.layout.item_subject_column_child) {
                        @Override
                        public void convert(ViewHolder holder, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean entity) {
                            CustomSkinTextView txt = (CustomSkinTextView) holder.getView(R.id.item_subject_column_child_txt);
                            txt.setText(entity.getTitle());
                            txt.setHistoryTextColor(NewsHistoryUtils.judgeIsInHistory(entity.getPubId()));
                            holder.setOnIntemClickListener((v) -> {
                                // Only the first tap adds the pubId to history and refreshes that
                                // item so its colour switches to read. Later taps skip straight to
                                // opening the article.
                                if (!NewsHistoryUtils.judgeIsInHistory(entity.getPubId())) {
                                    NewsHistoryUtils.addHistory(entity.getPubId());
                                    notifyItemChanged(holder.getPositsion());
                                }
                                StartNewsActivityUtils.StartNewsActivity(mContext, entity);
                            });
                            // Night styling of each child uses the parent entry's prohibit flag,
                            // not the child's own.
                            NewsListNightUtils.setNavigationIdForNight(R.layout.item_subject_column_child, bean.isCustomIsProhibit(), holder.itemView);
                        }
                    };
            mHolderBinding.itemSubjectColumnRecyclerView.setLayoutManager(new LinearLayoutManager(mHolderBinding.getRoot().getContext()));

            mHolderBinding.itemSubjectColumnRecyclerView.setAdapter(adapter);
        } else {
            // A null or empty inner list hides the nested list entirely instead of leaving a
            // recycled row's old items visible.
            mHolderBinding.itemSubjectColumnRecyclerView.setVisibility(View.GONE);
        }
        NewsListNightUtils.setNavigationIdForNight(R.layout.item_subject_column, bean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }
}
