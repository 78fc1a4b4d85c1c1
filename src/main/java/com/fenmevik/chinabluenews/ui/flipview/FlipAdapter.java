/*
 * Supplies page views for a flip-style news list from a list of content items: setNewsData
 * replaces the list and addData appends to it, and each then asks the host view to rebind. getView
 * inflates or reuses a page layout and keeps its child views in a ViewHolder. It loads the
 * thumbnail with Glide behind a loading placeholder and fills the title, recommend badge, tag,
 * source, view count and time. handlerView then fits the meta row to the screen width by hiding
 * the source and, if still too wide, the tag. Taps on the page image go to a single Callback,
 * which gets no position.
 */
package com.fenmevik.chinabluenews.ui.flipview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class FlipAdapter extends BaseAdapter implements View.OnClickListener {
    private LayoutInflater inflater;
    /**
     * Backing list; getView, getCount and getItem all read from it, so it must only change through
     * addData or setNewsData, which notify the view.
     */
    private List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> mData = new ArrayList<>();

    /**
     * Tag text color string for Color.parseColor; when null or empty, getView falls back to a
     * fixed default.
     */
    String mTagColor;

    public FlipAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void addData(List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> dataBeans) {
        this.mData.addAll(dataBeans);
        notifyDataSetChanged();
    }

    public void setNewsData(List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> dataBeans) {
        this.mData.clear();
        this.mData.addAll(dataBeans);
        notifyDataSetChanged();
    }


    /**
     * Does not notify, so the color only reaches pages bound after this call.
     */
    public void setTagsColor(String color) {
        mTagColor = color;
    }

    @Override
    public void onClick(View v) {
        // Only the page image gets this listener, so only its id matters here.
        switch (v.getId()) {
            case R.id.item_flipboard_bgId:
                if (callback != null) {
                    callback.onItemClick();
                }
                break;
        }
    }

    public interface Callback {
        void onItemClick();
    }


    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // The list is created at construction and never reassigned, so the null branch does not
        // arise from this code.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh inflate; otherwise the holder is read back from the
        // view's tag under the same layout-id key used to store it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_flipboard_page, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.layout.item_flipboard_page, holder);

            // The click listener is set only once, at inflation, because recycled views keep it.
            holder.imageView.setOnClickListener(this);

        } else
            holder = (ViewHolder) convertView.getTag(R.layout.item_flipboard_page);

        Context context = convertView.getContext();

        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item = getItem(position);

        // Shown on every bind so a recycled page does not show the previous item's image while the
        // new thumbnail loads.
        if (holder.placeholer != null)
            holder.placeholer.setVisibility(View.VISIBLE);
        RequestOptions placeHolder = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL); //缓存全尺寸;

        Glide.with(context)
                .load(R.drawable.big_logo_loading).apply(placeHolder).into(holder.placeholer);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL); //缓存全尺寸;
        // The anonymous listener below needs an effectively final reference to the holder.
        ViewHolder finalHolder = holder;
        Glide.with(context)
                .load(item.getThumbnail()).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (finalHolder.placeholer != null)
                    finalHolder.placeholer.setVisibility(View.GONE);
                // Returning false lets Glide go on with its normal failure handling after the
                // placeholder is hidden.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (finalHolder.placeholer != null)
                    finalHolder.placeholer.setVisibility(View.GONE);
                return false;
            }
        }).into(holder.imageView);
        holder.titleView.setText(item.getTitle());
        // Each field below sets both text and visibility, so a recycled view never keeps the state
        // of an earlier item.
        holder.recommendView.setVisibility(item.isRecomment() ? View.VISIBLE : View.GONE);

        if (StringUtil.isNotEmpty(item.getTags())) {
            holder.tagView.setText(item.getTags());
            holder.tagView.setVisibility(View.VISIBLE);
            // An unparsable color string makes Color.parseColor throw; the exception is swallowed
            // and the tag keeps whatever color it had.
            try {
                if (!TextUtils.isEmpty(mTagColor)) {
                    holder.tagView.setTextColor(Color.parseColor(mTagColor));
                } else {
                    holder.tagView.setTextColor(Color.parseColor("#E9B20A"));
                }
            } catch (Exception e) {
            }
        } else {
            holder.tagView.setVisibility(View.GONE);
        }

        if (StringUtil.isNotEmpty(item.getSource())) {
            holder.sourceView.setText(item.getSource());
            holder.sourceView.setVisibility(View.VISIBLE);
        } else {
            holder.sourceView.setText("");
            holder.sourceView.setVisibility(View.GONE);
        }

        if (StringUtil.isNotEmpty(item.getPv())) {
            holder.clickView.setText(item.getPv());
            holder.clickView.setVisibility(View.VISIBLE);
        } else {
            holder.clickView.setVisibility(View.GONE);
        }

        if (StringUtil.isNotEmpty(item.getListShowTime())) {
            holder.timeView.setText(item.getListShowTime());
            holder.timeView.setVisibility(View.VISIBLE);
        } else {
            holder.timeView.setVisibility(View.GONE);
        }


        handlerView(holder, item);


        return convertView;
    }

    /**
     * Gets the result from the visibility and text that getView has just set, so it must run after
     * them. The available width is the screen width minus 24dp. The measured text of each visible
     * meta view is added to it, with 8dp extra for the view count and the source and 5dp for the
     * tag. Example: 1080px screen at density 3 gives 1008px; view count 224, time 300, source 424
     * and tag 115 add up to 1063. That reaches 1008, so the source is hidden; 1063 − 424 = 639
     * stays below it, so the tag stays. The view count and time are never hidden.
     */
    public static void handlerView(ViewHolder holder, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item) {
        TextView pvView = holder.clickView;
        TextView timeView = holder.timeView;
        TextView sourceView = holder.sourceView;
        TextView tagView = holder.tagView;
        View tagParent = holder.tagItemView;

        // Layouts without the tag row skip the width fitting altogether.
        if (tagParent == null) {
            return;
        }
        // Read from the text getView set, which is "" when the item has no source, so an empty
        // source stays hidden in every branch below.
        boolean isNoSourceEmpty = sourceView.getText().toString().isEmpty();
        if (isNoSourceEmpty) {
            sourceView.setVisibility(View.GONE);
        }

        int screenWidth = ScreenNewUtils.getScreenWidth(holder.clickView.getContext()) - DisplayUtil.dp2px(pvView.getContext(), 24f - 0);
        float needWidth = 0;
        float sourceWidth = 0;
        if (pvView.getVisibility() == View.VISIBLE) {
            needWidth += pvView.getPaint().measureText(item.getPv()) + DisplayUtil.dp2px(pvView.getContext(), 8 - 0);
        }
        if (timeView.getVisibility() == View.VISIBLE) {
            needWidth += timeView.getPaint().measureText(item.getListShowTime());
        }
        if (sourceView.getVisibility() == View.VISIBLE) {
            sourceWidth = sourceView.getPaint().measureText(item.getSource()) + DisplayUtil.dp2px(sourceView.getContext(), 8 - 0);
            needWidth += sourceWidth;
        }
        if (tagView.getVisibility() == View.VISIBLE) {
            needWidth += tagView.getPaint().measureText(item.getTags()) + DisplayUtil.dp2px(tagView.getContext(), 5 - 0);
        }
        // The source is dropped first; the tag is dropped only if the row still overflows without
        // the source's width.
        if (needWidth >= screenWidth) {
            sourceView.setVisibility(View.GONE);
            if (needWidth - sourceWidth >= screenWidth) {
                tagView.setVisibility(View.GONE);
            }
        } else {
            // Restores the source after a recycled view may have hidden it, unless its text is
            // empty.
            sourceView.setVisibility(isNoSourceEmpty ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Holds the child views found once per inflated page, so rebinding needs no findViewById
     * calls; any of them may be null if the layout lacks that id.
     */
    static class ViewHolder {
        ImageView imageView;
        ImageView placeholer;
        View tagItemView;
        ImageView recommendView;
        TextView tagView;
        TextView sourceView;
        TextView clickView;
        TextView timeView;
        TextView titleView;

        public ViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.item_flipboard_bgId);
            placeholer = (ImageView) view.findViewById(R.id.item_flipboard_placeholderId);
            tagItemView = view.findViewById(R.id.item_flipboard_tag_itemId);
            recommendView = (ImageView) view.findViewById(R.id.item_flipboard_recommend_status);
            tagView = (TextView) view.findViewById(R.id.item_flipboard_tagsId);
            sourceView = (TextView) view.findViewById(R.id.item_flipboard_sourceId);
            clickView = (TextView) view.findViewById(R.id.item_flipboard_clickId);
            timeView = (TextView) view.findViewById(R.id.item_flipboard_timeId);
            titleView = (TextView) view.findViewById(R.id.item_flipboard_titileId);
        }
    }
}
