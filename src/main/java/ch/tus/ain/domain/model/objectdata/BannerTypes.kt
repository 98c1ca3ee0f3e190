/*
 * Banner kinds Gson maps from JSON strings; each value repeats its SerializedName text for
 * comparisons in code.
 */
package ch.tus.ain.domain.model.objectdata

import com.google.gson.annotations.SerializedName

enum class BannerTypes(val value: String) {
    @SerializedName("critical")
    CRITICAL("critical"),
    @SerializedName("primary")
    PRIMARY("primary"),
    @SerializedName("secondary")
    SECONDARY("secondary"),
    @SerializedName("primary_secondary")
    PRIMARY_SECONDARY("primary_secondary")
}
