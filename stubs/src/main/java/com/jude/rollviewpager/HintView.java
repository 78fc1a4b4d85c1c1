// Stand-in for RollViewPager (com.jude.rollviewpager), which no registry here serves: only the members this app calls, written from its callers.
package com.jude.rollviewpager;

/** The page marker of a RollPagerView. */
public interface HintView {
    void initView(int length, int gravity);

    void setCurrent(int current);
}
