/*
 * A preset DialogAlert showing a network error that cannot be cancelled. It has a single OK button
 * because no negative label is set.
 */
package ch.tus.ain.common.view.dialog

import android.os.Bundle

import ch.tus.ain.R

class NoInternetDialog: DialogAlert() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.Error))
        setMessage(getString(R.string.NETWORK_DISCONNECTED))
        setCancel(false)
        setTitlePositive(getString(R.string.OK))
    }
}
