/*
 * Maps user roles to numeric codes; Gson matches them through SerializedName, and code builds them
 * with UserRole(int).
 */
package ch.tus.ain.domain.model

import com.google.gson.annotations.SerializedName

enum class UserRole(val value: Int) {
    @SerializedName("0") USER(0),
    @SerializedName("1") USER_ADMIN(1),
    @SerializedName("2") SYSTEM_ADMIN(2),
    @SerializedName("10") VIEW_ONLY(10);

    /**
     * Example: UserRole(10) gives VIEW_ONLY, while UserRole(5) or UserRole(null) gives USER.
     */
    companion object {
        // Unknown or missing values fall back to USER.
        operator fun invoke(role: Int?): UserRole =
            UserRole.values().firstOrNull { role == it.value } ?: USER
    }
}
