/*
 * Permission flags for an object; each is nullable though it defaults to false, so callers must
 * handle null.
 */
package ch.tus.ain.domain.model.objectdata

data class ObjectPermission(
    val installersAllowANTS: Boolean? = false,
    val installersAllowPFSB: Boolean? = false,
    val enabledANTS: Boolean? = false,
    val enabledPFSB: Boolean? = false,
    val confCall: Boolean? = false,
)
