/*
 * Binds the vote subject list fragment's views. The constructor finds eight views by id in the
 * given root and stores them on the fragment. It makes the search and search-close views call the
 * fragment's shared onClick(View), which must branch on the view id. unbind clears those fields
 * and both listeners, and it may run only once.
 */
package com.fenmevik.chinabluenews.votesubject;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.IosLoadingLayout;
import com.soldemex.trafficsound.R;

public class VoteSubjectProjectFragment_ViewBinding implements Unbinder {
  private VoteSubjectProjectFragment target;

  private View searchViewClickView;

  private View searchCloseClickView;

  public VoteSubjectProjectFragment_ViewBinding(final VoteSubjectProjectFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the quoted field when the id is absent
    // from source. The AsType form also throws when the view is not of the given class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_vote_subject_recycleviewId, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.fragment_vote_subject_loadingId, "field 'loadingLayout'", IosLoadingLayout.class);
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.fragment_vote_subject_search_conatinerId, "field 'searchContainer'", ViewGroup.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.fragment_vote_subject_edittextId, "field 'searchEditText'", EditText.class);
    // searchView is both stored and clickable, so the quoted text names the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.fragment_vote_subject_searchId, "field 'searchView' and method 'onClick'");
    target.searchView = view;
    searchViewClickView = view;
    // The debounced listener captures the final target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.fragment_vote_subject_search_iconId, "field 'searchImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragment_vote_subject_search_closeId, "field 'searchCloseView' and method 'onClick'");
    target.searchCloseView = view;
    searchCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.voteLoadingLayout = Utils.findRequiredViewAsType(source, R.id.fragment_vote_subject_ios_loadingId, "field 'voteLoadingLayout'", IosLoadingLayout.class);
  }

  @Override
  public void unbind() {
    VoteSubjectProjectFragment target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingLayout = null;
    target.searchContainer = null;
    target.searchEditText = null;
    target.searchView = null;
    target.searchImg = null;
    target.searchCloseView = null;
    target.voteLoadingLayout = null;

    // The two click views are held in their own fields, so their listeners can still be removed
    // after the fragment fields are cleared.
    searchViewClickView.setOnClickListener(null);
    searchViewClickView = null;
    searchCloseClickView.setOnClickListener(null);
    searchCloseClickView = null;
  }
}
