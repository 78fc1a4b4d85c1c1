/*
 * Connects SingleCompetitionFragment's annotated fields and its onClick method to the inflated
 * layout, and undoes that wiring on unbind. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the target. It attaches a debouncing listener to
 * three views, each forwarding to target.onClick. The three private view fields exist only so that
 * unbind can detach those listeners later.
 */
package com.fenmevik.chinabluenews.answers.single;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager;
import com.fenmevik.chinabluenews.ui.CountDownView;
import com.soldemex.trafficsound.R;

public class SingleCompetitionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SingleCompetitionFragment target;

  /**
   * Holds the click source so unbind can remove its listener.
   */
  private View view7f090633;

  private View view7f090c73;

  private View view7f0903f1;

  public SingleCompetitionFragment_ViewBinding(final SingleCompetitionFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception if the id is absent or the view is of another type, and
    // the string names the field in that message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpagerId, "field 'viewPager'", NoScrollViewPager.class);
    target.viewpagerBg = Utils.findRequiredViewAsType(source, R.id.viewpagerBg, "field 'viewpagerBg'", CardView.class);
    target.mCountdownViewBg = Utils.findRequiredViewAsType(source, R.id.countdownview_bg, "field 'mCountdownViewBg'", FrameLayout.class);
    target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.countdownview, "field 'mCountdownView'", CountDownView.class);
    target.leftUserName = Utils.findRequiredViewAsType(source, R.id.left_usernameId, "field 'leftUserName'", TextView.class);
    target.resultItem = Utils.findRequiredView(source, R.id.fragment_body_competiton_result_itemId, "field 'resultItem'");
    target.resultImg = Utils.findRequiredViewAsType(source, R.id.fragment_body_competiton_result_imgId, "field 'resultImg'", ImageView.class);
    target.resultText = Utils.findRequiredViewAsType(source, R.id.fragment_body_competiton_result_txtId, "field 'resultText'", TextView.class);
    // This one view serves both as the resultAnalyse field and as a click source.
    view = Utils.findRequiredView(source, R.id.fragment_body_competiton_result_analyseId, "field 'resultAnalyse' and method 'onClick'");
    target.resultAnalyse = Utils.castView(view, R.id.fragment_body_competiton_result_analyseId, "field 'resultAnalyse'", TextView.class);
    view7f090633 = view;
    // Debouncing drops a click that comes too soon after another, which adds to the fragment's own
    // visibility guard on Next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCompetionLogo = Utils.findRequiredViewAsType(source, R.id.competion_logo, "field 'mCompetionLogo'", ImageView.class);
    target.leftAvator = Utils.findRequiredViewAsType(source, R.id.competiton_user_avavtor, "field 'leftAvator'", ImageView.class);
    target.leftSkinAvator = Utils.findRequiredViewAsType(source, R.id.competiton_user_avavtor_skin, "field 'leftSkinAvator'", ImageView.class);
    target.nextAnswer = Utils.findRequiredViewAsType(source, R.id.next_answer_txtId, "field 'nextAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_answer_txt2Id, "field 'nextAnswer2' and method 'onClick'");
    target.nextAnswer2 = Utils.castView(view, R.id.next_answer_txt2Id, "field 'nextAnswer2'", TextView.class);
    view7f090c73 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rootView = Utils.findRequiredView(source, R.id.fragment_single_competiton_rootId, "field 'rootView'");
    // The back button is only a click source and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.competition_backId, "method 'onClick'");
    view7f0903f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SingleCompetitionFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the target is considered unbound before its fields are nulled.
    this.target = null;

    target.viewPager = null;
    target.viewpagerBg = null;
    target.mCountdownViewBg = null;
    target.mCountdownView = null;
    target.leftUserName = null;
    target.resultItem = null;
    target.resultImg = null;
    target.resultText = null;
    target.resultAnalyse = null;
    target.mCompetionLogo = null;
    target.leftAvator = null;
    target.leftSkinAvator = null;
    target.nextAnswer = null;
    target.nextAnswer2 = null;
    target.rootView = null;

    // Removing the listeners stops the views from holding a reference to the fragment once
    // unbound.
    view7f090633.setOnClickListener(null);
    view7f090633 = null;
    view7f090c73.setOnClickListener(null);
    view7f090c73 = null;
    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
  }
}
