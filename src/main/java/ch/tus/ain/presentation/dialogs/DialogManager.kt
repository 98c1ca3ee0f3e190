/*
 * Shows and dismisses the app's dialog fragments from activities and fragments, and builds the
 * microphone rationale dialog. Each show method first checks that the host can still take a
 * dialog. It then looks for a fragment tagged with the dialog's class simple name, and only when
 * none is found does it create and show a new one under that same tag. The dismiss-by-tag methods
 * find a dialog through that tag, while the two tree-walking dismissals match each fragment's
 * runtime class name, so both ways stay paired only while tag and class name agree. Depending on
 * the method, either IllegalStateException or any Exception is caught and logged, and the
 * tree-walking dismissals have no such guard.
 */
package ch.tus.ain.presentation.dialogs

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ch.tus.ain.common.extension.openAppSettingsScreen
import ch.tus.ain.common.view.dialog.DialogAlert
import ch.tus.ain.domain.model.conferencecall.SelectableConfMemberModel
import ch.tus.ain.domain.model.newprotocol.SearchProtocolModel
import ch.tus.ain.presentation.dialogs.channeltests.ChannelTestsDialog
import ch.tus.ain.presentation.dialogs.conferencecall.SelectConfMembersDialog
import ch.tus.ain.presentation.dialogs.conferencecall.TwoOptionsSelectConfMembersDialog
import ch.tus.ain.presentation.dialogs.interventionfailed.InterventionFailedDialog
import ch.tus.ain.presentation.dialogs.ok.OkMessageDialog
import ch.tus.ain.presentation.dialogs.permission.MicroRationalePermissionDialog
import ch.tus.ain.presentation.protocol.newprotocol.SearchProtocolDialogFragment

/**
 * Being an object, it keeps no state tied to any activity: callers pass the activity, fragment or
 * FragmentManager on every call, and the only field is the fixed name list below.
 */
object DialogManager {

    /**
     * Simple class names of the dialogs that dismissConferenceDialogs closes; they are compared
     * with fragment.javaClass.simpleName, so an entry matches only a dialog of exactly that class,
     * not a subclass with another name.
     */
    private val shouldDialogDismissOnChangeScreen = arrayListOf(
        SelectConfMembersDialog::class.java.simpleName,
        TwoOptionsSelectConfMembersDialog::class.java.simpleName,
        SearchProtocolDialogFragment::class.java.simpleName
    )

    /**
     * Show the search protocol dialog, unless it is already shown
     */
    fun showSearchProtocolDialog(
        activity: FragmentActivity,
        searchProtocolModel: SearchProtocolModel,
        onClickSearchListener: SearchProtocolDialogFragment.OnClickSearchListener
    ) {
        // Only IllegalStateException is caught here, which FragmentManager raises when a
        // transaction is committed after the activity has saved its state; any other exception
        // reaches the caller.
        try {
            // A finishing or destroyed activity gets no new dialog, and this check runs before the
            // fragment manager is touched at all.
            if (!activity.isFinishing && !activity.isDestroyed) {
                // Duplicate guard: if a fragment with this tag is already known to the manager,
                // the call does nothing, so repeated calls while the dialog is open show it only
                // once.
                if (activity.supportFragmentManager.findFragmentByTag(
                        SearchProtocolDialogFragment::class.java.simpleName
                    ) == null
                ) {
                    SearchProtocolDialogFragment.newInstance(
                        searchProtocolModel
                    ).run {
                        // The listener is a plain property on the new instance and is assigned
                        // before show, so the dialog already has it when it is displayed.
                        this.onClickSearchListener = onClickSearchListener
                        // This tag is the same string the guard above and
                        // dismissSearchProtocolDialog look up, so the three must stay in step.
                        show(activity.supportFragmentManager, SearchProtocolDialogFragment::class.java.simpleName)
                    }
                }
            }
        } catch (exception: IllegalStateException) {
            Log.e("ERROR", "DialogManager - showSearchProtocolDialog", exception)
        }
    }

    /**
     * Dismiss SearchProtocolDialogFragment if it is shown
     */
    fun dismissSearchProtocolDialog(activity: AppCompatActivity) {
        // Any Exception is caught here, wider than in the show method, so a failing dismiss does
        // not reach the caller.
        try {
            // Only a destroyed activity is skipped, and a finishing one still dismisses. The as?
            // cast turns the call into a no-op when no fragment has the tag or it has another
            // type.
            if (!activity.isDestroyed) {
                (activity.supportFragmentManager.findFragmentByTag(
                    SearchProtocolDialogFragment::class.java.simpleName
                ) as? SearchProtocolDialogFragment)?.dismiss()
            }
        } catch (exception: Exception) {
            Log.e("ERROR", "DialogManager - dismissSearchProtocolDialog", exception)
        }
    }

    /**
     * @param activity: AppCompatActivity
     * @param onClickOKListener: OnClickOKListener
     *
     * This method is to show InterventionCostMessageDialog.
     */
    fun showInterventionCostMessageDialog(
        activity: AppCompatActivity,
        onClickOKListener: InterventionCostMessageDialog.OnClickOKListener
    ) {
        try {
            if (!activity.isFinishing && !activity.isDestroyed) {
                // Same tag guard as the other show methods, keyed on
                // InterventionCostMessageDialog's simple name.
                if (activity.supportFragmentManager.findFragmentByTag(
                        InterventionCostMessageDialog::class.java.simpleName
                    ) == null
                ) {
                    InterventionCostMessageDialog.newInstance().run {
                        // When this listener is null, the dialog's OK button dismisses the dialog
                        // itself; when it is set, the listener decides.
                        this.onClickOKListener = onClickOKListener
                        show(activity.supportFragmentManager, InterventionCostMessageDialog::class.java.simpleName)
                    }
                }
            }
        } catch (exception: IllegalStateException) {
            Log.e("ERROR", "DialogManager - showInterventionCostMessageDialog", exception)
        }
    }

    /**
     * @param activity: AppCompatActivity
     * @param title: String
     * @param message: String
     * @param phoneNumber: String?
     *
     * This method is to show InterventionFailedDialog.
     */
    fun showInterventionFailed(
        activity: AppCompatActivity,
        title: String,
        message: String,
        phoneNumber: String?
    ) {
        try {
            if (!activity.isFinishing && !activity.isDestroyed) {
                if (activity.supportFragmentManager.findFragmentByTag(
                        InterventionFailedDialog::class.java.simpleName
                    ) == null
                ) {
                    // newInstance gets a non-null phone value, because a null phoneNumber is
                    // replaced with an empty string.
                    val dialog = InterventionFailedDialog.newInstance(
                        title, message, phoneNumber ?: ""
                    )
                    dialog.show(activity.supportFragmentManager, InterventionFailedDialog::class.java.simpleName)
                }
            }
        } catch (exception: IllegalStateException) {
            Log.e("ERROR", "DialogManager - showInterventionFailed", exception)
        }
    }

    /**
     * A general type of popup that shows the title and message
     * for informative purposes
     */
    fun showOkDialog(activity: AppCompatActivity, title: String?, message: String) {
        try {
            // Same host check as the other show methods, written as an early return.
            if (activity.isFinishing || activity.isDestroyed) return
            val fm = activity.supportFragmentManager
            if (fm.findFragmentByTag(OkMessageDialog::class.java.simpleName) == null) {
                // A null title is passed on unchanged; only message is required to be non-null.
                with(OkMessageDialog.newInstance(title, message, false)) {
                    show(fm, OkMessageDialog::class.java.simpleName)
                }
            }
        } catch (exception: IllegalStateException) {
            Log.e("ERROR", "DialogManager - showOkDialog", exception)
        }
    }

    /**
     * A general type of popup that shows the title and message
     * for informative purposes
     */
    fun showOKDialogFragment(fragment: Fragment, title: String?, message: String) {
        // Any Exception is caught here, wider than in showOkDialog.
        try {
            // The guard is on the fragment's own state instead of an activity, so a fragment that
            // is being removed or is detached gets no dialog.
            if (fragment.isRemoving || fragment.isDetached) return
            // The dialog goes into the fragment's child manager, so the duplicate check below only
            // sees OkMessageDialogs added to this fragment, and one shown by showOkDialog in the
            // activity's manager does not block this one.
            val fm = fragment.childFragmentManager
            if (fm.findFragmentByTag(OkMessageDialog::class.java.simpleName) == null) {
                with(OkMessageDialog.newInstance(title, message, false)) {
                    show(fm, OkMessageDialog::class.java.simpleName)
                }
            }
        } catch (exception: Exception) {
            Log.e("ERROR", "DialogManager - showOKDialogFragment", exception)
        }
    }

    /**
     * The dialog is built with its constructor and a chained setListener whose result is shown
     * directly; unlike some other show methods, any Exception is caught.
     */
    fun showPopupTwoOptionsSelectConfMembers(
        activity: FragmentActivity,
        listener: TwoOptionsSelectConfMembersDialog.Listener
    ) {
        try {
            if (!activity.isFinishing && !activity.isDestroyed) {
                if (activity.supportFragmentManager.findFragmentByTag(
                        TwoOptionsSelectConfMembersDialog::class.java.simpleName
                    ) == null
                ) {
                    TwoOptionsSelectConfMembersDialog()
                        .setListener(listener)
                        .show(
                            activity.supportFragmentManager,
                            TwoOptionsSelectConfMembersDialog::class.java.simpleName
                        )
                }
            }
        } catch (exception: Exception) {
            Log.e("ERROR", "DialogManager - showPopupTwoOptionsSelectConfMembers", exception)
        }
    }

    /**
     * Display the member list popup that allows the user
     * to select the members that will be included in the call conference
     */
    fun showPopupSelectCCMembers(
        activity: AppCompatActivity,
        memberList: ArrayList<SelectableConfMemberModel>,
        selectConfMembersPopupListener: SelectConfMembersDialog.Listener
    ) {
        try {
            if (!activity.isFinishing && !activity.isDestroyed) {
                // While a member popup is already open, a second call is ignored even with a
                // different memberList, and the open dialog is not updated.
                if (activity.supportFragmentManager.findFragmentByTag(SelectConfMembersDialog::class.java.simpleName) == null) {
                    // Listener and members are both set through chained calls before show.
                    SelectConfMembersDialog()
                        .setListener(selectConfMembersPopupListener)
                        .setMembers(memberList)
                        .show(activity.supportFragmentManager, SelectConfMembersDialog::class.java.simpleName)
                }
            }
        } catch (exception: Exception) {
            Log.e("ERROR", "DialogManager - showPopupSelectCCMembers", exception)
        }
    }

    /**
     * Dismiss SelectConfMembersDialog if it is shown
     */
    fun dismissSelectConfMembersDialog(activity: AppCompatActivity) {
        try {
            // Only a destroyed activity is skipped; when no SelectConfMembersDialog carries the
            // tag, nothing happens.
            if (!activity.isDestroyed) {
                (activity.supportFragmentManager.findFragmentByTag(
                    SelectConfMembersDialog::class.java.simpleName
                ) as? SelectConfMembersDialog)?.dismiss()
            }
        } catch (exception: Exception) {
            Log.e("ERROR", "DialogManager - dismissSelectConfMembersDialog", exception)
        }
    }

    /**
     * Dismiss TwoOptionsSelectConfMembersDialog if it is shown
     */
    fun dismissTwoOptionsSelectConfMembersDialog(activity: AppCompatActivity) {
        try {
            // Same pattern as dismissSelectConfMembersDialog, for the two-options dialog's tag.
            if (!activity.isDestroyed) {
                (activity.supportFragmentManager.findFragmentByTag(
                    TwoOptionsSelectConfMembersDialog::class.java.simpleName
                ) as? TwoOptionsSelectConfMembersDialog)?.dismiss()
            }
        } catch (exception: Exception) {
            Log.e("ERROR", "DialogManager - dismissTwoOptionsSelectConfMembersDialog", exception)
        }
    }

    /**
     * Method to create the Micro Permission Rationale Dialog
     */
    fun createRationaleMicroPermissionDialog(activity: AppCompatActivity, callback: (() -> Unit)?): DialogAlert {
        // Builds the dialog but does not show it, so the caller must show the returned
        // DialogAlert. The callback, when given, is invoked from both the positive and the
        // negative handler.
        return MicroRationalePermissionDialog()
            .onPositive {
                activity.openAppSettingsScreen()
                // In the positive handler the callback runs only after openAppSettingsScreen has
                // been called.
                callback?.invoke()
            }
            .onNegative {
                callback?.invoke()
            }
    }

    /**
     * Dismiss the dialogs that should not stay open on a screen change, such as
     * SelectConfMembersDialog, TwoOptionsSelectConfMembersDialog and SearchProtocolDialogFragment
     */
    fun dismissConferenceDialogs(fragmentManager: FragmentManager) {
        // Passes the fixed name list, so the three dialogs named there are closed wherever they
        // sit in the fragment tree under fragmentManager.
        dismissSpecificDialogs(fragmentManager, shouldDialogDismissOnChangeScreen)
    }

    /**
     * Method to dismiss the specific dialogs provided in the param
     */
    fun dismissSpecificDialogs(fragmentManager: FragmentManager, dialogNames: ArrayList<String>) {
        // Depth first: each fragment's children are searched before the fragment itself, so a
        // listed dialog nested in another fragment is found too. For example, a
        // SearchProtocolDialogFragment added to a screen fragment's child manager is reached
        // through that fragment's childFragmentManager.
        fragmentManager.fragments.forEach { fragment ->
            // Recursively check child fragments
            dismissSpecificDialogs(fragment.childFragmentManager, dialogNames)
            // Dismiss the dialog if it's one of the specific types
            if (fragment is DialogFragment) {
                if (dialogNames.contains(fragment.javaClass.simpleName)) {
                    // dismissAllowingStateLoss does not throw when the host has already saved its
                    // state, so this walk can run at that point.
                    fragment.dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Same depth-first walk as dismissSpecificDialogs but with no name filter: every
     * DialogFragment found is dismissed, including bottom sheets, because
     * BottomSheetDialogFragment extends DialogFragment.
     */
    fun dismissDialogsWhenSessionTimeout(fragmentManager: FragmentManager) {
        fragmentManager.fragments.forEach { fragment ->
            // Recursively check child fragments
            dismissDialogsWhenSessionTimeout(fragment.childFragmentManager)
            // Dismiss all the dialogs
            if (fragment is DialogFragment) {
                // Allowing state loss lets this run after the host saved its state without
                // throwing.
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Unlike most show methods, the listener is handed to newInstance instead of being set on the
     * instance afterwards.
     */
    fun showPagerCodeConfirmationDialog(
        activity: AppCompatActivity,
        listener: PagerCodeConfirmationDialogFragment.OnClickContinueListener
    ) {
        try {
            if (!activity.isFinishing && !activity.isDestroyed) {
                if (activity.supportFragmentManager.findFragmentByTag(
                        PagerCodeConfirmationDialogFragment::class.java.simpleName
                    ) == null
                ) {
                    PagerCodeConfirmationDialogFragment.newInstance(listener).show(
                        activity.supportFragmentManager,
                        PagerCodeConfirmationDialogFragment::class.java.simpleName
                    )
                }
            }
        } catch (exception: IllegalStateException) {
            Log.e("ERROR", "DialogManager - showPagerCodeConfirmationDialog", exception)
        }
    }

    fun showChannelTestsDialog(
        activity: AppCompatActivity,
        onClickCloseListener: ChannelTestsDialog.OnClickCloseListener
    ) {
        // Only IllegalStateException is caught, as in the other property-listener show methods.
        try {
            if (!activity.isFinishing && !activity.isDestroyed) {
                if (activity.supportFragmentManager.findFragmentByTag(
                        ChannelTestsDialog::class.java.simpleName
                    ) == null
                ) {
                    ChannelTestsDialog.newInstance().run {
                        // The close listener is assigned before show, as in
                        // showSearchProtocolDialog.
                        this.onClickCloseListener = onClickCloseListener
                        this.show(activity.supportFragmentManager, ChannelTestsDialog::class.java.simpleName)
                    }
                }
            }
        } catch (exception: IllegalStateException) {
            Log.e("ERROR", "DialogManager - showChannelTestsDialog", exception)
        }
    }

}
