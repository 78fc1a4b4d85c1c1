/*
 * Binds a list item whose header comes from an included head layout, passing a "more" click
 * handler and a node-list data object down to that nested header binding. Each setter stores its
 * value, sets a dirty bit, notifies and asks for a rebind. executeBindings later copies and clears
 * the bits under this object's lock and pushes only the changed values into the header, then runs
 * the header's own pending bindings. Invalidation, pending checks and the lifecycle owner are all
 * passed on to the header, so parent and child stay in step.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BlueItemContentNewHotRecommendBindingImpl extends BlueItemContentNewHotRecommendBinding {

private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three bound slots: 0 is the root, 1 is the included header's binding and 2 is the list
        // view found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The root (slot 0) includes the head layout, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"blue_item_content_head"},
            new int[] {1},
            new int[] {com.zenbefen.android.chinablue.R.layout.blue_item_content_head});
        sViewsWithIds = new android.util.SparseIntArray();
        // Registers the list view under slot 2 so mapBindings can place it in the bindings array.
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.service_list, 2);
    }

    public BlueItemContentNewHotRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BlueItemContentNewHotRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the header, which onFieldChange receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (skin.support.widget.SkinCompatLinearLayout) bindings[0]
            , (com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBinding) bindings[1]
            , (com.fenmevik.chinabluenews.ui.AutoPollRecyclerView) bindings[2]
            );
        this.bgId.setTag(null);
        // Links the header to this binding so the header's changes are routed back through
        // onFieldChange.
        setContainedBinding(this.layoutHeader);
        setRootTag(root);
        // Sets every value-pushing bit before the first rebind, so nothing is skipped on first
        // display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is a catch-all bit that both masks in executeBindings contain: 0x8 & 0xc and
                // 0x8 & 0xa are both nonzero, so one rebind pushes both data and handler.
                mDirtyFlags = 0x8L;
        }
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work can also sit in the header alone, even when this object has no dirty bits.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 5 and 4 match those passed to notifyPropertyChanged in the two setters; any
        // other id is ignored and returns false.
        if (5 == variableId) {
            setGetMore((com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler) variable);
        }
        else if (4 == variableId) {
            setData((com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGetMore(@Nullable com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler GetMore) {
        this.mGetMore = GetMore;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The value is already stored before notifying, so listeners that read it back get the new
        // handler.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner so both bindings follow the same lifecycle.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBinding LayoutHeader, int fieldId) {
        // Only a whole-object change marks bit 0; any other field id returns false and sets
        // nothing.
        if (fieldId == com.zenbefen.android.chinablue.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass sets
            // fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getMore = mGetMore;
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data = mData;

        // 0xc covers the data bit 0x4 and the catch-all 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutHeader.setData(data);
        }
        // 0xa covers the handler bit 0x2 and 0x8; for example, after only setGetMore the flags are
        // 0x2, so 0x2 & 0xc is 0 and data is skipped, while 0x2 & 0xa is 2 and the handler is
        // pushed.
        if ((dirtyFlags & 0xaL) != 0) {

            this.layoutHeader.setMore(getMore);
        }
        // Runs the header's pending bindings now, so the values just pushed reach its views in the
        // same pass.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): getMore
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
