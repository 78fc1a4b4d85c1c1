/*
 * Wires the fragment_home layout to its listener. mapBindings fills a 12-slot array: slot 0 is the
 * root, slots 1 to 7 are the tagged clickable views, and slots 8 to 11 are the views found by id.
 * The constructor passes those slots to the base class and then marks everything dirty. When a
 * rebind runs, executeBindings reads and clears the dirty flags under the object lock. If the
 * listener flag or the full-rebind flag is set, it applies the current listener to all seven
 * clickable views.
 */
package com.soldemex.trafficsound.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of fragment_home: the listener is set as the click listener of the views that
 * name it (binding tags 1 to 7); the views with ids only are found through sViewsWithIds.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8 to 11, after the seven tagged views and the root, so that together
     * they fill the 12 slots requested in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.soldemex.trafficsound.R.id.refresh_layout, 8);
        sViewsWithIds.put(com.soldemex.trafficsound.R.id.top_banner, 9);
        sViewsWithIds.put(com.soldemex.trafficsound.R.id.center_banner, 10);
        sViewsWithIds.put(com.soldemex.trafficsound.R.id.rv_home, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 12 slots: the root, the seven tagged views and the four views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. For example, ivSearch comes from slot 1 and
        // ivMessage from slot 2, while centerBanner, the first argument, comes from slot 10. A
        // local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.to.aboomy.banner.Banner) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.to.aboomy.banner.Banner) bindings[9]
            );
        // Clears the binding tags once the views have been mapped, leaving the tags free for other
        // use.
        this.ivMessage.setTag(null);
        this.ivReceive.setTag(null);
        this.ivSearch.setTag(null);
        this.llAccompany.setTag(null);
        this.llActivity.setTag(null);
        this.llGoOut.setTag(null);
        this.llIdol.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so the listener (null if not yet set) is applied even if
        // setListener is never called.
        invalidateAll();
    }

    /**
     * Flag 0x2 means a full rebind; this assignment also replaces the all-ones starting value of
     * mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the listener variable id is accepted. Any other id leaves everything unchanged and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.soldemex.trafficsound.BR.listener == variableId) {
            setListener((com.soldemex.trafficsound.ui.main.HomeFragment.FragmentListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x1, notifies observers of the listener property, and then requests a rebind. The
     * click handlers change only when executeBindings runs.
     */
    @Override
    public void setListener(@Nullable com.soldemex.trafficsound.ui.main.HomeFragment.FragmentListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.soldemex.trafficsound.BR.listener);
        super.requestRebind();
    }

    /**
     * Always returns false because there are no observable fields to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setListener call made during this pass
        // sets a new flag and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldemex.trafficsound.ui.main.HomeFragment.FragmentListener listener = mListener;

        // The mask 0x3 covers both the listener flag and the full-rebind flag. After construction
        // the flags are 0x2, and 0x2 & 0x3 is nonzero, so the listeners are set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivMessage.setOnClickListener(listener);
            this.ivReceive.setOnClickListener(listener);
            this.ivSearch.setOnClickListener(listener);
            this.llAccompany.setOnClickListener(listener);
            this.llActivity.setOnClickListener(listener);
            this.llGoOut.setOnClickListener(listener);
            this.llIdol.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
