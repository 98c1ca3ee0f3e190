/*
 * Holds a nullable state, numeric status, suppression timer, and string times and actors for
 * suppression, deactivation and detection.
 */
package ch.tus.ain.domain.model.newprotocol

import ch.tus.ain.domain.model.objectdata.FlipperingState

data class NewProtocolFlippering(
    val state: FlipperingState?,
    val status: Int?,
    val suppressedAt: String?,
    val suppressedBy: String?,
    val suppressionTimer: String?,
    val deactivatedAt: String?,
    val deactivatedBy: String?,
    val detectedAt: String?,
    val detectedBy: String?,
)
