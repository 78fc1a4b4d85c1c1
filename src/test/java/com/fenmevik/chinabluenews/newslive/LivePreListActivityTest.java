/*
 * Tests the live preview list in two ways: opened directly, and reached from the news tab's 直播
 * channel. In the direct test a signed-in user sees two upcoming lives, books the first, and sees
 * the booking count go up when the list is opened again. A second tap cancels the booking. open()
 * builds the activity and polls until a RecyclerView under fragment_lay has laid-out rows. find()
 * locates that RecyclerView and text() reads one row's field. Teardown resets the static state the
 * tests touch: the user info and FirstTab.
 */
package com.fenmevik.chinabluenews.newslive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.oldstruct.view.LiveColumnListFragment2Test;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.FirstTab;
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

import standin.StandInServer;

/** Live previews: the news tab's 直播 channel leads to the preview list, which lists the lives to come; booking one counts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class LivePreListActivityTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        // The user is cleared first, so the next test starts signed out.
        UserInfoUtil.setUser_info(null);
        server.stop();
        FirstTab.reset();
    }

    @Test
    public void previewsListTheLivesToComeAndABookingCounts() throws Exception {
        // Booking is tied to a user, so the test signs in before opening the list.
        SignIn.as("13800000451");
        RecyclerView rows = open();
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("元宵灯会直播预告", text(rows, 0, R.id.tv_pre_title));
        assertEquals("春季招聘会直播预告", text(rows, 1, R.id.tv_pre_title));
        // The time line is the start time, three spaces, then the number of bookings, which is 0
        // before any tap.
        assertEquals("2030-02-12 19:00:00   0人已预约", text(rows, 0, R.id.tv_time));

        // book the first: the button turns booked, and the list opened again counts the booking
        View book = rows.getChildAt(0).findViewById(R.id.tv_pre_share);
        StartApp.tap(book);
        // The button's tag changes to "1" once the booking reply is handled. The loop waits up to
        // 30 idle rounds for that.
        for (int i = 0; i < 30 && !"1".equals(book.getTag()); i++) StartApp.idle(1);
        assertEquals("1", book.getTag());
        assertEquals(R.mipmap.live_pre_reserved, shadowOf(((android.widget.ImageView) book).getDrawable()).getCreatedFromResId());
        // A new activity asks the server again, so the count read next reflects the stored booking
        // and not local state.
        rows = open();
        assertEquals("2030-02-12 19:00:00   1人已预约", text(rows, 0, R.id.tv_time));

        // a second tap cancels it
        book = rows.getChildAt(0).findViewById(R.id.tv_pre_share);
        StartApp.tap(book);
        // After the cancel tap the tag becomes "2", a different value from the booked "1", so the
        // two taps can be told apart.
        for (int i = 0; i < 30 && !"2".equals(book.getTag()); i++) StartApp.idle(1);
        assertEquals("2", book.getTag());
    }

    /** The news tab's 直播 channel shows the lives to come (共2场); its 直播预告 opens the preview list. */
    @Test
    public void liveChannelLeadsToThePreviews() throws Exception {
        View channel = LiveColumnListFragment2Test.liveChannel();
        View strip = channel.findViewById(R.id.live_announcement_left_item_id);
        // The count view is looked up through the strip's parent because it is a sibling of the
        // strip, not a child of it.
        assertEquals("共2场", ((TextView) ((View) strip.getParent()).findViewById(R.id.count_id)).getText().toString());
        StartApp.tap(strip);
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            StartApp.idle(1);
            // The strip starts the screen through the application, so the application's shadow is
            // checked, not an activity's.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Activity page = Robolectric.buildActivity(LivePreListActivity.class, next).setup().get();
        RecyclerView rows = null;
        for (int i = 0; i < 30 && (rows == null || rows.getChildCount() == 0); i++) {
            StartApp.idle(1);
            rows = find(page.findViewById(R.id.fragment_lay));
        }
        TextView first = rows.getChildAt(0).findViewById(R.id.tv_pre_title);
        assertEquals("元宵灯会直播预告", first.getText().toString());
        assertTrue(StartApp.onScreen(first));
    }

    /**
     * Opens the list with an explicit intent, skipping the channel. It returns the first
     * RecyclerView found once it has children, or whatever the last of the 30 rounds found.
     */
    private static RecyclerView open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePreListActivity.class);
        Activity page = Robolectric.buildActivity(LivePreListActivity.class, intent).setup().get();
        RecyclerView rows = null;
        for (int i = 0; i < 30 && (rows == null || rows.getChildCount() == 0); i++) {
            StartApp.idle(1);
            rows = find(page.findViewById(R.id.fragment_lay));
        }
        return rows;
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, or null if the tree
     * has none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The row index counts laid-out children, not adapter positions. The two match only while the
     * list is still scrolled to its top.
     */
    private static String text(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }
}
