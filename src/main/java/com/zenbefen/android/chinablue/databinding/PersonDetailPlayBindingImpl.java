/*
 * Wraps the inflated play-panel layout so its seventeen id-bearing views can be reached as typed
 * fields without repeated lookups. The static id table tells mapBindings which array slot each
 * view fills, the private constructor casts those slots into the superclass fields, and the root
 * is tagged with this binding. With no variables, the dirty flag carries only one bit:
 * invalidateAll sets it and schedules executeBindings, which clears it.
 */
package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of person_detail_play: it maps the layout's views to their slots.
 */
public class PersonDetailPlayBindingImpl extends PersonDetailPlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is kept for the root, so the ids take slots 1 to 17 and mapBindings needs an
        // array of 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.audio_now_time, 1);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.audio_progress_seek_bar, 2);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.audio_publish, 3);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.audio_thumb, 4);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.audio_total_time, 5);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.comment_content_root, 6);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.content_speed, 7);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.cur_audio_name, 8);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.new_audio_play, 9);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.new_audio_play_next, 10);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.new_audio_play_pre, 11);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.play_content_speed, 12);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.show_collect, 13);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.show_comment_count, 14);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.show_more, 15);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.show_zan, 16);
        sViewsWithIds.put(com.zenbefen.android.chinablue.R.id.show_zan_count, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PersonDetailPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once, putting the root at 0 and each id found in
        // sViewsWithIds at its slot; the size must exceed the highest index or the casts below
        // fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PersonDetailPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot given to that id above, or a ClassCastException or
        // the wrong view results; the 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags holds all ones here;
        // invalidateAll narrows it to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and each id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only clears the flag under the lock the other methods
            // use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
