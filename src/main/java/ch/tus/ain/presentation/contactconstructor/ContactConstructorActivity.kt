/*
 * Shows the name, address, phone and two info lines of a LocationDataSource passed in the
 * launching Intent, and lets the user call the phone number. openContactConstructorActivity packs
 * the location and the MFD flag into the Intent, and onCreate reads them back. Views and click
 * handlers are set up only when the location is present. A tap on the number goes through
 * onMakeCall, which either asks for confirmation first (MFD) or requests CALL_PHONE at once, and
 * the permission callback dials the stored phoneNumber. The conference-call button is shown or
 * hidden on each resume and hidden when a call disconnects.
 */
package ch.tus.ain.presentation.contactconstructor

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import ch.tus.ain.R
import ch.tus.ain.common.extension.callPhone
import ch.tus.ain.common.extension.openAppSettings
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.extension.trimOrEmpty
import ch.tus.ain.common.view.dialog.MakeAPhoneCallDialog
import ch.tus.ain.databinding.ActivityContactConstructorBinding
import ch.tus.ain.domain.model.objectdata.LocationDataSource
import ch.tus.ain.presentation.conferencecall.CallDisconnectedListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ContactConstructorActivity : Hilt_ContactConstructorActivity<ActivityContactConstructorBinding>(),
    CallDisconnectedListener {

    /**
     * Set only when the location has a non-empty phone. The permission callback does nothing while
     * it is null.
     */
    private var phoneNumber: String? = null

    companion object {
        const val LOCATION_DATA: String = "LOCATION_DATA"
        const val FLAG_MFD: String = "FLAG_MFD"

        /**
         * The location is read back in onCreate with getSerializableExtra, so it travels as a
         * Serializable extra. The slide-up enter animation is paired with the slide-down in
         * onBackPressed.
         */
        fun openContactConstructorActivity(activity: Activity, location: LocationDataSource, flagMFD: Boolean) {
            val intent = Intent(activity, ContactConstructorActivity::class.java)
            intent.putExtra(LOCATION_DATA, location)
            intent.putExtra(FLAG_MFD, flagMFD)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_up, R.anim.nothing)
        }
    }

    override fun provideViewBinding() = ActivityContactConstructorBinding.inflate(layoutInflater)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        changeColorStatusBar(R.color.color_caution)
        val locationDataSource = intent.getSerializableExtra(LOCATION_DATA) as? LocationDataSource
        val flagMFD = intent.getBooleanExtra(FLAG_MFD, false)

        // With no location extra the screen stays unfilled, and no listeners are attached, not
        // even back or conference.
        if (locationDataSource != null) {
            initViews(locationDataSource, flagMFD)
            setEvents()
        }
    }

    private fun initViews(locationDataSource: LocationDataSource, flagMFD: Boolean) {
        with(viewBinding) {
            toolbarView.toolbarCenterIcon.setBackgroundResource(R.drawable.ic_user)
            toolbarView.toolbarTitle.text = getString(R.string.INSTALLERS)
            tvName.text = locationDataSource.name.trimOrEmpty()
            tvStreet.text = locationDataSource.street.trimOrEmpty()
            tvCity.text = locationDataSource.postCodeAndCity

            if (locationDataSource.phone.isNullOrEmpty()) {
                tvPhoneHint.visibility = View.GONE
                llPhone.visibility = View.GONE
                lineBelowPhone.visibility = View.GONE
            } else {
                tvPhoneHint.visibility = View.VISIBLE
                llPhone.visibility = View.VISIBLE
                lineBelowPhone.visibility = View.VISIBLE
                tvPhone.text = locationDataSource.phone
                phoneNumber = locationDataSource.phone

                tvPhone.setOnClickListener {
                    onMakeCall(flagMFD)
                }

                phoneIcon.setOnClickListener {
                    onMakeCall(flagMFD)
                }

            }

            // Hides the whole info block when both lines are empty. The two checks below show the
            // hint and separator again if either line has text. For example, with info1 empty and
            // info2 "x", only tvInfo1 stays hidden.
            if (locationDataSource.info1.isNullOrEmpty() && locationDataSource.info2.isNullOrEmpty()) {
                tvInfoHint.visibility = View.GONE
                tvInfo1.visibility = View.GONE
                tvInfo2.visibility = View.GONE
                lineBelowInfo.visibility = View.GONE
            }

            if (locationDataSource.info1.isNullOrEmpty()) {
                tvInfo1.visibility = View.GONE
            } else {
                tvInfoHint.visibility = View.VISIBLE
                tvInfo1.visibility = View.VISIBLE
                lineBelowInfo.visibility = View.VISIBLE
                tvInfo1.text = locationDataSource.info1
            }

            if (locationDataSource.info2.isNullOrEmpty()) {
                tvInfo2.visibility = View.GONE
            } else {
                tvInfoHint.visibility = View.VISIBLE
                tvInfo2.visibility = View.VISIBLE
                lineBelowInfo.visibility = View.VISIBLE
                tvInfo2.text = locationDataSource.info2
            }
        }
    }

    /**
     * With flagMFD the permission request waits for the dialog's positive button. Otherwise it
     * starts at once.
     */
    private fun onMakeCall(flagMFD: Boolean) {
        if (flagMFD) {
            MakeAPhoneCallDialog().onPositive {
                requestPhoneCallPermission.launch(Manifest.permission.CALL_PHONE)
            }.show(this)
        } else {
            requestPhoneCallPermission.launch(Manifest.permission.CALL_PHONE)
        }
    }

    private fun setEvents() {
        viewBinding.toolbarView.toolbarLeftIcon.setSingleClickListener {
            onBackPressed()
        }

        viewBinding.fabConference.setSingleClickListener {
            performClickFAB()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_down)
    }

    /**
     * Registered in a property initializer, so the launcher exists before the Activity reaches
     * STARTED, as the Activity Result API requires.
     */
    private val requestPhoneCallPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            phoneNumber?.let { callPhone(it) }
        } else {
            // A denial with no rationale to show means the system will not prompt again, so the
            // user is sent to app settings with a hint toast. Any other denial does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)
            ) {
                // If the "Don't ask again" checkbox is checked.
                openAppSettings()
                Toast.makeText(this, R.string.please_grant_phone_permission, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCallDisconnected() {
        // Runs the view change on the main dispatcher, so the callback may arrive on any thread.
        lifecycleScope.launch(Dispatchers.Main) {
            viewBinding.fabConference.visibility = View.GONE
        }
    }

    private fun showHideFABConferenceCall() {
        if (isOnAConferenceCall()) {
            viewBinding.fabConference.visibility = View.VISIBLE
        } else {
            viewBinding.fabConference.visibility = View.GONE
        }
    }

    /**
     * Checks again on each resume, because a conference call can start or end while this screen is
     * in the background.
     */
    override fun onResume() {
        super.onResume()
        showHideFABConferenceCall()
    }

}
