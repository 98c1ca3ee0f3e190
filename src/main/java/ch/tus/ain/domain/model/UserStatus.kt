/*
 * Maps user account states to numeric codes; Gson matches them through SerializedName, and code
 * builds them with UserStatus(int).
 */
package ch.tus.ain.domain.model

import com.google.gson.annotations.SerializedName

enum class UserStatus(val value: Int){
    @SerializedName("0") NONE(0),
    @SerializedName("1") ACTIVE(1),
    @SerializedName("2") DISABLED(2),
    @SerializedName("3") INACTIVE(3);

    /**
     * Example: UserStatus(3) gives INACTIVE, while UserStatus(4) or UserStatus(null) gives NONE.
     */
    companion object {
        // Unknown or missing values fall back to NONE.
        operator fun invoke(status: Int?): UserStatus =
            UserStatus.values().firstOrNull { status == it.value } ?: NONE
    }
}
