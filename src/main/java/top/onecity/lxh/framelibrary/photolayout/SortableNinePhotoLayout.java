/*
 * Lays the shared photo cells out three to a row with a GridLayoutManager and sizes each square
 * cell from the screen width. Each tap or reorder from the base class is passed on, with this
 * layout as first argument, to the Delegate given to setDelegate; with no delegate they are
 * dropped.
 */
package top.onecity.lxh.framelibrary.photolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

/**
 * The picture grid of an upload form: three cells a row, up to maxItemCount files (9 unless set),
 * reorderable by dragging; the Delegate hears the taps.
 */
public class SortableNinePhotoLayout extends BaseNinePhotoLayout {

    /**
     * May be null; each callback checks it.
     */
    private Delegate mDelegate;

    public SortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public SortableNinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortableNinePhotoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Three columns; the cell size below is worked out for three.
        setLayoutManager(new GridLayoutManager(context, 3));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    @Override
    protected int cellSize() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        // Screen width minus six 8 dp margins, shared by three, at least 1 px. Example: 1080 px at
        // density 3 gives margin 24 and (1080 - 144) / 3 = 312.
        return Math.max(1, (width - margin * 6) / 3);
    }

    @Override
    protected void onAddClicked(View view, int position, ArrayList<String> models) {
        if (mDelegate != null) {
            mDelegate.onClickAddNinePhotoItem(this, view, position, models);
        }
    }

    @Override
    protected void onDeleteClicked(View view, int position, String model, ArrayList<String> models) {
        if (mDelegate != null) {
            mDelegate.onClickDeleteNinePhotoItem(this, view, position, model, models);
        }
    }

    @Override
    protected void onItemClicked(View view, int position, String model, ArrayList<String> models) {
        if (mDelegate != null) {
            mDelegate.onClickNinePhotoItem(this, view, position, model, models);
        }
    }

    @Override
    protected void onItemExchanged(int fromPosition, int toPosition, ArrayList<String> models) {
        if (mDelegate != null) {
            mDelegate.onNinePhotoItemExchanged(this, fromPosition, toPosition, models);
        }
    }

    /**
     * Each method gets the layout, and the last argument is the same mData list the layout shows.
     */
    public interface Delegate {
        void onClickAddNinePhotoItem(SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(SortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }
}
