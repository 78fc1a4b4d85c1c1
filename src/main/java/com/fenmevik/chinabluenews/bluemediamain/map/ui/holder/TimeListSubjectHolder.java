/*
 * Binds a node as a time-list subject block built entirely from the node's first content: a
 * background cover image, an enter button, and up to three inner entries in a nested list. Tapping
 * the background opens that first content as an article. The enter button opens its URL if it is
 * non-empty and the article otherwise. Nested entries get read-history colouring and record the
 * read on their first tap. getContents() must hold at least one entry with a non-null cover
 * picture list, since every step reads index 0.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.ItemTimeListSubjectBinding;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class TimeListSubjectHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, ItemTimeListSubjectBinding> {

    public TimeListSubjectHolder(ViewGroup container, int layoutId, IBindingItemClickListener mIBindingItemClickListener, boolean mColorFul) {
        super(container, layoutId);

        setBindingItemClickListener(mIBindingItemClickListener);

        // This horizontal manager is set once per holder. Any bind that has inner entries replaces
        // it with a vertical one, so it holds only until the first such bind.
        LinearLayoutManager manager = new LinearLayoutManager(mHolderBinding.itemSubjectColumnRecyclerView.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mHolderBinding.itemSubjectColumnRecyclerView.setHasFixedSize(true);
        mHolderBinding.itemSubjectColumnRecyclerView.setLayoutManager(manager);

        Utils.setGrayModel(mHolderBinding.getRoot(), mColorFul);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean bean, int position) {
        mHolderBinding.setVariable(4, bean);
        // The background is set back to visible on every bind so a recycled row always shows it.
        mHolderBinding.itemSubjectColumnBg.setVisibility(View.VISIBLE);
        // Only the first cover picture is used. With none, loadImage is still called with an empty
        // path, so every bind issues a load request for the recycled image view.
        if (bean.getContents().get(0).getCoverPic().size() > 0) {
            GlideUtil.loadImage(itemView.getContext(), bean.getContents().get(0).getCoverPic().get(0), mHolderBinding.itemSubjectColumnBg);
        } else {
            GlideUtil.loadImage(itemView.getContext(), "", mHolderBinding.itemSubjectColumnBg);
        }

        mHolderBinding.itemSubjectColumnEnter.setOnClickListener(v -> {
            // A non-empty URL on the first content is routed through UrlUtil; otherwise that
            // content opens as a news article.
            if (StringUtil.isNotEmpty(bean.getContents().get(0).getUrl())) {
                UrlUtil.decodeUrl(v.getContext(), bean.getContents().get(0).getUrl());
            } else {
                StartNewsActivityUtils.StartNewsActivity(itemView.getContext(), bean.getContents().get(0));
            }
        });
        mHolderBinding.itemSubjectColumnBg.setOnClickListener(v -> {
            StartNewsActivityUtils.StartNewsActivity(itemView.getContext(), bean.getContents().get(0));
        });
        // Inner entries come from the first content, not from the node itself. A null or empty
        // list hides the nested list.
        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> list = bean.getContents().get(0).getInnerContents();

        if (list != null && list.size() > 0) {
            mHolderBinding.itemSubjectColumnRecyclerView.setVisibility(View.VISIBLE);
            // Shows at most three entries: with 7 inner entries, subList(0, 3) keeps the first
            // three. The sublist is a view over the bean's list.
            int length = Math.min(list.size(), 3);
            List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> subList = list.subList(0, length);

            // A new adapter is built on every bind, so nothing from a previous bean carries over.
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
                                // Only an unread pubId is added to history, and only then is the
                                // tapped item redrawn to show its read colour.
                                if (!NewsHistoryUtils.judgeIsInHistory(entity.getPubId())) {
                                    NewsHistoryUtils.addHistory(entity.getPubId());
                                    notifyItemChanged(holder.getPositsion());
                                }
                                StartNewsActivityUtils.StartNewsActivity(mContext, entity);
                            });
                            // Child night styling follows the parent node's prohibit flag.
                            NewsListNightUtils.setNavigationIdForNight(R.layout.item_subject_column_child, bean.isCustomIsProhibit(), holder.itemView);
                        }
                    };
            // This vertical manager replaces the horizontal one from the constructor, so inner
            // entries are listed top to bottom.
            mHolderBinding.itemSubjectColumnRecyclerView.setLayoutManager(new LinearLayoutManager(mHolderBinding.getRoot().getContext()));
            mHolderBinding.itemSubjectColumnRecyclerView.setAdapter(adapter);
        } else {
            mHolderBinding.itemSubjectColumnRecyclerView.setVisibility(View.GONE);
        }
        // Night styling is applied to the whole row after the nested list has been set up.
        NewsListNightUtils.setNavigationIdForNight(R.layout.item_subject_column, bean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }
}
