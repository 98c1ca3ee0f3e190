/*
 * Hides the soft keyboard through the system InputMethodManager, using the window token of the
 * given view.
 */
package ch.tus.ain.common.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyBoardUtils {
    /**
     * Hides the soft keyboard of the window that touchView belongs to.
     */
    fun hideKeyboard(touchView: View) {
        val inputMethodManager =
            touchView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // When the service is not an InputMethodManager, the as? cast yields null and nothing
        // happens.
        inputMethodManager?.hideSoftInputFromWindow(touchView.windowToken, 0)
    }
}
