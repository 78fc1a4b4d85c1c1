package com.fenmevik.chinabluenews.txapplet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.txapplet.jsplugin.CustomPlugin;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.jeremyliao.liveeventbus.utils.AppUtils;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.SignIn;
import com.soldemex.trafficsound.tools.StartApp;
import com.tencent.tmfmini.sdk.launcher.core.model.RequestEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

/** Mini programs: a mini program's call to the app goes through the host plugin to the bridge of the home screen, which answers it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class CustomTxBridgeNewsTest {

    private StandInServer server;
    private final AtomicReference<BridgeData> answer = new AtomicReference<>();
    private final Observer<Object> toMiniProgram = value -> answer.set((BridgeData) value);

    @Before
    public void startServer() throws Exception {
        server = StandInServer.startForRun();
        joinEventBusToThisApp();
        LiveEventBus.get("mini_program_child", Object.class).observeForever(toMiniProgram);
    }

    @After
    public void stopServer() {
        LiveEventBus.get("mini_program_child", Object.class).removeObserver(toMiniProgram);
        server.stop();
        UserInfoUtil.setUser_info(null);
    }

    @Test
    public void userInfoCallGetsTheUserWithARenewedSession() throws Exception {
        UserInfoModel.UserInfoBean user = SignIn.as("13800000261");
        Robolectric.buildActivity(MainActivity.class).setup();
        StartApp.idle(2);

        call("CBNgetUserInfoAndRefreshSessionId");

        assertEquals("CBNGetSessionId", answer.get().getType());
        JSONObject sent = JSON.parseObject((String) answer.get().getData());
        assertEquals(user.getUserId(), sent.getString("userId"));
        assertEquals(NewsApplication.getUser_info().getSessionId(), sent.getString("sessionId"));
        assertNotNull(sent.getString("sessionId"));
    }

    /** Logged out, the same call is answered that the user is not logged in. */
    @Test
    public void userInfoCallWhenLoggedOutSaysSo() throws Exception {
        UserInfoUtil.setUser_info(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        StartApp.idle(2);

        call("CBNgetUserInfoAndRefreshSessionId");

        assertEquals("用户未登录", answer.get().getData());
    }

    /**
     * LiveEventBus keeps, for the whole JVM, the Application of the first test that used it and its one broadcast receiver
     * (cross-process events travel as broadcasts); each Robolectric test has its own Application.
     */
    private static void joinEventBusToThisApp() throws Exception {
        Field app = AppUtils.class.getDeclaredField("sApplication");
        app.setAccessible(true);
        app.set(null, null);
        Field registered = LiveEventBusCore.class.getDeclaredField("isRegisterReceiver");
        registered.setAccessible(true);
        registered.set(LiveEventBusCore.get(), false);
        LiveEventBus.config().setContext(RuntimeEnvironment.getApplication());
    }

    /** The mini program's page calls appMiniDock with the action's name, as the TMF runtime hands it to the host plugin. */
    private void call(String action) throws InterruptedException {
        RequestEvent request = new RequestEvent();
        request.jsonParams = "{\"api_name\":\"appMiniDock\",\"data\":{\"actionType\":\"" + action + "\",\"firstData\":\"\"}}";
        new CustomPlugin().appMiniDock(request);
        for (int i = 0; i < 50 && answer.get() == null; i++) StartApp.idle(1);
        assertNotNull("the bridge answered", answer.get());
    }
}
