/*
 * Shows a user's profile as a read-only list and lets admins whose role allows it open an editor
 * for that user. The user arrives in a Bundle nested inside the intent. onCreate reads it, and
 * then initViews and initEvents set up the screen. A successful edit replaces the user, sets
 * isEditedUserInfo and redraws the list, so onBackPressed can hand the updated user back with
 * RESULT_OK under the same keys. The conference button is rechecked on every resume and hidden
 * when a call disconnects.
 */
package ch.tus.ain.presentation.profile.basicprofile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import ch.tus.ain.R
import ch.tus.ain.common.extension.colorPrimary
import ch.tus.ain.common.extension.colorWhite
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.extension.setTint
import ch.tus.ain.common.utils.Util
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.databinding.ActivityBasicUserProfileBinding
import ch.tus.ain.domain.model.Session
import ch.tus.ain.domain.model.User
import ch.tus.ain.presentation.conferencecall.CallDisconnectedListener
import ch.tus.ain.presentation.profile.ProfileAdapter
import ch.tus.ain.presentation.profile.editbasicprofile.EditBasicUserProfileActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BasicUserProfileActivity : Hilt_BasicUserProfileActivity<ActivityBasicUserProfileBinding>(),
    CallDisconnectedListener {

    companion object {
        /**
         * The user goes into an inner Bundle under "EXTRA_USER", and that Bundle goes into the
         * intent under "EXTRA_BUNDLE_USER". onCreate reads these same keys and onBackPressed
         * writes them.
         */
        fun getIntent(context: Context, user: User): Intent {
            val intent = Intent(context, BasicUserProfileActivity::class.java)

            val bundle = Bundle()
            bundle.putParcelable("EXTRA_USER", user)

            intent.putExtra("EXTRA_BUNDLE_USER", bundle)

            return intent
        }
    }

    /**
     * Becomes true only after the editor returns a non-null user. It decides whether back
     * navigation returns a result.
     */
    private var isEditedUserInfo: Boolean = false
    private var user: User? = null

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Results other than RESULT_OK, such as a cancelled editor,
     * are ignored.
     */
    private val startEditBasicUserProfileActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing data intent or a missing extra gives null, which
            // updateUserInfoAfterEditing ignores.
            val newUserInfo = result.data?.let {
                Util.getParcelableExtra(
                    it,
                    "EXTRA_BUNDLE_USER",
                    "EXTRA_USER",
                    User::class.java
                )
            }

            updateUserInfoAfterEditing(newUserInfo)
        }
    }

    /**
     * One adapter per activity instance, released in onDestroy.
     */
    private val profileAdapter = ProfileAdapter(null, null, false)

    override fun provideViewBinding(): ActivityBasicUserProfileBinding =
        ActivityBasicUserProfileBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only initialise once, while no user has been loaded yet
        if (user == null) {
            // Registered before the views are built. onCallDisconnected then hides the conference
            // button.
            conferenceHandler.setCallDisconnectedListener(this)
            user = Util.getParcelableExtra(
                intent,
                "EXTRA_BUNDLE_USER",
                "EXTRA_USER",
                User::class.java
            )
            initViews()
            initEvents()

        }
    }

    private fun initViews() {
        viewBinding.toolbarView.toolbarLeftIcon.setTint(colorWhite())

        viewBinding.toolbarView.toolbarCenterIcon.setBackgroundResource(R.drawable.ic_user_info)
        viewBinding.toolbarView.toolbarCenterIcon.background.setTint(colorWhite())

        viewBinding.toolbarView.toolbarTitle.text = getString(R.string.ADDRESS)
        viewBinding.toolbarView.toolbarTitle.setTextColor(colorWhite())

        viewBinding.toolbarView.toolbarRootView.setBackgroundColor(colorPrimary())

        viewBinding.rvProfiles.adapter = profileAdapter

        // If the intent carried no user, the list stays empty and the edit button keeps its layout
        // default.
        user?.let { displayUserInfo(it) }
    }

    private fun displayUserInfo(user: User) {
        // Without a stored session nothing is submitted and the edit button's state is left
        // unchanged.
        val session = UserPreferencesRepository.userSession ?: return
        profileAdapter.submitList(user.toViewOnlyProfiles(this@BasicUserProfileActivity, session))
        viewBinding.tvEdit.isEnabled = isEditEnable(session)
    }

    /**
     * Uses the viewer's role. A sys admin may edit any user except a sys admin whose
     * flagRestrictChanges is true. A user admin may edit only non-sys-admins whose flag is not
     * true. For example, a sys-admin target with a null flag gives true for a sys admin and false
     * for a user admin. Any other role, or a null user, gives false.
     */
    private fun isEditEnable(session: Session): Boolean {
        return user?.let { user ->
            if (session.isSysAdmin()) {
                !user.isSysAdmin || user.flagRestrictChanges != true
            } else if (session.isUserAdmin()) {
                !user.isSysAdmin && user.flagRestrictChanges != true
            } else {
                session.isCurrentUser(user.id)
                false
            }
        } ?: false
    }

    private fun initEvents() {
        viewBinding.toolbarView.toolbarLeftIcon.setSingleClickListener { onBackPressed() }

        viewBinding.toolbarView.tvBackButton.visibility = View.VISIBLE
        viewBinding.toolbarView.tvBackButton.setSingleClickListener { onBackPressed() }

        viewBinding.tvEdit.setSingleClickListener {
            user?.let {
                startEditBasicUserProfileActivityForResult.launch(
                    EditBasicUserProfileActivity.getIntent(this@BasicUserProfileActivity, it, false)
                )
                // The editor slides up while this screen stays still. onBackPressed plays the
                // reverse slide down.
                overridePendingTransition(R.anim.slide_up, R.anim.nothing)
            }
        }

        viewBinding.fabConference.setSingleClickListener { performClickFAB() }
    }

    private fun updateUserInfoAfterEditing(newUser: User?) {
        newUser?.let {
            user = it
            isEditedUserInfo = true
            displayUserInfo(it)
        }
    }

    override fun onBackPressed() {
        // If no edit happened, default back handling runs and no result is set here.
        if (isEditedUserInfo && user != null) {
            // user info was edited, so hand the latest user back to the caller
            val intent = Intent()
            val bundle = Bundle()
            bundle.putParcelable("EXTRA_USER", user)
            intent.putExtra("EXTRA_BUNDLE_USER", bundle)

            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
        }
        // Runs in both branches, so the closing animation is the same either way.
        overridePendingTransition(R.anim.nothing, R.anim.slide_down)
    }

    override fun onDestroy() {
        profileAdapter.release()
        super.onDestroy()
    }

    override fun onCallDisconnected() {
        // Posting to the Main dispatcher keeps the view change on the UI thread, whatever thread
        // the listener is called from.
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

    override fun onResume() {
        super.onResume()
        // Rechecked on each resume, so returning from another screen shows whether a call is still
        // active.
        showHideFABConferenceCall()
    }
}
