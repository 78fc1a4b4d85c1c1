/*
 * Runs user-centre calls under Robolectric against a server started before each test and stopped
 * after it, checking what happens once a logged-in user's session id is no longer accepted. Each
 * test logs in through login, stores the user with UserInfoUtil, makes a call and waits through
 * await on an AtomicReference that the callback fills. The cases are an expired session that is
 * renewed and retried, a session ended by logout that is not renewed, and a login of the same user
 * elsewhere that leads to the logout dialog.
 */
package com.fenmevik.chinabluenews;

import static com.fenmevik.chinabluenews.http.CztvHttpRequestTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.activity.LogoutDialogActivity;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.entity.BaseEntity;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.StartApp;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** A logged-in user's user-centre calls whose session the server no longer takes (code 2005). */
@RunWith(RobolectricTestRunner.class)
public class RefreshSessionIdInterceptorTest {

    /**
     * Every login uses this number, so a second login with another uuid is the same user.
     */
    private static final String MOBILE = "13911112222";

    private StandInServer server;

    @Before
    public void startServer() {
        // A fresh server for each test, so sessions from one test do not reach the next.
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared with the stored user so neither the short session time nor the login carries
        // into later tests.
        System.clearProperty("standin.sessionSeconds");
        UserInfoUtil.setUser_info(null);
    }

    /** EditAddressActivity's add after the session expired: the interceptor renews it, keeps the new one and retries. */
    @Test
    public void expiredSessionIsRenewedAndTheCallGoesThrough() throws Exception {
        // Set before login so the session issued below is short-lived.
        System.setProperty("standin.sessionSeconds", "1");
        UserInfoUtil.setUser_info(login(NewsApplication.getUUID()));
        String expired = NewsApplication.getUser_info().getSessionId();
        // 1200 ms outlasts the one second set above, so the saved id has expired when the call
        // goes out.
        Thread.sleep(1200);

        Map<String, Object> address = new HashMap<>();
        address.put("recvUserName", "Li Lei");
        address.put("recvMobile", MOBILE);
        address.put("recvAddr", "1 Lake Road");
        AtomicReference<BaseEntity> answer = new AtomicReference<>();
        UserUtils.addAddress(address, expired, NewsApplication.getmUserID(), new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                answer.set(response.body());
            }
        });

        // Code 200 and a session id other than the expired one show the call was retried on a
        // renewed session that the app then keeps.
        assertTrue(await(answer).isSuccess());
        assertEquals(200, answer.get().getCode());
        assertNotEquals(expired, NewsApplication.getUser_info().getSessionId());
        assertTrue(NewsApplication.isLogin());
    }

    /** A session the server has ended is not renewed: the caller gets the 2005 answer and the user stays logged in. */
    @Test
    public void refusedRenewalHandsTheExpiredAnswerToTheCaller() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UserInfoModel.UserInfoBean user = login(NewsApplication.getUUID());
        UserInfoUtil.setUser_info(user);
        AtomicReference<String> loggedOut = new AtomicReference<>();
        // Logging out first ends the session on the server, so the later call is refused and can't
        // be renewed.
        UserUtils.logout(user.getSessionId(), stringCallback(loggedOut));
        await(loggedOut);

        AtomicReference<String> points = new AtomicReference<>();
        UserUtils.queryMyPoints(user.getSessionId(), stringCallback(points));

        assertEquals("2005", JSON.parseObject(await(points)).getString("code"));
        assertTrue(NewsApplication.isLogin());
        // No screen was started from the test activity, so no logout dialog opened.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** The same user logs in on another phone: the renewal answers replacedLogin, the logout dialog opens and logs out. */
    @Test
    public void loginOnAnotherPhoneLeadsToLoggedOut() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UserInfoUtil.setUser_info(login(NewsApplication.getUUID()));
        // A second login of the same number with another uuid; its user is not kept, only its
        // effect on the first session matters.
        login("another-phone");

        AtomicReference<String> points = new AtomicReference<>();
        UserUtils.queryMyPoints(NewsApplication.getUser_info().getSessionId(), stringCallback(points));
        await(points);
        // ARouter starts the dialog on the main thread, posted from the call's thread: awaited (bounded)
        Intent dialog = null;
        // Up to 100 rounds of idling the main looper and 20 ms sleep; dialog stays null if nothing
        // starts.
        for (int i = 0; i < 100 && dialog == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
            dialog = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(LogoutDialogActivity.class.getName(), dialog.getComponent().getClassName());
        // Builds the dialog screen from the captured intent.
        LogoutDialogActivity activity = Robolectric.buildActivity(LogoutDialogActivity.class, dialog).setup().get();
        assertTrue(StartApp.onScreen(activity.findViewById(R.id.setting_right))); // 确定: sign in again
        // Tapping the left button logs the user out.
        StartApp.tap(activity.findViewById(R.id.setting_left));
        assertFalse(NewsApplication.isLogin());
    }

    /** LoginActivity's SMS login (the stand-in's SMS code); the user it keeps. */
    private static UserInfoModel.UserInfoBean login(String uuid) throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        UserUtils.checkUserByVerifyCodeAndLogin(uuid, MOBILE, "123456", stringCallback(answer));
        // Only userId and sessionId are copied from the answer's data object into the returned
        // user.
        JSONObject data = JSON.parseObject(await(answer)).getJSONObject("data");
        UserInfoModel.UserInfoBean user = new UserInfoModel.UserInfoBean();
        user.setUserId(data.getString("userId"));
        user.setSessionId(data.getString("sessionId"));
        return user;
    }

    private static StringCallback stringCallback(AtomicReference<String> body) {
        return new StringCallback() {
            // Only onSuccess is overridden, so a failed call leaves the reference empty.
            @Override
            public void onSuccess(Response<String> response) {
                body.set(response.body());
            }
        };
    }
}
