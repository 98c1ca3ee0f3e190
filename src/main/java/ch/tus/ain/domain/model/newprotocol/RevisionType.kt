/*
 * Three revision kinds, which Gson maps to and from the string of each value, "1" to "3".
 */
package ch.tus.ain.domain.model.newprotocol

import com.google.gson.annotations.SerializedName

enum class RevisionType(val value: Int) {
    @SerializedName("1")
    REVISION(1),

    @SerializedName("2")
    LONG_TERM_REVISION(2),

    @SerializedName("3")
    OBJECT_SHUTDOWN(3)
}
