package com.fenmevik.chinabluenews.newsdetail;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.view.CommentFragment;
import com.fenmevik.chinabluenews.oldstruct.view.RelatedNewsFragment;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading an article: the detail screen a list item opens shows the server's title and hands its body to the page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class CommonNewsDetailActivityTest {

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
    public void articleShowsItsTitleAndBody() throws Exception {
        OverallConfig.getInstance().setServiceAgree(true);
        CommonNewsDetailActivity detail = open("10001");

        // stubs/server/data/news.json, article 10001
        assertEquals("省政府召开全省经济工作会议", detail.mNewstitle.getText().toString());
        assertTrue(StartApp.onScreen(detail.mNewstitle));
        assertTrue(detail.newsWebView.getMContent(), detail.newsWebView.getMContent().contains("这是一条示例新闻的正文"));
        assertFalse(StartApp.onScreen(detail.xxlCountDownView)); // no countdown was handed over, so no reward countdown shows
    }

    /** An article the server sends with a null share info opens all the same: its title and body show. */
    @Test
    public void articleWithoutShareInfoShowsItsTitleAndBody() throws Exception {
        OverallConfig.getInstance().setServiceAgree(true);
        CommonNewsDetailActivity detail = open("10062");

        // stubs/server/data/news.json, article 10062 (shareInfo null)
        assertEquals("小区停水安排", detail.mNewstitle.getText().toString());
        assertTrue(StartApp.onScreen(detail.mNewstitle));
        assertTrue(detail.newsWebView.getMContent(), detail.newsWebView.getMContent().contains("本周六上午小区停水"));
    }

    /**
     * The page reports its height (NewsDetailAndroidScript.resize, as html_standard_code_real_new.html does once the
     * body is set): the body's view takes that height, and related news and the comments are loaded below it.
     */
    @Test
    public void pageHeightBringsRelatedNewsAndComments() throws Exception {
        OverallConfig.getInstance().setServiceAgree(true);
        CommonNewsDetailActivity detail = open("10002");
        assertNull(detail.getSupportFragmentManager().findFragmentById(R.id.news_related_news_fragment_container));

        float density = detail.getResources().getDisplayMetrics().density;
        detail.newsWebView.getNewsDetailAndroidScript().resize(360, 400, density, "[]");
        for (int i = 0; i < 30 && detail.getSupportFragmentManager().findFragmentById(R.id.news_detail_comment_fragment_container) == null; i++) StartApp.idle(1);

        assertEquals(Math.round(400 * density), detail.newsWebView.getLayoutParams().height, 2);
        // stubs/server/data/news.json: the other articles of column 101 as related news
        RelatedNewsFragment related = (RelatedNewsFragment) detail.getSupportFragmentManager().findFragmentById(R.id.news_related_news_fragment_container);
        assertNotNull(related);
        assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.news_detail_comment_fragment_container) instanceof CommentFragment);
        // the comment count is the bar's own view, not the share button's
        assertNotSame(detail.showComment, detail.doShare.findViewById(R.id.show_comment));
    }

    /** The article's own comment area: once the page reports its height, the article's comments are listed below it. */
    @Test
    public void commentAreaListsTheArticlesComments() throws Exception {
        OverallConfig.getInstance().setServiceAgree(true);
        // article 10001 of news.json; stubs/server/data/comments.json holds one comment on it
        CommonNewsDetailActivity detail = open("10001");
        detail.newsWebView.getNewsDetailAndroidScript().resize(360, 400, detail.getResources().getDisplayMetrics().density, "[]");
        View area = detail.findViewById(R.id.news_detail_comment_fragment_container);
        for (int i = 0; i < 30 && !texts(area).contains(" 会议精神很重要，期待落实。"); i++) {
            StartApp.idle(1);
            detail.mScrollView.scrollTo(0, area.getTop()); // scrolled down to the comments, below the body
        }
        assertTrue(texts(area).toString(), texts(area).contains(" 会议精神很重要，期待落实。"));
        // the bar counts its comments right after the comment icon, not after the like
        assertEquals("2", detail.showComment.getText().toString());
        assertTrue(StartApp.onScreen(detail.iv_comment) && StartApp.onScreen(detail.showComment));
        assertEquals(detail.iv_comment.getRight(), detail.showComment.getLeft());
    }

    /** The texts the view shows on screen. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (!StartApp.onScreen(view)) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Liking: the like tap is kept by the server; the article opened again shows one like. */
    @Test
    public void likeIsCountedWhenTheArticleIsOpenedAgain() throws Exception {
        OverallConfig.getInstance().setServiceAgree(true);
        CommonNewsDetailActivity detail = open("10003");
        assertEquals(View.INVISIBLE, detail.likeCountTextView.getVisibility());

        StartApp.tap(detail.doLike);
        StartApp.idle(3);
        CommonNewsDetailActivity again = open("10003");

        assertEquals(View.VISIBLE, again.likeCountTextView.getVisibility());
        assertEquals("1", again.likeCountTextView.getText().toString());
        assertTrue(StartApp.onScreen(again.likeCountTextView));
        // the bar reads 赞 1: the count stands right beside 赞 on its row, not after 分享
        TextView like = StartApp.word(again.getWindow().getDecorView(), R.id.like_itemId, "赞");
        int[] word = new int[2], count = new int[2];
        like.getLocationInWindow(word);
        again.likeCountTextView.getLocationInWindow(count);
        assertTrue(StartApp.onScreen(like));
        assertEquals(word[0] + like.getWidth(), count[0], 4);
        assertEquals(word[1] + like.getHeight() / 2, count[1] + again.likeCountTextView.getHeight() / 2, 4);
    }

    /** Collecting: the collect tap is kept by the server; the article opened again shows it collected, and its read count. */
    @Test
    public void collectIsKeptWhenTheArticleIsOpenedAgain() throws Exception {
        OverallConfig.getInstance().setServiceAgree(true);
        CommonNewsDetailActivity detail = openFromList("10004");
        assertEquals(R.mipmap.theme_detail_collect_icon_n, shadowOf(detail.doCollect.getDrawable()).getCreatedFromResId());

        StartApp.tap(detail.doCollect);
        StartApp.idle(3);
        CommonNewsDetailActivity again = openFromList("10004");

        assertEquals(R.mipmap.detail_collect_icon_s, shadowOf(again.doCollect.getDrawable()).getCreatedFromResId());
        assertTrue(again.mNewsPv.getText().toString(), again.mNewsPv.getText().toString().matches("阅读 [1-9][0-9]*") && StartApp.onScreen(again.mNewsPv));
        StartApp.tap(again.doCollect); // the second tap removes it again (the stand-in keeps its state for the run)
        StartApp.idle(3);
    }

    /** The detail screen as a tap on the article's list row opens it (the tap counts a read). */
    private static CommonNewsDetailActivity openFromList(String pubId) throws InterruptedException {
        AppCompatActivity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
        item.setPubId(pubId);
        item.setNewsType("2");
        StartNewsActivityUtils.StartNewsActivity(list, item);
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(list).getNextStartedActivity();
        }
        CommonNewsDetailActivity detail = Robolectric.buildActivity(CommonNewsDetailActivity.class, opened).setup().get();
        StartApp.idle(5);
        return detail;
    }

    /** The detail screen as a list item of the article opens it. */
    private static CommonNewsDetailActivity open(String pubId) throws InterruptedException {
        AppCompatActivity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
        item.setPubId(pubId);
        DispatchActivity.launchToNewsDetail(list, item);
        Intent opened = null; // ARouter starts the screen after its interceptors (another thread), on the main thread
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(list).getNextStartedActivity();
        }
        CommonNewsDetailActivity detail = Robolectric.buildActivity(CommonNewsDetailActivity.class, opened).setup().get();
        StartApp.idle(5);
        return detail;
    }
}
