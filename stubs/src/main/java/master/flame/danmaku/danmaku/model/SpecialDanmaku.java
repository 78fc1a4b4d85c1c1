// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which no registry here serves: only the members this app calls, written from its callers.
package master.flame.danmaku.danmaku.model;

/** A danmaku with its own path and alpha; this stand-in creates none, it only tells them apart. */
public class SpecialDanmaku extends BaseDanmaku {
    public SpecialDanmaku() {
        super(7);
    }
}
