/*
 * Shows the app's permission settings screen: a status label for each permission group, a switch
 * for the personalize flag, a privacy row shown only to logged-in users, and rows that lead to
 * system or in-app settings pages. onCreate binds the views and seeds the switch from
 * NewsApplication. onResume refreshes every status label each time the screen returns to the
 * front, and onClick routes taps on the rows. The sport label may be set later by an asynchronous
 * check, so that callback guards against a destroyed activity, and onDestroy releases the view
 * bindings.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.view.PushSwitchCompat;
import com.fenmevik.chinabluenews.oldstruct.view.manager.soprts.SportsManager;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.rxpermissions.RxPermissions;
import top.onecity.lxh.baselibrary.utils.AppUtil;
import top.onecity.lxh.baselibrary.utils.PermissionUtils;

public class PermissionSettingActivity extends BaseActivity {
    /**
     * Created in onCreate and read in onResume and in the sport-check callback, both of which run
     * only after onCreate.
     */
    RxPermissions mRxPermissions;
    @BindView(R.id.activity_permission_setting_location_statusId)
    TextView locationStatus;
    @BindView(R.id.activity_permission_setting_camera_statusId)
    TextView cameraStatus;
    @BindView(R.id.activity_permission_setting_storage_statusId)
    TextView storageStatus;
    @BindView(R.id.activity_permission_setting_mike_statusId)
    TextView mikeStatus;
    @BindView(R.id.activity_permission_setting_sport_statusId)
    TextView sportStatus;

    @BindView(R.id.weatheralter_push_setting_switchId)
    PushSwitchCompat mPersonalizeCompat;
    @BindView(com.tencent.tmfmini.sdk.R.id.tv_title)
    TextView tvTitle;
    Unbinder unbinder;

    @BindView(R.id.usercenter_privacy_item)
    View userCenterPrivacyItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_setting);
        // Binding must follow setContentView because it looks up the ids in the window. The
        // returned unbinder is kept so onDestroy can release the views.
        unbinder = ButterKnife.bind(this);
        mRxPermissions = new RxPermissions(this);
        tvTitle.setText(getResources().getString(R.string.person_setting));
        // The switch is set before its listener is attached, so this initial setChecked does not
        // write the same value back through setPersonalizeStatus.
        mPersonalizeCompat.setChecked(NewsApplication.getPersonalizeStatus());
        mPersonalizeCompat.setOnCheckedChangeListener((buttonView, isChecked) -> NewsApplication.setPersonalizeStatus(isChecked));
        initUserCenterPrivacy();
    }

    /**
     * Runs only from onCreate, so a login or logout while this screen stays open does not show or
     * hide the row until the activity is created again.
     */
    private void initUserCenterPrivacy() {
        if (!NewsApplication.isLogin()) {
            userCenterPrivacyItem.setVisibility(View.GONE);
        } else {
            userCenterPrivacyItem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Status is recomputed on every resume rather than once, so returning from the system settings
     * page opened by onClick shows the new grant state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Location counts as opened when either coarse or fine access is granted; the label reads
        // go-to-settings only when both are denied. For example, coarse granted and fine denied
        // gives opened.
        if (!mRxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                && !mRxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationStatus.setText(getResources().getString(R.string.permission_setting_go_setting));
        } else {
            locationStatus.setText(getResources().getString(R.string.permission_setting_opened));
        }
        if (mRxPermissions.isGranted(Manifest.permission.CAMERA)) {
            cameraStatus.setText(getResources().getString(R.string.permission_setting_opened));
        } else {
            cameraStatus.setText(getResources().getString(R.string.permission_setting_go_setting));
        }
        if (PermissionUtils.isHavePerForList(this, PermissionUtils.getStoragePermissionGroup())) {
            storageStatus.setText(getResources().getString(R.string.permission_setting_opened));
        } else {
            storageStatus.setText(getResources().getString(R.string.permission_setting_go_setting));
        }
        if (mRxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            mikeStatus.setText(getResources().getString(R.string.permission_setting_opened));
        } else {
            mikeStatus.setText(getResources().getString(R.string.permission_setting_go_setting));
        }

        // When AppUtil.isHUAWEIUI() is true, the sport label is left untouched here and is set
        // later by the checkAppHuaWeiScopes callback. Otherwise it depends on ACTIVITY_RECOGNITION
        // alone.
        if (AppUtil.isHUAWEIUI()) {
            checkAppHuaWeiScopes();
        } else {
            if (mRxPermissions.isGranted(Manifest.permission.ACTIVITY_RECOGNITION)) {
                sportStatus.setText(getResources().getString(R.string.permission_setting_opened));
            } else {
                sportStatus.setText(getResources().getString(R.string.permission_setting_go_setting));
            }
        }

    }

    private void checkAppHuaWeiScopes() {
        SportsManager.Companion.getInstance().checkHuaWeiStepReadScopes(this, new SportsManager.HuaweiSportsCheckAuthListener() {
            @Override
            public void onCheckHuaweiAuth(boolean auth) {
                // The callback can arrive after the screen is gone. Because onDestroy's unbind
                // nulls sportStatus, either check stops the label update from touching a released
                // view.
                if (isDestroyed() || sportStatus == null) {
                    return;
                }
                // Example: if the scope check returns true but ACTIVITY_RECOGNITION is denied, the
                // label reads go-to-settings.
                if (mRxPermissions.isGranted(Manifest.permission.ACTIVITY_RECOGNITION) && auth) { //华为授权和 ACTIVITY_RECOGNITION都授权
                    sportStatus.setText(getResources().getString(R.string.permission_setting_opened));
                } else {
                    sportStatus.setText(getResources().getString(R.string.permission_setting_go_setting));
                }
            }
        });
    }

    /**
     * Every listed id reaches this method through the binding's listeners, so the switch on the
     * view id picks the action.
     */
    @OnClick({R.id.go_back_btn, R.id.activity_permission_setting_camera_itemId,
            R.id.activity_permission_setting_storage_itemId, R.id.activity_permission_setting_mike_itemId,
            R.id.activity_permission_setting_location_itemId, R.id.activity_permission_setting_sport_itemId,
            R.id.usercenter_privacy_item})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back_btn:
                onBackPressed();
                break;
            case R.id.activity_permission_setting_camera_itemId:
            case R.id.activity_permission_setting_storage_itemId:
            case R.id.activity_permission_setting_mike_itemId:
            case R.id.activity_permission_setting_location_itemId:
            case R.id.activity_permission_setting_sport_itemId:
                // The five permission rows share one branch. The sport row under
                // AppUtil.isHUAWEIUI() opens a routed in-app page; every other case opens the
                // system app-details page for this package, built as the URI
                // package:<packageName>. Any exception while starting either page is caught, and
                // the tap then does nothing.
                try {
                    if (view.getId() == R.id.activity_permission_setting_sport_itemId && AppUtil.isHUAWEIUI()) {
                        ARouter.getInstance().build("/mine/huawei_permission_setting_activity").navigation(this);
                    } else {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.usercenter_privacy_item:
                ARouter.getInstance().build("/mine/permission_setting_user_center_activity").navigation(this);
                break;
            default:
                break;
        }
    }

    private void openWebActivity(String url, String title) {
        Intent intent = new Intent(PermissionSettingActivity.this, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that failed before ButterKnife.bind assigned unbinder;
        // unbind then nulls all bound fields.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
