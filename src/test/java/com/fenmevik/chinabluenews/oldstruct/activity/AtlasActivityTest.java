package com.fenmevik.chinabluenews.oldstruct.activity;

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

/** A photo album (J18): an item of type 1 opens the album with the server's images, the caption following the image shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class AtlasActivityTest {

    @Test
    public void albumShowsEachImagesCaption() throws Exception {
        AtlasActivity album = Robolectric.buildActivity(AtlasActivity.class, tap("1", "40001")).setup().get();
        for (int i = 0; i < 30 && album.tvAtlasPageSum.getText().toString().isEmpty(); i++) StartApp.idle(1);
        StartApp.idle(1);

        // stubs/server/data/albums.json, album 40001: three images with captions
        assertEquals("冬日西湖雪景", album.tvAtlasPageTitle.getText().toString());
        assertEquals("/3", album.tvAtlasPageSum.getText().toString());
        assertEquals("1", album.tvAtlasPageCurr.getText().toString());
        assertEquals("断桥残雪，游人如织。", album.tvAtlasContent.getText().toString());

        androidx.viewpager2.widget.ViewPager2 pager = pager(album.getWindow().getDecorView());
        assertEquals(3, pager.getAdapter().getItemCount());
        pager.setCurrentItem(2);
        StartApp.idle(1);
        assertEquals("3", album.tvAtlasPageCurr.getText().toString());
        assertEquals("雪后的湖面。", album.tvAtlasContent.getText().toString());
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

