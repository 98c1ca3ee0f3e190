/*
 * Runs the confirm-email screen: a press on the confirm button becomes a ConfirmEmailChannel
 * action carrying the token from the navigation arguments. initEventsWithFlow supplies those
 * actions, and observeState receives each new state. When a state reaches ConfirmSuccess, the
 * fragment posts an empty fragment result under a fixed key and then navigates up, so the previous
 * screen can react. The back-to-login link also navigates up, but posts no result.
 */
package ch.tus.ain.presentation.confirmemail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import ch.tus.ain.arch.mvvm.MvvmFragment
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.helper.clicks
import ch.tus.ain.databinding.FragmentConfirmEmailBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

import android.os.Bundle

@AndroidEntryPoint
class ConfirmEmailFragment :
    Hilt_ConfirmEmailFragment<FragmentConfirmEmailBinding,
        ConfirmEmailState,
        ConfirmEmailAction,
        ConfirmEmailViewModel>() {
    override val viewModel: ConfirmEmailViewModel by viewModels()
    /**
     * If no channelToken argument was passed, the token is an empty string (see fromBundle).
     */
    private val confirmEmailArgs: ConfirmEmailFragmentArgs by navArgs()

    override fun provideViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentConfirmEmailBinding =
        FragmentConfirmEmailBinding.inflate(inflater, container, false)

    override fun setupViews() {
        setSizeForHekLogo(viewBinding.ivLogo, false)
    }

    override fun setupEvents() {
        viewBinding.tvBackToLogin.setSingleClickListener {
            findNavController().navigateUp()
        }
    }

    override fun initEventsWithFlow(): Flow<ConfirmEmailAction> {
        return merge(
            viewBinding.btnConfirm.clicks { ConfirmEmailAction.ConfirmEmailChannel(confirmEmailArgs.channelToken) },
        )
    }

    override fun observeState(state: ConfirmEmailState) {
        when (state.stage) {
            ConfirmEmailUiStage.ConfirmSuccess -> {
                // The result is stored before navigating up; a listener must use this exact key,
                // and the bundle carries no data.
                setFragmentResult("KEY_CONFIRM_EMAIL_CHANNEL_SUCCESS", Bundle.EMPTY)
                findNavController().navigateUp()
            }

            else -> Unit
        }
    }
}
