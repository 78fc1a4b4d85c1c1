/*
 * Keeps its own copy of the adapter's channel groups and redraws everything from that copy after
 * each change. Each group gets a title row, and the first group also gets an edit toggle. Under
 * the title is a four-column grid of views made by the adapter. The adapter styles each cell by
 * its state: fixed, mine, editable, focused or available. Click handlers change the copied lists
 * in place, post an EventBus event, tell the listener and call render again. The listener gets a
 * copy of my channels only when the edit state is switched off.
 */
package com.soldemex.trafficsound.ui.news.channelview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.zenvifen.network.model.response.EventResponse;

import com.soldemex.common.util.DimensionUtil;
import com.soldemex.trafficsound.ui.news.adapter.BaseStyleAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Channel editor: the first group of the adapter's data holds my channels, the others channels to
 * add, four to a row. Tapping a channel to add moves it to the end of my channels ("add" is posted
 * first); in the edit state tapping one of my channels past the fixed ones moves it back to the
 * first other group at the insert position ("delete" is posted first). Leaving the edit state
 * reports my channels in their order.
 */
public class ChannelView extends ScrollView {

    private final LinearLayout content;
    /**
     * Raw type: setStyleAdapter casts its data to Map<String, List<Channel>>, so any adapter
     * passed in must provide that shape.
     */
    private BaseStyleAdapter adapter;
    private OnChannelListener onChannelListener;
    private int normalBackground;
    private int editBackground;
    private int focusedBackground;
    /**
     * The first fixedCount entries of my channels use the fixed style and take no clicks; with 2,
     * indices 0 and 1 never move.
     */
    private int fixedCount;
    /**
     * Index in the second group where a removed channel is put back, capped at that group's size.
     */
    private int insertRecommendPosition;
    /**
     * Only the edit toggle flips this, and each flip redraws every cell.
     */
    private boolean editing;
    /** Own copies of the adapter's groups: the owner keeps its lists in step through the listener. */
    private final LinkedHashMap<String, List<Channel>> data = new LinkedHashMap<>();

    /**
     * The only child is a vertical LinearLayout with 12 dp padding on the sides and bottom, and
     * render fills it.
     */
    public ChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = DimensionUtil.dp2px(12);
        content.setPadding(padding, 0, padding, padding);
        addView(content);
    }

    public void setChannelNormalBackground(int res) {
        normalBackground = res;
    }

    public void setChannelEditBackground(int res) {
        editBackground = res;
    }

    public void setChannelFocusedBackground(int res) {
        focusedBackground = res;
    }

    public void setChannelFixedCount(int count) {
        fixedCount = count;
    }

    public void setInsertRecommendPosition(int position) {
        insertRecommendPosition = position;
    }

    public void setOnChannelListener(OnChannelListener listener) {
        onChannelListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setStyleAdapter(BaseStyleAdapter adapter) {
        this.adapter = adapter;
        data.clear();
        // Each group list is copied so later moves change only this view's data, not the adapter's
        // lists.
        for (Map.Entry<String, List<Channel>> entry : ((Map<String, List<Channel>>) adapter.getChannelData()).entrySet()) {
            data.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        render();
    }

    @SuppressWarnings("unchecked")
    private void render() {
        // Redraws from scratch each time, so every cell's style and listener always match the
        // current data and edit state.
        content.removeAllViews();
        // These are the same list objects held in data, so the click handlers below change data
        // through them.
        List<List<Channel>> groups = new ArrayList<>(data.values());
        int groupIndex = 0;
        for (Map.Entry<String, List<Channel>> entry : data.entrySet()) {
            // Being first in the map's insertion order is what makes a group "my channels".
            final boolean mine = groupIndex == 0;
            LinearLayout titleRow = new LinearLayout(getContext());
            titleRow.setGravity(Gravity.CENTER_VERTICAL);
            titleRow.setPadding(0, DimensionUtil.dp2px(16), 0, DimensionUtil.dp2px(8));
            TextView title = new TextView(getContext());
            title.setText(entry.getKey());
            title.setTextSize(16);
            title.setTextColor(Color.parseColor("#222222"));
            titleRow.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (mine) {
                TextView edit = new TextView(getContext());
                edit.setText(editing ? "完成" : "编辑");
                edit.setTextColor(Color.parseColor("#4273FF"));
                edit.setOnClickListener(v -> {
                    editing = !editing;
                    if (!editing && onChannelListener != null) {
                        // Fires only when editing turns off, and passes a copy so the listener
                        // cannot change the view's own list.
                        onChannelListener.channelEditFinish(new ArrayList<>(groups.get(0)));
                    }
                    render();
                });
                titleRow.addView(edit);
            }
            content.addView(titleRow);

            GridLayout grid = new GridLayout(getContext());
            grid.setColumnCount(4);
            List<Channel> channels = entry.getValue();
            for (int i = 0; i < channels.size(); i++) {
                final int position = i;
                final Channel channel = channels.get(i);
                ViewHolder holder = adapter.createStyleView(grid, channel.getChannelName());
                // True only for my channels past the fixed prefix; only these can be removed, and
                // only while editing.
                boolean movable = mine && i >= fixedCount;
                if (!mine) {
                    holder.itemView.setBackgroundResource(normalBackground);
                    adapter.setNormalStyle(holder);
                } else if (!movable) {
                    adapter.setFixedStyle(holder);
                } else if (editing) {
                    holder.itemView.setBackgroundResource(editBackground);
                    adapter.setEditStyle(holder);
                    // Swaps to the focused background on press and back on release or cancel.
                    holder.itemView.setOnTouchListener((v, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            v.setBackgroundResource(focusedBackground);
                            adapter.setFocusedStyle(holder);
                        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            v.setBackgroundResource(editBackground);
                            adapter.setEditStyle(holder);
                        }
                        // Returning false leaves the event unconsumed, so the click listener below
                        // still runs.
                        return false;
                    });
                } else {
                    holder.itemView.setBackgroundResource(normalBackground);
                    adapter.setMineStyle(holder);
                }
                if (!mine) {
                    holder.itemView.setOnClickListener(v -> {
                        // Removes by the index taken at render time; this holds because render
                        // runs after every move.
                        channels.remove(position);
                        // An added channel always goes to the end of my channels.
                        groups.get(0).add(channel);
                        EventBus.getDefault().post(new EventResponse("add"));
                        if (onChannelListener != null) onChannelListener.channelEditStateItemClick(position, channel);
                        render();
                    });
                } else if (movable && editing) {
                    holder.itemView.setOnClickListener(v -> {
                        channels.remove(position);
                        if (groups.size() > 1) {
                            // Example: with insertRecommendPosition 3 and a second group of size
                            // 2, the channel is put at index 2, the end; with a single group it is
                            // only removed.
                            groups.get(1).add(Math.min(insertRecommendPosition, groups.get(1).size()), channel);
                        }
                        EventBus.getDefault().post(new EventResponse("delete"));
                        if (onChannelListener != null) onChannelListener.channelEditStateItemClick(position, channel);
                        render();
                    });
                }
                // Width 0 with column weight 1 shares the row equally, so each of the four cells
                // takes a quarter.
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                        GridLayout.spec(GridLayout.UNDEFINED, 1f));
                params.width = 0;
                int margin = DimensionUtil.dp2px(4);
                params.setMargins(margin, margin, margin, margin);
                grid.addView(holder.itemView, params);
            }
            content.addView(grid);
            groupIndex++;
        }
    }

    public interface OnChannelListener {
        /** A channel was moved between my channels and the others; position is its old index. */
        void channelEditStateItemClick(int position, Channel channel);

        /** The edit state ended; result holds my channels in their order. */
        void channelEditFinish(List<Channel> result);
    }
}
