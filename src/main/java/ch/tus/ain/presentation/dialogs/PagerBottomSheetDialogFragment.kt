/*
 * Shows a bottom sheet with Cancel, Confirm and Close buttons and reports the choice to a
 * listener, together with a user id and a channel. setPagerBottomSheetListener must be called
 * before a click can produce any callback. Cancel and Confirm dismiss the sheet, call the listener
 * only when both userId and channel are set, and then clear it; Close only dismisses and clears.
 */
package ch.tus.ain.presentation.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ch.tus.ain.R
import ch.tus.ain.domain.model.Channel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView

class PagerBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var listener: PagerBottomSheetListener? = null
    private var userId: Int? = null
    private var channel: Channel? = null

    /**
     * The three values are plain fields, not fragment arguments, so they exist only on this
     * instance.
     */
    fun setPagerBottomSheetListener(listener: PagerBottomSheetListener, userId: Int, channel: Channel) {
        this.listener = listener
        this.userId = userId
        this.channel = channel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle runs in onCreate so the theme is set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pager_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnCancel = view.findViewById<MaterialTextView>(R.id.btnCancel)
        val btnConfirm = view.findViewById<MaterialTextView>(R.id.btnPagerCodeConfirmation)
        val btnClose = view.findViewById<MaterialTextView>(R.id.btnClose)

        btnCancel.setOnClickListener {
            dismiss()
            userId?.let { userId ->
                channel?.let { channel ->
                    listener?.onClickCancelTestButton(userId, channel)
                }
            }
            // Clearing the listener means a second tap before the sheet is gone reaches no
            // listener.
            listener = null
        }

        btnConfirm.setOnClickListener {
            dismiss()
            userId?.let { userId ->
                channel?.let { channel ->
                    listener?.onClickConfirmButton(userId, channel)
                }
            }
            listener = null
        }

        btnClose.setOnClickListener {
            dismiss()
            listener = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }

    interface PagerBottomSheetListener {
        fun onClickCancelTestButton(userId: Int, channel: Channel)
        fun onClickConfirmButton(userId: Int, channel: Channel)
    }

}
