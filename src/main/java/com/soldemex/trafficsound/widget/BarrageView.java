/*
 * Shows scrolling comment items ("barrages") across the view and adds a fixed line of text to a
 * free row on each tap. The first onDraw measures the view, sets up rows, spacing and a reusable
 * pool of BarrageItem objects, then starts a background thread. That thread repeatedly moves the
 * items and asks for a redraw, while later onDraw calls only paint them. Moving, drawing and
 * adding all lock on the view, so the item list is never changed while it is being painted. Text
 * that finds no free row waits in a queue and is retried one item per tick.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.soldemex.trafficsound._interface.SelfView;
import com.soldemex.trafficsound.barrage.BarrageItem;
import com.soldemex.trafficsound.modle.Barrage;
import com.soldemex.trafficsound.utils.DensityUtils;
import com.soldemex.trafficsound.utils.RandomUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class BarrageView extends SelfView implements Runnable {
    String tag = "BarrageViews";
    /**
     * 每行高度（弹幕高度加行间距）
     */
    int rowHeight;
    /**
     * 行间距（弹幕高度不确定，定义最大间隙以保证显示效果
     */
    final int minSpacing = 10;
    final int maxSpacing = 20;
    /**
     * 弹幕运动速度，单位dp/次
     */
    public final float speed = 3.0f;
    /**
     * Distance in pixels that each item moves per tick, converted from speed in dp during the
     * first draw.
     */
    int speedPx;
    /**
     * 显示行数
     */
    int rowCount;
    /**
     * 弹幕个数
     */
    final int barrageCount = 20;
    /**
     * The one Barrage that every tap adds. It is created in initBarrages, so it stays null until
     * the first draw.
     */
    Barrage currentBarrage;

    /**
     * 屏幕弹幕列表
     */
    List<BarrageItem> barrageItems;
    /**
     * 准备添加的弹幕队列
     */
    Queue<Barrage> pendingBarrages;
    /**
     * 可用的弹幕显示行
     */
    List<Integer> freeRows;

    /**
     * 弹幕单个条目间距
     */
    int margin, gap;

    /**
     * 按下时是否落在控件区域内
     */
    boolean touching;


    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a press that starts inside the view's bounds arms a tap, so a drag that
                // begins outside and ends inside adds nothing.
                if (bounds.contains(event.getX(), event.getY())) {
                    touching = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touching) {
                    touching = false;
                    // The release must also fall inside the bounds. A press that slides off and is
                    // released outside is dropped.
                    if (bounds.contains(event.getX(), event.getY())) {
                        addBarrage(currentBarrage);


                    }
                }
                break;
        }
        // Returning true claims the gesture, which is what lets the matching ACTION_UP reach this
        // method.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width and height are only known after layout, so setup waits for the first draw, and
        // that first frame paints nothing.
        if (state == ViewState.INIT) {
            maxValue = getWidth();
            currentValue = getHeight();
            state = ViewState.PLAY;
            bounds = new RectF(0, 0, maxValue, currentValue);
            freeRows = new ArrayList<>();
            pendingBarrages = new LinkedList<>();
            //计算相关值
            margin = DensityUtils.dpToPx(10.0f);
            gap = DensityUtils.dpToPx(20.0f);
            rowHeight = BarrageItem.getItemHeight() + margin;
            // Integer division drops any partial row. For example, a 400px-high view with a 90px
            // row height gives 4 rows.
            rowCount = currentValue / rowHeight;
            speedPx = DensityUtils.dpToPx(speed);
            // The item pool must exist before the thread starts, because moveBarrages iterates it
            // on that thread.
            initBarrages();
            running = true;
            paused = false;
            // Moving happens on this thread and drawing on the UI thread, so the frame is
            // requested with postInvalidate rather than invalidate.
            animThread = new Thread(this);
            animThread.start();
        } else {
            drawFrame(canvas);
        }
    }


    private void drawFrame(Canvas canvas) {
        //绘制弹幕
        drawBarrages(canvas);
    }

    private void tick() {
        //移动弹幕
        moveBarrages();

    }

    /**
     * 初始化弹幕
     */
    public void initBarrages() {
        //初始化弹幕数据
        currentBarrage = new Barrage("夜来风雨声，花落知多少");
        barrageItems = new ArrayList<>();
        // Items are reused rather than created per message, so at most barrageCount (20) texts are
        // visible at once.
        for (int i = 0; i < barrageCount; i++) {
            //产生弹幕实例
            BarrageItem barrageItem = new BarrageItem(maxValue, currentValue, speedPx);
            barrageItems.add(barrageItem);
        }
    }


    public void moveBarrages() {
        synchronized (this) {
            //添加弹幕
            if (!pendingBarrages.isEmpty()) {
                addBarrage(pendingBarrages.poll());
            }
            for (int i = 0; i < barrageItems.size(); i++) {
                barrageItems.get(i).move();
            }
        }

    }


    public void drawBarrages(Canvas canvas) {
        synchronized (this) {
            for (int i = 0; i < barrageItems.size(); i++) {
                barrageItems.get(i).draw(canvas);
            }
        }
    }


    @Override
    public void run() {
        // Runs until running is cleared. While paused the loop keeps sleeping but neither moves
        // items nor requests frames.
        while (running) {
            if (!paused) {
                tick();
                postInvalidate();
            }
            // The delay between ticks is defaultSize from SelfView, so it and speedPx together set
            // the scroll speed.
            SystemClock.sleep(defaultSize);
        }
    }


    /**
     * 添加单个弹幕
     */
    public synchronized void addBarrage(Barrage barrage) {
        //初始化行号数据
        for (int i = 0; i < rowCount; i++) {
            // The candidate rows are rebuilt from 0 to rowCount-1 on every call and cleared at the
            // end, so nothing carries over between calls.
            freeRows.add(i);
        }
        boolean added = false;
        while (!freeRows.isEmpty() && !added) {
            //随机产生第几行
            int position = RandomUtil.randomInt(0, freeRows.size() - 1);
            //取出对应行号
            int row = freeRows.get(position);
            //筛选合适行
            boolean suitable = true;
            for (BarrageItem b : barrageItems) {
                if (b.isShowing() && b.getRow() == row) {
                    // A row is rejected as soon as any visible item on it reports it is still
                    // blocking with the given margin.
                    if (b.isBlocking(margin)) {
                        suitable = false;
                        break;
                    }
                }
            }





            //弹幕添加到屏幕中
            if (suitable) {
                // Takes the first hidden item in the pool. If all 20 are showing, added stays
                // false and the loop goes on to try other rows.
                for (
                        BarrageItem b : barrageItems) {
                    if (!b.isShowing()) {
                        added = true;
                        //根据竖直方向确定的行和记录的相应依赖，计算Y轴位置
                        // 注意行数从0开始,
                        int y = margin / 2 + rowHeight * row;
                        b.show(y, row, barrage);
                        break;
                    }
                }
            }
            //移除已检查过的行号
            freeRows.remove(position);
        }
        //当弹幕未添加到屏幕中，则添加到等待队列中
        if (!added) {
            pendingBarrages.offer(barrage);
        }
        freeRows.clear();
    }


}
