/*
 * Attaches the fragment's list and loading views from the inflated layout and clears them again on
 * unbind.
 */
package com.fenmevik.chinabluenews.votesubject;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.soldemex.trafficsound.R;

public class VoteSubjectSearchFragment_ViewBinding implements Unbinder {
    private VoteSubjectSearchFragment target;

    @UiThread
    public VoteSubjectSearchFragment_ViewBinding(VoteSubjectSearchFragment target, View source) {
        this.target = target;

        // If the view is missing or has the wrong type, this throws and names the field in the
        // message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_vote_search_recycleviewId, "field 'recyclerView'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.fragment_vote_search_loadingId, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoteSubjectSearchFragment target = this.target;
        // Calling unbind a second time throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.loadingLayout = null;
    }
}
