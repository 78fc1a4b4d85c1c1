/*
 * Runs a three-second ad screen: onCreate loads the image, plays the enter animation and starts a
 * one-second tick on CountdownHandler, which counts down and shows the number until it reaches
 * zero. The end of the countdown, the delete button and back all go through closeWithAnimation,
 * which plays the exit animation and finishes the activity once that animation ends. onDestroy
 * unregisters from the event bus and drops pending ticks.
 */
package com.soldemex.trafficsound.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.soldemex.trafficsound.EventBusManager;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.StartWebviewActivity;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Full-screen ad built from the "image" extra. It closes itself after a countdown or on
 * back/delete, and a tap on the image opens the "url" extra in StartWebviewActivity.
 */
public class AdvertDialog extends Activity {

  @BindView(R.id.travel_background)
  ImageView travelBackground;
  @BindView(R.id.ggdjs)
  TextView ggdjs;

  @BindView(R.id.rootView)
  View rootView;

  private String tag = "AdvertDialog";
  private String url;
  private boolean locationHandled = false;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_advert);
    EventBusManager.getInstance().register(this);
    ButterKnife.bind(this);
    org.greenrobot.eventbus.EventBus.getDefault().register(this);

    Intent intent = getIntent();
    String image = intent.getStringExtra("image");
    // Kept in a field because the click listener reads it when the image is tapped.
    url = intent.getStringExtra("url");

    Glide.with(this).load(image).into(travelBackground);
    rootView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scanle_in));

    // Example: the screen shows 3, the next ticks show 2 and 1, and the third tick, about three
    // seconds in, reaches 0 and closes.
    countdown = 3;
    ggdjs.setText("" + countdown);
    countdownHandler.sendEmptyMessageDelayed(0, 1000);

    travelBackground.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(AdvertDialog.this, StartWebviewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
      }
    });
  }

  /**
   * Seconds left; written on the main thread by onCreate and by each handler tick.
   */
  int countdown;

  /**
   * Static, and holding the activity only through a WeakReference, so a queued delayed tick does
   * not keep a finished activity alive; a cleared reference ends the chain.
   */
  private final static class CountdownHandler extends Handler {

    private final WeakReference<AdvertDialog> activityRef;
    AdvertDialog dialog;

    public CountdownHandler(AdvertDialog activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);

      AdvertDialog dialog = activityRef.get();
      if (dialog != null) {
        dialog.countdown--;
        if (dialog.countdown <= 0) {
          dialog.closeWithAnimation();
        } else {
          dialog.ggdjs.setText("" + dialog.countdown);
          // Each tick queues the next one, so only one tick is pending at a time until the count
          // hits zero.
          dialog.countdownHandler.sendEmptyMessageDelayed(0, 1000);
        }
      }
    }
  }

  @OnClick(R.id.delete)
  public void onDelete() {
    closeWithAnimation();
  }

  final CountdownHandler countdownHandler = new CountdownHandler(this);


  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBusManager.getInstance().unregister(this);
    // Removes any queued tick so none fires after destruction.
    countdownHandler.removeCallbacksAndMessages(null);
    OkHttpUtils.getInstance().cancelTag(this);
  }


  @Override
  public void onBackPressed() {
    closeWithAnimation();
  }

  /**
   * Set on the first close request so later requests during the animation start no second
   * animation.
   */
  boolean closing;

  void closeWithAnimation() {
    if (!closing) {
      closing = true;

      Animation anim = AnimationUtils.loadAnimation(this, R.anim.scanle_out);
      anim.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          // Finishing only after the exit animation lets it play in full; the zero pending
          // transition replaces the system close animation with none.
          finish();
          overridePendingTransition(0, 0);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });
      rootView.startAnimation(anim);
    }
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLocationChanged(AMapLocation amapLocation) {
    if (amapLocation != null) {
      if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
        //定位成功
        String userToken = SharedPrefs.getString("token"); //用户Token
        String userId = String.valueOf(SharedPrefs.getInt("userid")); //用户ID

        if (locationHandled) {
          return;
        }

      }

    }
  }
}
