/*
 * Shows a signal's label and its users, opens a profile screen for a tapped user, and writes the
 * edited user back into the list. The signal arrives through the companion's static field, which
 * openSignalInfoActivity sets before starting the screen and onDestroy clears once this screen
 * finishes. A floating conference-call button is shown or hidden on every resume, and hidden when
 * the handler reports a disconnect.
 */
package ch.tus.ain.presentation.signalinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ch.tus.ain.R
import ch.tus.ain.arch.base.BaseActivity
import ch.tus.ain.common.extension.colorPrimary
import ch.tus.ain.common.extension.colorWhite
import ch.tus.ain.common.extension.gone
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.extension.setTint
import ch.tus.ain.common.extension.visible
import ch.tus.ain.common.utils.Util
import ch.tus.ain.databinding.ActivitySignalInfoBinding
import ch.tus.ain.domain.model.User
import ch.tus.ain.domain.model.objectdata.SignalDataSource
import ch.tus.ain.presentation.conferencecall.CallDisconnectedListener
import ch.tus.ain.presentation.profile.basicprofile.BasicUserProfileActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignalInfoActivity : Hilt_SignalInfoActivity<ActivitySignalInfoBinding>(), CallDisconnectedListener {
    /**
     * Points to the same object as staticSignalDataSource when one was set; its users list is
     * edited in place by updateUserInfoAfterEditing.
     */
    private var signalDataSource: SignalDataSource? = null
    private var userListAdapter: UserListAdapter? = null

    override fun provideViewBinding(): ActivitySignalInfoBinding {
        return ActivitySignalInfoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribe for conference call disconnected state callback
        conferenceHandler.setCallDisconnectedListener(this)
        // Views and adapter must exist before the data block below, since the safe call on
        // userListAdapter would skip submitList while it is still null.
        initViews()
        setupRecyclerView()

        // get data
        if (staticSignalDataSource != null) {
            // If no data source was set, the title and the list stay empty.
            signalDataSource = staticSignalDataSource
            viewBinding.toolbarView.toolbarTitle.text = signalDataSource?.label
            signalDataSource?.users?.let { userListAdapter?.differ?.submitList(it) }
        }
    }

    private fun initViews() {
        viewBinding.toolbarView.apply {
            toolbarLeftIcon.apply {
                setTint(colorWhite())
            }
            toolbarCenterIcon.gone()
            toolbarTitle.setTextColor(colorWhite())
            toolbarRootView.setBackgroundColor(colorPrimary())
        }

        viewBinding.toolbarView.toolbarLeftIcon.setSingleClickListener { onBackPressed() }
        viewBinding.fabConference.setSingleClickListener { performClickFAB() }
    }

    private fun setupRecyclerView() {
        // A tapped row opens the profile screen for that user; its result comes back through the
        // launcher registered below.
        userListAdapter = UserListAdapter { user ->
            startBasicUserProfileActivityForResult.launch(BasicUserProfileActivity.getIntent(this, user))
            overridePendingTransition(R.anim.slide_up, R.anim.nothing)
        }
        viewBinding.recyclerview.apply {
            adapter = userListAdapter
            layoutManager = LinearLayoutManager(this@SignalInfoActivity, LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    private val startBasicUserProfileActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Handle the result data here
            val user = result.data?.let {
                // Null when the result has no data or no readable user, and
                // updateUserInfoAfterEditing then does nothing.
                Util.getParcelableExtra(it, "EXTRA_BUNDLE_USER", "EXTRA_USER", User::class.java)
            }
            updateUserInfoAfterEditing(user)
        }
    }

    private fun updateUserInfoAfterEditing(newUser: User?) {
        newUser?.let { user ->
            val userId = user.id
            // Replaces only the first user with a matching id; a user whose id is absent is not
            // added, but the list is still resubmitted.
            signalDataSource?.users?.let { allUser ->
                // find the user within list by id and update user data
                for (i in allUser.indices) {
                    if (allUser[i].id == userId) {
                        allUser[i] = user
                        break
                    }
                }
                // The changed list is the same object submitted earlier, so notifyDataSetChanged
                // rebinds every row to make the edited user show.
                userListAdapter?.differ?.submitList(allUser)
                userListAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so the closing screen slides down, matching the slide_up used when it
        // opened.
        overridePendingTransition(R.anim.nothing, R.anim.slide_down)
    }

    override fun onDestroy() {
        // The identity check leaves the field alone if another screen has already stored a newer
        // data source, and a configuration change does not clear it because isFinishing is false
        // then.
        if (isFinishing && staticSignalDataSource === signalDataSource) {
            staticSignalDataSource = null
        }
        super.onDestroy()
    }

    // region Conference call
    override fun onCallDisconnected() {
        // Switches to the main thread before touching the view, so the listener may be invoked
        // from any thread.
        lifecycleScope.launch(Dispatchers.Main) {
            viewBinding.fabConference.gone()
        }
    }

    private fun showHideFABConferenceCall() {
        // Checked on each resume, so the button reflects a call that began or ended while this
        // screen was in the background.
        if (isOnAConferenceCall()) {
            viewBinding.fabConference.visible()
        } else {
            viewBinding.fabConference.gone()
        }
    }

    override fun onResume() {
        super.onResume()
        showHideFABConferenceCall()
    }
    // endregion

    companion object {
        /**
         * A single shared slot: opening the screen again overwrites it before the new onCreate
         * reads it.
         */
        var staticSignalDataSource: SignalDataSource? = null

        // Convenience method to start Signal information screen
        fun openSignalInfoActivity(activity: Activity, signalDataSource: SignalDataSource) {
            // The static must be set before startActivity, since onCreate reads it; it is cleared when the screen finishes.
            staticSignalDataSource = signalDataSource
            Intent(activity, SignalInfoActivity::class.java).also {
                activity.startActivity(it)
                activity.overridePendingTransition(R.anim.slide_up, R.anim.nothing)
            }
        }
    }
}
