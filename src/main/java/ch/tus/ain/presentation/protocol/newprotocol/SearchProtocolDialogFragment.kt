/*
 * Shows a modal search form for protocols: an alarmnet number field with a reset icon, five on/off
 * filters and optional start and end dates, each date with its own checkbox. The starting values
 * come from a SearchProtocolModel read lazily from the fragment arguments, which newInstance
 * fills. onDateSelected writes date changes straight into that model, while the filter flags stay
 * in the views' selected state. The two YearMonthDay fields remember the last real date, so
 * unchecking and rechecking a date brings it back. On search, a new model is built from the views
 * and the shared model and passed to onClickSearchListener.
 */
package ch.tus.ain.presentation.protocol.newprotocol

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment

import ch.tus.ain.R
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.helper.DatePickerHelper
import ch.tus.ain.common.helper.DebouncingEmptyTextListener
import ch.tus.ain.common.utils.KeyBoardUtils
import ch.tus.ain.domain.model.newprotocol.SearchProtocolModel
import ch.tus.ain.domain.model.newprotocol.YearMonthDay

import com.google.android.material.textview.MaterialTextView

class SearchProtocolDialogFragment : DialogFragment(),
    DatePickerHelper.DateSelectListener {

    /**
     * These are nullable because they are only assigned in setUp, which runs from onCreateDialog.
     */
    private var alarmNetNumberEditText: AppCompatEditText? = null
    private var alarmNetNumberResetIcon: ImageView? = null
    private var startDateCheckBox: ImageView? = null
    private var endDateCheckBox: ImageView? = null
    private var startDateTextView: MaterialTextView? = null
    private var endDateTextView: MaterialTextView? = null

    /**
     * The caller sets this after creating the fragment. It is not kept in the arguments, so a
     * recreated fragment has no listener until one is assigned again. Cancel and onDestroyView set
     * it back to null.
     */
    var onClickSearchListener: OnClickSearchListener? = null

    /**
     * Holds the last start date whose year was above zero. Unchecking writes 0/0/0 into the model
     * but leaves this value alone, so checking again can restore the date.
     */
    private var yearMonthDayStartDateBeforeInvisible = YearMonthDay(0, 0, 0, true)
    /**
     * Same as the start date memory, but for the end date.
     */
    private var yearMonthDayEndDateBeforeInvisible = YearMonthDay(0, 0, 0, false)

    /**
     * Reads the model with the typed getParcelable call on API 33 and later, and with the
     * deprecated call below that. If the argument is missing, a default SearchProtocolModel is
     * used. onDateSelected changes this same instance later.
     */
    private val searchProtocolModel: SearchProtocolModel by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_SEARCH_PROTOCOL_MODEL, SearchProtocolModel::class.java)
                ?: SearchProtocolModel()
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<SearchProtocolModel>(ARG_SEARCH_PROTOCOL_MODEL) ?: SearchProtocolModel()
        }
    }

    /**
     * The content view is built and wired by setUp before it is given to the builder, so every
     * listener is in place when the dialog first shows.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_fragment_search_protocol, null)
        setUp(view)
        builder.setView(view)

        return builder.create()?.apply {
            // Outside touches and the normal cancel path are turned off, so the only ways to close
            // are the buttons and the back key handled below.
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            // Because the dialog is not cancelable, the back key would otherwise do nothing, so it
            // dismisses here explicitly. Returning true consumes the key; any other key returns
            // false and gets default handling.
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss()
                    true
                } else {
                    false
                }
            }

            // This is requested on the dialog before it is shown. A window feature must be
            // requested before content is added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.apply {
                // A transparent background lets the inflated layout draw its own shape instead of
                // the default dialog frame.
                setBackgroundDrawable(ColorDrawable(0))
            }
        }!!
    }

    /**
     * The order of steps matters. The date memories must be filled from the model before
     * setCheckBoxStateForStartAndEndDate runs. A checked date re-applies the remembered values
     * through onDateSelected, so an unfilled memory would write 0/0/0 into the model.
     */
    private fun setUp(view: View) {
        alarmNetNumberEditText = view.findViewById(R.id.alarmnet_number_edit_text)
        alarmNetNumberResetIcon = view.findViewById(R.id.alarmnet_number_reset_icon)
        val muteCheckBoxLayout: LinearLayout = view.findViewById(R.id.lin_mute_checkbox)
        val revisionCheckBoxLayout: LinearLayout = view.findViewById(R.id.lin_revision_checkbox)
        val alarmCheckBoxLayout: LinearLayout = view.findViewById(R.id.lin_alarm_checkbox)
        val ruheCheckBoxLayout: LinearLayout = view.findViewById(R.id.lin_ruhe_checkbox)
        val storungCheckBoxLayout: LinearLayout = view.findViewById(R.id.lin_storung_checkbox)
        val startDateCheckBoxLayout: LinearLayout = view.findViewById(R.id.lin_start_date_checkbox)
        val endDateCheckBoxLayout: LinearLayout = view.findViewById(R.id.lin_end_date_checkbox)
        val muteCheckBox: ImageView = view.findViewById(R.id.mute_checkbox)
        val revisionCheckBox: ImageView = view.findViewById(R.id.revision_checkbox)
        val alarmCheckBox: ImageView = view.findViewById(R.id.alarm_checkbox)
        val ruheCheckBox: ImageView = view.findViewById(R.id.ruhe_checkbox)
        val storungCheckBox: ImageView = view.findViewById(R.id.storung_checkbox)
        startDateCheckBox = view.findViewById(R.id.start_date_checkbox)
        endDateCheckBox = view.findViewById(R.id.end_date_checkbox)
        startDateTextView = view.findViewById(R.id.start_date_text_view)
        endDateTextView = view.findViewById(R.id.end_date_text_view)
        onClickCheckbox(muteCheckBoxLayout, muteCheckBox)
        onClickCheckbox(revisionCheckBoxLayout, revisionCheckBox)
        onClickCheckbox(alarmCheckBoxLayout, alarmCheckBox)
        onClickCheckbox(ruheCheckBoxLayout, ruheCheckBox)
        onClickCheckbox(storungCheckBoxLayout, storungCheckBox)
        // The non-null assertions throw if the layout lacks these ids. The fields were assigned
        // just above.
        onClickStartAndEndDateCheckBox(true, startDateCheckBoxLayout, startDateCheckBox!!)
        onClickStartAndEndDateCheckBox(false, endDateCheckBoxLayout, endDateCheckBox!!)

        // set checkbox state
        muteCheckBox.isSelected = searchProtocolModel.muteChecked
        revisionCheckBox.isSelected = searchProtocolModel.revisionChecked
        alarmCheckBox.isSelected = searchProtocolModel.alarmChecked
        ruheCheckBox.isSelected = searchProtocolModel.ruheChecked
        storungCheckBox.isSelected = searchProtocolModel.storungChecked

        // onClick date picker
        onClickDatePicker(true, startDateTextView)
        onClickDatePicker(false, endDateTextView)

        // init start and end date
        yearMonthDayStartDateBeforeInvisible.updateYearMonthDay(
            searchProtocolModel.yearStartDate,
            searchProtocolModel.monthStartDate,
            searchProtocolModel.dayOfMonthStartDate
        )
        yearMonthDayEndDateBeforeInvisible.updateYearMonthDay(
            searchProtocolModel.yearEndDate, searchProtocolModel.monthEndDate,
            searchProtocolModel.dayOfMonthEndDate
        )
        // The model decides whether each date starts checked. That choice also sets the text
        // visibility and passes the date through onDateSelected, which fills the label.
        setCheckBoxStateForStartAndEndDate(true, searchProtocolModel.isCheckedStartDate())
        setCheckBoxStateForStartAndEndDate(false, searchProtocolModel.isCheckedEndDate())
        handleResetIcons()
        val btnCancel: View = view.findViewById(R.id.btn_cancel)
        // The listener is cleared here, so cancelling never delivers a result.
        btnCancel.setSingleClickListener {
            hideKeyboardThenDismiss()
            onClickSearchListener = null
        }
        val btnSearch: View = view.findViewById(R.id.btn_search)
        // The flags come from each checkbox's selected state and the text from the edit field. The
        // dates come from the shared model, which holds 0/0/0 for any unchecked date. The init
        // flag is copied unchanged from the incoming model.
        btnSearch.setSingleClickListener {
            hideKeyboardThenDismiss()
            onClickSearchListener?.onClickSearch(
                SearchProtocolModel(
                    alarmNetNumber = alarmNetNumberEditText?.text.toString(),
                    muteChecked = muteCheckBox.isSelected,
                    revisionChecked = revisionCheckBox.isSelected,
                    alarmChecked = alarmCheckBox.isSelected,
                    ruheChecked = ruheCheckBox.isSelected,
                    storungChecked = storungCheckBox.isSelected,
                    yearStartDate = searchProtocolModel.yearStartDate,
                    monthStartDate = searchProtocolModel.monthStartDate,
                    dayOfMonthStartDate = searchProtocolModel.dayOfMonthStartDate,
                    yearEndDate = searchProtocolModel.yearEndDate,
                    monthEndDate = searchProtocolModel.monthEndDate,
                    dayOfMonthEndDate = searchProtocolModel.dayOfMonthEndDate,
                    shouldInitStartDateEndDateBeforeShowingSearchDialog = searchProtocolModel.shouldInitStartDateEndDateBeforeShowingSearchDialog
                )
            )
        }
    }

    /**
     * on click checkbox
     * @param linCheckBox: layout [LinearLayout]
     * @param imageCheckBox: image that need to be modified when click on the layout [ImageView]
     */
    private fun onClickCheckbox(linCheckBox: LinearLayout, imageCheckBox: ImageView) {
        // Toggling isSelected is the only checked state these filters have. The search button
        // reads it back when it is clicked.
        linCheckBox.setSingleClickListener { imageCheckBox.isSelected = !imageCheckBox.isSelected }
    }

    private fun onClickStartAndEndDateCheckBox(
        isStartDate: Boolean,
        linCheckBox: LinearLayout,
        imageCheckBox: ImageView
    ) {
        // The new state is the opposite of the image's current selection. This goes through the
        // shared setter so visibility and the model change together.
        linCheckBox.setSingleClickListener {
            setCheckBoxStateForStartAndEndDate(isStartDate, !imageCheckBox.isSelected)
        }
    }

    /**
     * Checking shows the date text and re-applies the remembered date. Unchecking writes 0/0/0
     * into the model; since year > 0 then fails in onDateSelected, the memory is kept. Example:
     * the memory holds a date with year Y > 0. Unchecking stores 0 in the model, and checking
     * again passes Y back in. INVISIBLE keeps the text's space in the layout, so the rows do not
     * shift.
     */
    private fun setCheckBoxStateForStartAndEndDate(isStartDate: Boolean, isChecked: Boolean) {
        if (isChecked) {
            if (isStartDate) {
                startDateCheckBox?.isSelected = isChecked
                startDateTextView?.visibility = View.VISIBLE
                onDateSelected(
                    isStartDate,
                    yearMonthDayStartDateBeforeInvisible.year,
                    yearMonthDayStartDateBeforeInvisible.month,
                    yearMonthDayStartDateBeforeInvisible.dayOfMonth
                )
            } else {
                endDateCheckBox?.isSelected = isChecked
                endDateTextView?.visibility = View.VISIBLE
                onDateSelected(
                    isStartDate,
                    yearMonthDayEndDateBeforeInvisible.year,
                    yearMonthDayEndDateBeforeInvisible.month,
                    yearMonthDayEndDateBeforeInvisible.dayOfMonth
                )
            }
        } else {
            onDateSelected(isStartDate, 0, 0, 0)
            if (isStartDate) {
                startDateCheckBox?.isSelected = isChecked
                startDateTextView?.visibility = View.INVISIBLE
            } else {
                endDateCheckBox?.isSelected = isChecked
                endDateTextView?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The keyboard is hidden through the edit field's window token source before dismissal, while
     * the view still exists.
     */
    private fun hideKeyboardThenDismiss() {
        alarmNetNumberEditText?.let { KeyBoardUtils.hideKeyboard(it) }
        dismiss()
    }

    /**
     * The initial text and icon visibility are set before the text listener is added. Because of
     * that, the programmatic setText does not go through the debounced callback, and the icon
     * state is set by hand. The icon is GONE for empty text and VISIBLE otherwise.
     */
    private fun handleResetIcons() {
        alarmNetNumberResetIcon?.setSingleClickListener {
            alarmNetNumberEditText?.setText("")
        }
        alarmNetNumberEditText?.apply {
            setText(searchProtocolModel.alarmNetNumber)
            if (searchProtocolModel.alarmNetNumber.isEmpty()) {
                alarmNetNumberResetIcon?.visibility = View.GONE
            } else {
                alarmNetNumberResetIcon?.visibility = View.VISIBLE
            }
            // The listener is bound to the fragment lifecycle. It switches the reset icon on the
            // text value it reports, using the same empty-means-GONE rule.
            addTextChangedListener(DebouncingEmptyTextListener(
                lifeCycle = lifecycle,
                onEmpty = {
                    if (it.isEmpty()) {
                        alarmNetNumberResetIcon?.visibility = View.GONE
                    } else {
                        alarmNetNumberResetIcon?.visibility = View.VISIBLE
                    }
                }
            ))
        }
    }

    /**
     * on click material text view and show date picker
     * @param isStartDate [Boolean] indicate calendar dialog was used by click on start date text view or end date text view
     * @param view: click view
     */
    private fun onClickDatePicker(
        isStartDate: Boolean,
        view: MaterialTextView?,
    ) {
        // Each picker is bounded by the opposite date: the start date by the end date, and the end
        // date by the start date. 0L is passed for the open side. This fragment is passed as the
        // listener, so the chosen date comes back through onDateSelected.
        view?.setSingleClickListener {
            activity?.let { activity ->
                if (isStartDate) {
                    DatePickerHelper.showDatePicker(
                        activity = activity,
                        isStartDate = isStartDate,
                        selectedYear = searchProtocolModel.yearStartDate,
                        selectedMonth = searchProtocolModel.monthStartDate,
                        selectedDayOfMonth = searchProtocolModel.dayOfMonthStartDate,
                        startDate = 0L,
                        endDate = DatePickerHelper.parseDateToMilliseconds(
                            searchProtocolModel.yearEndDate,
                            searchProtocolModel.monthEndDate,
                            searchProtocolModel.dayOfMonthEndDate
                        ),
                        dateSelectedInterface = this
                    )
                } else {
                    DatePickerHelper.showDatePicker(
                        activity = activity,
                        isStartDate = isStartDate,
                        selectedYear = searchProtocolModel.yearEndDate,
                        selectedMonth = searchProtocolModel.monthEndDate,
                        selectedDayOfMonth = searchProtocolModel.dayOfMonthEndDate,
                        startDate = DatePickerHelper.parseDateToMilliseconds(
                            searchProtocolModel.yearStartDate,
                            searchProtocolModel.monthStartDate,
                            searchProtocolModel.dayOfMonthStartDate
                        ),
                        endDate = 0L,
                        dateSelectedInterface = this
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Dropping the caller's listener here means the fragment holds no reference to the caller
        // once its view is gone.
        onClickSearchListener = null
        super.onDestroyView()
    }

    /**
     * update search protocol model after on date selected
     * @param isStartDate [Boolean]: indicate date was selected out of start date text view or end date text view
     * @param year: [Int]
     * @param month: [Int]
     * @param dayOfMonth: [Int]
     */
    override fun onDateSelected(isStartDate: Boolean, year: Int, month: Int, dayOfMonth: Int) {
        // Called both by the picker and by setCheckBoxStateForStartAndEndDate. The model is
        // updated first, then the label is set from the model's own formatted date. The memory is
        // refreshed only for a year above zero, so a 0/0/0 clear never erases the last real date.
        if (isStartDate) {
            searchProtocolModel.setStartDate(year, month, dayOfMonth)
            startDateTextView?.text = searchProtocolModel.getStartDate()
            if (year > 0) {
                yearMonthDayStartDateBeforeInvisible.updateYearMonthDay(
                    searchProtocolModel.yearStartDate,
                    searchProtocolModel.monthStartDate,
                    searchProtocolModel.dayOfMonthStartDate
                )
            }
        } else {
            searchProtocolModel.setEndDate(year, month, dayOfMonth)
            endDateTextView?.text = searchProtocolModel.getEndDate()
            if (year > 0) {
                yearMonthDayEndDateBeforeInvisible.updateYearMonthDay(
                    searchProtocolModel.yearEndDate,
                    searchProtocolModel.monthEndDate,
                    searchProtocolModel.dayOfMonthEndDate
                )
            }
        }
    }

    companion object {
        const val ARG_SEARCH_PROTOCOL_MODEL = "SEARCH_PROTOCOL_MODEL"

        /**
         * This is the way to pass a model in. Without the argument, the lazy property falls back
         * to a default model.
         */
        fun newInstance(
            searchProtocolModel: SearchProtocolModel
        ): SearchProtocolDialogFragment {
            // The defaults are applied to the caller's instance itself before it is put into the
            // Bundle.
            searchProtocolModel.checkAndSetDefaultValuesForStartDateAndEndDate()
            val fragment = SearchProtocolDialogFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_SEARCH_PROTOCOL_MODEL, searchProtocolModel)
            }
            return fragment
        }
    }

    /**
     * onClickSearch receives a freshly built model each time search is clicked, as long as a
     * listener is set.
     */
    interface OnClickSearchListener {
        fun onClickSearch(searchProtocolModel: SearchProtocolModel)
    }

}
