/*
 * A horizontal LinearLayout (it passes no attributes, so it keeps LinearLayout's default
 * orientation) that shows an alarm's delivery details. displayUI first sets the "shipped to" label
 * and then, through showHideNotificationView, appends child views to llProtocolAlarmExtendView2.
 * An automatic test incident gets one MessageView. Any other alarm gets one
 * ProtocolNotificationChannelView per repetition, followed by one view for the channels it was
 * sent to. Views are only ever added, so each call to displayUI appends another set below the
 * earlier ones.
 */
package ch.tus.ain.presentation.protocol.newprotocol

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import ch.tus.ain.R
import ch.tus.ain.common.extension.changeDateStringFormat
import ch.tus.ain.databinding.FragmentNewProtocolAlarmExtended2Binding
import ch.tus.ain.domain.model.newprotocol.NewProtocolRepetitionElement
import ch.tus.ain.domain.model.newprotocol.ProtocolAlarm
import ch.tus.ain.domain.model.objectdata.NotificationState
import ch.tus.ain.presentation.protocol.widgets.MessageView
import ch.tus.ain.presentation.protocol.widgets.ProtocolNotificationChannelView

class NewProtocolAlarmExtended2(context: Context) :
    LinearLayout(context, null) {

    /**
     * Inflating with attachToRoot set to true adds the layout as a child of this view, so the view
     * needs no setContentView or later addView.
     */
    private val binding =
        FragmentNewProtocolAlarmExtended2Binding.inflate(
            LayoutInflater.from(context), this, true
        )

    /**
     * Returns this so that a caller can build, fill and attach the view in one expression.
     */
    fun displayUI(protocolAlarm: ProtocolAlarm, isQuietShippedTo: Boolean): NewProtocolAlarmExtended2 {
        if (isQuietShippedTo) {
            binding.tvShippedTo.text = context.getString(R.string.QUIET_SHIPPED_TO)
        } else {
            binding.tvShippedTo.text = context.getString(R.string.ALARM_SHIPPED_TO)
        }

        showHideNotificationView(context, protocolAlarm)
        return this
    }

    private fun showHideNotificationView(context: Context, alarm: ProtocolAlarm) {
        // An automatic test incident shows only its title and quiteMessageDate, and neither
        // repetitions nor channels are rendered for it.
        if (alarm.testIncidentAuto) {
            val eventMessage = context.getString(R.string.TEST_INCIDENT_AUTO) + "\n" +
                    alarm.quiteMessageDate.changeDateStringFormat(newFormat = "dd.MM.yyyy HH:mm")
            val messageView = MessageView(context, null)
            messageView.setMessage(eventMessage)
            binding.llProtocolAlarmExtendView2.addView(messageView)

        } else {
            // Repetitions are added before the channel view, so they appear above it in the
            // container.
            showRepetitions(context, alarm.repetitions)
            showSentToChannel(context, alarm)
        }
    }

    /**
     * Returns true when at least one view was added, but showHideNotificationView does not use the
     * result.
     */
    private fun showRepetitions(
        context: Context,
        repetitions: ArrayList<NewProtocolRepetitionElement>?
    ): Boolean {
        // Null and empty lists add nothing; a list of three elements appends three views in list
        // order.
        return if (!repetitions.isNullOrEmpty()) {
            repetitions.forEach { repetitionsElement ->
                val protocolNotificationChannelView = ProtocolNotificationChannelView(context, null)
                val notificationTitle =
                    if (repetitionsElement.isAlert == true) {
                        context.getString(R.string.NEW_ALARM_RECEIVED_AT) +
                                "\n" + repetitionsElement.sentAt.changeDateStringFormat(
                            newFormat = "dd.MM.yyyy HH:mm"
                        )

                    } else {
                        context.getString(R.string.ALARM_REPETITION) +
                                "\n" + repetitionsElement.sentAt.changeDateStringFormat(
                            newFormat = "dd.MM.yyyy HH:mm"
                        )
                    }
                protocolNotificationChannelView.setNotificationTitle(notificationTitle)
                protocolNotificationChannelView.displayUserNotifications(
                    repetitionsElement.getSentToChannel(),
                    true
                )
                binding.llProtocolAlarmExtendView2.addView(protocolNotificationChannelView)
            }
            true
        } else {
            false
        }
    }

    /**
     * The title is chosen in priority order: isQuiteE first, then the QUIET state, then anything
     * else.
     */
    private fun showSentToChannel(context: Context, alarm: ProtocolAlarm?): Boolean {
        val sentToChannel = alarm?.getSentToChannel()
        val notificationTitle =
            if (alarm?.isQuiteE == true) {
                // Inside this branch alarm is smart-cast to non-null, because `alarm?.isQuiteE ==
                // true` can only hold for a non-null alarm.
                context.getString(R.string.QUITE_SIGNAL_E) + "\n" +
                        alarm.quiteMessageDate.changeDateStringFormat(
                            newFormat = "dd.MM.yyyy HH:mm"
                        )
            } else if (alarm?.state == NotificationState.QUIET) {
                context.getString(R.string.NOTIFICATION) + "\n" +
                        alarm.quiteMessageDate.changeDateStringFormat(
                            newFormat = "dd.MM.yyyy HH:mm"
                        )
            } else {
                // Unlike the other two branches, this branch appends lastAlertCreatedAt as it is,
                // without reformatting the date.
                context.getString(R.string.NOTIFICATION) + "\n" + alarm?.lastAlertCreatedAt
            }

        // Without channels only the title is shown and the method returns false; with channels the
        // title and channel list are shown and it returns true.
        return if (sentToChannel.isNullOrEmpty()) {
            val protocolNotificationChannelView = ProtocolNotificationChannelView(context, null)
            protocolNotificationChannelView.setNotificationTitleOnly(notificationTitle)
            binding.llProtocolAlarmExtendView2.addView(protocolNotificationChannelView)
            false
        } else {
            val protocolNotificationChannelView = ProtocolNotificationChannelView(context, null)
            protocolNotificationChannelView.setNotificationTitle(notificationTitle)
            protocolNotificationChannelView.displayUserNotifications(
                sentToChannel, true
            )
            binding.llProtocolAlarmExtendView2.addView(protocolNotificationChannelView)
            true
        }
    }
}
