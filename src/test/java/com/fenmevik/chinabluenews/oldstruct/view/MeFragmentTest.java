package com.fenmevik.chinabluenews.oldstruct.view;

import static com.fenmevik.chinabluenews.http.CztvHttpRequestTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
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

/** The Me tab (J67) of a logged-in user and its daily check-in (J68). */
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

    /** Daily check-in (J68): the one-tap button signs in, then reads "calendar" with the server's day count. */
    @Test
    public void checkInIsReadBack() throws Exception {
        grantStepsAndSignIn();
        // the app's config as the splash screen loads it (the strip shows where registration is on)
        AtomicReference<String> config = new AtomicReference<>();
        CztvHttpRequest.getConfig(bodyTo(config));
        ConfigBeanManager.getInstance().setAppConfig(await(config), JSON.parseObject(config.get(), ConfigBean.class));
        MainActivity main = openMeTab();
        TextView status = main.findViewById(R.id.sign_in_statusId);
        assertEquals("一键签到", status.getText().toString());

        status.performClick();
        for (int i = 0; i < 100 && !"签到月历".equals(status.getText().toString()); i++) StartApp.idle(1);

        assertEquals("签到月历", status.getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.sign_in_totalnumId)).getText().toString().startsWith("（总签到1天"));
    }

    private static void grantStepsAndSignIn() throws InterruptedException {
        // the step count's permission granted earlier (its first request is not this job)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        SignIn.as("13800000001");
    }

    private static StringCallback bodyTo(AtomicReference<String> body) {
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                body.set(response.body());
            }
        };
    }

    private static MainActivity openMeTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.idle(3);
        ((BlueNewsBottomBar) main.findViewById(R.id.bottom_navigation_bar)).getItemByKey("my").performClick();
        StartApp.idle(5);
        return main;
    }

    /** The bottom tab "my" shows the user's name and the follow count the server holds. */
    @Test
    public void meTabShowsNameAndCounters() throws Exception {
        grantStepsAndSignIn();
        AtomicReference<String> followed = new AtomicReference<>();
        CztvHttpRequest.addUserConcern("1002", bodyTo(followed));
        await(followed);

        MainActivity main = openMeTab();

        assertEquals("测试用户", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.followers_my_countId)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.fans_my_countId)).getText().toString());
    }
}
