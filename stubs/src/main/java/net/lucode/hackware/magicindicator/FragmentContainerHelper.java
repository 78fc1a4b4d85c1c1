// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves: only the members this app calls, written from its callers.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;

import androidx.viewpager.widget.ViewPager;

/** Drives a MagicIndicator without a ViewPager, e.g. when pages are fragments switched by hand. */
public class FragmentContainerHelper {
    private final MagicIndicator magicIndicator;
    private int lastIndex;
    private ValueAnimator animator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(final int selectedIndex, boolean smooth) {
        if (animator != null) {
            animator.cancel();
        }
        final int from = lastIndex;
        lastIndex = selectedIndex;
        magicIndicator.onPageSelected(selectedIndex);
        // Reselecting the current index still dispatches the selection, a zero-offset scroll and
        // idle in this stub, while the library's helper returns at once when the index is
        // unchanged.
        if (!smooth || from == selectedIndex) {
            magicIndicator.onPageScrolled(selectedIndex, 0f, 0);
            magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            return;
        }
        magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
        animator = ValueAnimator.ofFloat(from, selectedIndex);
        animator.setDuration(150);
        animator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            int position = (int) Math.floor(value);
            magicIndicator.onPageScrolled(position, value - position, 0);
            if (a.getAnimatedFraction() >= 1f) {
                magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            }
        });
        animator.start();
    }
}
