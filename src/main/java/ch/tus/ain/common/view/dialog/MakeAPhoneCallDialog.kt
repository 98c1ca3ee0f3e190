/*
 * A preset DialogAlert that asks whether to place a call, with yes and no buttons, and cannot be
 * cancelled. Callers still attach onPositive and onNegative.
 */
package ch.tus.ain.common.view.dialog

import android.os.Bundle

import ch.tus.ain.R

class MakeAPhoneCallDialog: DialogAlert() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.MAKE_CALL_TITLE))
        setMessage(getString(R.string.MAKE_CALL_MSG))
        setCancel(false)
        setTitlePositive(getString(R.string.MAKE_CALL_YES))
        setTitleNegative(getString(R.string.MAKE_CALL_NO))
    }
}
