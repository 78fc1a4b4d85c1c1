/*
 * Keeps the banner item's node bean and click handler and forwards both into the included head
 * binding. The setters store a value, set a dirty bit and request a rebind. executeBindings takes
 * the bits and calls layoutHeader.setData or setMore only when the matching bit or the invalidate
 * bit is set, then runs the header's own pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach into layoutHeader, so the header is updated and reported together
 * with this binding.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of blue_item_content_government_banner: it maps the layout's views to their
 * slots, hands data and getMore on to the included header.
 */
public class BlueItemContentGovernmentBannerBindingImpl extends BlueItemContentGovernmentBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots; the head layout is included in the root at slot 0, and its binding lands in
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"blue_item_content_head"},
            new int[] {3},
            new int[] {com.zenbefen.android.chinablue.R.layout.blue_item_content_head});
        sViewsWithIds = new SparseIntArray();
        // The title and the banner are found by id into slots 1 and 2.
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.banner_item_title, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.banner_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BlueItemContentGovernmentBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BlueItemContentGovernmentBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: field 0 is the header binding, whose changes come back through
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.zhouwei.mzbanner.MZBannerView) bindings[2]
            , (com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the header as contained in this binding, so the header's rebind requests are
        // handled through this one.
        setContainedBinding(this.layoutHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in both forward masks, 0xa and 0xc, so the next pass sets both data
                // and the handler on the header.
                mDirtyFlags = 0x8L;
        }
        // The header is invalidated too, so its own views are rebound even when its values are
        // unchanged.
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
        // Pending work in the header counts as pending here, even when this binding's own bits are
        // all clear.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setData((com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean) variable);
        }
        else if (5 == variableId) {
            setGetMore((com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: setData on a clean binding leaves 0x2. Since 0x2 & 0xa is 2, the header
            // gets data; since 0x2 & 0xc is 0, setMore is skipped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setGetMore(@Nullable com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler GetMore) {
        this.mGetMore = GetMore;
        synchronized(this) {
            // 0x4 & 0xc is non-zero and 0x4 & 0xa is zero, so only setMore runs on the header.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the header follows the same lifecycle owner.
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
        // Field id 0 sets bit 0x1 and returns true, which asks for a rebind; other ids return
        // false.
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals so that both forwards in this pass use the same values.
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data = mData;
        com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getMore = mGetMore;

        if ((dirtyFlags & 0xaL) != 0) {
            this.layoutHeader.setData(data);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutHeader.setMore(getMore);
        }
        // Runs on every pass whatever the bits, so values already set on the header are applied
        // now; bit 0x1 alone leads only to this call.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): data
        flag 2 (0x4L): getMore
        flag 3 (0x8L): null
    flag mapping end*/
}
