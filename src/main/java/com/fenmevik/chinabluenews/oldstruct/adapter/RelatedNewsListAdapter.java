/*
 * Lists a news detail's related items, showing each item's name as a row title.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.NewsDetail;
import com.soldemex.trafficsound.R;

import java.util.List;

public class RelatedNewsListAdapter extends BaseRecycleQuickAdapter<NewsDetail.RelateContsBean> {

    public RelatedNewsListAdapter(Context mContext, List<NewsDetail.RelateContsBean> relateContsBeans) {
        super(mContext,relateContsBeans);
    }

    @Override
    protected int getItemViewType(int position, NewsDetail.RelateContsBean relateContsBean) {
        // Every row uses item_related_news, so bindData handles only that layout.
        return R.layout.item_related_news;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, NewsDetail.RelateContsBean relateContsBean) {
        switch (holder.getCurLayoutId()){
            case R.layout.item_related_news:
                // The row title comes from the related item's getName.
                holder.setText(R.id.tv_related_news_title,relateContsBean.getName());
                break;
        }
    }

}
