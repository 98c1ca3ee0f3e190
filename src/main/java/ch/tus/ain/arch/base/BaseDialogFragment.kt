/*
 * Base for full-screen dialog fragments that inflate a ViewBinding supplied by subclasses and
 * share failure handling. The binding exists from onCreateView until onDestroyView. setupEvents
 * runs from onViewCreated, after the binding is set, so subclasses can wire listeners there. show
 * and showNoDuplicate follow the same tag rules as BaseDialog. handleFailure maps each Failure
 * type to a no-internet dialog, a session timeout, a return home or a message.
 */
package ch.tus.ain.arch.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import ch.tus.ain.R
import ch.tus.ain.common.extension.TAG
import ch.tus.ain.common.extension.showMessage
import ch.tus.ain.common.view.dialog.NoInternetDialog
import ch.tus.ain.domain.SessionTimer
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.exception.SessionTimeout
import java.net.HttpURLConnection

abstract class BaseDialogFragment<B : ViewBinding> : DialogFragment() {

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    protected val viewBinding: B get() = _binding!!

    private var _binding: B? = null
    /**
     * Simple name of the runtime subclass, so lifecycle logs tell instances apart.
     */
    private val className = javaClass.simpleName

    companion object {
        /*****************************************************************************************************************
         *                                            Public Final Field Values
         ****************************************************************************************************************/
        const val TAG = "DialogFragmentLifecycle"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate: $className")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = provideViewBinding(inflater, container)

        return _binding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Fills the screen with no dimming and cannot be cancelled by an outside touch. Only the
        // key listener below dismisses it on back.
        val dialog = Dialog(requireContext(), R.style.DialogDimTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.setDimAmount(0F)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Consuming KEYCODE_BACK makes back dismiss the dialog even though setCancelable(false) is
        // set; other keys pass through.
        dialog.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    dialog.dismiss()
                    true
                }
                else -> {
                    false
                }
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed views while the fragment itself
        // may live on.
        _binding = null
    }

    /**
     * Call any activity/Fragment
     */
    open fun show(context: Context, tag: String) {
        // Dismisses a dialog already under the same tag, then adds this one in a separate
        // transaction committed with state loss allowed. A context that is not an
        // AppCompatActivity is ignored.
        try {
            if (context is AppCompatActivity) {
                val manager = context.supportFragmentManager
                var ft = manager.beginTransaction()
                val prev = manager.findFragmentByTag(tag)
                if (prev != null) {
                    if (prev is DialogFragment) {
                        prev.dismissAllowingStateLoss()
                    }
                    ft.remove(prev)
                }
                ft.addToBackStack(null)
                ft = manager.beginTransaction()
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            Log.e("ERROR", "$TAG- show()", e)
        }
    }

    /**
     * No Duplicate
     *
     * @param context parentContext
     */
    open fun showNoDuplicate(context: Context, tag: String) {
        try {
            if (context is AppCompatActivity) {
                val manager = context.supportFragmentManager
                val fragmentTransaction = manager.beginTransaction()
                val prev = manager.findFragmentByTag(tag)
                // An existing fragment under the tag makes this a no-op, so repeated calls show
                // only one dialog.
                if (prev != null) return
                fragmentTransaction.addToBackStack(null)
                super.show(manager, tag)
            }
        } catch (e: Exception) {
            Log.e("ERROR", "$TAG- showNoDuplicate()", e)
        }
    }

    /**
     * A null failure or an unlisted Failure type falls to the else branch, which only logs the
     * cause.
     */
    open fun handleFailure(failure: Failure?) {
        when (failure) {
            is Failure.NetworkConnection -> {
                val activity = (activity as? AppCompatActivity)
                activity?.let {
                    // Both button callbacks are empty, so no retry starts from here.
                    NoInternetDialog()
                        .onNegative { }
                        .onPositive { }
                        .show(it)
                }
            }
            is SessionTimeout -> {
                SessionTimer.timeout()
            }
            is Failure.ServerError -> {
                // A 403 Forbidden sends the host BaseActivity back home with the server's message;
                // if the host is not a BaseActivity, nothing happens. Other server errors pass the
                // Error string and the message to showMessage.
                if (failure.errorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    (activity as? BaseActivity<*>)?.backToHomeScreen(failure.error)
                } else showMessage(getString(R.string.Error), failure.error)
            }
            else -> {
                Log.e("ERROR", "$TAG- handleFailure()", failure?.cause)
            }
        }
    }

    /**
     * Inflates the view binding for this dialog.
     */
    protected abstract fun provideViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    /**
     * Use to set Lambdas
     */
    protected open fun setupEvents() { }
}
