/*
 * Exercises edge cases of the government-account, media-site and topic screens against the local
 * StandInServer. The server is started before each test and stopped after it, and the logged-in
 * user is cleared at the same time. Screens reached through DispatchActivity are found by polling
 * the holder activity for its next started intent, then built from that intent. Results are
 * awaited in bounded idle loops that end early once the expected state appears. The last test
 * needs no server and checks that a topic tab adapter keeps a list separate from the one passed to
 * its constructor.
 */
package com.fenmevik.chinabluenews.bluemediamain;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.bluemediamain.bluemedia.channellist.BlueMediaPlusChannelListActivity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.SubjectHorizontalAdapter;
import com.fenmevik.chinabluenews.oldstruct.model.subject.TopCollectBean;
import com.fenmevik.chinabluenews.subscrible.SubscribeInfo;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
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
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The rules the topic, media-site and government-account screens rest on, and their error paths. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class MediaSiteRulesTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        // Clears any user a test set, so a login state cannot carry into the next test.
        UserInfoUtil.setUser_info(null);
        server.stop();
    }

    /** A government-account column the server has no categories for shows the empty view, no buttons. */
    @Test
    public void unknownGovernmentColumnShowsTheEmptyView() throws Exception {
        AppCompatActivity holderScreen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Channel id nosuch is one the server has no categories for.
        DispatchActivity.launchChannelBlueMediaPlusActivity("/portal/api/getMoreGovernmentNum?channelId=nosuch", holderScreen);
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(holderScreen).getNextStartedActivity();
        }
        BlueMediaPlusChannelListActivity activity = Robolectric.buildActivity(BlueMediaPlusChannelListActivity.class, opened).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits up to 30 idles for the empty/retry view, and the loop ends early once it is shown.
        for (int i = 0; i < 30 && !shown(root, R.id.empty_retry); i++) StartApp.idle(1);

        assertEquals(true, shown(root, R.id.empty_retry));
        // No category buttons were added to the left column.
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.blue_discover_root)).getChildCount());
    }

    /** Whether a view of this id is shown under the view (state views of a loading layout share their ids). */
    private static boolean shown(View view, int id) {
        // A hidden match does not stop the search, because several state views share an id and
        // only one is shown. isShown also requires every ancestor to be visible.
        if (view.getId() == id && view.isShown()) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shown(((android.view.ViewGroup) view).getChildAt(i), id)) return true;
            }
        }
        return false;
    }

    /** The subscribe tap of a media site's menu while logged out subscribes nothing: the server still says not subscribed. */
    @Test
    public void subscribeWhileLoggedOutChangesNothing() throws Exception {
        // The service agreement is accepted and no user is set, so the subscribe tap below happens
        // while logged out.
        OverallConfig.getInstance().setServiceAgree(true);
        UserInfoUtil.setUser_info(null);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DispatchActivity.launchBlueChannelNewsListActivity("/api/getBlueMediaDetail?blueChannelId=201&blueSiteId=5", "天气蓝媒号", "100", home, "201");
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(home).getNextStartedActivity();
        }
        com.fenmevik.chinabluenews.bluemediamain.map.ui.BlueChannelNewsActivity site =
                Robolectric.buildActivity(com.fenmevik.chinabluenews.bluemediamain.map.ui.BlueChannelNewsActivity.class, opened).setup().get();
        // Taps the more button on each pass until the fragment manager holds a fragment tagged
        // bottomDialogFragment, for at most 30 tries.
        for (int i = 0; i < 30 && site.getSupportFragmentManager().findFragmentByTag("bottomDialogFragment") == null; i++) {
            StartApp.idle(1);
            StartApp.tap(site.findViewById(R.id.fl_more));
        }
        StartApp.idle(1);
        // The subscribe icon is looked up in the dialog fragment's own view.
        StartApp.tap(site.getSupportFragmentManager().findFragmentByTag("bottomDialogFragment").getView().findViewById(R.id.iv_subscribe));
        StartApp.idle(3);

        AtomicReference<String> praise = new AtomicReference<>();
        // Asks the server directly whether channel 201 is subscribed. The callback stores
        // getIsPraise in an AtomicReference, which stays null until a response arrives.
        CztvHttpRequest.isSubscribe("201", new JsonCallback<SubscribeInfo>() {
            @Override
            public void onSuccess(Response<SubscribeInfo> response) {
                praise.set(response.body().getData().getIsPraise());
            }
        });
        for (int i = 0; i < 20 && praise.get() == null; i++) StartApp.idle(1);
        // "0" is the not-subscribed answer, so the logged-out tap left the server's state
        // unchanged.
        assertEquals("0", praise.get());
    }

    /** A topic collection's tab strip keeps its own list: the tabs added to it do not also land in the caller's list. */
    @Test
    public void tabStripKeepsItsOwnListOfTabs() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<TopCollectBean.DataBean.NavNodesBean> callers = new ArrayList<>();
        SubjectHorizontalAdapter adapter = new SubjectHorizontalAdapter(screen, callers);
        List<TopCollectBean.DataBean.NavNodesBean> tabs = new ArrayList<>();
        tabs.add(new TopCollectBean.DataBean.NavNodesBean());
        tabs.add(new TopCollectBean.DataBean.NavNodesBean());

        // If the adapter kept the caller's list itself, adding two tabs here and two more below
        // would leave both counts at 4. Both at 2 shows the lists are separate.
        adapter.addAll(tabs);
        callers.addAll(tabs);

        assertEquals(2, adapter.getItemCount());
        assertEquals(2, callers.size());
    }
}
