/*
 * Drives the points centre against a StandInServer that is started before and stopped after each
 * test. The first test signs in and earns points through UserUtils.doAction. It then polls the
 * main looper until the total, the score and the task list fill in, and follows the detail link.
 * The second test binds the first task row twice to show its text does not drift. The third builds
 * one row holder directly with a two-rule task and reads its state icon by resource id.
 */
package com.fenmevik.chinabluenews.user;

import static com.fenmevik.chinabluenews.http.CztvHttpRequestTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.SignIn;
import com.soldemex.trafficsound.tools.StartApp;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** The points centre and its detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGifViewUtils.class)
public class UserIntegrationActivityTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears the stored user so the next test starts logged out, whatever account this one
        // signed in as.
        UserInfoUtil.setUser_info(null);
    }

    /** Points earned by the day's first open (action 1, 5 points in the stand-in's rules) are the total shown. */
    @Test
    public void showsThePointsTheServerHolds() throws Exception {
        // Signing in yields the session id that doAction needs to credit the right account.
        String sessionId = SignIn.as("13800000001").getSessionId();
        AtomicReference<String> earned = new AtomicReference<>();
        // Action 1 is sent with an empty third argument; the response body is kept only so the
        // test can wait on it.
        UserUtils.doAction(1, sessionId, "", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                earned.set(response.body());
            }
        });
        // Blocks until the callback has set the reference, so the points exist before the activity
        // requests them.
        await(earned);

        UserIntegrationActivity points = Robolectric.buildActivity(UserIntegrationActivity.class).setup().get();
        TextView total = points.findViewById(R.id.integrationHistory);
        // The total arrives from an asynchronous request, so the loop idles up to 100 single steps
        // until the label carries its prefix.
        for (int i = 0; i < 100 && !total.getText().toString().startsWith("累计获得积分："); i++) StartApp.idle(1);

        assertEquals("累计获得积分：5", total.getText().toString());
        // the score and today's tasks (data/usercentre.json rules), in the app's order
        TextView score = points.findViewById(R.id.iv_special);
        RecyclerView tasks = points.findViewById(R.id.pinnedListView);
        // The score and the task adapter arrive separately, so the loop waits for both, up to 100
        // steps.
        for (int i = 0; i < 100 && (tasks.getAdapter() == null || !"5".equals(score.getText().toString())); i++) StartApp.idle(1);
        assertEquals("5", score.getText().toString());
        // The rules data yields three task rows for today.
        assertEquals(3, tasks.getAdapter().getItemCount());
        // The first row is created and bound by hand, so its texts can be read without depending
        // on the RecyclerView laying out children.
        RecyclerView.ViewHolder row = tasks.getAdapter().createViewHolder(tasks, tasks.getAdapter().getItemViewType(0));
        tasks.getAdapter().bindViewHolder(row, 0);
        List<String> texts = new ArrayList<>();
        texts(row.itemView, texts);
        assertTrue(texts.toString(), texts.contains("每日打开"));

        // 积分明细: the earning listed on screen with its points
        StartApp.tap(points.findViewById(R.id.tv_intergral_detail));
        // Robolectric records started activities rather than launching them, so the recorded
        // intent is fed to a new detail activity.
        UserIntegrationDetailActivity detail = Robolectric.buildActivity(UserIntegrationDetailActivity.class,
                org.robolectric.Shadows.shadowOf(points).getNextStartedActivity()).setup().get();
        TextView earning = null;
        // The detail row exists only once its request returns, so each pass idles one step and
        // looks again.
        for (int i = 0; i < 100 && earning == null; i++) {
            StartApp.idle(1);
            earning = detail.findViewById(R.id.point);
        }
        assertEquals("+5积分", earning.getText().toString());
        // getGlobalVisibleRect returns true only when some part of the row is visible in its
        // window.
        assertTrue("row on screen", earning.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    /** The day's-open row not yet earned (0 of 5) reads the same when bound again, as on a scroll back to it. */
    @Test
    public void dailyOpenRowBoundAgainKeepsItsPoints() throws Exception {
        // A different number from the first test, so this account has earned nothing yet.
        SignIn.as("13800000002");
        UserIntegrationActivity points = Robolectric.buildActivity(UserIntegrationActivity.class).setup().get();
        RecyclerView tasks = points.findViewById(R.id.pinnedListView);
        // Waits until the adapter exists and holds at least one row.
        for (int i = 0; i < 100 && (tasks.getAdapter() == null || tasks.getAdapter().getItemCount() == 0); i++) StartApp.idle(1);
        RecyclerView.ViewHolder row = tasks.getAdapter().createViewHolder(tasks, tasks.getAdapter().getItemViewType(0));
        tasks.getAdapter().bindViewHolder(row, 0);
        TextView remark = row.itemView.findViewById(R.id.rule_remark);
        assertEquals("已获0分/每日上限5分", remark.getText().toString());
        // Binding the same holder again, as a recycled row would be, must leave the remark text
        // unchanged.
        tasks.getAdapter().bindViewHolder(row, 0);
        assertEquals("已获0分/每日上限5分", remark.getText().toString());
        // mark_score shows the points earned so far, 0 here.
        assertEquals("+0", ((TextView) row.itemView.findViewById(R.id.mark_score)).getText().toString());
    }

    /** A task of two rules, both at their daily cap (the second's cap above a bar's first max of 100), shows as done. */
    @Test
    public void twoRulesAtTheirCapShowTheTaskDone() {
        // A plain activity supplies the parent FrameLayout; neither the server nor an adapter is
        // involved.
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout list = new FrameLayout(page);
        page.setContentView(list);
        IntegralBean.DataBean task = rule("5", "5");
        // The second rule's points equal its cap of 150, which is above 100.
        task.setCustomSecondData(rule("150", "150"));
        IntegralBlueVideoTotalBindingHolder row = new IntegralBlueVideoTotalBindingHolder(list, R.layout.item_blue_video_total_integral, null, false);
        row.onBindViewHolder(task, 0);

        ImageView state = row.itemView.findViewById(R.id.integral_do);
        // The shadow records the resource a drawable was created from, so the icon is compared by
        // resource id.
        assertEquals(R.mipmap.intergral_over, shadowOf(state.getDrawable()).getCreatedFromResId());
    }

    /**
     * Builds a rule named "看视频" with its earned points and its daily cap given as strings.
     */
    private static IntegralBean.DataBean rule(String points, String maxPoints) {
        IntegralBean.DataBean rule = new IntegralBean.DataBean();
        rule.setRuleName("看视频");
        rule.setPoints(points);
        rule.setMaxPoints(maxPoints);
        return rule;
    }

    /**
     * Collects the text of every TextView under the given view, depth first in child order.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
