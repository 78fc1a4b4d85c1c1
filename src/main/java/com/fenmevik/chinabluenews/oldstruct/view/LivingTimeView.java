/*
 * Shows a horizontal timeline of time-stamped entries for a live room and forwards its selection
 * events. setLivingInfoView2 reads each entry's time as epoch milliseconds and picks the entry to
 * highlight: the last one already reached. It hands the adapter, the parsed times and that
 * position to the list, then calls startHeartTime. stopTimeline and setUserVisibleHint later stop
 * or restart it as visibility changes.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.LivingRoomTimeInfoAdapter;
import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveMoreLinesItem;
import com.fenmevik.chinabluenews.ui.LivingTimeRecyclerView;
import com.fenmevik.chinabluenews.ui.gallery.GalleryLayoutManager;
import com.soldemex.trafficsound.R;

import java.util.List;

public class LivingTimeView extends FrameLayout {


    LivingTimeRecyclerView mListLiveTimeLine;
    ImageView mThreeDotLineView;

    /**
     * May stay null; it is read only when the list reports a selection, and a null value is
     * skipped.
     */
    private LivingTimeRecyclerView.OnItemSelectedListener mOnItemSelectedListener;


    public void setOnItemSelectedListener(LivingTimeRecyclerView.OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }


    public LivingTimeView(Context context) {
        this(context, null);
    }

    public LivingTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivingTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attached to this FrameLayout, so the returned view is this and the ids are found among
        // its new children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_living_time, this, true);
        mListLiveTimeLine = view.findViewById(R.id.list_living_time_line);
        mThreeDotLineView = view.findViewById(R.id.threeDotLineView);
        mThreeDotLineView.setOnClickListener(view1 -> {
            mListLiveTimeLine.smoothScrollToPosition();
        });
    }

    public void setLivingInfoView2(List<LiveMoreLinesItem.DataBean.LiveNewsDetailBean.liveKeyCommentsListsBean> liveInfos) {

        // A null or empty list changes nothing, not even visibility.
        if (liveInfos != null && !liveInfos.isEmpty()) {
            setVisibility(View.VISIBLE);
            boolean isLastTimeBeyondBook = false;
            int ansPos = -1;
            // One slot per entry; an entry whose time fails to parse keeps 0.
            long[] idValue = new long[liveInfos.size()];
            try {
                long curTime = System.currentTimeMillis();

                // The search runs only for two or more entries; a single entry leaves ansPos at
                // -1. With times 100, 200, 300 and now 250, index 2 is the first future one, so
                // ansPos becomes 1.
                if (liveInfos .size() > 1) {
                    for (int i = 0; i < liveInfos.size(); i++) {
                        if (Long.parseLong(liveInfos.get(i).getTimePointAt()) > curTime) {
                            ansPos = i - 1;
                            break;
                        } else {
                            ansPos = -1;
                        }
                    }
                    // Tells the two -1 cases apart: the first entry is still in the future, or
                    // every time is past. With now 350, the flag is set and ansPos becomes 2
                    // below.
                    if (ansPos == -1
                            && Long.parseLong(liveInfos.get(liveInfos.size() - 1).getTimePointAt()) < curTime) {
                        isLastTimeBeyondBook = true;
                    }
                }
            } catch (Exception e) {
                // A parse failure can only happen while ansPos is still -1, so it ends with no
                // highlight and the list starting at the first entry.
                isLastTimeBeyondBook = false;
            }
            // Parsed again per entry so one bad value does not stop the others from filling
            // idValue.
            for (int i = 0; i < liveInfos.size(); ++i) {
                try {
                    idValue[i] = Long.parseLong(liveInfos.get(i).getTimePointAt());
                } catch (NumberFormatException ignore) {
                }
            }
            if (isLastTimeBeyondBook) {
                ansPos = liveInfos.size() - 1;
            }

            GalleryLayoutManager layoutManager = new GalleryLayoutManager(0);

            LivingRoomTimeInfoAdapter adapter = new LivingRoomTimeInfoAdapter(getContext(), liveInfos);
            // The same position, possibly -1, goes to the adapter for highlighting and to the list
            // as its current position.
            adapter.setHightLightPos(ansPos);
            // Tapping an item scrolls the gallery so that item is brought into position.
            adapter.setmOnItemClickListener(((view, position) -> {
                layoutManager.smoothScrollToPosition(mListLiveTimeLine, null,
                        position);
            }));
            mListLiveTimeLine.setAdapter(adapter);
            mListLiveTimeLine.setData(idValue);

            mListLiveTimeLine.setCurPos(ansPos);

            // After the adjustment above, ansPos is -1 only when the flag is false, so the
            // fallback attaches at position 0.
            if (ansPos != -1) {
                layoutManager.attach(mListLiveTimeLine, ansPos);
            } else {
                layoutManager.attach(mListLiveTimeLine, isLastTimeBeyondBook ? liveInfos.size() - 1:0);
            }
            // The field is read at event time, so a listener set after this call is still used.
            mListLiveTimeLine.setOnItemSelectedListener(new LivingTimeRecyclerView.OnItemSelectedListener() {
                @Override
                public void onItemSelected() {
                    if (mOnItemSelectedListener != null){
                        mOnItemSelectedListener.onItemSelected();
                    }
                }
            });
            // Started only after adapter, times and position are in place.
            mListLiveTimeLine.startHeartTime();
        }
    }

    /**
     * 停止时间轴
     */
    public void stopTimeline() {
        // Stops only while both this view and the list are visible; otherwise nothing is called.
        if (getVisibility() == View.VISIBLE &&
                mListLiveTimeLine.getVisibility() == View.VISIBLE) {
            mListLiveTimeLine.stopHeartTime();
        }
    }

    public void setUserVisibleHint(boolean b) {
        // A false argument does nothing, so hiding relies on stopTimeline; restarting also needs
        // both views visible.
        if (getVisibility() == View.VISIBLE &&
                mListLiveTimeLine != null && mListLiveTimeLine.getVisibility() == View.VISIBLE &&
                b) {
            mListLiveTimeLine.startHeartTime();
        }
    }
}
