package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.view.ViewGroup;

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

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A photo album: its row on the news tab opens the album with the server's images, the caption following the image shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class AtlasActivityTest {

    @Test
    public void albumShowsEachImagesCaption() throws Exception {
        // the album's row in the news tab's 专题 column (stubs/server/data/albums.json, album 40001)
        AtlasActivity album = Robolectric.buildActivity(AtlasActivity.class, NewsTab.open(NewsTab.start(), "专题", "冬日西湖雪景")).setup().visible().get();
        for (int i = 0; i < 30 && album.tvAtlasPageSum.getText().toString().isEmpty(); i++) StartApp.idle(1);
        StartApp.idle(1);

        // three images with captions, the caption of the image shown on screen
        assertEquals("冬日西湖雪景", album.tvAtlasPageTitle.getText().toString());
        assertEquals("/3", album.tvAtlasPageSum.getText().toString());
        assertEquals("1", album.tvAtlasPageCurr.getText().toString());
        assertEquals("断桥残雪，游人如织。", album.tvAtlasContent.getText().toString());
        assertTrue(StartApp.onScreen(album.tvAtlasContent));

        androidx.viewpager2.widget.ViewPager2 pager = pager(album.getWindow().getDecorView());
        assertEquals(3, pager.getAdapter().getItemCount());
        pager.setCurrentItem(2);
        StartApp.idle(1);
        assertEquals("3", album.tvAtlasPageCurr.getText().toString());
        assertEquals("雪后的湖面。", album.tvAtlasContent.getText().toString());

        // one counter shows, over the caption; a tap on the picture swaps it for the counter without the caption, a second tap brings the caption back
        assertTrue(StartApp.onScreen(album.tvAtlasPageCurr));
        assertFalse(StartApp.onScreen(album.tvAtlasPageCurr2));
        StartApp.tap(shownPicture(pager));
        StartApp.idle(1);
        assertFalse(StartApp.onScreen(album.tvAtlasContent));
        assertFalse(StartApp.onScreen(album.tvAtlasPageCurr));
        assertTrue(StartApp.onScreen(album.tvAtlasPageCurr2));
        assertEquals("3", album.tvAtlasPageCurr2.getText().toString());
        StartApp.tap(shownPicture(pager));
        StartApp.idle(1);
        assertTrue(StartApp.onScreen(album.tvAtlasContent));
        assertFalse(StartApp.onScreen(album.tvAtlasPageCurr2));
    }

    /** The pager's page on screen: the picture the user sees. */
    private static View shownPicture(androidx.viewpager2.widget.ViewPager2 pager) {
        ViewGroup pages = (ViewGroup) pager.getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) if (StartApp.onScreen(pages.getChildAt(i))) return pages.getChildAt(i);
        return null;
    }

    private static androidx.viewpager2.widget.ViewPager2 pager(View view) {
        if (view instanceof androidx.viewpager2.widget.ViewPager2) return (androidx.viewpager2.widget.ViewPager2) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                androidx.viewpager2.widget.ViewPager2 found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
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
}
