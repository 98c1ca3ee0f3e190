/*
 * Builds a cancelable alert dialog from a layout with Cancel and OK buttons. Cancel always
 * dismisses. OK passes the dialog to onClickOKListener, which then decides whether to dismiss it,
 * and the dialog dismisses itself only when no listener is set.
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
import androidx.fragment.app.DialogFragment
import ch.tus.ain.R
import ch.tus.ain.common.extension.setSingleClickListener
import com.google.android.material.textview.MaterialTextView

class InterventionCostMessageDialog : DialogFragment() {

    var onClickOKListener: OnClickOKListener? = null

    companion object {
        fun newInstance(): InterventionCostMessageDialog = InterventionCostMessageDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_intervention_cost_message, null)

        val btnCancel = view.findViewById<MaterialTextView>(R.id.btn_cancel)
        val btnOK = view.findViewById<MaterialTextView>(R.id.btn_ok)

        btnCancel.setSingleClickListener {
            dismiss()
        }

        btnOK.setSingleClickListener {
            // onClickOK returns Unit, so the elvis branch runs only when onClickOKListener is
            // null.
            onClickOKListener?.onClickOK(this)
                ?: run { dismiss() }
        }

        builder.setView(view)

        val dialog = builder.create()
        if (dialog != null) {
            dialog.setCancelable(true)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The transparent window background leaves only the inflated layout visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the listener so the destroyed dialog keeps no reference to the caller.
        onClickOKListener = null
    }

    fun interface OnClickOKListener {
        fun onClickOK(dialog: InterventionCostMessageDialog)
    }

}
