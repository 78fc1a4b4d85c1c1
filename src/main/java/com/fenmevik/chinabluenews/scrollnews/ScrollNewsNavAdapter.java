/*
 * Binds the scroll-news navigation tabs, each showing a node's name. The tab at mSelect is drawn
 * with its own font and colour, at 16sp, with a visible corner mark. Every other tab uses the
 * second font and another colour, at 14sp, with the corner hidden. changeSelected moves the
 * selection and redraws the whole list.
 */
package com.fenmevik.chinabluenews.scrollnews;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.soldemex.trafficsound.R;

import java.util.List;

public class ScrollNewsNavAdapter extends BaseRecycleQuickAdapter<ScrollNewsModel.ScrollNews.DataBean.NavNodesBean> {
  /**
   * Starts at 0, so the first tab is selected until changeSelected moves it.
   */
  private int mSelect = 0;
  Typeface tf_select, tf_unSelect;

  public ScrollNewsNavAdapter(Context context, List data) {
    super(context, data);
    // Both typefaces are loaded once here and shared by every bound row; a missing font asset
    // fails at construction.
    AssetManager mgr = context.getAssets();
    tf_select = Typeface.createFromAsset(mgr, "fonts/FZLTZHJW.TTF");
    tf_unSelect = Typeface.createFromAsset(mgr, "fonts/FZLTXIHJW.TTF");
  }

  @Override
  public void bindData(RecyclerViewHolder holder, int position, ScrollNewsModel.ScrollNews.DataBean.NavNodesBean item) {
    CustomSkinTextView viewById = (CustomSkinTextView) holder.getView(R.id.tv_tab_item);
    ImageView corner = holder.getImageView(R.id.iv_corner);
    viewById.setText(item.getName());

    if (position == mSelect) {
      viewById.setTypeface(tf_select);
      viewById.setSkinTextColorResource(R.color.theme_first_textcolor_with_c9cacc);
      viewById.setTextSize(16f);

      corner.setVisibility(View.VISIBLE);
    } else {
      viewById.setTypeface(tf_unSelect);
      viewById.setSkinTextColorResource(R.color.theme_4a4a4b_with_8d8e8f);
      viewById.setTextSize(14f);

      // INVISIBLE keeps the corner's space reserved on unselected tabs.
      corner.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void setOnItemClickListener(BaseRecycleQuickAdapter.OnItemClickListener onItemClickListener) {
    super.setOnItemClickListener(onItemClickListener);
  }

  public void changeSelected(int position) {
    // Selecting the current tab again does nothing; otherwise every row rebinds, so both the old
    // and the new tab update.
    if (position != mSelect) {
      mSelect = position;
      notifyDataSetChanged();
    }
  }

  @Override
  protected int getItemViewType(int position, ScrollNewsModel.ScrollNews.DataBean.NavNodesBean item) {
    return R.layout.subject_tab_item;
  }
}
