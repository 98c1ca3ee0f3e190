/*
 * Runs the reset-password screen by sending user input to the view model as actions and reacting
 * to the state and events that come back. Taps on the back link and reset button, and every change
 * to the email field, are merged into one action flow. State only controls whether the reset
 * button is enabled, and only in the InputData stage. Events show a confirmation and leave the
 * screen.
 */
package ch.tus.ain.presentation.resetpassword

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ch.tus.ain.R
import ch.tus.ain.arch.mvvm.MvvmFragment
import ch.tus.ain.arch.mvvm.Event
import ch.tus.ain.common.extension.showTopSnackBar
import ch.tus.ain.common.helper.clicks
import ch.tus.ain.common.helper.textChanged
import ch.tus.ain.databinding.FragmentResetPasswordBinding
import ch.tus.ain.presentation.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

@AndroidEntryPoint
class ResetPasswordFragment :
    Hilt_ResetPasswordFragment<FragmentResetPasswordBinding, ResetPasswordState, ResetPasswordAction, ResetPasswordViewModel>() {
    override val viewModel: ResetPasswordViewModel by viewModels()
    override fun provideViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentResetPasswordBinding = run {
        FragmentResetPasswordBinding.inflate(inflater, container, false)
    }

    /**
     * Hides the activity banner on every resume. A host that is not MainActivity is skipped, and
     * nothing in this screen shows the banner again.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.showOrHideBanner(false)
    }

    override fun setupViews() {
        viewBinding.apply {
            setSizeForHekLogo(ivLogo, true)
        }
    }

    /**
     * Each text change sends the full current email, not a diff, so the view model always receives
     * the latest value.
     */
    override fun initEventsWithFlow(): Flow<ResetPasswordAction> = merge(

        viewBinding.tvBackToLogin.clicks { ResetPasswordAction.Login },
        viewBinding.btReset.clicks { ResetPasswordAction.ResetPassword },
        viewBinding.textInputEmail.textChanged { ResetPasswordAction.InputEmail(it) },
    )


    override fun observeState(state: ResetPasswordState) {
        Log.d("BaseFragment", "observeState: $state")
        viewBinding.apply {
            when (state.stage) {
                ResetPasswordUiStage.InputData -> {
                    // The button is enabled only when validation reports no email failure. Because
                    // the default state holds EmptyField, it stays disabled until a state with a
                    // null emailFailure arrives. In the Initial stage the button is left
                    // unchanged.
                    btReset.isEnabled = state.emailFailure == null
                }

                else -> Unit
            }
        }


    }

    override fun observeEvent(event: Event) {
        if (event is ResetPasswordEvent.SentEmail) {
            // The sent address is formatted into the confirmation text, and then the screen is
            // popped off the back stack.
            showTopSnackBar(viewBinding.root, getString(R.string.EMAIL_SENT, event.email))
            findNavController().popBackStack()
        } else if(event is ResetPasswordEvent.BackToLogin){
            // Back-to-login navigates up rather than popping explicitly.
            findNavController().navigateUp()
        }
    }

}
