/*
 * Mutable per-user delivery record holding the name, send time and stop status.
 */
package ch.tus.ain.domain.model

data class ProtocolUserData(
    var name: String?,
    var sentAt: String?,
    var stopped: Boolean?,
    var stoppedAt: String?
)
