/*
 * Connects HDContentHolder's annotated view fields to the views of its row layout and later clears
 * them. The constructor looks up each view by id and required type and assigns it to the matching
 * field. unbind sets those fields to null and may run only once per binding.
 */
package com.soldemex.trafficsound.adapter.Helper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class HDContentHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null marks the bindings as cleared.
   */
  private HDContentHolder target;

  public HDContentHolder_ViewBinding(HDContentHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has another type, so a layout change shows up when the row is
    // created.
    target.tvContentTtile = Utils.findRequiredViewAsType(source, R.id.tv_content_ttile, "field 'tvContentTtile'", LinearLayout.class);
    target.tv_image_default = Utils.findRequiredViewAsType(source, R.id.tv_image_default, "field 'tv_image_default'", ImageView.class);
    target.tv_image_text = Utils.findRequiredViewAsType(source, R.id.tv_image_text, "field 'tv_image_text'", TextView.class);
    target.tv_image_url = Utils.findRequiredViewAsType(source, R.id.tv_image_url, "field 'tv_image_url'", ImageView.class);
    target.tvContentTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_content_title_time, "field 'tvContentTitleTime'", TextView.class);
    target.tvContentImage = Utils.findRequiredViewAsType(source, R.id.tv_content_image, "field 'tvContentImage'", ImageView.class);
    target.tv_content_vedio_time = Utils.findRequiredViewAsType(source, R.id.tv_content_vedio_time, "field 'tv_content_vedio_time'", TextView.class);
    target.tv_content_voice_time = Utils.findRequiredViewAsType(source, R.id.tv_content_voice_time, "field 'tv_content_voice_time'", TextView.class);
    target.tvContentImageTime = Utils.findRequiredViewAsType(source, R.id.tv_content_image_time, "field 'tvContentImageTime'", TextView.class);
    target.voice_play2 = Utils.findRequiredViewAsType(source, R.id.voice_play2, "field 'voice_play2'", FrameLayout.class);
    target.ivVoicePlay = Utils.findRequiredViewAsType(source, R.id.iv_voice_play_2, "field 'ivVoicePlay'", ImageView.class);
    target.imageContentVedio = Utils.findRequiredViewAsType(source, R.id.image_content_vedio, "field 'imageContentVedio'", ImageView.class);
    target.relativeContent = Utils.findRequiredViewAsType(source, R.id.relative_content, "field 'relativeContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HDContentHolder target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so it no longer holds the holder either.
    this.target = null;

    // Setting the fields to null removes the holder's references to the row's views.
    target.tvContentTtile = null;
    target.tv_image_default = null;
    target.tv_image_text = null;
    target.tv_image_url = null;
    target.tvContentTitleTime = null;
    target.tvContentImage = null;
    target.tv_content_vedio_time = null;
    target.tv_content_voice_time = null;
    target.tvContentImageTime = null;
    target.voice_play2 = null;
    target.ivVoicePlay = null;
    target.imageContentVedio = null;
    target.relativeContent = null;
  }
}
