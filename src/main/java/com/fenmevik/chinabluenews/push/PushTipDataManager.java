/*
 * Decides which weather alerts to show and opens the tip dialog route for them.
 * initWeatherAlterData fetches page 1 of the alerts for the located area code, keeps only those
 * whose identifier is not yet recorded in shared preferences, records them, then navigates with
 * the alert list and the isPush flag. Alerts handed in directly skip both the fetch and the
 * record.
 */
package com.fenmevik.chinabluenews.push;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.weatheralert.Weatheralert;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

/**
 * Weather alerts of the user's area: fetched at start and by the schedule, each shown once in the
 * foreground tip dialog.
 */
public class PushTipDataManager {

    /**
     * Holds identifiers already shown, each followed by a comma, e.g. "a1,b2,".
     */
    private static final String KEY_SHOWN_ALERTS = "SHOWN_WEATHER_ALERTS";

    private static PushTipDataManager sInstance;

    /**
     * Creates the single instance on first call and returns the same one afterwards.
     */
    public static PushTipDataManager getInstance() {
        if (sInstance == null) {
            sInstance = new PushTipDataManager();
        }
        return sInstance;
    }

    /**
     * Looks for new alerts of the located area, if alerts are switched on in the push settings.
     */
    public void initWeatherAlterData() {
        // Defaults to true, so alerts are checked unless the setting was stored as false.
        if (!SharePreferencesUtils.getBoolean(NewsApplication.getAppContext(), "IS_WEATHER_ALTER", true)) {
            return;
        }
        // Passing null alerts forces the fetch path.
        checkAndShowTipPushDialog(null, NewsApplication.getAdcode(), false, NewsApplication.getPushUseTopActivity());
    }

    /**
     * Shows the given alerts; without them, fetches the alerts of areaCode and shows those not
     * shown before.
     */
    public void checkAndShowTipPushDialog(ArrayList<Weatheralert.DataBean> alerts, String areaCode, boolean isPush, Activity activity) {
        // Alerts given directly are shown without being recorded as shown.
        if (alerts != null && !alerts.isEmpty()) {
            showTipDialog(alerts, isPush, activity);
            return;
        }
        if (TextUtils.isEmpty(areaCode)) {
            return;
        }
        // Only page 1 is requested; the answer arrives later in onSuccess.
        CztvHttpRequest.getWeatheralertPageInfo(areaCode, 1, new JsonCallback<Weatheralert>() {
            @Override
            public void onSuccess(Response<Weatheralert> response) {
                Weatheralert body = response.body();
                // A missing body, a status other than "0" or no data shows nothing.
                if (body == null || !"0".equals(body.getStatus()) || body.getData() == null) {
                    return;
                }
                String shown = SharePreferencesUtils.getString(NewsApplication.getAppContext(), KEY_SHOWN_ALERTS, "");
                ArrayList<Weatheralert.DataBean> newAlerts = new ArrayList<>();
                for (Weatheralert.DataBean bean : body.getData()) {
                    // The leading comma lets the first identifier match too: with shown "a1,b2,",
                    // the test string is ",a1,b2,", so "b2" (",b2,") is skipped and "c3" is added,
                    // making shown "a1,b2,c3,". Appending at once also skips a repeat within the
                    // same reply; entries without an identifier are never shown.
                    if (bean.getIdentifier() != null && !("," + shown).contains("," + bean.getIdentifier() + ",")) {
                        newAlerts.add(bean);
                        shown = shown + bean.getIdentifier() + ",";
                    }
                }
                if (!newAlerts.isEmpty()) {
                    // The record is saved before the dialog opens, so these alerts are skipped by
                    // later fetches even if the dialog does not appear.
                    SharePreferencesUtils.setString(NewsApplication.getAppContext(), KEY_SHOWN_ALERTS, shown);
                    showTipDialog(newAlerts, isPush, activity);
                }
            }
        });
    }

    private void showTipDialog(ArrayList<Weatheralert.DataBean> alerts, boolean isPush, Activity activity) {
        // The extra keys match those the tip activity's injector reads: "weatheralertModel" and
        // "isPush".
        ARouter.getInstance().build("/weather/PushForegroundTipDialogActivity/")
                .withSerializable("weatheralertModel", alerts)
                .withBoolean("isPush", isPush)
                .navigation(activity);
    }
}
