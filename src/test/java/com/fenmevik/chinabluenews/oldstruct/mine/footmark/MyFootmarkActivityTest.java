package com.fenmevik.chinabluenews.oldstruct.mine.footmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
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

import standin.StandInServer;

/** My footprints: an article read today is in the recent tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGifViewUtils.class)
public class MyFootmarkActivityTest {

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
    public void readArticleIsListed() throws Exception {
        // the article page's read report (data/news.json 10001); the recent tab's list: its first
        // row, on screen, shows the article's title
        TextView title = firstRowTitleAfterVisit("10001", 1, "101");
        assertEquals("省政府召开全省经济工作会议", title.getText().toString());
        assertTrue("row on screen", title.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    /** Signed in, the item is reported as visited (its type and channel as its page reports them); the footprints screen's first row title. */
    private static TextView firstRowTitleAfterVisit(String pubId, int type, String channel) throws Exception {
        SignIn.as("13800000001");
        CztvHttpRequest.addClickCount(pubId, type, channel, null);
        Thread.sleep(1000);
        MyFootmarkActivity footprints = Robolectric.buildActivity(MyFootmarkActivity.class).setup().get();
        TextView title = null;
        for (int i = 0; i < 100 && title == null; i++) {
            StartApp.idle(1);
            title = footprints.findViewById(R.id.tv_item_title);
        }
        return title;
    }

    /** A radio replay listened to today (data/more/media-news.json 40002, on demand in channel 501): its row opens that replay on every tap. */
    @Test
    public void replayRowOpensTheSameReplayAgain() throws Exception {
        TextView title = firstRowTitleAfterVisit("40002", 9, "501");
        assertEquals("晚高峰出行提示", title.getText().toString());
        View row = title;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        for (int tap = 0; tap < 2; tap++) {
            StartApp.tap(row);
            Intent next = null; // ARouter starts screens after its interceptors (another thread)
            for (int i = 0; i < 100 && next == null; i++) {
                StartApp.idle(1);
                next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertEquals("tap " + (tap + 1) + ": the channel", "501", next.getStringExtra("url"));
            assertEquals("tap " + (tap + 1) + ": the replay", "40002", next.getStringExtra("vid"));
        }
    }
}
