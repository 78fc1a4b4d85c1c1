/*
 * A RecyclerView adapter for snapshot items, built on CommonBindRecyclerAdapter. Holder creation
 * is handed to a GetViewHolder factory, which receives the click listener that is current when
 * each holder is made. refreshPartByPayload rebinds the avatar, the praise icon, count and colour,
 * and colours the first match of the keyword in the title red. Avatar block success is passed on
 * to the OnUserPullBlack callback, and item ids are simply positions.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.list.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.fenmevik.chinabluenews.interaction.snapshot.list.holder.SnapShotHolder;
import com.fenmevik.chinabluenews.interaction.snapshot.list.topview.SnapShotListBean;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.OnUserPullBlack;
import com.zenbefen.android.chinablue.databinding.SnapShotItemV2Binding;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class SnapShotAdapter
    extends CommonBindRecyclerAdapter<SnapShotListBean.DataBean.NodeListBean> {

  /**
   * Read only inside createHolder, so holders keep whichever listener was set when they were
   * built.
   */
  protected IBindingItemClickListener mIBindingItemClickListener;
  /**
   * Holder factory; when it is null, createHolder returns null.
   */
  private GetViewHolder IGetViewHolder;
  /**
   * Highlighting is skipped while this is null or empty.
   */
  private String mKeywords;
  /**
   * May be null; it is checked each time a block succeeds.
   */
  private OnUserPullBlack onUserPullBlackSuccess;

  public void setOnUserPullBlack(OnUserPullBlack onUserPullBlackSuccess) {
    this.onUserPullBlackSuccess = onUserPullBlackSuccess;
  }

  public SnapShotAdapter(Context context, int adapterResourceId, GetViewHolder getViewHolder) {
    super(context, adapterResourceId);
    this.IGetViewHolder = getViewHolder;
  }

  @Override
  public BaseBindRecyclerViewHolder createHolder(
      ViewGroup parent, int viewType, int layoutRes) {
    return IGetViewHolder == null ? null
        : IGetViewHolder.getViewHolder(parent, mIBindingItemClickListener);
  }

  public interface GetViewHolder {
    BaseBindRecyclerViewHolder getViewHolder(ViewGroup parent,
        IBindingItemClickListener iBindingItemClickListener);
  }

  public void setIBindingItemClickListener(
      IBindingItemClickListener iBindingItemClickListener) {
    this.mIBindingItemClickListener = iBindingItemClickListener;
  }

  @Override
  public void onBindViewHolder(BaseBindRecyclerViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
  }

  /**
   * Does nothing for holders that are not SnapShotHolder, and it ignores the payload contents.
   */
  @Override
  public void refreshPartByPayload(final BaseBindRecyclerViewHolder holder,
      final int position, List<Object> payloads) {
    if (holder instanceof SnapShotHolder) {
      SnapShotItemV2Binding mHolderBinding = (SnapShotItemV2Binding) holder.mHolderBinding;
      SkinAvatarView view = mHolderBinding.ivAvatar;
      view.loadImage(this.data.get(position).getUserId(), this.data.get(position).getAvatar(),
          this.data.get(position).getCustomAvatarSkinUrl(), true);
      // The listener is set again on every bind, so a recycled avatar view always calls this
      // adapter's current callback.
      view.setOnPullBlackSuccessListener(() -> {
        if (onUserPullBlackSuccess != null) {
          onUserPullBlackSuccess.onPullBlack();
        }
      });
      // Example: likeStatus "1" picks the liked icon and anything else picks the unliked icon.
      // isForbidPraising then replaces either with the forbidden icon and blanks the count.
      int resId = "1".equals(data.get(position).getLikeStatus()) ? R.mipmap.snap_shot_list_like_s
          : R.mipmap.snap_shot_list_like_n;
      resId = data.get(position).isForbidPraising()?R.mipmap.snap_list_forbid_praise:resId;
      Drawable drawable = ResourcesCompat.getDrawable(holder.itemView.getResources(), resId, null);
      // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set
      // first or the icon does not appear.
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      mHolderBinding.tvPraise.setCompoundDrawables(drawable, null, null, null);
      mHolderBinding.tvPraise.setText(data.get(position).isForbidPraising()?"":data.get(position).getLikeNum());
      // The text colour follows likeStatus alone, even when praising is forbidden.
      int colorResId = "1".equals(data.get(position).getLikeStatus())
          ? holder.itemView.getResources().getColor(R.color.snap_shot_list_praise_color_s)
          : holder.itemView.getResources().getColor(R.color.snap_shot_list_praise_color_n);
      mHolderBinding.tvPraise.setTextColor(colorResId);

      // Highlight the search keyword in the title
      if (!TextUtils.isEmpty(mKeywords)) {
        String title = data.get(position).getTitle();
        if (!TextUtils.isEmpty(title) && title.contains(mKeywords)) {
          // Only the first match is coloured. Example: with title "road closed road" and keyword
          // "road", chars 0 to 4 turn red. When there is no match, the title is left as it was.
          int start = title.indexOf(mKeywords);
          int end = start + mKeywords.length();
          SpannableStringBuilder style = new SpannableStringBuilder(title);
          style.setSpan(new ForegroundColorSpan(Color.RED), start, end,
              Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          mHolderBinding.tvSnapShotTitle.setText(style);
        }
      }
    }
  }

  @Override
  public long getItemId(int position) {
    // Ids equal positions, so an item's id changes whenever items before it are added or removed.
    return position;
  }

  /**
   * Applies only to rows bound after this call; rows already on screen keep their highlighting.
   */
  public void setKeyWord(String keyWords) {
    this.mKeywords = keyWords;
  }
}
