/*
 * Conference call states Gson maps from their SerializedName codes; value repeats each code as
 * Int.
 */
package ch.tus.ain.domain.model.objectdata

import com.google.gson.annotations.SerializedName

enum class ConferenceStatus(val value: Int) {
    @SerializedName("2")
    CC_IS_GOING_ON(2),

    @SerializedName("1")
    CC_ENDED(1),

    @SerializedName("0")
    HIDE_CC_ICON(0)
}
