package com.fenmevik.chinabluenews.morningnews;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MorningNewsListActivity;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.NewsTab;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The morning paper: its row on the news tab opens the paper with its date, its articles, and the share poster with the paper's date; the papers list shows each paper with its date. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class MorningNewsSubjectActivityTest {

    @Test
    public void paperShowsItsArticlesAndOffersThePoster() throws Exception {
        // the row of type 23 in the news tab's 专题 column (stubs/server/data/news.json, 10043, published 2024-12-13, a Friday)
        MorningNewsSubjectActivity paper = Robolectric.buildActivity(MorningNewsSubjectActivity.class, NewsTab.open(NewsTab.start(), "专题", "中国蓝早报")).setup().visible().get();
        for (int i = 0; i < 30 && ReflectionHelpers.getField(paper, "mTopTitle1_left") == null; i++) StartApp.idle(1);
        StartApp.idle(1);

        // the paper's articles (its column 108) on screen
        assertNotNull(NewsTab.text(paper.getWindow().getDecorView(), "专题：新年城市焕新", 5));
        assertEquals("12月13日", ReflectionHelpers.getField(paper, "mTopTitle1_left"));
        assertEquals("星期五", ReflectionHelpers.getField(paper, "mTopTitle1_right"));
        // the poster icon (海报) opens the poster: the paper's date and its articles
        StartApp.tap(paper.findViewById(R.id.iv_right));
        StartApp.idle(2);
        View poster = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(NewsTab.text(poster, "专题集：年度回顾", 2));
        assertNotNull(NewsTab.text(poster, "12月13日", 1));
        assertNotNull(NewsTab.text(poster, "星期五", 1));
        View foot = ReflectionHelpers.getField(paper, "mFootView");
        assertEquals(View.VISIBLE, foot.findViewById(R.id.bottom_share).getVisibility());
        View history = NewsTab.text(paper.getWindow().getDecorView(), "往期", 1);
        assertTrue(history == null || history == foot.findViewById(R.id.tv_history)); // the one 往期 is the list footer's, which has the listener

        // another day's paper: the date opens the calendar on the paper's month; in it a day without a paper says so and
        // the calendar stays, a day with one (stubs/server: papers under their publish dates, 10004 on 2024-12-05)
        // reloads the page on it and closes the calendar
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        StartApp.tap(paper.findViewById(R.id.day_year));
        StartApp.idle(1);
        android.app.Dialog calendar = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("2024年12月", ((TextView) calendar.findViewById(R.id.tv_year_month)).getText().toString());
        tapDay(calendar, LocalDate.of(2024, 12, 20));
        assertEquals("暂无数据", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(calendar.isShowing());
        tapDay(calendar, LocalDate.of(2024, 12, 5));
        assertTrue(StartApp.onScreen(NewsTab.text(paper.getWindow().getDecorView(), "12月5日", 5)));
        assertFalse(calendar.isShowing());
    }

    /** Taps the day in the calendar's month on screen, in its cell (seven a row, Sunday first, rows 44dp high), and lets the answer come. */
    private static void tapDay(android.app.Dialog calendar, LocalDate day) throws InterruptedException {
        View window = calendar.getWindow().getDecorView();
        for (int i = 0; i < 3; i++) { // the month pager turns to its page as it is drawn, as on a screen
            window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            StartApp.idle(1);
        }
        ViewGroup months = ((com.haibin.calendarview.CalendarView) calendar.findViewById(R.id.calendar_view)).getMonthViewPager();
        View shown = null;
        for (int i = 0; i < months.getChildCount(); i++) if (months.getChildAt(i).getLeft() == months.getScrollX()) shown = months.getChildAt(i);
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        float x = at[0] + (cell % 7 + 0.5f) * shown.getWidth() / 7, y = at[1] + (cell / 7 + 0.5f) * 44 * shown.getResources().getDisplayMetrics().density;
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        StartApp.idle(3);
    }

    /** The papers list, opened as a 中国蓝早报 link opens it (UrlUtil), shows several papers on screen, each row with its date. */
    @Test
    public void papersListShowsEachPaperWithItsDate() throws Exception {
        MorningNewsListActivity papers = openPapersList();
        RecyclerView rows = papers.findViewById(R.id.subject_list);

        // stubs/server: a paper a day, each under its publish date, the newest (10012, 2024-12-13) first
        assertTrue(rows.getChildCount() >= 2);
        TextView date = rows.getChildAt(1).findViewById(R.id.tv_date);
        assertEquals("2024-12-12", date.getText().toString());
        assertTrue(date.getHeight() > 0);

        // a pull past the row's start refreshes: no paper is newer than the first, so the app says so and shows each paper once
        swipe(rows, 0.1f, 0.9f);
        assertEquals("已加载全部数据", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(7, rows.getAdapter().getItemCount());
        org.robolectric.shadows.ShadowToast.reset();
        // a finger swipes the row leftwards past its end until the app says 已加载全部数据: the older papers come, each once
        for (int i = 0; i < 10 && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == null; i++) swipe(rows, 0.9f, 0.1f);
        StringBuilder dates = new StringBuilder();
        for (com.fenmevik.chinabluenews.bluemediamain.bean.MorningNewsListEntity.DataDTO.ContentsDTO paper : ((com.fenmevik.chinabluenews.oldstruct.adapter.MorningListAdapter) rows.getAdapter()).getmData()) dates.append(paper.getDateTime().substring(8)).append(' ');
        assertEquals("13 12 11 10 09 08 07 06 05 04 03 02 ", dates.toString());
        assertEquals("已加载全部数据", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // the title reads the column's name with the calendar icon at its end; a touch on the icon opens the calendar, a day picked there reloads the row up to that day
        assertEquals("中国蓝早报", ((TextView) papers.findViewById(R.id.tv_title)).getText().toString());
        swipe(papers.findViewById(R.id.tv_title), 0.97f, 0.97f);
        tapDay(org.robolectric.shadows.ShadowDialog.getLatestDialog(), LocalDate.now()); // it opens on today's month
        assertEquals(7, rows.getAdapter().getItemCount()); // the seven papers up to today, in place of the twelve
    }

    /** A finger pulls the papers row past its start and holds: the pull header shows one arrow. */
    @Test
    public void papersListPullShowsOneArrow() throws Exception {
        MorningNewsListActivity papers = openPapersList();
        RecyclerView rows = papers.findViewById(R.id.subject_list);

        int[] at = new int[2];
        rows.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        float y = at[1] + rows.getHeight() / 2f;
        for (int m = 0; m <= 20; m++) {
            int action = m == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE;
            rows.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * m, action, at[0] + rows.getWidth() * (0.1f + 0.6f * m / 20), y, 0));
        }
        StartApp.idle(1);
        assertEquals(1, arrowsOnScreen(papers.getWindow().getDecorView()));
        rows.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 500, android.view.MotionEvent.ACTION_UP, at[0] + rows.getWidth() * 0.7f, y, 0));
    }

    /** The papers list as a 中国蓝早报 link opens it (UrlUtil), once its papers have come. */
    private static MorningNewsListActivity openPapersList() throws Exception {
        OverallConfig.getInstance().setServiceAgree(true);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UrlUtil.decodeUrl(home, "https://news.example/link?name=中国蓝早报");
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(home).getNextStartedActivity();
        }
        MorningNewsListActivity papers = Robolectric.buildActivity(MorningNewsListActivity.class, opened).setup().visible().get();
        RecyclerView rows = papers.findViewById(R.id.subject_list);
        for (int i = 0; i < 30 && rows.getChildCount() == 0; i++) StartApp.idle(1);
        StartApp.idle(2);
        return papers;
    }

    private static int arrowsOnScreen(View view) {
        int count = view.getId() == R.id.item_tv_column_arrowId && StartApp.onScreen(view) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) count += arrowsOnScreen(((ViewGroup) view).getChildAt(i));
        return count;
    }

    /** A finger drags across the middle of the view on screen, from one share of its width to another, and lifts. */
    private static void swipe(View view, float from, float to) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        float y = at[1] + view.getHeight() / 2f;
        for (int m = 0; m <= 21; m++) {
            int action = m == 0 ? android.view.MotionEvent.ACTION_DOWN : m == 21 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * m, action, at[0] + view.getWidth() * (from + (to - from) * Math.min(m, 20) / 20), y, 0));
        }
        StartApp.idle(3);
    }

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
