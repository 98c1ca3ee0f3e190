package ch.tus.ain.presentation.sidebar

import android.os.Bundle
import android.util.Log
import androidx.annotation.IdRes
import androidx.customview.widget.Openable
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavOptions
import ch.tus.ain.R
import ch.tus.ain.domain.model.SidebarMenu
import com.google.android.material.navigation.NavigationView
import java.lang.ref.WeakReference

class SidebarNavigator(private val navView: NavigationView, private val navController: NavController) {
    fun setup() {
        // Add listener to the NavController
        val weakReference = WeakReference(navView)
        // The listener holds the view only weakly; once the view is collected, the next
        // destination change unregisters the listener so the controller does not keep it.
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                val view = weakReference.get()
                if (view == null) {
                    navController.removeOnDestinationChangedListener(this)
                    return
                }
            }
        })
    }

    /**
     * A supplied callback replaces navigation entirely; the caller then handles the id and must
     * close the drawer itself.
     */
    fun navigate(menu: SidebarMenu, onSidebarMenuSelected: ((Int) -> Unit)? = null) {
        if (onSidebarMenuSelected != null) {
            onSidebarMenuSelected(menu.id)
        } else {
            navigateAndCloseDrawer(menu.id, navController)
        }
    }

    /**
     * Convenience method to navigate on to a destination and close the drawer. Additionally, it will not trigger a new
     * instance of the destination in some special cases.
     *
     * @param itemId Destination to navigate to.
     * @param navController Controller used for the navigation.
     */
    fun navigateAndCloseDrawer(@IdRes itemId: Int, navController: NavController) {
        // Every menu jump pops back to HomeFragment (kept on the stack) and saves the popped
        // state, but restoring is off, so a menu screen always opens fresh.
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(false)
            .setPopUpTo(R.id.HomeFragment, false, true)
            .build()
        try {
            val currentDestination = navController.currentDestination
            // Navigation is skipped when the current destination or any of its parent graphs
            // already has this id, so reselecting the open menu never stacks a second copy.
            if (currentDestination == null || !currentDestination.matchDestination(itemId)) {
                navController.navigate(itemId, null, options)
            }
            // The drawer is the parent of the navigation view
            val parent = navView.parent
            // Closing happens even when navigation was skipped, so tapping the current menu still
            // dismisses the drawer.
            if (parent is Openable) {
                parent.close()
            }
        } catch (e: IllegalArgumentException) {
            Log.e("SidebarNavigator", "navigate: ${e.message}")
        }
    }

    /**
     * Function to check if the current route match the expected destination id.
     *
     * @param destId - Expected destination id.
     * @return Boolean - True if current route match the expected destination id, False otherwise.
     */
    private fun NavDestination.matchDestination(@IdRes destId: Int): Boolean = hierarchy.any {
        it.id == destId
    }

    companion object {
        private const val TAG = "SidebarNavigator"
    }
}
