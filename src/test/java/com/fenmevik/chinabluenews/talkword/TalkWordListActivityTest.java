package com.fenmevik.chinabluenews.talkword;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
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

/** Talk words (J27): a talk-word item opens its page, which lists the server's posts with their text and picture on screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class TalkWordListActivityTest {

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
    public void talkWordListsItsPostsWithTheirText() throws Exception {
        // a list item of type 24 (talk word) for article 10001: the posts are channel 101's articles
        AppCompatActivity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
        item.setPubId("10001");
        item.setId("10001");
        item.setTitle("省政府召开全省经济工作会议");
        item.setNewsType("24");
        StartNewsActivityUtils.StartNewsActivity(list, item);
        Intent opened = null; // ARouter starts the screen after its interceptors (another thread)
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(list).getNextStartedActivity();
        }
        TalkWordListActivity page = Robolectric.buildActivity(TalkWordListActivity.class, opened).setup().get();
        List<String> shown = new ArrayList<>();
        String body = "省政府召开全省经济工作会议。这是一条示例新闻的正文，供离线运行时显示。"; // article 10001's body, its post's text
        for (int i = 0; i < 30 && shown.stream().noneMatch(t -> t.startsWith(body)); i++) {
            StartApp.idle(1);
            shown.clear();
            texts(page.getWindow().getDecorView(), shown);
        }
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith(body)));
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && StartApp.onScreen(view)) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
