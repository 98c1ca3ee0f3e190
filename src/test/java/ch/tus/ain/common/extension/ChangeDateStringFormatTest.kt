/*
 * Tests the String? extension changeDateStringFormat: its default reading and writing of server
 * times, formats passed in, day names that depend on the default locale, and what it returns for
 * missing or unreadable input.
 */
package ch.tus.ain.common.extension

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChangeDateStringFormatTest {

    /**
     * Captured when the instance is built; JUnit builds a new instance for each test, so
     * restoreLocale undoes that test's locale changes.
     */
    private val before = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(before)

    @Test
    fun serverDateIsShownInTheRequestedFormat() {
        // With no formats given, a server time such as 2024-03-05 14:07:09 comes out as
        // day.month.year hours:minutes, and the seconds are dropped.
        assertEquals("05.03.2024 14:07", "2024-03-05 14:07:09".changeDateStringFormat())
        assertEquals("14:07", "2024-03-05 14:07:09".changeDateStringFormat(newFormat = "HH:mm"))
        assertEquals("05.03.2024", "05/03/2024".changeDateStringFormat(oldFormat = "dd/MM/yyyy", newFormat = "dd.MM.yyyy"))
    }

    @Test
    fun namesFollowFrenchOrItalianElseGerman() {
        Locale.setDefault(Locale.FRENCH)
        assertEquals("mardi", "2024-03-05 14:07:09".changeDateStringFormat(newFormat = "EEEE"))
        Locale.setDefault(Locale.ITALIAN)
        assertEquals("martedì", "2024-03-05 14:07:09".changeDateStringFormat(newFormat = "EEEE"))
        Locale.setDefault(Locale.ENGLISH)
        // English is not one of the languages handled, so the name falls back to German: Tuesday
        // becomes Dienstag.
        assertEquals("Dienstag", "2024-03-05 14:07:09".changeDateStringFormat(newFormat = "EEEE"))
    }

    @Test
    fun missingOrUnreadableInput() {
        // Null and empty input both give an empty string. Text that does not parse comes back
        // unchanged.
        assertEquals("", (null as String?).changeDateStringFormat())
        assertEquals("", "".changeDateStringFormat())
        assertEquals("soon", "soon".changeDateStringFormat())
    }
}
