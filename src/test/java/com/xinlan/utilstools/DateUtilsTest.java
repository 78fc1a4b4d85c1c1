/*
 * Checks the DateUtils helpers that screens use: play-length and date formatting, converting a
 * programme time to a millisecond stamp, and the five-minute age check on a cache file.
 */
package com.xinlan.utilstools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateUtilsTest {

    /**
     * A new folder is made for each test, so cache.json starts out missing.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Play length and publish day of video-list items (ChannelNodeVideoListAdapter). */
    @Test
    public void videoItemDurationAndDay() {
        // 3725 s is 1 h 2 min 5 s, so "01:02:05"; 125 s has no hours, so the hour field is dropped
        // and the result is "02:05".
        assertEquals("01:02:05", DateUtils.TimestampFormat("3725"));
        assertEquals("02:05", DateUtils.TimestampFormat("125"));
        // A negative or null length gives an empty string rather than an exception.
        assertEquals("", DateUtils.TimestampFormat("-5"));
        assertEquals("", DateUtils.TimestampFormat(null));

        assertEquals("2016-09-19", DateUtils.dateToNyr("2016-09-19 15:12:00"));
        // Single-digit month and day are padded to two digits, and a text that is not year-first
        // gives "".
        assertEquals("2016-09-01", DateUtils.dateToNyr("2016-9-1"));
        assertEquals("", DateUtils.dateToNyr("19.09.2016"));
    }

    /** Start/end stamps of a radio/TV replay, in milliseconds; a bad time throws so no replay URL is made. */
    @Test
    public void stampOfProgrammeTime() throws Exception {
        String text = "2024-03-01 08:00:00";
        // The expected value is parsed with the same pattern in the JVM's default zone, so the
        // check holds in any zone.
        assertEquals(String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime()), DateUtils.dateToStamp(text));
        assertThrows(ParseException.class, () -> DateUtils.dateToStamp("08:00"));
    }

    /** The live-column cache (LiveColumnListFragment) is reloaded when missing or 5 minutes old. */
    @Test
    public void cacheFileNeedsRefreshWhenMissingOrFiveMinutesOld() throws Exception {
        File file = new File(tmp.getRoot(), "cache.json");
        // Missing, then fresh, then moved six minutes back: six minutes is past the five-minute
        // limit, so a refresh is due again.
        assertTrue(DateUtils.needRefresh(file));
        assertTrue(file.createNewFile());
        assertFalse(DateUtils.needRefresh(file));
        assertTrue(file.setLastModified(System.currentTimeMillis() - 6 * 60_000L));
        assertTrue(DateUtils.needRefresh(file));
    }
}
