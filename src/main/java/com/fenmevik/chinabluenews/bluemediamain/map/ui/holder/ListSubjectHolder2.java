/*
 * Binds a topic block from one node: the first content becomes the headline, with a thumbnail
 * background and title, and any further contents go into a horizontal list built with a fresh
 * CommonRecyclerAdapter on each bind. Tapping a child marks it read, refreshes that row so its
 * title takes the read colour, and opens the news page. Each child's tag line is filled shortly
 * after binding by handlerTagLayout. That method adds the publish time, view count and comment
 * count only while they fit the tag view's width.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.ItemSubjectColumn2Binding;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

import skin.support.widget.SkinCompatTextView;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class ListSubjectHolder2 extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, ItemSubjectColumn2Binding> {


    public ListSubjectHolder2(ViewGroup parent, @LayoutRes int viewType, IBindingItemClickListener itemListener, boolean isGray) {
        super(parent, viewType);
        setBindingItemClickListener(itemListener);

        // The layout manager and fixed size are set once per holder; only the adapter changes
        // between binds.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mHolderBinding.itemSubjectColumnRecyclerView.getContext());
        //设置我们layoutmanager的方向，我这里设置的是横向滑动
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHolderBinding.itemSubjectColumnRecyclerView.setHasFixedSize(true);
        mHolderBinding.itemSubjectColumnRecyclerView.setLayoutManager(layoutManager);

        Utils.setGrayModel(mHolderBinding.getRoot(), isGray);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean data, int position) {

        // contents is read at index 0 here, before the null check below, so any node bound here
        // needs at least one content.
        mHolderBinding.setVariable(4, data);
        mHolderBinding.itemSubjectColumnBg.setVisibility(View.VISIBLE);
        GlideUtil.loadImage(itemView.getContext(),
                data.getContents().get(0).getThumbnail(), mHolderBinding.itemSubjectColumnBg);
        mHolderBinding.itemSubjectColumnTitle.setText(data.getContents().get(0).getTitle());
        // The enter button opens the headline's URL through UrlUtil when it has one and falls back
        // to the news page otherwise; tapping the background always opens the news page.
        mHolderBinding.itemSubjectColumnEnter.setOnClickListener(view -> {
            if (StringUtil.isNotEmpty(data.getContents().get(0).getUrl())) {
                UrlUtil.decodeUrl(view.getContext(), data.getContents().get(0).getUrl());
            } else {
                StartNewsActivityUtils.StartNewsActivity(itemView.getContext(), data.getContents().get(0));
            }
        });

        mHolderBinding.itemSubjectColumnBg.setOnClickListener(view -> StartNewsActivityUtils.StartNewsActivity(itemView.getContext(), data.getContents().get(0)));


        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contents = data.getContents();

        if (contents != null && contents.size() > 1) {
            //有2条或者更多

            mHolderBinding.itemSubjectColumnRecyclerView.setVisibility(View.VISIBLE);
            // Skips the headline so the list shows the remaining contents; subList is a view
            // backed by the node's own list.
            contents = contents.subList(1, contents.size());
            CommonRecyclerAdapter commonRecyclerAdapter = new CommonRecyclerAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean>(mHolderBinding.getRoot().getContext(), contents, R.layout.item_subject_column_child2) {
                @Override
                public void convert(ViewHolder holder, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean newsBean) {

                    CustomSkinTextView tv_title = holder.getView(R.id.item_subject_column_child_txt);
                    SkinCompatTextView item_tags = holder.getView(R.id.item_tags);
                    tv_title.setText(newsBean.getTitle());
                    tv_title.setHistoryTextColor(NewsHistoryUtils.judgeIsInHistory(newsBean.getPubId()));
                    holder.setOnIntemClickListener(v -> {
                        // History is added only on the first tap. notifyItemChanged re-runs
                        // convert for that row so its title colour updates before the page opens.
                        if (!NewsHistoryUtils.judgeIsInHistory(newsBean.getPubId())) {
                            NewsHistoryUtils.addHistory(newsBean.getPubId());
                            notifyItemChanged(holder.getPositsion());
                        }
                        StartNewsActivityUtils.StartNewsActivity(mContext, newsBean);
                    });


                    // Delayed so the tag view has been laid out and getWidth returns its real
                    // width.
                    item_tags.postDelayed(() -> handlerTagLayout(item_tags, newsBean), 100);
                    NewsListNightUtils.setNavigationIdForNight(R.layout.item_subject_column_child, data.isCustomIsProhibit(), holder.itemView);
                }
            };

            mHolderBinding.itemSubjectColumnRecyclerView.setAdapter(commonRecyclerAdapter);

        } else {
            mHolderBinding.itemSubjectColumnRecyclerView.setVisibility(View.GONE);
        }

        NewsListNightUtils.setNavigationIdForNight(R.layout.item_subject_column, data.isCustomIsProhibit(), mHolderBinding.getRoot());
    }

    /**
     * Builds the tag text greedily. Each segment is measured together with the text kept so far
     * and appended only if the total stays under the view width, and a segment is tried only if
     * the previous one fitted. Example: with a 300px width, time alone at 120px, time plus view
     * count at 200px and all three at 310px, the tag shows the time and view count only.
     */
    private void handlerTagLayout(SkinCompatTextView item_tags, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean news) {
        int width = item_tags.getWidth();
        StringBuilder stringBuilder = new StringBuilder();
        // Old text is cleared first, so a zero width (view not yet laid out) leaves the tag empty
        // but still visible.
        item_tags.setText(stringBuilder);
        float maxTextWidth = width;

        if (0 < maxTextWidth) {
            String listShowTime = news.getListShowTime();
            float currentTextWidth = item_tags.getPaint().measureText(stringBuilder + listShowTime);
            if (currentTextWidth < maxTextWidth) {
                stringBuilder.append(listShowTime);
                listShowTime = " " + news.getPv();
                currentTextWidth = item_tags.getPaint().measureText(stringBuilder + listShowTime);
                if (currentTextWidth < maxTextWidth) {
                    stringBuilder.append(listShowTime);
                    String commentCount = news.getCommentCount();
                    // The comment count is skipped when it is empty or "0"; the text shown is
                    // getCommentCountStr, not the raw count.
                    if (!TextUtils.isEmpty(commentCount) && !"0".equals(commentCount)) {
                        listShowTime = " " + news.getCommentCountStr();
                        currentTextWidth = item_tags.getPaint().measureText(stringBuilder + listShowTime);
                        if (currentTextWidth < maxTextWidth) {
                            stringBuilder.append(listShowTime);
                        }
                    }
                }
            }
            item_tags.setText(stringBuilder);
        }
        item_tags.setVisibility(View.VISIBLE);
    }

}
