package com.soldemex.trafficsound.widget.pagerlayoutmanager;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Lets a flung pager grid come to rest on a whole cell column.
 */
public class PagerGridSnapHelper extends PagerSnapHelper {
}
