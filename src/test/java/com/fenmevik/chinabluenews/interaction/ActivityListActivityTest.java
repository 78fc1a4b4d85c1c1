package com.fenmevik.chinabluenews.interaction;

import static com.fenmevik.chinabluenews.http.CztvHttpRequestTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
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

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

/** Events (J29): the list shows the server's events, the one the user signed in to marked as joined. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class ActivityListActivityTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        UserInfoUtil.setUser_info(null);
    }

    @Test
    public void eventsListedWithTheJoinedOneMarked() throws Exception {
        SignIn.as("13800000001");
        AtomicReference<String> signed = new AtomicReference<>();
        CztvHttpRequest.getActivitySign("60001", new StringCallback() { // the event's sign-in code scanned
            @Override
            public void onSuccess(Response<String> response) {
                signed.set(response.body());
            }
        });
        await(signed);

        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
        item.setNewsType("activityList");
        StartNewsActivityUtils.StartNewsActivity(from, item, "2");
        Intent opened = null; // ARouter starts the screen after its interceptors (another thread)
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(from).getNextStartedActivity();
        }
        ActivityListActivity events = Robolectric.buildActivity(ActivityListActivity.class, opened).setup().get();
        Map<String, Boolean> rows = new LinkedHashMap<>();
        for (int i = 0; i < 100 && rows.isEmpty(); i++) {
            StartApp.idle(1);
            rows.clear();
            rows(events.getWindow().getDecorView(), rows);
        }
        // title -> the joined marker shown (the first row fills the page)
        assertEquals(Map.of("新年摄影大赛", true), rows);
    }

    private static void rows(View view, Map<String, Boolean> out) {
        if (!(view instanceof ViewGroup)) return;
        TextView title = view.findViewById(R.id.tv_activity_title);
        if (title != null && title.getParent() == view) {
            out.put(title.getText().toString(), view.findViewById(R.id.isJoined).getVisibility() == View.VISIBLE);
            return;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) rows(((ViewGroup) view).getChildAt(i), out);
    }
}
