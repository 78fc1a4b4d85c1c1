// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which no registry here serves: only the members this app calls, written from its callers.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.parser.DanmakuFactory;

/** Settings shared by a DanmakuView and the danmakus made for it. */
public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory(this);
    public float scrollSpeedFactor = 1f;
    public float scaleTextSize = 1f;
    public int danmakuMargin;
    public int frameUpdateRate = 16;
    public float strokeWidth;
    public BaseCacheStuffer cacheStuffer = new SpannedCacheStuffer();
    public Map<Integer, Integer> maximumLines = new HashMap<>();
    public Map<Integer, Boolean> overlappingEnabled = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /** style DANMAKU_STYLE_STROKEN takes the outline width as its value. */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        strokeWidth = values.length > 0 ? values[0] : 0;
        cacheStuffer.strokeWidth = strokeWidth;
        return this;
    }

    /** Merging of equal comments is not done here; only false (the default) is meant. */
    public DanmakuContext setDuplicateMergingEnabled(boolean enable) {
        return this;
    }

    /** Greater factors make scrolling danmakus stay longer, so they move slower. */
    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        stuffer.strokeWidth = strokeWidth;
        stuffer.setProxy(proxy);
        cacheStuffer = stuffer;
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLinesPair) {
        maximumLines = maxLinesPair == null ? new HashMap<>() : maxLinesPair;
        return this;
    }

    /** Map of danmaku type to whether its danmakus may overlap. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> overlappingEnablePair) {
        overlappingEnabled = overlappingEnablePair == null ? new HashMap<>() : overlappingEnablePair;
        return this;
    }

    /** Space in pixels between lines. */
    public DanmakuContext setDanmakuMargin(int margin) {
        danmakuMargin = margin;
        return this;
    }

    /** Milliseconds between frames. */
    public DanmakuContext setFrameUpateRate(int rate) {
        frameUpdateRate = rate;
        return this;
    }
}
