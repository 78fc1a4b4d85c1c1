/*
 * Checks ClearEditText in a laid-out view tree under Robolectric. The right-hand drawable appears
 * only while the field has both focus and text. A tap on it empties the field and calls the clean
 * listener. Once the icon type is set to TYPE_SHOW, the same tap instead switches between masked
 * and plain text. Each test attaches the field with attach() and then taps it with tapRightIcon().
 */
package com.fenmevik.chinabluenews.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.soldemex.trafficsound.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Phone/password/search inputs of the login, register and search screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClearEditTextTest {

    /**
     * Builds a started activity that holds the field at 300 px wide plus a second EditText, so
     * focus has somewhere to move. Idling the main looper lets layout run, so getWidth() and
     * getHeight() are nonzero before any tap.
     */
    private ClearEditText attach() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClearEditText input = new ClearEditText(activity);
        LinearLayout root = new LinearLayout(activity);
        root.addView(input, new LinearLayout.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(new EditText(activity));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        return input;
    }

    private static void tapRightIcon(ClearEditText input) {
        long t = SystemClock.uptimeMillis();
        // One pixel inside the right padding lands on the right drawable: with a 300 px width and
        // 10 px padding, x is 289.
        float x = input.getWidth() - input.getPaddingRight() - 1;
        // A single ACTION_UP is handed straight to onTouchEvent, with no ACTION_DOWN before it.
        input.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, input.getHeight() / 2f, 0));
    }

    @Test
    public void clearIconFollowsFocusAndTextAndClears() {
        ClearEditText input = attach();
        AtomicInteger cleans = new AtomicInteger();
        input.setCleanListener(v -> cleans.incrementAndGet());

        assertTrue(input.requestFocus());
        // Index 2 of getCompoundDrawables() is the right drawable; it stays null while the focused
        // field is empty.
        assertNull(input.getCompoundDrawables()[2]);
        input.setText("13800000000");
        assertNotNull(input.getCompoundDrawables()[2]);

        tapRightIcon(input);
        assertEquals("", input.getText().toString());
        // The clean listener fires exactly once for the one clearing tap.
        assertEquals(1, cleans.get());
        assertNull(input.getCompoundDrawables()[2]);

        input.setText("abc");
        ((ViewGroup) input.getParent()).getChildAt(1).requestFocus();
        // The field still holds "abc", yet the icon hides because focus has moved to the sibling
        // EditText.
        assertNull(input.getCompoundDrawables()[2]);
    }

    @Test
    public void passwordEyeTogglesMasking() {
        ClearEditText input = attach();
        input.setText("secret");
        // Switching the right icon to TYPE_SHOW leaves the text masked by
        // PasswordTransformationMethod until the first tap.
        input.setRightDrawableRes(ClearEditText.TYPE_SHOW, R.mipmap.ic_pw_invisible);
        assertTrue(input.getTransformationMethod() instanceof PasswordTransformationMethod);

        tapRightIcon(input);
        // HideReturnsTransformationMethod shows the characters; the text itself is unchanged, as
        // the next assert confirms.
        assertTrue(input.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals("secret", input.getText().toString());

        tapRightIcon(input);
        assertTrue(input.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
