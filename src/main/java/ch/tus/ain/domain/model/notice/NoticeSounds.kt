/*
 * Gson reads and writes each sound as its numeric string, and value holds the same number.
 */
package ch.tus.ain.domain.model.notice

import com.google.gson.annotations.SerializedName

enum class NoticeSounds(val value: Int) {
    @SerializedName("0")
    CONFIRMATION(0),

    @SerializedName("1")
    INCIDENT(1),

    @SerializedName("2")
    QUITE(2)
}
