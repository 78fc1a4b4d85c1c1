/*
 * Shows and toggles this app's link to Huawei Health step data, gated on the ACTIVITY_RECOGNITION
 * runtime permission. refreshView runs in onCreate and on each onResume. It copies the permission
 * state into the status text and switch, then asks SportsManager whether the step-read scopes are
 * granted and corrects the switch from that answer. Toggling starts the Huawei auth flow, whose
 * result arrives in onActivityResult, or cancels authorization through a callback. The settings
 * item only opens the system app-details page, where the permission itself is changed.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.oldstruct.view.PushSwitchCompat;
import com.fenmevik.chinabluenews.oldstruct.view.manager.soprts.SportsManager;
import com.fenmevik.chinabluenews.ui.IosIndicatorView;
import com.hjq.toast.ToastUtils;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.hihealth.SettingController;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.rxpermissions.RxPermissions;

public class HuaWeiPermissionSettingActivity extends BaseActivity {

    @BindView(com.tencent.tmfmini.sdk.R.id.tv_title)
    TextView titleView;

    @BindView(R.id.activity_huawei_setting_goId)
    TextView systemTextView;

    @BindView(R.id.loadinglayoutId)
    IosIndicatorView loadingView;

    @BindView(R.id.loadinglayoutId_itemId)
    View loadingItem;

    @BindView(R.id.lineId)
    View lineView;

    @BindView(R.id.activity_huawei_setting_switchId2)
    PushSwitchCompat huaweiSwitchCompat;

    /**
     * Created in onCreate before the first refreshView; until then refreshView returns early.
     */
    RxPermissions mRxPermissions;
    /**
     * Created lazily on the first matching auth result and reused afterwards.
     */
    SettingController mSettingController = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huawei_permission_setting);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        titleView.setText("运动健康设置");
        mRxPermissions = new RxPermissions(this);
        refreshView();

        huaweiSwitchCompat.setOntoggleListenner(new PushSwitchCompat.OnToggleListenner() {
            @Override
            public void onToggle() {
                //检查活动识别权限
                if (mRxPermissions.isGranted("android.permission.ACTIVITY_RECOGNITION")) {
                    // Loading is shown before the async step. It is hidden by the cancel
                    // callbacks, or by onActivityResult when the auth flow returns with the
                    // matching request code.
                    showLoading();
                    boolean checked = huaweiSwitchCompat.isChecked();
                    if (!checked) {
                        //当前为未授权，调起授权界面
                        SportsManager.Companion.getInstance().startHuaweiAuth(HuaWeiPermissionSettingActivity.this);
                    } else {
                        //当前已授权，取消授权
                        SportsManager.Companion.getInstance().cancelAuthorization(HuaWeiPermissionSettingActivity.this, new SportsManager.HuaweiSportsCancelAuthListener() {
                            @Override
                            public void onCancelSuccess() {
                                // Callbacks can arrive after the activity is gone, so they do
                                // nothing once it is destroyed.
                                if (isDestroyed() || null == huaweiSwitchCompat) {
                                    return;
                                }
                                hideLoading();
                                if (null != huaweiSwitchCompat) {
                                    huaweiSwitchCompat.setChecked(false);
                                }
                            }

                            @Override
                            public void onCancelFail() {
                                if (isDestroyed() || null == huaweiSwitchCompat) {
                                    return;
                                }
                                hideLoading();
                            }
                        });
                    }
                } else {
                    // Without the permission only a toast appears, and no auth or cancel call is
                    // made.
                    ToastUtils.show("请前往手机系统设置中打开传感器权限");
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshView();
    }

    private void showLoading() {
        if (null != loadingItem) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (null != loadingView) {
            loadingView.startAnimation();
        }
    }

    private void hideLoading() {
        if (null != loadingView) {
            loadingView.stopAnimation();
        }
        if (null != loadingItem) {
            loadingView.setVisibility(View.GONE);
        }
    }

    private void refreshView() {
        if (null == systemTextView || null == mRxPermissions) {
            return;
        }
        // When granted, loading is shown because the scope check below answers asynchronously, and
        // its callback hides it.
        boolean granted = mRxPermissions.isGranted("android.permission.ACTIVITY_RECOGNITION");
        if (granted) {
            showLoading();
        }
        systemTextView.setText(getResources().getString(granted ? R.string.permission_setting_opened : R.string.permission_setting_go_setting));
        // The switch is first set from the permission alone and then replaced by the scope result.
        // With the permission granted but scopes missing, it shows on and then flips off when z
        // arrives as false.
        huaweiSwitchCompat.setChecked(granted);
        if (granted) {
            SportsManager.Companion.getInstance().checkHuaWeiStepReadScopes(this, new SportsManager.HuaweiSportsCheckAuthListener() {
                @Override
                public void onCheckHuaweiAuth(boolean z) {
                    if (isDestroyed()) {
                        return;
                    }
                    hideLoading();
                    if (null != huaweiSwitchCompat) {
                        huaweiSwitchCompat.setChecked(z);
                    }
                }
            });
        }

    }


    @OnClick({R.id.activity_permission_setting_sport_itemId, R.id.go_back_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_permission_setting_sport_itemId:
                Intent mIntent = new Intent();
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Builds a "package:" URI for this app's own package, so the system page opens on
                // its details. NEW_TASK starts that page in a separate task.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                mIntent.setData(uri);
                startActivity(mIntent);
                break;
            case R.id.go_back_btn:
                this.onBackPressed();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only results with SportsManager's REQUEST_AUTH code are handled. Loading is hidden
        // whatever the outcome, and the switch is set on only when the parsed auth result
        // succeeds. A null intent or a failed result leaves the switch as it was.
        if (requestCode == SportsManager.Companion.getInstance().getREQUEST_AUTH()) {
            hideLoading();
            if (null != intent) {
                if (mSettingController == null) {
                    mSettingController = HuaweiHiHealth.getSettingController(this);
                }
                if (mSettingController.parseHealthKitAuthResultFromIntent(intent).isSuccess()) {
                    huaweiSwitchCompat.setChecked(true);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the indicator's animation when the activity is destroyed, including when an async
        // call is still pending.
        hideLoading();
    }
}
