/*
 * Shows comments as scrolling text over a video using a DanmakuFlameMaster view, one comment at a
 * time, taken from queues keyed by comment id. Batches from the HTTP data controller's listener
 * pass through a staging list into the queue for the controller's current comment id, and
 * addListDataFromOutSide writes straight into that queue. A Handler then drains the queue with a
 * 400 to 799 ms gap between items, but only while the enable flag is on. The running setters flip
 * that flag and start or stop the view, and setDanmakuRunning also starts or stops the requests.
 * onResume, onPause and ondestroy follow the host's lifecycle.
 */
package com.fenmevik.chinabluenews.danmaku;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.fenmevik.chinabluenews.base.NiceUtil;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.soldemex.trafficsound.R;
import com.zrtg.emojikeyboard.PandaEmoTranslator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.Duration;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class DanmaKuHelper {
    /**
     * Read by getDanmakuRunning: the data listener queues incoming batches and each drain tick
     * posts a comment only while this is true.
     */
    private boolean isDanmukuEnable = false;//弹幕开关
    /**
     * When true, setDanmakuRunning reruns start or stop even if the requested state equals the
     * current one, so a newly switched video gets a fresh request cycle.
     */
    private boolean isCutedVideo = false;//是否切换视频，如果是，说明每一个切换的视频的弹幕状态是独立的
    private DanmakuView mDanmakuView;
    private DanmakuContext mDanmakuContext;
    private BaseDanmakuParser mParser;
    private DanMaKuHttpDataController dataController;
    /**
     * Staging buffer for listener batches; addListData empties it right after copying into the
     * current queue.
     */
    private ArrayList<ListCommentBean.DataBean.ListBean> danmakuLists = null;
    /**
     * One queue per comment id reported by dataController; getCurrentQueue creates entries lazily,
     * so switching ids keeps older queues intact.
     */
    private Map<String, ConcurrentLinkedQueue<ListCommentBean.DataBean.ListBean>> map;
    /**
     * Zero means no fixed color was set, and addDanmaku then alternates between the white and
     * yellow resources.
     */
    private int mTextColor;
    /**
     * Every send is preceded by removeMessages with this code, so at most one drain tick is
     * pending.
     */
    private final int WHAT_DISPLAY_SINGLE_DANMAKU = 0xFFAB02;//为同一条专用一个弹幕,当下一次该专用的弹幕进来，要把它移除掉
    /**
     * Used only at initialization; onFullAndSmallChanged later replaces the row limit with 2 or 4.
     */
    private final int MAX_DANMAKU_LINES = 2;

    /**
     * Without a data controller, getCurrentQueue returns a new empty queue on every call, so
     * nothing can be queued for display.
     */
    public DanmaKuHelper(DanmakuView mDanmakuView) {
        this.mDanmakuView = mDanmakuView;
        initDanmaku();
    }

    public DanmaKuHelper(DanmakuView mDanmakuView, DanMaKuHttpDataController dataController) {
        this.mDanmakuView = mDanmakuView;
        this.dataController = dataController;
        initDanmaku();
        danmakuLists = new ArrayList<>();
        map = new HashMap<>();
        this.dataController.setDataMessageListener(new DanMaKuHttpDataController.DataMessageListener() {
            @Override
            public void onDataMessageListener(List<ListCommentBean.DataBean.ListBean> list) {
                // The outside listener gets every batch as received, including null or empty ones
                // and batches arriving while display is off.
                if (mDataHelperMessageListener != null) {
                    mDataHelperMessageListener.onDataHelperMessageListener(list);
                }
                // Any non-empty batch makes the view visible, but the batch is queued only while
                // running; otherwise it is dropped.
                if (DanmaKuHelper.this.mDanmakuView != null && list != null && list.size() > 0) {
                    DanmaKuHelper.this.mDanmakuView.setVisibility(View.VISIBLE);
                    //说明打开了弹幕
                    if (getDanmakuRunning()) {
                        danmakuLists.addAll(list);
                        addListData();
                    }
                }
            }
        });
    }

    private void addListData() {
        if (danmakuLists == null || danmakuLists.isEmpty()) {
            return;
        }
        if (getCurrentQueue() != null) {
            getCurrentQueue().addAll(danmakuLists);
        }
        danmakuLists.clear();
        if (mDanmakuHandler != null) {
            // Removing before sending cancels any pending delayed tick, so a new batch restarts
            // the drain loop at once instead of starting a second one.
            mDanmakuHandler.removeMessages(WHAT_DISPLAY_SINGLE_DANMAKU);
            mDanmakuHandler.sendEmptyMessage(WHAT_DISPLAY_SINGLE_DANMAKU);
        }
    }

    /**
     * With isRequest false the items are only queued; they appear on a tick that is already
     * pending or on the next startDanmaku.
     */
    public void addListDataFromOutSide(List<ListCommentBean.DataBean.ListBean> list, boolean isRequest) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (getCurrentQueue() != null) {
            getCurrentQueue().addAll(list);
        }
        if (danmakuLists != null) {
            danmakuLists.clear();
        }

        if (mDanmakuHandler != null && isRequest) {
            mDanmakuHandler.removeMessages(WHAT_DISPLAY_SINGLE_DANMAKU);
            mDanmakuHandler.sendEmptyMessage(WHAT_DISPLAY_SINGLE_DANMAKU);
        }
    }

    private void initDanmaku() {
        //设置最大行数 和防重叠
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, MAX_DANMAKU_LINES); // 滚动弹幕最大显示行数
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true); // 不同弹幕左右滚动可重叠
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true); // 顶部弹幕可重叠

        mDanmakuContext = DanmakuContext.create();

        //这里设置动画 屏幕刷新率 为当前屏幕刷新率，防止掉帧
        int fps = (int) (1000f / (NiceUtil.getAppCompActivity(mDanmakuView.getContext()).getWindowManager().getDefaultDisplay().getRefreshRate()));
        mDanmakuContext.setFrameUpateRate(fps);

        mDanmakuContext
                .setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 10)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.0f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new SpannedCacheStuffer(), null) // 图文渲染
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);

        // The parser yields an empty collection, so every comment shown enters at runtime through
        // addDanmaku.
        mParser =
                new BaseDanmakuParser() {

                    @Override
                    protected IDanmakus parse() {
                        return new Danmakus();
                    }
                };
        mDanmakuView.prepare(mParser, mDanmakuContext);

        mDanmakuView.enableDanmakuDrawingCache(true);
        if (mDanmakuView != null) {
            // Once the library reports that preparation is done, the view starts drawing with no
            // further call from the host.
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void prepared() {
                    if (mDanmakuView != null) {
                        mDanmakuView.start();
                    }
                }

                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void drawingFinished() {
                }
            });
        }
    }

    private int assistColor;

    private void addDanmaku(ListCommentBean.DataBean.ListBean content, boolean islive) {
        //这里设置弹幕显示的类型
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || mDanmakuView == null)
            return;
        danmaku.text = PandaEmoTranslator.getInstance().makeEmojiSpannable(content.getContent());
        danmaku.padding = 5;
        // Content longer than 15 characters gets a fixed 3500 ms on screen; shorter text keeps the
        // library's default duration.
        if (content.getContent() != null && content.getContent().length() > 15) {
            //长文本使用固定的显示时长
            danmaku.duration = new Duration(3500);
        }
        danmaku.priority = 0;  // 可能会被各种过滤器过滤并隐藏不显示
        danmaku.isLive = islive;

        // Stamping with the view's current time makes the comment enter immediately rather than at
        // a past or future point.
        danmaku.setTime(mDanmakuView.getCurrentTime());
        // Scales with screen density: at density 3.0 the size is 18 × 2.4 = 43.2.
        danmaku.textSize = 18 * (mParser.getDisplayer().getDensity() - 0.6f);

        try {
            if (mTextColor != 0) {
                //设置了颜色，不采用辅助颜色的选择方式
                danmaku.textColor = mTextColor;
            } else {
                //按奇偶交替颜色
                danmaku.textColor = mDanmakuView.getResources().getColor(assistColor == 1 ? R.color.danmaku_color_white : R.color.danmaku_color_yellow);
            }
        } catch (Exception e) {
            // Falls back to opaque white if the color resource lookup throws.
            danmaku.textColor = 0xffffffff;
        }
        mDanmakuView.addDanmaku(danmaku);
    }

    /**
     * Posts one comment directly, bypassing the queue and the timed drain, under the same enable
     * and empty-text checks.
     */
    private void displayDanmaku(ListCommentBean.DataBean.ListBean bean) {
        if (isDanmukuEnable && !TextUtils.isEmpty(bean.getContent())) {
            addDanmaku(bean, true);
        }
    }

    /**
     * One drain tick: it posts the head of the current queue and schedules the next tick while
     * items remain.
     */
    private void displayDanmaku() {
        boolean b = getCurrentQueue() != null && !getCurrentQueue().isEmpty() && getDanmakuRunning();
        //随机设置弹幕间隔 400 + 随机间隔
        long increaseTime = 400 + (long) (Math.random() * 400);
        // The parity is taken before the poll: a queue of 5 gives 1 (white), and the next tick
        // sees 4 and gives 0 (yellow), so consecutive items alternate colors.
        assistColor = getCurrentQueue().size() % 2; //用奇偶数色值来变化
        if (b) {
            ListCommentBean.DataBean.ListBean content = getCurrentQueue().poll();
            if (!TextUtils.isEmpty(content.getContent())) {
                addDanmaku(content, true);
            }
            // When the queue empties, the loop ends and only addListData, addListDataFromOutSide
            // or startDanmaku restarts it.
            if (!getCurrentQueue().isEmpty()) {
                mDanmakuHandler.sendEmptyMessageDelayed(WHAT_DISPLAY_SINGLE_DANMAKU, increaseTime);
            }
        }
    }

    /**
     * A Handler built without a Looper binds to the constructing thread's looper, so the helper
     * must be created on a looper thread such as the main thread.
     */
    public Handler mDanmakuHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_DISPLAY_SINGLE_DANMAKU) {
                mDanmakuHandler.removeMessages(WHAT_DISPLAY_SINGLE_DANMAKU);
                displayDanmaku();
            }
        }
    };

    /**
     * Shows the view and kicks the drain loop only if the current queue already holds items.
     */
    public void startDanmaku() {
        if (mDanmakuView != null) {
            mDanmakuView.show();
        }
        if (mDanmakuHandler != null && getCurrentQueue() != null && getCurrentQueue().size() != 0)
            mDanmakuHandler.sendEmptyMessage(WHAT_DISPLAY_SINGLE_DANMAKU);
    }

    /**
     * Clears only the current comment id's queue; queues for other ids in the map keep their
     * items.
     */
    public void stopDanmaku() {
        if (mDanmakuView != null) {
            mDanmakuView.hide();
            mDanmakuView.clearDanmakusOnScreen();
            mDanmakuView.clear();
        }
        mDanmakuHandler.removeMessages(WHAT_DISPLAY_SINGLE_DANMAKU);
        if (danmakuLists != null) {
            danmakuLists.clear();
        }
        if (getCurrentQueue() != null) {
            getCurrentQueue().clear();
        }
    }

    public boolean getDanmakuRunning() {
        return isDanmukuEnable;
    }

    public void setDanmakuRunning(boolean is) {
        // Example: calling with true while already enabled and not switched returns at once; with
        // isCutedVideo true it restarts display and requests. The flag is not reset here.
        if (isDanmukuEnable == is && !isCutedVideo) {
            return;
        }
        isDanmukuEnable = is;
        if (isDanmukuEnable) {
            startDanmaku();
            try {
                // Request start failures are printed and swallowed, leaving display enabled.
                dataController.startRequestDanmaku();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            stopDanmaku();
            getDataController().stopRequestDanmaku();
        }
    }

    /**
     * 幕布评论的弹幕开关
     */
    public void setInteractCommentDanmakuRunning(boolean is) {
        // Same toggle as setDanmakuRunning, but the HTTP request cycle is neither started nor
        // stopped.
        if (isDanmukuEnable == is && !isCutedVideo) {
            isCutedVideo = false;
            return;
        }
        isDanmukuEnable = is;
        if (isDanmukuEnable) {
            startDanmaku();
        } else {
            stopDanmaku();
        }
    }

    public void onResume() {
        // The view is resumed only if it was prepared and is currently paused.
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    public void onPause() {
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    /**
     * The view is released and nulled first, so the stopDanmaku call below skips its view steps
     * and only clears the handler and queues.
     */
    public void ondestroy() {
        if (mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView.clear();
            mDanmakuView = null;
        }
        stopDanmaku();
        getDataController().stopRequestDanmaku();
        if (map != null) {
            // Empties every queue in the map, while the map keeps its keys.
            for (Map.Entry<String, ConcurrentLinkedQueue<ListCommentBean.DataBean.ListBean>> entry : map.entrySet()) {
                ConcurrentLinkedQueue<ListCommentBean.DataBean.ListBean> queue = entry.getValue();
                queue.clear();
            }
        }

    }

    public DanMaKuHttpDataController getDataController() {
        return dataController;
    }

    /**
     * Returns the live queue for the controller's current comment id. With no controller or no id
     * it returns an unstored empty queue, so anything added to it is lost.
     */
    public ConcurrentLinkedQueue<ListCommentBean.DataBean.ListBean> getCurrentQueue() {
        if (dataController == null || dataController.getCommentId() == null) {
            return new ConcurrentLinkedQueue<>();
        }
        if (map == null) {
            map = new HashMap<>();
        }
        if (map.get(dataController.getCommentId()) == null) {
            map.put(dataController.getCommentId(), new ConcurrentLinkedQueue<ListCommentBean.DataBean.ListBean>());
        }
        return map.get(dataController.getCommentId());
    }

    /**
     * Only swaps the reference; the data listener stays registered on whichever controller the
     * two-argument constructor received.
     */
    public void setDataController(DanMaKuHttpDataController dataController) {
        this.dataController = dataController;
    }

    public void prepare() {
        // Re-prepares with the same parser and context created in initDanmaku.
        if (mDanmakuView != null && mParser != null && mDanmakuContext != null) {
            mDanmakuView.prepare(mParser, mDanmakuContext);
        }
    }

    public boolean isCutedVideo() {
        return isCutedVideo;
    }

    public void setCutedVideo(boolean cutedVideo) {
        isCutedVideo = cutedVideo;
    }

    /**
     * 全屏或者恢复屏幕
     *
     * @param isFullScreen 是否全屏
     */
    public void onFullAndSmallChanged(boolean isFullScreen) {
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        // Full screen allows 2 scrolling rows, the normal size 4.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, isFullScreen ? 2 : 4); // 滚动弹幕最大显示行数
        if (mDanmakuContext != null) {
            mDanmakuContext.setMaximumLines(maxLinesPair);
        }
    }

    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }


    /**
     * Receives each raw batch from the data controller before the helper filters or queues it.
     */
    DataHelperMessageListener mDataHelperMessageListener;

    public void setDataMessageListener(DataHelperMessageListener dataMessageListener) {
        this.mDataHelperMessageListener = dataMessageListener;
    }

    public interface DataHelperMessageListener {
        void onDataHelperMessageListener(List<ListCommentBean.DataBean.ListBean> list);

    }

}
