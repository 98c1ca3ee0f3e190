/*
 * Shows one flippering alert as a full screen: it takes the alert data from the companion's static
 * fields, writes a text that flows from beside the status image into a second text view, and wires
 * the buttons to accept the suppression, contact the installer, open the FAQ or leave.
 * openSingleFlipperingActivity must set the static fields before the activity is created, and
 * onCreate clears them once it has copied them into the view model. The view model reports
 * loading, failures and stage changes through flows collected in lifecycleScope. A successful
 * suppression or deletion stage closes the screen the same way the cancel buttons do.
 */
package ch.tus.ain.presentation.singleflippering

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import ch.tus.ain.R
import ch.tus.ain.common.extension.changeDateStringFormat
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.databinding.ActivitySingleFlipperingBinding
import ch.tus.ain.domain.model.objectdata.FlipperingDataSource
import ch.tus.ain.domain.model.objectdata.LocationDataSource
import ch.tus.ain.presentation.contactconstructor.ContactConstructorActivity
import ch.tus.ain.presentation.home.CheckFlipperingLiveData
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.ceil
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class SingleFlipperingActivity : Hilt_SingleFlipperingActivity<ActivitySingleFlipperingBinding>() {

    /**
     * Holds flipperingData, locationInstaller and isFromLogin, so they outlive a configuration
     * change after the static fields have been cleared.
     */
    val viewModel: SingleFlipperingViewModel by viewModels()

    override fun provideViewBinding() = ActivitySingleFlipperingBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        changeColorStatusBar(R.color.color_caution)

        setupObserver()

        // The static data is present only on a launch through openSingleFlipperingActivity. After
        // a recreation the fields are already null and the values kept in the view model are used.
        // A null staticIsFromLogin counts as false.
        staticFlipperingData?.let {
            viewModel.flipperingData = staticFlipperingData
            viewModel.locationInstaller = staticLocationInstaller
            viewModel.isFromLogin = staticIsFromLogin == true
            staticFlipperingData = null
            staticLocationInstaller = null
            staticIsFromLogin = null
        }

        // Without data, no views or click listeners are set up, but the location installer check
        // below still runs.
        viewModel.flipperingData?.let {
            // Defaults to false when the extra is absent; it is only passed on to the contact
            // constructor screen.
            val flagMFD = intent.getBooleanExtra("FLAG_MFD", false)

            initViews(it)
            setEvents(it, flagMFD)
        }


        //check locationInstaller
        viewModel.getObjectFromObjectIdToUpdateLocationInstaller()
    }

    /**
     * Each flow is collected in lifecycleScope, so collection lasts until the activity is
     * destroyed.
     */
    private fun setupObserver() {
        viewModel.apply {
            loadingObserver.onEach {
                if (it) showProgress() else hideProgress()
            }
                .launchIn(lifecycleScope)

            failureObserver.onEach(::observeFailure)
                .launchIn(lifecycleScope)

            stateObserver.onEach(::observeState)
                .launchIn(lifecycleScope)
        }
    }

    private fun initViews(flipperingData: FlipperingDataSource) {
        viewBinding.toolbarView.toolbarTitle.text = getString(R.string.FLIPPERING_TITLE)

        showHideFlippering(flipperingData)

        displayFlipperingData(flipperingData)
    }


    /**
     * Fills textView1 right away, then splits it after layout, and builds textView2 from the
     * overflow plus the bold label and the explanation texts.
     */
    private fun displayFlipperingData(flipperingData: FlipperingDataSource) {
        val builder = SpannableStringBuilder()

        // TextView1
        if (flipperingData.isDetectedFlippering() || viewModel.isFromLogin) {
            // For a detected alert or a login launch, the fast or slow text is chosen by
            // generateDetectedAndLgActivatedKey. The same flipperingDetectedAt timestamp is
            // formatted twice: once as a date and once as a time. A missing objectInfo gives empty
            // address strings.
            viewBinding.textView1.text = getString(
                generateDetectedAndLgActivatedKey(1, flipperingData),
                flipperingData.objectInfo?.addressName ?: "",
                flipperingData.objectInfo?.address ?: "",
                flipperingData.getDisplayId(),
                flipperingData.flipperingDetectedAt.changeDateStringFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    "dd.MM.yyyy"
                ),
                flipperingData.flipperingDetectedAt.changeDateStringFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    "HH:mm:ss"
                )
            )
        } else {
            // Activated and not from login: a fixed text with the same five arguments.
            viewBinding.textView1.text = getString(
                R.string.FLIPPERING_ACTIVATED_1,
                flipperingData.objectInfo?.addressName ?: "",
                flipperingData.objectInfo?.address ?: "",
                flipperingData.getDisplayId(),
                flipperingData.flipperingDetectedAt.changeDateStringFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    "dd.MM.yyyy"
                ),
                flipperingData.flipperingDetectedAt.changeDateStringFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    "HH:mm:ss"
                )
            )
        }

        // Move the lines of textView1 that do not fit beside the image into textView2
        viewBinding.textView1.post {
            // Runs after textView1 is laid out, so the image height, lineCount and layout are
            // available. A GONE image has height 0, which gives 0 lines and moves nothing.
            val gifImageViewHeight: Int = viewBinding.imageViewFlippering.height

            // Get the height of the textView1 line
            val lineHeight: Int = viewBinding.textView1.lineHeight

            // Number of text lines beside the image, rounded up. Example: image 200 px, line
            // height 48 px, 200/48 = 4.17, so 5 lines stay.
            val lines: Int = ceil(gifImageViewHeight.toDouble() / lineHeight).toInt()

            var textToMove: CharSequence = ""
            if (lines > 0 && viewBinding.textView1.lineCount > lines) {
                val remainingText: CharSequence = viewBinding.textView1.text
                    .subSequence(
                        viewBinding.textView1.layout.getLineStart(0),
                        viewBinding.textView1.layout.getLineEnd(lines - 1)
                    )

                textToMove = viewBinding.textView1.text
                    .subSequence(
                        viewBinding.textView1.layout.getLineStart(lines),
                        viewBinding.textView1.layout
                            .getLineEnd(viewBinding.textView1.lineCount - 1)
                    )

                viewBinding.textView1.text = remainingText
            }


            // textView2
            builder.append(textToMove)

            //-- Flippering description (bold) --//
            val boldSpan = StyleSpan(Typeface.BOLD)
            // SPAN_INCLUSIVE_EXCLUSIVE makes the bold span cover only the label just appended. A
            // null label gives an empty span.
            builder.apply {
                val startFlipperingDescription = builder.length
                builder.append(flipperingData.label ?: "")
                val endFlipperingDescription = builder.length
                builder.setSpan(
                    boldSpan, startFlipperingDescription, endFlipperingDescription,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            //-- not detected flippering --//
            if (!flipperingData.isDetectedFlippering() && !viewModel.isFromLogin) {
                // The exact negation of the textView1 branch condition: the activated text with
                // the suppression timer formatted two ways, then a bold FLIPPERING_ACTIVATED_3 and
                // a plain FLIPPERING_ACTIVATED_4.
                builder.append("\n\n").append(
                    getString(
                        R.string.FLIPPERING_ACTIVATED_2,
                        flipperingData.timeStringFromLongSuppressionTimer(),
                        flipperingData.timeStringFromLongSuppressionTimerToNow()
                    )
                ).append("\n\n")

                // bold part
                val boldSpanTwo = StyleSpan(Typeface.BOLD)
                builder.apply {
                    val startFlipperingDescription = builder.length
                    builder.append(getString(R.string.FLIPPERING_ACTIVATED_3))
                    val endFlipperingDescription = builder.length
                    builder.setSpan(
                        boldSpanTwo, startFlipperingDescription, endFlipperingDescription,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                builder.append("\n\n")
                    .append(getString(R.string.FLIPPERING_ACTIVATED_4))
            }
            //-- detected flippering or opened from login --//
            else {
                // Detected or login branch: a bold fast/slow message 2, then message 3 filled with
                // the suppression timer string.
                builder.append("\n\n")
                // bold part
                val boldSpanTwo = StyleSpan(Typeface.BOLD)

                builder.apply {
                    val startFlipperingDescription = builder.length
                    builder.append(
                        getString(
                            generateDetectedAndLgActivatedKey(2, flipperingData)
                        )
                    )
                    val endFlipperingDescription = builder.length
                    builder.setSpan(
                        boldSpanTwo, startFlipperingDescription, endFlipperingDescription,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                builder.append("\n\n")
                    .append(
                        getString(
                            generateDetectedAndLgActivatedKey(3, flipperingData),
                            flipperingData.timeStringFromLongSuppressionTimer()
                        )
                    )
            }

            // Assigned only inside post, so textView2 stays empty until the first layout pass has
            // run.
            viewBinding.textView2.text = builder
        }


        //---Buttons ---//
        showHideButtons(flipperingData.getFAQLink(this))
    }

    /**
     * When suppression isn't allowed, only OK and the FAQ text are shown. Otherwise the Yes/No row
     * replaces OK. Nothing here re-enables btnYes; it keeps its layout state unless disabled
     * below.
     */
    private fun showHideButtons(faqLink: String) {
        if (!viewModel.canSuppressFlipper()) {
            viewBinding.llWithYesNoButtons.isVisible = false
            viewBinding.textViewFaq.isVisible = true
            viewBinding.btnOk.isVisible = true
        } else {
            viewBinding.llWithYesNoButtons.isVisible = true
            // Yes is disabled unless a session exists and is not view-only; a null session
            // disables it too.
            if (UserPreferencesRepository.userSession?.isViewOnly() != false) {
                viewBinding.btnYes.isEnabled = false
                viewBinding.btnYes.alpha = 0.4f
            }
            viewBinding.textViewFaq.isVisible = true
            viewBinding.btnOk.isVisible = false
        }

        // The FAQ string gets the link as a format argument and is parsed as HTML. The flags
        // overload exists only from API N, so older devices use the single-argument form.
        val htmlText = getString(R.string.FLIPPER_FAQ, faqLink)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewBinding.textViewFaq.text = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            viewBinding.textViewFaq.text = Html.fromHtml(htmlText)
        }

        // make the link clickable
        viewBinding.textViewFaq.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Activated is checked before detected, so an alert that is both shows the activated image. If
     * neither applies, the image is GONE, and displayFlipperingData then keeps all text in
     * textView1.
     */
    private fun showHideFlippering(flipperingData: FlipperingDataSource) {
        if (flipperingData.isActivatedFlippering()) {
            viewBinding.imageViewFlippering.visibility = View.VISIBLE
            Glide.with(this).load(R.drawable.flippering_activated)
                .into(viewBinding.imageViewFlippering)
            viewBinding.imageViewFlippering.contentDescription = "activated_flippering_icon"
        } else if (flipperingData.isDetectedFlippering()) {
            viewBinding.imageViewFlippering.visibility = View.VISIBLE
            Glide.with(this).load(R.drawable.flippering_detected)
                .into(viewBinding.imageViewFlippering)
            viewBinding.imageViewFlippering.contentDescription = "detected_flippering_icon"
        } else {
            viewBinding.imageViewFlippering.visibility = View.GONE
        }
    }

    /**
     * Toolbar back, OK and No all go through cancelButtonTapped. Yes only asks the view model; the
     * screen closes when observeState sees a success stage.
     */
    private fun setEvents(flipperingData: FlipperingDataSource, flagMFD: Boolean) {

        with(viewBinding.toolbarView.toolbarLeftIcon) {
            setSingleClickListener { cancelButtonTapped() }
        }

        with(viewBinding.btnOk) {
            setSingleClickListener { cancelButtonTapped() }
        }

        with(viewBinding.btnYes) {
            setSingleClickListener { viewModel.acceptFlippering() }
        }

        with(viewBinding.btnNo) { setSingleClickListener { cancelButtonTapped() } }

        with(viewBinding.btnContactConstructor) {
            setSingleClickListener {
                // Reads locationInstaller at tap time, so a value set in the view model after
                // setup is used. A null value makes the tap do nothing.
                viewModel.locationInstaller?.let {
                    ContactConstructorActivity.openContactConstructorActivity(
                        this@SingleFlipperingActivity,
                        it,
                        flagMFD
                    )
                }

            }
        }

        with(viewBinding.btnFAQ) {
            setSingleClickListener {
                // The FAQ link is computed again on each tap and opened by whatever app handles
                // ACTION_VIEW.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(flipperingData.getFAQLink(this@SingleFlipperingActivity))
                    )
                )
            }
        }
    }

    /**
     * A login launch hands control to CheckFlipperingLiveData with true and doesn't finish here.
     * Otherwise the screen finishes with slide_down, the reverse of the slide_up used on opening.
     */
    private fun cancelButtonTapped() {
        if (viewModel.isFromLogin) {
            CheckFlipperingLiveData.processFlippering(this, true)
        } else {
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.slide_down)
        }
    }

    /**
     * Stages other than the two success stages are ignored here.
     */
    private fun observeState(state: SingleFlipperingState) {
        if (state.stage == SingleFlipperingStage.SuppressFlipperingSuccess ||
            state.stage == SingleFlipperingStage.DeleteSuppressionSuccess
        ) {
            cancelButtonTapped()
        }
    }

    /**
     * Back goes through the same exit path instead of the default, so a login launch is not simply
     * popped.
     */
    override fun onBackPressed() {
        cancelButtonTapped()
    }


    /**
     * Picks the fast or slow text for parts 1–3. Fast is used for fast flippering, or for a login
     * launch of an alert that isn't detected. Example: a detected slow alert opened from login
     * gives SLOW. Any other messageType returns the title.
     */
    private fun generateDetectedAndLgActivatedKey(messageType: Int, flipperingData: FlipperingDataSource): Int {
        val isFastOrLoginActivated = flipperingData.isFastFlippering() ||
            (!flipperingData.isDetectedFlippering() && viewModel.isFromLogin)

        return when (messageType) {
            1 -> if (isFastOrLoginActivated) {
                R.string.FAST_FLIPPERING_DETECTED_1
            } else {
                R.string.SLOW_FLIPPERING_DETECTED_1
            }

            2 -> if (isFastOrLoginActivated) {
                R.string.FAST_FLIPPERING_DETECTED_2
            } else {
                R.string.SLOW_FLIPPERING_DETECTED_2
            }

            3 -> if (isFastOrLoginActivated) {
                R.string.FAST_FLIPPERING_DETECTED_3
            } else {
                R.string.SLOW_FLIPPERING_DETECTED_3
            }

            else -> R.string.FLIPPERING_TITLE
        }
    }

    /**
     * The objects are handed over through these fields instead of the Intent. They stay set until
     * the next onCreate reads them, or indefinitely if the activity is never created.
     */
    companion object {
        var staticFlipperingData: FlipperingDataSource? = null
        var staticLocationInstaller: LocationDataSource? = null
        var staticIsFromLogin: Boolean? = null
        fun openSingleFlipperingActivity(
            activity: Activity,
            flipperingData: FlipperingDataSource,
            locationInstaller: LocationDataSource?,
            flagMFD: Boolean,
            isFromLogin: Boolean
        ) {
            // Set before startActivity so that onCreate finds them.
            staticFlipperingData = flipperingData
            staticLocationInstaller = locationInstaller
            staticIsFromLogin = isFromLogin

            val intent =
                Intent(activity, SingleFlipperingActivity::class.java).apply {
                    putExtra("FLAG_MFD", flagMFD)
                }

            activity.startActivity(intent)
            // Pairs with the slide_down exit in cancelButtonTapped.
            activity.overridePendingTransition(R.anim.slide_up, R.anim.nothing)
        }
    }
}
