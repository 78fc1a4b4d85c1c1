/*
 * Checks how getCommentCount turns a count string into the text a live room shows. A zero gives an
 * empty string, and counts below ten thousand stay as they are. Larger counts become wan with one
 * decimal, rounded half up. Text that is not a whole number throws.
 */
package com.fenmevik.chinabluenews.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;

import com.soldemex.trafficsound.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Comment count shown in a live room (LiveRoomLiveDetailActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GetCommentCountUtilTest {

    @Test
    public void countTextByMagnitude() {
        Context context = RuntimeEnvironment.getApplication();
        // The unit is read from the string resource, so the test follows whatever that resource
        // holds.
        String wan = context.getString(R.string.number_wan);
        assertEquals("", GetCommentCountUtil.getCommentCount(context, "0"));
        assertEquals("9999", GetCommentCountUtil.getCommentCount(context, "9999"));
        // 12345 is 1.2345 wan, which rounds down to 1.2.
        assertEquals("1.2" + wan, GetCommentCountUtil.getCommentCount(context, "12345"));
        // 19999 is 1.9999 wan, which rounds up to 2.0, and the trailing zero is kept.
        assertEquals("2.0" + wan, GetCommentCountUtil.getCommentCount(context, "19999"));
        // half-way rounds up: 11500 is 1.15 wan, which has no exact binary value
        assertEquals("1.2" + wan, GetCommentCountUtil.getCommentCount(context, "11500"));
        // A count already scaled, such as "1.2w", is not parsed: the exception reaches the caller.
        assertThrows(NumberFormatException.class, () -> GetCommentCountUtil.getCommentCount(context, "1.2w"));
    }
}
