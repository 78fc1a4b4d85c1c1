/*
 * Progress bar view that draws a rounded background, a filled bar sized to progress out of 100,
 * and a centered label. Its colors are chosen by a string status of none, loading, error or
 * finish. As a download ProgressListener, each callback sets the status and the label (a floored
 * percentage, a pause text, an error text or an open text) and updates the progress. Paints and
 * the background rectangle are created in onMeasure, so drawing depends on a measure pass having
 * run first.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.zenbefen.android.chinablue.R;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.ProgressListener;

/**
 * 带有下载状态的进度条
 */
public class DownloadProgressBar extends View implements ProgressListener {
  /**
   * Height used for wrap_content, converted with dp2px, so 105 px at density 3.
   */
  private int DEFAULT_HEIGHT_DP = 35; //默认高度
  private float maxProgress = 100; //最大值
  private int textSize;  //字体大小
  private int textColor;  //字体颜色
  private int textLoadingColor;  //下载中字体颜色
  private int bgColor;     //背景颜色
  private int bgFinishColor;    //完成时背景颜色
  private int bgLoadingColor;    //下载中背景颜色
  private int progressColor;   //前进条颜色
  private int progressFinishColor;   //完成时前进条颜色

  private Paint bgPaint;
  private Paint pgPaint;
  private Paint textPaint;
  private RectF bgRectf;
  private Rect textRect;

  private float progress;   //当前进度
  private int radius;    //圆角半径
  private String text = "下载";
  private String progressText;


  public DownloadProgressBar(Context context) {
    this(context, null);
  }

  public DownloadProgressBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DownloadProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttrs(attrs);
    downloadStatus = NONE;
  }

  private void initAttrs(AttributeSet attrs) {
    // Attributes are read by their position in this styleable array, so each index must match its
    // declared order. recycle in finally frees the array even if a read throws.
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FlikerProgressBar); //获取自定义属性
    try {
      //将获取的属性绑定到变量
      textSize = (int) typedArray.getDimension(4, 12.0F);
      textColor = typedArray.getColor(3, Color.WHITE);
      textLoadingColor = typedArray.getColor(5, Color.BLACK);
      bgColor = typedArray.getColor(0, Color.parseColor("#E9B20A"));
      bgFinishColor = typedArray.getColor(1, getResources().getColor(com.soldemex.trafficsound.R.color.app_default_color));
      bgLoadingColor = typedArray.getColor(2, Color.parseColor("#E1E1E1"));
      progressColor = typedArray.getColor(6, Color.parseColor("#E9B20A"));
      progressFinishColor = typedArray.getColor(7, getResources().getColor(com.soldemex.trafficsound.R.color.app_default_color));
      radius = (int) typedArray.getDimension(8, 0);
    } finally {
      typedArray.recycle();  //记得回收资源
    }
  }

  /**
   * Called on every measure, so the paints and the background rectangle are rebuilt at the new
   * measured size.
   */
  private void init() {
    bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    bgPaint.setStyle(Paint.Style.FILL);

    pgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    pgPaint.setStyle(Paint.Style.FILL);

    textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setTextSize(textSize);
    textPaint.setTypeface(OverallConfig.getInstance().getFzBiao());

    textRect = new Rect();
    bgRectf = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    //对高度作单独处理
    switch (heightMode) {
      // wrap_content uses the default height, while EXACTLY and UNSPECIFIED keep the size from the
      // spec. Width always comes from the spec.
      case MeasureSpec.AT_MOST: //wrap_content
        height = dp2px(DEFAULT_HEIGHT_DP);
        break;
      case MeasureSpec.EXACTLY: //macth_parent和精确值
      case MeasureSpec.UNSPECIFIED:
        break;
    }
    setMeasuredDimension(width, height);
    init();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawBackGround(canvas);
    drawProgress(canvas);
    drawProgressText(canvas);
  }

  /**
   * 绘制背景
   */
  private void drawBackGround(Canvas canvas) {
    if (TextUtils.equals(downloadStatus, LOADING)) {
      bgPaint.setColor(bgLoadingColor);
      bgPaint.setStyle(Paint.Style.FILL);
    } else if (TextUtils.equals(downloadStatus, FINISH)) {
      bgPaint.setColor(bgFinishColor);
      bgPaint.setStyle(Paint.Style.FILL);
    } else {
      bgPaint.setStyle(Paint.Style.FILL);
      bgPaint.setColor(bgColor);
    }
    canvas.drawRoundRect(bgRectf, radius, radius, bgPaint);
  }

  /**
   * 绘制进度
   */
  private void drawProgress(Canvas canvas) {
    // The finish color is used in FINISH or when progress equals max. For width, progress 40 of
    // 100 on a 300 px view gives a bar 120 px wide.
    if (TextUtils.equals(downloadStatus, FINISH) || progress == maxProgress) {
      pgPaint.setColor(progressFinishColor);
    } else {
      pgPaint.setColor(progressColor);
    }
    float rightX = (progress / maxProgress) * getMeasuredWidth();
    RectF rf = new RectF(0, 0, rightX, getMeasuredHeight());
    canvas.drawRoundRect(rf, radius, radius, pgPaint);
  }

  /**
   * 绘制进度文本
   *
   * @param canvas
   */
  private void drawProgressText(Canvas canvas) {
    //绘制文本
    if (TextUtils.equals(downloadStatus, LOADING)) {
      textPaint.setColor(textLoadingColor);
    } else {
      textPaint.setColor(textColor);
    }
    // The label is read from text on every draw, so setText shows at the next redraw.
    progressText = getProgressText();
    textPaint.getTextBounds(progressText, 0, progressText.length(), textRect);
    int textWidth = textRect.width();         //文本宽度
    int textHeight = textRect.height();       //文本高度
    // Both centering terms use int division before becoming float. Width 301 with 100 px of text
    // gives x = 100. Height 105 with 30 px of text gives a baseline at 67 - 4 = 63.
    float x = (getMeasuredWidth() - textWidth) / 2;
    float y = (getMeasuredHeight() + textHeight) / 2 - 4;
    canvas.drawText(progressText, x, y, textPaint);
  }

  /**
   * 设置当前进度
   *
   * @param progress
   */
  public void setProgress(float progress) {
    // Values at or above max are clamped to max and set the status to FINISH. Lower values,
    // including negative ones, are stored as given.
    if (progress < maxProgress) {
      this.progress = progress;
    } else {
      this.progress = maxProgress;
      downloadStatus = FINISH;
    }
    invalidate();
  }

  /**
   * 设置文本
   */
  public void setText(String text) {
    // Does not redraw by itself; the callbacks below follow it with setProgress or postInvalidate.
    this.text = text;
  }

  /**
   * 重置进度
   */
  public void reset() {
    // Neither redraws nor changes the status.
    progress = 0;
    progressText = "";
  }

  /**
   * 设置文本颜色
   *
   * @param color
   */
  public void setProTextColor(int color) {
    this.textColor = color;
  }

  /**
   * @return 当前进度
   */
  public float getProgress() {
    return progress;
  }

  /**
   * 获取进度文本
   */
  private String getProgressText() {
    return getText();
  }


  public String getText() {
    return text;
  }

  private int dp2px(int dp) {
    float density = getContext().getResources().getDisplayMetrics().density;
    int px = (int) (dp * density);
    return px;
  }

  public void updateStatus(String status) {
    // Only the status changes, and colors follow at the next redraw.
    this.downloadStatus = status;
  }

  @Override
  public void onStart(Progress progress) {
    downloadStatus = LOADING;
    // fraction is scaled by 100: 0.456 gives the label 45% and progress 45.6.
    setText((int) Math.floor(((progress.fraction) * 100)) + "%");
    setProgress((progress.fraction) * 100);
  }

  @Override
  public void onProgress(Progress progress) {
    downloadStatus = LOADING;
    // A paused download shows the pause text over the bar at its current width.
    if (progress.status == Progress.PAUSE) {
      setText("暂停");
      postInvalidate();
    } else {
      setText((int) Math.floor((progress.fraction * 100)) + "%");
      setProgress(progress.fraction * 100);
    }
  }


  //error
  @Override
  public void onError(Progress progress) {
    downloadStatus = ERROR;
    setText("下载失败");
    // If fraction has reached 1, setProgress clamps to 100 and replaces ERROR with FINISH.
    setProgress(progress.fraction * 100);
  }

  @Override
  public void onFinish(Object t, Progress progress) {
    // Progress is left as it is, so the bar keeps its last width while switching to the finish
    // colors.
    downloadStatus = FINISH;

    // Sets the label and status, then requests a redraw.
    setText("打开");
    postInvalidate();
  }

  @Override
  public void onRemove(Progress progress) {
  }

  /**
   * Statuses are compared with TextUtils.equals, so content rather than identity decides a match.
   */
  public final String NONE = "onNone";
  public final String LOADING = "onLoading";
  public final String ERROR = "onError";
  public final String FINISH = "onFinish";
  public String downloadStatus=NONE;
}
