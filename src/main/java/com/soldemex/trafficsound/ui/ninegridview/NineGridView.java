/*
 * Lays out up to maxImageSize thumbnails as a grid of equal cells, with a separate sizing rule for
 * a single image. setAdapter must run first: it sets rowCount and columnCount, adds or removes
 * child ImageViews, and only then records the image list in mImageInfo. onMeasure then derives the
 * cell size from that list, and onLayout places each child by its index and loads its thumbnail.
 * Child views are created through the adapter and cached in imageViews, so later adapters reuse
 * them by position.
 */
package com.soldemex.trafficsound.ui.ninegridview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.zenvifen.util.ImageLoader;

import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈样式九宫格图片控件
 */
public class NineGridView extends ViewGroup {

    // {{ 图片显示模式
    /** 填充模式，图片大小均等，默认 */
    public static final int MODE_FILL = 0;
    /** 网格模式，4张图时按两行两列显示 */
    public static final int MODE_GRID = 1;
    // }}

    private int singleImageSize = 250; // 单张图时的大小
    /**
     * Width divided by height for a lone image; 0.5 gives an image twice as tall as it is wide
     * before the height cap in onMeasure applies.
     */
    private float singleImageRatio = 1; // 单张图时的宽高比，默认为1

    private int maxImageSize = 9;// 最大显示图片数
    private int gridSpacing = 3;// 图片间隙大小

    private int mode = MODE_FILL; // 9宫格图片摆放模式

    private NineGridViewAdapter mAdapter; // 9宫格适配器
    private int rowCount; // 行数
    private int columnCount; // 列数
    /**
     * Cache that only grows; views removed from the layout stay here so later setAdapter calls
     * reuse them by index.
     */
    private final List<ImageView> imageViews; // 将显示的图片
    /**
     * Stays null until the first non-empty setAdapter, which is how setAdapter tells a first fill
     * from an update.
     */
    private List<ImageInfo> mImageInfo;
    private int gridWidth;
    private int gridHeight;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        // 默认值按dp换算
        gridSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gridSpacing, dm);
        // The dp defaults are converted to pixels before the styled attributes are read, so an
        // attribute that is not set falls back to a pixel value.
        singleImageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, singleImageSize, dm);
        // 自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NineGridView);
        gridSpacing = (int) a.getDimension(R.styleable.NineGridView_gridSpacing, gridSpacing);
        singleImageSize = a.getDimensionPixelSize(R.styleable.NineGridView_singleImgSize, singleImageSize);
        singleImageRatio = a.getFloat(R.styleable.NineGridView_singleImageRatio, singleImageRatio);
        // 最大显示图片数
        maxImageSize = a.getInt(R.styleable.NineGridView_imgMaxSize, maxImageSize);
        mode = a.getInt(R.styleable.NineGridView_showStyle, MODE_FILL);
        a.recycle();
        imageViews = new ArrayList<>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 宽度
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int width = sizeWidth;
        int height = 0;
        // 宽度减去padding 实际显示内容宽度
        int contentWidth = sizeWidth - getPaddingLeft() - getPaddingRight();
        // With no images, width stays the full spec width and height is 0.
        if (mImageInfo != null && mImageInfo.size() > 0) {
            // 单张图片特殊处理
            if (mImageInfo.size() == 1) {

                // 最小宽度 还是取决于内容宽度
                gridWidth = gridHeight = Math.min(singleImageSize, contentWidth);
                // 计算图片尺寸 图片的宽高按固定比缩放
                gridHeight = (int) (gridWidth / singleImageRatio);
                // 按照比例计算出来的Height 不能超过最大高度
                if (gridHeight > singleImageSize) {
                    // Scales the width by the same factor that capped the height: with
                    // singleImageSize 750, content width 1000 and ratio 0.5, the cell is first 750
                    // by 1500 and then becomes 375 by 750.
                    gridWidth = (int) (gridWidth * (singleImageSize * 1.0f / gridHeight));
                    gridHeight = singleImageSize;
                }
            } else {
                // Cells are always sized for three columns, even in the 2 by 2 grid mode: content
                // width 1000 with spacing 9 gives (1000 - 18) / 3 = 327 pixels.
                gridWidth = gridHeight = (contentWidth - gridSpacing * 2) / 3;
            }
            // 计算宽
            width = gridWidth * columnCount + gridSpacing * (columnCount - 1) + getPaddingLeft() + getPaddingRight();
            // 计算高
            height = gridHeight * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
        }
        // The computed size is applied directly, without being reconciled with the measure spec
        // mode.
        setMeasuredDimension(width, height);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mImageInfo == null) {
            return;
        }
        // This expects at least mImageInfo.size() children, each an ImageView; setAdapter keeps
        // the child count equal to the recorded list size.
        for (int i = 0; i < mImageInfo.size(); i++) {
            ImageView childrenView = (ImageView) getChildAt(i);
            // With 3 columns, index 4 falls in row 1, column 1, so its left edge is paddingLeft +
            // gridWidth + gridSpacing.
            int rowNum = i / columnCount;
            int columnNum = i % columnCount;
            int left = getPaddingLeft() + (columnNum * (gridWidth + gridSpacing));
            int top = getPaddingTop() + (rowNum * (gridHeight + gridSpacing));
            childrenView.layout(left, top, left + gridWidth, top + gridHeight);
            String thumbnailUrl = mImageInfo.get(i).thumbnailUrl;
            // The thumbnail is requested again on every layout pass, not only when the list
            // changes.
            ImageLoader.loadWithOss(childrenView, thumbnailUrl);
        }
    }

    /**
     * 设置适配器
     */
    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        final List<ImageInfo> imageInfo = adapter.getImageInfo();
        if (imageInfo == null || imageInfo.isEmpty()) {
            // An empty or null list hides the view and returns early, so the previous counts,
            // children and mImageInfo are kept.
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // 判断数量
        int length = imageInfo.size();
        List<ImageInfo> list = imageInfo;
        int size = length;
        // A maxImageSize of 0 or less disables truncation; otherwise only the first maxImageSize
        // entries are shown, as a subList view of the adapter's list.
        if (maxImageSize > 0 && length > maxImageSize) {
            list = imageInfo.subList(0, maxImageSize);
            size = list.size();
        }

        // Rounds up to whole rows, for example 7 images give 2 + 1 = 3 rows.
        rowCount = (size / 3) + (size % 3 == 0 ? 0 : 1);
        columnCount = 3;
        // 2：4宫格（两行两列），单独处理
        if (mode == MODE_GRID && size == 4) {
            rowCount = 2;
            columnCount = 2;
        }
        if (mImageInfo == null) {
            for (int i = 0; i < size; i++) {
                ImageView iv = getImageView(i);
                if (iv == null) {
                    // If the adapter produces no view, the method returns before mImageInfo and
                    // requestLayout are updated.
                    return;
                }
                addView(iv, generateDefaultLayoutParams());
            }
        } else {
            int hasSize = mImageInfo.size();
            // 如果新的图片数量少于现有的，删除
            if (hasSize > size) {
                // Removes surplus children from the end; their views remain in imageViews for
                // later reuse.
                removeViews(size, hasSize - size);
            }
            // 如果新的图片数量多于现有的，增加
            else if (hasSize < size) {
                for (int i = hasSize; i < size; i++) {
                    ImageView iv = getImageView(i);
                    if (iv == null) {
                        return;
                    }
                    addView(iv, generateDefaultLayoutParams());
                }
            }
        }
        if (adapter.getImageInfo().size() > maxImageSize) {
            // The last visible cell shows how many images were cut off, for example 12 images with
            // a maximum of 9 give 3.
            final View childAt = getChildAt(maxImageSize - 1);
            if (childAt instanceof NineGridViewWrapper) {
                NineGridViewWrapper wrapper = (NineGridViewWrapper) childAt;
                wrapper.setMoreNum(adapter.getImageInfo().size() - maxImageSize);
            }
        } else if (maxImageSize > 0 && maxImageSize <= imageViews.size()) {
            // 清除复用视图上残留的数量角标
            final View cached = imageViews.get(maxImageSize - 1);
            if (cached instanceof NineGridViewWrapper) {
                ((NineGridViewWrapper) cached).setMoreNum(0);
            }
        }
        requestLayout();
        // Recorded after the children match the new size, so the layout pass triggered above sees
        // a consistent child count.
        mImageInfo = list;
    }

    /**
     * Returns the cached view for index i, or creates, wires and caches a new one through the
     * current adapter.
     */
    private ImageView getImageView(int i) {
        ImageView iv;
        if (i < imageViews.size()) {
            iv = imageViews.get(i);
        } else {
            iv = mAdapter.generateImageView(getContext());
            // The click handler keeps the index i but reads mAdapter when the click happens, so a
            // reused view reports to whichever adapter was set last, with that adapter's full,
            // untruncated list.
            iv.setOnClickListener(v -> mAdapter.onImageItemClick(getContext(), this, i, mAdapter.getImageInfo()));

            imageViews.add(iv);
        }
        return iv;
    }

    public int getMaxSize() {
        return maxImageSize;
    }
}
