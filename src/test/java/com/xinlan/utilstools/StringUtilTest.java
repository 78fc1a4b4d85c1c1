/*
 * Checks the StringUtil helpers that build and test addresses: adding or replacing a query
 * parameter in a replay URL, URL and video-URL checks, blank-text checks, and full-width to
 * half-width conversion.
 */
package com.xinlan.utilstools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringUtilTest {

    /** Replay address of a live stream, built as BroadcastLiveFragment/LookTvLiveController do. */
    @Test
    public void replayUrlAddsThenReplacesTimeParams() {
        String url = "http://live.example/fm/playlist.m3u8";
        // With no query yet, the first parameter is joined with "?", and the next one below with
        // "&".
        url = StringUtil.replaceOrAddParam(url, "lhs_start_unix_s_0", "1000");
        url = StringUtil.replaceOrAddParam(url, "lhs_end_unix_s_0", "2000");
        assertEquals("http://live.example/fm/playlist.m3u8?lhs_start_unix_s_0=1000&lhs_end_unix_s_0=2000", url);

        // An existing key has its value replaced in place, so the parameter order stays the same.
        url = StringUtil.replaceOrAddParam(url, "lhs_start_unix_s_0", "3000");
        assertEquals("http://live.example/fm/playlist.m3u8?lhs_start_unix_s_0=3000&lhs_end_unix_s_0=2000", url);

        // An empty value leaves the URL exactly as it was, and a null URL gives null.
        assertEquals(url, StringUtil.replaceOrAddParam(url, "lhs_end_unix_s_0", ""));
        assertNull(StringUtil.replaceOrAddParam(null, "k", "v"));
    }

    /** The interaction page gets the photo as "image"; a parameter whose name only ends in image stays as it is. */
    @Test
    public void addsParamWhoseNameEndsAnotherParam() {
        // "bgimage" contains "image", but it is not taken as that key, so "image" is appended as a
        // new parameter.
        assertEquals("https://h5.example/camera?bgimage=frame.png&image=a.jpg",
                StringUtil.replaceOrAddParam("https://h5.example/camera?bgimage=frame.png", "image", "a.jpg"));
    }

    /** A download or splash address without a scheme is not valid, and checking it does not crash. */
    @Test
    public void protocolRelativeUrlIsNotValid() {
        // The input starts with "//" and has no scheme, so the check must return false without
        // throwing.
        assertFalse(StringUtil.isValidUrl("//cdn.example/app/news.apk"));
    }

    @Test
    public void emptinessCountsBlankText() {
        assertTrue(StringUtil.isEmpty(null));
        // Whitespace-only text counts as empty, and text with any other character does not.
        assertTrue(StringUtil.isEmpty(" \t"));
        assertTrue(StringUtil.isNotEmpty(" a "));
    }

    @Test
    public void webAndVideoAddresses() {
        // The scheme matches in either case, only http and https pass, and a space in the host
        // fails.
        assertTrue(StringUtil.isValidUrl("HTTPS://news.example/a?b=1"));
        assertFalse(StringUtil.isValidUrl("ftp://news.example/a"));
        assertFalse(StringUtil.isValidUrl("/relative/path"));
        assertFalse(StringUtil.isValidUrl("http://bad host/"));

        assertTrue(StringUtil.isVideoUrl("http://v.example/a.m3u8"));
        assertFalse(StringUtil.isVideoUrl("http://v.example/a.jpg"));
        // Blank input is not a video URL.
        assertFalse(StringUtil.isVideoUrl(" "));
    }

    @Test
    public void fullWidthToHalfWidth() {
        // Full-width letters, digits and punctuation map to their ASCII forms, and the ideographic
        // space U+3000 maps to ' '.
        assertEquals("AB12!: x", StringUtil.ToDBC("ＡＢ１２！：\u3000x"));
        assertEquals("", StringUtil.ToDBC(null));
    }
}
