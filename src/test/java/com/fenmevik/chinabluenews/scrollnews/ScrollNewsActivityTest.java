package com.fenmevik.chinabluenews.scrollnews;

import android.content.Intent;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rolling news (J21): an item of type 16 opens the scroll topic, whose page lists the server's news of its column. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class ScrollNewsActivityTest {

    @Test
    public void scrollTopicListsItsColumnsNews() throws Exception {
        ScrollNewsActivity scroll = Robolectric.buildActivity(ScrollNewsActivity.class, tap("16", "10019")).setup().get();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 30 && !shown.contains("国产大飞机完成新一轮试飞"); i++) {
            StartApp.idle(1);
            shown = texts(scroll.getWindow().getDecorView(), new ArrayList<>());
        }
        // stubs/server/data/news.json: the topic's column 103 (科技), its first two articles
        assertTrue(shown.toString(), shown.contains("国产大飞机完成新一轮试飞"));
        assertTrue(shown.toString(), shown.contains("5G网络覆盖所有乡镇"));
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

    /** The screen a list item of this type and id opens (StartNewsActivityUtils, as a row tap does). */
    static Intent tap(String newsType, String pubId) throws InterruptedException {
        OverallConfig.getInstance().setServiceAgree(true);
        AppCompatActivity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
        item.setNewsType(newsType);
        item.setPubId(pubId);
        item.setNewsDetailUrl(pubId);
        StartNewsActivityUtils.StartNewsActivity(list, item);
        Intent opened = null; // ARouter starts a screen after its interceptors (another thread), on the main thread
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(list).getNextStartedActivity();
        }
        return opened;
    }

    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}

