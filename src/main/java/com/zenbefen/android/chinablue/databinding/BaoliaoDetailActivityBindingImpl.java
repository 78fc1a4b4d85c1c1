/*
 * Binds a ReportNewsDetail.DataBean to a detail layout. The constructor maps the inflated tree
 * into 15 slots, hands typed views to the base class and queues a first bind. setData stores the
 * bean and sets dirty bit 0x1, invalidateAll sets 0x2, and both request a rebind. executeBindings
 * takes and clears the flags under the lock and, when either bit is set, copies four strings from
 * the bean into four text views.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenbefen.android.chinablue.R;

public class BaoliaoDetailActivityBindingImpl extends BaoliaoDetailActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 5 are views found through their binding tags, so the
        // views with ids start at slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 6);
        sViewsWithIds.put(R.id.iv_user_head, 7);
        sViewsWithIds.put(R.id.images_video_multiple_item, 8);
        sViewsWithIds.put(R.id.images_video_single_item, 9);
        sViewsWithIds.put(R.id.video_cover, 10);
        sViewsWithIds.put(R.id.ic_videio_play, 11);
        sViewsWithIds.put(R.id.dpv_test, 12);
        sViewsWithIds.put(R.id.comment_content, 13);
        sViewsWithIds.put(R.id.relatie_content, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public BaoliaoDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BaoliaoDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false.
        // The casts follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (com.fenmevik.chinabluenews.baoliao.DescProgressView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.fenmevik.chinabluenews.ui.SkinAvatarView) bindings[7]
            , (com.fenmevik.chinabluenews.ui.LoadingLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[14]
            , (android.view.View) bindings[6]
            , (skin.support.widget.SkinCompatTextView) bindings[5]
            , (skin.support.widget.SkinCompatTextView) bindings[4]
            , (skin.support.widget.SkinCompatTextView) bindings[3]
            , (skin.support.widget.SkinCompatTextView) bindings[2]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView) bindings[10]
            );
        // Clears the binding tags on the root and the bound views now that they are mapped.
        this.loadingId.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvActivityTime.setTag(null);
        this.tvActivityTitle.setTag(null);
        this.tvPublishTime.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this replaces the all-ones start value with
        // 0x2 and queues a bind.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted, the same id setData reports through notifyPropertyChanged. Any
        // other id returns false and changes nothing.
        if (4 == variableId) {
            setData((com.fenmevik.chinabluenews.baoliao.model.ReportNewsDetail.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenmevik.chinabluenews.baoliao.model.ReportNewsDetail.DataBean Data) {
        this.mData = Data;
        synchronized(this) {
            // ORing keeps a pending 0x2: 0x2 | 0x1 = 0x3, which still passes the 0x3 test.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setData during this pass sets a new flag
            // and queues another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTime = null;
        java.lang.String dataReporter = null;
        java.lang.String dataBoundColumnName = null;
        com.fenmevik.chinabluenews.baoliao.model.ReportNewsDetail.DataBean data = mData;
        java.lang.String dataContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all four strings stay null and are still written to the views.
                if (data != null) {
                    // read data.time
                    dataTime = data.getTime();
                    // read data.reporter
                    dataReporter = data.getReporter();
                    // read data.boundColumnName
                    dataBoundColumnName = data.getBoundColumnName();
                    // read data.content
                    dataContent = data.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvActivityTime gets boundColumnName, tvActivityTitle gets content, tvPublishTime
            // gets time and tvUserName gets reporter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActivityTime, dataBoundColumnName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActivityTitle, dataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublishTime, dataTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, dataReporter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
