/*
 * Covers the push history, push settings, device history and download screens. Each test builds
 * its screen directly with Robolectric against a server that is started before every test and
 * stopped after it, and the signed-in user is cleared afterwards. The texts helper gathers what
 * the push-history list shows. pushStatus reads the subscription flag straight from the server, so
 * the push-settings test can compare the screen's switch with the server's value before and after
 * a change. Tests that need a user sign in first.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import static com.fenmevik.chinabluenews.http.CztvHttpRequestTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.mine.download.MyDownloadActivity;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.NewsTab;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.SignIn;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

/** Push history, push settings and the settings leaves devices and downloads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class SettingsScreensTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        UserInfoUtil.setUser_info(null);
    }

    /**
     * Walks the tree in pre-order and collects the text of every TextView, subclasses included. A
     * view that is not VISIBLE returns at once, so nothing below a hidden or gone view is added.
     */
    static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Requests the push status and blocks in await until the callback has stored the body, then
     * returns data.isPraise as a string. The push-settings test reads "1" as subscribed and "2" as
     * not subscribed.
     */
    private static String pushStatus() throws InterruptedException {
        AtomicReference<String> body = new AtomicReference<>();
        CztvHttpRequest.getPushStatus(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                body.set(response.body());
            }
        });
        return JSON.parseObject(await(body)).getJSONObject("data").getString("isPraise");
    }

    /** The Me grid's push item: the server's pushes by day, a day header over its rows with their times. */
    @Test
    public void pushHistoryListsTheDaysAndTheirPushes() throws Exception {
        RecommendListActivity history = Robolectric.buildActivity(RecommendListActivity.class).setup().get();
        // Three idle rounds let the history request answer and the list bind before its texts are
        // collected.
        StartApp.idle(3);
        List<String> shown = new ArrayList<>();
        texts(history.findViewById(R.id.recyclerView), shown);
        // stubs/server/data/api/getPushHistoryList.json
        assertTrue(shown.toString(), shown.contains("12月16日"));
        // contains on the list compares whole elements, so each expected string must equal a
        // TextView's entire text, not just part of it. Passing the collected list as the message
        // shows everything that was found when a check fails.
        assertTrue(shown.toString(), shown.contains("高铁新线今日开通运营"));
        assertTrue(shown.toString(), shown.contains("18:30"));
        assertTrue(shown.toString(), shown.contains("早安新闻"));
        // the app's own name as a title is not repeated over the row
        assertFalse(shown.toString(), shown.contains("中国蓝新闻"));
    }

    /** Push history's calendar: its 日历 button, tapped, opens the calendar at this month. */
    @Test
    public void pushHistoryCalendarOpensThisMonth() throws Exception {
        RecommendListActivity history = Robolectric.buildActivity(RecommendListActivity.class).setup().visible().get();
        StartApp.idle(3);
        StartApp.tap(NewsTab.tappable(NewsTab.text(history.getWindow().getDecorView(), "日历", 3)));
        StartApp.idle(2);
        // The calendar is found by its fragment tag. If the tap did not show it, calendar is null
        // and the next lines throw.
        androidx.fragment.app.DialogFragment calendar = (androidx.fragment.app.DialogFragment) history.getSupportFragmentManager().findFragmentByTag("history_calendar");
        Calendar now = Calendar.getInstance();
        // The expected header comes from the device clock. Calendar months start at 0, so month
        // index 11 plus 1 gives 12 and the header reads the year, then 年12月.
        String month = now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月";
        assertTrue(month, NewsTab.text(calendar.getDialog().getWindow().getDecorView(), month, 3) != null);
    }

    /**
     * A visit shows the server's subscription state without posting it back; a tap changes it and it reads back. Quiet
     * hours: switched on, their end hour dragged on its wheel from 08时 to 09时 and confirmed, the row reads it.
     */
    @Test
    public void pushSettingsShowTheServersStateAndChangeIt() throws Exception {
        SignIn.as("13800000081");
        AtomicReference<String> off = new AtomicReference<>();
        // The server's flag is forced off and awaited before the screen is built, so the screen
        // starts from a known state.
        CztvHttpRequest.setPushStatus(false, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                off.set(response.body());
            }
        });
        await(off);

        PushSettingActivity settings = Robolectric.buildActivity(PushSettingActivity.class).setup().get();
        StartApp.idle(3);
        // the system's notifications are on: the status row says so in the app's language
        TextView system = settings.findViewById(R.id.activity_push_setting_sysstatusId);
        assertTrue(StartApp.onScreen(system));
        assertEquals("开启", system.getText().toString());
        CompoundButton subscribe = settings.findViewById(R.id.subscribe_push_setting_switchId);
        assertTrue(((CompoundButton) settings.findViewById(R.id.activity_push_setting_switchId)).isChecked());
        assertFalse(subscribe.isChecked());
        // After the visit the server still reads "2", which shows that setting up the switch did
        // not post a change back.
        assertEquals("2", pushStatus());

        // setChecked fires the switch's change listener just as a tap would. Two idle rounds let
        // the resulting request finish before the value is read back.
        subscribe.setChecked(true);
        StartApp.idle(2);
        assertEquals("1", pushStatus());

        // Quiet hours are switched on before their time is edited.
        StartApp.tap(settings.findViewById(R.id.activity_push_setting_switchId_no));
        StartApp.idle(1);
        StartApp.tap(settings.findViewById(R.id.edit_push_time));
        StartApp.idle(1);
        // The time picker is a PopupWindow, so it is taken from the application shadow's latest
        // popup instead of the activity's views.
        View pick = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View end = pick.findViewById(R.id.hour2);
        assertTrue(StartApp.onScreen(end));
        // The wheel shows five rows, so one fifth of its height is one row. A 250-pixel wheel
        // gives y 125 and up 75: a 50-pixel upward drag that moves the end hour one step later.
        float x = end.getWidth() / 2f, y = end.getHeight() / 2f, up = y - end.getHeight() / 5f; // one row of the five shown
        // A down, move and up sequence with rising event times makes the wheel treat the gesture
        // as a drag and not a tap.
        end.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        end.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, up, 0));
        end.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, up, 0));
        StartApp.tap(pick.findViewById(R.id.btn_myinfo_sure));
        // The row joins start and end as HH:00 with the next-day marker between them; only the end
        // hour has moved, from 08 to 09.
        assertEquals("22:00-次日09:00", ((TextView) settings.findViewById(R.id.activity_push_setting_switchId_edit)).getText().toString());
    }

    /** Devices that logged in: the latest login's time as a date of this year. */
    @Test
    public void deviceHistoryShowsTodaysLogin() throws Exception {
        SignIn.as("13800000082");
        DeviceHistoryActivity devices = Robolectric.buildActivity(DeviceHistoryActivity.class).setup().get();
        StartApp.idle(3);
        // Only the year is checked, so the test passes whatever format the day and time of the
        // latest login take.
        String time = ((TextView) devices.findViewById(R.id.device_history_login_time)).getText().toString();
        assertTrue(time, time.contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
        int[] title = new int[2], row = new int[2];
        devices.findViewById(R.id.tv_title).getLocationInWindow(title);
        devices.findViewById(R.id.device_history_name).getLocationInWindow(row);
        // getLocationInWindow fills x then y, so index 1 compares vertical positions.
        assertTrue(title[1] < row[1]); // the title bar sits above the device rows
    }

    /** My downloads, storage allowed: the refresh ends on the (empty) list of download tasks. */
    @Test
    public void myDownloadsEndsItsRefresh() throws Exception {
        // Storage permissions are granted before the activity is built, so they are already in
        // place when it is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MyDownloadActivity downloads = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        StartApp.idle(3);
        SmartRefreshLayout refresh = downloads.findViewById(R.id.refreshLayout);
        // Either state means the refresh is no longer running; the state's name serves as the
        // failure message.
        assertTrue(refresh.getState().toString(), refresh.getState() == RefreshState.None || refresh.getState() == RefreshState.RefreshFinish);
    }
}
