/*
 * Shows the overlay under a live-room banner carousel: the current banner's title, a live-status
 * icon and label, and page dots. It implements the carousel's HintView, so initView receives the
 * page count and setCurrent receives the selected index. Each setCurrent looks that index up in
 * the banner list given to the constructor and refreshes the title, the dots and the status. The
 * constructor fills these from the first banner, so the list needs at least one entry.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner.BannerColorPointHintView;
import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveColumnHomeItem;
import com.jude.rollviewpager.HintView;
import com.xinlan.utilstools.ScreemUtils;
import com.soldemex.trafficsound.R;

import java.util.List;

public class NewLiveRoomRollViewPageHintView extends LinearLayout implements HintView {
  private List<LiveColumnHomeItem.BannersBean> mDataBanner;
  private View View;
  private BannerColorPointHintView pointView;
  private FrameLayout pointLayout;
  private TextView tvTitle;
  private ImageView ivLiveRoomStatus;
  private TextView tvLiveRoomStatus;

  public NewLiveRoomRollViewPageHintView(Context context, List<LiveColumnHomeItem.BannersBean> dataBanner, int width,
                                         int height) {
    super(context);
    setOrientation(LinearLayout.VERTICAL);
    // Inflated without a parent and added to this LinearLayout further down, so the layout's root
    // parameters come from this container.
    View = LayoutInflater.from(context).inflate(R.layout.new_live_roll_pager_hint_view, null);
    mDataBanner = dataBanner;
    tvTitle = View.findViewById(R.id.tv_live_room_title);
    pointLayout = View.findViewById(R.id.ll_point);
    pointView = new BannerColorPointHintView(context, width, height);
    if (mDataBanner.size() >= 1) {
      tvTitle.setText(mDataBanner.get(0).getNewsTitle());
    }
    LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(0, 0, 0, ScreemUtils.dip2px(10.0f));
    layoutParams.gravity = Gravity.CENTER;
    pointView.setLayoutParams(layoutParams);
    // Dots appear only for two or more banners; with a single banner the slot in the layout stays
    // empty, though pointView still receives initView and setCurrent calls.
    if (dataBanner.size() > 1) {
      pointLayout.addView(pointView);
    }
    addView(View);

    ivLiveRoomStatus = View.findViewById(R.id.iv_live_room_status);
    tvLiveRoomStatus = View.findViewById(R.id.tv_live_room_status);

    tvTitle.setText(mDataBanner.get(0).getNewsTitle());
    setLiveStatus(mDataBanner.get(0).getLiveStatus());
  }

  /**
   * Only three known status values get an icon and label; any other value hides both. Both views
   * are made visible first, because an earlier unknown status may have hidden them.
   */
  private void setLiveStatus(String liveStatus) {

    ivLiveRoomStatus.setVisibility(VISIBLE);
    tvLiveRoomStatus.setVisibility(VISIBLE);

    if (liveStatus.equals("直播")) {
      ivLiveRoomStatus.setImageResource(R.mipmap.icon_living);
      tvLiveRoomStatus.setText("正在直播");
    } else if (liveStatus.equals("回放")) {
      ivLiveRoomStatus.setImageResource(R.mipmap.icon_live_black);
      tvLiveRoomStatus.setText("直播回放");
    } else if (liveStatus.equals("预告")) {
      ivLiveRoomStatus.setImageResource(R.mipmap.icon_live_red);
      tvLiveRoomStatus.setText("即将开始");
    } else {
      ivLiveRoomStatus.setVisibility(GONE);
      tvLiveRoomStatus.setVisibility(GONE);
    }
  }

  @Override
  public void initView(int allCount, int i) {

      pointView.initView(allCount,i);
  }

  @Override
  public void setCurrent(int i) {
    // The index comes from the carousel and is used directly on the banner list, so it must lie
    // within the list passed to the constructor.
    tvTitle.setText(mDataBanner.get(i).getNewsTitle());
    pointView.setCurrent(i);

    setLiveStatus(mDataBanner.get(i).getLiveStatus());
  }

}
