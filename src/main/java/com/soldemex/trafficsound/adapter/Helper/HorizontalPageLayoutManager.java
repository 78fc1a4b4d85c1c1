/*
 * Lays out RecyclerView items as pages of rows × columns cells that scroll horizontally.
 * onLayoutChildren works out cell size, page count and scroll limit, then adds, measures and
 * recycles each item in turn to store its frame in content coordinates in childRects.
 * fillVisibleItems attaches only the items whose stored frame meets the visible window, shifted by
 * scrollX. scrollHorizontallyBy keeps scrollX between 0 and maxScrollX and refills, so it relies
 * on frames stored by an earlier onLayoutChildren.
 */
package com.soldemex.trafficsound.adapter.Helper;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {
   int rows = 0;
   int columns = 0;
   int pageCount = 0;
   int itemWidth = 0;
   int itemHeight = 0;
   /**
    * Cells per page, fixed at construction from rows × columns.
    */
   int itemsPerPage = 0;
   /**
    * Right edge of scrolling: (pageCount - 1) × available width, e.g. 3 pages at 1080 px gives
    * 2160.
    */
   int maxScrollX = 0;
   /**
    * Width taken by the other columns, passed to measureChildWithMargins as width already used, so
    * a child measures to one cell. At 1080 px and 4 columns, itemWidth is 270, this is 810, and
    * the child gets 270.
    */
   int hiddenOffsetX ;
   int hiddenOffsetY ;

   /**
    * Current horizontal scroll in pixels, from 0 to maxScrollX; reset to 0 on detach.
    */
   int scrollX = 0;

    /**
     * Cached frame of each item in content coordinates, keyed by adapter position.
     */
    private SparseArray<Rect> childRects = new SparseArray<>();

    /**
     * rows and columns must be positive, since onLayoutChildren divides by both.
     */
    public HorizontalPageLayoutManager(int rows,int columns){
        this.rows = rows;
        this.columns = columns;

        itemsPerPage = rows*columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return null;
    }
    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    int scrollBase = 0;
   int lastScrollOffset = 0;

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state){

        // All children go to scrap first so that fillVisibleItems rebuilds the visible set from
        // the cached frames.
        detachAndScrapAttachedViews(recycler);
        int realOffset = dx;
        int targetOffset = scrollX +dx;

        // 限制滚动范围，避免越界
        if (targetOffset > maxScrollX) {
            // Clamps at the right edge: with scrollX 900, maxScrollX 1080 and dx 300, the target
            // is 1200, so only 180 is applied.
            realOffset = maxScrollX - scrollX;
        } else if (targetOffset < 0) {
            // Clamps at the left edge so scrollX never goes below 0.
            realOffset = 0 - scrollX;
        }

        scrollX += realOffset;
        offsetChildrenHorizontal(-realOffset);
        fillVisibleItems(recycler,state);
        // Returns the distance actually applied; a value smaller than dx tells RecyclerView an
        // edge was reached.
        return realOffset;


    }

    //可用宽度
    private int getAvailableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }
    //可用高度
    private int getAvailableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, every view is recycled and nothing is laid out.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (state.isPreLayout()) {

            return;
        }

        // Integer division, so leftover pixels (e.g. 1080 / 7 = 154, leaving 2) stay unused at the
        // right and bottom.
        itemWidth = getAvailableWidth()/columns;
        itemHeight =getAvailableHeight()/rows;

        hiddenOffsetX = (columns-1)*itemWidth;
        hiddenOffsetY =(rows-1)*itemHeight;

        // Rounds up: 10 items at 6 per page gives 1 + 1 = 2 pages, 12 items gives exactly 2.
        pageCount = getItemCount()/itemsPerPage + (getItemCount()%itemsPerPage==0?0:1);
        maxScrollX = (pageCount-1)*getAvailableWidth();
        detachAndScrapAttachedViews(recycler);

        int itemCount = getItemCount();
            // Visits cells page by page and row by row: with 2 × 3 cells, page 1, row 0, column 2
            // is index 6 + 0 + 2 = 8.
            loop0:
            for(int page = 0;page<pageCount;page++){
                for(int row =0;row<rows;row++){
                    for(int column = 0;column<columns;column++){
                        int index = page*itemsPerPage + row*columns + column;
                        // Stops at the item count, so cells after the last item on the final page
                        // stay empty.
                        if(index == itemCount){
                            removeAndRecycleAllViews(recycler);
                            break loop0;
                        }
                        final View view = recycler.getViewForPosition(index);
                        addView(view);

                        //测量item
                        measureChildWithMargins(view,hiddenOffsetX,hiddenOffsetY);
                        int width = getDecoratedMeasuredWidth(view);
                        int height = getDecoratedMeasuredHeight(view);

                        // 计算每个itemView的边框
                        Rect frame = childRects.get(index);
                        // An existing Rect is reused, so relayouts do not allocate a new one for
                        // each item.
                        if (frame == null) {
                            frame = new Rect();
                        }
                        // Content x position: page 1, column 2, at 1080 px width and 360 px cells
                        // gives 1080 + 720 = 1800.
                        int offsetX = page*getAvailableWidth() + column*itemWidth;
                        int offsetY = row*itemHeight;

                        frame.set(offsetX,
                                offsetY,
                                offsetX + width,
                                offsetY + height);

                        childRects.put(index,frame);
                    }
                }
                // Views fetched only to measure them are recycled after each page;
                // fillVisibleItems attaches the ones actually shown.
                removeAndRecycleAllViews(recycler);
            }
        fillVisibleItems(recycler, state);

    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // A manager reattached later starts from the first page.
        scrollX = 0;
        lastScrollOffset = 0;
    }

    private void fillVisibleItems(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        // 循环遍历，配置显示范围内的item,以左偏移，右偏移，上偏移，下偏移的数值作为边界，遍历需要描绘的item
        Rect displayFrame = new Rect(getPaddingLeft() + scrollX,
                getPaddingTop(),
                getWidth() - getPaddingLeft() - getPaddingRight() + scrollX,
                getHeight() - getPaddingTop() - getPaddingBottom());

        // Reused for each attached child while checking it against the visible window, which is in
        // content coordinates shifted by scrollX.
        Rect childFrame = new Rect();
        //看需要移除的item
        for(int i = 0;i<getChildCount();i++){
            View child = getChildAt(i);
            childFrame.left = getDecoratedLeft(child);
            childFrame.top = getDecoratedTop(child);
            childFrame.right = getDecoratedRight(child);
            childFrame.bottom = getDecoratedBottom(child);
            // Children wholly outside the visible window are recycled.
            if(!Rect.intersects(displayFrame,childFrame)){
                removeAndRecycleView(child,recycler);
            }
        }

        //item如果屏幕中，添加item
        for(int i = 0;i<getItemCount();i++){
            // Every item whose cached frame meets the window is fetched, measured and laid out at
            // its frame shifted left by scrollX, which turns content coordinates into screen
            // coordinates.
            if(Rect.intersects(displayFrame,childRects.get(i))){
                View child = recycler.getViewForPosition(i);
                addView(child);
                measureChildWithMargins(child,hiddenOffsetX,hiddenOffsetY);
                Rect rect = childRects.get(i);
                layoutDecorated(child,
                        rect.left - scrollX,
                        rect.top,
                        rect.right - scrollX,
                        rect.bottom );
            }
        }
    }

}
