/*
 * Pins down the text and number rules of small utility helpers under Robolectric. These cover
 * version comparison, the space filter on an EditText and the display strings built by DataUtils.
 * They also cover the date helpers of both the app's DateUtil and the core library's DateUtil,
 * which is imported as CoreDateUtil to keep the two apart.
 */
package com.jalnotra.loveplatform.utils

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.jalnotra.lib_service.model.UserChapterFinishe
import com.jalnotra.loveplatform.filter.SpaceFilter
import java.text.SimpleDateFormat
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyrovo.lib_core.util.DateUtil as CoreDateUtil

@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Test
    fun newerVersionsAreFoundPartByPartAsNumbers() {
        // The first argument is the candidate newer version. Parts compare as numbers, so 1.10.0
        // beats 1.9 (10 > 9), and a leading v is ignored. A trailing .0 part adds nothing, and a
        // -beta suffix does not lift 1.0.1 over 1.0.2.
        assertTrue(VersionUtil.isExistNewVersion("1.10.0", "1.9"))
        assertTrue(VersionUtil.isExistNewVersion("v2.0", "1.9.9"))
        assertFalse(VersionUtil.isExistNewVersion("1.2", "1.2.0"))
        assertFalse(VersionUtil.isExistNewVersion("1.0.1-beta", "1.0.2"))
    }

    @Test
    fun spacesNeverReachTheField() {
        val field = EditText(ApplicationProvider.getApplicationContext()).apply { filters = arrayOf(SpaceFilter()) }
        // The filter drops spaces both in setText and in append, including the trailing space of
        // the first text and the leading space of the second.
        field.setText("小 明 ")
        field.append(" 同学")
        assertEquals("小明同学", field.text.toString())
    }

    @Test
    fun displayTextsFollowTheirRules() {
        // One finished chapter of 3 shows as 33%. Zero of zero gives the not-yet-watched text
        // instead of a division by zero.
        assertEquals("进度33%", DataUtils.getChapterProgress(1, 3))
        assertEquals("暂未观看", DataUtils.getChapterProgress(0, 0))
        assertEquals("￥12.00", DataUtils.getMoneyNum(12))
        assertEquals("随心作品：甲,乙", DataUtils.getActorWork(listOf("甲", "乙")))
        // The first argument chooses the form: 1 shows the total count (20), 2 shows the count
        // updated so far (5).
        assertEquals("全20集", DataUtils.chapterNum(1, 20, 5))
        assertEquals("更新至5集", DataUtils.chapterNum(2, 20, 5))
        assertEquals("更新至3/10集", DataUtils.setChapter(3, 10))
        // chapterPerfectBranch is true only when every entry in the list is finished.
        assertEquals(true, DataUtils.chapterPerfectBranch(mutableListOf(UserChapterFinishe("a", true), UserChapterFinishe("b", true))))
        assertEquals(false, DataUtils.chapterPerfectBranch(mutableListOf(UserChapterFinishe("a", true), UserChapterFinishe("b", false))))
    }

    @Test
    fun datesFormatAbsoluteRelativeAndCalendarValues() {
        // Parsing and DateUtil.getTime both use the default time zone, so the seconds value
        // formats back to the same text. Text that is not a number, such as 昨天, comes back
        // unchanged.
        val seconds = SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-05-20 13:14")!!.time / 1000
        assertEquals("2024-05-20 13:14", DateUtil.getTime(seconds.toString()))
        assertEquals("昨天", DateUtil.getTime("昨天"))
        val now = (System.currentTimeMillis() / 1000).toInt()
        assertEquals("刚刚", DateUtil.getTimeFormatText(now))
        // The counts are rounded up. 630 s is 10.5 minutes and shows as 11, 5370 s is about 1.49
        // hours and shows as 2, and 36 hours is 1.5 days and shows as 2.
        assertEquals("11分钟前", DateUtil.getTimeFormatText(now - 630))
        assertEquals("2小时前", DateUtil.getTimeFormatText(now - 5370))
        assertEquals("2天前", DateUtil.getTimeFormatText(now - 36 * 3600))

        // 2024 is a leap year, so its February has 29 days; 2023's has 28.
        assertEquals(29, CoreDateUtil.getDaysByMonth(2024, 2))
        assertEquals(28, CoreDateUtil.getDaysByMonth(2023, 2))
        // Calendar months start at 0, so 4 is May. clear() zeroes the time fields first.
        val day = Calendar.getInstance().apply { clear(); set(1998, 4, 20) }
        assertEquals("1998-05-20", CoreDateUtil.getTimeString(day, CoreDateUtil.FORMAT_DATE))
        // The later date comes first. The result is 2 because February 2024 has a 29th.
        assertEquals(2, CoreDateUtil.differDays("2024-03-01", "2024-02-28"))
    }
}
