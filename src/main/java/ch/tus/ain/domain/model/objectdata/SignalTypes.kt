/*
 * Enumerates signal categories. Gson maps each JSON code to its constant through SerializedName,
 * and value repeats the same code.
 */
package ch.tus.ain.domain.model.objectdata

import com.google.gson.annotations.SerializedName

enum class SignalTypes(val value: String) {
    @SerializedName("ANTS")
    TEG_HARDWARE_STATE(value = "ANTS"),

    @SerializedName("PFSB")
    CRITERIAS(value = "PFSB"),

    @SerializedName("FREE")
    FREE_CRITERIAS(value = "FREE"),

    @SerializedName("RUHE")
    SILENCE(value = "RUHE")
}
