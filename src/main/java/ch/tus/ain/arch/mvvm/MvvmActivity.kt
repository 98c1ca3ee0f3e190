/*
 * Starts collecting the view model's state after the base onCreate setup and hands each state to
 * observeState.
 */
package ch.tus.ain.arch.mvvm

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import ch.tus.ain.arch.base.BaseActivity
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class MvvmActivity<B : ViewBinding, S : State, VM : BaseViewModel<S, *>> : BaseActivity<B>() {

    protected abstract val viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observe()
    }

    protected open fun observe() {
        // Collection runs in lifecycleScope, so it lasts until the activity is destroyed, and
        // StateFlow delivers the current state immediately.
        viewModel.stateObserver
            .onEach {
                observeState(it)
            }
            .launchIn(lifecycleScope)
    }

    protected abstract fun observeState(state: S)
}
