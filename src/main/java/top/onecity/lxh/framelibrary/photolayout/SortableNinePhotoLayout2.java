/*
 * Shows the shared photo cells in one sideways-scrolling row with a LinearLayoutManager, at the
 * base class's 96 dp cell size. Taps and reorders go to the Delegate given to setDelegate, which
 * also stores the isPhoto flag; the layout itself only hands that flag back through isPhoto.
 */
package top.onecity.lxh.framelibrary.photolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

/**
 * A one-row, sideways-scrolling strip of chosen files of one kind (pictures or videos, see
 * setDelegate / isPhoto) for the report form; the Delegate hears the taps.
 */
public class SortableNinePhotoLayout2 extends BaseNinePhotoLayout {

    private Delegate mDelegate;
    /**
     * True until setDelegate sets it.
     */
    private boolean mIsPhoto = true;

    public SortableNinePhotoLayout2(Context context) {
        this(context, null);
    }

    public SortableNinePhotoLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortableNinePhotoLayout2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Not reversed, so the first path is at the start of the row.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * isPhoto: the strip holds pictures (else videos).
     */
    public void setDelegate(boolean isPhoto, Delegate delegate) {
        // Both are set in one call; a null delegate silences the callbacks.
        mIsPhoto = isPhoto;
        mDelegate = delegate;
    }

    public boolean isPhoto() {
        return mIsPhoto;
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
     * The same four callbacks as SortableNinePhotoLayout.Delegate, typed to this layout so a
     * receiver can read isPhoto from it.
     */
    public interface Delegate {
        void onClickAddNinePhotoItem(SortableNinePhotoLayout2 sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(SortableNinePhotoLayout2 sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(SortableNinePhotoLayout2 sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(SortableNinePhotoLayout2 sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }
}
