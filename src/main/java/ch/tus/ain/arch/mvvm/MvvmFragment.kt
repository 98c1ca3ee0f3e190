/*
 * Wires a full-screen fragment to a BaseViewModel in onViewCreated: the subclass's action flow
 * feeds handleAction, and the model's loading, failure, event and state flows feed the handlers,
 * each collected in the view lifecycle scope. Loading goes through the overridable
 * showProgressDialog and hideProgressDialog, which by default call the inherited showProgress and
 * hideProgress.
 */
package ch.tus.ain.arch.mvvm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import ch.tus.ain.arch.base.BaseFragment
import ch.tus.ain.domain.exception.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class MvvmFragment<B : ViewBinding, S : State, A : Action, VM : BaseViewModel<S, A>> : BaseFragment<B>() {

    protected abstract val viewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once so that every collector below uses the same instance.
        val viewModel = viewModel
        initEventsWithFlow()
            .onEach(viewModel::handleAction)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.loadingObserver.onEach { isLoading ->
            if (isLoading) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.failureObserver.onEach(::observeFailure)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.eventObserver.onEach(::observeEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.stateObserver.onEach(::observeState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    protected open fun initEventsWithFlow(): Flow<A> = emptyFlow()

    protected open fun observeFailure(failure: Failure) {
        handleFailure(failure)
    }

    /**
     * Override to use a different indicator; the loading collector calls only this method and
     * hideProgressDialog.
     */
    open fun showProgressDialog() {
        showProgress()
    }

    open fun hideProgressDialog() {
        hideProgress()
    }

    protected open fun observeEvent(event: Event) {}

    protected abstract fun observeState(stateData: S)
}
