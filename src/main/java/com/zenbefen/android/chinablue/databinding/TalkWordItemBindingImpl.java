/*
 * Binds a news item bean to a list item layout by writing the bean's nickname and show time into
 * two text views, while the other views are only located and handed to the parent binding.
 * Construction maps 20 views into an array, clears the tags on the four tagged views and marks
 * everything dirty. setData stores the bean and sets a dirty bit. executeBindings later takes and
 * clears the bits under the object lock and, if a relevant bit is set, pushes both strings to the
 * views. mDirtyFlags is the shared state that ties these steps together.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmevik.chinabluenews.talkword.TalkWordDetailBean;
import com.zenbefen.android.chinablue.R;

public class TalkWordItemBindingImpl extends com.zenbefen.android.chinablue.databinding.TalkWordItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id go to fixed slots 4 to 19 of the bindings array; the other slots, 0 to
        // 3, are the views whose tags are cleared in the constructor, which is why mapBindings is
        // asked for 20 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_head_root, 4);
        sViewsWithIds.put(R.id.iv_user_head, 5);
        sViewsWithIds.put(R.id.iv_user_head2, 6);
        sViewsWithIds.put(R.id.tv_activity_title, 7);
        sViewsWithIds.put(R.id.tv_item_desc, 8);
        sViewsWithIds.put(R.id.images_video_multiple_item, 9);
        sViewsWithIds.put(R.id.images_video_single_item, 10);
        sViewsWithIds.put(R.id.video_cover, 11);
        sViewsWithIds.put(R.id.ic_videio_play, 12);
        sViewsWithIds.put(R.id.show_comment_count, 13);
        sViewsWithIds.put(R.id.iv_comment, 14);
        sViewsWithIds.put(R.id.show_comment, 15);
        sViewsWithIds.put(R.id.like_itemId, 16);
        sViewsWithIds.put(R.id.do_like, 17);
        sViewsWithIds.put(R.id.show_like_count, 18);
        sViewsWithIds.put(R.id.tv_sign_up_status, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TalkWordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns the views indexed by slot; the private
        // constructor then passes them to the parent in the order it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private TalkWordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (com.fenmevik.chinabluenews.ui.SkinAvatarView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[16]
            , (skin.support.widget.SkinCompatTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (skin.support.widget.SkinCompatTextView) bindings[18]
            , (skin.support.widget.SkinCompatTextView) bindings[3]
            , (skin.support.widget.SkinCompatTextView) bindings[7]
            , (skin.support.widget.SkinCompatTextView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (skin.support.widget.SkinCompatTextView) bindings[1]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView) bindings[11]
            );
        // Slots 0 to 3 were found by their tags, so the tags are cleared once the views are held.
        this.commentContent.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvActivityTime.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Starting from the invalidated state means the first executeBindings pass writes the
        // texts even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set here, but executeBindings checks the mask 0x3, so this alone
                // forces a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable handled, and any other id returns false; an object of the
        // wrong type makes the cast throw ClassCastException.
        if (4 == variableId) {
            setData((TalkWordDetailBean.DataBean.TalkWordsNewsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable TalkWordDetailBean.DataBean.TalkWordsNewsBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0 records that the bean changed; taking the same lock as executeBindings keeps a
            // concurrent reset from losing this bit.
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
            // Copying and zeroing the flags in one locked step means a setData call made during
            // binding sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataShowTime = null;
        java.lang.String dataNickName = null;
        com.fenmevik.chinabluenews.talkword.TalkWordDetailBean.DataBean.TalkWordsNewsBean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both strings stay null, and the two text views are still set,
                // with null.
                if (data != null) {
                    // read data.nickName
                    dataNickName = data.getNickName();
                    // read data.showTime
                    dataShowTime = data.getShowTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: flags of 0x1 after setData give 0x1 & 0x3 = 1, so both texts are written;
            // flags of 0 skip the writes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActivityTime, dataShowTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, dataNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
