/*
 * Holds a protocol search filter made of an alarm net number, five incident checkboxes, and a
 * start and end date kept as separate year, month and day ints. The checkboxes become a
 * comma-joined list of localized labels for display, and semicolon-joined type and status codes
 * for the API. A date counts as unset while its fields are zero.
 * checkAndSetDefaultValuesForStartDateAndEndDate fills a one-year range once, when the init flag
 * is on. The object is Parcelable, with writeToParcel and CREATOR sharing one field order, and
 * clone gives a separate copy to edit.
 */
package ch.tus.ain.domain.model.newprotocol

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ch.tus.ain.R
import ch.tus.ain.common.utils.DateFormatUtils
import java.util.Calendar

data class SearchProtocolModel(
    val alarmNetNumber: String,
    var muteChecked: Boolean,
    var revisionChecked: Boolean,
    var alarmChecked: Boolean,
    var ruheChecked: Boolean,
    var storungChecked: Boolean,
    var yearStartDate: Int,
    var monthStartDate: Int,
    var dayOfMonthStartDate: Int,
    var yearEndDate: Int,
    var monthEndDate: Int,
    var dayOfMonthEndDate: Int,
    var shouldInitStartDateEndDateBeforeShowingSearchDialog: Boolean
) : Parcelable {

    /**
     * Everything is false and every date field is 0, so both dates count as unset and the
     * default-date check does nothing.
     */
    constructor() : this("", false,
        false, false, false, false, 0, 0, 0, 0, 0, 0, false)

    constructor(alarmNetNumber: String
    ) : this(alarmNetNumber, false,
        false, false, false, false, 0, 0, 0, 0, 0, 0, false)

    /**
     * Passing true here lets the first checkAndSetDefaultValuesForStartDateAndEndDate call fill in
     * a default date range.
     */
    constructor(shouldInitStartDateEndDateBeforeShowingSearchDialog: Boolean
    ) : this("", false,
        false, false, false, false,0,0, 0, 0, 0, 0, shouldInitStartDateEndDateBeforeShowingSearchDialog)

    companion object CREATOR : Parcelable.Creator<SearchProtocolModel> {
        // Fields must be read in exactly the order writeToParcel writes them, and booleans arrive
        // as ints where any non-zero value means true. Adding or moving a field on one side only
        // shifts every later value.
        override fun createFromParcel(parcel: Parcel): SearchProtocolModel {
            return SearchProtocolModel(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SearchProtocolModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Labels always appear in the order mute, revision, alarm, ruhe, storung, whatever order they
     * were ticked in. For example, muteChecked plus storungChecked gives "<mute label>, <storung
     * label>", and nothing checked gives an empty string.
     */
    fun getIncidentType(context: Context): String{
        val listIncidentType = mutableListOf<String>()
        if (muteChecked){
            listIncidentType.add(context.getString(R.string.MUTE_LOWERCASE))
        }
        if (revisionChecked){
            listIncidentType.add(context.getString(R.string.REVISION_LOWERCASE))
        }
        if (alarmChecked){
            listIncidentType.add(context.getString(R.string.ALARM_LOWERCASE))
        }
        if (ruheChecked){
            listIncidentType.add(context.getString(R.string.RUHE_LOWERCASE))
        }
        if (storungChecked){
            listIncidentType.add(context.getString(R.string.STORUNG_LOWERCASE))
        }
        return listIncidentType.joinToString(", ")
    }

    /**
     * ruheChecked is consulted only when neither alarm nor storung is checked, so ALARM and
     * STORUNG are each added at most once. For example, revision plus storung gives "<REVISION
     * value>;<STORUNG value>", and no boxes give an empty string.
     */
    fun getProtocolTypeForAPI(): String{
        val listProtocolType = mutableListOf<Int>()
        if (muteChecked){
            listProtocolType.add(ProtocolType.MUTE.value)
        }

        if (revisionChecked){
            listProtocolType.add(ProtocolType.REVISION.value)
        }

        // With only "ruhe" selected, both alarm and fault types are requested
        if (alarmChecked && storungChecked){
            listProtocolType.add(ProtocolType.ALARM.value)
            listProtocolType.add(ProtocolType.STORUNG.value)
        } else if (alarmChecked){
            listProtocolType.add(ProtocolType.ALARM.value)
        } else if (storungChecked){
            listProtocolType.add(ProtocolType.STORUNG.value)
        } else if (ruheChecked){
            listProtocolType.add(ProtocolType.ALARM.value)
            listProtocolType.add(ProtocolType.STORUNG.value)
        }

        return listProtocolType.joinToString(";")
    }

    /**
     * Mute and revision do not affect the status. ruhe adds OFF, and alarm or storung add a single
     * ON, so all three together give "<OFF value>;<ON value>".
     */
    fun getProtocolStatusForAPI(): String{
        val listProtocolStatus = mutableListOf<Int>()
        if (ruheChecked){
            listProtocolStatus.add(ProtocolStatus.OFF.value)
        }
        if (alarmChecked || storungChecked){
            listProtocolStatus.add(ProtocolStatus.ON.value)
        }
        return listProtocolStatus.joinToString(";")
    }

    fun getStartDateForAPI(): String{
        // The raw fields are passed even when still zero, so callers can check isCheckedStartDate
        // first.
        return DateFormatUtils.formatServerDate(yearStartDate, monthStartDate, dayOfMonthStartDate)
    }

    fun getEndDateForAPI(): String{
        return DateFormatUtils.formatServerDate(yearEndDate, monthEndDate, dayOfMonthEndDate)
    }

    /**
     * Elsewhere in this class months are stored as 0-based Calendar.MONTH values (January = 0),
     * which isCheckedStartDate accepts.
     */
    fun setStartDate(year: Int, month: Int, dayOfMonth: Int){
        yearStartDate = year
        monthStartDate = month
        dayOfMonthStartDate = dayOfMonth
    }

    fun getStartDate(): String{
        return DateFormatUtils.formatLocaleDate(yearStartDate, monthStartDate, dayOfMonthStartDate)
    }

    fun setEndDate(year: Int, month: Int, dayOfMonth: Int){
        yearEndDate = year
        monthEndDate = month
        dayOfMonthEndDate = dayOfMonth
    }

    fun getEndDate(): String{
        return DateFormatUtils.formatLocaleDate(yearEndDate, monthEndDate, dayOfMonthEndDate)
    }

    /**
     * This order is mirrored by CREATOR.createFromParcel, with each boolean written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alarmNetNumber)
        parcel.writeInt(if (muteChecked) 1 else 0)
        parcel.writeInt(if (revisionChecked) 1 else 0)
        parcel.writeInt(if (alarmChecked) 1 else 0)
        parcel.writeInt(if (ruheChecked) 1 else 0)
        parcel.writeInt(if (storungChecked) 1 else 0)
        parcel.writeInt(yearStartDate)
        parcel.writeInt(monthStartDate)
        parcel.writeInt(dayOfMonthStartDate)
        parcel.writeInt(yearEndDate)
        parcel.writeInt(monthEndDate)
        parcel.writeInt(dayOfMonthEndDate)
        parcel.writeInt(if (shouldInitStartDateEndDateBeforeShowingSearchDialog) 1 else 0)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    /**
     * Field-for-field copy, so later changes to the copy's var fields do not reach this instance.
     */
    fun clone(): SearchProtocolModel{
        return SearchProtocolModel(
            alarmNetNumber = this.alarmNetNumber,
            muteChecked = this.muteChecked,
            revisionChecked = this.revisionChecked,
            alarmChecked = this.alarmChecked,
            ruheChecked = this.ruheChecked,
            storungChecked = this.storungChecked,
            yearStartDate = this.yearStartDate,
            monthStartDate = this.monthStartDate,
            dayOfMonthStartDate = this.dayOfMonthStartDate,
            yearEndDate = this.yearEndDate,
            monthEndDate = this.monthEndDate,
            dayOfMonthEndDate = this.dayOfMonthEndDate,
            shouldInitStartDateEndDateBeforeShowingSearchDialog = this.shouldInitStartDateEndDateBeforeShowingSearchDialog
        )
    }

    private fun initializeStartDateAsLastYear() {
        val calendar = Calendar.getInstance()
        // Calendar.add pins the day when the target month is shorter. From 29 February of a leap
        // year this gives 28 February of the year before.
        calendar.add(Calendar.YEAR, -1)
        yearStartDate = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is 0-based, so this stores 0 for January.
        monthStartDate = calendar.get(Calendar.MONTH)
        dayOfMonthStartDate = calendar.get(Calendar.DAY_OF_MONTH)
    }

    private fun initializeEndDateAsToday() {
        val calendar = Calendar.getInstance()
        yearEndDate = calendar.get(Calendar.YEAR)
        monthEndDate = calendar.get(Calendar.MONTH)
        dayOfMonthEndDate = calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Defaults are applied only when the flag is on and both years are still unset, so dates that
     * are already chosen are never overwritten. Clearing the flag makes this a one-time step. If
     * only one year is set, nothing changes and the flag stays true.
     */
    fun checkAndSetDefaultValuesForStartDateAndEndDate() {
        if (shouldInitStartDateEndDateBeforeShowingSearchDialog && (yearStartDate <= 0 && yearEndDate <= 0)){
            shouldInitStartDateEndDateBeforeShowingSearchDialog = false
            initializeStartDateAsLastYear()
            initializeEndDateAsToday()
        }
    }

    fun isCheckedStartDate() : Boolean{
        // The month may be 0 because Calendar months start at January = 0. Year and day must be
        // positive, so the all-zero defaults count as unchecked.
        return (yearStartDate > 0 && monthStartDate >=0 && dayOfMonthStartDate > 0)
    }

    fun isCheckedEndDate() : Boolean{
        return (yearEndDate > 0 && monthEndDate >= 0 && dayOfMonthEndDate > 0)
    }
}
