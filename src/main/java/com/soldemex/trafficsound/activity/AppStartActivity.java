/*
 * Splash screen that starts a one-shot location fix, shows a version label and, after a one-second
 * delay, asks the pics endpoint which screen to open next. The location listener stores city and
 * province in AppState, and each request reads them when it is built. The stored isFirst flag
 * picks which of the two requests runs and is set true after that choice. Each request then opens
 * the guide, home pager, login or main screen and finishes the splash.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.soldemex.trafficsound.AppState;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AppStartActivity extends BaseActivity{

  private int launchStep = 2;
  private String tag = "";

  @BindView(R.id.tv_start)
  TextView startVersion;

  /** 定位 */
  public AMapLocationClient locationClient = null;
  public AMapLocationListener locationListener = new AMapLocationListener() {
    @Override
    public void onLocationChanged(AMapLocation location) {
      // Only successful fixes overwrite AppState; a failed fix leaves the previous values.
      if (null != location && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
        AppState.city = location.getCity();
        AppState.province = location.getProvince();
      }
    }
  };
  public AMapLocationClientOption locationOption = null;
  private StartHandler handler = new StartHandler(this);

  @Override
  protected int getLayoutId() {
    return R.layout.activity_app_start;
  }

  @Override
  protected boolean useEventBus() {
    return false;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {

    this.startLocation();

    // When the launcher only brings an existing task forward, the splash closes at once instead of
    // running the start sequence again. Location has already started by then, and onDestroy stops
    // it.
    if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
      finish();
    } else {
      startVersion.setText(MessageFormat.format("版本号：v{0}", "1.7.6"));
      getWindow().setFlags(
          WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN
      );
      // The one-second delay gives the location fix time to fill AppState before StartHandler
      // builds a request; a fix that arrives later is not sent.
      handler.sendEmptyMessageDelayed(0, 1000);
    }

  }

  private void startLocation () {
    // If creating the client throws, it stays null and location is skipped.
    try { locationClient = new AMapLocationClient(this.getApplicationContext()); } catch (Exception e) { e.printStackTrace(); }
    if (locationClient == null) {
      return;
    }
    locationClient.setLocationListener(locationListener);
    locationOption = new AMapLocationClientOption();
    locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    // Asks for a single fix, the most recent available, with address data so city and province are
    // filled; the lookup has a 20 000 ms HTTP timeout.
    locationOption.setOnceLocation(true);
    locationOption.setOnceLocationLatest(true);
    locationOption.setInterval(1000);
    locationOption.setNeedAddress(true);
    locationOption.setHttpTimeOut(20000);
    locationClient.setLocationOption(locationOption);
    locationClient.startLocation();
  }

  @Override
  protected void onDestroy() {
    // Drops the pending delayed message so no request starts after the activity is gone.
    handler.removeCallbacksAndMessages(null);
    if (locationClient != null) {
      locationClient.stopLocation();
      locationClient.onDestroy();
    }
    super.onDestroy();
  }

  /**
   * Sends type 2 with user id, token and location; a stored user id of 0 is sent as an empty
   * string. A non-empty data array opens the home pager with the city. Otherwise an empty stored
   * password opens login, and any other value opens the main screen.
   */
  private void checkLaunchTarget () {
    String url = ApiConfig.baseUrl + "v1/pics";
    RequestParams params = new RequestParams(url);
    JSONObject object = new JSONObject();
    int userid = SharedPrefs.getInt("userid");
    String userId = "";
    if (userid != 0) {
      userId = userid+"";
    }
    String userToken = SharedPrefs.getString("token");
    try {
      object.put("userId", userId);
      object.put("userToken", userToken);
      object.put("type", "2");
      object.put("provice", AppState.province);
      object.put("city", AppState.city);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    ((org.xutils.http.BaseParams) params).setBodyContent(object.toString());
    params.setConnectTimeout(10000);
    x.http().post(params, new Callback.CommonCallback<String>() {
      @Override
      public void onSuccess(String result) {
        try {
          JSONObject object = new JSONObject(result);
          if (object.has("data") && object.getJSONArray("data").length() > 0) {
            Intent intent = new Intent();
            intent.putExtra("city", AppState.city);
            navigateTo(HomePagerActivity.class, intent);
            finish();
          } else {
            if ("".equals(SharedPrefs.getString("password"))){
              navigateTo(LoginActivity.class);
              finish();
            }else{
              navigateTo(MainActivity.class);
              finish();
            }
          }
        } catch (JSONException e) {
          e.printStackTrace();
          // If the reply cannot be parsed, the splash stays open and only the message is shown.
          ToastUtils.showLong("网络数据连接失败，请重新启动!");
        }
      }

      @Override
      public void onError(Throwable ex, boolean isOnCallback) {
        Log.d(tag, "onError: " + ex.getMessage());
        ToastUtils.showLong("网络数据连接失败，请重新启动!");
      }

      @Override
      public void onCancelled(Callback.CancelledException cex) {
        Log.d(tag, "onCancelled: " + cex.getMessage());
      }

      @Override
      public void onFinished() {

      }
    });
  }

  /**
   * Sends type 1 with location only. A non-empty data array opens the guide; any other reply opens
   * the home pager with the city.
   */
  private void checkGuideOrHome () {
    String url = ApiConfig.baseUrl + "v1/pics";
    RequestParams params = new RequestParams(url);
    JSONObject object = new JSONObject();
    try {
      object.put("type", "1");
      object.put("provice", AppState.province);
      object.put("city", AppState.city);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    ((org.xutils.http.BaseParams) params).setBodyContent(object.toString());
    params.setConnectTimeout(10000);
    x.http().post(params, new Callback.CommonCallback<String>() {
      @Override
      public void onSuccess(String result) {
        try {
          JSONObject object = new JSONObject(result);
          if (object.has("data") && object.getJSONArray("data").length() > 0) {
            navigateTo(GuideActivity.class);
            finish();
          } else {
            Intent intent = new Intent();
            intent.putExtra("city", AppState.city);
            navigateTo(HomePagerActivity.class, intent);
            finish();
          }
        } catch (JSONException e) {
          e.printStackTrace();
          ToastUtils.show("网络数据连接失败，请重新启动!");
        }
      }

      @Override
      public void onError(Throwable ex, boolean isOnCallback) {
        ToastUtils.show("网络数据连接失败，请重新启动!");
      }

      @Override
      public void onCancelled(Callback.CancelledException cex) {

      }

      @Override
      public void onFinished() {

      }
    });
  }

  /**
   * Holds the activity through a weak reference so a pending message does not keep it alive.
   */
  private class StartHandler extends Handler {

    private final WeakReference<AppStartActivity> activityRef;

    StartHandler(AppStartActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      boolean isFirst = SharedPrefs.getBoolean("isFirst");
      final AppStartActivity activity = activityRef.get();
      if (activity != null) {
        // When isFirst is true, checkLaunchTarget runs; otherwise checkGuideOrHome runs. Either
        // way the flag is then stored as true, so each later launch takes the first branch.
        if (isFirst) {
          checkLaunchTarget();
        } else {
          checkGuideOrHome();
        }
        SharedPrefs.putBoolean("isFirst", true);
      }
    }
  }
}
