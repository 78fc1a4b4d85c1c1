/*
 * Sends an ACTION_VIEW Intent for a link through the package manager to find the activity that
 * takes it. The test then builds SplashActivity with the link and follows the chain: splash, then
 * MainActivity, then whatever the home screen starts next. Setup stores service consent so the
 * splash goes on without asking. One test expects the article screen with the link's id, and the
 * other, whose link has no id, expects no further start.
 */
package com.fenmevik.chinabluenews.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.newsdetail.CommonNewsDetailActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** A link from outside: the system hands http://news.example?type=&id= to the splash, which opens the article. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class SplashDeepLinkTest {

    /**
     * Started per test so each home screen loads from its own server.
     */
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
        // Without stored consent the splash would stop for the privacy dialog and never start the
        // home screen.
        OverallConfig.getInstance().setServiceAgree(true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** What the system starts for a VIEW of this link, and the screen the home screen opens from it (null: none). */
    private static Intent follow(String link) throws InterruptedException {
        // Links from a browser match only intent filters that carry the BROWSABLE category, so the
        // test adds it.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks the manifest's filters rather than assuming
        // the target. A null result fails the next line.
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertNotNull("a VIEW of " + link + " reaches the app", found);
        // Makes the Intent explicit, naming the activity that resolved.
        view.setClassName(RuntimeEnvironment.getApplication(), found.activityInfo.name);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, view).setup().get();
        Intent next = null;
        // Polls up to 100 idle steps for the splash to start the home screen.
        for (int i = 0; i < 100 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(splash.getApplication()).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StartApp.idle(2);
        // Pops whatever MainActivity started from the forwarded link, or null if it started
        // nothing.
        return shadowOf(splash.getApplication()).getNextStartedActivity();
    }

    @Test
    public void linkOpensTheArticle() throws Exception {
        Intent article = follow("http://news.example?type=2&id=10002");
        assertNotNull(article);
        assertEquals(CommonNewsDetailActivity.class.getName(), article.getComponent().getClassName());
        // The link's id arrives as the news_url extra.
        assertEquals("10002", article.getStringExtra("news_url"));
    }

    /** A link without an id (type alone) is not forwarded: the home screen opens on its own. */
    @Test
    public void linkWithoutIdOpensOnlyTheHome() throws Exception {
        Intent none = follow("http://news.example?type=2");
        // The message names the class of any screen that was started, so a failure shows what
        // opened.
        assertNull(none == null ? null : none.getComponent().getClassName(), none);
    }
}
