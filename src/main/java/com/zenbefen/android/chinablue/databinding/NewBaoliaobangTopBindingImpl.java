/*
 * Concrete binding for the new_baoliaobang_top layout. It gathers a LinearLayout root and eighteen
 * id-listed views into a nineteen-slot array and hands them to NewBaoliaobangTopBinding's
 * constructor. The layout declares no data variables, so the cycle of invalidateAll, requestRebind
 * and executeBindings only sets and clears one dirty bit.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenbefen.android.chinablue.R;

public class NewBaoliaobangTopBindingImpl extends NewBaoliaobangTopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 18 belong to these ids; slot 0 is always the root.
        sViewsWithIds.put(R.id.bg_bang_title, 1);
        sViewsWithIds.put(R.id.desc_text, 2);
        sViewsWithIds.put(R.id.show_desc, 3);
        sViewsWithIds.put(R.id.top_news, 4);
        sViewsWithIds.put(R.id.text_flipper, 5);
        sViewsWithIds.put(R.id.bangbang_list, 6);
        sViewsWithIds.put(R.id.card, 7);
        sViewsWithIds.put(R.id.ad, 8);
        sViewsWithIds.put(R.id.bang_nav1, 9);
        sViewsWithIds.put(R.id.bang_nav2, 10);
        sViewsWithIds.put(R.id.bang_nav3, 11);
        sViewsWithIds.put(R.id.bang_nav4, 12);
        sViewsWithIds.put(R.id.bang_nav5, 13);
        sViewsWithIds.put(R.id.bang_nav6, 14);
        sViewsWithIds.put(R.id.half_arc_root, 15);
        sViewsWithIds.put(R.id.guideline, 16);
        sViewsWithIds.put(R.id.half_arc_gradient_progress_bar, 17);
        sViewsWithIds.put(R.id.half_arc_gradient_progress_bar1, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set means hasPendingBindings is true until the first executeBindings runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NewBaoliaobangTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots are the root plus the eighteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private NewBaoliaobangTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the slot indices jump around; for
        // example, ad comes first but reads slot 8. A view whose type differs from its cast target
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.fenmevik.chinabluenews.web.x5.NewsX5WebView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.fenmevik.chinabluenews.ui.AutoPollRecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.fenmevik.chinabluenews.baoliao.view.HalfArcGradientProgressBar) bindings[17]
            , (com.fenmevik.chinabluenews.baoliao.view.HalfArcGradientProgressBar) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ViewFlipper) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping has read it, and setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class sets.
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
        // Accepts any id and stores nothing, always returning true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no view takes a value from data here.
            mDirtyFlags = 0;
        }
    }
}
