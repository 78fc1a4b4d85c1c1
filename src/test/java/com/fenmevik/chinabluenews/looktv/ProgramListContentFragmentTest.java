package com.fenmevik.chinabluenews.looktv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.http.CztvHttpRequestTest;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.UserProgramAppointActivity;
import com.fenmevik.chinabluenews.oldstruct.view.RadioTvFragment;
import com.fenmevik.chinabluenews.templete.TvLiveDetailActivity;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.FirstTab;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.SignIn;
import com.soldemex.trafficsound.tools.StartApp;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** Programme guide: the TV channel's live page (opened from the TV tab) shows its guide, each programme at its start time; booking needs login. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class ProgramListContentFragmentTest {

    private StandInServer server;
    /**
     * Captured when JUnit creates the instance for a test, before the test shifts the default
     * zone, and restored in stopServer so later tests keep the real zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
        // the channel plays as the page starts and its points countdown animates: frames come with the clock
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears the user that SignIn.as sets, so a signed-in test does not leave later tests
        // logged in.
        UserInfoUtil.setUser_info(null);
        FirstTab.reset();
        TimeZone.setDefault(zone);
    }

    @Test
    public void guideListsTheDaysProgrammesAtTheirTimesAndBookingNeedsLogin() throws Exception {
        // the clock reads 14:xx, so today's 18:00 and 20:00 programmes are still to come
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((14 - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 36) % 24 - 12)));
        // The zone set above puts local time at 14. For a UTC hour of 6 the offset is (14 - 6 +
        // 36) % 24 - 12 = +8, and for 20 it is (14 - 20 + 36) % 24 - 12 = -6, giving 14 either
        // way. The offset always stays within -12..+11.
        FragmentActivity detail = openGuide();
        // Switches the date strip to 昨天 before reading any rows, so the resumed day page is
        // yesterday's.
        StartApp.tap(title(detail.getWindow().getDecorView(), "昨天"));
        StartApp.idle(2);
        RecyclerView rows = rows(detail, true); // the day before, shown
        // Needs at least two rows, with the second on screen, before reading the first two rows'
        // names and start times.
        assertTrue(rows.getChildCount() >= 2 && StartApp.onScreen(rows.getChildAt(1)));
        assertEquals("午夜剧场", ((TextView) rows.getChildAt(0).findViewById(R.id.content)).getText().toString());
        assertEquals("00:00", ((TextView) rows.getChildAt(0).findViewById(R.id.time)).getText().toString());
        assertEquals("06:00", ((TextView) rows.getChildAt(1).findViewById(R.id.time)).getText().toString());

        // logged out, a tap on today's last programme, one to come (预约), opens the login and books nothing
        StartApp.tap(title(detail.getWindow().getDecorView(), "今天"));
        StartApp.idle(2);
        // Reads the list again, because after the strip changes day the resumed page and its
        // RecyclerView are a different one.
        rows = rows(detail, true);
        assertEquals("预约", status(rows));
        // The last row is today's latest programme; status() reads that same row.
        StartApp.tap(rows.getChildAt(rows.getChildCount() - 1));
        StartApp.idle(3);
        // The tap must start the login activity, and the row must still read 预约 afterwards, so
        // nothing was booked.
        assertEquals(OneKeyLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("预约", status(rows));
    }

    @Test
    public void bookingAProgrammeKeepsTheLiveOneMarkedPlaying() throws Exception {
        // the clock reads 14:xx: 13:00 综艺时间 is on air, 20:00 黄金剧场 still to come
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((14 - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 36) % 24 - 12)));
        // Signs in first, so the booking tap below is accepted instead of opening the login page.
        SignIn.as("13800000431");
        FragmentActivity detail = openGuide();
        RecyclerView rows = rows(detail, true);
        // Row 4 holds the programme on air at 14 o'clock local time.
        assertEquals("直播中", ((TextView) rows.getChildAt(4).findViewById(R.id.tv_status_button)).getText().toString());

        // signed in, a tap on the programme to come books it
        StartApp.tap(rows.getChildAt(rows.getChildCount() - 1));
        StartApp.idle(3);
        assertEquals("已预约", status(rows));

        // two days back and today again: today's guide is drawn anew, the live programme still playing
        StartApp.tap(title(detail.getWindow().getDecorView(), LastedSevenDateModel.getWeekDays().get(4).getName()));
        StartApp.idle(2);
        StartApp.tap(title(detail.getWindow().getDecorView(), "今天"));
        StartApp.idle(3);
        rows = rows(detail, true);
        // Both the booking and the 直播中 mark must survive the redraw.
        assertEquals("已预约", status(rows));
        assertEquals("直播中", ((TextView) rows.getChildAt(4).findViewById(R.id.tv_status_button)).getText().toString());
    }

    /** My appointments: a row picked under 编辑 and 取消 again, another row's own 删除 cancels only that row's booking. */
    @Test
    public void aRowsOwnDeleteCancelsOnlyThatBooking() throws Exception {
        SignIn.as("13800000432");
        // Both bookings are made straight through the HTTP API, so the screen opened next starts
        // with two rows.
        book("90001", "早间新闻");
        book("90002", "午间新闻");
        FragmentActivity mine = Robolectric.buildActivity(UserProgramAppointActivity.class).setup().get();
        RecyclerView rows = null;
        // Polls for up to 50 idle steps until the list found under layFrame has two rows;
        // recycler() returns null until a list exists.
        for (int i = 0; i < 50 && (rows == null || rows.getChildCount() < 2); i++) {
            StartApp.idle(1);
            rows = recycler(mine.findViewById(R.id.layFrame));
        }
        assertEquals(2, rows.getChildCount());
        StartApp.tap(mine.findViewById(R.id.tv_edit)); // 编辑
        StartApp.idle(1);
        // In edit mode, row 0 is only picked. Tapping tv_edit again leaves edit mode, and the
        // server check below expects that pick to delete nothing.
        StartApp.tap(rows.getChildAt(0).findViewById(R.id.iv_del));
        StartApp.tap(mine.findViewById(R.id.tv_edit)); // 取消
        StartApp.idle(1);
        // Row 1's own delete control. The server check expects 90002 gone and 90001 kept.
        StartApp.tap(rows.getChildAt(1).findViewById(R.id.rl_del));
        StartApp.idle(2);

        AtomicReference<String> left = new AtomicReference<>();
        // Asks the server for page 1 of the bookings rather than relying on the list on screen.
        CztvHttpRequest.getMyAppoint(1, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                left.set(response.body());
            }
        });
        String booked = CztvHttpRequestTest.await(left);
        assertTrue(booked, booked.contains("90001") && !booked.contains("90002"));
    }

    /**
     * Books a programme on channel 601. onSuccess stores the response body in done, which is
     * passed to CztvHttpRequestTest.await before this method returns.
     */
    private static void book(String programId, String name) throws InterruptedException {
        AtomicReference<String> done = new AtomicReference<>();
        CztvHttpRequest.addAppointProgram("601", "浙江卫视", programId, "1893456000000", name, "", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                done.set(response.body());
            }
        });
        CztvHttpRequestTest.await(done);
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, or null. A view that
     * is not a ViewGroup ends the loop at once.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The last row's booking status (20:00 黄金剧场). */
    private static String status(RecyclerView rows) {
        // getChildAt counts only the rows the RecyclerView has laid out, so this is the day's last
        // programme only when the whole list is attached.
        return ((TextView) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.tv_status_button)).getText().toString();
    }

    /** The TV tab's channel -> its live page, as the tab's "more" opens it. */
    private static FragmentActivity openGuide() throws Exception {
        // Makes the TV tab the first one served before MainActivity starts, so the tab's fragment
        // exists when it is looked up by key.
        FirstTab.serve("tv");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.idle(4);
        LiveFragment tv = ((RadioTvFragment) main.getFragmentByKeyRouter("tv")).getTvFragment().getLiveFragment();
        // The more link starts TvLiveDetailActivity. Its intent is polled for up to 50 idle steps,
        // and the activity is then built from it.
        StartApp.tap(tv.getView().findViewById(R.id.item_live_two_header_video_program_moreId));
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(main.getApplication()).getNextStartedActivity();
        }
        assertEquals(TvLiveDetailActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity detail = (FragmentActivity) Robolectric.buildActivity(TvLiveDetailActivity.class, next).setup().get();
        StartApp.idle(4);
        return detail;
    }

    /** The date strip's title of that text. */
    private static View title(View view, String text) {
        // Matches the exact text with contentEquals, so styled CharSequences count too. The search
        // is depth-first and returns the first match in child order, or null if none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = title(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The guide's list of the day shown (the only page resumed), or of a day not shown. */
    private static RecyclerView rows(FragmentActivity detail, boolean today) {
        RecyclerView rows = null;
        // Looks in every top-level fragment's child manager for the tag program_list; the guide's
        // day pages are that fragment's children.
        for (Fragment live : detail.getSupportFragmentManager().getFragments()) {
            Fragment guide = live.getChildFragmentManager().findFragmentByTag("program_list");
            if (guide == null) continue;
            for (Fragment day : guide.getChildFragmentManager().getFragments()) {
                // There is no break, so with several matches the last day page in manager order
                // wins. The result is null when no page has a view in the wanted resumed state.
                if (day instanceof ProgramListContentFragment && day.getView() != null && day.isResumed() == today) rows = day.getView().findViewById(R.id.recycleviewId);
            }
        }
        return rows;
    }
}
