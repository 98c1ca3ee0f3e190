/*
 * Builds the list of notification channels for a protocol entry, one group per channel kind, each
 * with a heading, a container of per-user rows and, except for pager, a divider line below.
 * displayUserNotifications walks the given channels and sends each one to the matching channel
 * method. Each channel method shows or hides its group and adds one user row per recipient. The
 * methods share endViewIsLine, which ends up holding the divider of the last shown group so that
 * it can be hidden at the end.
 */
package ch.tus.ain.presentation.protocol.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import ch.tus.ain.databinding.FragmentProtocolNotificationChannelBinding
import ch.tus.ain.domain.model.ProtocolChannelSource
import ch.tus.ain.domain.model.objectdata.UserNotificationChannel

class ProtocolNotificationChannelView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding: FragmentProtocolNotificationChannelBinding
    /**
     * Divider of the group shown most recently in the current pass, or null; the channel methods
     * set it and displayUserNotifications reads it once at the end.
     */
    private var endViewIsLine: View? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = FragmentProtocolNotificationChannelBinding.inflate(inflater, this, true)
    }

    fun setNotificationTitle(title: String) {
        binding.tvNotificationTitle.text = title
        binding.llNotificationList.visibility = View.VISIBLE
    }

    /**
     * Same heading as setNotificationTitle, but the channel list is removed from the layout with
     * GONE.
     */
    fun setNotificationTitleOnly(title: String) {
        binding.tvNotificationTitle.text = title
        binding.llNotificationList.visibility = View.GONE
    }

    /**
     * activeQuietStatus is passed unchanged to every user row, where it decides whether a
     * confirmation is shown. Groups whose channel kind is not in the list are not touched and keep
     * their current visibility.
     */
    fun displayUserNotifications(channels: ArrayList<ProtocolChannelSource>, activeQuietStatus: Boolean) {
        // Reset line
        endViewIsLine = null
        // Groups are handled in list order, so the divider hidden at the end belongs to the last
        // shown group in that order; for example, with EMAIL then SMS both shown, the SMS line is
        // hidden and the EMAIL line stays as a separator.
        for (channel in channels) {
            when (channel.title) {
                UserNotificationChannel.APP -> {
                    displayChannelApp(channel, activeQuietStatus)
                }
                UserNotificationChannel.PUSH -> {
                    displayChannelPush(channel, activeQuietStatus)
                }
                UserNotificationChannel.EMAIL -> {
                    displayChannelEmail(channel, activeQuietStatus)
                }
                UserNotificationChannel.SMS -> {
                    displayChannelSMS(channel, activeQuietStatus)
                }
                UserNotificationChannel.VOICE -> {
                    displayChannelVoice(channel, activeQuietStatus)
                }
                UserNotificationChannel.PAGER -> {
                    displayChannelPager(channel, activeQuietStatus)
                }
                else -> { }
            }
        }
        // Hides the trailing divider so no line sits under the last group; if no group was shown,
        // or pager was the last one shown, this does nothing.
        endViewIsLine?.visibility = GONE
    }

    private fun displayChannelApp(channelData: ProtocolChannelSource, activeQuietStatus: Boolean) {
        // A null or empty user list hides the heading, the user container and the divider;
        // otherwise all three are shown and this divider becomes the candidate trailing line.
        if (channelData.users.isNullOrEmpty()) {
            binding.llAppUsersGroup.visibility = GONE
            binding.tvViaApp.visibility = GONE
            binding.lineBelowViaApp.visibility = GONE
        }else {
            binding.llAppUsersGroup.visibility = VISIBLE
            binding.tvViaApp.visibility = VISIBLE
            binding.lineBelowViaApp.visibility = VISIBLE
            endViewIsLine = binding.lineBelowViaApp

            // One new row per user is appended to the container, in list order; rows already in
            // the container are not removed here.
            for (data in channelData.users) {
                val userReceiver = ProtocolUserReceivedView(context, null)
                userReceiver.displayUI(data, activeQuietStatus)
                binding.llAppUsersGroup.addView(userReceiver)
            }
        }
    }

    /**
     * Same pattern as the app group, applied to push recipients.
     */
    private fun displayChannelPush(channelData: ProtocolChannelSource, activeQuietStatus: Boolean) {
        if (channelData.users.isNullOrEmpty()) {
            binding.tvViaPush.visibility = GONE
            binding.llPushUsersGroup.visibility = GONE
            binding.lineBelowViaPush.visibility = GONE
        }else {
            binding.tvViaPush.visibility = VISIBLE
            binding.llPushUsersGroup.visibility = VISIBLE
            binding.lineBelowViaPush.visibility = VISIBLE
            endViewIsLine = binding.lineBelowViaPush

            for (data in channelData.users) {
                val userReceiver = ProtocolUserReceivedView(context, null)
                userReceiver.displayUI(data, activeQuietStatus)
                binding.llPushUsersGroup.addView(userReceiver)
            }
        }
    }

    private fun displayChannelEmail(channelData: ProtocolChannelSource, activeQuietStatus: Boolean) {
        if (channelData.users.isNullOrEmpty()) {
            binding.tvViaEmail.visibility = GONE
            binding.llEmailUsersGroup.visibility = GONE
            binding.lineBelowViaEmail.visibility = GONE
        }else {
            binding.tvViaEmail.visibility = VISIBLE
            binding.llEmailUsersGroup.visibility = VISIBLE
            binding.lineBelowViaEmail.visibility = VISIBLE
            endViewIsLine = binding.lineBelowViaEmail

            for (data in channelData.users) {
                val userReceiver = ProtocolUserReceivedView(context, null)
                userReceiver.displayUI(data, activeQuietStatus)
                binding.llEmailUsersGroup.addView(userReceiver)
            }
        }
    }

    private fun displayChannelSMS(channelData: ProtocolChannelSource, activeQuietStatus: Boolean) {
        if (channelData.users.isNullOrEmpty()) {
            binding.tvViaSms.visibility = GONE
            binding.llSmsUsersGroup.visibility = GONE
            binding.lineBelowViaSms.visibility = GONE
        }else {
            binding.tvViaSms.visibility = VISIBLE
            binding.llSmsUsersGroup.visibility = VISIBLE
            binding.lineBelowViaSms.visibility = VISIBLE
            endViewIsLine = binding.lineBelowViaSms

            for (data in channelData.users) {
                val userReceiver = ProtocolUserReceivedView(context, null)
                userReceiver.displayUI(data, activeQuietStatus)
                binding.llSmsUsersGroup.addView(userReceiver)
            }
        }
    }

    private fun displayChannelVoice(channelData: ProtocolChannelSource, activeQuietStatus: Boolean) {
        if (channelData.users.isNullOrEmpty()) {
            binding.tvViaVoice.visibility = GONE
            binding.llVoiceUsersGroup.visibility = GONE
            binding.lineBelowViaVoice.visibility = GONE
        }else {
            binding.tvViaVoice.visibility = VISIBLE
            binding.llVoiceUsersGroup.visibility = VISIBLE
            binding.lineBelowViaVoice.visibility = VISIBLE
            endViewIsLine = binding.lineBelowViaVoice

            for (data in channelData.users) {
                val userReceiver = ProtocolUserReceivedView(context, null)
                userReceiver.displayUI(data, activeQuietStatus)
                binding.llVoiceUsersGroup.addView(userReceiver)
            }
        }
    }

    private fun displayChannelPager(channelData: ProtocolChannelSource, activeQuietStatus: Boolean) {
        // The pager group has no bottom line, so no end line is kept here
        if (channelData.users.isNullOrEmpty()) {
            binding.tvViaPager.visibility = GONE
            binding.llPagerUsersGroup.visibility = GONE
        }else {
            binding.tvViaPager.visibility = VISIBLE
            binding.llPagerUsersGroup.visibility = VISIBLE
            // Clearing the candidate keeps the divider of any group shown earlier visible, since
            // that line then separates it from the pager group.
            endViewIsLine = null

            for (data in channelData.users) {
                val userReceiver = ProtocolUserReceivedView(context, null)
                userReceiver.displayUI(data, activeQuietStatus)
                binding.llPagerUsersGroup.addView(userReceiver)
            }
        }
    }
}
