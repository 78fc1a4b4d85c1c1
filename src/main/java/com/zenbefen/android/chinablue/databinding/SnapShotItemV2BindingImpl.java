/*
 * Binds snap_shot_item_v2 by collecting its root and five id-tagged views in one mapBindings pass
 * and then pushing the data bean's thumbnail, title and like count into them. Two dirty bits drive
 * this: setData sets 0x1 for the variable, and invalidateAll sets 0x2 for a full refresh. Each of
 * them requests a rebind. executeBindings takes and clears the bits under the lock, then rewrites
 * all three views if either bit was set. setVariable reaches setData through id 4, the same id
 * setData passes to notifyPropertyChanged.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of snap_shot_item_v2: it maps the layout's views to their slots and keeps the
 * variables set on it.
 */
public class SnapShotItemV2BindingImpl extends SnapShotItemV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow the order of the parent constructor's view parameters; slot 0 is the
        // root, so mapBindings needs six slots.
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.iv_avatar, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.iv_one_large_pic, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.ll_layout, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.tv_praise, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.tv_snap_shot_title, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SnapShotItemV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SnapShotItemV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fenmevik.chinabluenews.ui.SkinAvatarView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it, so
        // DataBindingUtil.getBinding on the root returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first rebind runs with bit 0x2 set, so the views are written even if setData is
        // never called, receiving a null thumbnail and null texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1, which changes nothing because
                // executeBindings handles either bit the same way.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 matches the id setData reports. Any other id returns false to show nothing was set,
        // and a value of another type throws ClassCastException at the cast.
        if (4 == variableId) {
            setData((com.fenmevik.chinabluenews.interaction.snapshot.list.topview.SnapShotListBean.DataBean.NodeListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenmevik.chinabluenews.interaction.snapshot.list.topview.SnapShotListBean.DataBean.NodeListBean Data) {
        // The bean is stored outside the lock; only the flag update is synchronized.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 4 changed, then asks the base class to schedule
        // executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setData that arrives during this
            // pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        com.fenmevik.chinabluenews.interaction.snapshot.list.topview.SnapShotListBean.DataBean.NodeListBean data = mData;
        // data.getThumbnail()
        java.lang.String dataThumbnail = null;
        // data.getTitle()
        java.lang.String dataTitle = null;
        // data.getLikeNum()
        java.lang.String dataLikeNum = null;


        // Mask 0x3 covers both bits. Example: after a pass the flags are 0. setData(bean) makes
        // them 0x1, and 0x1 & 0x3 = 1, so the getters run. After invalidateAll, 0x2 & 0x3 = 2,
        // which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all three values null, and those nulls are still passed to
                // the view setters below.
                if (data != null) {
                    // read data.getThumbnail()
                    dataThumbnail = data.getThumbnail();
                    // read data.getTitle()
                    dataTitle = data.getTitle();
                    // read data.getLikeNum()
                    dataLikeNum = data.getLikeNum();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.imageLoader(this.ivOneLargePic, dataThumbnail);
            // TextViewBindingAdapter.setText skips the write when the new text matches the current
            // one, so rebinding the same bean leaves the text views untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSnapShotTitle, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPraise, dataLikeNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
