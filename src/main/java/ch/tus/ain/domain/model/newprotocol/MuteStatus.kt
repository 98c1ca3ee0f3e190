/*
 * Mute on/off state, which Gson maps to the JSON strings "0" and "1".
 */
package ch.tus.ain.domain.model.newprotocol

import com.google.gson.annotations.SerializedName

enum class MuteStatus(val value: Int) {
    @SerializedName("0")
    OFF(0),

    @SerializedName("1")
    ON(1)
}
