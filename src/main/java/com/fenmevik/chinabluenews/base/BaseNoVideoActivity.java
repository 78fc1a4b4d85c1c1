/*
 * Base activity for screens without video that pauses the app-wide player on resume and styles the
 * system bars. On start, every screen except the city selector gets a white status bar and a root
 * view that fits system windows. The city selector instead gets a translucent status bar drawn
 * under its content. All screens get dark status bar icons.
 */
package com.fenmevik.chinabluenews.base;

import android.graphics.Color;
import android.os.Bundle;

import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.cityservice.cityselect.CityServiceCitySelectActivity;
import com.fenmevik.chinabluenews.utils.statusbar.StatusBarUtil;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.soldemex.trafficsound.R;

public class BaseNoVideoActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //底部导航栏
        getWindow().setNavigationBarColor(getResources().getColor(R.color.crl_bottom_nav_fff));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shared player is paused only while AppPlayerManager.NEED_SHOW is set.
        if (AppPlayerManager.NEED_SHOW) {
            AppPlayerManager.getInstance().pause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //白色主题（除CityServiceCitySelectActivity外）
        if (!(this instanceof CityServiceCitySelectActivity)) {
            StatusBarUtil.setRootViewFitsSystemWindows(this, true);
            StatusBarUtil.setStatusBarColor(this, Color.parseColor("#FFFFFF"));
        }else{
            StatusBarUtil.setRootViewFitsSystemWindows(this, false);
            StatusBarUtil.setTranslucentStatus(this);
        }
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }
}
