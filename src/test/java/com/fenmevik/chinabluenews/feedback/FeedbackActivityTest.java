/*
 * Signs a user in, sends one feedback through FeedbackActivity, then opens the history from a
 * second FeedbackActivity and checks that UserSuggestActivity lists exactly that one item showing
 * the sent text. A StandInServer runs for each test and the stored user is cleared afterwards.
 * Each wait is a loop that calls StartApp.idle(1) until its condition holds, for at most 100
 * passes, and then asserts.
 */
package com.fenmevik.chinabluenews.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.SignIn;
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

/** Feedback: send one, then the history lists it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGifViewUtils.class)
public class FeedbackActivityTest {

    /**
     * One server per test, started in startServer and stopped in stopServer.
     */
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        // Resets UserInfoUtil's stored user to null so a later test does not start with this
        // test's user.
        UserInfoUtil.setUser_info(null);
    }

    @Test
    public void sentFeedbackIsInTheHistory() throws Exception {
        SignIn.as("13800000001");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        RecyclerView types = feedback.findViewById(R.id.recycleviewId);
        // Waits for the type list to have a row, because getChildAt(0) on an empty RecyclerView
        // returns null and the tap would get nothing to act on.
        for (int i = 0; i < 100 && types.getChildCount() == 0; i++) StartApp.idle(1);
        StartApp.tap(types.getChildAt(0));
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("播放页面偶尔卡住");
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("13800000001");
        StartApp.tap(feedback.findViewById(R.id.tv_feedback_send));
        // The activity finishing is taken as the sign that the send went through; the loop stops
        // as soon as it is true.
        for (int i = 0; i < 100 && !feedback.isFinishing(); i++) StartApp.idle(1);
        assertTrue("sent", feedback.isFinishing());

        FeedbackActivity again = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        StartApp.tap(again.findViewById(R.id.tv_feedback_history));
        // Robolectric records the started intent instead of launching it, so the test builds
        // UserSuggestActivity from that intent itself.
        Intent next = shadowOf(again).getNextStartedActivity();
        UserSuggestActivity history = Robolectric.buildActivity(UserSuggestActivity.class, next).setup().get();
        RecyclerView list = history.findViewById(R.id.laylist);
        // Polls the adapter's count rather than the child views, because rows may not be laid out
        // yet.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) StartApp.idle(1);
        // the one feedback sent, its row showing the text sent
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.Adapter adapter = list.getAdapter();
        // The row is created and bound by hand, so the text check does not depend on the
        // RecyclerView having laid out any children.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        // the row's binding applied (the next frame's work)
        androidx.databinding.DataBindingUtil.getBinding(row.itemView).executePendingBindings();
        List<String> texts = new ArrayList<>();
        texts(row.itemView, texts);
        assertTrue(texts.toString(), texts.contains("播放页面偶尔卡住"));
    }

    /**
     * Collects, depth first in child order, the text of every TextView in the tree (EditText
     * included, as a TextView subclass), recursing into each ViewGroup.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
