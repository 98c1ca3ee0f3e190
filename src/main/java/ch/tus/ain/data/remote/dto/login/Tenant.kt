/*
 * Holds a tenant's nullable logo and name with an integer userGroups value.
 */
package ch.tus.ain.data.remote.dto.login

data class Tenant(
    val logo: String?,
    val name: String?,
    val userGroups: Int
)
