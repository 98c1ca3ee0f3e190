/*
 * Revision on/off state, which Gson reads and writes as "0" or "1".
 */
package ch.tus.ain.domain.model.newprotocol

import com.google.gson.annotations.SerializedName

enum class RevisionStatus(val value: Int) {
    @SerializedName("0")
    OFF(0),

    @SerializedName("1")
    ON(1)
}
