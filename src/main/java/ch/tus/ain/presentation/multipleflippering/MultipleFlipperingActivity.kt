/*
 * Shows a list of flippering items handed over through companion-object statics, lets the user
 * tick items and suppress them through the view model, or dismiss the screen.
 * openMultipleFlipperingActivity stores the list and two flags in statics before starting the
 * activity. onCreate moves them into the view model once and clears them, so the view model's copy
 * is what a recreated instance uses. Item checkbox taps update the view model's selection and
 * re-evaluate the Yes button. A SuppressSuccess state, the close icon, No, OK and back all end in
 * CheckFlipperingLiveData.processFlippering.
 */
package ch.tus.ain.presentation.multipleflippering

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import ch.tus.ain.R
import ch.tus.ain.arch.base.BaseActivity
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.databinding.ActivityMultipleFlipperingBinding
import ch.tus.ain.domain.model.objectdata.FlipperingDataSource
import ch.tus.ain.presentation.home.CheckFlipperingLiveData
import ch.tus.ain.presentation.widgets.ItemMultipleFlipperingView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class MultipleFlipperingActivity : Hilt_MultipleFlipperingActivity<ActivityMultipleFlipperingBinding>(),
    ItemMultipleFlipperingView.CheckBoxTappedCallback {
    override fun provideViewBinding(): ActivityMultipleFlipperingBinding =
        ActivityMultipleFlipperingBinding.inflate(layoutInflater)

    val viewModel: MultipleFlipperingViewModel by viewModels()

    companion object {
        // Handoff slots that onCreate reads and clears. The list travels by reference here, and
        // the Intent below carries no extras.
        var staticFlipperingList: ArrayList<FlipperingDataSource>? = null
        var staticIsFastFlippering: Boolean? = null
        var staticIsDetectedFlippering: Boolean? = null
        fun openMultipleFlipperingActivity(
            activity: Activity,
            flipperList: ArrayList<FlipperingDataSource>,
            isFastFlippering: Boolean,
            isDetectedFlippering: Boolean
        ) {
            // These must be set before startActivity, because the new instance reads them in
            // onCreate.
            staticFlipperingList = flipperList
            staticIsFastFlippering = isFastFlippering
            staticIsDetectedFlippering = isDetectedFlippering
            Intent(
                activity,
                MultipleFlipperingActivity::class.java
            ).also {
                activity.startActivity(it)
            }

            // Sets the animation pair for the transition just started, so it has to follow
            // startActivity.
            activity.overridePendingTransition(R.anim.slide_up, R.anim.nothing)
        }
    }

    /**
     * Read once when the activity is constructed. With no user session it defaults to true, which
     * keeps Yes disabled and is also passed to every item view.
     */
    private val isViewOnly: Boolean = UserPreferencesRepository.userSession?.isViewOnly() ?: true

    /**
     * Observer
     */

    private fun setupObserver() {
        with(viewModel) {
            // Each flow is collected in lifecycleScope, so collection ends when the activity is
            // destroyed.
            loadingObserver.onEach {
                if (it) showProgress() else hideProgress()
            }.launchIn(lifecycleScope)

            failureObserver
                .onEach(::observeFailure)
                .launchIn(lifecycleScope)


            stateObserver
                .onEach(::observeState)
                .launchIn(lifecycleScope)
        }
    }

    private fun observeState(state: MultipleFlipperingState) {
        when (state.stage) {
            // A successful suppression leaves through the same path as cancelling. Initial needs
            // no reaction.
            MultipleFlipperingStage.SuppressSuccess -> {
                cancelButtonTapped()
            }
            else -> {

            }
        }
    }

    /**
     * UI
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeColorStatusBar(R.color.color_caution)
        setupObserver()
        // Only a fresh launch finds the statics set. After recreation they are null and the view
        // model still holds the earlier values.
        if (staticFlipperingList != null) {
            viewModel.flipperingList = staticFlipperingList
            // The == true comparison maps a null flag to false.
            viewModel.isFastFlippering = staticIsFastFlippering == true
            viewModel.isDetectedFlippering = staticIsDetectedFlippering == true
            staticFlipperingList = null
            staticIsFastFlippering = null
            staticIsDetectedFlippering = null
        }
        // With no list, for example when started without openMultipleFlipperingActivity, no views
        // are filled and no click handlers are attached.
        if (viewModel.flipperingList != null) {
            initViews()
            setEvents()
        }
    }

    private fun initViews() {
        viewBinding.toolbarView.toolbarTitle.setText(getString(R.string.FLIPPERING_TITLE))
        // The description is part 1, a blank line, bold part 2, another blank line, then a third
        // part chosen by the flags.
        viewBinding.tvDescription.text = SpannableStringBuilder().apply {
            append(getString(R.string.MULTIPLE_DETECTED_SLOW_FLIPPERING_DESCRIPTION_1))
                .append("\n\n")
                .apply {
                    // The span covers exactly part 2. For example, a 30-character part 1 plus
                    // "\n\n" gives start 32 and end 32 plus part 2's length.
                    val startIndex = this.length
                    append(getString(R.string.MULTIPLE_DETECTED_SLOW_FLIPPERING_DESCRIPTION_2))
                    this.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        this.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                .append("\n\n")
            // The slow-specific text appears only when flippering was detected and is not fast.
            // Every other combination gets the general text.
            if (viewModel.isDetectedFlippering && !viewModel.isFastFlippering) {
                append(getString(R.string.MULTIPLE_DETECTED_SLOW_FLIPPERING_DESCRIPTION_3))
            } else {
                append(getString(R.string.MULTIPLE_DETECTED_FLIPPERING_DESCRIPTION_3))
            }
        }

        // Computed once so that every item view and the button layout agree.
        val canSuppressFlipper = viewModel.canSuppressFlipper()
        viewModel.flipperingList?.let {
            it.forEach { flipperData ->
                viewBinding.llFlipperingList.addView(
                    ItemMultipleFlipperingView(this, null).also { view ->
                        view.displayUI(flipperData, canSuppressFlipper, this, isViewOnly)
                    }
                )
            }
        }
        if (canSuppressFlipper) {
            viewBinding.llWithYesNoButtons.visibility = View.VISIBLE
            // This runs after the Yes/No row is made visible, because updateStatusOfYesButton does
            // nothing while the row is hidden.
            updateStatusOfYesButton()
            viewBinding.btnOk.visibility = View.GONE
        } else {
            viewBinding.llWithYesNoButtons.visibility = View.GONE
            viewBinding.btnOk.visibility = View.VISIBLE
        }
    }

    private fun setEvents() {
        viewBinding.toolbarView.toolbarLeftIcon.setSingleClickListener { cancelButtonTapped() }
        viewBinding.btnNo.setSingleClickListener { cancelButtonTapped() }
        viewBinding.btnOk.setSingleClickListener { cancelButtonTapped() }
        viewBinding.btnYes.setSingleClickListener {
            // The outcome comes back through stateObserver as SuppressSuccess.
            viewModel.suppressFlipperingBySignalId()
        }
    }

    /**
     * ItemMultipleFlipperingView.CheckBoxTappedCallback
     */

    override fun checkBoxTapped(flipperData: FlipperingDataSource, isChecked: Boolean) {
        // The selection lives in the view model, so the Yes button state is derived from it rather
        // than from the checkboxes.
        if (isChecked) {
            viewModel.addSelectedFlipper(flipperData)
        } else {
            viewModel.removeSelectedFlipper(flipperData)
        }
        updateStatusOfYesButton()
    }

    private fun updateStatusOfYesButton() {
        // In OK-only mode the row is hidden and the Yes button is left untouched.
        if (viewBinding.llWithYesNoButtons.visibility == View.VISIBLE) {
            // A view-only user with two ticked items still gets a dimmed, disabled button.
            if (isViewOnly || viewModel.isNoSelectedFlippering()) {
                viewBinding.btnYes.isEnabled = false
                viewBinding.btnYes.alpha = 0.4f
            } else {
                viewBinding.btnYes.isEnabled = true
                viewBinding.btnYes.alpha = 1f
            }
        }
    }

    private fun cancelButtonTapped() {
        // Every dismissal path funnels through here, passing this activity and true.
        CheckFlipperingLiveData.processFlippering(this, true)
    }

    /**
     * super is not called, so back does not finish the activity directly. It takes the cancel path
     * instead.
     */
    override fun onBackPressed() {
        cancelButtonTapped()
    }
}
