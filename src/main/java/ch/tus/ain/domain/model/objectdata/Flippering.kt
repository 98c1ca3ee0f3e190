/*
 * Holds the flippering state of an object together with when it was detected and suppressed, who
 * suppressed it and a suppression timer.
 */
package ch.tus.ain.domain.model.objectdata

data class Flippering(
    val state: FlipperingState? = null,
    val suppressedAt: String? = null,
    val suppressedBy: String? = null,
    val suppressionTimer: Int? = null,
    val detectedAt: String? = null
)
