/*
 * Shows a RecyclerView of square cells for a list of file paths: a Glide-loaded picture with a
 * delete mark for each path, then an add cell while editable and below the maximum count. mData is
 * the one list the adapter, the drag helper and every callback read, and it goes by reference to
 * the subclasses. Dragging swaps entries of mData and moves the cells; taps on the add cell, a
 * picture or its mark go to the abstract methods the subclasses implement. Subclasses set the
 * layout manager and may override cellSize.
 */
package top.onecity.lxh.framelibrary.photolayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The photo picker strip of the upload forms: one square cell per chosen file (its picture and a
 * delete mark), then a "+" cell while fewer than maxItemCount are chosen. Cells can be reordered
 * by dragging when sortable. Subclasses choose the layout manager and report the taps.
 */
public abstract class BaseNinePhotoLayout extends RecyclerView {

    /**
     * Adapter view types: a cell for a path, or the trailing add cell that has no entry in mData.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_PLUS = 1;

    /**
     * Held by reference: setData keeps the caller's list and getData returns it, so outside edits
     * change what shows after a notifyDataSetChanged.
     */
    protected ArrayList<String> mData = new ArrayList<>();
    /**
     * The add cell shows only while mData.size() is below this.
     */
    private int mMaxItemCount = 9;
    /**
     * 0 means no drawable, and the add cell shows a text "+" instead.
     */
    private int mPlusDrawableResId;
    private boolean mSortable = true;
    private boolean mEditable = true;
    private final PhotoAdapter mAdapter = new PhotoAdapter();
    /**
     * Attached in the constructor; it handles dragging only, since no swipe flags are given.
     */
    private final ItemTouchHelper mTouchHelper;

    protected BaseNinePhotoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(OVER_SCROLL_NEVER);
        mTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                // The add cell can't be dragged, and no cell can while sorting is off.
                if (!mSortable || viewHolder.getItemViewType() == TYPE_PLUS) {
                    return 0;
                }
                int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                // Drag in all four directions; swipe flags 0.
                return makeMovementFlags(drag, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder from, @NonNull ViewHolder to) {
                // A cell can't be dropped onto the add cell, so the add cell stays last.
                if (to.getItemViewType() == TYPE_PLUS) {
                    return false;
                }
                int fromPosition = from.getAdapterPosition();
                int toPosition = to.getAdapterPosition();
                // A position can be -1 while the adapter updates; both must index into mData.
                if (fromPosition < 0 || toPosition < 0 || fromPosition >= mData.size() || toPosition >= mData.size()) {
                    return false;
                }
                // Each onMove exchanges two entries; a long drag is a series of these swaps.
                Collections.swap(mData, fromPosition, toPosition);
                mAdapter.notifyItemMoved(fromPosition, toPosition);
                onItemExchanged(fromPosition, toPosition, mData);
                return true;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            }
        });
        mTouchHelper.attachToRecyclerView(this);
        setAdapter(mAdapter);
    }

    protected abstract void onAddClicked(View view, int position, ArrayList<String> models);

    protected abstract void onDeleteClicked(View view, int position, String model, ArrayList<String> models);

    protected abstract void onItemClicked(View view, int position, String model, ArrayList<String> models);

    protected abstract void onItemExchanged(int fromPosition, int toPosition, ArrayList<String> models);

    public void setData(ArrayList<String> data) {
        // null becomes an empty list, so mData is never null.
        mData = data == null ? new ArrayList<>() : data;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The chosen files (the list itself).
     */
    public ArrayList<String> getData() {
        return mData;
    }

    public void addMoreData(ArrayList<String> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    public void addLastItem(String item) {
        if (item == null) {
            return;
        }
        mData.add(item);
        mAdapter.notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Out-of-range positions are ignored.
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        // The full refresh also brings back the add cell when the count falls below the maximum.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The number of chosen files.
     */
    public int getItemCount() {
        return mData.size();
    }

    public void setMaxItemCount(int maxItemCount) {
        // Negative values become 0, which hides the add cell.
        mMaxItemCount = Math.max(0, maxItemCount);
        mAdapter.notifyDataSetChanged();
    }

    public int getMaxItemCount() {
        return mMaxItemCount;
    }

    public void setPlusDrawableResId(int resId) {
        mPlusDrawableResId = resId;
        mAdapter.notifyDataSetChanged();
    }

    public void setSortable(boolean sortable) {
        // Read by getMovementFlags at each drag start, so no refresh is needed.
        mSortable = sortable;
    }

    public boolean isSortable() {
        return mSortable;
    }

    /**
     * Whether files can be added and deleted (the "+" cell and the delete marks).
     */
    public void setEditable(boolean editable) {
        mEditable = editable;
        mAdapter.notifyDataSetChanged();
    }

    public boolean isEditable() {
        return mEditable;
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    private boolean showPlus() {
        // Example: editable, maximum 9, 8 paths shows it; 9 paths hides it.
        return mEditable && mData.size() < mMaxItemCount;
    }

    protected int cellSize() {
        // 96 dp in pixels.
        return (int) (96 * getResources().getDisplayMetrics().density);
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Positions past the last path are the add cell.
            return position < mData.size() ? TYPE_ITEM : TYPE_PLUS;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            FrameLayout cell = new FrameLayout(context);
            // Read for each new holder, so a subclass override of cellSize sets every cell's size.
            int size = cellSize();
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            int margin = (int) (4 * density);
            params.setMargins(margin, margin, margin, margin);
            cell.setLayoutParams(params);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            TextView mark = new TextView(context);
            // Child order matters: onBindViewHolder takes the picture at index 0 and the mark at
            // index 1.
            mark.setText(viewType == TYPE_PLUS ? "+" : "×");
            mark.setTextColor(viewType == TYPE_PLUS ? Color.parseColor("#999999") : Color.WHITE);
            mark.setGravity(Gravity.CENTER);
            if (viewType == TYPE_PLUS) {
                // The add cell's "+" fills the cell on a light background; a path's mark is a 20
                // dp round badge in the top end corner.
                mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.parseColor("#F2F2F2"));
                cell.setBackground(background);
                cell.addView(mark, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            } else {
                mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.parseColor("#99000000"));
                background.setCornerRadius(100);
                mark.setBackground(background);
                int markSize = (int) (20 * density);
                cell.addView(mark, new FrameLayout.LayoutParams(markSize, markSize, Gravity.TOP | Gravity.END));
            }
            // An anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            View mark = cell.getChildAt(1);
            if (getItemViewType(position) == TYPE_PLUS) {
                // A set drawable replaces the text "+".
                if (mPlusDrawableResId != 0) {
                    image.setImageResource(mPlusDrawableResId);
                    mark.setVisibility(GONE);
                } else {
                    image.setImageDrawable(null);
                    mark.setVisibility(VISIBLE);
                }
                // The holder's position is read at tap time.
                cell.setOnClickListener(v -> onAddClicked(v, holder.getAdapterPosition(), mData));
                return;
            }
            String path = mData.get(position);
            try {
                // A RuntimeException from Glide leaves the picture empty instead of ending the
                // bind.
                Glide.with(image.getContext()).load(path).centerCrop().into(image);
            } catch (RuntimeException e) {
                image.setImageDrawable(null);
            }
            // Hidden when not editable; taps on the picture still reach onItemClicked.
            mark.setVisibility(mEditable ? VISIBLE : GONE);
            mark.setOnClickListener(v -> {
                // Read at tap time because drags and removals shift cells; a -1 or stale position
                // is ignored.
                int index = holder.getAdapterPosition();
                if (index >= 0 && index < mData.size()) {
                    onDeleteClicked(v, index, mData.get(index), mData);
                }
            });
            cell.setOnClickListener(v -> {
                int index = holder.getAdapterPosition();
                if (index >= 0 && index < mData.size()) {
                    onItemClicked(v, index, mData.get(index), mData);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The paths, plus one when the add cell shows.
            return mData.size() + (showPlus() ? 1 : 0);
        }
    }
}
