/*
 * Fills the RightSlideSecendBinding views from a ReportingNewsListBean held in mData. setData, or
 * setVariable with id 4, stores the bean, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later reads the bean's avatar, content, bound column name, time and reporter. It
 * writes these into the head image and four text views. Bit 0x2 marks a full invalidation, and
 * either bit leads to the same complete update. Views that receive values sit in slots 1 to 6, and
 * views reached only by id sit in slots 7 to 12, all in one thirteen-slot array.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenbefen.android.chinablue.R;

public class RightSlideSecendBindingImpl extends RightSlideSecendBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 are not in this table; they are the views that receive data, and the
        // constructor clears their tags after mapping.
        sViewsWithIds.put(R.id.go_detail, 7);
        sViewsWithIds.put(R.id.images_video_multiple_item, 8);
        sViewsWithIds.put(R.id.images_video_single_item, 9);
        sViewsWithIds.put(R.id.video_cover, 10);
        sViewsWithIds.put(R.id.ic_videio_play, 11);
        sViewsWithIds.put(R.id.tv_sign_up_status, 12);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RightSlideSecendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are the root, the six data views and the six id-listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RightSlideSecendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            );
        // Each view that executeBindings writes to has its tag cleared once mapping is done.
        this.commentContent.setTag(null);
        this.ivUserHead.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvActivityTime.setTag(null);
        this.tvActivityTitle.setTag(null);
        this.tvPublishTime.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and 0x1 (set by setData) is the data bit;
                // executeBindings tests both through the mask 0x3.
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
        // Any id other than 4 yields false, telling the caller the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 4 is the generated id of the "data" variable
        if (4 == variableId) {
            setData((com.fenmevik.chinabluenews.baoliao.model.BangReportNews.DataBean.ReportingNewsListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenmevik.chinabluenews.baoliao.model.BangReportNews.DataBean.ReportingNewsListBean Data) {
        // mData is written before the rebind is requested, so the pass that follows reads the new
        // bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property id 4 are notified, and requestRebind schedules executeBindings
        // rather than running it immediately.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setData arriving during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmevik.chinabluenews.baoliao.model.BangReportNews.DataBean.ReportingNewsListBean data = mData;
        java.lang.String dataContent = null;
        java.lang.String dataAvatar = null;
        java.lang.String dataBoundColumnName = null;
        java.lang.String dataTime = null;
        java.lang.String dataReporter = null;

        // The mask 0x3 covers the data bit and the invalidate bit; for example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the bean is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all five strings null.
                if (data != null) {
                    // read data.content
                    dataContent = data.getContent();
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                    // read data.boundColumnName
                    dataBoundColumnName = data.getBoundColumnName();
                    // read data.time
                    dataTime = data.getTime();
                    // read data.reporter
                    dataReporter = data.getReporter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same mask, so with null data the head image gets a null avatar and
            // all four text views get null text.
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.imageLoaderCircleWithOutCache(this.ivUserHead, dataAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActivityTime, dataBoundColumnName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActivityTitle, dataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublishTime, dataTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, dataReporter);
        }
    }
}
