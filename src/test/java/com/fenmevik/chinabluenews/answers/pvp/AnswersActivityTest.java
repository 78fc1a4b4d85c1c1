/*
 * Drives the head-to-head quiz activity under Robolectric against a StandInServer that is started
 * before each test and stopped after it. Each test signs in, opens AnswersActivity with a quiz
 * type and activity id, and polls the fragment manager until a CompetitionFragment has its
 * adapter. For each question it waits until the pager is on that page, the page's isClicked flag
 * is set and the pager is visible, then taps an option and waits for the next page or the result.
 * The marks and result text are then read from the match fragment's views.
 */
package com.fenmevik.chinabluenews.answers.pvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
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
 * The head-to-head quiz (type 3: question by question against the machine) opened as UrlUtil opens an "answer"
 * link: each side scores its right answers, and a tie goes to the side that took less time (the user, answering at
 * once, against the machine's 2 s a question).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class AnswersActivityTest {

    /**
     * Set in startServer and stopped in stopServer, so it is running while each test's activity
     * loads its match.
     */
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        // Resets the stored user to null after each test, so the next test begins signed out.
        UserInfoUtil.setUser_info(null);
    }

    @Test
    public void tiedMatchGoesToTheQuickerSide() throws Exception {
        // Sign-in comes before buildActivity, so the user is already set when setup() runs the
        // activity through create and resume.
        SignIn.as("13800000155");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswersActivity.class)
                .putExtra("type", "q3")
                .putExtra("activity_id", "60001");
        AnswersActivity activity = Robolectric.buildActivity(AnswersActivity.class, intent).setup().get();
        CompetitionFragment match = null;
        // Waits at most 30 idle turns. Both null checks are needed because the fragment may be
        // added before its adapter is filled. The inner loop keeps the last CompetitionFragment it
        // finds.
        for (int i = 0; i < 30 && (match == null || match.adapter == null); i++) {
            StartApp.idle(1);
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CompetitionFragment) match = (CompetitionFragment) fragment;
            }
        }
        // Asserting on adapter rather than on match fails the test both when no fragment was found
        // and when the fragment never got its adapter.
        assertNotNull("the match did not start", match == null ? null : match.adapter);

        // Option 0 is tapped on both questions, giving one right and one wrong for the user; the
        // 10 against 10 expected below makes this a tie.
        for (int question = 0; question < 2; question++) { // 登高 (right), 赏月 (wrong: 踏青 is)
            AnswersBodyFragment page = null;
            for (int i = 0; i < 30; i++) {
                page = (AnswersBodyFragment) match.adapter.getFragment(match.viewPager.getCurrentItem());
                // The page counts as ready only when all three hold: the pager is on this
                // question, the page's isClicked flag is set and the pager is visible.
                if (match.viewPager.getCurrentItem() == question && page.isClicked && match.viewPager.getVisibility() == View.VISIBLE) break;
                StartApp.idle(1);
            }
            assertEquals(question, match.viewPager.getCurrentItem());
            RecyclerView options = page.recyclerView;
            // Option 0 is the first row of the page's RecyclerView. The loop below then waits at
            // most 15 turns for the pager to leave this question or for the result to show.
            StartApp.tap(options.getChildAt(0));
            for (int i = 0; i < 15 && match.viewPager.getCurrentItem() == question && match.resultItem.getVisibility() != View.VISIBLE; i++) {
                StartApp.idle(1);
            }
        }
        // After the last answer the result card can show some turns later, so this waits up to 20
        // turns.
        for (int i = 0; i < 20 && match.resultItem.getVisibility() != View.VISIBLE; i++) StartApp.idle(1);
        // Equal marks for both sides, together with the success text, show the tie was given to
        // the user.
        assertEquals("10", match.leftMark.getText().toString());
        assertEquals("10", match.rightMark.getText().toString());
        assertEquals("挑战成功！", match.resultText.getText().toString());
        // The text must actually be on screen, not only set.
        assertTrue(StartApp.onScreen(match.resultText));
    }

    /** Type 2 (speed race to the highest score, 20): two right answers in a row reach it and win at once. */
    @Test
    public void speedMatchIsWonByReachingTheHighestScore() throws Exception {
        SignIn.as("13800000156");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswersActivity.class)
                .putExtra("type", "q2")
                .putExtra("activity_id", "60001");
        AnswersActivity activity = Robolectric.buildActivity(AnswersActivity.class, intent).setup().get();
        CompetitionFragment match = null;
        for (int i = 0; i < 30 && (match == null || match.adapter == null); i++) {
            StartApp.idle(1);
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CompetitionFragment) match = (CompetitionFragment) fragment;
            }
        }
        assertNotNull("the match did not start", match == null ? null : match.adapter);

        // Indexes into each page's option list: row 0 on the first question and row 1 on the
        // second. Two right answers make the 20 checked below.
        int[] rightOption = {0, 1}; // 粽子, 月饼
        for (int question = 0; question < 2; question++) {
            AnswersBodyFragment page = null;
            for (int i = 0; i < 30; i++) {
                page = (AnswersBodyFragment) match.adapter.getFragment(match.viewPager.getCurrentItem());
                if (match.viewPager.getCurrentItem() == question && page.isClicked && match.viewPager.getVisibility() == View.VISIBLE) break;
                StartApp.idle(1);
            }
            assertEquals(question, match.viewPager.getCurrentItem());
            StartApp.tap(page.recyclerView.getChildAt(rightOption[question]));
            // One turn after each tap; the readiness loop at the top of the next pass does the
            // real waiting.
            StartApp.idle(1);
        }
        for (int i = 0; i < 20 && match.resultItem.getVisibility() != View.VISIBLE; i++) StartApp.idle(1);
        // Only the user's mark is checked, because reaching 20 ends the match at once.
        assertEquals("20", match.leftMark.getText().toString());
        assertEquals("挑战成功！", match.resultText.getText().toString());
    }
}
