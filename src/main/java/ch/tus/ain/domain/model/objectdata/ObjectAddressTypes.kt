/*
 * Kinds of object address, which Gson reads from the strings "0" to "7"; value holds the same
 * number as an Int.
 */
package ch.tus.ain.domain.model.objectdata

import com.google.gson.annotations.SerializedName

enum class ObjectAddressTypes(val value: Int) {
    @SerializedName("0") UNKNOWN(0),
    @SerializedName("1") OBJECT(1),
    @SerializedName("2") OWNER(2),
    @SerializedName("3") CONTACT(3),
    @SerializedName("4") INVOICE(4),
    @SerializedName("5") INSTALLER(5),
    @SerializedName("6") OPERATOR(6),
    @SerializedName("7") KAM(7)
}
