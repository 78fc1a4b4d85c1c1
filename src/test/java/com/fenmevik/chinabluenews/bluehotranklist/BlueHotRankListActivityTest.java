package com.fenmevik.chinabluenews.bluehotranklist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldemex.trafficsound.R;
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

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertTrue;

/** The hot rankings (J26): the screen opens on the headline ranking, listing the server's ranked news. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class BlueHotRankListActivityTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void headlineRankingListsTheRankedNews() throws Exception {
        BlueHotRankListActivity ranks = Robolectric.buildActivity(BlueHotRankListActivity.class).setup().get();
        StartApp.idle(5);

        List<String> shown = new ArrayList<>();
        texts(ranks.findViewById(R.id.activity_blue_rank_viewpagerId), shown);
        // stubs/server/data/lists.json: getHeadRankData lists channel 101, whose first article is this
        assertTrue(shown.toString(), shown.contains("省政府召开全省经济工作会议"));
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
