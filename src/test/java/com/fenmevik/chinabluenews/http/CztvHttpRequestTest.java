package com.fenmevik.chinabluenews.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.entity.BaseEntity;
import com.lzy.okgo.model.Response;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The portal calls through the app's OkGo client (NewsApplication's interceptors) to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CztvHttpRequestTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** MeFragment's sign-in: status "0" the first time of the day, then the server's error status and message. */
    @Test
    public void envelopeStatusAndMessageReachOnSuccess() throws Exception {
        BaseEntity first = await(clockIn()).body();
        assertEquals("0", first.getStatus());

        BaseEntity again = await(clockIn()).body();
        assertEquals("1", again.getStatus());
        assertEquals("今日已签到", again.getMsg());
    }

    /** No server: the session interceptor answers 504 in place of the failure, and the caller's onError runs. */
    @Test
    public void unreachableServerReachesOnError() throws Exception {
        server.stop();

        Response<BaseEntity> failed = await(clockIn());
        assertEquals(504, failed.code());
        assertNull(failed.body());
    }

    /** The answer given to onSuccess or onError. */
    private static AtomicReference<Response<BaseEntity>> clockIn() {
        AtomicReference<Response<BaseEntity>> answer = new AtomicReference<>();
        CztvHttpRequest.userClockInSubmit("1", new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                answer.set(response);
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                answer.set(response);
            }
        });
        return answer;
    }

    /** Runs the main looper (where the app's callbacks arrive) until the value is set, at most 20 s. */
    public static <T> T await(AtomicReference<T> value) throws InterruptedException {
        for (int i = 0; i < 1000 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return value.get();
    }
}
