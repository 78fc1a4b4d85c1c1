package com.fenmevik.chinabluenews.oldstruct.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.chinabluenews.web.x5.X5WebView;
import com.soldemex.trafficsound.tools.NewsTab;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.ShadowSizedWebView;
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

/** A web page: its row on the news tab opens the web screen, which loads the article's link (not its id). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {ShadowGifViewUtils.class, ShadowSizedWebView.class})
public class WebNewsActivityTest {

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
    public void linkIsLoadedInTheWebView() throws Exception {
        // the web row (type 11, 10044) of the news tab's 专题 column: the page opened by its id loads the article's link
        WebNewsActivity web = Robolectric.buildActivity(WebNewsActivity.class, NewsTab.open(NewsTab.start(), "专题", "网页：城市服务指南")).setup().visible().get();
        X5WebView page = null;
        String loaded = null;
        for (int i = 0; i < 30 && loaded == null; i++) {
            StartApp.idle(1);
            page = find(web.getWindow().getDecorView());
            if (page != null) loaded = shadowOf((android.webkit.WebView) page.getView()).getLastLoadedUrl();
        }
        assertTrue(loaded, loaded.startsWith(server.getBaseUrl() + "/files/page.html"));
        assertTrue(StartApp.onScreen(page.getView()));
        // one of the two top bars at a time: a single back on screen
        assertTrue(StartApp.onScreen(web.findViewById(com.soldemex.trafficsound.R.id.go_back_btn))
                != StartApp.onScreen(web.findViewById(com.soldemex.trafficsound.R.id.full_webview_gobackId)));
    }

    /** A signed-in reader opens the same row: the article's link, not on the app's own sites, loads without the reader's session. */
    @Test
    public void signedInReaderOpensTheLinkWithoutTheSession() throws Exception {
        SignIn.as("13800000001");
        WebNewsActivity web = Robolectric.buildActivity(WebNewsActivity.class, NewsTab.open(NewsTab.start(), "专题", "网页：城市服务指南")).setup().visible().get();
        String loaded = null;
        for (int i = 0; i < 30 && loaded == null; i++) {
            StartApp.idle(1);
            X5WebView page = find(web.getWindow().getDecorView());
            if (page != null) loaded = shadowOf((android.webkit.WebView) page.getView()).getLastLoadedUrl();
        }
        assertTrue(loaded, loaded.startsWith(server.getBaseUrl() + "/files/page.html"));
        assertFalse(loaded, loaded.contains("sessionId="));
    }

    /** An interaction page (type 22, 10046): the screen opened by the row's id loads its article's link. */
    @Test
    public void interactionPageLoadsItsLink() throws Exception {
        InteractionWebNewsActivity web = Robolectric.buildActivity(InteractionWebNewsActivity.class, NewsTab.open(NewsTab.start(), "专题", "互动：新年心愿征集")).setup().visible().get();
        X5WebView page = web.findViewById(com.soldemex.trafficsound.R.id.interaction_web_news_webviewId);
        String loaded = null;
        for (int i = 0; i < 30 && loaded == null; i++) {
            StartApp.idle(1);
            loaded = shadowOf((android.webkit.WebView) page.getView()).getLastLoadedUrl();
        }
        assertTrue(loaded, loaded != null && loaded.startsWith(server.getBaseUrl() + "/files/page.html"));
        assertTrue(StartApp.onScreen(page.getView()));
    }

    private static X5WebView find(View view) {
        if (view instanceof X5WebView) return (X5WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                X5WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
