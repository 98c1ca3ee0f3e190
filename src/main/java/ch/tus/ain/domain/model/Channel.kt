/*
 * Describes one channel entry. Its defaults are type NONE, phone id -1, an empty value, MOBILE,
 * UNVERIFIED, an OK test message and no reminder.
 */
package ch.tus.ain.domain.model

data class Channel(
    val channel: ChannelType = ChannelType.NONE,
    val phoneId: Int = -1,
    val value : String = "",
    val phoneType: PhoneType = PhoneType.MOBILE,
    val status: ChannelStatus = ChannelStatus.UNVERIFIED,
    val channelTestMessage : ChannelMsgType = ChannelMsgType.OK,
    val channelTestReminding : Boolean = false
)
