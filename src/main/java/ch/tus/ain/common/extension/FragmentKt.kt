/*
 * Fragment extensions that pass back handling, keyboard resize mode, dialogs, snackbars and view
 * lookups on to the host activity. Each one goes through the nullable activity, so calling it
 * while the fragment is detached does nothing or returns null instead of crashing.
 */
package ch.tus.ain.common.extension

import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import ch.tus.ain.R
import ch.tus.ain.common.view.dialog.DialogAlert

/**
 * The callback is tied to the fragment's lifecycle, so it is removed automatically when the
 * fragment is destroyed. Because it is created enabled, it takes every back press while the
 * fragment is started, which stops the default back navigation.
 */
fun Fragment.setOnBackPressed(runnable: () -> Unit) {
    activity?.let {
        it.onBackPressedDispatcher?.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        runnable.invoke()
                    }
                }
        )
    }
}

/**
 * On API 30 and above the decor-fits flag decides whether content is laid out around the keyboard.
 * On older versions the code picks ADJUST_RESIZE or ADJUST_PAN instead.
 */
fun Fragment.setWindowSoftInputMode(adjustResize: Boolean) {
    activity?.let { activity ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(activity.window, adjustResize)
        } else {
            if (adjustResize) {
                activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            } else {
                activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
        }
    }
}

/**
 * Shows nothing if the host is not an AppCompatActivity.
 */
fun Fragment.showMessage(
        title: String = "",
        message: String,
        onPositive: (() -> Unit)? = null
) {
    (activity as? AppCompatActivity)?.showMessage(title, message, onPositive)
}

/**
 * The default button labels call getString, which throws when the fragment is not attached, so
 * callers must pass both labels in that state.
 */
fun Fragment.showConfirm(
        title: CharSequence,
        message: CharSequence,
        positiveTitle: String = getString(R.string.YES),
        negativeTitle: String = getString(R.string.NO),
        onPositive: () -> Unit,
        onNegative: () -> Unit,
): DialogAlert? {
    return (activity as? AppCompatActivity)?.showConfirm(
            title,
            message,
            positiveTitle,
            negativeTitle,
            onPositive,
            onNegative
    )
}

fun Fragment.showTopSnackBar(view: View, text: String) {
    activity?.showTopSnackBar(view, text)
}

/**
 * The cast to T is unchecked; the result is null when the fragment is detached or no view has that
 * id.
 */
fun <T : View> Fragment.findViewInActivity(id: Int): T? {
    return activity?.findViewById(id)
}
