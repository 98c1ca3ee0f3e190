/*
 * A full-screen loading overlay that the user cannot cancel, shown under a fixed tag so the static
 * hide can find and dismiss it from any FragmentActivity. Outside taps and the back key are both
 * blocked. The window is not dimmed; instead the layout background is painted with a colour
 * resource chosen in show.
 */
package ch.tus.ain.common.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import ch.tus.ain.R
import ch.tus.ain.arch.base.BaseDialog

open class DialogProgress: BaseDialog() {

    companion object {
        private const val TAG = "DialogProgress"

        /**
         * If no fragment carries the tag, nothing happens. A ClassCastException from a different
         * fragment type under the same tag is caught and logged. dismissAllowingStateLoss also
         * works after the activity has saved its state.
         */
        fun hide(context: FragmentActivity) {
            try {
                val fragment: DialogFragment? = context.supportFragmentManager
                    .findFragmentByTag(TAG) as DialogFragment?
                if (fragment != null) {
                    fragment.dismissAllowingStateLoss()
                }
            } catch (e: Exception) {
                Log.e("ERROR", "DialogProgress - hide()", e)
            }
        }
    }

    private var isDim: Boolean = false
    private var colorBackground = R.color.color_background_progress

    /**
     * The colour is stored after super.show returns, so it applies only if the view is created
     * after this assignment.
     */
    fun show(activity: AppCompatActivity, @ColorRes backgroundColor: Int = R.color.color_background_progress) {
        super.show(activity, TAG)
        this.colorBackground = backgroundColor
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.DialogDimTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        if (isDim) dialog.window?.setDimAmount(0.5f)
        else dialog.window?.setDimAmount(0f)
        // Returning true for the back key consumes it, so back cannot close the overlay. Other
        // keys pass through.
        dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_progress, container, false)
        // With no context, the layout keeps its inflated background instead.
        context?.let {
            view.setBackgroundColor(ContextCompat.getColor(it, colorBackground))
        }

        return view
    }
}
