/*
 * Shows a profile as a RecyclerView list and turns each edit back into changes on the Profile
 * items. Each row's Profile.Type picks one of six view holders. Text and password edits arrive
 * through a lifecycle-bound debounced listener; the holder writes them into the item's value,
 * recolours the underline and reports the item to the adapter's item listener. That listener is
 * cast to OnBasicInfoChangedListener or OnRestrictInfoChangedListener depending on the row.
 * Positions and flags recorded while rows are bound are read by later binds and checks, so the
 * order in which rows bind changes both the password match and the checkbox state.
 */
package ch.tus.ain.presentation.profile

import android.content.res.ColorStateList
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import ch.tus.ain.R
import ch.tus.ain.arch.base.BaseListAdapter
import ch.tus.ain.arch.base.BaseViewHolder
import ch.tus.ain.common.Konst
import ch.tus.ain.common.extension.colorError
import ch.tus.ain.common.extension.colorOK
import ch.tus.ain.common.extension.colorTertiary
import ch.tus.ain.common.extension.getCompatColor
import ch.tus.ain.common.extension.showTopSnackBar
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.helper.DebouncingQueryTextListener
import ch.tus.ain.common.utils.KeyBoardUtils
import ch.tus.ain.common.utils.ValidationUtils
import ch.tus.ain.databinding.ItemProfileCheckboxBinding
import ch.tus.ain.databinding.ItemProfileDropdownBinding
import ch.tus.ain.databinding.ItemProfileInfoBinding
import ch.tus.ain.databinding.ItemProfilePasswordBinding
import ch.tus.ain.databinding.ItemProfileSwitchBinding
import ch.tus.ain.databinding.ItemProfileTextBinding
import ch.tus.ain.domain.model.Profile
import ch.tus.ain.domain.validator.EmailValidator
import com.google.android.material.textfield.TextInputEditText

/**
 * fragment is only used to show snackbars; when it is null, validation messages are skipped.
 * lifecycle is required for the debounced text listeners: without it, info and password rows never
 * write typed text back into their items. The diff callback compares only value, so two items with
 * equal values count as the same item even when their labels differ.
 */
class ProfileAdapter(
    private val fragment: Fragment? = null,
    private val lifecycle: Lifecycle? = null,
    private val normalDisplay: Boolean = false,
    private val isOnEditScreen: Boolean = false,
    private val isRegisterScreen: Boolean = false
) :
    BaseListAdapter<Profile>({ oldItem, newItem ->
        oldItem.value == newItem.value
    }) {

    // Written when a PIN_TO_OBJECT switch binds: true when that switch is off. Checkbox rows read
    // it at their own bind, so a checkbox follows the last PIN_TO_OBJECT bind that came before it.
    var shouldDisableCheckBoxOnlySA = false
    // Set to true by the first PIN_TO_OBJECT bind and never reset here, so every switch bound
    // after that shows its underline.
    var showShowUnderlineBelowPinToObject: Boolean = false
    // Stays -1 until a checkbox row binds, then holds the position of the most recent checkbox
    // bind.
    var positionOfCheckBoxAllowPinToObjectOnlySA = -1
    // Set only by the first password row that binds; later password binds leave it alone. Retype
    // checks read the new password from this position.
    var positionOfNewPassword: Int = -1

    // Profile.Type.ordinal serves as the view type, and onCreateViewHolder maps it back by
    // comparing ordinals.
    override fun getItemViewType(position: Int): Int {
        return currentList[position].type.ordinal
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        container: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*> {
        return if (viewType == Profile.Type.Toggle.ordinal) {
            SwitchViewHolder(
                ItemProfileSwitchBinding
                    .inflate(inflater, container, false)
            )
        } else if (viewType == Profile.Type.Dropdown.ordinal) {
            DropdownViewHolder(
                ItemProfileDropdownBinding.inflate(
                    inflater,
                    container,
                    false
                )
            )
        } else if (viewType == Profile.Type.Password.ordinal) {
            PasswordViewHolder(
                ItemProfilePasswordBinding.inflate(
                    inflater,
                    container,
                    false
                )
            )
        } else if (viewType == Profile.Type.Checkbox.ordinal) {
            CheckBoxViewHolder(
                ItemProfileCheckboxBinding.inflate(
                    inflater,
                    container,
                    false
                )
            )
        } else if (viewType == Profile.Type.Text.ordinal) {
            TextViewHolder(
                ItemProfileTextBinding.inflate(
                    inflater,
                    container,
                    false
                )
            )
        } else {
            // Any type not matched above, including the info type, gets the plain info row.
            InfoViewHolder(
                ItemProfileInfoBinding
                    .inflate(inflater, container, false)
            )
        }
    }

    // In every branch a null item returns at once, so nothing is bound and the recorded positions
    // are not touched.
    override fun onBindItem(
        holder: BaseViewHolder<*>, item: Profile?, position: Int
    ) {
        if (holder is InfoViewHolder) {
            holder.onBindItem(item ?: return)
        } else if (holder is SwitchViewHolder) {
            holder.bindItem(item ?: return)
        } else if (holder is DropdownViewHolder) {
            holder.bindItem(item ?: return)
        } else if (holder is PasswordViewHolder) {
            if (item == null) return
            // For example, if the new-password row binds first at position 3, the value stays 3
            // even when the retype row at 4 binds later.
            if (positionOfNewPassword == -1)
                positionOfNewPassword = position
            holder.bindItem(item)
        } else if (holder is CheckBoxViewHolder) {
            if (item == null) return
            // Overwritten on every checkbox bind, so when there are several checkboxes the last
            // one bound wins.
            positionOfCheckBoxAllowPinToObjectOnlySA = position
            holder.bindItem(item)
        } else if (holder is TextViewHolder) {
            holder.onBindItem(item ?: return)
        }
    }

    /**
     * Set line color matching with data input error
     */
    private fun setLineColorByProfile(view: View, item: Profile?) {
        // Each label maps to one rule. Failing rules tint the underline with the error colour and
        // set contentDescription to "required_field". Passing rules use the tertiary colour and a
        // null description. TOKEN always uses the OK colour.
        when (item?.label) {
            R.string.TOKEN -> {
                ViewCompat.setBackgroundTintList(
                    view,
                    ColorStateList.valueOf(view.context.colorOK())
                )
                view.contentDescription = null
            }

            R.string.FIRST_NAME, R.string.LAST_NAME -> {
                // The minimum is 2 characters and the value is not trimmed: "A" is an error and
                // "Al" passes.
                setLineColorForFirstNameLastNameAndPassword(view, item, 2)
            }

            R.string.NEW_PASSWORD -> {
                // With a minimum of 8, "abc1234" (7 characters) is an error and "abc12345" passes.
                setLineColorForFirstNameLastNameAndPassword(view, item, 8)
            }

            R.string.RETYPE_NEW_PASSWORD -> {
                setLineColorForRetypeNewPassword(view, item)
            }

            // Street, post code and PLZ city are never flagged, whatever their value.
            R.string.STREET, R.string.POST_CODE, R.string.PLZ_CITY -> {
                view.contentDescription = null
                ViewCompat.setBackgroundTintList(
                    view,
                    ColorStateList.valueOf(view.context.colorTertiary())
                )
            }

            R.string.CITY -> {
                setLineColorForCity(view, item)
            }

            R.string.EMAIL -> {
                setLineColorForEmail(view, item)
            }

            else -> {
                setLineColorForOtherCases(view, item)
            }
        }
    }

    // item must not be null because of the !! below. The length check uses value.toString(), so
    // leading and trailing spaces count.
    private fun setLineColorForFirstNameLastNameAndPassword(
        view: View,
        item: Profile?,
        lengthMin: Int
    ) {
        val colorValue: Int
        if (item!!.value.toString().length < lengthMin) {
            view.contentDescription = "required_field"
            colorValue = view.context.colorError()
        } else {
            view.contentDescription = null
            colorValue = view.context.colorTertiary()
        }
        ViewCompat.setBackgroundTintList(
            view,
            ColorStateList.valueOf(colorValue)
        )
    }

    private fun setLineColorForRetypeNewPassword(view: View, item: Profile?) {
        // When no password row has bound yet, this leaves the underline exactly as it was.
        if (positionOfNewPassword > -1) {
            val newPassword = getItem(positionOfNewPassword)

            val colorValue: Int
            // Compares untrimmed strings. "abc12345" against "abc1234" is an error, and so is any
            // difference in spaces.
            if (item!!.value.toString() != newPassword?.value.toString()) {
                view.contentDescription = "required_field"
                colorValue = view.context.colorError()
            } else {
                view.contentDescription = null
                colorValue = view.context.colorTertiary()
            }
            ViewCompat.setBackgroundTintList(
                view,
                ColorStateList.valueOf(colorValue)
            )
        }
    }

    private fun setLineColorForCity(view: View, item: Profile?) {
        val colorValue: Int
        // The value is trimmed before checking and an empty city passes. " A " trims to "A", which
        // has length 1 and is an error; "" passes.
        val inputCity = item!!.value.toString().trim()
        if (inputCity.length < 2 && inputCity.isNotEmpty()) {
            // The snackbar only appears off the register screen and when the untrimmed value is
            // exactly one character. " A" has length 2 untrimmed, so it is coloured as an error
            // but shows no snackbar.
            if (!isRegisterScreen && item.value.toString().length == 1) {
                val errMsg =
                    "${view.context.getString(R.string.CITY)}: " +
                            view.context.getString(
                                R.string.GUIDE_MIN_MAX_LENGTH, 2, 45
                            )
                fragment?.apply {
                    // Shows the message on the fragment's view, falling back to the root of the
                    // underline's view.
                    showTopSnackBar(this.view ?: view.rootView, errMsg)
                }
            }
            view.contentDescription = "required_field"
            colorValue = view.context.colorError()
        } else {
            view.contentDescription = null
            colorValue = view.context.colorTertiary()
        }
        ViewCompat.setBackgroundTintList(
            view,
            ColorStateList.valueOf(colorValue)
        )
    }

    private fun setLineColorForEmail(view: View, item: Profile?) {
        val colorValue: Int
        // The email is only validated on the register screen; anywhere else the underline is
        // always tertiary. validate returns non-null when the address is rejected.
        if (isRegisterScreen && EmailValidator.validate(
                item!!.value.toString()
            ) != null
        ) {
            view.contentDescription = "required_field"
            colorValue = view.context.colorError()
        } else {
            view.contentDescription = null
            colorValue = view.context.colorTertiary()
        }
        ViewCompat.setBackgroundTintList(
            view,
            ColorStateList.valueOf(colorValue)
        )
    }

    private fun setLineColorForOtherCases(view: View, item: Profile?) {
        val colorValue: Int
        // Any non-empty value passes. A null item, a null value or an empty string is flagged.
        if (item?.value?.toString()?.isNotEmpty() == true) {
            view.contentDescription = null
            colorValue = view.context.colorTertiary()
        } else {
            view.contentDescription = "required_field"
            colorValue = view.context.colorError()
        }
        ViewCompat.setBackgroundTintList(
            view,
            ColorStateList.valueOf(colorValue)
        )
    }

    // Returns the recorded checkbox row only while its label is ONLY_SYS_ADMIN_CHANGE, and null in
    // every other case, including when no checkbox has bound.
    fun getProfileAllowPinToObjectOnlySA(): Profile? {
        if (positionOfCheckBoxAllowPinToObjectOnlySA > -1) {
            val profile = getItem(positionOfCheckBoxAllowPinToObjectOnlySA)
            if (profile?.label == R.string.ONLY_SYS_ADMIN_CHANGE) {
                return profile
            }
        }
        return null
    }

    // Info, password and dropdown rows cast the adapter's item listener to this type, so the
    // listener must subclass it whenever such rows exist. Root clicks are ignored.
    abstract class OnBasicInfoChangedListener : BaseListAdapter.OnItemListener<Profile> {
        abstract fun onBasicInfoValueChange(item: Profile)

        override fun onRootClicked(item: Profile, position: Int) {}

    }

    // Switch and checkbox rows cast the item listener to this type instead; a listener of the
    // other subclass fails that cast.
    abstract class OnRestrictInfoChangedListener : BaseListAdapter.OnItemListener<Profile> {
        abstract fun onRestrictChangeDataChanged(item: Profile)

        override fun onRootClicked(item: Profile, position: Int) {}
    }

    inner class InfoViewHolder(viewBinding: ItemProfileInfoBinding) :
        BaseViewHolder<ItemProfileInfoBinding>(viewBinding) {

        /**
         * Holds the filters the layout was inflated with. onBindItem restores them so a recycled
         * holder does not keep the previous row's length or character filters.
         */
        private val defaultFilters: Array<InputFilter> = viewBinding.editText.filters

        init {
            setTextChangedListener()
        }

        private fun getListener(): OnBasicInfoChangedListener? {
            return this@ProfileAdapter.getItemListener as OnBasicInfoChangedListener?
        }

        /**
         * The tag starts as null, so the first bind skips underline colouring. Once the tag holds
         * a label, each later text change and bind recolours the underline.
         */
        private fun setTextChangedListener() {
            lifecycle?.let {
                viewBinding.editText.tag = null
                viewBinding.editText.addTextChangedListener(
                    DebouncingQueryTextListener(it) { text ->
                        val profile = getItem(bindingAdapterPosition) ?: return@DebouncingQueryTextListener
                        // A null text is stored as an empty string.
                        profile.value = text ?: ""
                        if (viewBinding.editText.tag != null)
                            setLineColorByProfile(viewBinding.lineView, profile)
                        getListener()?.onBasicInfoValueChange(profile)
                    }
                )
            }
        }

        fun onBindItem(item: Profile) {
            viewBinding.textInputLayout.setHint(item.label)
            // Filters are reset before setText, so text from the item is not cut by the previous
            // row's filters. setupDataConstraints then applies the filters for this label.
            viewBinding.editText.filters = defaultFilters
            viewBinding.editText.setText(item.value.toString())

            setEditTextEditable(item)
            setTextInputLayoutCustomEndIcon(item)
            setupDataConstraints(item)

            if (viewBinding.editText.tag != null)
                setLineColorByProfile(viewBinding.lineView, item)
            // The tag is set after colouring. It both turns colouring on for later binds and is
            // read by the focus listener to choose the check.
            viewBinding.editText.tag = item.label

            // Replaced on every bind. The tag picks which snackbar check runs when focus leaves;
            // the item captured here is used for the final recolour.
            viewBinding.editText.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        when (v?.tag) {
                            R.string.FIRST_NAME -> onFocusChangeFirstName(
                                v as TextInputEditText
                            )

                            R.string.LAST_NAME -> onFocusChangeLastName(v as TextInputEditText)
                            R.string.EMAIL -> onFocusChangeEmail(v as TextInputEditText)
                            R.string.CITY -> onFocusChangeCity(v as TextInputEditText)
                            else -> {}
                        }

                        setLineColorByProfile(viewBinding.lineView, item)
                    }
                }
        }

        /**
         * Only a non-empty trimmed value shorter than 2 characters shows the 2–45 guide; an empty
         * city is accepted.
         */
        private fun onFocusChangeCity(v: TextInputEditText) {
            val inputCity = v.text.toString().trim()
            if (inputCity.length < 2 && inputCity.isNotEmpty()) {
                val errMsg = "${v.context.getString(R.string.CITY)}: " +
                        v.context.getString(
                            R.string.GUIDE_MIN_MAX_LENGTH,
                            2,
                            45
                        )
                fragment?.apply {
                    showTopSnackBar(
                        view ?: viewBinding.root,
                        errMsg
                    )
                }
            }
        }

        /**
         * The text returned by the validator is only used as a fail signal; the snackbar always
         * shows the generic EMAIL_INVALID string.
         */
        private fun onFocusChangeEmail(v: TextInputEditText) {
            val errMsg = EmailValidator.validate(v.text.toString())
            if (errMsg != null) {
                fragment?.apply {
                    showTopSnackBar(
                        view ?: viewBinding.root,
                        v.context.getString(R.string.EMAIL_INVALID)
                    )
                }
            }
        }

        private fun onFocusChangeLastName(v: TextInputEditText) {
            // The value is trimmed, so an empty or spaces-only name also shows the 2–100 guide.
            if (v.text.toString().trim().length < 2) {
                val errMsg = "${v.context.getString(R.string.LAST_NAME)}: " +
                        v.context.getString(R.string.GUIDE_MIN_MAX_LENGTH, 2, 100)
                fragment?.apply {
                    showTopSnackBar(
                        view ?: viewBinding.root,
                        errMsg
                    )
                }
            }
        }

        private fun onFocusChangeFirstName(v: TextInputEditText) {
            // Same rule as last name: a trimmed length below 2, including empty, shows the 2–100
            // guide.
            if (v.text.toString().trim().length < 2) {
                val errMsg = "${v.context.getString(R.string.FIRST_NAME)}: " +
                        v.context.getString(R.string.GUIDE_MIN_MAX_LENGTH, 2, 100)
                fragment?.apply {
                    showTopSnackBar(
                        view ?: viewBinding.root,
                        errMsg
                    )
                }
            }
        }

        /**
         * Limits depend on the label: names and street allow 100 characters, city 45 and post code
         * 10. All of them allow only characters matching the pattern given to ValidationUtils.
         * Other labels keep the default filters restored in onBindItem.
         */
        private fun setupDataConstraints(profile: Profile) {
            val editText = viewBinding.editText
            when (profile.label) {
                R.string.FIRST_NAME -> {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT)
                    editText.filters = arrayOf(
                        InputFilter.LengthFilter(100),
                        ValidationUtils.inputFilter("[a-zA-Z0-9 ]")
                    )
                }

                R.string.LAST_NAME -> {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT)
                    editText.filters = arrayOf(
                        InputFilter.LengthFilter(100),
                        ValidationUtils.inputFilter("[a-zA-Z0-9 ]")
                    )
                }

                R.string.STREET -> {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT)
                    editText.filters = arrayOf(
                        InputFilter.LengthFilter(100),
                        ValidationUtils.inputFilter("[a-zA-Z0-9 ]")
                    )
                }

                R.string.CITY -> {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT)
                    editText.filters = arrayOf(
                        InputFilter.LengthFilter(45),
                        ValidationUtils.inputFilter("[a-zA-Z0-9 ]")
                    )
                }

                R.string.POST_CODE -> {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT)
                    editText.filters = arrayOf(
                        InputFilter.LengthFilter(10),
                        ValidationUtils.inputFilter("[a-zA-Z0-9 ]")
                    )
                }

                else -> {}
            }
        }

        /**
         * There are three states. TOKEN is enabled and fully opaque but cannot be typed into.
         * Editable items are fully interactive. Every other item is enabled only when
         * normalDisplay is set, and dimmed to 0.4 on the edit screen.
         */
        private fun setEditTextEditable(item: Profile?) {
            val editText = viewBinding.editText
            if (item?.label == R.string.TOKEN) {
                editText.isEnabled = true
                editText.alpha = 1f
                // TYPE_NULL plus not focusable keeps the token readable while stopping the
                // keyboard and edits.
                editText.inputType = InputType.TYPE_NULL // set inputType explicit to disable editable
                editText.isFocusable = false
                editText.isClickable = false
            } else if (item != null && item.isEditable) {
                editText.isEnabled = true
                editText.alpha = 1f
                editText.isFocusable = true
                // Focus in touch mode is switched back on because a recycled holder may have shown
                // a read-only row before.
                editText.isFocusableInTouchMode = true
                editText.isClickable = true
                editText.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                editText.isEnabled = normalDisplay
                editText.inputType = InputType.TYPE_NULL // set inputType explicit to disable editable
                editText.isFocusable = false
                if (isOnEditScreen)
                    editText.alpha = 0.4f
                else
                    editText.alpha = 1f
            }
        }

        /**
         * Only TOKEN rows get the check icon tinted with the OK colour. Every other row clears it,
         * so a recycled holder does not keep the icon.
         */
        private fun setTextInputLayoutCustomEndIcon(item: Profile) {
            val textInputLayout = viewBinding.textInputLayout
            if (item.label == R.string.TOKEN) {
                val colorOK = textInputLayout.context.getCompatColor(
                    R.color.color_ok
                )
                textInputLayout.setEndIconDrawable(R.drawable.ic_check_16)
                textInputLayout.setEndIconTintList(ColorStateList.valueOf(colorOK))
            } else {
                textInputLayout.endIconDrawable = null
            }
        }
    }

    // Uses the same debounced write-back and tag-gated colouring as the info row, but applies no
    // input filters or editability changes.
    inner class PasswordViewHolder(viewBinding: ItemProfilePasswordBinding) :
        BaseViewHolder<ItemProfilePasswordBinding>(viewBinding) {

        init {
            setTextChangedListener()
        }

        private fun getListener(): OnBasicInfoChangedListener? {
            return this@ProfileAdapter.getItemListener as OnBasicInfoChangedListener?
        }

        private fun setTextChangedListener() {
            lifecycle?.let {
                viewBinding.editText.tag = null
                viewBinding.editText.addTextChangedListener(
                    DebouncingQueryTextListener(it) { text ->
                        val profile = getItem(bindingAdapterPosition) ?: return@DebouncingQueryTextListener
                        profile.value = text ?: ""
                        if (viewBinding.editText.tag != null)
                            setLineColorByProfile(viewBinding.lineView, profile)
                        getListener()?.onBasicInfoValueChange(profile)
                    }
                )
            }
        }

        fun bindItem(item: Profile) {
            viewBinding.tvLabel.setHint(item.label)
            viewBinding.editText.setText(item.value.toString())
            if (viewBinding.editText.tag != null)
                setLineColorByProfile(viewBinding.lineView, item)
            viewBinding.editText.tag = item.label

            viewBinding.editText.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        when (v?.tag) {
                            // The retype check uses the value stored at positionOfNewPassword, not
                            // the text of a neighbouring view.
                            R.string.RETYPE_NEW_PASSWORD -> onFocusChangeRetypeNewPassword(v as TextInputEditText)
                            R.string.NEW_PASSWORD -> {
                                // The trimmed password must be at least 8 characters; shorter
                                // input, including empty, shows the 8–20 guide.
                                if ((v as TextInputEditText).text.toString().trim().length < 8) {
                                    val errMsg =
                                        "${v.context.getString(R.string.PASSWORD)}: " +
                                                v.context.getString(
                                                    R.string.GUIDE_MIN_MAX_LENGTH, 8, 20
                                                )
                                    fragment?.apply {
                                        showTopSnackBar(
                                            view ?: viewBinding.root,
                                            errMsg
                                        )
                                    }
                                }
                            }

                            else -> {}
                        }

                        // Runs after any message so the underline matches the label rules,
                        // including the retype match.
                        setLineColorByProfile(viewBinding.lineView, item)
                    }
                }
        }

        /**
         * Comparison is done on trimmed values. When the new password is empty or no password row
         * has bound, no message appears. On a mismatch the keyboard is hidden before the snackbar
         * shows.
         */
        private fun onFocusChangeRetypeNewPassword(v: TextInputEditText) {
            val valueNewPwd = if (positionOfNewPassword > -1) {
                getItem(positionOfNewPassword)?.value?.toString() ?: ""
            } else ""
            if (valueNewPwd.isNotEmpty() && valueNewPwd.trim() != v.text.toString().trim()) {
                KeyBoardUtils.hideKeyboard(v)
                fragment?.apply {
                    showTopSnackBar(
                        view ?: viewBinding.root,
                        v.context.getString(R.string.RETYPE_PASSWORD_FAILED_MSG)
                    )
                }
            }
        }
    }

    inner class SwitchViewHolder(viewBinding: ItemProfileSwitchBinding) :
        BaseViewHolder<ItemProfileSwitchBinding>(viewBinding) {

        fun bindItem(item: Profile) {
            viewBinding.tvTitle.setText(item.label)
            viewBinding.swEnabled.isEnabled = item.isEditable
            viewBinding.swEnabled.isClickable = item.isEditable
            // value must hold a Boolean here; anything else makes the cast throw.
            viewBinding.swEnabled.isChecked = item.value as Boolean
            if (item.label == R.string.PIN_TO_OBJECT) {
                // A PIN_TO_OBJECT switch that is off disables the sys-admin checkbox. Only
                // checkbox rows bound after this point see the change.
                shouldDisableCheckBoxOnlySA = !(item.value as Boolean)
                viewBinding.lineView.visibility = View.GONE
                showShowUnderlineBelowPinToObject = true
            } else {
                if (showShowUnderlineBelowPinToObject) {
                    viewBinding.lineView.visibility = View.VISIBLE
                } else {
                    viewBinding.lineView.visibility = View.GONE
                }
            }

            // Dimming only happens on the edit screen, and only for rows that cannot be edited.
            if (isOnEditScreen) {
                if (item.isEditable) viewBinding.tvTitle.alpha = 1f
                else viewBinding.tvTitle.alpha = 0.4f
            } else viewBinding.tvTitle.alpha = 1f

            // The listener is attached after the checked state is set, and each bind replaces the
            // previous one.
            setSwitchCheckedChangeListener()
        }

        private fun getListener(): OnRestrictInfoChangedListener? {
            return this@ProfileAdapter.getItemListener as OnRestrictInfoChangedListener?
        }

        private fun setSwitchCheckedChangeListener() {
            viewBinding.swEnabled.setOnCheckedChangeListener { buttonView, isChecked ->
                val profile = getItem(bindingAdapterPosition) ?: return@setOnCheckedChangeListener
                // Stores the new Boolean in the row's item and reports it to the restrict-change
                // listener.
                profile.value = isChecked
                getListener()?.onRestrictChangeDataChanged(profile)
            }
        }
    }

    // The listener is attached once in init. Setting isChecked in bindItem therefore runs it
    // whenever the state changes, so a checkbox forced off by shouldDisableCheckBoxOnlySA also
    // stores false in its item and reports that.
    inner class CheckBoxViewHolder(viewBinding: ItemProfileCheckboxBinding) :
        BaseViewHolder<ItemProfileCheckboxBinding>(viewBinding) {

        init {
            setSwitchCheckedChangeListener()
        }

        fun bindItem(item: Profile) {
            viewBinding.tvTitle.setText(item.label)
            viewBinding.cbxAllowPinToObjectOnlySa.isEnabled =
                item.isEditable && !shouldDisableCheckBoxOnlySA
            viewBinding.cbxAllowPinToObjectOnlySa.isClickable =
                item.isEditable && !shouldDisableCheckBoxOnlySA

            // For example, a value of true while PIN_TO_OBJECT is off still shows unchecked.
            viewBinding.cbxAllowPinToObjectOnlySa.isChecked =
                (item.value as Boolean) && !shouldDisableCheckBoxOnlySA
            if (isOnEditScreen) {
                if (item.isEditable && !shouldDisableCheckBoxOnlySA)
                    viewBinding.tvTitle.alpha = 1f
                else viewBinding.tvTitle.alpha = 0.4f
            } else viewBinding.tvTitle.alpha = 1f
        }

        private fun getListener(): OnRestrictInfoChangedListener? {
            return this@ProfileAdapter.getItemListener as OnRestrictInfoChangedListener?
        }

        private fun setSwitchCheckedChangeListener() {
            viewBinding.cbxAllowPinToObjectOnlySa.setOnCheckedChangeListener { buttonView, isChecked ->
                val profile = getItem(bindingAdapterPosition) ?: return@setOnCheckedChangeListener
                profile.value = isChecked
                getListener()?.onRestrictChangeDataChanged(profile)
            }
        }
    }

    inner class DropdownViewHolder(viewBinding: ItemProfileDropdownBinding) :
        BaseViewHolder<ItemProfileDropdownBinding>(viewBinding) {

        init {
            setupDropdown()
        }

        fun bindItem(item: Profile) {
            viewBinding.tvLabel.setHint(item.label)
            // The stored language code is shown by its display name; an unknown code shows as
            // Deutsch.
            viewBinding.autoCompleteTextView.setText(codeToLanguage(item.value.toString()))
        }

        private fun getLanguageCodes(): List<String> {
            // When the Konst flag is set, only the German code is offered; otherwise German,
            // French and Italian, in that order.
            return if (Konst.isHekatron)
                listOf(Konst.CODE_LANGUAGE_GERMANY)
            else listOf(
                Konst.CODE_LANGUAGE_GERMANY,
                Konst.CODE_LANGUAGE_FRENCH,
                Konst.CODE_LANGUAGE_ITALIAN
            )
        }

        private fun setupDropdown() {
            val autoCompleteTextView = viewBinding.autoCompleteTextView
            val languages = getLanguageCodes()
            // The display names are built from the same ordered list, so adapter position i stands
            // for languages[i].
            val adapter = ArrayAdapter(
                autoCompleteTextView.context, android.R.layout.simple_dropdown_item_1line,
                languages.map(this::codeToLanguage)
            )
            autoCompleteTextView.setAdapter(adapter)
            // A click clears the filter first, because the text set in bind would otherwise narrow
            // the list; then the full list is shown.
            autoCompleteTextView.threshold = 1
            autoCompleteTextView.setSingleClickListener {
                adapter.filter.filter(null)
                autoCompleteTextView.showDropDown()
            }
            autoCompleteTextView.setOnItemClickListener { parent, view, position, id ->
                val profile = getItem(bindingAdapterPosition) ?: return@setOnItemClickListener
                // Stores the language code, not its display name, then reports the item as a
                // basic-info change.
                profile.value = languages[position]
                getListener()?.onBasicInfoValueChange(profile)
            }
        }

        private fun getListener(): OnBasicInfoChangedListener? {
            return this@ProfileAdapter.getItemListener as OnBasicInfoChangedListener?
        }

        /**
         * Any code outside the three known ones maps to Deutsch.
         */
        private fun codeToLanguage(code: String): String {
            return when (code) {
                Konst.CODE_LANGUAGE_GERMANY -> "Deutsch"
                Konst.CODE_LANGUAGE_ITALIAN -> "Italiano"
                Konst.CODE_LANGUAGE_FRENCH -> "Français"
                else -> "Deutsch"
            }
        }
    }

    inner class TextViewHolder(viewBinding: ItemProfileTextBinding) :
        BaseViewHolder<ItemProfileTextBinding>(viewBinding) {

        fun onBindItem(item: Profile) {
            // Read-only row showing the value as text. It is dimmed to 0.4 only on the edit screen
            // when the item is not editable.
            viewBinding.textView.text = item.value.toString()
            if (isOnEditScreen) {
                if (item.isEditable) viewBinding.textView.alpha = 1f
                else viewBinding.textView.alpha = 0.4f
            } else viewBinding.textView.alpha = 1f
        }
    }
}
