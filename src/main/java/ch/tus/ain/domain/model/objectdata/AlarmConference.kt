/*
 * Holds a conference status and deadline, both nullable and null by default.
 */
package ch.tus.ain.domain.model.objectdata

data class AlarmConference (
    val status: Int? = null,
    val deadline: String? = null
)
