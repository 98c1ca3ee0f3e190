/*
 * Offers two choices for a conference call and reports each one through Listener. The call-all
 * option notifies the listener but leaves the dialog open. The select option notifies the listener
 * and then dismisses this dialog, and Cancel only dismisses. With no listener set, the two options
 * do nothing except the dismiss after select.
 */
package ch.tus.ain.presentation.dialogs.conferencecall

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.databinding.DialogTwoOptionsSelectConferenceMembersBinding

class TwoOptionsSelectConfMembersDialog : DialogFragment() {

    private var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val binding = DialogTwoOptionsSelectConferenceMembersBinding.inflate(layoutInflater)

        binding.btnCancel.setSingleClickListener { dismiss() }

        // Unlike the option below, this one does not dismiss, so the dialog stays open unless the
        // listener closes it.
        binding.itemSelectAllNRs.setSingleClickListener {
            listener?.onClickCallAllNRs()
        }
        binding.itemSelectNRs.setSingleClickListener {
            listener?.onClickSelectNRs()
            dismiss()
        }


        // START SETTING DIALOG
        builder.setView(binding.root)
        val dialog = builder.create()
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // END SETTING DIALOG

        return dialog
    }

    /**
     * Accepts null, which clears the listener so the two options stop reporting taps.
     */
    fun setListener(listener: Listener?): TwoOptionsSelectConfMembersDialog {
        this.listener = listener
        return this
    }

    interface Listener {
        fun onClickCallAllNRs()
        fun onClickSelectNRs()
    }
}
