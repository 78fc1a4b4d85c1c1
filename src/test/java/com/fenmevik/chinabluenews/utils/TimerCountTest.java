/*
 * Runs TimerCount on a plain TextView and advances the paused main looper by hand, to check the
 * per-second label, the disabled state while counting and the resend text at the end.
 */
package com.fenmevik.chinabluenews.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** The "get code" button of the SMS-code forms (LogoutActivity): locked while counting down, then offered again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimerCountTest {

    @Test
    public void buttonCountsDownThenOffersResend() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        // A 2500 ms countdown that ticks every 1000 ms.
        new TimerCount(2500, 1000, button).start();

        // The first tick runs at once with 2500 ms left and shows "2S", so part seconds are
        // dropped.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2S", button.getText().toString());
        assertFalse(button.isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("1S", button.getText().toString());

        // 1500 ms more passes the 2500 ms end, which re-enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isEnabled());
    }
}
