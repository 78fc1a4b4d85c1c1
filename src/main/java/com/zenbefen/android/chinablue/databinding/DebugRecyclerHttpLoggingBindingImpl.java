/*
 * Shows one logged HTTP call as a list row, with a summary line in one TextView and the response
 * body in another. setVm stores the bean, sets flag 0x1 and requests a rebind. executeBindings
 * then copies and clears the flags under the lock and writes both texts when the vm bit or the
 * full-rebind bit is set. setVariable routes the ids vm and position to their setters, and
 * invalidateAll sets the full-rebind flag 0x4 for the first pass.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of debug_recycler_http_logging: it maps the layout's views to their slots.
 */
public class DebugRecyclerHttpLoggingBindingImpl extends DebugRecyclerHttpLoggingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two TextViews have no ids. They are found by their binding tags and become slots 1
        // and 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DebugRecyclerHttpLoggingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: the root and the two tagged TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DebugRecyclerHttpLoggingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing each tag after mapping leaves the TextViews with no binding tag.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 in the mapping below. Like the vm bit, it makes executeBindings
                // rewrite both texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has copied and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than vm or position falls to the else branch and yields false.
        if (com.zenbefen.android.chinablue.BR.vm == variableId) {
            setVm((com.fenmevik.chinabluenews.httplog.HttpLoggingBean) variable);
        }
        else if (com.zenbefen.android.chinablue.BR.position == variableId) {
            // The value is unboxed from an Integer, so a null value throws NullPointerException.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenmevik.chinabluenews.httplog.HttpLoggingBean Vm) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // bean.
        this.mVm = Vm;
        synchronized(this) {
            // The OR keeps any flag that is already pending, such as 0x4 from construction. One
            // pass then covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zenbefen.android.chinablue.BR.vm);
        // Schedules executeBindings instead of running it now. Several setVm calls made before it
        // runs share one pass.
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock that setVm uses. A setVm
            // arriving during this pass sets a fresh flag and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once into a local, so both texts come from the same bean.
        com.fenmevik.chinabluenews.httplog.HttpLoggingBean vm = mVm;
        java.lang.String vmSummary = null;
        java.lang.String vmResponseBody = null;

        // 0x5 is the vm bit (0x1) plus the full-rebind bit (0x4). After construction and setVm the
        // flags are 0x5, so the strings are built; flag 0x2 alone gives 0x2 & 0x5 = 0, and nothing
        // is read.
        if ((dirtyFlags & 0x5L) != 0) {
                // Example: method GET, responseCode 200, url /list and tookMs 35 give the summary
                // "GET 200 /list (35ms)". With a null vm both strings stay null and both TextViews
                // are emptied.
                if (vm != null) {
                    // read vm.method + " " + vm.responseCode + " " + vm.url + " (" + vm.tookMs + "ms)"
                    vmSummary = vm.getMethod() + " " + vm.getResponseCode() + " " + vm.getUrl() + " (" + vm.getTookMs() + "ms)";
                    // read vm.responseBody
                    vmResponseBody = vm.getResponseBody();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmSummary);
            // The body is shown as returned by getResponseBody, without formatting. Both writes
            // sit under the same 0x5 test, so they always change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmResponseBody);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
