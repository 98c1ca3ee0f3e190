/*
 * Shows one recipient row: the user's name, the time the notification was sent and, when it
 * applies, a confirmation label with the time the user stopped it.
 */
package ch.tus.ain.presentation.protocol.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import ch.tus.ain.R
import ch.tus.ain.common.extension.changeDateStringFormat
import ch.tus.ain.databinding.FragmentProtocolUserReceivedBinding
import ch.tus.ain.domain.model.ProtocolUserData

class ProtocolUserReceivedView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding: FragmentProtocolUserReceivedBinding
    init {
        val inflater = LayoutInflater.from(context)
        binding = FragmentProtocolUserReceivedBinding.inflate(inflater, this, true)
    }

    fun displayUI(userData: ProtocolUserData, activeQuietStatus: Boolean) {
        binding.tvUserFullName.text = userData.name
        binding.tvDateTime.text = userData.sentAt.changeDateStringFormat(newFormat = "dd.MM.yyyy HH:mm")
        // The label appears only when the quiet status is active and stopped is exactly true;
        // false or null hides it with GONE, so the row takes no space for the label.
        if (activeQuietStatus && userData.stopped == true) {
            binding.btnQuiet.visibility = View.VISIBLE
            binding.btnQuiet.text = "${context.getString(R.string.CONFIRMED)} | ${userData.stoppedAt.changeDateStringFormat(newFormat = "dd.MM.yyyy HH:mm")}"
        }else {
            binding.btnQuiet.visibility = View.GONE
        }
    }
}
