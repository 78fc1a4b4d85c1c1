package com.fenmevik.chinabluenews.newslive;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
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
import static org.robolectric.Shadows.shadowOf;

/** A live topic: a topic item of subType 3 opens the live list, whose rows show the titles of the topic's news on screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class HotLiveActivityTest {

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
    public void liveTopicShowsItsRowsTitles() throws Exception {
        OverallConfig.getInstance().setServiceAgree(true);
        AppCompatActivity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
        // This type and subtype pair selects the live list rather than another detail screen.
        item.setNewsType("4");
        item.setSubType("3");
        item.setPubId("10001");
        item.setNewsDetailUrl("10001");
        StartNewsActivityUtils.StartNewsActivity(list, item);
        Intent opened = null; // ARouter starts a screen after its interceptors (another thread), on the main thread
        // Each round advances the app by one idle step, giving the launch up to 100 rounds to
        // produce an intent.
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(list).getNextStartedActivity();
        }
        // setup() runs create, start and resume, so the list is attached and can be laid out
        // before titles are read.
        HotLiveActivity live = Robolectric.buildActivity(HotLiveActivity.class, opened).setup().get();
        List<String> shown = new ArrayList<>();
        // The list is cleared each round, so it holds only the titles of the latest pass and not
        // repeats from earlier passes. The loop stops as soon as the second title shows, or after
        // 20 rounds.
        for (int i = 0; i < 20 && !shown.contains("高铁新线今日开通运营"); i++) {
            StartApp.idle(1);
            shown.clear();
            titlesOnScreen(live.findViewById(R.id.pinnedListView), shown);
        }
        // stubs/server/data/news.json: the news of the topic's channel
        assertTrue(shown.toString(), shown.contains("省政府召开全省经济工作会议"));
        assertTrue(shown.toString(), shown.contains("高铁新线今日开通运营"));
    }

    /** Row titles with some of their height on screen. */
    private static void titlesOnScreen(View view, List<String> out) {
        Rect rect = new Rect();
        // A row counts only if getGlobalVisibleRect reports part of it visible and that part has
        // positive height, so rows scrolled out of the viewport are skipped. The cast assumes
        // every view with this id is a TextView.
        if (view.getId() == R.id.tv_pre_title && view.getGlobalVisibleRect(rect) && rect.height() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Walks the tree depth-first and adds titles in child order, so the list keeps the
            // rows' order on screen.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) titlesOnScreen(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
