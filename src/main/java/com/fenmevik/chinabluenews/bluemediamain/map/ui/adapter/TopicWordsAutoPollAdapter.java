/*
 * Feeds an auto-scrolling strip of topic words, each drawn with a "#" prefix and opening its news
 * entry when tapped. The adapter reports Integer.MAX_VALUE items and maps each position back into
 * the data with a modulo, so scrolling can go on and wrap through the list. Each bind sets the
 * navigation id on the entry and applies night-mode styling to the row.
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

public class TopicWordsAutoPollAdapter  extends RecyclerView.Adapter<TopicWordsAutoPollAdapter.BaseViewHolder> {

    private final Context mContext;
    /**
     * 获取的数据
     */
    private final List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> mData;
    public TopicWordsAutoPollAdapter(Context context, List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> data,String navigationId) {
        mContext = context;
        mData = data;
        this.mNavigationId = navigationId;
    }
    private String mNavigationId;
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_blue_item_topic_words, parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // With no data, binding leaves the holder as it is, and the modulo below is never reached
        // with a zero size.
        if (mData == null || mData.size() == 0)
            return;
        // Positions wrap around the data; for example, with 3 topics, position 7 gives 7 % 3 = 1,
        // the second topic.
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item = mData.get(position % mData.size());

        item.setNavId(mNavigationId);

            holder.textView.setText("#" + item.getTitle());
            // The click opens the entry bound at this moment, since the lambda holds the item
            // object and not the position.
            holder.textView.setOnClickListener(v -> StartNewsActivityUtils.StartNewsActivity(mContext,item));

        NewsListNightUtils
                .setNavigationIdForNight(R.layout.item_blue_item_topic_words, item.isCustomIsProhibit(), holder.itemView);

    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public BaseViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_topic_words_txtId);
        }


        /**
         * The cast is unchecked, so the caller's chosen type has to match the view's real class or
         * a ClassCastException follows at the use site.
         */
        public <T extends View> T getView(int id) {
            return (T) itemView.findViewById(id);
        }

    }
}
