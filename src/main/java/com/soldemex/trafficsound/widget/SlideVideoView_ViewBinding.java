/*
 * Binds the child views of a SlideVideoView layout into its fields and routes clicks on the play
 * view to playOrPauseMedia through Butter Knife's debouncing listener. The constructor does all
 * lookups at once, and unbind() reverses them; unbind may run only once per binding.
 */
package com.soldemex.trafficsound.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class SlideVideoView_ViewBinding implements Unbinder {
  private SlideVideoView target;

  private View viewSlideVideoPlay;

  public SlideVideoView_ViewBinding(final SlideVideoView target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the message names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.slide_video_play, "field 'slideVideoPlay' and method 'playOrPauseMedia'");
    target.slideVideoPlay = Utils.castView(view, R.id.slide_video_play, "field 'slideVideoPlay'", ImageView.class);
    // Kept so unbind() can detach the click listener from this same view.
    viewSlideVideoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playOrPauseMedia();
      }
    });
    target.slideVideoGif = Utils.findRequiredViewAsType(source, R.id.slide_video_gif, "field 'slideVideoGif'", RoundImageView.class);
    target.slideVideoback = Utils.findRequiredViewAsType(source, R.id.slide_video_back, "field 'slideVideoback'", RoundImageView.class);
    target.slideVideoCorver = Utils.findRequiredViewAsType(source, R.id.slide_video_corver, "field 'slideVideoCorver'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    SlideVideoView target = this.target;
    // Clearing target before the fields makes a second call fail here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideVideoPlay = null;
    target.slideVideoGif = null;
    target.slideVideoback = null;
    target.slideVideoCorver = null;

    viewSlideVideoPlay.setOnClickListener(null);
    viewSlideVideoPlay = null;
  }
}
