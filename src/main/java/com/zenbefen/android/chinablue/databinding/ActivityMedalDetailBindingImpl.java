/*
 * Connects an inflated activity_medal_detail view tree to the typed fields of
 * ActivityMedalDetailBinding. The public constructor runs mapBindings over the root, which
 * collects the root LinearLayout and the 23 views whose ids are listed in sViewsWithIds into one
 * array. The private constructor then casts each slot and hands it to the base class. After that,
 * the binding tracks only a single dirty flag: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. There are no variables or observed
 * fields, so executeBindings never sets a view property.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of activity_medal_detail: it maps the layout's views to their slots.
 */
public class ActivityMedalDetailBindingImpl extends ActivityMedalDetailBinding  {

    /**
     * No included layouts are bound, so mapBindings is passed null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id chain_medal_wb lands in bindings[1]. The private
        // constructor casts it to X5WebView and passes it as the first view argument.
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.chain_medal_wb, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.collect_number, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.collect_time, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.collector, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.collector_root, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.compound_icon_text_view0, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.compound_icon_text_view1, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.compound_icon_text_view2, 8);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.compound_icon_text_view2_bg, 9);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.compound_icon_text_view3, 10);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.digital_medal_creator, 11);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.digital_medal_creator2, 12);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.digital_medal_desc, 13);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.digital_medal_desc_root, 14);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.digital_medal_get, 15);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.digital_medal_info_root, 16);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.digital_medal_price, 17);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.digital_medal_price_root, 18);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.digital_medal_web_root, 19);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.medal_name, 20);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.medal_number, 21);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.money_ic, 22);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.to_big, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMedalDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 24 is the root slot plus the 23 id slots. If an id is added to sViewsWithIds,
        // this count must grow with it to cover the new slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityMedalDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no field is observed. The casts must follow both the
        // slot numbers in sViewsWithIds and the parameter order of the base constructor; a slot
        // cast to the wrong type throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (com.fenmevik.chinabluenews.web.x5.X5WebView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            );
        // Slot 0 holds the root view that mapBindings found, kept here as a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that mapBindings has finished using it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups on the same view can find it.
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single flag this binding uses. The
                // lock matters because hasPendingBindings and executeBindings read and write
                // mDirtyFlags under the same monitor.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock. It schedules executeBindings rather than running it right
        // away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding holds no variables, so any id is accepted and the caller gets true, with
        // nothing stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field can report a change here, so the result
        // is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions, so a rebind is just this locked write, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
