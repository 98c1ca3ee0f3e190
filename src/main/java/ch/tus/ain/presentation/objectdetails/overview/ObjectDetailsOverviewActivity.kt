/*
 * Shows one object's display id, name, address and intervention, plus a list of recipients whose
 * profiles can be opened and edited. The object comes in through the companion's static field,
 * which the open function sets, or from the retained non-configuration instance after recreation.
 * onCreate fills the views and the recipient list. When a profile edit returns RESULT_OK, the
 * matching recipient is replaced in the object's own list and the list is resubmitted. The
 * conference button is shown or hidden on each resume from isOnAConferenceCall, and hidden when
 * onCallDisconnected fires.
 */
package ch.tus.ain.presentation.objectdetails.overview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ch.tus.ain.R
import ch.tus.ain.arch.base.BaseActivity
import ch.tus.ain.common.Konst
import ch.tus.ain.common.extension.colorPrimary
import ch.tus.ain.common.extension.colorWhite
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.extension.setTint
import ch.tus.ain.common.utils.Util
import ch.tus.ain.databinding.ActivityObjectDetailsOverviewBinding
import ch.tus.ain.domain.model.User
import ch.tus.ain.domain.model.objectdata.Objekt
import ch.tus.ain.presentation.conferencecall.CallDisconnectedListener
import ch.tus.ain.presentation.profile.basicprofile.BasicUserProfileActivity
import ch.tus.ain.presentation.signalinfo.UserListAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ObjectDetailsOverviewActivity : Hilt_ObjectDetailsOverviewActivity<ActivityObjectDetailsOverviewBinding>(),
    CallDisconnectedListener {
    private var objekt: Objekt? = null
    private var userListAdapter: UserListAdapter? = null

    /**
     * The launcher is registered as a property initializer so that it exists before the activity
     * starts, as the activity result API requires; any result other than RESULT_OK is ignored.
     */
    private val startBasicUserProfileActivityForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                // A null result intent gives a null user, which updateUserInfoAfterEditing treats
                // as nothing to update.
                val user: User? = if (data != null) Util.getParcelableExtra(data,
                    "EXTRA_BUNDLE_USER", "EXTRA_USER", User::class.java) else null
                updateUserInfoAfterEditing(user)
            }
        }

    override fun provideViewBinding(): ActivityObjectDetailsOverviewBinding {
        return ActivityObjectDetailsOverviewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this activity so that onCallDisconnected can hide the conference button.
        conferenceHandler.setCallDisconnectedListener(this)
        // The object is handed over through the static field rather than the intent, and cleared
        // here so a later launch never shows a stale object. If the activity is recreated after
        // a configuration change, the object is taken from the retained instance instead.
        if (staticObjekt != null) {
            objekt = staticObjekt
            staticObjekt = null
        } else {
            @Suppress("DEPRECATION")
            objekt = lastCustomNonConfigurationInstance as? Objekt
        }

        // With no object, the views, adapter and list stay unset, but the conference button click
        // is still wired below.
        objekt?.run {
            // handle UI
            initViews(this)
            setupRecyclerView()

            // fill data
            recipients?.run {
                // The adapter exists only after setupRecyclerView has run, so this step must
                // follow it; a null recipient list leaves the list empty.
                userListAdapter?.differ?.submitList(this)
            }
        }

        onClickFABConference()
    }

    private fun initViews(objekt: Objekt) {
        viewBinding.toolbarView.toolbarLeftIcon.setTint(colorWhite())

        viewBinding.toolbarView.apply {
            toolbarCenterIcon.setBackgroundResource(R.drawable.ic_info)
            toolbarCenterIcon.background.setTint(this@ObjectDetailsOverviewActivity.colorWhite())
            toolbarTitle.text = getString(R.string.DETAILS)
            toolbarTitle.setTextColor(this@ObjectDetailsOverviewActivity.colorWhite())

            toolbarRootView.setBackgroundColor(this@ObjectDetailsOverviewActivity.colorPrimary())

            toolbarLeftIcon.setSingleClickListener {
                onBackPressed()
            }
        }

        viewBinding.tvObjectId.text = objekt.displayId

        val objectNameText = "(${objekt.name.orEmpty()})"
        // If the display id plus the bracketed name is longer than the limit, the name moves to
        // the second text view; for example, an id "A-12" (4 chars) and the name "Main hall",
        // shown as "(Main hall)" (11 chars), gives 15. A null name still shows as "()".
        if ((viewBinding.tvObjectId.text.length + objectNameText.length) > Konst.MAX_LENGTH_DISPLAY_OBJECT_NAME) {
            viewBinding.tvObjectName.visibility = View.GONE
            viewBinding.tvObjectName2.visibility = View.VISIBLE
            viewBinding.tvObjectName2.text = objectNameText
        } else {
            viewBinding.tvObjectName2.visibility = View.GONE
            viewBinding.tvObjectName.visibility = View.VISIBLE
            viewBinding.tvObjectName.text = objectNameText
        }

        viewBinding.tvAddress.text = objekt.streetPostCodeCity

        // The title and content are hidden together so that no empty intervention heading appears.
        if (objekt.interventionName.isNullOrEmpty()) {
            viewBinding.tvInterventionTitle.visibility = View.GONE
            viewBinding.tvInterventionContent.visibility = View.GONE
        } else {
            viewBinding.tvInterventionTitle.visibility = View.VISIBLE
            viewBinding.tvInterventionContent.visibility = View.VISIBLE
            viewBinding.tvInterventionContent.text = objekt.interventionName.orEmpty()
        }
    }

    private fun setupRecyclerView() {
        userListAdapter = UserListAdapter {
            // Clicking a recipient opens that recipient's profile for a result; the answer comes
            // back through the launcher above.
            startBasicUserProfileActivityForResult.launch(BasicUserProfileActivity.getIntent(this, it))
            overridePendingTransition(R.anim.slide_up, R.anim.nothing)
        }

        viewBinding.recyclerview.apply {
            adapter = userListAdapter
            layoutManager = LinearLayoutManager(this@ObjectDetailsOverviewActivity, LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * Edits the object's recipient list in place and replaces only the first entry with the same
     * id; if no entry matches, the list is resubmitted unchanged.
     */
    private fun updateUserInfoAfterEditing(newUser: User?) {
        if (newUser != null) {
            val userId = newUser.id
            objekt?.run {
                this.recipients?.run {
                    for (i in this.indices) {
                        if (this[i].id == userId) {
                            this[i] = newUser
                            break
                        }
                    }
                    // The same list instance is resubmitted, so the differ sees no change;
                    // notifyDataSetChanged forces the rows to rebind with the edited user.
                    userListAdapter?.differ?.submitList(this)
                    userListAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRetainCustomNonConfigurationInstance(): Any? {
        // Hands the object to the recreated instance, where onCreate reads it back when the static
        // field is empty.
        return objekt
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_down)
    }

    override fun onCallDisconnected() {
        // Runs on the main dispatcher because the view must be touched on the UI thread, whichever
        // thread delivers the callback.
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

    private fun onClickFABConference() {
        viewBinding.fabConference.setSingleClickListener {
            performClickFAB()
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so coming back from another screen reflects the current call
        // state.
        showHideFABConferenceCall()
    }

    companion object {
        /**
         * Set by the open function just before startActivity, then read and cleared by onCreate.
         */
        var staticObjekt: Objekt? = null

        /**
         * Stores the object in the static field rather than in the intent, then starts this
         * activity with a slide-up entry that matches the slide-down in onBackPressed.
         */
        fun openObjectDetailsOverviewActivity(activity: Activity, objekt: Objekt) {
            staticObjekt = objekt

            activity.startActivity(Intent(activity, ObjectDetailsOverviewActivity::class.java))
            activity.overridePendingTransition(R.anim.slide_up, R.anim.nothing)
        }
    }
}
