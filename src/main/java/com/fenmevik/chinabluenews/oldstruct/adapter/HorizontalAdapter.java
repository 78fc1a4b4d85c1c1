/*
 * Shows a horizontal strip of text tabs and tracks one selected index. Each bind compares a tab's
 * position with mSelect and swaps its font asset, colour, size and corner marker to match. A tap
 * first notifies the registered listener and then moves the selection, which redraws the whole
 * strip. setDatas replaces the tab labels in place inside the list given to the constructor.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.utils.Utils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class HorizontalAdapter extends RecyclerView.Adapter {
    private final LayoutInflater mInflater;
    /**
     * This is the caller's list itself, so the caller sees the changes when setDatas clears and
     * refills it.
     */
    private final List<String> mDatas;
    /**
     * Starts at 0, so the first tab is highlighted before any tap.
     */
    private int mSelect = 0;   //选中项
    private OnItemClickHorizontalListener mClickListener;
    private String skin = "1";

    //构造器
    public HorizontalAdapter(Context context, List<String> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = mInflater.inflate(R.layout.subject_tab_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder itemHolder = (ViewHolder) holder;
            TextView tabItemNameTv = itemHolder.tab_item_name;
            ImageView cornerIv = itemHolder.corner;
            tabItemNameTv.setText(mDatas.get(position));
            if (position == mSelect) {
                // The font is created from the asset file on each bind of a selected tab.
                Typeface typeface = Typeface.createFromAsset(tabItemNameTv.getContext().getAssets(), "fonts/FZLTZHJW.TTF");
                tabItemNameTv.setTypeface(typeface);
                tabItemNameTv.setTextColor(tabItemNameTv.getContext().getColor(R.color.crl_text_191F25));
                // The single-argument setTextSize uses sp, so the selected tab is 14sp against
                // 12sp for the others.
                tabItemNameTv.setTextSize(14);
                cornerIv.setVisibility(View.VISIBLE);
            } else {
                Typeface typeface = Typeface.createFromAsset(tabItemNameTv.getContext().getAssets(), "fonts/FZLTXIHJW.TTF");
                tabItemNameTv.setTypeface(typeface);
                tabItemNameTv.setTextColor(tabItemNameTv.getContext().getColor(R.color.crl_text_4a4a4b));
                tabItemNameTv.setTextSize(12);
                // INVISIBLE keeps the corner's layout space, unlike GONE.
                cornerIv.setVisibility(View.INVISIBLE);
            }
            // The listener is attached only if it was set before this bind. The lambda keeps the
            // bind-time position, and the listener runs before the selection moves.
            if (mClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    // 在这里监听
                    mClickListener.onItemClick(holder.itemView, position, mDatas.get(position));
                    changeSelected(position);
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Clears and refills mDatas when it has items, only adds when it is empty, and adds nothing if
     * it is null. mSelect is kept, so with old tabs [A, B, C], mSelect 2 and new labels [D, E, F],
     * F is shown as selected.
     */
    public void setDatas(ArrayList<String> list, String skin) {
        this.skin = skin;
        if (!Utils.isEmpty(mDatas)) {
            mDatas.clear();
            mDatas.addAll(list);
        } else {
            if (mDatas != null) {
                mDatas.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Redraws every row rather than two, because the previously highlighted row also has to be
     * restyled.
     */
    public void changeSelected(int select) {
        // 如果本次选择项和上次相同，不更新
        if (select != mSelect) {
            // 更新上一次和本次的选择项
            mSelect = select;
            // 更新ui
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickHorizontalListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Holds the label and corner views, looked up once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tab_item_name;
        private ImageView corner;

        public ViewHolder(View itemView) {
            super(itemView);
            tab_item_name = (TextView) itemView.findViewById(R.id.tv_tab_item);
            corner = (ImageView) itemView.findViewById(R.id.iv_corner);
        }
    }

    //监听自定义的条目点击接口
    public interface OnItemClickHorizontalListener<T> {
        /**
         * The adapter passes the tab's label string as name.
         */
        void onItemClick(View view, int pos, T name);
    }
}
