/*
 * Holds a channel entry as it arrives from the server, with most fields nullable, and converts it
 * to the domain Channel model.
 */
package ch.tus.ain.data.remote.dto.channel

import ch.tus.ain.common.extension.orElse
import ch.tus.ain.domain.model.Channel
import ch.tus.ain.domain.model.ChannelStatus
import ch.tus.ain.domain.model.ChannelType
import ch.tus.ain.domain.model.PhoneType

data class ChannelDto(
    val channel: String,
    val status: Int?,
    val phoneId: Int?,
    val phoneType: Int?,
    val value: String?
) {
    /**
     * A null value becomes an empty string, and 0 is the fallback handed to orElse for phoneId.
     * The raw nullable status and phoneType ints go to ChannelStatus and PhoneType unchanged.
     */
    fun toChannel(): Channel {
        return Channel(
            channel = ChannelType(channel),
            phoneId = phoneId.orElse(0),
            value = value.orEmpty(),
            phoneType = PhoneType(phoneType),
            status = ChannelStatus(status)
        )
    }
}
