/*
 * Stand-in for hiltNavGraphViewModels of androidx.hilt:hilt-navigation-fragment, which is not served
 * here. Same signature as the library's; the view model of the navigation graph's back stack entry
 * is made by the Hilt factory that hilt-android 2.48.1 ships
 * (dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.createInternal), as the library does.
 */
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * A view model scoped to the navigation graph navGraphId, which must be on the back stack, and
 * built by Hilt.
 */
@MainThread
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        {
            HiltViewModelFactory.createInternal(
                requireActivity(),
                backStackEntry,
                backStackEntry.arguments,
                backStackEntry.defaultViewModelProviderFactory,
            )
        },
    )
}
