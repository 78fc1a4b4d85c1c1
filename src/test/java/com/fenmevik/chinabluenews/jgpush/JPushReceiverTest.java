package com.fenmevik.chinabluenews.jgpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.newsdetail.CommonNewsDetailActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivityTabsTest;
import com.fenmevik.chinabluenews.push.ForegroundTopPushDialogActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;

import cn.jpush.android.api.CustomMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** A push received while the app is open: the top banner shows it, a tap opens its article. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class JPushReceiverTest {

    /**
     * Set by startServer before each test and stopped by stopServer after it.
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

    @Test
    public void pushShowsTheBannerAndOpensItsArticle() throws Exception {
        MainActivity main = MainActivityTabsTest.startHome();
        // Empties the queue of intents the home screen already started, so the first intent polled
        // below comes from the push and not from startup.
        shadowOf(main.getApplication()).clearNextStartedActivities();
        // a custom message as the push SDK hands it to the receiver: article 10002 of stubs/server/data/news.json
        CustomMessage message = new CustomMessage();
        message.messageId = "msg-10002";
        // The JSON body carries the banner's title and content and a current time. Its linked_to
        // holds pub_id 10002, which the article intent must carry at the end.
        message.message = "{\"title\":\"高铁新线今日开通运营\",\"content\":\"首趟列车上午发车\",\"time\":" + System.currentTimeMillis()
                + ",\"linked_to\":{\"newsType\":\"2\",\"pub_id\":\"10002\"}}";
        // Called directly, with the running activity as the context, so the receiver sees the
        // message exactly as built above.
        new JPushReceiver().onMessage(main, message);

        // Polls for up to 20 idle steps and stops as soon as an intent appears.
        // getNextStartedActivity removes each intent it returns, so later polls only see newer
        // ones.
        Intent banner = null;
        for (int i = 0; i < 20 && banner == null; i++) {
            StartApp.idle(1);
            banner = shadowOf(main.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the push shows a banner", banner);
        assertEquals(ForegroundTopPushDialogActivity.class.getName(), banner.getComponent().getClassName());
        // Robolectric records the banner's intent without launching it, so the test builds the
        // activity from that intent to inspect its list.
        ForegroundTopPushDialogActivity top = Robolectric.buildActivity(ForegroundTopPushDialogActivity.class, banner).setup().get();
        StartApp.idle(1);
        RecyclerView list = top.findViewById(R.id.recycleviewId);
        // Row 0 of the banner's list must show the message's title, be on screen, and show the
        // message's content.
        assertEquals("高铁新线今日开通运营", ((TextView) list.getChildAt(0).findViewById(R.id.item_top_push_titleId)).getText().toString());
        assertTrue(StartApp.onScreen(list.getChildAt(0).findViewById(R.id.item_top_push_titleId)));
        assertEquals("首趟列车上午发车", ((TextView) list.getChildAt(0).findViewById(R.id.item_top_push_contentId)).getText().toString());

        StartApp.tap(list.getChildAt(0));
        // Same polling, here up to 10 steps, for the intent that the tap on the row starts.
        Intent article = null;
        for (int i = 0; i < 10 && article == null; i++) {
            StartApp.idle(1);
            article = shadowOf(main.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the tap opens the article", article);
        assertEquals(CommonNewsDetailActivity.class.getName(), article.getComponent().getClassName());
        // The article page receives the message's pub_id under the news_url extra.
        assertEquals("10002", article.getStringExtra("news_url"));
    }
}
