/*
 * Two-state on/off flag that Gson maps to the strings "0" and "1".
 */
package ch.tus.ain.domain.model.newprotocol

import com.google.gson.annotations.SerializedName

enum class ProtocolStatus(val value: Int) {

    @SerializedName("0")
    OFF(0),

    @SerializedName("1")
    ON(1);
}
