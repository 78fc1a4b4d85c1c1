/*
 * Connects the justcolumn_content_live views to their slots and passes the data and getMore
 * variables down to the included header binding. Each setter sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock, calls only
 * the header setters whose bits are set, and runs the header's own pending bindings. The header is
 * also observed as local field 0, so a whole-object change it reports sets bit 0x1 and triggers a
 * pass. invalidateAll, hasPendingBindings and setLifecycleOwner also act on the header.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of justcolumn_content_live: it maps the layout's views to their slots, hands
 * data and getMore on to the included header.
 */
public class JustcolumnContentLiveBindingImpl extends JustcolumnContentLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total; the header layout is included inside the root (slot 0) and takes
        // slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"just_column_live_content_head"},
            new int[] {6},
            new int[] {com.zenbefen.android.chinablue.R.layout.just_column_live_content_head});
        // Maps each view id to its slot; slot 6 is absent because the header is filled from
        // sIncludes rather than by id lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.blue_adapter_play_video, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.blue_adapter_player_recover, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.blue_tv_video_news_image, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.item_live_list, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.iv_share, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.list_live_time_line, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.needshare, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root and returns a nine-entry array indexed by the slot numbers above,
     * which the private constructor casts field by field.
     */
    public JustcolumnContentLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private JustcolumnContentLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, the header binding, which is the only case handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.zenbefen.android.chinablue.databinding.JustColumnLiveContentHeadBinding) bindings[6]
            , (com.fenmevik.chinabluenews.ui.LivingTimeRecyclerView) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        // Makes this binding the header's container, so the header rebinds as part of this
        // binding's passes.
        setContainedBinding(this.justColumnContentHead);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8. That bit matches both masks in
        // executeBindings (0x8 & 0xa = 0x8, 0x8 & 0xc = 0x8), so the first pass pushes data and
        // getMore to the header even when both are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here, because 0x8 alone selects every branch in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The header is invalidated as well so its own views refresh, not just its variables.
        justColumnContentHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work when this binding has any bit set, or otherwise when the header
            // still has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (justColumnContentHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 and 5 are the ids of data and getMore, the same ones the setters notify; any other id
        // returns false so the caller can tell the variable is not part of this layout.
        if (4 == variableId) {
            setData((com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) variable);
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
    public void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean Data) {
        // The field is written before the flag is set under the lock, and executeBindings reads
        // mData only after taking the flags under the same lock, so a pass that sees bit 0x2 also
        // sees this value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 4 are told before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setGetMore(@Nullable com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler GetMore) {
        this.mGetMore = GetMore;
        synchronized(this) {
            // Bit 0x4 is matched by mask 0xc in executeBindings, which calls setMore on the
            // header.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header so both bindings follow one lifecycle.
        justColumnContentHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed, so every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeJustColumnContentHead((com.zenbefen.android.chinablue.databinding.JustColumnLiveContentHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeJustColumnContentHead(com.zenbefen.android.chinablue.databinding.JustColumnLiveContentHeadBinding JustColumnContentHead, int fieldId) {
        // Only fieldId 0 sets bit 0x1. That bit is in neither mask (0x1 & 0xa = 0, 0x1 & 0xc = 0),
        // so the resulting pass only runs executeBindingsOn on the header.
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
            // Take-and-clear under the lock: a setter that runs during the pass sets fresh bits
            // for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data = mData;
        com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getMore = mGetMore;

        // 0xa is the data bit 0x2 plus the full-refresh bit 0x8. After only setGetMore the flags
        // are 0x4, and 0x4 & 0xa = 0, so data is not pushed again.
        if ((dirtyFlags & 0xaL) != 0) {
            this.justColumnContentHead.setData(data);
        }

        // 0xc is the getMore bit 0x4 plus 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            this.justColumnContentHead.setMore(getMore);
        }
        // Runs on every pass, whichever bits were set, and after the header's variables have been
        // updated.
        executeBindingsOn(justColumnContentHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): justColumnContentHead
        flag 1 (0x2L): data
        flag 2 (0x4L): getMore
        flag 3 (0x8L): null
    flag mapping end*/
}
