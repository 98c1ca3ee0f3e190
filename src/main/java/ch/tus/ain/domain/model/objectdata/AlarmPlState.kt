/*
 * Gson maps plus states to and from the strings 0, 6 and 7, and value keeps the same integer.
 */
package ch.tus.ain.domain.model.objectdata

import com.google.gson.annotations.SerializedName

enum class AlarmPlState(val value: Int) {
    @SerializedName("0")
    OK(0),

    @SerializedName("6")
    UNCRITICAL(6),

    @SerializedName("7")
    CRITICAL(7)
}
