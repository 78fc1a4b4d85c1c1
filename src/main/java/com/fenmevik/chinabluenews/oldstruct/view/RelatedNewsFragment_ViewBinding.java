/*
 * Connects RelatedNewsFragment's list and title fields to the views with matching ids under the
 * given root, and nulls them again on unbind. unbind works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class RelatedNewsFragment_ViewBinding implements Unbinder {
  private RelatedNewsFragment target;

  public RelatedNewsFragment_ViewBinding(RelatedNewsFragment target, View source) {
    this.target = target;

    // ButterKnife throws if the id is absent under source or the view is of another type.
    target.relatedNewsList = Utils.findRequiredViewAsType(source, R.id.related_news_list, "field 'relatedNewsList'", RecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.fragment_related_news_titleId, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RelatedNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relatedNewsList = null;
    target.titleTextView = null;
  }
}
