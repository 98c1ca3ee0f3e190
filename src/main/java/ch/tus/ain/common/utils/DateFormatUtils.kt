/*
 * Converts between server timestamp strings, epoch seconds and display strings, mostly reading and
 * writing in the Europe/Zurich zone. The display methods render a date as a dd.MM.yyyy day string
 * in that zone and compare it with today's and yesterday's Swiss day strings. A match gets a
 * localized Today or Yesterday label, a date within the past week gets a last-day label with the
 * weekday, and any other date falls back to a full date and time. Each call builds its own
 * SimpleDateFormat, so no formatter is shared between calls.
 */
package ch.tus.ain.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import ch.tus.ain.R
import ch.tus.ain.common.extension.changeDateStringFormat
import ch.tus.ain.common.extension.orElse
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatUtils {
    /**
     * Swiss local time zone, so summer time is applied.
     */
    private const val SWISS_TIME_ZONE = "Europe/Zurich"
    const val SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val FORMAT_00_00_00 = "00:00:00"
    const val DD_MM_YYYY_FORMAT = "dd.MM.yyyy"
    const val HH_MM_FORMAT = "HH:mm"
    const val DD_MM_YYYY_HH_MM_FORMAT = "dd.MM.yyyy HH:mm"

    // Function to format a Date object to a string using Swiss timezone
    fun formatWithSwissTimezone(date: Date, pattern: String = SERVER_FORMAT): String {
        // The formatting locale depends only on the default language: fr maps to French, it maps
        // to Italian, and anything else maps to German. This matters for text fields such as the
        // weekday produced by EEEE.
        val lang = Locale.getDefault().language
        val sdf = when (lang) {
            "fr" -> SimpleDateFormat(pattern, Locale.FRENCH)
            "it" -> SimpleDateFormat(pattern, Locale.ITALIAN)
            else -> SimpleDateFormat(pattern, Locale.GERMAN)
        }
        sdf.timeZone = TimeZone.getTimeZone(SWISS_TIME_ZONE)
        return sdf.format(date)
    }

    // Function to format the current date and time to a string using Swiss timezone
    fun formatCurrentDateToStringWithSwissTimezone(pattern: String = SERVER_FORMAT): String {
        // Unlike formatWithSwissTimezone, this formatter uses the device's default locale, so text
        // fields in the pattern follow the device language.
        val sdf = SimpleDateFormat(pattern)
        sdf.timeZone = TimeZone.getTimeZone(SWISS_TIME_ZONE)
        return sdf.format(Date())
    }

    // Function to parse a string to a Date object using Swiss timezone
    fun parseStringToDateWithSwissTimezone(date: String?, pattern: String = SERVER_FORMAT): Date? {
        // A null input returns null; a string that does not match the pattern makes parse throw
        // ParseException.
        if (date == null) return null

        val sdf = SimpleDateFormat(pattern)
        sdf.timeZone = TimeZone.getTimeZone(SWISS_TIME_ZONE)
        return sdf.parse(date)
    }

    // Function to get the current time in seconds using Swiss timezone
    fun getCurrentTimeInMillisWithSwissTimezone(): Int {
        val c = Calendar.getInstance(TimeZone.getTimeZone(SWISS_TIME_ZONE)).timeInMillis
        // Epoch milliseconds do not depend on the Calendar's zone, so the result is plain epoch
        // seconds; dividing before toInt keeps it in Int range, for example 1,700,000,000,000 ms
        // becomes 1,700,000,000 s.
        return (c / 1000).toInt()
    }
    @SuppressLint("StringFormatInvalid")
    fun getFormalTime(dateString: String?, context: Context): String {
        // A null or empty input yields an empty string, while a non-empty string that does not
        // match SERVER_FORMAT makes parse throw.
        if (dateString.isNullOrEmpty()) return ""
        val serverFormatter = SimpleDateFormat(SERVER_FORMAT)
        serverFormatter.timeZone = TimeZone.getTimeZone(SWISS_TIME_ZONE)
        // Parsed in the Swiss zone, then reformatted in the same zone, so the day compared is the
        // server's day.
        val date = serverFormatter.parse(dateString)
        val formattedDate = formatWithSwissTimezone(date!!, DD_MM_YYYY_FORMAT)
        if (isDateOfToday(formattedDate)) {
            val time = dateString.changeDateStringFormat(newFormat = HH_MM_FORMAT)
            return "${context.getString(R.string.TODAY)} $time"
        }
        if (isDateOfYesterday(formattedDate)) {
            val time = dateString.changeDateStringFormat(newFormat = HH_MM_FORMAT)
            return "${context.getString(R.string.YESTERDAY)} $time"
        }
        // This check runs only after the today and yesterday checks fail, so the weekday label
        // covers dates older than yesterday.
        if (isDateOfLastDay(dateString)) {
            val day = dateString.changeDateStringFormat(newFormat = "EEEE, HH:mm")
            return "${context.getString(R.string.LAST_DAY)} $day"
        }
        // Any other date, including a future one, falls back to the full date and time.
        return dateString.changeDateStringFormat(newFormat = DD_MM_YYYY_HH_MM_FORMAT)
    }

    @SuppressLint("StringFormatInvalid")
    fun getFormalTimeFromLong(dateLong: Long?, context: Context) : String{
        dateLong?.let {
            // The input is epoch seconds and is scaled to milliseconds. A value of 0 is treated as
            // the current time rather than the epoch.
            var date = Date(it.orElse(0L) * 1000)
            if (date.time == 0L) {
                date = Date(System.currentTimeMillis())
            }
            val time = formatWithSwissTimezone(date, HH_MM_FORMAT)
            val dateString = formatWithSwissTimezone(date, DD_MM_YYYY_FORMAT)
            if (isDateOfToday(dateString)) {
                return "${context.getString(R.string.TODAY)} $time"
            }
            if (isDateOfYesterday(dateString)) {
                return "${context.getString(R.string.YESTERDAY)} $time"
            }
            // isDateOfLastDay parses SERVER_FORMAT, so the date is first rendered in that pattern.
            if (isDateOfLastDay(formatWithSwissTimezone(date, SERVER_FORMAT))) {
                val day = formatWithSwissTimezone(date,"EEEE, HH:mm")
                return "${context.getString(R.string.LAST_DAY)} $day"
            }
            return "$dateString $time"
        } ?: run {
            return ""
        }
    }

    private fun isDateOfToday(dateString: String): Boolean {
        val calendar = Calendar.getInstance()
        // The current instant is formatted in the Swiss zone, so today means the Swiss calendar
        // day, whatever the device's zone.
        val today = formatWithSwissTimezone(calendar.time, DD_MM_YYYY_FORMAT)
        return today == dateString
    }


    private fun isDateOfYesterday(dateString: String): Boolean {
        val calendar = Calendar.getInstance()
        // The day is subtracted in the device zone's calendar, and the resulting instant is then
        // formatted in the Swiss zone.
        calendar.add(Calendar.DATE, -1)
        val yesterday = formatWithSwissTimezone(calendar.time, DD_MM_YYYY_FORMAT)
        return yesterday == dateString
    }

    private fun isDateOfLastDay(dateString: String): Boolean {
        // This formatter keeps the device's default zone, so the string is read as device-local
        // time, and a mismatched string throws ParseException.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = sdf.parse(dateString)
        if (date != null) {
            val differenceInMilliseconds = System.currentTimeMillis() - date.time
            // Example: a timestamp two days old gives 172800 s, which lies inside the 86400 to
            // 604800 window, while one 20 hours old gives 72000 s and is rejected.
            val differenceInSeconds = differenceInMilliseconds / 1000

            // Check if the date is more than 1 day (86400 seconds) but less than one week
            if (differenceInSeconds > 86400 && differenceInSeconds < 604800) {
                return !isDateOfYesterday(dateString)
            }
        }
        return false
    }

    // Format today's date without the "Heute" prefix
    private fun formatTodayWithSwissTimezone(): String {
        val currentDate = Calendar.getInstance().time
        return formatWithSwissTimezone(currentDate, DD_MM_YYYY_FORMAT)
    }

    // Format yesterday's date without the "Gestern" prefix
    private fun formatYesterdayWithSwissTimezone(): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -1)  // Subtract one day to get yesterday's date
        return formatWithSwissTimezone(calendar.time, DD_MM_YYYY_FORMAT)
    }

    fun convertServerAlertedAtToNewFormat(alertedAt: String?, context: Context): String {
        try {
            // A null or empty input returns an empty string before any formatting happens.
            return if (alertedAt.isNullOrEmpty()) return ""
            else {
                // Format the server date to the display format
                val dateString = alertedAt.changeDateStringFormat()

                // If the formatted string contains today's or yesterday's Swiss date as
                // dd.MM.yyyy, only that part is replaced by the label, and any surrounding time
                // text stays in place.
                val todayDate = formatTodayWithSwissTimezone()
                val yesterdayDate = formatYesterdayWithSwissTimezone()

                // Replace today's date with the localized "Heute"
                if (dateString.contains(todayDate)) {
                    val todayString = context.getString(R.string.TODAY)
                    dateString.replace(todayDate, todayString)
                } else if (dateString.contains(yesterdayDate)) {
                    // Replace yesterday's date with the localized "Gestern"
                    val yesterdayString = context.getString(R.string.YESTERDAY)
                    dateString.replace(yesterdayDate, yesterdayString)
                } else {
                    // Return the original formatted date string if it's neither today nor yesterday
                    dateString
                }
            }
        } catch (exc: ParseException) {
            // Only ParseException is caught; it is logged and an empty string is returned.
            Log.e("ERROR", "convertServerAlertedAtToNewFormat", exc)
            return ""
        }
    }

    fun formatLocaleDate(year: Int, month: Int, day: Int): String {
        // A year of 0 means unset and yields an empty string. The month is zero-based, as Calendar
        // expects, so 0 is January.
        if (year == 0) return ""
        val myCalendar = Calendar.getInstance()
        // set leaves the current time of day unchanged, but only the date part reaches the output.
        myCalendar.set(year, month, day)

        val myFormat = "dd.MM.yyyy"
        // Formatting uses the device's default locale and zone, not the Swiss zone.
        val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
        return sdf.format(myCalendar.time)
    }

    fun formatServerDate(year: Int, month: Int, day: Int): String {
        if (year == 0) return ""
        val calendar = Calendar.getInstance()
        // The time is set to midnight, and the output is written in the device's zone, so the
        // string shows device-local midnight.
        calendar.set(year, month, day, 0, 0, 0)
        val myFormat = SERVER_FORMAT
        val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
        return sdf.format(calendar.time)
    }
}
