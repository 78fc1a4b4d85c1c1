/*
 * Binds the views of the main activity layout to typed fields and passes a single tips-data
 * variable into an included toast layout's binding. The static tables tell mapBindings which slot
 * in bindings[] each view fills and where the one included layout sits. The private constructor
 * then hands those slots to the superclass in parameter order. Setting the variable, or a change
 * reported by the included binding, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, pushes tipsData into the
 * included binding when bits 1 or 2 are set, and then runs the included binding's own pending
 * work.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmevik.chinabluenews.tips.live.TvRadioTipsBean;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 13 here is the total slot count and matches the count given to mapBindings. The
        // include record says the view in slot 1 hosts one included layout, whose binding goes
        // into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"hot_live_main_toast"},
            new int[] {3},
            new int[] {com.zenbefen.android.chinablue.R.layout.hot_live_main_toast});
        // Each id maps to the slot that the private constructor reads. Slots 0, 1 and 3 have no
        // entry: the root and the include host are found through their tags, which are cleared
        // below, and slot 3 comes from the include record.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.read_news_root, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.layFrame2, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.activity_main_fake_viewId, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.aiLongRecord, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.bottom_navigation_bar, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.bottomRecommendView, 8);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.full_screen, 9);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.full_screen_mask, 10);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.lottieAnimationView, 11);
        sViewsWithIds.put(com.soldemex.trafficsound.R.id.rightInfo, 12);
    }
    // views
    @NonNull
    private final FrameLayout mboundView1;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 13 so bindings[] has room for slots 0 to 12. Any smaller count would push the
        // constructor's read of bindings[12] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included binding at local field
        // id 0. The casts must follow the superclass parameter order exactly.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (com.fenmevik.chinabluenews.ui.BlueNewsBottomBar) bindings[7]
            , (com.fenmevik.chinabluenews.ui.BottomRecommendView) bindings[8]
            , (com.fenmevik.chinabluenews.ui.XDrawerLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.zenbefen.android.chinablue.databinding.HotLiveMainToastBinding) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            );
        // Clears the tags that were used to find the root and the include host, once those views
        // have been mapped.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as a child, so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.radioTvTip);
        setRootTag(root);
        // Runs once at the end of construction so that the first executeBindings pushes the
        // initial tipsData, even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 2 alone. 0x4 & 0x6 is nonzero, so
                // a full refresh still resends tipsData.
                mDirtyFlags = 0x4L;
        }
        // The included binding must be invalidated separately, because executeBindingsOn below
        // only runs the work that binding already has pending.
        radioTvTip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this binding too.
        if (radioTvTip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted. Any other id changes nothing and returns false. Under
        // id 20, an object that is not a Data throws ClassCastException.
        if (20 == variableId) {
            setTipsData((TvRadioTipsBean.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTipsData(@Nullable TvRadioTipsBean.Data TipsData) {
        this.mTipsData = TipsData;
        synchronized(this) {
            // Bit 1 (0x2) marks tipsData as changed.
            mDirtyFlags |= 0x2L;
        }
        // Uses property id 20, the same id that setVariable routes here.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        radioTvTip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRadioTvTip((com.zenbefen.android.chinablue.databinding.HotLiveMainToastBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0 and reports a change; any other field id returns false. Bit 0 lies
     * outside the 0x6 mask, so this change alone does not resend tipsData.
     */
    private boolean onChangeRadioTvTip(com.zenbefen.android.chinablue.databinding.HotLiveMainToastBinding RadioTvTip, int fieldId) {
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
        // The flags are read and cleared together under the lock. A setter that runs during this
        // pass therefore lands in the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmevik.chinabluenews.tips.live.TvRadioTipsBean.Data tipsData = mTipsData;
        // Example: after setTipsData the flags are 0x2, and 0x2 & 0x6 = 0x2, so the data is
        // pushed. If only the included binding changed, the flags are 0x1, and 0x1 & 0x6 = 0, so
        // the push is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.radioTvTip.setTipsBean(tipsData);
        }
        // Runs on every pass, whatever the flags were, so the included binding also applies what
        // it has pending.
        executeBindingsOn(radioTvTip);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): radioTvTip
        flag 1 (0x2L): tipsData
        flag 2 (0x4L): null
    flag mapping end*/
}
