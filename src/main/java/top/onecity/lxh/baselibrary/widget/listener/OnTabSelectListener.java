package top.onecity.lxh.baselibrary.widget.listener;

/**
 * Taps on the tabs of a tab strip.
 */
public interface OnTabSelectListener {

    /**
     * The tab at position became the selected one.
     */
    void onTabSelect(int position);

    /**
     * The tab at position is no longer selected.
     */
    default void onUnSelect(int position) {
    }

    /**
     * The tab at position was long-pressed.
     */
    default void onLongClick(int position) {
    }

    /**
     * The selected tab was tapped again.
     */
    default void onTabReselect(int position) {
    }
}
