/*
 * Four protocol entry kinds, which Gson maps to the names "1" to "4" instead of the constant
 * names.
 */
package ch.tus.ain.domain.model.newprotocol

import com.google.gson.annotations.SerializedName

// Kinds of protocol entries
enum class ProtocolType(val value: Int) {

    @SerializedName("1")
    MUTE(1),

    @SerializedName("2")
    REVISION(2),

    @SerializedName("3")
    ALARM(3),

    @SerializedName("4")
    STORUNG(4);
}
