package com.fenmevik.chinabluenews.oldstruct.mine.footmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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

/** My footprints (J77): an article read today is in the recent tab. */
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
        SignIn.as("13800000001");
        // the article page's read report (data/news.json 10001)
        CztvHttpRequest.addClickCount("10001", 1, "101", null);
        Thread.sleep(1000);
        MyFootmarkActivity footprints = Robolectric.buildActivity(MyFootmarkActivity.class).setup().get();
        // the recent tab's list: its first row, on screen, shows the article's title
        TextView title = null;
        for (int i = 0; i < 100 && title == null; i++) {
            StartApp.idle(1);
            title = footprints.findViewById(R.id.tv_item_title);
        }
        assertEquals("省政府召开全省经济工作会议", title.getText().toString());
        assertTrue("row on screen", title.getGlobalVisibleRect(new android.graphics.Rect()));
    }
}
