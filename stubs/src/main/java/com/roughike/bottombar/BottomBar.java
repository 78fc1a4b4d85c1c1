// Stand-in for BottomBar (roughike, com.roughike.bottombar), which no registry here serves: only the members this app calls, written from its callers.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs read from the XML resource named by the layout's bb_tabXmlResource attribute
 * (&lt;tabs&gt;&lt;tab id icon title/&gt;...). The selected tab is drawn in full, the others dimmed.
 */
public class BottomBar extends LinearLayout {
    private final List<LinearLayout> tabs = new ArrayList<>();
    private final List<Integer> tabIds = new ArrayList<>();
    private int currentPosition;
    private OnTabSelectListener onTabSelectListener;
    private OnTabReselectListener onTabReselectListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int tabXml = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("bb_tabXmlResource".equals(attrs.getAttributeName(i))) {
                tabXml = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (tabXml != 0) {
            readTabs(tabXml);
        }
        updateTabs();
    }

    private void readTabs(int xmlRes) {
        try (XmlResourceParser parser = getResources().getXml(xmlRes)) {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() != XmlPullParser.START_TAG || !"tab".equals(parser.getName())) {
                    continue;
                }
                int id = parser.getAttributeResourceValue(null, "id", 0);
                int icon = parser.getAttributeResourceValue(null, "icon", 0);
                int titleRes = parser.getAttributeResourceValue(null, "title", 0);
                // Only id, icon and title are read from each tab; other tab attributes the library
                // honours, such as per-tab active and inactive colours, are skipped here.
                String title = titleRes != 0 ? getResources().getString(titleRes) : parser.getAttributeValue(null, "title");
                addTab(id, icon, title);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bad BottomBar tab XML", e);
        }
    }

    private void addTab(int id, int icon, String title) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        if (icon != 0) {
            ImageView iconView = new ImageView(getContext());
            iconView.setImageResource(icon);
            tab.addView(iconView);
        }
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(12);
        tab.addView(titleView);
        final int position = tabs.size();
        tab.setOnClickListener(v -> select(position));
        tabs.add(tab);
        tabIds.add(id);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public void selectTabAtPosition(int position) {
        select(position);
    }

    private void select(int position) {
        // Out-of-range positions are ignored silently here, whereas the library's
        // selectTabAtPosition throws an IndexOutOfBoundsException for a position with no tab.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        boolean reselect = position == currentPosition;
        currentPosition = position;
        updateTabs();
        if (reselect) {
            if (onTabReselectListener != null) {
                onTabReselectListener.onTabReSelected(getCurrentTabId());
            }
        } else if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(getCurrentTabId());
        }
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setAlpha(i == currentPosition ? 1f : 0.6f);
        }
    }

    public int getCurrentTabId() {
        return tabIds.isEmpty() ? 0 : tabIds.get(currentPosition);
    }

    /** The listener is told of the tab selected now, and of every later selection. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (listener != null && !tabIds.isEmpty()) {
            listener.onTabSelected(getCurrentTabId());
        }
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        onTabReselectListener = listener;
    }
}
