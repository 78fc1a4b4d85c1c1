package com.fenmevik.chinabluenews.oldstruct.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevik.chinabluenews.web.x5.X5WebView;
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

import standin.StandInServer;

/** A web page (J19): the web screen opened for a link loads that link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class WebNewsActivityTest {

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
    public void linkIsLoadedInTheWebView() throws Exception {
        String link = server.getBaseUrl() + "/h5/event.html";
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DispatchActivity.launchToWebActivity(link, from);
        Intent opened = null; // ARouter starts the screen after its interceptors (another thread), on the main thread
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(from).getNextStartedActivity();
        }
        WebNewsActivity web = Robolectric.buildActivity(WebNewsActivity.class, opened).setup().get();
        StartApp.idle(2);

        X5WebView page = find(web.getWindow().getDecorView());
        String loaded = shadowOf((android.webkit.WebView) page.getView()).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(link));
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
