/*
 * Shows a dialog where the user types a code: Continue passes the typed text to the listener, and
 * Cancel just closes it. The listener comes in through the constructor or newInstance and is
 * cleared after either button and again in onDestroy. After one Continue, later clicks find no
 * listener and pass nothing on. The dialog is built from a custom layout inside an AlertDialog
 * with no title and a transparent window.
 */
package ch.tus.ain.presentation.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import ch.tus.ain.R
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.utils.KeyBoardUtils
import com.google.android.material.textview.MaterialTextView

class PagerCodeConfirmationDialogFragment(var onClickContinueListener: OnClickContinueListener? = null): DialogFragment() {

    companion object {
        fun newInstance(listener: OnClickContinueListener): PagerCodeConfirmationDialogFragment = PagerCodeConfirmationDialogFragment(listener)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity as Context)

        val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The root is null because the AlertDialog supplies the container when the view is set
        // below.
        val view = inflater.inflate(R.layout.fragment_pager_code_confirmation, null)

        val btnCancel = view.findViewById<MaterialTextView>(R.id.btn_cancel)
        val btnContinue = view.findViewById<MaterialTextView>(R.id.btn_continue)
        val txtInputCode = view.findViewById<AppCompatEditText>(R.id.textInputCode)

        btnCancel.setSingleClickListener {
            KeyBoardUtils.hideKeyboard(touchView = txtInputCode)
            dismiss()
            onClickContinueListener = null
        }

        btnContinue.setSingleClickListener {
            KeyBoardUtils.hideKeyboard(touchView = txtInputCode)
            // The dialog is dismissed before the callback runs; the field txtInputCode still holds
            // the view, so its text can be read afterwards.
            dismiss()
            onClickContinueListener?.onClickContinue(txtInputCode.text.toString())
            // Clearing the listener here means a repeated Continue tap reaches nothing.
            onClickContinueListener = null
        }

        builder.setView(view)
        val dialog = builder.create()
        if (dialog != null) {
            dialog.setCancelable(true)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The transparent window lets the layout's own background and shape show instead of
            // the default dialog frame.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the listener on destroy keeps the dialog from holding onto the caller after it
        // is gone.
        onClickContinueListener = null
    }

    fun interface OnClickContinueListener {
        fun onClickContinue(pageCode: String)
    }
}
