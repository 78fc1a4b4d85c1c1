// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which no registry here serves: only the members this app calls, written from its callers.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.DanmakuFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows comments flying over its area: scrolling ones cross from right to left on free lines,
 * top ones stay centred at the top, each from its time on the view's clock for its duration.
 */
public class DanmakuView extends View implements IDanmakuView {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final List<Shown> danmakus = new ArrayList<>();
    private final DanmakuTimer timer = new DanmakuTimer();
    private DanmakuContext config;
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private long startUptime;
    private long pausedAt;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static class Shown {
        final BaseDanmaku danmaku;
        boolean measured;
        boolean shown;
        int line = -1;
        float left;
        float top;

        Shown(BaseDanmaku danmaku) {
            this.danmaku = danmaku;
        }
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        final float density = getResources().getDisplayMetrics().density;
        // The parser is only given a displayer here and its parse() is never called, so the view
        // starts with no danmakus. The library, by contrast, loads the danmakus the parser gives
        // while preparing.
        parser.setDisplayer(() -> density);
        prepared = true;
        if (callback != null) {
            post(() -> {
                if (callback != null) {
                    callback.prepared();
                }
            });
        }
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void start() {
        started = true;
        paused = false;
        startUptime = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    public void pause() {
        if (!paused) {
            pausedAt = getCurrentTime();
            paused = true;
        }
    }

    @Override
    public void resume() {
        if (paused) {
            startUptime = SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            invalidate();
        }
    }

    @Override
    public boolean isPaused() {
        return paused || !started;
    }

    @Override
    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        return paused ? pausedAt : SystemClock.uptimeMillis() - startUptime;
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        danmakus.add(new Shown(item));
        invalidate();
    }

    @Override
    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        // The flag is not read, so each call drops every danmaku, including those already on
        // screen. The library keeps on-screen danmakus flying when the flag is false.
        release(danmakus);
        danmakus.clear();
        invalidate();
    }

    public void clearDanmakusOnScreen() {
        long now = getCurrentTime();
        List<Shown> onScreen = new ArrayList<>();
        for (Shown shown : danmakus) {
            if (shown.danmaku.getTime() <= now) {
                onScreen.add(shown);
            }
        }
        release(onScreen);
        danmakus.removeAll(onScreen);
        invalidate();
    }

    /** Empties the screen. */
    public void clear() {
        clearDanmakusOnScreen();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    public void release() {
        removeAllDanmakus(true);
        started = false;
        prepared = false;
    }

    /** Drawing goes straight to the view's canvas here, so there is no cache to turn on. */
    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    /** No frame counter is drawn by this stand-in. */
    @Override
    public void showFPS(boolean show) {
    }

    @Override
    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        clickListener = listener;
    }

    private void release(List<Shown> list) {
        if (config != null) {
            for (Shown shown : list) {
                config.cacheStuffer.releaseResource(shown.danmaku);
            }
        }
    }

    private long durationOf(BaseDanmaku danmaku) {
        return danmaku.duration != null ? danmaku.duration.value : DanmakuFactory.DEFAULT_DURATION;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!started || config == null || getVisibility() != VISIBLE) {
            return;
        }
        long now = getCurrentTime();
        timer.currMillisecond = now;
        if (callback != null) {
            callback.updateTimer(timer);
        }
        int width = getWidth();
        boolean hadItems = !danmakus.isEmpty();
        List<Shown> lastInLine = new ArrayList<>();
        Iterator<Shown> iterator = danmakus.iterator();
        while (iterator.hasNext()) {
            Shown shown = iterator.next();
            BaseDanmaku danmaku = shown.danmaku;
            long elapsed = now - danmaku.getTime();
            long duration = durationOf(danmaku);
            if (elapsed < 0) {
                continue;
            }
            if (elapsed > duration) {
                config.cacheStuffer.releaseResource(danmaku);
                iterator.remove();
                continue;
            }
            paint.setTextSize((danmaku.textSize > 0 ? danmaku.textSize : 25 * getResources().getDisplayMetrics().density) * config.scaleTextSize);
            paint.setColor(danmaku.textColor);
            if (!shown.measured) {
                config.cacheStuffer.prepare(danmaku, false);
                config.cacheStuffer.measure(danmaku, paint, false);
                shown.measured = true;
            }
            float lineHeight = danmaku.paintHeight + config.danmakuMargin;
            if (shown.line < 0 && !placeOnLine(shown, lastInLine, lineHeight, width)) {
                iterator.remove();
                continue;
            }
            if (danmaku.getType() == BaseDanmaku.TYPE_FIX_TOP) {
                shown.left = (width - danmaku.paintWidth) / 2;
            } else {
                shown.left = width - (width + danmaku.paintWidth) * elapsed / duration;
            }
            shown.top = shown.line * lineHeight;
            while (lastInLine.size() <= shown.line) {
                lastInLine.add(null);
            }
            lastInLine.set(shown.line, shown);
            config.cacheStuffer.drawDanmaku(danmaku, canvas, shown.left, shown.top, paint);
            if (!shown.shown) {
                shown.shown = true;
                if (callback != null) {
                    callback.danmakuShown(danmaku);
                }
            }
        }
        if (hadItems && danmakus.isEmpty() && callback != null) {
            callback.drawingFinished();
        }
        if (!paused && !danmakus.isEmpty()) {
            postInvalidateDelayed(config.frameUpdateRate);
        }
    }

    /** Picks the first line whose last scrolling danmaku has fully come in; false if the lines are full and overlap is not allowed. */
    private boolean placeOnLine(Shown shown, List<Shown> lastInLine, float lineHeight, int width) {
        Integer max = config.maximumLines.get(shown.danmaku.getType());
        int lines = max != null ? max : Math.max(1, (int) (getHeight() / Math.max(1f, lineHeight)));
        for (int line = 0; line < lines; line++) {
            Shown last = line < lastInLine.size() ? lastInLine.get(line) : null;
            if (last == null || shown.danmaku.getType() != BaseDanmaku.TYPE_FIX_TOP
                    && last.left + last.danmaku.paintWidth + config.danmakuMargin < width) {
                shown.line = line;
                return true;
            }
        }
        if (Boolean.TRUE.equals(config.overlappingEnabled.get(shown.danmaku.getType()))) {
            shown.line = 0;
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener == null) {
            return super.onTouchEvent(event);
        }
        // Only a lifted finger is read here, so onDanmakuLongClick is never called. The library
        // reports long presses through that method.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Danmakus hit = new Danmakus();
            for (Shown shown : danmakus) {
                RectF bounds = new RectF(shown.left, shown.top, shown.left + shown.danmaku.paintWidth, shown.top + shown.danmaku.paintHeight);
                if (shown.shown && bounds.contains(event.getX(), event.getY())) {
                    hit.addItem(shown.danmaku);
                }
            }
            if (hit.last() == null || !clickListener.onDanmakuClick(hit)) {
                clickListener.onViewClick(this);
            }
        }
        return true;
    }
}
