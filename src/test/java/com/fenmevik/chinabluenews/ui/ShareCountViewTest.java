/*
 * Checks two share-button views built on a bare application context. loadCount shows the count
 * text only while sharing is allowed and the count is usable. loadCountForDetail with sharing off
 * hides the count and disables the button. The third loadCount argument is false in every call
 * here.
 */
package com.fenmevik.chinabluenews.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soldemex.trafficsound.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Share buttons of news items: the count shows only when sharing is allowed and there is a count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareCountViewTest {

    /**
     * Views are inflated straight from the application context; no activity is needed because
     * nothing is laid out or drawn.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listShareButton() {
        ShareCountView view = new ShareCountView(context);
        TextView count = view.findViewById(R.id.show_comment);

        view.loadCount("12", true, false);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("12", count.getText().toString());
        assertTrue(view.isEnabled());

        // A count of "0" hides the text rather than showing a zero.
        view.loadCount("0", true, false);
        assertEquals(View.GONE, count.getVisibility());

        // A false flag does more than hide the count: the view also ends up neither enabled nor
        // clickable.
        view.loadCountForDetail("12", false);
        assertEquals(View.GONE, count.getVisibility());
        assertFalse(view.isEnabled());
        assertFalse(view.isClickable());
    }

    @Test
    public void liveShareBadge() {
        NewsListLiveShareCountView view = new NewsListLiveShareCountView(context);
        TextView count = view.findViewById(R.id.show_comment);

        view.loadCount("5", true, false);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("5", count.getText().toString());
        assertTrue(view.isClickable());

        // With sharing off the count hides and the view becomes unclickable. The text keeps the
        // old "5"; the new value "7" is not written.
        view.loadCount("7", false, false);
        assertEquals(View.GONE, count.getVisibility());
        assertEquals("5", count.getText().toString());
        assertFalse(view.isClickable());

        // An empty count hides the text even though sharing is allowed.
        view.loadCount("", true, false);
        assertEquals(View.GONE, count.getVisibility());
    }
}
