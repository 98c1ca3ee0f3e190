/*
 * Two connection types Gson maps from matching JSON strings, repeated in value.
 */
package ch.tus.ain.domain.model.objectdata

import com.google.gson.annotations.SerializedName

enum class ConnectionTypes(val value: String) {
    @SerializedName("DP")
    DP("DP"),
    @SerializedName("SP")
    SP("SP")
}
