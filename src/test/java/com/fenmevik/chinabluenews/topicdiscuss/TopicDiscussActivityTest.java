package com.fenmevik.chinabluenews.topicdiscuss;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.soldemex.trafficsound.tools.NewsTab;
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
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** A topic discussion, opened from its row on the news tab: a side chosen on the PK bar is counted and read back when the topic is opened again; that side's list heads with the prompt that opens the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class TopicDiscussActivityTest {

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
    public void pkBarSideIsCountedAndReadBack() throws Exception {
        SignIn.as("13800022253");
        // the row of type 20 in the news tab's 专题 column (news.json, 10048)
        TopicDiscussActivity topic = open();
        waitForText(topic, "0人已参与");

        assertTrue(StartApp.onScreen(topic.pkView));
        long now = SystemClock.uptimeMillis();
        assertTrue(StartApp.onScreen(topic.pkView));
        topic.pkView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 2, 0));
        topic.pkView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 2, 2, 0));
        waitForText(topic, "1人已参与");

        // the chosen side's list heads with the prompt that opens the opinion editor
        StartApp.tap(NewsTab.tappable(NewsTab.text(topic.getWindow().getDecorView(), "说说你的观点", 5)));
        StartApp.idle(1);
        assertTrue(NewsTab.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发送", 3) != null);

        waitForText(open(), "1人已参与");
    }

    private static void waitForText(TopicDiscussActivity topic, String start) throws InterruptedException {
        for (int i = 0; i < 30 && !topic.participantsNumberAndDeadlineView.getText().toString().startsWith(start); i++) StartApp.idle(1);
        String shown = topic.participantsNumberAndDeadlineView.getText().toString();
        assertTrue(shown, shown.startsWith(start) && StartApp.onScreen(topic.participantsNumberAndDeadlineView));
    }

    private MainActivity home;

    /** The topic screen as its row in the news tab opens it. */
    private TopicDiscussActivity open() throws InterruptedException {
        if (home == null) home = NewsTab.start();
        return Robolectric.buildActivity(TopicDiscussActivity.class, NewsTab.open(home, "专题", "讨论：周末该不该补课")).setup().visible().get();
    }
}
