/*
 * Two boolean feature flags; twoFactorAuth sets a session's two-factor requirement.
 */
package ch.tus.ain.data.remote.dto.login

data class Features(
    val certasAdminManagement: Boolean,
    val twoFactorAuth: Boolean,
)
