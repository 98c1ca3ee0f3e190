/*
 * Fills a protocol alert header from a protocol item and its alert: a status heading, the signal
 * label, a start row and an end row. The start row is hidden for quiet items. Its time comes from
 * the item itself when the item is silenced, and from the alert otherwise. The end row appears
 * only when the item carries a quiet message date.
 */
package ch.tus.ain.presentation.protocol.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import ch.tus.ain.common.extension.changeDateStringFormat
import ch.tus.ain.databinding.FragmentProtocolAlertHeaderBinding
import ch.tus.ain.domain.model.ProtocolAlertData
import ch.tus.ain.domain.model.ProtocolDataSource
import ch.tus.ain.domain.model.objectdata.NotificationState

class ProtocolAlertHeaderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding: FragmentProtocolAlertHeaderBinding
    init {
        val inflater = LayoutInflater.from(context)
        binding = FragmentProtocolAlertHeaderBinding.inflate(inflater, this, true)
    }

    fun displayUI(item: ProtocolDataSource, alert: ProtocolAlertData) {
        binding.twMessageTypeName.text = item.getAlarmStatusString( context).trim()
        binding.twMessageDetail.text = item.signal?.label ?: ""
        // INVISIBLE, not GONE, keeps the row's space so the layout does not shift; the start texts
        // below are still filled even while the row is hidden.
        if (item.state == NotificationState.QUIET) {
            binding.twStart.visibility = View.INVISIBLE
            binding.twStartTime.visibility = View.INVISIBLE
            binding.twStartDate.visibility = View.INVISIBLE
        }else {
            binding.twStart.visibility = View.VISIBLE
            binding.twStartTime.visibility = View.VISIBLE
            binding.twStartDate.visibility = View.VISIBLE
        }
        if (item.state == NotificationState.SILENCE) {
            // use item.createdAt as the start time for silence
            binding.twStartTime.text = item.createdAt.changeDateStringFormat(newFormat = "HH:mm")
            binding.twStartDate.text = item.createdAt.changeDateStringFormat(newFormat = "dd.MM.yyyy")
        }else {
            // Every state but SILENCE takes the start time and date from the alert, not from the
            // item.
            binding.twStartTime.text = alert.createdAt.changeDateStringFormat(newFormat = "HH:mm")
            binding.twStartDate.text = alert.createdAt.changeDateStringFormat(newFormat = "dd.MM.yyyy")
        }

        // A null or empty date hides the end row, again keeping its space; only a non-empty date
        // is formatted into a time and a date.
        if (item.quiteMessageDate.isNullOrEmpty()) {
            binding.twEnd.visibility = View.INVISIBLE
            binding.twEndTime.visibility = View.INVISIBLE
            binding.twEndDate.visibility = View.INVISIBLE
        }else {
            binding.twEnd.visibility = View.VISIBLE
            binding.twEndTime.visibility = View.VISIBLE
            binding.twEndDate.visibility = View.VISIBLE

            binding.twEndTime.text = item.quiteMessageDate.changeDateStringFormat(newFormat = "HH:mm")
            binding.twEndDate.text = item.quiteMessageDate.changeDateStringFormat(newFormat = "dd.MM.yyyy")
        }
    }

}
