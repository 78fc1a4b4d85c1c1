package com.fenmevik.chinabluenews.oldstruct.view;

import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.soldemex.trafficsound.tools.FirstTab;
import com.soldemex.trafficsound.tools.NewsTab;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The new-page tab: a config with "newpage" first starts the app on it, and it lists the column its bottom icon names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class NewPageFragmentTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        // This runs after every test, even a failing one, so the next test always starts with no
        // server running and FirstTab reset.
        FirstTab.reset();
    }

    @Test
    public void newPageTabListsItsColumn() throws Exception {
        // stubs/server/data/first-tab.json "newpage": its icon's appLinkUrl is the 专题 column (108)
        System.setProperty("standin.firstTab", "newpage");
        // The property is set before NewsTab.start, so the first-tab choice is already in place
        // when the app launches.
        MainActivity main = NewsTab.start();

        assertTrue(main.getFragmentByKeyRouter("newpage") instanceof NewPageFragment);
        // The search runs over the whole decor view, so the titles count wherever they sit in the
        // window; a null result fails the test.
        assertNotNull(NewsTab.text(main.getWindow().getDecorView(), "专题：新年城市焕新", 30));
        assertNotNull(NewsTab.text(main.getWindow().getDecorView(), "专题集：年度回顾", 5));
    }
}
