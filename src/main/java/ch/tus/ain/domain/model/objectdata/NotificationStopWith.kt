/*
 * Ways a notification was stopped; Gson reads each constant from the same lowercase string it
 * holds as value.
 */
package ch.tus.ain.domain.model.objectdata

import com.google.gson.annotations.SerializedName

enum class NotificationStopWith(val value: String) {
    @SerializedName("auto") AUTO("auto"),
    @SerializedName("auto_e") AUTO_E("auto_e"),
    @SerializedName("api") API("api"),
    @SerializedName("manual") MANUAL("manual"),
}
