/*
 * Checks the countdown on the SMS-code button by driving TimeCount on Robolectric's paused main
 * looper, reading the label after each slice of fake time and, once the count is done, the
 * restored button.
 */
package com.fenmevik.chinabluenews.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The SMS-code button of the login screen (LoginActivity): seconds left, then the "get code" image again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeCountTest {

    @Test
    public void showsSecondsLeftThenResets() {
        TextView code = new TextView(RuntimeEnvironment.getApplication());
        // The button starts disabled, so the final isEnabled check can only pass if the finish of
        // the countdown turned it back on.
        code.setEnabled(false);
        new TimeCount(60_000, 1000, code).start();

        // The first tick lands as soon as the countdown starts, so half a second in the label
        // already reads 60.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("60S后重发", code.getText().toString());
        // One more second of fake time brings the second tick, which reads 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("59S后重发", code.getText().toString());

        // Sixty more seconds runs well past the 60 000 ms total, so the finish has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("", code.getText().toString());
        assertTrue(code.isEnabled());
    }
}
