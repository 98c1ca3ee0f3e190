/*
 * Connects a dialog fragment to a BaseViewModel once its view exists: actions from
 * initEventsWithFlow go to handleAction, and the model's loading, failure, event and state flows
 * are collected into the matching handlers. Every collection runs in the view lifecycle scope, so
 * it is cancelled when the view is destroyed and started again if the view is recreated. The
 * loading indicator belongs to the host activity rather than to the dialog. Subclasses supply
 * viewModel and observeState.
 */
package ch.tus.ain.arch.mvvm

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import ch.tus.ain.arch.base.BaseActivity
import ch.tus.ain.arch.base.BaseDialogFragment
import ch.tus.ain.common.extension.hideProgressDialog
import ch.tus.ain.common.extension.showProgressDialog
import ch.tus.ain.domain.exception.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class MvvmDialogFragment<B : ViewBinding, S : State, A : Action, VM : BaseViewModel<S, A>> :
    BaseDialogFragment<B>() {

    protected abstract val viewModel: VM

    private fun showProgress() {
        // Read into a local so the smart casts below hold; with no host, or a host that is neither
        // type, nothing is shown.
        val activity = activity
        if (activity is BaseActivity<*>) {
            activity.showProgress()
        } else if (activity is AppCompatActivity) {
            activity.showProgressDialog()
        }
    }

    private fun hideProgress(delayTime: Int = 0) {
        val activity = activity
        if (activity is BaseActivity<*>) {
            activity.hideProgress(delayTime)
        } else if (activity is AppCompatActivity) {
            activity.hideProgressDialog(delayTime)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel
        initEventsWithFlow().onEach(viewModel::handleAction).launchIn(viewLifecycleOwner.lifecycleScope)

        // True shows the indicator and false hides it; hideProgress uses its default zero delay
        // here.
        viewModel.loadingObserver.onEach { isLoading ->
            if (isLoading) {
                showProgress()
            } else {
                hideProgress()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.failureObserver.onEach(::observeFailure).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.eventObserver.onEach(::observeEvent).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.stateObserver.onEach(::observeState).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    protected open fun observeEvent(event: Event) {}

    protected open fun initEventsWithFlow(): Flow<A> = emptyFlow()

    protected open fun observeFailure(failure: Failure) {
        handleFailure(failure)
    }

    protected abstract fun observeState(stateData: S)
}
