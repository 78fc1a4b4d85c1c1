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

/** A topic collection (J20): an item of type 18 opens it with one tab per column the server names, and a tab tap turns the pages to it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class SubjectFusionActivityTest {

    @Test
    public void oneTabPerColumnAndATabTapTurnsThePage() throws Exception {
        SubjectFusionActivity topic = Robolectric.buildActivity(SubjectFusionActivity.class, tap("18", "10002")).setup().get();
        for (int i = 0; i < 30 && topic.adapter == null; i++) StartApp.idle(1);
        StartApp.idle(1);

        // stubs/server/data/channels.json: the five news columns (要闻, 本地, 科技, 隐私政策历史版本, 蓝新闻FM)
        assertEquals(5, topic.adapter.getItemCount());
        assertEquals(5, topic.mViewPager.getAdapter().getCount());
        assertEquals("高铁新线今日开通运营", topic.mAppbarTitle.getText().toString());

        topic.re_recycleView.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        topic.re_recycleView.layout(0, 0, 4000, 400);
        topic.re_recycleView.getChildAt(2).performClick();
        assertEquals(2, topic.mViewPager.getCurrentItem());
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

