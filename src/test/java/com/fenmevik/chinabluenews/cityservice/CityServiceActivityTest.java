package com.fenmevik.chinabluenews.cityservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.cityservice.cityselect.CityServiceCitySelectActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.view.meeight.MeEightAdapter;
import com.fenmevik.chinabluenews.ui.BlueNewsBottomBar;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

/** City services and weather alerts, reached from the Me tab's city service entry. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class CityServiceActivityTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        SharePreferencesUtils.setString(RuntimeEnvironment.getApplication(), "city_service_city", "");
    }

    @Test
    public void cityServicesLeadToTheWeatherAlerts() throws Exception {
        ActivityController<CityServiceActivity> city = openFromMeTab();
        // stubs/server/data/more/misc.json cityServices of 杭州 (the city when none is chosen or located)
        List<String> services = texts(city.get(), R.id.tv_service_name);
        assertTrue(services.toString(), services.contains("公交查询") && services.contains("社保查询") && services.contains("天气预警"));
        // the section tabs stand on their blue row: the selected 出行 (white) and 政务 (pale blue) read on it
        StartApp.assertReadsOnItsGround((TextView) find(city.get().getWindow().getDecorView(), R.id.tab_item_textview, "出行"));
        StartApp.assertReadsOnItsGround((TextView) find(city.get().getWindow().getDecorView(), R.id.tab_item_textview, "政务"));

        // nothing located: the app asks without an area, and the server answers for the caller's own (127.0.0.1: 杭州, 330100)
        tap(city.get(), R.id.tv_service_name, "天气预警");
        WeatherListActivity weather = Robolectric.buildActivity(WeatherListActivity.class, next(city.get())).setup().get();
        for (int i = 0; i < 50 && texts(weather, R.id.item_weather_list_titleId).isEmpty(); i++) StartApp.idle(1);

        // stubs/server/data/api/getWeatheralertPageInfo.json: the alerts of area 330100, on screen
        assertTrue(StartApp.onScreen(find(weather.getWindow().getDecorView(), R.id.item_weather_list_titleId, "杭州市气象台发布寒潮蓝色预警")));
        List<String> alerts = texts(weather, R.id.item_weather_list_titleId);
        assertEquals(alerts.toString(), 2, alerts.size());
        assertEquals("杭州市气象台发布寒潮蓝色预警", alerts.get(0));
        assertEquals("2026-12-16 18:00", texts(weather, R.id.item_weather_list_timeId).get(0));
        assertEquals("来源：杭州市气象台", texts(weather, R.id.item_weather_list_sourceId).get(0));
    }

    /** Choosing another city lists that city's services; a search for a city outside the list offers none. */
    @Test
    public void chosenCityListsItsOwnServices() throws Exception {
        ActivityController<CityServiceActivity> city = openFromMeTab();
        StartApp.tap(find(city.get().getWindow().getDecorView(), R.id.tv_city_select, "城市服务·杭州"));
        CityServiceCitySelectActivity select = Robolectric.buildActivity(CityServiceCitySelectActivity.class, next(city.get())).setup().get();

        ((EditText) select.findViewById(R.id.et_search)).setText("上海");
        StartApp.idle(1);
        assertFalse(texts(select, 0).contains("上海"));
        ((EditText) select.findViewById(R.id.et_search)).setText("宁");
        StartApp.idle(1);
        tap(select, 0, "宁波");
        assertTrue(select.isFinishing());

        city.pause().stop().restart().start().resume();
        StartApp.idle(2);
        List<String> services = texts(city.get(), R.id.tv_service_name);
        assertTrue(services.toString(), services.contains("轨道交通") && services.contains("公积金查询"));
        assertFalse(services.toString(), services.contains("公交查询"));
        assertTrue(texts(city.get(), R.id.tv_city_select).contains("城市服务·宁波"));
    }

    /** The home screen's Me tab, its city service entry, and the screen that entry's route opens. */
    private static ActivityController<CityServiceActivity> openFromMeTab() throws Exception {
        OverallConfig.getInstance().setServiceAgree(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.idle(3);
        StartApp.tap(((BlueNewsBottomBar) main.findViewById(R.id.bottom_navigation_bar)).getItemByKey("my"));
        StartApp.idle(4);
        View entry = cityEntry(main.getWindow().getDecorView());
        assertTrue("the Me tab shows the city service entry", entry != null);
        StartApp.tap(entry);
        ActivityController<CityServiceActivity> city = Robolectric.buildActivity(CityServiceActivity.class, next(main)).setup();
        StartApp.idle(2);
        return city;
    }

    /** The grid cell of the Me tab's bottom grid that holds me_city_icon. */
    private static View cityEntry(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof MeEightAdapter) {
            RecyclerView grid = (RecyclerView) view;
            MeEightAdapter adapter = (MeEightAdapter) grid.getAdapter();
            for (int i = 0; i < adapter.getmData().size(); i++) {
                if (adapter.getmData().get(i).getResource() == R.mipmap.me_city_icon) {
                    grid.scrollToPosition(i); // the user scrolls the grid to the entry
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                    return grid.findViewHolderForAdapterPosition(i).itemView;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = cityEntry(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Intent next(Activity from) throws InterruptedException {
        Intent next = null; // ARouter starts screens after its interceptors (another thread), on the main thread
        for (int i = 0; i < 100 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /** Taps the list row (the RecyclerView child) that shows this text in a view of that id (0: any). */
    private static void tap(Activity activity, int id, String text) throws InterruptedException {
        View row = find(activity.getWindow().getDecorView(), id, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        StartApp.tap(row);
        StartApp.idle(1);
    }

    private static View find(View view, int id, String text) {
        if (view instanceof TextView && (id == 0 || view.getId() == id) && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts shown in views of that id (0: any TextView but the search field). */
    private static List<String> texts(Activity activity, int id) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        if (view instanceof TextView && !(view instanceof EditText) && view.isShown() && (id == 0 || view.getId() == id)) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }
}
