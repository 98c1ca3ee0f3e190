/*
 * Shows an editable user profile as one RecyclerView that stacks up to four section adapters in a
 * ConcatAdapter. Each adapter sends user edits to the view model as actions. The screen redraws
 * from state in observeState: the Initial stage hands the navigation-argument user to the view
 * model, and the Data and ReloadOnResume stages rebuild the list. The toolbar's left button
 * cancels and its right button saves. A successful save is reported either to the hosting
 * EditBasicUserProfileActivity or, through a fragment result, to the previous navigation
 * destination.
 */
package ch.tus.ain.presentation.profile

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import ch.tus.ain.R
import ch.tus.ain.arch.mvvm.MvvmFragment
import ch.tus.ain.common.Konst
import ch.tus.ain.common.annotation.ToolbarOptions
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.databinding.FragmentProfileBinding
import ch.tus.ain.domain.model.Profile
import ch.tus.ain.presentation.MainActivity
import ch.tus.ain.presentation.profile.editbasicprofile.EditBasicUserProfileActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@ToolbarOptions(
    hasLeftMenu = true,
    hasRightMenu = true,
    leftMenuTitle = R.string.CANCEL,
    rightMenuTitle = R.string.SAVE
)
class ProfileFragment :
    Hilt_ProfileFragment<FragmentProfileBinding, ProfileState, ProfileAction, ProfileViewModel>() {

    override val viewModel: ProfileViewModel by viewModels()

    private val profileArgs: ProfileFragmentArgs by navArgs()

    /**
     * Created on first use, which happens in setupProfileData; each edited row is sent to the view
     * model as UpdateBasicInfo.
     */
    private val basicInfoAdapter: ProfileAdapter by lazy {
        ProfileAdapter(this, lifecycle, isOnEditScreen = true).apply {
            setItemListener(object : ProfileAdapter.OnBasicInfoChangedListener() {
                override fun onBasicInfoValueChange(item: Profile) {
                    viewModel.handleAction(ProfileAction.UpdateBasicInfo(item))
                }
            })
        }
    }

    private val restrictInfoAdapter: ProfileAdapter by lazy {
        ProfileAdapter(this, lifecycle, isOnEditScreen = true).apply {
            setItemListener(object : ProfileAdapter.OnRestrictInfoChangedListener() {
                override fun onRestrictChangeDataChanged(item: Profile) {
                    viewModel.handleAction(ProfileAction.UpdateBasicInfo(item))
                    // Changing the pin-to-object row also resets the dependent "only SA" checkbox
                    // to false. When pin is switched off, that checkbox is disabled; when pin is
                    // on, it is enabled. The item value must be a Boolean, or the cast throws.
                    if (item.label == R.string.PIN_TO_OBJECT) {
                        val adapter = this@apply
                        // The work is posted to the RecyclerView so notifyItemChanged runs after
                        // the current callback finishes; calling it during a layout or scroll pass
                        // throws. If the adapter has no such checkbox, nothing happens.
                        viewBinding.rvProfiles.post {
                            val checkBox = adapter.getProfileAllowPinToObjectOnlySA() ?: return@post
                            adapter.shouldDisableCheckBoxOnlySA = !(item.value as Boolean)
                            checkBox.value = false
                            viewModel.handleAction(ProfileAction.UpdateBasicInfo(checkBox))
                            adapter.notifyItemChanged(adapter.positionOfCheckBoxAllowPinToObjectOnlySA)
                        }
                    }
                }
            })
        }
    }

    /**
     * Both callbacks send the complete current number list, so the view model always gets a full
     * replacement and never a single change.
     */
    private val phoneNumbersInfoAdapter: PhoneNumberAdapter by lazy {
        PhoneNumberAdapter(lifecycle).apply {
            setItemListener(object : PhoneNumberAdapter.OnPhoneNumberItemListener() {
                override fun onPhoneNumberChanged(numbers: List<Profile>) {
                    viewModel.handleAction(ProfileAction.UpdatePhoneNumbers(numbers))
                }

                override fun onPhoneNumberRemoved(numbers: List<Profile>) {
                    viewModel.handleAction(ProfileAction.UpdatePhoneNumbers(numbers))
                }
            })
        }
    }

    private val emailInfoAdapter: ProfileAdapter by lazy {
        ProfileAdapter(this, lifecycle, isOnEditScreen = true).apply {
            setItemListener(object : ProfileAdapter.OnBasicInfoChangedListener() {
                override fun onBasicInfoValueChange(item: Profile) {
                    viewModel.handleAction(ProfileAction.UpdateBasicInfo(item))
                }
            })
        }
    }

    override fun provideViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentProfileBinding.inflate(inflater, container, false)

    /**
     * Hides the banner only when the host is MainActivity; with any other host this does nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? MainActivity)?.showOrHideBanner(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            // On API 30 and later the window draws edge to edge, and the root is padded by the
            // keyboard height, for example 800 px while the keyboard is shown and 0 when it is
            // hidden. The insets are returned unconsumed so child views still receive them. Older
            // releases rely on adjustResize instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompat.setDecorFitsSystemWindows(it.window, false)
                ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { _, insets ->
                    val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                    val bottom = imeInsets.bottom
                    viewBinding.root.setPadding(0, 0, 0, bottom)
                    insets
                }
            } else {
                it.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }

    override fun onDestroyView() {
        // Sent before the view is torn down; observeState redraws the list when it sees the
        // ReloadOnResume stage.
        viewModel.handleAction(ProfileAction.ReloadOnResume)
        super.onDestroyView()
    }

    /**
     * The adapters are lazy fields that live as long as the fragment and are reused when the view
     * is recreated, so they are released here rather than in onDestroyView.
     */
    override fun onDestroy() {
        basicInfoAdapter.release()
        restrictInfoAdapter.release()
        phoneNumbersInfoAdapter.release()
        emailInfoAdapter.release()
        super.onDestroy()
    }

    override fun onToolbarMenuItemsClick(view: View) {
        when (view.id) {
            // Cancel uses the host activity's back handling when hosted by
            // EditBasicUserProfileActivity; otherwise it pops the navigation stack.
            R.id.tvMenuLeftButton -> {
                if (activity is EditBasicUserProfileActivity) {
                    (activity as EditBasicUserProfileActivity).onBackPressed()
                } else {
                    findNavController().navigateUp()
                }
            }

            R.id.tvMenuRightButton -> {
                // Without a user session, saving does nothing. The session's sys-admin flag goes
                // along with the save request.
                val userSession = UserPreferencesRepository.userSession ?: return
                viewModel.handleAction(ProfileAction.SaveUpdatedProfile(userSession.isSysAdmin()))
            }

            else -> super.onToolbarMenuItemsClick(view)
        }
    }

    override fun observeState(state: ProfileState) {
        // Save is enabled or disabled on every state emission, whatever the stage.
        toolbarConfig.setRightMenuEnabled(state.allowUpdate)
        when (state.stage) {
            ProfileUiStage.Initial -> {
                viewModel.handleAction(ProfileAction.PersistData(profileArgs.user))
            }

            ProfileUiStage.Data -> {
                displayData(state)
            }

            ProfileUiStage.UpdateProfile -> {
                Log.e("BaseFragment", "observeState: ${state.user}")
            }

            // Whoever listens for the fragment result must use the same "KEY_REFRESH_USER_INFO"
            // key and read the user from "EXTRA_USER".
            ProfileUiStage.UpdateProfileSuccess -> {
                if (activity is EditBasicUserProfileActivity) {
                    (activity as EditBasicUserProfileActivity).onSaveUserProfileSuccess(state.user)
                } else {
                    setFragmentResult("KEY_REFRESH_USER_INFO", bundleOf("EXTRA_USER" to state.user))
                    findNavController().navigateUp()
                }
            }

            ProfileUiStage.ReloadOnResume -> {
                displayData(state)
            }

            else -> Unit
        }
    }

    /**
     * Draws nothing unless there is a user session and the fragment is attached to a context. The
     * user's editable fields arrive grouped into sections keyed by the Konst indexes.
     */
    private fun displayData(state: ProfileState) {
        val userSession = UserPreferencesRepository.userSession ?: return
        val context = context ?: return
        state.user.getEditProfiles(context, userSession).let(::setupProfileData)
    }

    /**
     * Each call builds a new ConcatAdapter around the same child adapters, so their order here
     * sets the order on screen: basic, restrict, phone, email. Only the restrict section is left
     * out when its list is null or empty. For example, a map without a restrict entry gives three
     * sections.
     */
    private fun setupProfileData(mapData: Map<Int, List<Profile>>) {
        val concatAdapter = ConcatAdapter()

        // Setup basic information
        basicInfoAdapter.submitList(mapData[Konst.INDEX_BASIC_INFO])
        concatAdapter.addAdapter(basicInfoAdapter)

        // Setup restrict access control information
        if (!mapData[Konst.INDEX_RESTRICT_INFO].isNullOrEmpty()) {
            restrictInfoAdapter.submitList(mapData[Konst.INDEX_RESTRICT_INFO])
            concatAdapter.addAdapter(restrictInfoAdapter)
        }

        // Setup phone number info
        phoneNumbersInfoAdapter.submitList(mapData[Konst.INDEX_PHONE_NUMBERS_INFO])
        concatAdapter.addAdapter(phoneNumbersInfoAdapter)

        // Setup email info
        emailInfoAdapter.submitList(mapData[Konst.INDEX_EMAIL_INFO])
        concatAdapter.addAdapter(emailInfoAdapter)

        viewBinding.rvProfiles.adapter = concatAdapter
        viewBinding.rvProfiles.setHasFixedSize(true)
    }
}
