// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which no registry here serves: only the members this app calls, written from its callers.
package master.flame.danmaku.danmaku.model;

/** One comment: its text and look, when it appears and for how long. */
public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;

    public CharSequence text;
    public int textColor;
    public float textSize = -1;
    public int padding;
    public byte priority;
    public boolean isLive;
    public Duration duration;
    public float paintWidth = -1;
    public float paintHeight = -1;
    private long time;
    private final int type;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
