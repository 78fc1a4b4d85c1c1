package com.fenmevik.chinabluenews.talkword;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldemex.trafficsound.tools.NewsTab;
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

/** Talk words: a talk-word row on the news tab opens its page, which lists the server's posts with their text and picture on screen. */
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
        // the row of type 24 in the news tab's 专题 column (10047): the posts are the articles of its column 108
        Intent opened = NewsTab.open(NewsTab.start(), "专题", "话题：我的新年愿望");
        TalkWordListActivity page = Robolectric.buildActivity(TalkWordListActivity.class, opened).setup().visible().get();
        assertNotNull(NewsTab.text(page.getWindow().getDecorView(), "#话题：我的新年愿望", 30));
        List<String> shown = new ArrayList<>();
        String body = "专题：新年城市焕新。"; // article 10040's body, its post's text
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
