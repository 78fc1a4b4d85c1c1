/*
 * Connects a PilotActivity's layout to the activity: it fills the activity's view fields and sends
 * clicks to its handler methods, and unbind undoes both. The constructor looks up each required
 * view by id under the source view and assigns the text fields, both image views and both time
 * labels to the activity. It keeps the six clickable views in its own fields so that unbind can
 * detach their listeners. Both image views call pickIdReverse, while the two date rows, the commit
 * button and the back row all call clickView. unbind can run only once.
 */
package com.soldemex.trafficsound.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class PilotActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PilotActivity target;

  /**
   * This field and the five view fields below exist only so that unbind can remove the click
   * listener set on each view.
   */
  private View ivIdcardReverseView;

  private View ivIdcardFrontView;

  private View llDrivingStartView;

  private View llDrivingEndView;

  private View btnCommitView;

  private View rlBackView;

  public PilotActivity_ViewBinding(PilotActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public PilotActivity_ViewBinding(final PilotActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etIDCard = Utils.findRequiredViewAsType(source, R.id.et_ID_card, "field 'etIDCard'", EditText.class);
    target.etArchives = Utils.findRequiredViewAsType(source, R.id.et_archives, "field 'etArchives'", EditText.class);
    // The view is fetched once and then serves as both the field and the click target, so the
    // lookup description names both uses.
    view = Utils.findRequiredView(source, R.id.iv_idcard_reverse, "field 'ivIdcardReverse' and method 'pickIdReverse'");
    target.ivIdcardReverse = Utils.castView(view, R.id.iv_idcard_reverse, "field 'ivIdcardReverse'", ImageView.class);
    ivIdcardReverseView = view;
    // Each listener calls back into the final target captured here, so the activity stays
    // referenced until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickIdReverse(p0);
      }
    });
    // The front image also routes to pickIdReverse, so that handler has to tell the two images
    // apart by the view passed to it.
    view = Utils.findRequiredView(source, R.id.iv_idcard_front, "field 'ivIdcardFront' and method 'pickIdReverse'");
    target.ivIdcardFront = Utils.castView(view, R.id.iv_idcard_front, "field 'ivIdcardFront'", ImageView.class);
    ivIdcardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickIdReverse(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // This row gets no activity field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ll_driving_start, "method 'clickView'");
    llDrivingStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_driving_end, "method 'clickView'");
    llDrivingEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'clickView'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickView'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PilotActivity target = this.target;
    // A second call throws instead of repeating the cleanup on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etId = null;
    target.etIDCard = null;
    target.etArchives = null;
    target.ivIdcardReverse = null;
    target.ivIdcardFront = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Removing each listener drops the anonymous listener that holds the activity, and then the
    // stored view is released too.
    ivIdcardReverseView.setOnClickListener(null);
    ivIdcardReverseView = null;
    ivIdcardFrontView.setOnClickListener(null);
    ivIdcardFrontView = null;
    llDrivingStartView.setOnClickListener(null);
    llDrivingStartView = null;
    llDrivingEndView.setOnClickListener(null);
    llDrivingEndView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
