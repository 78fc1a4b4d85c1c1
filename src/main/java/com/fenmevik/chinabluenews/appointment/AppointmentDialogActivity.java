/*
 * Shows a dialog-style screen that either books a live stream or lets the user enter its live
 * room, chosen by the routed "over_time" flag, and then opens the stream's detail screen. onCreate
 * must inject the route extras before it fills any view, then binds the views, applies layout
 * margins and sets the wording. A confirm tap runs doAppointment: it books the stream on the
 * server only when the flag is false, reports the broadcast in both cases, launches AdJumpActivity
 * and closes. A cancel tap closes the screen without any request.
 */
package com.fenmevik.chinabluenews.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.huaweiscan.ScanBean;
import com.fenmevik.chinabluenews.oldstruct.activity.AdJumpActivity;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.hjq.toast.ToastUtils;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

public class AppointmentDialogActivity extends BaseActivity {

  @BindView(R.id.dialog_foreground_iconId)
  ImageView titleImageView;
  @BindView(R.id.dialog_foreground_titleId)
  TextView titleTextView;
  @BindView(R.id.dialog_foreground_contentId)
  TextView contentTextView;
  @BindView(R.id.dialog_foreground_cancelId)
  TextView cancelTextView;
  @BindView(R.id.dialog_foreground_confirmId)
  TextView confirmTextView;
  @BindView(R.id.dialog_foreground_push_itemId)
  LinearLayout itemView;
  @BindView(R.id.dialog_foreground_buttonId)
  LinearLayout bottonLinearLayout;

  /**
   * ARouter fills this from the "data" extra during inject; the content text and every request
   * read it, so the extra has to be present.
   */
  @Autowired(name = "data")
  ScanBean.ExtraBean mExtraBean;
  /**
   * Routed "over_time" flag: true shows "enter live room" wording and skips the booking request,
   * false shows booking wording.
   */
  @Autowired(name = "over_time")
  boolean mOverTime;

  @Override
  protected void setTheme() {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_appointment);
    // Injection has to come before the content text is built from mExtraBean; until then the
    // routed fields are still unset.
    ARouter.getInstance().inject(this);
    ButterKnife.bind(this);
    // onCreate passes true, so the appointment branch of setModeView is the one that runs here.
    setModeView(true);
    // Lets a long title plus intro scroll inside the text view instead of being cut off.
    contentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
    // Title and intro share one text view, joined by a line break.
    contentTextView.setText(mExtraBean.getTitle() + "\n" + mExtraBean.getIntro());
    if (mOverTime) {
      confirmTextView.setText("进入");
      titleTextView.setText("进入直播间");
    } else {
      confirmTextView.setText("预约");
      titleTextView.setText("直播预约");
    }
  }

  @Override
  public void initSwipeBackFinish() {
  }

  /**
   * True sets the order icon and gives the button row 19dp top and 16dp bottom margins; false
   * widens the item to 270dp with a 38dp top margin, shows the title, and gives the button row
   * 30dp and 27dp margins. DisplayUtil.dip2px converts each dp value to pixels for the current
   * screen.
   */
  private void setModeView(boolean isAppointmentMode) {
    if (isAppointmentMode) {
      titleImageView.setImageResource(R.mipmap.order_dialog_title_icon);
      // New params replace those set in the layout file, so only these width, height and margin
      // values apply to the button row.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      params.topMargin = DisplayUtil.dip2px(this, 19);
      params.bottomMargin = DisplayUtil.dip2px(this, 16);
      bottonLinearLayout.setLayoutParams(params);
    } else {
      RelativeLayout.LayoutParams params =
          new RelativeLayout.LayoutParams(DisplayUtil.dip2px(this, 270), RelativeLayout.LayoutParams.WRAP_CONTENT);
      params.topMargin = DisplayUtil.dip2px(this, 38);
      itemView.setLayoutParams(params);
      titleTextView.setVisibility(View.VISIBLE);
      LinearLayout.LayoutParams param =
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      param.topMargin = DisplayUtil.dip2px(this, 12);
      contentTextView.setLayoutParams(param);
      titleImageView.setImageResource(R.mipmap.push_dialog_title_icon);
      LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      parameter.topMargin = DisplayUtil.dip2px(this, 30);
      parameter.bottomMargin = DisplayUtil.dip2px(this, 27);
      bottonLinearLayout.setLayoutParams(parameter);
    }
  }

  /**
   * The root view is bound too, but its clicks fall into the empty default case, so tapping
   * outside the card does not close the screen.
   */
  @OnClick({
      R.id.dialog_foreground_cancelId,
      R.id.dialog_foreground_confirmId,
      R.id.rootId,
  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.dialog_foreground_cancelId:
        finish();
        break;
      case R.id.dialog_foreground_confirmId:
        doAppointment();
        break;
      default:
    }
  }

  /**
   * Neither request is awaited: navigation and finish follow right after both calls are made.
   */
  private void doAppointment() {
    // 直播预约
    if (!mOverTime) {
      // Sends the stream fields together with this device's push client id from PushManager; the
      // fixed "3" argument is passed unchanged.
      CztvHttpRequest.addLiveAppoint(mExtraBean.getChannelId(), mExtraBean.getChannelName(),
          PushManager.getInstance().getClientid(contentTextView.getContext()),
          mExtraBean.getNewsType(),
          mExtraBean.getPlayTime(), mExtraBean.getPubId(), mExtraBean.getTitle(), "3",
          new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
              // Only a response code of "0" counts as success; any other code shows the server's
              // message as a toast.
              if ("0".equals(CommonResponse.getResponseCode(response, null))) {
                ToastUtils.show("预约成功");
              } else {
                ToastUtils.show(CommonResponse.getResponseMessage(response));
              }
            }
          });
    }
    // 上报数据
    CztvHttpRequest.reportBroadcastAuth(mExtraBean.getBroadcastId(), new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
      }
    });
    startAdjump(mExtraBean);
    finish();
  }

  /**
   * Passes the bean's news type, sub type and pub id (as "id"); target and url are empty strings,
   * and isVip "1" and isMainActivity true are fixed values.
   */
  private void startAdjump(ScanBean.ExtraBean bean) {
    Intent intent = new Intent(this, AdJumpActivity.class);
    intent.putExtra("news_type", bean.getNewsType());
    intent.putExtra("subType", bean.getSubType());
    intent.putExtra("target", "");
    intent.putExtra("id", bean.getPubId());
    intent.putExtra("isVip", "1");
    intent.putExtra("url", "");
    intent.putExtra("isMainActivity", true);
    overridePendingTransition(R.anim.anim_stay, R.anim.anim_stay);
    startActivity(intent);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
