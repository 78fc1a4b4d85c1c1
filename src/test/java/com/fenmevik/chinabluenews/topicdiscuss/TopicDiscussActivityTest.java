package com.fenmevik.chinabluenews.topicdiscuss;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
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

/** A topic discussion (J27): a side chosen on the PK bar is counted and read back when the topic is opened again. */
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
        // article 10003 of news.json as a topic discussion (type 20)
        TopicDiscussActivity topic = open("10003");
        waitForText(topic, "0人已参与");

        assertTrue(StartApp.onScreen(topic.pkView));
        long now = SystemClock.uptimeMillis();
        topic.pkView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 2, 0));
        topic.pkView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 2, 2, 0));
        waitForText(topic, "1人已参与");

        waitForText(open("10003"), "1人已参与");
    }

    private static void waitForText(TopicDiscussActivity topic, String start) throws InterruptedException {
        for (int i = 0; i < 30 && !topic.participantsNumberAndDeadlineView.getText().toString().startsWith(start); i++) StartApp.idle(1);
        String shown = topic.participantsNumberAndDeadlineView.getText().toString();
        assertTrue(shown, shown.startsWith(start) && StartApp.onScreen(topic.participantsNumberAndDeadlineView));
    }

    /** The topic screen as a list item of type subject (20) opens it. */
    private static TopicDiscussActivity open(String pubId) throws InterruptedException {
        AppCompatActivity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
        item.setPubId(pubId);
        item.setTitle("话题讨论");
        item.setNewsType("20");
        StartNewsActivityUtils.StartNewsActivity(list, item);
        Intent opened = null; // ARouter starts the screen after its interceptors (another thread)
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(list).getNextStartedActivity();
        }
        return Robolectric.buildActivity(TopicDiscussActivity.class, opened).setup().visible().get();
    }
}
