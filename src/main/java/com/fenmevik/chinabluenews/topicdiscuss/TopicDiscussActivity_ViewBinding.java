/*
 * Connects TopicDiscussActivity's fields to views found under a root view and sends clicks from
 * five of those views to target.onClick. Every lookup is required and throws if its id is missing,
 * so the constructor must run after the activity's layout is in place. unbind is the matching
 * teardown and may run only once. The five stored view fields exist so unbind can detach the
 * listeners, including those on the back and share views, which have no activity field.
 */
package com.fenmevik.chinabluenews.topicdiscuss;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.ui.expandabletextview.CustomExpandableTextView;
import com.soldemex.trafficsound.R;

public class TopicDiscussActivity_ViewBinding implements Unbinder {
  private TopicDiscussActivity target;

  private View view2131558930;

  private View view2131558925;

  private View view2131558935;

  private View view2131558936;

  private View view2131558938;

  public TopicDiscussActivity_ViewBinding(TopicDiscussActivity target) {
    // Uses the window's decor view as root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TopicDiscussActivity_ViewBinding(final TopicDiscussActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is absent, and the description names the field or
    // method that needed the view.
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.activity_topic_discuss_titleId, "field 'titleTextview'", CustomExpandableTextView.class);
    view = Utils.findRequiredView(source, R.id.activity_topic_discuss_title_contractId, "field 'titleContractView' and method 'onClick'");
    target.titleContractView = view;
    view2131558930 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. All five views
    // send the clicked view to the same onClick, which has to branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_topic_discuss_intro_contractId, "field 'introContractView' and method 'onClick'");
    target.introContractView = view;
    view2131558925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.introTextview = Utils.findRequiredViewAsType(source, R.id.activity_topic_discuss_introId, "field 'introTextview'", CustomExpandableTextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.activity_topic_discuss_loadingId, "field 'loadingLayout'", LoadingLayout.class);
    target.pkView = Utils.findRequiredViewAsType(source, R.id.topicdiscusspkviewId, "field 'pkView'", TopicDiscussPKView.class);
    target.participantsNumberAndDeadlineView = Utils.findRequiredViewAsType(source, R.id.participantsNumberAnddeadlineId, "field 'participantsNumberAndDeadlineView'", TextView.class);
    target.leftRecycleView = Utils.findRequiredViewAsType(source, R.id.topic_discuss_left_listId, "field 'leftRecycleView'", RecyclerView.class);
    target.rightRecycleView = Utils.findRequiredViewAsType(source, R.id.topic_discuss_right_listId, "field 'rightRecycleView'", RecyclerView.class);
    target.commentLoadingLayout = Utils.findRequiredViewAsType(source, R.id.topic_discuss_comment_loadingId, "field 'commentLoadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_topic_discuss_moreId, "field 'moreView' and method 'onClick'");
    // One lookup serves both the field, cast to TextView, and the click listener.
    target.moreView = Utils.castView(view, R.id.activity_topic_discuss_moreId, "field 'moreView'", TextView.class);
    view2131558935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and share views get only a listener, with no activity field.
    view = Utils.findRequiredView(source, R.id.activity_topic_discuss_backId, "method 'onClick'");
    view2131558936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_topic_discuss_shareId, "method 'onClick'");
    view2131558938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicDiscussActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextview = null;
    target.titleContractView = null;
    target.introContractView = null;
    target.introTextview = null;
    target.loadingLayout = null;
    target.pkView = null;
    target.participantsNumberAndDeadlineView = null;
    target.leftRecycleView = null;
    target.rightRecycleView = null;
    target.commentLoadingLayout = null;
    target.moreView = null;

    // Removing each listener drops the anonymous classes that hold target, so these views no
    // longer reference the activity.
    view2131558930.setOnClickListener(null);
    view2131558930 = null;
    view2131558925.setOnClickListener(null);
    view2131558925 = null;
    view2131558935.setOnClickListener(null);
    view2131558935 = null;
    view2131558936.setOnClickListener(null);
    view2131558936 = null;
    view2131558938.setOnClickListener(null);
    view2131558938 = null;
  }
}
