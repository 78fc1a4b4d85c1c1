package com.fenmevik.chinabluenews.morningnews;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MorningNewsListActivity;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.UrlUtil;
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
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The morning paper (J22): an item of type 23 opens the paper with its date, its articles, and the share poster offered; the papers list shows each paper with its date. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class MorningNewsSubjectActivityTest {

    @Test
    public void paperShowsItsArticlesAndOffersThePoster() throws Exception {
        MorningNewsSubjectActivity paper = Robolectric.buildActivity(MorningNewsSubjectActivity.class, tap("23", "10003")).setup().get();
        for (int i = 0; i < 30 && ReflectionHelpers.getField(paper, "mTopTitle1_left") == null; i++) StartApp.idle(1);
        StartApp.idle(1);

        List<String> shown = texts(paper.getWindow().getDecorView(), new ArrayList<>());
        // stubs/server/data/news.json: paper 10003 of column 101, published 2024-12-04 (a Wednesday)
        assertTrue(shown.toString(), shown.contains("省政府召开全省经济工作会议"));
        assertEquals("12月4日", ReflectionHelpers.getField(paper, "mTopTitle1_left"));
        assertEquals("星期三", ReflectionHelpers.getField(paper, "mTopTitle1_right"));
        // the poster's data: the paper's articles after the first
        CommonNewsDetail.DataBean poster = ReflectionHelpers.getField(paper, "mBillShareData");
        assertEquals("高铁新线今日开通运营", poster.getContentDetailList().get(0).getTitle());
        View foot = ReflectionHelpers.getField(paper, "mFootView");
        assertEquals(View.VISIBLE, foot.findViewById(R.id.bottom_share).getVisibility());
    }

    /** The papers list, opened as a 中国蓝早报 link opens it (UrlUtil), shows several papers on screen, each row with its date. */
    @Test
    public void papersListShowsEachPaperWithItsDate() throws Exception {
        OverallConfig.getInstance().setServiceAgree(true);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UrlUtil.decodeUrl(home, "https://news.example/link?name=中国蓝早报");
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(home).getNextStartedActivity();
        }
        MorningNewsListActivity papers = Robolectric.buildActivity(MorningNewsListActivity.class, opened).setup().get();
        RecyclerView rows = papers.findViewById(R.id.subject_list);
        for (int i = 0; i < 30 && rows.getChildCount() == 0; i++) StartApp.idle(1);
        StartApp.idle(2);

        // stubs/server: a paper a day, today's first
        assertTrue(rows.getChildCount() >= 2);
        TextView date = rows.getChildAt(1).findViewById(R.id.tv_date);
        assertEquals(LocalDate.now().minusDays(1).toString(), date.getText().toString());
        assertTrue(date.getHeight() > 0);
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

