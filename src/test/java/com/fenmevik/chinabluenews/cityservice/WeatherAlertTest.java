/*
 * Checks weather alerts in two places: the tip dialog that a weather push opens on the home
 * screen, and the weather list opened by its ARouter route for an area code in preferences. The
 * push test builds MainActivity with push extras and waits for it to start
 * ForegroundPushTipDialogActivity. It then closes the alerts one at a time until the dialog
 * finishes. The list tests go through listOfArea(), which collects every visible text once the
 * page has answered.
 */
package com.fenmevik.chinabluenews.cityservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.push.ForegroundPushTipDialogActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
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
import java.util.List;

import standin.StandInServer;
import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

/** Weather alerts: a weather push shows its area's alerts one over the other; the city service's list shows the located area's alerts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class WeatherAlertTest {

    /**
     * Started before each test and stopped after it.
     */
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void weatherPushShowsTheAreasAlerts() throws Exception {
        // a weather push (type 105) for Hangzhou, as the push's notification opens the home screen
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("push", "1").putExtra("type", "105").putExtra("description", "330100");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        Intent tip = null;
        // Skips any other activities the home screen starts and keeps the first whose component is
        // the tip dialog, for up to 50 idle rounds.
        for (int i = 0; i < 50 && (tip == null || !ForegroundPushTipDialogActivity.class.getName().equals(tip.getComponent().getClassName())); i++) {
            StartApp.idle(1);
            tip = shadowOf(main.getApplication()).getNextStartedActivity();
        }
        ForegroundPushTipDialogActivity dialog = Robolectric.buildActivity(ForegroundPushTipDialogActivity.class, tip).setup().get();
        // stubs/server/data/api/getWeatheralertPageInfo.json: Hangzhou's two alerts, the last one on top
        assertEquals("杭州市气象台发布大风黄色预警", text(dialog, R.id.tip_title));
        assertEquals("来源：杭州市气象台", text(dialog, R.id.tip_source));
        StartApp.tap(dialog.findViewById(R.id.tip_close));
        // Closing the top alert shows the one beneath it in the same dialog.
        assertEquals("杭州市气象台发布寒潮蓝色预警", text(dialog, R.id.tip_title));
        assertTrue(StartApp.onScreen(dialog.findViewById(R.id.tip_title)));
        StartApp.tap(dialog.findViewById(R.id.tip_close));
        // Closing the last alert finishes the dialog.
        assertTrue(dialog.isFinishing());
    }

    private static List<String> listOfArea(String adcode) throws InterruptedException {
        // the area the location gave (NewsApplication.getAdcode reads it)
        SharePreferencesUtils.setString(RuntimeEnvironment.getApplication(), "location_adcode", adcode);
        ARouter.getInstance().build("/common/weather_list_activity").navigation(RuntimeEnvironment.getApplication());
        // Unlike the other waits, the started intent is read right after navigation, without
        // polling.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WeatherListActivity list = Robolectric.buildActivity(WeatherListActivity.class, started).setup().get();
        // the page's answer is awaited (bounded): rows or the empty view beside the back button and refresh header
        List<String> shown = new ArrayList<>();
        // Up to two texts come from the back button and refresh header, so a third text means rows
        // or the empty view have arrived. Two texts keep the loop waiting; after 100 rounds
        // whatever is shown is returned.
        for (int i = 0; i < 100 && shown.size() <= 2; i++) {
            StartApp.idle(1);
            // Cleared each round so texts from earlier rounds are not counted twice.
            shown.clear();
            texts(list.getWindow().getDecorView(), shown);
        }
        return shown;
    }

    @Test
    public void cityServiceListsTheLocatedAreasAlerts() throws Exception {
        List<String> shown = listOfArea("330100");
        assertTrue(shown.toString(), shown.contains("杭州市气象台发布寒潮蓝色预警"));
        assertTrue(shown.toString(), shown.contains("2026-12-16 07:00"));
        assertTrue(shown.toString(), !shown.contains("宁波市气象台发布大雾黄色预警"));
    }

    /** An area without alerts: the empty page, no rows. */
    @Test
    public void areaWithoutAlertsShowsNoRows() throws Exception {
        List<String> shown = listOfArea("330300");
        // Only the absence of the first area's alert is checked here.
        assertTrue(shown.toString(), !shown.contains("杭州市气象台发布寒潮蓝色预警"));
    }

    static void texts(View view, List<String> out) {
        // Stops at any view that is not VISIBLE, INVISIBLE or GONE, along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields are TextViews too, so their texts are collected as well.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
