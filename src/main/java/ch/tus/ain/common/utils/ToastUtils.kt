/*
 * Shows long toasts for a failed action or for a conference call that has ended.
 */
package ch.tus.ain.common.utils

import android.content.Context
import android.widget.Toast
import ch.tus.ain.R
import ch.tus.ain.data.repository.UserPreferencesRepository

object ToastUtils {

    fun showActionFailed(context: Context?){
        // A null context shows nothing.
        context?.let {
            Toast.makeText(it, context.getString(R.string.FAILED), Toast.LENGTH_LONG).show()
        }
    }

    fun showConferenceCallEnded(){
        // Uses the context held by UserPreferencesRepository, not one from the caller.
        val context =  UserPreferencesRepository.context
        Toast.makeText(context, context.getString(R.string.CC_HAS_BEEN_ENDED), Toast.LENGTH_LONG).show()
    }



}
