/*
 * Binds the rank-list activity's views and click handlers through ButterKnife's Utils lookups, and
 * undoes the binding in unbind. The constructor fills four view fields on the target activity. It
 * then wires the back and share views to the activity's single onClick through debouncing
 * listeners, and keeps both views so unbind can detach those listeners. unbind may run only once;
 * a second call throws.
 */
package com.fenmevik.chinabluenews.votesubject.ranklist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.votesubject.widget.VoteSubjectFloatView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

public class VoteSubjectRankListActivity_ViewBinding implements Unbinder {
  private VoteSubjectRankListActivity target;

  private View view2131427615;

  private View view2131427614;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs, or the required lookups fail.
   */
  public VoteSubjectRankListActivity_ViewBinding(VoteSubjectRankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoteSubjectRankListActivity_ViewBinding(final VoteSubjectRankListActivity target,
      View source) {
    this.target = target;

    View view;
    target.voteSubjectFloatView = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_rank_votesubjectfloatId, "field 'voteSubjectFloatView'", VoteSubjectFloatView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_rank_loadingId, "field 'loadingLayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_rank_refreshId, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_rank_recycleviewId, "field 'recyclerView'", RecyclerView.class);
    // Both clickable views route to the same onClick, which has to tell them apart by the view it
    // receives; each view is kept in a field only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.activity_vote_subject_rank_go_backId, "method 'onClick'");
    view2131427615 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vote_subject_rank_shareId, "method 'onClick'");
    view2131427614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoteSubjectRankListActivity target = this.target;
    // Clearing target first makes any later unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voteSubjectFloatView = null;
    target.loadingLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    view2131427615.setOnClickListener(null);
    view2131427615 = null;
    view2131427614.setOnClickListener(null);
    view2131427614 = null;
  }
}
