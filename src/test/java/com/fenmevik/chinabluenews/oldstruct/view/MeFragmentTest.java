package com.fenmevik.chinabluenews.oldstruct.view;

import static com.fenmevik.chinabluenews.http.CztvHttpRequestTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.ui.BlueNewsBottomBar;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** The Me tab (J67) of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class MeFragmentTest {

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

    /** The bottom tab "my" shows the user's name and the follow count the server holds. */
    @Test
    public void meTabShowsNameAndCounters() throws Exception {
        // the step count's permission granted earlier (its first request is not this job)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        SignIn.as("13800000001");
        AtomicReference<String> followed = new AtomicReference<>();
        CztvHttpRequest.addUserConcern("1002", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                followed.set(response.body());
            }
        });
        await(followed);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.idle(3);
        ((BlueNewsBottomBar) main.findViewById(R.id.bottom_navigation_bar)).getItemByKey("my").performClick();
        StartApp.idle(5);

        assertEquals("测试用户", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.followers_my_countId)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.fans_my_countId)).getText().toString());
    }
}
