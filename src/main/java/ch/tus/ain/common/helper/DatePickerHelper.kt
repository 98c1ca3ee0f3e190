/*
 * Shows the platform date picker and converts a picked date to epoch milliseconds. showDatePicker
 * reports the chosen date through DateSelectListener together with isStartDate, so one listener
 * can serve both a start field and an end field. parseDateToMilliseconds turns such a date into a
 * value that can be passed as startDate or endDate to bound a later picker.
 */
package ch.tus.ain.common.helper

import android.app.Activity
import android.app.DatePickerDialog
import java.util.Calendar

object DatePickerHelper {

    interface DateSelectListener {
        /**
         * month is 0-based, as in Calendar.
         */
        fun onDateSelected(isStartDate: Boolean, year: Int, month: Int, dayOfMonth: Int)
    }

    /**
     * Opens on the selected date, or on today when no year is set. startDate and endDate bound the
     * choice when above 0.
     */
    fun showDatePicker(
        activity: Activity,
        isStartDate: Boolean,
        selectedYear: Int,
        selectedMonth: Int,
        selectedDayOfMonth: Int,
        startDate: Long,
        endDate: Long,
        dateSelectedInterface: DateSelectListener
    ) {
        val today = Calendar.getInstance()
        // A year of 0 or below counts as no selection, so the month and day are then ignored as
        // well.
        val hasSelection = selectedYear > 0
        val dialog = DatePickerDialog(
            activity,
            { _, year, month, dayOfMonth ->
                dateSelectedInterface.onDateSelected(isStartDate, year, month, dayOfMonth)
            },
            if (hasSelection) selectedYear else today.get(Calendar.YEAR),
            if (hasSelection) selectedMonth else today.get(Calendar.MONTH),
            if (hasSelection) selectedDayOfMonth else today.get(Calendar.DAY_OF_MONTH)
        )
        if (startDate > 0) dialog.datePicker.minDate = startDate
        if (endDate > 0) dialog.datePicker.maxDate = endDate
        dialog.show()
    }

    /**
     * Midnight of the given day in the default time zone; 0 when no year is set.
     */
    fun parseDateToMilliseconds(year: Int, month: Int, dayOfMonth: Int): Long {
        if (year == 0) return 0L
        return Calendar.getInstance().apply {
            // clear() drops the current time of day before the date is set, so the result is
            // midnight rather than the moment of the call.
            clear()
            set(year, month, dayOfMonth)
        }.timeInMillis
    }
}
