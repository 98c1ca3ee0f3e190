/*
 * A reusable alert dialog whose title, message, button labels and callbacks are stored through
 * chainable setters and then read in onViewCreated to fill the layout. Setters therefore take
 * effect only when called before the view is created; subclasses call them in onCreate. A click on
 * either button runs its callback and then dismisses the dialog. That dismissal reaches onDismiss,
 * so the dismiss callback also runs after every button press.
 */
package ch.tus.ain.common.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.AppCompatActivity

import ch.tus.ain.R
import ch.tus.ain.arch.base.BaseDialog
import ch.tus.ain.common.extension.setSingleClickListener

import com.google.android.material.textview.MaterialTextView

open class DialogAlert: BaseDialog() {

    private var isDim = true
    private var message: CharSequence? = null
    private var title: CharSequence? = null
    /**
     * The positive button is always shown, labelled "OK" unless replaced.
     */
    private var titlePositive: CharSequence = "OK"
    private var titleNegative: CharSequence? = null
    private var onPositive: (() -> Unit)? = null
    private var onNegative: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    companion object {
        private const val TAG = "DialogAlert"
    }

    /**
     * Show DialogAlert in activity
     */
    fun show(activity: AppCompatActivity) {
        super.show(activity, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.DialogDimTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // isDim is never changed in this class, so the background is always dimmed to half
        // opacity.
        if (isDim) dialog.window?.setDimAmount(0.5f)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_alert, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val txtTitle = view.findViewById<MaterialTextView>(R.id.txtTitle)
        val txtMessage = view.findViewById<MaterialTextView>(R.id.txtMessage)
        val leftBtn = view.findViewById<MaterialTextView>(R.id.left_btn)
        val rightBtn = view.findViewById<MaterialTextView>(R.id.right_btn)
        val lineAtCenter = view.findViewById<View>(R.id.line_at_center)

        // An empty title counts as unset and hides the view, so no blank gap is left.
        if (title.isNullOrEmpty()) {
            txtTitle.visibility = View.GONE
        } else {
            txtTitle.visibility = View.VISIBLE
            txtTitle.text = title
        }

        if (message.isNullOrEmpty()) {
            txtMessage.visibility = View.GONE
        } else {
            txtMessage.visibility = View.VISIBLE
            txtMessage.text = message
            // Lets links inside a spanned message respond to taps.
            txtMessage.movementMethod = LinkMovementMethod.getInstance()
        }

        if (titleNegative.isNullOrEmpty()) {
            // No negative button: hide it and the divider
            lineAtCenter.visibility = View.GONE
            leftBtn.visibility = View.GONE
        } else {
            // Show the negative button and the divider
            lineAtCenter.visibility = View.VISIBLE
            leftBtn.visibility = View.VISIBLE
            leftBtn.text = titleNegative

            // The callback runs while the dialog is still showing. The dismiss that follows then
            // fires onDismiss as well.
            leftBtn.setSingleClickListener {
                onNegative?.invoke()
                this.dismiss()
            }
        }

        rightBtn.text = titlePositive

        rightBtn.setSingleClickListener {
            onPositive?.invoke()
            this.dismiss()
        }
    }

    /**
     * Runs on every dismissal path, whether from a button press or a cancel, after the fragment's
     * own handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()

    }

    fun setTitle(title: CharSequence): DialogAlert {
        this.title = title
        return this
    }

    fun setMessage(message: CharSequence): DialogAlert{
        this.message = message
        return this
    }

    fun setTitlePositive(positive: CharSequence): DialogAlert{
        this.titlePositive = positive
        return this
    }

    fun setTitleNegative(negative: CharSequence): DialogAlert{
        this.titleNegative = negative
        return this
    }

    /**
     * Unlike the other setters, this stores no field. It sets the fragment's own cancelable flag
     * directly.
     */
    fun setCancel(isCancelable: Boolean): DialogAlert{
        this.setCancelable(isCancelable)
        return this
    }

    fun onPositive(onPositive: (() -> Unit)?): DialogAlert{
        this.onPositive = onPositive
        return this
    }

    fun onNegative(onNegative: (() -> Unit)?): DialogAlert{
        this.onNegative = onNegative
        return this
    }
    /**
     * Returns Unit, so it cannot be chained and must come last in a setter chain.
     */
    fun setOnDismiss(onDialogDismiss: () -> Unit){
        this.onDismiss = onDialogDismiss
    }
}
