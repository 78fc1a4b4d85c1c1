/*
 * Binds one ReportingNewsListBean to a card item layout. The constructor maps the inflated tree
 * into 13 slots, keeps the root CardView privately as mboundView0 and queues a first bind. setData
 * sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the flags under
 * the lock and, when either bit is set, writes four strings from the bean into four text views.
 * commentContent has its tag cleared, but no value is bound to it.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenbefen.android.chinablue.R;

public class BaoliaobangSecendItemBindingImpl extends BaoliaobangSecendItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 5 are the root and the tagged views, so the views with ids run from 6 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_head, 6);
        sViewsWithIds.put(R.id.go_detail, 7);
        sViewsWithIds.put(R.id.images_video_multiple_item, 8);
        sViewsWithIds.put(R.id.images_video_single_item, 9);
        sViewsWithIds.put(R.id.video_cover, 10);
        sViewsWithIds.put(R.id.ic_videio_play, 11);
        sViewsWithIds.put(R.id.tv_sign_up_status, 12);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public BaoliaobangSecendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indexes 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BaoliaobangSecendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order rather than slot order. Views of
        // the same type would swap silently if the two fell out of step.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.fenmevik.chinabluenews.ui.SkinAvatarView) bindings[6]
            , (skin.support.widget.SkinCompatTextView) bindings[5]
            , (skin.support.widget.SkinCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (skin.support.widget.SkinCompatTextView) bindings[1]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView) bindings[10]
            );
        this.commentContent.setTag(null);
        // The root is not passed to the base class and is held only here.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvActivityTime.setTag(null);
        this.tvActivityTitle.setTag(null);
        this.tvPublishTime.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags becomes 0x2 and the first bind is
        // queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x2 alone leads to the same full rebind as any
                // other bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or after any setData, until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is handled and other ids return false. A value of another class fails the
        // cast.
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
        this.mData = Data;
        synchronized(this) {
            // Setting data right after invalidateAll gives 0x3, which the 0x3 mask still handles
            // in one rebind.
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
            // Reading and clearing together under the lock keeps a concurrent setData from being
            // dropped: it sets a fresh bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTime = null;
        java.lang.String dataReporter = null;
        java.lang.String dataBoundColumnName = null;
        com.fenmevik.chinabluenews.baoliao.model.BangReportNews.DataBean.ReportingNewsListBean data = mData;
        java.lang.String dataContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all four strings null, and null is what the views are given.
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

            // boundColumnName goes to tvActivityTime, content to tvActivityTitle, time to
            // tvPublishTime and reporter to tvUserName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActivityTime, dataBoundColumnName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActivityTitle, dataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublishTime, dataTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, dataReporter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
