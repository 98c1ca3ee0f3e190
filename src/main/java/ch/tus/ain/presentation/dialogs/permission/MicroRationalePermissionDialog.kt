/*
 * Builds the microphone-permission rationale dialog from string resources, passing false to
 * setCancel and labelling the positive button SETTINGS and the negative button CANCEL.
 */
package ch.tus.ain.presentation.dialogs.permission

import android.os.Bundle
import ch.tus.ain.R
import ch.tus.ain.common.view.dialog.DialogAlert

class MicroRationalePermissionDialog : DialogAlert() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(getString(R.string.DIALOG_TITLE_RATIONALE_MICROPHONE_PERMISSION))
        setMessage(getString(R.string.DIALOG_MESSAGE_RATIONALE_MICROPHONE_PERMISSION))
        setCancel(false)
        setTitlePositive(getString(R.string.SETTINGS))
        setTitleNegative(getString(R.string.CANCEL))
    }
}
