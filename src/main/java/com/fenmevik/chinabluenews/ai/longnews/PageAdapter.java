/*
 * Backs each ViewPager2 page with a RecyclerView.Adapter. It fills one vertical container per page
 * with a row for each news item in that page's chunk. Each row shows the item's title, its type
 * label with publish time, and a rounded cover image. Tapping a row copies the item's ids into a
 * column-content bean and opens the news screen through StartNewsActivityUtils. Page count and
 * contents come straight from the list handed to the constructor.
 */
package com.fenmevik.chinabluenews.ai.longnews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.ai.AiChannelLongNews;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageRootViewHolder> {
    private final Context context;
    /**
     * One inner list per page, in the order LongNews.chunkList produced.
     */
    private final List<List<AiChannelLongNews.ContentDTO>> pageItems;

    public PageAdapter(Context context, List<List<AiChannelLongNews.ContentDTO>> pageItems) {
        this.context = context;
        this.pageItems = pageItems;
    }

    @Override
    public PageRootViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ai_long_news_item, parent, false);
        return new PageRootViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PageAdapter.PageRootViewHolder holder, int position) {
        List<AiChannelLongNews.ContentDTO> pageItem = pageItems.get(position);
        // Holders are recycled between pages, so rows from the previously bound page are cleared
        // before this page's rows are added.
        holder.linearLayoutRoot.removeAllViews();
        for (AiChannelLongNews.ContentDTO child : pageItem) {
            // A new row view is inflated for every item on every bind; row views are not reused.
            View view = LayoutInflater.from(context).inflate(R.layout.ai_long_news_item_page, null, false);
            PageViewHolder pageViewHolder  = new PageViewHolder(view);
            pageViewHolder.title.setText(child.getTitle());
            // The type code is turned into a readable label, followed by three spaces and the raw
            // published_at value.
            pageViewHolder.time.setText(NewsType.getDesc(child.getType()) + "   " + child.getPublished_at());
            GlideUtil.loadRoundImage(context, child.getCover(), pageViewHolder.image);
            holder.linearLayoutRoot.addView(view);
            view.setOnClickListener(r -> {
                // The click copies the item's numeric fields into the string-typed bean that the
                // news launcher expects.
                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                contentsBean.setNewsType(String.valueOf(child.getType()));
                contentsBean.setPubId(String.valueOf(child.getId()));
                contentsBean.setChannelId(String.valueOf(child.getChannel_id()));
                contentsBean.setSubType(String.valueOf(child.getSubType()));
                contentsBean.setIsVip(String.valueOf(child.getIsVip()));
                // The last argument is "1" only when the item's type matches the short-video type
                // and "0" otherwise. Both sides are compared as decimal strings.
                StartNewsActivityUtils.StartNewsActivity(context, contentsBean, String.valueOf(child.getType()).equals( "" + NewsType.SHORT_VIDEO.getType()) ? "1" : "0");
            });
        }
    }

    @Override
    public int getItemCount() {
        return pageItems.size();
    }

    /**
     * Holds the title, time and image views of a single row. It is only used to look them up while
     * binding and is never handed to RecyclerView.
     */
    static class PageViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView time;
        ImageView image;

        public PageViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
            image = itemView.findViewById(R.id.image);
        }
    }

    /**
     * Holds the container of one page, which onBindViewHolder refills with rows.
     */
    static class PageRootViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayoutRoot;

        public PageRootViewHolder(View itemView) {
            super(itemView);
            linearLayoutRoot = itemView.findViewById(R.id.long_news_item_root);
        }
    }
}
