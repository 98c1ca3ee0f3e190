/*
 * Gson reads and writes each flippering state by the digit in its @SerializedName, which matches
 * the value carried by each constant.
 */
package ch.tus.ain.domain.model.objectdata

import com.google.gson.annotations.SerializedName

enum class FlipperingState (val value: Int){
    @SerializedName("0")
    NONE(0),
    @SerializedName("1")
    DETECTED_FAST_FLIPPERING(1),
    @SerializedName("2")
    ACTIVATED_FAST_FLIPPERING(2),
    @SerializedName("3")
    DETECTED_SLOW_FLIPPERING(3),
    @SerializedName("4")
    ACTIVATED_SLOW_FLIPPERING(4)
}
