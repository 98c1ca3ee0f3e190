/*
 * Kind of mute, which Gson maps to the JSON strings "1" and "2".
 */
package ch.tus.ain.domain.model.newprotocol

import com.google.gson.annotations.SerializedName

enum class MuteType(val value: Int) {

    @SerializedName("1")
    TEST_MUTE(1),

    @SerializedName("2")
    MIGRATION_MUTE(2),

}
