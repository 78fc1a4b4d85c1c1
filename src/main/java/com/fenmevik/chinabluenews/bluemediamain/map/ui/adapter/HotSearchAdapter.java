/*
 * Lists hot search words one per row without looping: each position reads the list directly and
 * the count is the list size. Tapping a row opens the search screen through ARouter, passing the
 * word as the data2 extra and 0 as position. A row with an empty word shows a fixed notice text
 * and loses its click listener.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.activity.search.HotSearchBean;
import com.soldemex.trafficsound.R;

import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter<HotSearchAdapter.BaseViewHolder> {

    private final List<HotSearchBean.DataBean> mData;
    private final Context mContext;
    private String mNavigationId;

    public HotSearchAdapter(Context context, List<HotSearchBean.DataBean> mData, String navigationId) {
        this.mContext = context;
        this.mData = mData;
        this.mNavigationId = navigationId;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_hotwords, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (mData == null || mData.size() == 0)
            return;

        HotSearchBean.DataBean item = mData.get(position);
        TextView search_text = holder.getView(R.id.search_text);
        search_text.setText(item.getHotWord());

        // Empty words return early, which also skips night styling; clearing the listener stops a
        // reused row from searching for an earlier word.
        if (TextUtils.isEmpty(item.getHotWord())) {
            search_text.setText("如果看到我，说明数据出问题了");
            holder.itemView.setOnClickListener(null);
            return;
        }
        search_text.setText(item.getHotWord());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item captured at bind time decides the word, so each tap searches for the
                // word shown in that row.
                ARouter.getInstance()
                        .build("/news/new_search_activity")
                        .withString("data2", item.getHotWord())
                        .withInt("position", 0)
                        .navigation(v.getContext());
            }
        });
        // Night styling comes from mNavigationId and only reaches rows with a non-empty word.
        NewsListNightUtils.setNavigationIdForNight(R.layout.item_search_hotwords, NewsListNightUtils.isCustomIsProhibit(false, mNavigationId), holder.itemView);
    }


    @Override
    public int getItemCount() {
        // The count reads the list directly, so mData must be non-null, and changes only appear
        // after a notify call.
        return mData.size();
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView search_text;

        public BaseViewHolder(View itemView) {
            super(itemView);
            search_text = itemView.findViewById(R.id.search_text);

        }

        public <T extends View> T getView(int id) {
            return (T) itemView.findViewById(id);
        }
    }
}
