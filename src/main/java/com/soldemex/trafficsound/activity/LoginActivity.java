/*
 * Hosts a login fragment and a register fragment in one container and switches between them when
 * either header tab is tapped. Each switch recolors the two tabs and changes which underline is
 * visible. The activity registers itself on the default EventBus in initView and unregisters in
 * onDestroy. While registered, it fills the shared AppState city and province from successful
 * location events.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.soldemex.trafficsound.AppState;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.frag.LoginFragment;
import com.soldemex.trafficsound.frag.RegisterFragment;
import com.soldemex.trafficsound.widget.HeaderBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_blue_line_login)
    TextView line1;
    @BindView(R.id.tv_blue_line_register)
    TextView line2;
    @BindView(R.id.tv_main_login)
    TextView tv_main_login;
    @BindView(R.id.tv_main_register)
    TextView tv_main_register;
    @BindView(R.id.title)
    HeaderBar title;
    private RegisterFragment registerFragment;
    private LoginFragment loginFragment;
    private int fromSwitch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        initHeader();
        // 加载默认的fragment
        loginFragment = new LoginFragment();
        // Both fragments are created once here, and the same instance is passed to replaceFragment
        // on every tab switch.
        registerFragment = new RegisterFragment();
        replaceFragment(R.id.fl_replace, loginFragment);
    }

    private void initHeader() {
        fromSwitch = getIntent().getIntExtra("FROM_SWITCH", 0);
        title.setTitle(getString(R.string.account_item_3));
        // INVISIBLE hides the header but keeps its space in the layout.
        title.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs on the main thread whatever thread posted the event. Failed fixes are ignored. Each
     * value is written only while it is still empty, so the first successful fix wins and later
     * fixes never overwrite it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                if (TextUtils.isEmpty(AppState.city)) {
                    AppState.city = aMapLocation.getCity();// 城市
                }
                if (TextUtils.isEmpty(AppState.province)) {
                    AppState.province = aMapLocation.getProvince();// 省
                }
            }
        }
    }

    public void onMainLoginClick(View v) {
        tv_main_login.setTextColor(getResources().getColor(R.color.base_blue));
        tv_main_register.setTextColor(getResources().getColor(R.color.Login_font_small));
        line2.setVisibility(View.INVISIBLE);
        line1.setVisibility(View.VISIBLE);
        replaceFragment(R.id.fl_replace, loginFragment);

    }

    public void onMainRegisterClick(View v) {
        tv_main_login.setTextColor(getResources().getColor(R.color.Login_font_small));
        tv_main_register.setTextColor(getResources().getColor(R.color.base_blue));
        line2.setVisibility(View.VISIBLE);
        line1.setVisibility(View.INVISIBLE);
        replaceFragment(R.id.fl_replace, registerFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the default EventBus would keep
        // referencing this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
