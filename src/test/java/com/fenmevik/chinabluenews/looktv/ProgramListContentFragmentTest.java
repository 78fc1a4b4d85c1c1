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

import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.view.RadioTvFragment;
import com.fenmevik.chinabluenews.templete.TvLiveDetailActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.FirstTab;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** J45 programme guide: the TV channel's live page (opened from the TV tab) shows its guide, each programme at its start time. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class ProgramListContentFragmentTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
        // the channel plays as the page starts and its points countdown animates: frames come with the clock
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopServer() {
        server.stop();
        FirstTab.reset();
    }

    @Test
    public void guideListsTheDaysProgrammesAtTheirTimes() throws Exception {
        FirstTab.serve("tv");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.idle(4);
        LiveFragment tv = ((RadioTvFragment) main.getFragmentByKeyRouter("tv")).getTvFragment().getLiveFragment();
        Field more = LiveFragment.class.getDeclaredField("moreView");
        more.setAccessible(true);
        ((View) more.get(tv)).performClick();
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(main.getApplication()).getNextStartedActivity();
        }
        assertEquals(TvLiveDetailActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity detail = (FragmentActivity) Robolectric.buildActivity(TvLiveDetailActivity.class, next).setup().get();
        StartApp.idle(4);

        RecyclerView rows = null;
        for (Fragment live : detail.getSupportFragmentManager().getFragments()) {
            Fragment guide = live.getChildFragmentManager().findFragmentByTag("program_list");
            if (guide == null) continue;
            for (Fragment day : guide.getChildFragmentManager().getFragments()) {
                if (day instanceof ProgramListContentFragment && day.getView() != null) rows = day.getView().findViewById(R.id.recycleviewId);
            }
        }
        assertTrue(rows.getChildCount() >= 2);
        assertEquals("早间新闻", ((TextView) rows.getChildAt(0).findViewById(R.id.content)).getText().toString());
        assertEquals("06:00", ((TextView) rows.getChildAt(0).findViewById(R.id.time)).getText().toString());
        assertEquals("08:00", ((TextView) rows.getChildAt(1).findViewById(R.id.time)).getText().toString());
    }
}
