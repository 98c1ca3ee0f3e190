/*
 * Incident kinds that Gson maps from the digits "1" to "5", and each constant carries the same
 * number in value.
 */
package ch.tus.ain.domain.model.objectdata

import com.google.gson.annotations.SerializedName

enum class IncidentType(val value: Int) {
    @SerializedName("1")
    INCIDENT(1),

    @SerializedName("2")
    CONFIRMED(2),

    @SerializedName("3")
    QUITE(3),

    @SerializedName("4")
    CHANNEL_TEST(4),

    @SerializedName("5")
    ADDITIONAL_INFO(5)
}
