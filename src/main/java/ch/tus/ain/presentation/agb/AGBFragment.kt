/*
 * Shows an HTML document read from app assets in a web view and tells the previous screen when the
 * user accepts it. What happens is driven by state. Initial asks the view model for a file name,
 * using the navigation arguments. LoadHtml reads and loads that asset. AcceptAGB posts a result
 * and goes back. ResetPassword moves on to the password screen with the old password. Accept
 * clicks reach the view model as actions through the merged flow, while cancel only navigates up
 * and posts no result.
 */
package ch.tus.ain.presentation.agb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ch.tus.ain.arch.mvvm.MvvmFragment
import ch.tus.ain.common.extension.readAsset
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.helper.clicks
import ch.tus.ain.databinding.FragmentAgbBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

@AndroidEntryPoint
class AGBFragment :
    Hilt_AGBFragment<FragmentAgbBinding, AGBState, AGBAction, AGBViewModel>() {

    private val fragmentArgs: AGBFragmentArgs by navArgs()

    override val viewModel: AGBViewModel by viewModels()

    override fun provideViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAgbBinding {
        return FragmentAgbBinding.inflate(inflater, container, false)
    }

    override fun setupEvents() {
        // Cancel goes back without setting "KEY_AGB_ACCEPTED", so listeners can tell it apart from
        // acceptance.
        viewBinding.btnCancel.setSingleClickListener {
            findNavController().navigateUp()
        }
    }

    override fun initEventsWithFlow(): Flow<AGBAction> {
        return merge(
            viewBinding.btnAccept.clicks { AGBAction.AcceptAGB }
        )
    }

    override fun observeState(state: AGBState) {
        when (state.stage) {
            // The request is sent from inside state observation, so each state that arrives still
            // in Initial sends it again.
            AGBUiStage.Initial -> viewModel.handleAction(
                AGBAction.GetHtmlFileName(
                    fragmentArgs.language,
                    fragmentArgs.autoset
                )
            )
            AGBUiStage.LoadHtml -> showHtmlData(state.htmlFileName)
            AGBUiStage.AcceptAGB -> {
                // The bundle is empty, so receiving this key is itself the signal that the user
                // accepted.
                setFragmentResult("KEY_AGB_ACCEPTED", Bundle.EMPTY)
                findNavController().navigateUp()
            }
            AGBUiStage.ResetPassword -> findNavController().navigate(
                AGBFragmentDirections.actionAGBFragmentToChangePasswordFragment(
                    fragmentArgs.oldPassword
                )
            )
            else -> {}
        }
    }

    private fun showHtmlData(fileName: String) {
        // If the fragment has no context, the null falls back to an empty string and the web view
        // loads a blank page instead of crashing.
        val data = context?.readAsset(fileName).orEmpty()
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.loadDataWithBaseURL(
            null,
            data,
            "text/html; charset=utf-8",
            "UTF-8",
            null
        )
    }
}
