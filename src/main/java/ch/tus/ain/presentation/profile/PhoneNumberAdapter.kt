/*
 * Drives an editable list of a profile's phone numbers, where each Profile row pairs a type
 * dropdown with a debounced number field and one extra trailing row appends a new empty mobile
 * entry. Type and number edits are written straight into the Profile objects of currentList and
 * reported through OnPhoneNumberItemListener. Removals and additions submit a new list, and once
 * the list is applied they call disableIfThereIsOneMobileLeft. That method and bindItem share
 * disabledPosition to lock the type picker and hide the remove icon on the sole remaining mobile
 * number, sending a "MOBILE_ONLY" payload so only that row is partially rebound.
 * showingDropDownView lets at most one type dropdown stay open, and release clears it along with
 * lifecycle.
 */
package ch.tus.ain.presentation.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import ch.tus.ain.R
import ch.tus.ain.arch.base.BaseListAdapter
import ch.tus.ain.arch.base.BaseViewHolder
import ch.tus.ain.common.Konst
import ch.tus.ain.common.extension.enterFromRight
import ch.tus.ain.common.extension.exitFromLeft
import ch.tus.ain.common.extension.setBackgroundTint
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.helper.DebouncingQueryTextListener
import ch.tus.ain.databinding.ItemProfilePhoneNumberAddMoreBinding
import ch.tus.ain.databinding.ItemProfilePhoneNumberBinding
import ch.tus.ain.domain.model.Profile

/**
 * Two rows count as the same content when both their label and their value match.
 */
class PhoneNumberAdapter(private var lifecycle: Lifecycle?) : BaseListAdapter<Profile>(
    diffCallback = { old, new ->
        old.label == new.label && old.value == new.value
    }
) {
    // Position of the only remaining mobile number, whose type and removal are locked
    private var disabledPosition: Int? = null

    // Shared by every row: the type field whose dropdown is open now, or null when none is open.
    internal var showingDropDownView: AutoCompleteTextView? = null

    companion object {
        private const val TYPE_ADD_MORE = 1
    }

    // The row after the last phone number is the "add more" button
    override fun getItemViewType(position: Int): Int {
        // With three numbers, positions 0 to 2 are number rows and position 3 is the add-more row.
        return if (position == currentList.size) TYPE_ADD_MORE else 0
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, container: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return if (viewType == TYPE_ADD_MORE) {
            AddMorePhoneNumberViewHolder(ItemProfilePhoneNumberAddMoreBinding.inflate(inflater, container, false))
        } else {
            PhoneNumberViewHolder(ItemProfilePhoneNumberBinding.inflate(inflater, container, false))
        }
    }

    override fun getItemCount(): Int {
        // Adds one slot for the add-more row, so the count is always currentList.size + 1.
        return super.getItemCount() + 1
    }

    override fun onBindItem(holder: BaseViewHolder<*>, item: Profile?, position: Int) {
        when (holder) {
            is AddMorePhoneNumberViewHolder -> Unit
            is PhoneNumberViewHolder -> {
                // A null item leaves the row unbound.
                item ?: return
                holder.bindItem(item)
            }
        }
    }

    override fun onBindItemWithBundle(holder: BaseViewHolder<*>, item: Profile?, position: Int, bundle: Bundle?) {
        when (holder) {
            is PhoneNumberViewHolder -> {
                // A missing bundle or key reads as false, which re-enables the row's remove icon
                // and type picker.
                val shouldDisableRemoveAndTypeSelections = bundle?.getBoolean("MOBILE_ONLY") ?: false
                with(holder.viewBinding) {
                    // INVISIBLE keeps the icon's space in the layout, so the row does not shift
                    // when it is locked.
                    ivShowRemove.visibility = if (shouldDisableRemoveAndTypeSelections) View.INVISIBLE else View.VISIBLE
                    autoCompletePhoneType.isEnabled = shouldDisableRemoveAndTypeSelections.not()
                }
            }
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder<*>) {
        when (viewHolder) {
            is AddMorePhoneNumberViewHolder -> Unit
            is PhoneNumberViewHolder -> Unit
        }
    }

    override fun release() {
        lifecycle = null
        showingDropDownView = null
        super.release()
    }

    // Example: with mobiles at positions 0 and 2, the search yields -1, so a previously locked row
    // gets MOBILE_ONLY false and disabledPosition becomes -1, not null. Later bindItem calls then
    // skip their own lookup.
    fun disableIfThereIsOneMobileLeft() {
        val onlyOneMobileLeftPosition = getOneMobileLeftPosition()
        if (onlyOneMobileLeftPosition == -1) {
            if (disabledPosition != null) {
                notifyItemChanged(requireNotNull(disabledPosition), bundleOf(Pair("MOBILE_ONLY", false)))
                disabledPosition = -1
            }
        } else {
            disabledPosition = onlyOneMobileLeftPosition
            notifyItemChanged(onlyOneMobileLeftPosition, bundleOf(Pair("MOBILE_ONLY", true)))
        }
    }

    private fun getOneMobileLeftPosition(): Int {
        val allItems = currentList
        // Labels are string resource ids, so the match is against the id and not against displayed
        // text.
        val mobileItems = allItems.filter { it.label == R.string.TEL_MOBILE }
        return if (mobileItems.size == 1) {
            // indexOf returns the first profile equal to the lone mobile entry.
            allItems.indexOf(mobileItems.first())
        } else {
            -1
        }
    }

    internal fun dismissCurrentDropDown() {
        showingDropDownView?.dismissDropDown()
        showingDropDownView = null
    }

    inner class PhoneNumberViewHolder(viewBinding: ItemProfilePhoneNumberBinding) :
        BaseViewHolder<ItemProfilePhoneNumberBinding>(viewBinding) {

        init {
            setupTextChangedBehavior()
            setupAutocompleteBehavior()
            setupIconRemoveBehavior()
        }

        fun bindItem(item: Profile) {
            // label is a string resource id, so the resource text is shown.
            viewBinding.autoCompletePhoneType.setText(item.label)
            viewBinding.etPhoneNumber.setText(item.value.toString())
            // The tag stays null until the end of the first bind sets it, so only rebinds of a
            // holder refresh the line tint here.
            if (viewBinding.etPhoneNumber.tag != null) {
                viewBinding.lineView.setBackgroundTint(
                    getColorByValue(item.value.toString())
                )
            }
            // Computed lazily on the first bind; after that it changes only through
            // disableIfThereIsOneMobileLeft.
            if (disabledPosition == null) {
                disabledPosition = getOneMobileLeftPosition()
            }
            if (disabledPosition == bindingAdapterPosition) {
                with(viewBinding) {
                    ivShowRemove.visibility = View.INVISIBLE
                    autoCompletePhoneType.isEnabled = false
                }
            }
            // Set after the tint check, so the check above sees the previous bind's tag.
            viewBinding.etPhoneNumber.tag = item.label
            // Replaced on every bind, so losing focus colors the line by the currently bound
            // item's value.
            viewBinding.etPhoneNumber.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    viewBinding.lineView.setBackgroundTint(
                        getColorByValue(item.value.toString())
                    )
                }
            }
        }

        private fun setupAutocompleteBehavior() {
            viewBinding.autoCompletePhoneType.apply {
                // Dropdown positions index into this list, which turns a picked row back into a
                // label resource id.
                val autoCompleteListItems = arrayListOf(R.string.TEL_MOBILE, R.string.TEL_OFFICE, R.string.TEL_PRIVAT)
                // The pager type is offered only when Konst.isHekatron is false.
                if (Konst.isHekatron.not()) {
                    autoCompleteListItems.add(R.string.TEL_PAGER)
                }
                val adapter =
                    ArrayAdapter(
                        this.context,
                        android.R.layout.simple_dropdown_item_1line,
                        autoCompleteListItems.map {
                            this.context.getString(it)
                        }
                    )
                // A threshold of 1 is the smallest number of typed characters the widget accepts
                // before it filters.
                threshold = 1
                setAdapter(adapter)
                setSingleClickListener {
                    if (this@apply != showingDropDownView) {
                        dismissCurrentDropDown()
                    }
                    // Clearing the filter makes the dropdown list every type, whatever text the
                    // field holds.
                    adapter.filter.filter(null)
                    this@apply.showDropDown()
                    showingDropDownView = this@apply
                }
                setOnItemClickListener { _, _, position, _ ->
                    val listener = listener ?: return@setOnItemClickListener
                    // The label is changed in place on the Profile in currentList, and that same
                    // list is reported.
                    getItem(bindingAdapterPosition)?.let { profile ->
                        profile.label = autoCompleteListItems[position]
                        listener.onPhoneNumberChanged(currentList)
                    }
                    // Re-checks the lock: for example, changing one of two mobiles to office
                    // leaves one mobile, which then gets locked.
                    disableIfThereIsOneMobileLeft()
                }
            }
        }

        private fun setupTextChangedBehavior() {
            // Without a lifecycle no watcher is attached, so number edits are neither tinted nor
            // reported.
            lifecycle?.let {
                viewBinding.etPhoneNumber.apply {
                    addTextChangedListener(
                        DebouncingQueryTextListener(
                            it,
                            onDebouncingQueryTextChange = { newText ->
                                if (viewBinding.etPhoneNumber.tag != null) {
                                    // Empty text tints the line with the error color.
                                    viewBinding.lineView.setBackgroundTint(
                                        getColorByValue(newText ?: "")
                                    )
                                }
                                val listener = listener ?: return@DebouncingQueryTextListener
                                getItem(bindingAdapterPosition)?.let { profile ->
                                    profile.value = newText ?: ""
                                    listener.onPhoneNumberChanged(currentList)
                                }
                            }
                        )
                    )
                }
            }
        }

        private fun setupIconRemoveBehavior() {
            with(viewBinding) {
                ivShowRemove.setSingleClickListener {
                    dismissCurrentDropDown()
                    // Tapping ivShowRemove toggles the ivRemove confirmation icon, animating it in
                    // or out.
                    if (ivRemove.isVisible) {
                        ivRemove.exitFromLeft()
                    } else {
                        ivRemove.enterFromRight()
                    }
                }
                ivRemove.setSingleClickListener {
                    dismissCurrentDropDown()
                    ivRemove.isVisible = false
                    val listener = listener ?: return@setSingleClickListener
                    // Removes from a copy, because the list held by the adapter is not edited
                    // directly.
                    val newList = currentList.toMutableList().apply {
                        removeAt(bindingAdapterPosition)
                    }
                    // The callback runs after the new list is applied, so the lock check and the
                    // listener both see the shortened list.
                    submitList(newList) {
                        listener.onPhoneNumberRemoved(
                            newList
                        )
                        disableIfThereIsOneMobileLeft()
                    }
                }
            }
        }

        /**
         * Returns a color resource: color_error for an empty value and color_tertiary for any
         * other value.
         */
        internal fun getColorByValue(value: String) = if (value.isEmpty()) R.color.color_error else R.color.color_tertiary

        /**
         * Reads as null when no item listener is set; each use returns early in that case.
         */
        val listener get() = getItemListener as OnPhoneNumberItemListener?
    }

    inner class AddMorePhoneNumberViewHolder(viewBinding: ItemProfilePhoneNumberAddMoreBinding) :
        BaseViewHolder<ItemProfilePhoneNumberAddMoreBinding>(viewBinding) {

        init {
            // Appends an empty mobile entry. Once it is applied, the lock check runs again, so a
            // row that was the lone mobile unlocks because there are now two.
            viewBinding.root.setSingleClickListener {
                dismissCurrentDropDown()
                submitList(
                    currentList.toMutableList()
                        .plus(
                            Profile.createWithInfoType(R.string.TEL_MOBILE, "")
                        ).toList()
                ) {
                    disableIfThereIsOneMobileLeft()
                }
            }
        }
    }

    // Callbacks receive the whole current list rather than a single changed item.
    abstract class OnPhoneNumberItemListener : BaseListAdapter.OnItemListener<Profile> {
        abstract fun onPhoneNumberChanged(numbers: List<Profile>)

        abstract fun onPhoneNumberRemoved(numbers: List<Profile>)

        /**
         * Row taps are ignored, because each row's controls handle their own input.
         */
        override fun onRootClicked(item: Profile, position: Int) = Unit
    }
}
