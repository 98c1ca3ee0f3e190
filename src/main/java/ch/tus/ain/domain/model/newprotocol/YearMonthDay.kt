/*
 * Holds a year, month and day that fall back to the current calendar when the year is zero or
 * negative. A start date then becomes the same day one year earlier, and an end date becomes
 * today.
 */
package ch.tus.ain.domain.model.newprotocol

import java.util.Calendar

data class YearMonthDay(
    var year: Int,
    var month: Int,
    var dayOfMonth: Int,
    var isStartDate: Boolean
) {
    init {
        // For example, YearMonthDay(0, 5, 1, true) ends up holding the date one year before today,
        // so the passed 5 and 1 are overwritten. A defaulted month comes from Calendar.MONTH,
        // which counts January as 0.
        if (year <= 0) {
            initializeDateIfYearIsInvalid()
        }
    }
    private fun initializeDateIfYearIsInvalid() {
        if (isStartDate) {
            initializeStartDateAsLastYear()
        } else {
            initializeEndDateAsToday()
        }
    }
    private fun initializeStartDateAsLastYear() {
        Calendar.getInstance().apply {
            add(Calendar.YEAR, -1)
            year = this.get(Calendar.YEAR)
            month = this.get(Calendar.MONTH)
            dayOfMonth = this.get(Calendar.DAY_OF_MONTH)
        }
    }
    private fun initializeEndDateAsToday() {
        Calendar.getInstance().apply {
            year = this.get(Calendar.YEAR)
            month = this.get(Calendar.MONTH)
            dayOfMonth = this.get(Calendar.DAY_OF_MONTH)
        }
    }
    fun updateYearMonthDay(year: Int, month: Int, dayOfMonth: Int) {
        // A non-positive year drops the given month and day and resets to the same default as
        // init.
        if (year <= 0) {
            initializeDateIfYearIsInvalid()
        } else {
            this.year = year
            this.month = month
            this.dayOfMonth = dayOfMonth
        }
    }
}
