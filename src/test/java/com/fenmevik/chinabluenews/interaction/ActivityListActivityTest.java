package com.fenmevik.chinabluenews.interaction;

import static com.fenmevik.chinabluenews.http.CztvHttpRequestTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.SignIn;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

/** Events: the list shows the server's events, the one the user signed in to marked as joined. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class ActivityListActivityTest {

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

    @Test
    public void eventsListedWithTheJoinedOneMarked() throws Exception {
        SignIn.as("13800000001");
        AtomicReference<String> signed = new AtomicReference<>();
        CztvHttpRequest.getActivitySign("60001", new StringCallback() { // the event's sign-in code scanned
            @Override
            public void onSuccess(Response<String> response) {
                signed.set(response.body());
            }
        });
        await(signed);

        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
        item.setNewsType("activityList");
        StartNewsActivityUtils.StartNewsActivity(from, item, "2");
        Intent opened = null; // ARouter starts the screen after its interceptors (another thread)
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(from).getNextStartedActivity();
        }
        ActivityListActivity events = Robolectric.buildActivity(ActivityListActivity.class, opened).setup().get();
        Map<String, Boolean> rows = new LinkedHashMap<>();
        for (int i = 0; i < 100 && rows.isEmpty(); i++) {
            StartApp.idle(1);
            rows.clear();
            rows(events.getWindow().getDecorView(), rows);
        }
        // title -> the joined marker shown; both events of stubs/server/data/more/misc.json on the page at once (a row is as tall as its content)
        assertEquals(Map.of("新年摄影大赛", true, "冬日健步走", false), rows);
    }

    /** The weekly calendar: its tab lists the server's calendar events under their months, newest first. */
    @Test
    public void weekCalendarListsTheEventsByMonth() throws Exception {
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
        item.setNewsType("activityList");
        StartNewsActivityUtils.StartNewsActivity(from, item, "2");
        Intent opened = null; // ARouter starts the screen after its interceptors (another thread)
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(from).getNextStartedActivity();
        }
        ActivityListActivity events = Robolectric.buildActivity(ActivityListActivity.class, opened).setup().get();
        StartApp.idle(2);
        StartApp.tap(((com.google.android.material.tabs.TabLayout) events.findViewById(R.id.activity_activity_list_tabLayout)).getTabAt(1).view); // 周历
        java.util.List<String> shown = weekShown(events);
        // stubs/server/data/news.json: the events of column 9867 (channels.json), two in December 2024, one in November
        java.util.List<String> calendar = new java.util.ArrayList<>(shown);
        calendar.retainAll(java.util.List.of("2024年12月", "新年摄影大赛开幕", "冬季长跑活动报名开启"));
        assertEquals(java.util.List.of("2024年12月", "新年摄影大赛开幕", "冬季长跑活动报名开启"), calendar.subList(0, 3));

        androidx.recyclerview.widget.RecyclerView week = calendarList(events.findViewById(R.id.activity_activity_list_viewpager2));
        // the month label stands over the list's top, on its first row, not under the list
        TextView month = events.findViewById(R.id.sticky_header_layout).findViewById(R.id.stick_header_title);
        int[] label = new int[2], row = new int[2];
        month.getLocationInWindow(label);
        week.getChildAt(0).getLocationInWindow(row);
        assertTrue(label[1] + " " + row[1], StartApp.onScreen(month) && label[1] >= row[1] && label[1] + month.getHeight() <= row[1] + week.getChildAt(0).getHeight());
        assertEquals("2024年12月", month.getText().toString());
        // the pinned label spans the list on the list's own ground, so a row scrolled under it does not show through
        View root = month.getRootView();
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Bitmap alone = android.graphics.Bitmap.createBitmap(month.getWidth(), month.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        month.draw(new android.graphics.Canvas(alone)); // the label by itself, without what lies under it
        int[] list = new int[2];
        week.getLocationInWindow(list);
        int ground = shot.getPixel(list[0] + week.getWidth() - 1, list[1] + week.getHeight() - 1); // the list's empty end
        assertTrue(month.getWidth() + " of " + week.getWidth() + ", " + Integer.toHexString(alone.getPixel(month.getWidth() - 1, 0)) + " on " + Integer.toHexString(ground),
                label[0] == list[0] && month.getWidth() == week.getWidth() && alone.getPixel(0, 0) == ground && alone.getPixel(month.getWidth() - 1, month.getHeight() - 1) == ground);
        // before a scroll the month reads once: the month row's own label stands where the pinned one covers it
        TextView own = StartApp.word(week, R.id.stick_header_title, "2024年12月");
        int[] at = new int[2];
        if (own != null) own.getLocationInWindow(at);
        assertTrue(at[0] + "," + at[1] + " " + label[0] + "," + label[1], own == null || !StartApp.onScreen(own) || at[0] == label[0] && at[1] == label[1]);
        week.scrollToPosition(week.getAdapter().getItemCount() - 1); // the older month further down
        StartApp.idle(2);
        shown.clear();
        texts(week, shown);
        assertTrue(shown.toString(), shown.contains("2024年11月") && shown.contains("秋季读书会圆满结束"));
    }

    /** The weekly calendar first asked for with the server away shows its error; a tap on it with the server back lists the events, the error gone. */
    @Test
    public void weekCalendarRetriedAfterAnErrorShowsTheListOnly() throws Exception {
        ActivityListActivity events = openEvents().get();
        StartApp.idle(2);
        server.stop(); // no network
        StartApp.tap(((com.google.android.material.tabs.TabLayout) events.findViewById(R.id.activity_activity_list_tabLayout)).getTabAt(1).view); // 周历
        View error = null;
        for (int i = 0; i < 30 && (error == null || !StartApp.onScreen(error)); i++) {
            StartApp.idle(1);
            View image = events.findViewById(R.id.activity_activity_list_viewpager2).findViewById(R.id.error_retry);
            error = image == null ? null : (View) image.getParent();
        }
        assertTrue(StartApp.onScreen(error)); // 加载失败，点击重试
        server = StandInServer.startForRun(); // the network back
        StartApp.tap(error);
        java.util.List<String> shown = weekShown(events);
        assertTrue(shown.toString(), shown.contains("冬季长跑活动报名开启"));
        // neither the error nor the spinner stands over the list
        ViewGroup states = events.findViewById(R.id.activity_activity_list_viewpager2).findViewById(R.id.loading_layout);
        for (int i = 0; i < states.getChildCount(); i++) {
            assertTrue(i + " " + shown, !StartApp.onScreen(states.getChildAt(i)));
        }
    }

    /** The 周历 tab chosen and the screen turned (recreated): 周历 still reads selected, larger and marked, and 活动 not. */
    @Test
    public void chosenTabStaysSelectedAfterTurning() throws Exception {
        org.robolectric.android.controller.ActivityController<ActivityListActivity> screen = openEvents();
        StartApp.idle(2);
        StartApp.tap(((com.google.android.material.tabs.TabLayout) screen.get().findViewById(R.id.activity_activity_list_tabLayout)).getTabAt(1).view); // 周历
        StartApp.idle(2);
        ActivityListActivity events = screen.recreate().get();
        StartApp.idle(2);
        com.google.android.material.tabs.TabLayout tabs = events.findViewById(R.id.activity_activity_list_tabLayout);
        TextView events0 = tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_item1);
        TextView week1 = tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_tab_item1);
        assertEquals("周历", week1.getText().toString());
        assertTrue(events0.getTextSize() + " / " + week1.getTextSize(), week1.getTextSize() > events0.getTextSize());
        assertEquals(View.VISIBLE, tabs.getTabAt(1).getCustomView().findViewById(R.id.iv_corner1).getVisibility());
        assertEquals(View.INVISIBLE, tabs.getTabAt(0).getCustomView().findViewById(R.id.iv_corner1).getVisibility());
    }

    /** An event's sign-in code scanned: the event's page opens for the signed-in user, with the user's mobile. */
    @Test
    public void scannedSignInCodeOpensTheEventPage() throws Exception {
        SignIn.as("13800002203");
        AppCompatActivity scanner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        com.fenmevik.chinabluenews.utils.QrJumpUtils.qrJump(scanner, "{\"target\":\"activity_sign\",\"id\":\"60001\"}");
        Intent opened = null; // ARouter starts the screen after its interceptors (another thread)
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(scanner).getNextStartedActivity();
        }
        // stubs/server/data/more/misc.json: event 60001's page
        String url = opened.getStringExtra("url");
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/activity/60001\\?mobile=13800002203&.*"));
    }

    /** The events' filter: the tab tapped turns selected, its word white on the tab's blue ground. */
    @Test
    public void selectedFilterTabReadsOnItsGround() throws Exception {
        ActivityListActivity events = openEvents().get();
        StartApp.idle(2);
        TextView word = (TextView) com.soldemex.trafficsound.tools.NewsTab.text(events.getWindow().getDecorView(), "未开始", 5);
        View tab = word;
        while (!(tab instanceof com.google.android.material.tabs.TabLayout.TabView)) tab = (View) tab.getParent();
        StartApp.tap(tab);
        StartApp.idle(1);
        assertEquals(android.graphics.Color.WHITE, word.getCurrentTextColor()); // selected
        StartApp.assertReadsOnItsGround(word);
    }

    /** The event list as the news list opens it for a row of type activityList, on screen. */
    private static org.robolectric.android.controller.ActivityController<ActivityListActivity> openEvents() throws InterruptedException {
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
        item.setNewsType("activityList");
        StartNewsActivityUtils.StartNewsActivity(from, item, "2");
        return Robolectric.buildActivity(ActivityListActivity.class, com.soldemex.trafficsound.tools.NewsTab.next(from)).setup().visible();
    }

    /** The words of the 周历 page once its events are listed (or after 30 tries). */
    private static java.util.List<String> weekShown(ActivityListActivity events) throws InterruptedException {
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < 30 && !shown.contains("冬季长跑活动报名开启"); i++) {
            StartApp.idle(1);
            shown.clear();
            texts(events.findViewById(R.id.activity_activity_list_viewpager2), shown);
        }
        return shown;
    }

    private static androidx.recyclerview.widget.RecyclerView calendarList(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView
                && ((androidx.recyclerview.widget.RecyclerView) view).getAdapter() instanceof com.fenmevik.chinabluenews.oldstruct.adapter.ActivityWeekHistoryAdapter) {
            return (androidx.recyclerview.widget.RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = calendarList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts on screen. */
    private static void texts(View view, java.util.List<String> out) {
        if (view instanceof TextView && StartApp.onScreen(view)) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void rows(View view, Map<String, Boolean> out) {
        if (!(view instanceof ViewGroup)) return;
        TextView title = view.findViewById(R.id.tv_activity_title);
        if (title != null && title.getParent() == view) {
            if (StartApp.onScreen(title)) out.put(title.getText().toString(), StartApp.onScreen(view.findViewById(R.id.isJoined)));
            return;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) rows(((ViewGroup) view).getChildAt(i), out);
    }
}
