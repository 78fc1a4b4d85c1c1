/*
 * Fills the competition fragment's view fields from its inflated layout and sends taps on two
 * controls to the fragment's onClick; unbind reverses both. The constructor needs the layout
 * already in place, because each lookup throws if an id is missing or the view has the wrong type.
 * unbind may run only once, and it leaves the fragment's view fields null.
 */
package com.fenmevik.chinabluenews.answers.pvp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class CompetitionFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so that a second unbind is detected and
   * rejected.
   */
  private CompetitionFragment target;

  /**
   * Holds the back control, which gets a listener but no field, so that unbind can detach its
   * listener.
   */
  private View view7f0903f3;

  /**
   * Holds the result-analyse text view so that unbind can detach its click listener.
   */
  private View view7f090633;

  /**
   * Searches under source for every id; each quoted description is used only in the exception
   * message when a view is missing or mistyped.
   */
  public CompetitionFragment_ViewBinding(final CompetitionFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpagerId, "field 'viewPager'", ViewPager.class);
    target.leftAvator = Utils.findRequiredViewAsType(source, R.id.left_avatorId, "field 'leftAvator'", ImageView.class);
    target.leftAavtorBg = Utils.findRequiredView(source, R.id.left_avatorId_bgId, "field 'leftAavtorBg'");
    target.rightAavtorBg = Utils.findRequiredView(source, R.id.right_avatorId_bgId, "field 'rightAavtorBg'");
    target.rightAvator = Utils.findRequiredViewAsType(source, R.id.right_avatorId, "field 'rightAvator'", ImageView.class);
    target.leftMark = Utils.findRequiredViewAsType(source, R.id.left_markId, "field 'leftMark'", TextView.class);
    target.rightMark = Utils.findRequiredViewAsType(source, R.id.right_markId, "field 'rightMark'", TextView.class);
    target.leftUserName = Utils.findRequiredViewAsType(source, R.id.left_usernameId, "field 'leftUserName'", TextView.class);
    target.rightUserName = Utils.findRequiredViewAsType(source, R.id.right_usernameId, "field 'rightUserName'", TextView.class);
    target.timerView = Utils.findRequiredViewAsType(source, R.id.competiton_timerId, "field 'timerView'", TextView.class);
    target.resultItem = Utils.findRequiredView(source, R.id.fragment_body_competiton_result_itemId, "field 'resultItem'");
    target.resultImg = Utils.findRequiredViewAsType(source, R.id.fragment_body_competiton_result_imgId, "field 'resultImg'", ImageView.class);
    target.resultText = Utils.findRequiredViewAsType(source, R.id.fragment_body_competiton_result_txtId, "field 'resultText'", TextView.class);
    // One lookup serves two roles: it fills the typed resultAnalyse field and gives the view that
    // keeps the click listener for unbind.
    view = Utils.findRequiredView(source, R.id.fragment_body_competiton_result_analyseId, "field 'resultAnalyse' and method 'onClick'");
    target.resultAnalyse = Utils.castView(view, R.id.fragment_body_competiton_result_analyseId, "field 'resultAnalyse'", TextView.class);
    view7f090633 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clockImg = Utils.findRequiredViewAsType(source, R.id.competiton_clock_iconId, "field 'clockImg'", ImageView.class);
    target.nextAnswer = Utils.findRequiredViewAsType(source, R.id.next_answer_txtId, "field 'nextAnswer'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.fragment_competiton_rootId, "field 'rootView'");
    // The back control is wired only to onClick, and the view is kept solely so unbind can reach
    // it.
    view = Utils.findRequiredView(source, R.id.competiton_backId, "method 'onClick'");
    view7f0903f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompetitionFragment target = this.target;
    // Fails fast on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.leftAvator = null;
    target.leftAavtorBg = null;
    target.rightAavtorBg = null;
    target.rightAvator = null;
    target.leftMark = null;
    target.rightMark = null;
    target.leftUserName = null;
    target.rightUserName = null;
    target.timerView = null;
    target.resultItem = null;
    target.resultImg = null;
    target.resultText = null;
    target.resultAnalyse = null;
    target.clockImg = null;
    target.nextAnswer = null;
    target.rootView = null;

    // Clearing the listeners breaks the link from these views back to the fragment.
    view7f090633.setOnClickListener(null);
    view7f090633 = null;
    view7f0903f3.setOnClickListener(null);
    view7f0903f3 = null;
  }
}
