package com.fenmevik.chinabluenews.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.newsdetail.CommonNewsDetailActivity;
import com.fenmevik.chinabluenews.splash.SplashActivity;
import com.fenmevik.chinabluenews.base.OverallConfig;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** AI assistant: reached from the home screen's AI icon; the conversation shows what the user asked and the answer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class AIAnswerActivityTest {

    private static final String ANSWER = "您好，我是新闻助手。今天的要闻包括经济工作会议和高铁新线开通。";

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
    public void askedQuestionShowsStreamedAnswer() throws Exception {
        AIAnswerActivity screen = openFromHomeIcon();

        ((EditText) screen.findViewById(R.id.edit_query)).setText("今天有什么新闻");
        StartApp.tap(screen.findViewById(R.id.do_query));
        View root = screen.getWindow().getDecorView();
        for (int i = 0; i < 20 && seen(root, ANSWER) == null; i++) StartApp.idle(1);

        assertNotNull("the question is on screen", seen(root, "今天有什么新闻"));
        assertNotNull("the answer is on screen: " + texts(root), seen(root, ANSWER));
    }

    /** A label chip answers with its article as a link (its extra's JSON); a question of blanks is refused with a hint. */
    @Test
    public void labelChipAnswersWithItsArticleAndBlankQuestionIsRefused() throws Exception {
        AIAnswerActivity screen = openFromHomeIcon();
        LinearLayout talk = screen.findViewById(R.id.activity_ai_recyclerId);

        ((EditText) screen.findViewById(R.id.edit_query)).setText("   ");
        StartApp.tap(screen.findViewById(R.id.do_query));
        StartApp.idle(1);
        assertEquals("请输入您的问题", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(0, talk.getChildCount());

        // stubs/server/data/more/misc.json aiLabels: the first chip, its desc and its extra's articleTitle
        StartApp.click(screen, "item_ai_labels_textview");
        StartApp.idle(1);
        View root = screen.getWindow().getDecorView();
        assertNotNull(texts(root).toString(), seen(root, "今天的要闻请看： 省政府召开全省经济工作会议"));
        assertEquals(1, talk.getChildCount());
    }

    /** The attachment row's 图片 opens the system's picture picker. */
    @Test
    public void pictureChoiceOpensThePicker() throws Exception {
        AIAnswerActivity screen = openFromHomeIcon();

        StartApp.tap(StartApp.word(screen.getWindow().getDecorView(), R.id.take_pic, "图片"));
        StartApp.idle(1);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertNotNull("a picker is opened", picker);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    }

    /**
     * In an article, the AI button opens the chat about that article (the list fragment has its view at once); a question
     * typed and sent is answered on screen.
     */
    @Test
    public void articleAiButtonOpensChatAboutTheArticle() throws Exception {
        OverallConfig.getInstance().setServiceAgree(true);
        AppCompatActivity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
        item.setPubId("10001");
        DispatchActivity.launchToNewsDetail(list, item);
        CommonNewsDetailActivity detail = Robolectric.buildActivity(CommonNewsDetailActivity.class, next(list)).setup().get();
        StartApp.idle(5);
        // a dark pixel of the title's words (right of the panel's own top words), before the panel opens
        View title = detail.findViewById(R.id.news_title);
        int[] at = new int[2];
        title.getLocationInWindow(at);
        Bitmap page = screen(detail);
        int gx = at[0] + title.getWidth() / 2, gy = at[1];
        for (int x = gx; x < at[0] + title.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + title.getHeight(); y++) {
                if (Color.luminance(page.getPixel(x, y)) < Color.luminance(page.getPixel(gx, gy))) { gx = x; gy = y; }
            }
        }

        StartApp.tap(detail.findViewById(R.id.ai_talk));
        StartApp.idle(2);
        // the open panel covers the article: there its plain page shows, as at the row's right end, not the title's words
        page = screen(detail);
        assertEquals(page.getPixel(page.getWidth() - 2, gy), page.getPixel(gx, gy));

        View chat = ((NewsAIAnswerDialog2) detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewsAIAnswerDialog2).findFirst().get()).getView();
        List<String> shown = texts(chat);
        assertTrue(shown.toString(), shown.contains("关于“省政府召开全省经济工作会议”这篇文章，您有什么想跟我聊的吗？"));

        StartApp.tap(chat.findViewById(R.id.edit_query));
        StartApp.idle(1);
        android.app.Dialog input = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_query)).setText("这篇文章讲了什么？");
        StartApp.tap(input.findViewById(R.id.do_query));
        TextView answer = null;
        for (int i = 0; i < 100 && answer == null; i++) {
            StartApp.idle(1);
            answer = seen(chat, "您好，我是新闻助手。今天的要闻包括经济工作会议和高铁新线开通。");
        }
        assertNotNull(texts(chat).toString(), answer);
    }

    private static Bitmap screen(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Launcher, splash (which loads the app's config), home screen, then the AI icon of the news tab. */
    private static AIAnswerActivity openFromHomeIcon() throws Exception {
        OverallConfig.getInstance().setServiceAgree(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, StartApp.launcherIntent()).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(splash)).setup().get();
        StartApp.idle(4);
        assertTrue("the AI icon is shown", StartApp.click(main, "home_icon_bbt"));
        AIAnswerActivity screen = Robolectric.buildActivity(AIAnswerActivity.class, next(main)).setup().get();
        StartApp.idle(2);
        return screen;
    }

    private static Intent next(Activity from) throws InterruptedException {
        Intent next = null; // ARouter starts screens after its interceptors (another thread), on the main thread
        for (int i = 0; i < 100 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /** The TextView showing this text where the user can see it (shown, on the window, with a height), else null. */
    private static TextView seen(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            Rect onScreen = new Rect();
            if (view.isShown() && view.getGlobalVisibleRect(onScreen) && onScreen.height() > 0) return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = seen(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
