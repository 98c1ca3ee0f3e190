/*
 * Gson maps each object state to and from its numeric string, and value keeps the same integer.
 */
package ch.tus.ain.domain.model.objectdata

import com.google.gson.annotations.SerializedName

enum class AlarmObState(val value: Int) {
    @SerializedName("0")
    OK(0),

    @SerializedName("1")
    UNCRITICAL(1),

    @SerializedName("2")
    CRITICAL(2),

    /**
     * No constant here uses 3 or 4.
     */
    @SerializedName("5")
    TEST_MODE(5)
}
