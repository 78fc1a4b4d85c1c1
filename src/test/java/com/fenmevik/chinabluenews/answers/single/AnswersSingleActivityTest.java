/*
 * Runs the single-player quiz under Robolectric against a StandInServer, resetting the server and
 * the stored user after each test. A helper opens AnswersSingleActivity with a quiz type and
 * activity id, taps the centre button, and waits for SingleCompetitionFragment to get its adapter.
 * For each question the test waits for nextAnswer2 to show, taps an option in the page's
 * RecyclerView and clicks the next/submit control by its id name. It then reads the result text
 * and userCurrentMark. The first test opens the activity a second time to check that the submitted
 * score comes back as the config's highest score.
 */
package com.fenmevik.chinabluenews.answers.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.SignIn;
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

/**
 * The single challenge opened as UrlUtil opens a "singleAnswer" link: the server's two questions answered through
 * the screens, one right and one wrong, give the right one's figure as the score, which the quiz's config reads back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class AnswersSingleActivityTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears the user set by SignIn.as, so later tests start signed out.
        UserInfoUtil.setUser_info(null);
    }

    /**
     * The default quiz is q1, used by the first test; the fill-in test passes q4.
     */
    private static AnswersSingleActivity open() {
        return open("q1");
    }

    private static AnswersSingleActivity open(String quiz) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswersSingleActivity.class)
                .putExtra("type", quiz)
                .putExtra("activity_id", "60001");
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and can be tapped at once.
        return Robolectric.buildActivity(AnswersSingleActivity.class, intent).setup().get();
    }

    /** Taps 开始答题 once it shows and waits for the questions. */
    private static SingleCompetitionFragment started(AnswersSingleActivity activity) throws Exception {
        // Waits up to 50 turns for the button to become visible, then taps it in any case; the
        // assertNotNull below catches a start that never happened.
        for (int i = 0; i < 50 && activity.centerButton.getVisibility() != View.VISIBLE; i++) StartApp.idle(1);
        StartApp.tap(activity.centerButton); // 开始答题
        SingleCompetitionFragment quiz = null;
        // Reads mSingleCompetitionFragment again on each turn because the activity sets it only
        // after the tap. The loop stops once the fragment has an adapter.
        for (int i = 0; i < 50 && (quiz == null || quiz.adapter == null); i++) {
            StartApp.idle(1);
            quiz = activity.mSingleCompetitionFragment;
        }
        assertNotNull("the questions did not come", quiz == null ? null : quiz.adapter);
        return quiz;
    }

    @Test
    public void answeredQuizGivesTheRightAnswersScoreAndItReadsBackAsTheBest() throws Exception {
        SignIn.as("13800000155");
        AnswersSingleActivity activity = open();
        SingleCompetitionFragment quiz = started(activity);
        View decor = activity.getWindow().getDecorView();
        // Draws the whole window into a bitmap and samples the pixel 4 px inside the button's
        // top-left corner. Once the questions cover the button, that pixel must no longer be the
        // given colour.
        Bitmap seen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(seen));
        int[] at = new int[2];
        activity.centerButton.getLocationInWindow(at);
        assertNotEquals(Color.parseColor("#2E7CF6"), seen.getPixel(at[0] + 4, at[1] + 4)); // 开始答题 no longer seen under the questions

        // Row 0 on both pages: the first answer is right and the second wrong, so the score is the
        // first question's figure alone, 10.
        int[] choices = {0, 0}; // 春节 (right), 粽子 (wrong: 汤圆 is)
        for (int question = 0; question < choices.length; question++) {
            for (int i = 0; i < 50 && quiz.nextAnswer2.getVisibility() != View.VISIBLE; i++) StartApp.idle(1);
            assertEquals(View.VISIBLE, quiz.nextAnswer2.getVisibility()); // the page's entry animation ended
            assertEquals(question, quiz.viewPager.getCurrentItem());
            SingleAnswersBodyFragment page = (SingleAnswersBodyFragment) quiz.adapter.getFragment(question);
            RecyclerView options = page.recyclerView;
            // Each question must have exactly two options, and the list must have a height, so the
            // tap lands on a row that has been laid out.
            assertEquals(2, options.getChildCount());
            assertTrue(options.getHeight() > 0);
            StartApp.tap(options.getChildAt(choices[question]));
            StartApp.idle(1);
            assertTrue(StartApp.click(activity, "next_answer_txt2Id")); // 下一题, then 提交
        }
        for (int i = 0; i < 50 && quiz.resultItem.getVisibility() != View.VISIBLE; i++) StartApp.idle(1);
        assertEquals("挑战完成！", quiz.resultText.getText().toString());
        // Only the right answer's 10 counts; the wrong one adds nothing.
        assertEquals(10, quiz.userCurrentMark);
        StartApp.idle(2); // the answer's submit

        // A fresh activity for the same quiz loads its config from the server again, so a highest
        // score of 10 shows the submit was stored.
        AnswersSingleActivity again = open();
        for (int i = 0; i < 50 && again.mAnswersConfigEntity == null; i++) StartApp.idle(1);
        assertEquals(10, again.mAnswersConfigEntity.getData().getQaType().getHighestScore());
    }

    /** A fill-in question (q4) whose parse is its plain explanation, with no answer key in it, is not scored as right. */
    @Test
    public void fillInWithoutAnAnswerKeyScoresNothing() throws Exception {
        SignIn.as("13800000155");
        AnswersSingleActivity activity = open("q4");
        SingleCompetitionFragment quiz = started(activity);
        for (int i = 0; i < 50 && quiz.nextAnswer2.getVisibility() != View.VISIBLE; i++) StartApp.idle(1);
        // The blank is never filled in. A score of 0 shows that an empty answer does not match a
        // parse that holds no answer key.
        assertTrue(StartApp.click(activity, "next_answer_txt2Id")); // 提交, the blank left empty
        for (int i = 0; i < 50 && quiz.resultItem.getVisibility() != View.VISIBLE; i++) StartApp.idle(1);
        assertEquals("挑战完成！", quiz.resultText.getText().toString());
        assertEquals(0, quiz.userCurrentMark);
    }
}
