/*
 * Connects a ShortVideoTxPlayerFragment to the views of its inflated layout and later disconnects
 * them, following the ButterKnife Unbinder contract. The constructor looks up fourteen views by
 * resource id inside the given root view and writes each one straight into a field of the
 * fragment, so those fields cannot be private. The instance keeps only the fragment reference.
 * Unbind uses it once to null every bound field and then drops the fragment, so the binding must
 * exist before the views are used and can be unbound at most once.
 */
package com.fenmevik.chinabluenews.shortvideo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MyTwoLevelHeader;
import com.fenmevik.chinabluenews.ui.CustomClassicsHeader;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.soldemex.trafficsound.R;

public class ShortVideoTxPlayerFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private ShortVideoTxPlayerFragment target;

  /**
   * Each required lookup fails with an IllegalStateException naming the quoted field when the id
   * is not found under source. The AsType variants also fail when the found view is not of the
   * given class. A layout change that drops or retypes one of these ids therefore breaks
   * construction instead of leaving a null field.
   */
  public ShortVideoTxPlayerFragment_ViewBinding(ShortVideoTxPlayerFragment target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadinglayoutId, "field 'loadingLayout'", LoadingLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_shortvideo_tx_player_viewpager2Id, "field 'mViewPager'", ViewPager2.class);
    target.ivRightSlide = Utils.findRequiredViewAsType(source, R.id.iv_right_slide, "field 'ivRightSlide'", ImageView.class);
    target.ivUpSlide = Utils.findRequiredViewAsType(source, R.id.iv_up_slide, "field 'ivUpSlide'", ImageView.class);
    // Plain findRequiredView returns an uncast View, so ivSeekbarSlide, mGuide and twoLevelGuide
    // are only checked for presence, never for type.
    target.ivSeekbarSlide = Utils.findRequiredView(source, R.id.iv_seekbar_slide, "field 'ivSeekbarSlide'");
    target.mGuide = Utils.findRequiredView(source, R.id.short_video_guide_group, "field 'mGuide'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_shortvideo_tx_player_refreshId, "field 'refreshLayout'", OnlyTwoLevelRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.fresh_header, "field 'classicsHeader'", CustomClassicsHeader.class);
    target.twoLevelHeader = Utils.findRequiredViewAsType(source, R.id.fresh_two_header, "field 'twoLevelHeader'", MyTwoLevelHeader.class);
    target.allAndSubscribeFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_shortvideo_tx_player_container, "field 'allAndSubscribeFrameLayout'", FrameLayout.class);
    target.fakerTwoLevelView = Utils.findRequiredViewAsType(source, R.id.fragment_shortvideo_tx_player_faker, "field 'fakerTwoLevelView'", FrameLayout.class);
    target.totalItem = Utils.findRequiredViewAsType(source, R.id.total_container, "field 'totalItem'", FrameLayout.class);
    target.integralCountContainer = Utils.findRequiredViewAsType(source, R.id.fragment_blue_video_integral_itemId, "field 'integralCountContainer'", FrameLayout.class);
    target.twoLevelGuide = Utils.findRequiredView(source, R.id.two_level_guide, "field 'twoLevelGuide'");
  }

  @Override
  public void unbind() {
    ShortVideoTxPlayerFragment target = this.target;
    // A second call to unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding stops keeping the
    // fragment reachable.
    this.target = null;

    // Nulling every view field lets the old view hierarchy be garbage-collected while the fragment
    // object lives on, and any later access through these fields sees null.
    target.loadingLayout = null;
    target.mViewPager = null;
    target.ivRightSlide = null;
    target.ivUpSlide = null;
    target.ivSeekbarSlide = null;
    target.mGuide = null;
    target.refreshLayout = null;
    target.classicsHeader = null;
    target.twoLevelHeader = null;
    target.allAndSubscribeFrameLayout = null;
    target.fakerTwoLevelView = null;
    target.totalItem = null;
    target.integralCountContainer = null;
    target.twoLevelGuide = null;
  }
}
