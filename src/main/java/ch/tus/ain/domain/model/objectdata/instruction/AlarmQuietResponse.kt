/*
 * Carries an alarm quiet response; every field is nullable and defaults to null.
 */
package ch.tus.ain.domain.model.objectdata.instruction

data class AlarmQuietResponse (
    val id: Int? = null,
    val parentId: Int? = null,
    val ignored: Boolean? = null,
    val stopped: Boolean? = null,
)
