/*
 * Shows recommended article titles in a RecyclerView, with one inflated row for each entry of the
 * list passed in. Binding sets the row's title, then sets a row click that first calls the
 * listener given to setOnItemClick and then opens the article detail. Binding also applies
 * night-mode styling keyed by the navigation id. setOnItemClick must be called before any row is
 * tapped, because the click handler calls that listener with no null check.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.soldemex.trafficsound.R;

import java.util.List;

public class AiRecNewsAdapter extends RecyclerView.Adapter<AiRecNewsAdapter.BaseViewHolder> {
    private final Context mContext;
    private String mNavigationId;
    /**
     * The constructor keeps the caller's list reference, so entries the caller changes show up
     * after a notify call.
     */
    private final List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> mData;

    View.OnClickListener mOnClickListener;

    public AiRecNewsAdapter(Context mContext,List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> mData,String navigationId) {
        this.mContext = mContext;
        this.mData = mData;
        this.mNavigationId = navigationId;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.news_ai_chat_item_content, parent, false);
        return (new BaseViewHolder(view));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // An empty list binds nothing; otherwise position is used directly as the index, so it
        // must stay below mData.size().
        if(mData == null || mData.size() == 0){
            return ;
        }
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item = mData.get(position);

        TextView text_invest = holder.getView(R.id.text_invest);
        text_invest.setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The external listener runs before navigation, so it sees every tap before the
                // detail screen opens.
                mOnClickListener.onClick(v);

                // 打开文章详情
                StartNewsActivityUtils.StartNewsActivity(v.getContext(),item);

            }
        });

        // 设置夜间模式
        NewsListNightUtils.setNavigationIdForNight(R.layout.item_search_hotwords, NewsListNightUtils.isCustomIsProhibit(false, mNavigationId), holder.itemView);
    }

    @Override
    public int getItemCount() {
        return mData.size() ;
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Looks the child up with findViewById on every call; nothing is cached in the holder.
         */
        public <T extends View> T getView(int viewId) {
            return itemView.findViewById(viewId);
        }
    }
    /**
     * 设置条目点击监听
     * @param onClickListener
     */
    public void setOnItemClick(View.OnClickListener onClickListener){
        this.mOnClickListener=onClickListener;
    }
}
