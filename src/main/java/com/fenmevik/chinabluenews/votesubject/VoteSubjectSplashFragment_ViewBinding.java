/*
 * ButterKnife binding for the splash fragment: the constructor finds each view of the inflated
 * layout by its id and assigns it to the matching fragment field, and the required lookups fail
 * when a view is missing or has the wrong type. unbind clears those fields so the fragment stops
 * holding the view tree.
 */
package com.fenmevik.chinabluenews.votesubject;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.superplayer.PreviewPlayerView;
import com.soldemex.trafficsound.R;

public class VoteSubjectSplashFragment_ViewBinding implements Unbinder {
  private VoteSubjectSplashFragment target;

  public VoteSubjectSplashFragment_ViewBinding(VoteSubjectSplashFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.fragment_vote_subject_splash_rootId, "field 'rootView'", ViewGroup.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fragment_vote_subject_splash_imgId, "field 'imageView'", ImageView.class);
    target.superPlayerView = Utils.findRequiredViewAsType(source, R.id.fragment_vote_subject_splash_playerId, "field 'superPlayerView'", PreviewPlayerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingId, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    VoteSubjectSplashFragment target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.imageView = null;
    target.superPlayerView = null;
    target.loadingView = null;
  }
}
