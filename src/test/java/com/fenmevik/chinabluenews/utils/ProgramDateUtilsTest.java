package com.fenmevik.chinabluenews.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.soldemex.trafficsound.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the TV guide and live TV rest on: a programme is live, past or to come by its start and end,
 * in seconds or milliseconds alike; the guide compares these words with its own strings.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramDateUtilsTest {

    @Test
    public void programmeIsLivePastOrToComeInEitherUnit() {
        long now = System.currentTimeMillis();
        long hour = 3600_000L;
        assertEquals("直播", ProgramDateUtils.compareDate(String.valueOf(now - hour), String.valueOf(now + hour)));
        assertEquals("回看", ProgramDateUtils.compareDate(String.valueOf(now - 2 * hour), String.valueOf(now - hour)));
        assertEquals("预告", ProgramDateUtils.compareDate(String.valueOf(now + hour), String.valueOf(now + 2 * hour)));
        // the same programmes in seconds
        assertEquals("直播", ProgramDateUtils.compareDate(String.valueOf((now - hour) / 1000), String.valueOf((now + hour) / 1000)));
        assertEquals("预告", ProgramDateUtils.compareDate(String.valueOf((now + hour) / 1000), String.valueOf((now + 2 * hour) / 1000)));
    }

    @Test
    public void timesThatAreNoNumbersGiveNoTime() {
        assertEquals(-1, ProgramDateUtils.toMillis(""));
        assertEquals(-1, ProgramDateUtils.toMillis("8:00"));
        assertEquals("", ProgramDateUtils.formatString("早间"));
        assertEquals(ProgramDateUtils.toMillis("1735689600"), ProgramDateUtils.toMillis("1735689600000"));
    }

    @Test
    public void guideWordsAreTheOnesTheFlagsCarry() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(ProgramDateUtils.PREVIEW, context.getString(R.string.program_list_book));
        assertEquals(ProgramDateUtils.LIVE, context.getString(R.string.program_list_live));
        assertEquals(ProgramDateUtils.LOOK_BACK, context.getString(R.string.program_list_look_back));
    }
}
