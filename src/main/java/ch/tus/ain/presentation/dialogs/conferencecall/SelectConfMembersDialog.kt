/*
 * Shows a dialog that lists conference members and lets the user tick receivers before starting a
 * call. The list leaves out the member whose id matches the stored session user. The caller
 * supplies the members and a Listener through the chained setters before the dialog is shown.
 * onCreateDialog reads memberList only once, to fill the adapter. Each toggle that arrives through
 * onClickMemberCC adds the member to selectedMembers or removes it. That list sets whether the
 * Call button is enabled and is the list passed to Listener.onClickCall. Dismissing the dialog
 * resets every member's isSelected flag and empties the selection.
 */
package ch.tus.ain.presentation.dialogs.conferencecall

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.tus.ain.R
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.model.conferencecall.SelectableConfMemberModel
import com.google.android.material.button.MaterialButton

class SelectConfMembersDialog : DialogFragment(), ConfMemberClickListener {

    private var listener: Listener? = null

    private var recyclerView: RecyclerView? = null
    private var btnCall: MaterialButton? = null

    /**
     * setMembers stores the caller's own list here without copying it, so resetting isSelected on
     * dismiss also changes the caller's member objects.
     */
    private var memberList: ArrayList<SelectableConfMemberModel> = arrayListOf()
    /**
     * Holds the ticked members in tick order. Whether it is empty decides if Call is enabled.
     */
    private val selectedMembers: ArrayList<SelectableConfMemberModel> = arrayListOf()

    override fun onDestroyView() {
        // Detaching the adapter drops its reference to this fragment, which it holds as the click
        // listener, once the view is gone.
        recyclerView?.adapter = null
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater =
            (activity?.getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        @SuppressLint("InflateParams") val view =
            inflater.inflate(R.layout.dialog_select_conference_members, null)
        recyclerView = view.findViewById(R.id.recyclerview)

        /** Update recyclerview height */
        activity?.let {
            val screenHeight = getScreenHeight(it)
            // Posting waits for layout, so view.height is measured. For example, with a 1200px
            // screen, a 1150px dialog and 80sdp equal to 100px, 1250 > 1200, so the list is capped
            // at the 160sdp height.
            view.post {
                if (screenHeight < (view.height + (resources.getDimensionPixelSize(R.dimen._80sdp)))) {
                    val newHeight = resources.getDimensionPixelSize(R.dimen._160sdp)
                    val layoutParams = recyclerView?.layoutParams
                    layoutParams?.height = newHeight
                    recyclerView?.layoutParams = layoutParams
                }
            }
        }

        // This must run after recyclerView is looked up above; otherwise the adapter is never
        // attached.
        setupRecyclerView()

        btnCall = view.findViewById(R.id.btn_call)
        val btnCancel = view.findViewById<MaterialButton>(R.id.btn_cancel)

        btnCancel.setSingleClickListener { dismiss() }

        btnCall?.setSingleClickListener {
            // The live selectedMembers list is passed on, and clearSelections empties that same
            // list on dismiss, so a listener that keeps it should copy it.
            if (isSelectReceiver()) listener?.onClickCall(selectedMembers)
        }

        // START SETTING DIALOG
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // END SETTING DIALOG

        checkSelectedMembersToEnableOrDisableCallButton()
        return dialog
    }

    private fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /**
     * Keeps every member whose id differs from the session user's id, or all members when there is
     * no session. It returns a new list, so the adapter never holds memberList itself.
     */
    private fun getSelectReceiverList(members: ArrayList<SelectableConfMemberModel>): ArrayList<SelectableConfMemberModel> {
        val myUserId = UserPreferencesRepository.userSession?.userId
        return ArrayList(members.filter { myUserId == null || it.id != myUserId })
    }

    private fun setupRecyclerView() {
        val membersCCAdapter = MembersCCAdapter(this)
        recyclerView?.apply {
            adapter = membersCCAdapter
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
        membersCCAdapter.differ.submitList(getSelectReceiverList(memberList))
    }

    private fun clearSelections() {
        // Resetting the flags on memberList stops earlier ticks from showing up as preselected if
        // the same instance is shown again.
        recyclerView?.adapter = null
        memberList.forEach { it.isSelected = false }
        selectedMembers.clear()
    }

    /** Override so we can also clear the adapter and the selections when the dialog is dismissed */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        clearSelections()
    }

    /**
     * Reads isSelected as already updated by whoever calls this. A selected member is appended and
     * a deselected one is removed by equality, and then the button state is refreshed.
     */
    override fun onClickMemberCC(memberConferenceCall: SelectableConfMemberModel) {
        if (memberConferenceCall.isSelected) selectedMembers.add(memberConferenceCall) else selectedMembers.remove(
            memberConferenceCall
        )
        checkSelectedMembersToEnableOrDisableCallButton()
    }

    @SuppressLint("ResourceAsColor")
    private fun checkSelectedMembersToEnableOrDisableCallButton() {
        if (isSelectReceiver()) {
            btnCall?.apply {
                isEnabled = true
                setAlpha(1f)
            }
        } else {
            btnCall?.apply {
                isEnabled = false
                setAlpha(0.3f)
            }
        }
    }

    private fun isSelectReceiver(): Boolean {
        return selectedMembers.size > 0
    }

    /**
     * Returns this so calls can be chained. It must be set before Call is tapped, or the tap does
     * nothing.
     */
    fun setListener(listener: Listener): SelectConfMembersDialog {
        this.listener = listener
        return this
    }

    /**
     * Takes effect only if called before onCreateDialog, because the list is handed to the adapter
     * only there.
     */
    fun setMembers(members: ArrayList<SelectableConfMemberModel>): SelectConfMembersDialog {
        this.memberList = members
        return this
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda.
     */
    fun interface Listener {
        fun onClickCall(selectedReceivers: ArrayList<SelectableConfMemberModel>)
    }
}
