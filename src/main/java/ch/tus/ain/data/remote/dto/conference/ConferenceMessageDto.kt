/*
 * Holds one conference signal, whose type picks the event, with every field optional.
 */
package ch.tus.ain.data.remote.dto.conference

import com.google.gson.annotations.SerializedName

data class ConferenceMessageDto(
    val type: ConferenceStatusType? = null,
    val signalId: String? = null,
    val userId: Int? = null,
    val participant: Int? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val sound: Int? = null,
    @SerializedName("pub_nub_channel")
    val pubNubChannel: Int? = null,
    val signalLabel: String? = null
)
