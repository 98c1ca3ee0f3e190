/*
 * Lets a dialog fragment be shown by tag through an activity's support fragment manager. show
 * first dismisses any dialog already under the tag, while showNoDuplicate does nothing if the tag
 * is taken. Both catch every exception and log it under "ERROR".
 */
package ch.tus.ain.arch.base

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

open class BaseDialog : DialogFragment() {
    /**
     * Call any activity/Fragment
     * @param activity instance
     * @param tag      String
     */
    open fun show(activity: AppCompatActivity, tag: String) {
        try {
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val prev = fm.findFragmentByTag(tag)
            if (prev != null) {
                if (prev is DialogFragment) {
                    // Dismissing with state loss allowed lets this run even after the activity has
                    // saved its state.
                    prev.dismissAllowingStateLoss()
                }
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            val addTransaction = fm.beginTransaction()
            addTransaction.add(this, tag)
            // The add is committed in its own transaction with state loss allowed, so showing
            // after onSaveInstanceState does not throw.
            addTransaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            Log.e("ERROR", "BaseDialog - show()", e)
        }
    }

    /**
     * No Duplicate
     * @param context parentContext
     * @param tag     String
     */
    open fun showNoDuplicate(context: Context, tag: String) {
        try {
            if (context is AppCompatActivity) {
                val manager = context.supportFragmentManager
                val fragmentTransaction = manager.beginTransaction()
                val prev = manager.findFragmentByTag(tag)
                // Any fragment under this tag blocks showing, whether or not it is a dialog.
                if (prev != null) return
                fragmentTransaction.addToBackStack(null)
                // DialogFragment.show commits without allowing state loss, so a late call throws
                // IllegalStateException, which the catch below logs.
                super.show(manager, tag)
            }
        } catch (e: Exception) {
            Log.e("ERROR", "BaseDialog - showNoDuplicate()", e)
        }
    }

}
