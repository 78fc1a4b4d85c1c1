package com.fenmevik.chinabluenews.votesubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.ui.CustomTCaptchaDialog;
import com.fenmevik.chinabluenews.web.AndroidScript;
import com.fenmevik.chinabluenews.votesubject.ranklist.VoteSubjectRankListActivity;
import com.soldemex.trafficsound.R;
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

import java.lang.reflect.Field;

import standin.StandInServer;

/** Voting: a vote topic, opened from its row on the news tab, lists its candidates; a vote for one is counted and shown when the topic is opened again, and the ranking lists the candidates by their votes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class VoteSubjectActivityTest {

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
    public void voteIsCountedAndReadBack() throws Exception {
        // stubs/server/data/more/votes.json: topic 10036 (no captcha), a row of the news tab's 本地 column; its first tab is column 101, whose first candidate is 10001
        VoteSubjectActivity topic = open("年度最美志愿者评选投票");
        View card = firstCard(topic);
        assertEquals("0", ((TextView) card.findViewById(R.id.item_vote_subject_praise_numberId)).getText().toString());

        StartApp.tap(card.findViewById(R.id.item_vote_subject_praise_text_containerId));
        StartApp.idle(3);
        assertEquals("1", ((TextView) card.findViewById(R.id.item_vote_subject_praise_numberId)).getText().toString());

        VoteSubjectActivity reopened = open("年度最美志愿者评选投票");
        View again = firstCard(reopened);
        assertEquals("1", ((TextView) again.findViewById(R.id.item_vote_subject_praise_numberId)).getText().toString());
        // the float bar's vote total (投票数) counts it, and the ranking's bar shows the total the topic screen passes on
        TextView total = reopened.findViewById(R.id.item_vote_subject_praiseId);
        assertEquals("1", total.getText().toString());
        assertTrue(StartApp.onScreen(total) && StartApp.onScreen(again.findViewById(R.id.item_vote_subject_praise_numberId)));

        // two votes for the second candidate: the ranking (the topic's 排行 button) lists it first, then the first one
        View second = ((RecyclerView) reopened.findViewById(R.id.fragment_vote_subject_recycleviewId)).getChildAt(1);
        for (int i = 0; i < 2; i++) {
            StartApp.tap(second.findViewById(R.id.item_vote_subject_praise_text_containerId));
            StartApp.idle(3);
        }
        StartApp.tap(reopened.findViewById(R.id.item_vote_subject_rankId));
        Intent rankIntent = null;
        for (int i = 0; i < 100 && rankIntent == null; i++) {
            StartApp.idle(1);
            rankIntent = shadowOf(reopened).getNextStartedActivity();
        }
        VoteSubjectRankListActivity ranking = Robolectric.buildActivity(VoteSubjectRankListActivity.class, rankIntent).setup().visible().get();
        RecyclerView rows = ranking.findViewById(R.id.activity_vote_subject_rank_recycleviewId);
        for (int i = 0; i < 30 && rows.getChildCount() < 2; i++) StartApp.idle(1);
        assertEquals(total.getText().toString(), ((TextView) ranking.findViewById(R.id.item_vote_subject_praiseId)).getText().toString());
        assertRow(rows.getChildAt(0), "1", title(second), "2");
        assertRow(rows.getChildAt(1), "2", title(again), "1");
    }

    /** The float bar: 首页 is worded and selected, 排行 reads white on the bar's ground picture; the topic tabs show their words whole; 排行 tapped opens the ranking. */
    @Test
    public void floatBarWordsReadOnTheirGround() throws Exception {
        VoteSubjectActivity topic = open("年度最美志愿者评选投票");
        firstCard(topic);
        TextView index = topic.findViewById(R.id.item_vote_subject_indexId), rank = topic.findViewById(R.id.item_vote_subject_rankId);
        assertEquals("首页", index.getText().toString());
        assertTrue(StartApp.onScreen(index) && StartApp.onScreen(rank));
        StartApp.assertReadsOnItsGround(rank);
        // the topic tabs size to their words: the long ones, scrolled to, stand whole on one line
        for (String word : new String[]{"隐私政策历史版本", "蓝新闻FM"}) {
            TextView tab = StartApp.word(topic.findViewById(R.id.activity_vote_subject_tablayoutId), R.id.item_tab_vote_subject_textId, word);
            tab.requestRectangleOnScreen(new android.graphics.Rect(0, 0, tab.getWidth(), tab.getHeight()), true);
            StartApp.idle(1);
            assertTrue(word, StartApp.onScreen(tab) && tab.getLineCount() == 1 && tab.getWidth() >= tab.getPaint().measureText(word));
        }
        StartApp.tap(rank);
        for (int i = 0; i < 30 && shadowOf(topic).peekNextStartedActivity() == null; i++) StartApp.idle(1);
        assertEquals(VoteSubjectRankListActivity.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
    }

    private static String title(View card) {
        return ((TextView) card.findViewById(R.id.item_vote_subject_nameId)).getText().toString();
    }

    /** A top-three row of the ranking: its place, its candidate's name and its votes. */
    private static void assertRow(View row, String place, String name, String votes) {
        assertEquals(place, ((TextView) row.findViewById(R.id.item_vote_subject_rank_list_top_numberId)).getText().toString());
        String shown = ((TextView) row.findViewById(R.id.item_vote_subject_rank_list_top_nameId)).getText().toString();
        assertTrue(shown, shown.endsWith(" " + name));
        assertEquals(votes, ((TextView) row.findViewById(R.id.item_vote_subject_rank_list_top_voteId)).getText().toString());
        assertTrue(StartApp.onScreen(row.findViewById(R.id.item_vote_subject_rank_list_top_nameId)));
    }

    /** A topic with the captcha on (10037, 最美乡村评选投票) counts a vote only once the captcha page passes it: closed, nothing is counted. */
    @Test
    public void captchaTopicCountsOnlyAPassedCaptcha() throws Exception {
        VoteSubjectActivity topic = open("最美乡村评选投票");
        View card = firstCard(topic);
        TextView count = card.findViewById(R.id.item_vote_subject_praise_numberId);
        assertEquals("0", count.getText().toString());

        StartApp.tap(card.findViewById(R.id.item_vote_subject_praise_text_containerId));
        StartApp.idle(2);
        captchaAnswers(topic, "{\"ret\":2}"); // closed without passing
        StartApp.idle(3);
        assertEquals("0", firstCardCount("最美乡村评选投票"));

        StartApp.tap(card.findViewById(R.id.item_vote_subject_praise_text_containerId));
        StartApp.idle(2);
        captchaAnswers(topic, "{\"ret\":0,\"ticket\":\"t1\",\"randstr\":\"r1\"}");
        StartApp.idle(3);
        assertEquals("1", count.getText().toString());
        assertEquals("1", firstCardCount("最美乡村评选投票"));
    }

    /** The captcha dialog's page answering through its JS bridge, as the captcha page does. */
    private static void captchaAnswers(VoteSubjectActivity topic, String answer) throws Exception {
        CustomTCaptchaDialog captcha = (CustomTCaptchaDialog) topic.getSupportFragmentManager().findFragmentByTag("vote_captcha");
        Field script = CustomTCaptchaDialog.class.getDeclaredField("androidScript");
        script.setAccessible(true);
        ((AndroidScript) script.get(captcha)).TCaptchaData(answer);
    }

    private String firstCardCount(String title) throws InterruptedException {
        return ((TextView) firstCard(open(title)).findViewById(R.id.item_vote_subject_praise_numberId)).getText().toString();
    }

    private MainActivity home;

    /** The topic screen as its row in the news tab's 本地 column opens it (type vote_topic, 21). */
    private VoteSubjectActivity open(String title) throws InterruptedException {
        if (home == null) home = NewsTab.start();
        return Robolectric.buildActivity(VoteSubjectActivity.class, NewsTab.open(home, "本地", title)).setup().visible().get();
    }

    /** The first candidate card of the first tab, once the list shows it. */
    static View firstCard(VoteSubjectActivity topic) throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            StartApp.idle(1);
            RecyclerView cards = topic.findViewById(R.id.fragment_vote_subject_recycleviewId);
            if (cards != null && cards.getChildCount() > 0) return cards.getChildAt(0);
        }
        throw new AssertionError("no candidate listed");
    }
}
