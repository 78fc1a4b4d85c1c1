/*
 * Wires HDActivity to its layout. The constructor looks up each annotated view in source by id,
 * casts it to the field's type and assigns it to the target. It attaches debounced click listeners
 * that call the matching handler methods. The clickable views are kept in fields so that unbind
 * can detach their listeners and null every reference.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class HDActivity_ViewBinding implements Unbinder {
  private HDActivity target;

  /**
   * These five fields hold the views that received click listeners, because unbind must reach them
   * after the target's own fields are cleared.
   */
  private View mapTitlBackView;

  private View closeAdvertView;

  private View tp1View;

  private View tp2View;

  private View tp3View;

  public HDActivity_ViewBinding(final HDActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type; the quoted description names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", HeaderBar.class);
    target.hfContent = Utils.findRequiredViewAsType(source, R.id.hf_content, "field 'hfContent'", FrameLayout.class);
    target.advert_panel = Utils.findRequiredViewAsType(source, R.id.advert_panel, "field 'advert_panel'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.map_titl_back, "field 'map_titl_back' and method 'jumptoAdvertDetail'");
    target.map_titl_back = Utils.castView(view, R.id.map_titl_back, "field 'map_titl_back'", ImageView.class);
    mapTitlBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap runs
    // jumptoAdvertDetail only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumptoAdvertDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_advert, "field 'close_advert' and method 'closeAdvert'");
    target.close_advert = Utils.castView(view, R.id.close_advert, "field 'close_advert'", ImageView.class);
    closeAdvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeAdvert();
      }
    });
    // tp1, tp2 and tp3 are looked up here for their click handlers and again below for hdPanels;
    // both lookups return the same views.
    view = Utils.findRequiredView(source, R.id.tp1, "method 'HD'");
    tp1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.HD();
      }
    });
    view = Utils.findRequiredView(source, R.id.tp2, "method 'TP'");
    tp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.TP();
      }
    });
    view = Utils.findRequiredView(source, R.id.tp3, "method 'WJDC'");
    tp3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.WJDC();
      }
    });
    // The lists are built in the order tp1, tp2, tp3 (and title1..3, dot1..3), which gives the
    // index order selectTab relies on. Every element is a required view, so each list holds three
    // entries.
    target.hdPanels = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.tp1, "field 'hdPanels'"), 
        Utils.findRequiredView(source, R.id.tp2, "field 'hdPanels'"), 
        Utils.findRequiredView(source, R.id.tp3, "field 'hdPanels'"));
    target.hdTitle = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tp_title1, "field 'hdTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tp_title2, "field 'hdTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tp_title3, "field 'hdTitle'", TextView.class));
    target.hdDots = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.tp_dot1, "field 'hdDots'"), 
        Utils.findRequiredView(source, R.id.tp_dot2, "field 'hdDots'"), 
        Utils.findRequiredView(source, R.id.tp_dot3, "field 'hdDots'"));
  }

  @Override
  public void unbind() {
    HDActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.hfContent = null;
    target.advert_panel = null;
    target.map_titl_back = null;
    target.close_advert = null;
    target.hdPanels = null;
    target.hdTitle = null;
    target.hdDots = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the old activity.
    mapTitlBackView.setOnClickListener(null);
    mapTitlBackView = null;
    closeAdvertView.setOnClickListener(null);
    closeAdvertView = null;
    tp1View.setOnClickListener(null);
    tp1View = null;
    tp2View.setOnClickListener(null);
    tp2View = null;
    tp3View.setOnClickListener(null);
    tp3View = null;
  }
}
