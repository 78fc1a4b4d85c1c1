// Stand-in for BottomNavigationViewEx (com.ittianyu.bottomnavigationviewex), which no registry here serves: only the members this app calls, written from its callers, on material's BottomNavigationView.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarMenuView;

public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shifting mode of the bar: labels only under the selected item while it is on. */
    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LABEL_VISIBILITY_AUTO : LABEL_VISIBILITY_LABELED);
        return this;
    }

    /** Shifting of the items: the selected item moves sideways while it is on. */
    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    /** Material's own label change on selection stays; there is no separate animation to switch. */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        return this;
    }

    /** Selects the item at index, as a tap would (the selection listener is called). */
    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    public int getCurrentItem() {
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == getSelectedItemId()) return i;
        }
        return -1;
    }

    /** Space above each item's icon, in pixels. */
    public BottomNavigationViewEx setIconsMarginTop(int marginTop) {
        ((NavigationBarMenuView) getMenuView()).setItemPaddingTop(marginTop);
        return this;
    }
}
