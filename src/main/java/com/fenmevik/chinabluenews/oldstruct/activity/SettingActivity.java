/*
 * onCreate wires each settings row: six rows open pages by route path, the cache row asks the
 * presenter to clean, and the home switch stores and broadcasts its state. The cache label starts
 * from the summed size of three folders, and later sizes come back from the presenter through
 * setCacheSize.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.oldstruct.contract.MeContract;
import com.fenmevik.chinabluenews.oldstruct.model.HomeIndexManager;
import com.fenmevik.chinabluenews.oldstruct.presenter.MePresenter;
import com.fenmevik.chinabluenews.utils.CustomDownloadManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.soldemex.trafficsound.R;

import java.io.File;

/**
 * Settings: push and permission settings, devices, downloads, the privacy history, about us,
 * clearing the cache and whether a recommended channel is the news home page.
 */
public class SettingActivity extends BaseActivity implements MeContract.View {
    private TextView mCacheSizeView;
    private MePresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_setting);
        mPresenter = new MePresenter(this);
        findViewById(R.id.go_back_btn).setOnClickListener(v -> finish());
        route(R.id.setting_pushId, "/mine/push_setting_activity");
        route(R.id.setting_permissionId, "/mine/permission_setting_activity");
        route(R.id.setting_deviceId, "/mine/device_history_activity");
        route(R.id.setting_downloadId, "/mine/my_download_activity");
        route(R.id.setting_privacyId, "/mine/privacy_history_version_activity");
        route(R.id.setting_aboutId, "/mine/about_us_activity");

        // Must be assigned before setCacheSize is first called, both just below and for any later
        // presenter callback.
        mCacheSizeView = findViewById(R.id.setting_cache_sizeId);
        // Sums the internal cache, the external cache and the splash video folder before
        // formatting, e.g. 1,500,000 bytes shows as about 1.5 MB; a null external cache dir counts
        // as 0.
        setCacheSize(Formatter.formatFileSize(this, folderSize(getCacheDir()) + folderSize(getExternalCacheDir())
                + folderSize(new File(CustomDownloadManager.getInstance().getSplashVideoFolder()))));
        findViewById(R.id.setting_cacheId).setOnClickListener(v -> mPresenter.cleanCache());

        // The news page applies the change when it is shown again (1 = set, 0 = removed).
        CompoundButton homeSwitch = findViewById(R.id.setting_recommend_homeId);
        // The switch starts from the stored home setting, and because setChecked runs before the
        // listener is attached it does not fire it.
        homeSwitch.setChecked(HomeIndexManager.getInstance().isSettingHome());
        homeSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            HomeIndexManager.getInstance().setIsHaveSettingActivityNotify(isChecked ? 1 : 0);
            // This bus key must be spelled exactly as the subscriber's key, and the event carries
            // the new checked state.
            LiveEventBus.get("set_news_recommand_head", Boolean.class).post(isChecked);
        });
    }

    /**
     * Binds a click on the view to navigation by path, with this activity as the context.
     */
    private void route(int viewId, String path) {
        findViewById(viewId).setOnClickListener(v -> ARouter.getInstance().build(path).navigation(this));
    }

    /**
     * Recursive sum of file lengths: 0 for a null or missing path, the length for a file, and the
     * sum over the children for a folder. When listFiles returns null, e.g. for an unreadable
     * folder, the folder counts as 0.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    @Override
    public void setCacheSize(String size) {
        mCacheSizeView.setText(size);
    }
}
