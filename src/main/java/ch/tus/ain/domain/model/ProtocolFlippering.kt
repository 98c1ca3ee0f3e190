/*
 * Holds a protocol's flippering state, which defaults to NONE, and optional timestamps and actors
 * for suppression, deactivation and detection.
 */
package ch.tus.ain.domain.model

import ch.tus.ain.domain.model.objectdata.FlipperingState

data class ProtocolFlippering(
    val state: FlipperingState? = FlipperingState.NONE,
    val status: Int?,
    val suppressedAt: String?,
    val suppressedBy: String?,
    val suppressionTimer: String?,
    val deactivatedAt: String?,
    val deactivatedBy: String?,
    val detectedAt: String?,
    val detectedBy: String?,
) {}
