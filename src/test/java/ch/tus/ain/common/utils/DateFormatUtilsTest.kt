/*
 * Checks that DateFormatUtils reads and writes the server's times in Swiss time, with the summer
 * offset applied.
 */
package ch.tus.ain.common.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Instant
import java.util.Date

/** The server's times are Swiss wall-clock times, in summer as in winter. */
class DateFormatUtilsTest {
    @Test
    fun serverTimesFollowSwissSummerTime() {
        // Noon in July is UTC+2, so 10:00Z; noon in December is UTC+1, so 11:00Z. Formatting
        // 10:00Z in July gives 12:00 again, the reverse of parsing.
        assertEquals(Instant.parse("2026-07-01T10:00:00Z"), DateFormatUtils.parseStringToDateWithSwissTimezone("2026-07-01 12:00:00")!!.toInstant())
        assertEquals(Instant.parse("2026-12-01T11:00:00Z"), DateFormatUtils.parseStringToDateWithSwissTimezone("2026-12-01 12:00:00")!!.toInstant())
        assertEquals("01.07.2026 12:00", DateFormatUtils.formatWithSwissTimezone(Date.from(Instant.parse("2026-07-01T10:00:00Z")), DateFormatUtils.DD_MM_YYYY_HH_MM_FORMAT))
    }
}
