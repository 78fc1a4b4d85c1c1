/*
 * Builds the concrete binding for bgf_baoliaobang_top, a layout with no variables and no bound
 * expressions. The constructor maps the inflated tree into 22 slots, with the root FrameLayout in
 * slot 0 and 21 views with ids in slots 1 to 21, and passes those 21 to the base class. The
 * dirty-flag handling still runs: invalidateAll sets a flag and requests a rebind, and
 * executeBindings only clears it. So hasPendingBindings reports true from construction until the
 * first pass.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenbefen.android.chinablue.R;

public class BgfBaoliaobangTopBindingImpl extends BgfBaoliaobangTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The constructor's casts read these same indexes, so changing a number here means editing
        // both places.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_bang_title, 1);
        sViewsWithIds.put(R.id.desc_text, 2);
        sViewsWithIds.put(R.id.show_desc, 3);
        sViewsWithIds.put(R.id.top_news, 4);
        sViewsWithIds.put(R.id.text_flipper, 5);
        sViewsWithIds.put(R.id.bangbang_list, 6);
        sViewsWithIds.put(R.id.bao_nav1, 7);
        sViewsWithIds.put(R.id.bao_nav2, 8);
        sViewsWithIds.put(R.id.bao_nav3, 9);
        sViewsWithIds.put(R.id.card, 10);
        sViewsWithIds.put(R.id.ad, 11);
        sViewsWithIds.put(R.id.bang_nav1, 12);
        sViewsWithIds.put(R.id.bang_nav2, 13);
        sViewsWithIds.put(R.id.bang_nav3, 14);
        sViewsWithIds.put(R.id.bang_nav4, 15);
        sViewsWithIds.put(R.id.bang_nav5, 16);
        sViewsWithIds.put(R.id.bang_nav6, 17);
        sViewsWithIds.put(R.id.half_arc_root, 18);
        sViewsWithIds.put(R.id.guideline, 19);
        sViewsWithIds.put(R.id.half_arc_gradient_progress_bar, 20);
        sViewsWithIds.put(R.id.half_arc_gradient_progress_bar1, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BgfBaoliaobangTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is root slot 0 plus the 21 entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private BgfBaoliaobangTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: ad is slot 11
        // but comes first.
        super(bindingComponent, root, 0
            , (com.fenmevik.chinabluenews.web.x5.NewsX5WebView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (com.fenmevik.chinabluenews.ui.AutoPollRecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (com.fenmevik.chinabluenews.baoliao.view.HalfArcGradientProgressBar) bindings[20]
            , (com.fenmevik.chinabluenews.baoliao.view.HalfArcGradientProgressBar) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ViewFlipper) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The root is kept privately and is not a base class field. Clearing its tag removes the
        // marker used during mapping.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing else to invalidate.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, since there are no bound expressions to apply to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
