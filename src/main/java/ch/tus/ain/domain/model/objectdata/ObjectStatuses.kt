/*
 * Object status codes, which Gson reads from "0" to "7"; value repeats the code as an Int, and
 * ObjectConfig turns each into text and color.
 */
package ch.tus.ain.domain.model.objectdata

import com.google.gson.annotations.SerializedName

enum class ObjectStatuses(val value: Int) {
    @SerializedName("0") OK(0),
    @SerializedName("1") UNCRITICAL(1),
    @SerializedName("2") CRITICAL(2),
    @SerializedName("3") ALERT(3),
    @SerializedName("4") SILENCE(4),
    @SerializedName("5") TEST(5),
    @SerializedName("6") TRANSMISSION_UNCRITICAL(6),
    @SerializedName("7") TRANSMISSION_CRITICAL(7)
}
